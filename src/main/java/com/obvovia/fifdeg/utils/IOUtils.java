package com.obvovia.fifdeg.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Stream helpers.
 */
public class IOUtils {

    /**
     * PNG bytes of the bitmap; recycles it when needRecycle is set.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }
}
