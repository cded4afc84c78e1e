package com.obvovia.fifdeg.utils;

import android.net.Uri;
import android.view.View;

import com.jph.takephoto.app.TakePhoto;
import com.obvovia.fifdeg.R;

import java.io.File;

/**
 * Starts TakePhoto for the buttons of custom_view_photo: one image from the gallery or from the camera.
 */
public class CustomHelper {
    private final View rootView;

    private CustomHelper(View rootView) {
        this.rootView = rootView;
    }

    public static CustomHelper of(View rootView) {
        return new CustomHelper(rootView);
    }

    /**
     * @param single every caller picks one image (passes true)
     */
    public void onClick(View view, TakePhoto takePhoto, boolean single) {
        switch (view.getId()) {
            case R.id.btnPickBySelect:
                takePhoto.onPickFromGallery();
                break;
            case R.id.btnPickByTake:
                File file = new File(rootView.getContext().getExternalCacheDir(), "temp/" + System.currentTimeMillis() + ".jpg");
                file.getParentFile().mkdirs();
                takePhoto.onPickFromCapture(Uri.fromFile(file));
                break;
            default:
                break;
        }
    }
}
