// Stand-in for TakePhoto's TakePhoto: pick from the gallery or take with the camera; the outcome goes to a TakeResultListener.
package com.jph.takephoto.app;

import android.net.Uri;

import com.jph.takephoto.model.TResult;

public interface TakePhoto {
    void onPickFromGallery();

    void onPickFromCapture(Uri outPutUri);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
