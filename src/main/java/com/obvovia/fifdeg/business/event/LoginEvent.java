package com.obvovia.fifdeg.business.event;

import com.obvovia.fifdeg.base.App;
import com.obvovia.fifdeg.base.AppConfig;
import com.obvovia.fifdeg.utils.SectionUtils;

/**
 * Posted on login (true) and logout (false). Made where the login state changes, so it also sets the state that
 * AppConfig holds for the address screens, favourites and the profile (LuncherActivity sets it at start).
 */
public class LoginEvent {
    private boolean isLogin;

    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
        AppConfig.isLogin = isLogin;
        AppConfig.userId = isLogin ? (String) SectionUtils.get(App.getInstance(), "user_id", "") : null;
    }

    public boolean isLogin() {
        return isLogin;
    }
}
