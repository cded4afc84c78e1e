/*
 * A lazily created single instance that converts a bitmap to JPEG bytes at quality 90.
 */
package com.obvovia.fifdeg.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap conversions.
 */
public class BitmapFormatTools {
    /**
     * Created on the first getInstance call; the class holds no other state.
     */
    private static BitmapFormatTools instance;

    public static BitmapFormatTools getInstance() {
        if (instance == null) {
            instance = new BitmapFormatTools();
        }
        return instance;
    }

    /**
     * JPEG bytes of the bitmap, or null when it cannot be converted.
     */
    public byte[] Bitmap2Bytes(Bitmap bm) {
        // A null bitmap throws inside the try and yields null, like any other conversion failure.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
