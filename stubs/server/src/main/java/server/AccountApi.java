// Backend stand-in: the endpoints of accounts, sign-in, SMS, profile, reference lists, shipping addresses (issue 7).
package server;

class AccountApi {
    static void register() {
    }
}
