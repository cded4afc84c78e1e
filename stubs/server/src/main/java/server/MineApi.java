// Backend stand-in: the endpoints of the mine tab part one: profile summary, settings, home page, album, lists (issue 11).
package server;

class MineApi {
    static void register() {
    }
}
