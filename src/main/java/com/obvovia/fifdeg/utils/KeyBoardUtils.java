/*
 * Shows or hides the soft keyboard through the system InputMethodManager obtained from the given
 * Context.
 */
package com.obvovia.fifdeg.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtils {

    /**
     * 打开软键盘
     *
     * @param ctx      当前界面
     * @param editText 要输入的文本控件
     */
    public static void showInputMethod(Context ctx, View editText) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        //强制打开
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        imm.showSoftInput(editText, 1);
    }

    /**
     * 关闭或者隐藏软件盘
     *
     * @param ctx 当前界面
     * @param v   当前界面的任一个view
     * @return 是否成功隐藏
     */
    public static boolean hideInputMethod(Context ctx, View v) {
        InputMethodManager imm = (InputMethodManager) ctx
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token of v is used, so any view attached to the window will do; the
            // result is the manager's own, false when nothing was hidden.
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // Reached only when the system service is unavailable.
        return false;
    }

}
