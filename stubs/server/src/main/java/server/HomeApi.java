// Backend stand-in: the endpoints of cards, circles, comments, likes, topics, banners (issue 8).
package server;

class HomeApi {
    static void register() {
    }
}
