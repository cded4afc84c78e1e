/*
 * Keeps at most one ProgressDialog in a static field: showing a new one first dismisses the
 * previous one, and dismissing clears the field.
 */
package com.obvovia.fifdeg.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog at a time.
 */
public class LoadingDialogBuilder {
    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Context context, String msg, boolean cancelable) {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is cleared even when the dialog is not showing, so it stops referring to that
        // dialog and its Context.
        progressDialog = null;
    }
}
