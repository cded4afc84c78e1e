// Stand-in for PhotoPicker's PhotoPickUtils: opens the gallery stand-in (PhotoPickerActivity) and reads its result.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class PhotoPickUtils {
    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";

    /**
     * The showGif argument is ignored here, unlike the library, where it decides whether GIFs are
     * offered in the gallery.
     */
    public static void startPick(Activity activity, boolean showGif, int maxCount, ArrayList<String> selected) {
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtra(EXTRA_MAX_COUNT, maxCount);
        intent.putStringArrayListExtra(KEY_SELECTED_PHOTOS, selected);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** Results of other request codes are ignored. */
    public static void onActivityResult(int requestCode, int resultCode, Intent data, PickHandler handler) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode != Activity.RESULT_OK) {
                handler.onPickCancle();
            } else if (data == null) {
                handler.onPickFail("选择图片失败");
            } else {
                handler.onPickSuccess(data.getStringArrayListExtra(KEY_SELECTED_PHOTOS));
            }
        } else if (requestCode == PhotoPreview.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            handler.onPreviewBack(data.getStringArrayListExtra(KEY_SELECTED_PHOTOS));
        }
    }

    public interface PickHandler {
        void onPickSuccess(ArrayList<String> photos);

        void onPreviewBack(ArrayList<String> photos);

        void onPickFail(String error);

        void onPickCancle();
    }
}
