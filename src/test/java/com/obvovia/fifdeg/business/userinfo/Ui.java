package com.obvovia.fifdeg.business.userinfo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.obvovia.fifdeg.Jobs;
import com.jph.takephoto.app.TakePhotoImpl;
import com.obvovia.fifdeg.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Taps, typing, pickers and dialogs on the account screens, as a user does them. */
final class Ui {
    private Ui() {
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The view of the shown fragment of type in activity. */
    static View root(FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment fragment = Jobs.shown(activity, type);
        assertNotNull(type.getSimpleName() + " shown", fragment);
        return fragment.getView();
    }

    static void tap(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("view to tap", view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view (a check box, a row) that shows text. */
    static void tapText(View root, String text) {
        TextView view = Jobs.withText(root, text);
        assertNotNull("a view shows " + text, view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Hands the result that child finished with back to parent, which started it for a result. */
    static void returnResult(Activity parent, Activity child) {
        assertTrue("the screen has finished", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** A small picture on the device that the gallery and camera stand-ins hand out next. */
    static String photo(String name) {
        try {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            TakePhotoImpl.files.clear();
            TakePhotoImpl.files.add(file.getPath());
            return file.getPath();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The dialog showing now (a picker, a confirm dialog), once the backend's answer has brought it. */
    static Dialog dialog() {
        Jobs.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Turns the wheels of the picker dialog showing to the given values (in wheel order) and confirms. */
    static void pick(int... values) {
        Dialog dialog = dialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), NumberPicker.class, wheels);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(values[i]);
            if (shadowOf(wheel).getOnValueChangeListener() != null) {
                shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, values[i]);
            }
        }
        View submit = dialog.findViewById(R.id.picker_close);
        List<TextView> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), TextView.class, texts);
        for (TextView text : texts) {
            if ("    ".equals(text.getText().toString())) {
                submit = text;
            }
        }
        submit.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the button (DialogInterface.BUTTON_*) of the alert dialog showing. */
    static void dialogButton(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((AlertDialog) dialog).getButton(which).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Taps item index of the list dialog showing. */
    static void dialogItem(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog instanceof android.support.v7.app.AlertDialog
                ? ((android.support.v7.app.AlertDialog) dialog).getListView() : ((AlertDialog) dialog).getListView();
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        ShadowLooper.idleMainLooper();
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
