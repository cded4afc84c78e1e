/*
 * Static front for the progress dialog of LoadingDialogBuilder: one call shows it with a fixed
 * message, another dismisses it.
 */
package com.obvovia.fifdeg.utils;

import android.content.Context;

import com.obvovia.fifdeg.widget.LoadingDialogBuilder;

public class LoadingViewUtils {
    public static void showLoadingView(Context context, String s) {
        LoadingDialogBuilder.showProgressDialog(context, "登录中。。。", true);
    }

    public static void showLoadingView(Context context) {
        LoadingDialogBuilder.showProgressDialog(context, "加载中...", true);
    }

    /**
     * Closes the dialog opened by either show method.
     */
    public static void dissLoadingView() {
        LoadingDialogBuilder.dismissProgressDialog();
    }
}
