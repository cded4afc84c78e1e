/*
 * A single Robolectric test run as a launcher. It builds both activities itself instead of going
 * through Jobs.start, handing the intent that the skip button started straight to MainActivity. It
 * then renders the decor view offscreen at phone size.
 */
package com.obvovia.fifdeg;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.business.luncher.LuncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README): starts the backend stand-in, launches the app from LuncherActivity under Robolectric,
 * leaves the guide through its skip button, then prints the texts that MainActivity shows and writes a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        Jobs.backend();
        // No isFirst value is stored first, so the launcher shows the guide and tv_skip exists;
        // with isFirst false the button is missing (see StartTest).
        Activity luncher = Robolectric.buildActivity(LuncherActivity.class).setup().get();
        luncher.findViewById(R.id.tv_skip).performClick();
        Activity main = Robolectric.buildActivity(MainActivity.class,
                Shadows.shadowOf(luncher).getNextStartedActivity()).setup().get();
        // Three seconds of paused-looper time run posted and delayed main-thread work before the
        // texts are read; answers still under way on other threads are not awaited.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        View root = main.getWindow().getDecorView();
        System.out.println("== " + main.getClass().getSimpleName());
        printTexts(root);
        // The decor view has no real screen behind it, so it is measured exactly at 1080x1920 and
        // laid out to that size before drawing into a bitmap of the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws if target/ does
        // not exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first, skipping invisible views with all their children, and prints
     * each non-empty TextView text on its own line.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
