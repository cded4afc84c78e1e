// Stand-in for TakePhoto's gallery and camera: no device here; the gallery gives the first file a test put in `files`,
// the camera writes it to the output Uri. No file = the user cancelled.
package com.jph.takephoto.app;

import android.net.Uri;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {
    public static final ArrayList<String> files = new ArrayList<>();
    private final TakeResultListener listener;

    public TakePhotoImpl(TakeResultListener listener) {
        this.listener = listener;
    }

    /**
     * Answers at once inside this call. The real TakePhoto starts the gallery or camera activity
     * and reports only after its result comes back to the activity.
     */
    @Override
    public void onPickFromGallery() {
        if (files.isEmpty()) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        images.add(TImage.of(files.get(0)));
        listener.takeSuccess(TResult.of(images));
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        if (files.isEmpty()) {
            listener.takeCancel();
            return;
        }
        File out = new File(outPutUri.getPath());
        ArrayList<TImage> images = new ArrayList<>();
        images.add(TImage.of(out.getPath()));
        try {
            out.getParentFile().mkdirs();
            try (InputStream in = new FileInputStream(files.get(0)); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    os.write(buf, 0, n);
                }
            }
        } catch (IOException e) {
            listener.takeFail(TResult.of(images), e.getMessage());
            return;
        }
        listener.takeSuccess(TResult.of(images));
    }
}
