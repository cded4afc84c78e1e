// Stand-in for UMeng's ContextUtil: the application context UMShareAPI.get was given.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static void setContext(Context context) {
        ContextUtil.context = context;
    }

    public static String getPackageName() {
        return context == null ? null : context.getPackageName();
    }
}
