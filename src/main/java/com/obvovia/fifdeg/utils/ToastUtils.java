/*
 * Shows a short-duration toast, either with a given Context or with the one App.getInstance()
 * supplies.
 */
package com.obvovia.fifdeg.utils;

import android.content.Context;
import android.widget.Toast;

import com.obvovia.fifdeg.base.App;

/**
 * Short toasts.
 */
public class ToastUtils {

    public static void toast(String msg) {
        toast(App.getInstance(), msg);
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
