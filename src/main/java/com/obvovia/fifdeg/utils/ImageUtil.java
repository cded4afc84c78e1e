package com.obvovia.fifdeg.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Image helpers.
 */
public class ImageUtil {

    /**
     * Returns a copy of the bitmap with two right-aligned text lines in its bottom-right corner.
     * The text size and paddings are in dp.
     */
    public static Bitmap drawTextToRightBottom(Context context, Bitmap bitmap, String text1, String text2,
                                               int size, int color, int paddingRight, int paddingBottom) {
        float density = context.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(size * density);
        paint.setTextAlign(Paint.Align.RIGHT);
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        float x = result.getWidth() - paddingRight * density;
        float y = result.getHeight() - paddingBottom * density;
        canvas.drawText(text2, x, y, paint);
        canvas.drawText(text1, x, y - paint.getFontSpacing(), paint);
        return result;
    }
}
