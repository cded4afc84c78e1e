/*
 * Tints a drawable resource with a color given as a string, and either sets it on an ImageView or
 * returns it.
 */
package com.obvovia.fifdeg.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.ImageView;

/**
 * 设置图片颜色类
 */

public class PickImageColorUtil {
    public static void addBgColor(Context context, int source, ImageView view, String color) {
        Drawable drawable = ContextCompat.getDrawable(context, source);
        // mutate gives the wrapped drawable its own state, so the tint does not spread to other
        // users of the same resource.
        Drawable new_drawable = DrawableCompat.wrap(drawable).mutate();
        // parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for any other.
        DrawableCompat.setTint(new_drawable, Color.parseColor(color));   // 修改成你所想要设置的颜色
        view.setImageDrawable(new_drawable);  // 显示用如上方式获取到的drawable对象
    }

    public static Drawable getDrawable(Context context, int source, String color) {
        Drawable drawable = ContextCompat.getDrawable(context, source);
        Drawable new_drawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(new_drawable, Color.parseColor(color));   // 修改成你所想要设置的颜色
        return new_drawable;
    }
}
