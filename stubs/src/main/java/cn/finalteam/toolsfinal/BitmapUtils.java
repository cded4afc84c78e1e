// Stand-in for toolsfinal's BitmapUtils.
package cn.finalteam.toolsfinal;

import android.graphics.Bitmap;

public class BitmapUtils {
    /** Scales bitmap to width x height; recycles the source when needRecycle. */
    public static Bitmap compressBitmap(Bitmap bitmap, boolean needRecycle, int width, int height) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (needRecycle && scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
