// Backend stand-in: the endpoints of heat, money, membership, verification, orders, tasks (issue 12).
package server;

class MemberApi {
    static void register() {
    }
}
