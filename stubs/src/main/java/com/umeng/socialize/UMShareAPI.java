// Stand-in for UMeng's UMShareAPI: no QQ/Weibo/WeChat app here, so sign-in answers onCancel unless a test has put an
// account (the platform's user info map) in `accounts` for that platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {
    public static final Map<SHARE_MEDIA, Map<String, String>> accounts = new HashMap<>();
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private final Set<SHARE_MEDIA> authorized = EnumSet.noneOf(SHARE_MEDIA.class);

    public static UMShareAPI get(Context context) {
        ContextUtil.setContext(context.getApplicationContext());
        return INSTANCE;
    }

    /**
     * The activity is ignored and nothing is saved: only platforms signed in through this instance
     * since the process started count, whereas the real API checks the platform's stored
     * authorization.
     */
    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return authorized.contains(platform);
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signIn(platform, 0, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signIn(platform, 2, listener);
    }

    /** The platform apps' results would arrive here; there are none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void signIn(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> account = accounts.get(platform);
                if (account == null) {
                    listener.onCancel(platform, action);
                } else {
                    authorized.add(platform);
                    listener.onComplete(platform, action, new HashMap<>(account));
                }
            }
        });
    }
}
