/*
 * Converts dp to pixels using the system display density, rounded to the nearest pixel, and reads
 * the screen width in pixels.
 */
package com.obvovia.fifdeg.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Size conversions.
 */
public class ViewSizeUtils {

    public static int dip2px(int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives
        // 4.5 + 0.5, which truncates to 5 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
