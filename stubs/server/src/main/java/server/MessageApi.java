// Backend stand-in: the endpoints of messages, friends, IM groups, favourite products (issue 10).
package server;

class MessageApi {
    static void register() {
    }
}
