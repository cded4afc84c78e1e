package com.obvovia.fifdeg.base;

import android.app.Application;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.one.EmojiOneProvider;

import io.rong.imkit.RongIM;
import io.rong.push.RongPushClient;

/**
 * The Application: emoji provider, IM (with the message listener the ring setting drives) and share/sign-in set-up.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //表情，须在任何表情控件之前
        EmojiManager.install(new EmojiOneProvider());
        //融云
        RongPushClient.registerMiPush(this, AppConfig.miAppId, AppConfig.miAppKey);
        RongIM.init(this);
        RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener(this));
        //分享、三方登录
        PlatformConfig.setWeixin(AppConfig.WX_APP_ID);
        PlatformConfig.setQQZone(AppConfig.QQ_APP_ID);
        UMShareAPI.get(this);
    }
}
