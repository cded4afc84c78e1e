// Stand-in for PhotoPicker's gallery screen: no media store here; the user "picks" the files a test put in `picked`
// (none = backs out). Returns the earlier selection plus those, up to the maximum.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class PhotoPickerActivity extends Activity {
    public static final ArrayList<String> picked = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<String> selected = getIntent().getStringArrayListExtra(PhotoPickUtils.KEY_SELECTED_PHOTOS);
            ArrayList<String> result = selected == null ? new ArrayList<String>() : new ArrayList<>(selected);
            int max = getIntent().getIntExtra(PhotoPickUtils.EXTRA_MAX_COUNT, 9);
            for (String path : picked) {
                if (result.size() < max && !result.contains(path)) {
                    result.add(path);
                }
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPickUtils.KEY_SELECTED_PHOTOS, result));
        }
        finish();
    }
}
