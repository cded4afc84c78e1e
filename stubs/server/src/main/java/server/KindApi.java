// Backend stand-in: the endpoints of finding people: nearby, hot, filters, search (issue 9).
package server;

class KindApi {
    static void register() {
    }
}
