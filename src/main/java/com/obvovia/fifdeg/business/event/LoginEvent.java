package com.obvovia.fifdeg.business.event;

/**
 * Posted on login (true) and logout (false).
 */
public class LoginEvent {
    private boolean isLogin;

    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isLogin() {
        return isLogin;
    }
}
