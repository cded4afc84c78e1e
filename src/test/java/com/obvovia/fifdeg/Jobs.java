package com.obvovia.fifdeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;

import cn.finalteam.okhttpfinal.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.business.luncher.LuncherActivity;
import com.obvovia.fifdeg.utils.SectionUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import server.Backend;
import server.Store;

/** Test helper: the backend stand-in, the program's start, the next screen, and waiting for the backend's answers. */
public final class Jobs {
    private static int mobiles = 0;

    /** The screens opened through Jobs, until a later test closes them. */
    private static final List<Activity> OPENED = new ArrayList<>();

    private Jobs() {
    }

    /** Starts the backend stand-in (once per JVM). */
    public static void backend() {
        try {
            Backend.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new phone number, another for each call. */
    public static synchronized String mobile() {
        return String.valueOf(13800000000L + (++mobiles) + System.nanoTime() % 1000 * 1000);
    }

    /** An account made on the backend with its first profile saved (nick name given), logged in on this device. */
    public static JSONObject loggedIn(String nickName) {
        backend();
        closeEarlierScreens();
        JSONObject user = Store.newUser(mobile(), "secret1");
        user.put("nick_name", nickName);
        user.put("sex", "2");
        user.put("base_info", true);
        return logIn(user);
    }

    /** The login of user kept on this device, as the login screen keeps it. */
    public static JSONObject logIn(JSONObject user) {
        SectionUtils.put(RuntimeEnvironment.getApplication(), "token", user.getString("token"));
        SectionUtils.put(RuntimeEnvironment.getApplication(), "user_id", user.getString("user_id"));
        return user;
    }

    /** The program's start on a later launch: LuncherActivity, its splash, then MainActivity, as the app joins them. */
    public static MainActivity start() {
        backend();
        SectionUtils.put(RuntimeEnvironment.getApplication(), "isFirst", false);
        closeEarlierScreens();
        LuncherActivity luncher = Robolectric.buildActivity(LuncherActivity.class).setup().get();
        OPENED.add(luncher);
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        MainActivity main = next(luncher);
        // the system's request for the location permission (when not granted) is left unanswered
        Intent asked = shadowOf(main).peekNextStartedActivity();
        if (asked != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(asked.getAction())) {
            shadowOf(main).getNextStartedActivity();
        }
        return main;
    }

    /** Opens the screen that from started last (built with its intent); fails when none was started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen is started", intent);
        return open(intent);
    }

    /** Opens the screen that the intent names, as the system would, with the answers to its first requests. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            closeEarlierScreens();
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            OPENED.add(activity);
            // its first answers come before what the test does next: answers may come in another order than requests
            awaitRequestsInFlight();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The visible fragment of the given type in activity, or null. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Runs the main looper until condition holds (backend answers come on other threads), 10 s at most. */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        fail("timed out waiting for the backend's answer");
    }

    /** Waits until a toast with text shows. */
    public static void awaitToast(final String text) {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Destroys the screens that earlier tests opened (of an earlier application): they stay registered with the app-wide
     * EventBus until then, and would answer this test's events with their own state.
     */
    private static void closeEarlierScreens() {
        for (Activity activity : new ArrayList<>(OPENED)) {
            if (activity.getApplication() != RuntimeEnvironment.getApplication()) {
                if (!activity.isDestroyed()) {
                    InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
                }
                OPENED.remove(activity);
            }
        }
    }

    /** Taps button and waits out any request it sent: no toast (none of the backend's answers) shows. */
    public static void assertTapSendsNothing(View button) {
        int toasts = ShadowToast.shownToastCount();
        button.performClick();
        awaitRequestsInFlight();
        ShadowLooper.idleMainLooper();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /** Drags the pull-to-refresh layout down far enough to refresh, as a finger would. */
    public static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 60, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, 500, 0));
    }

    /**
     * Waits out the screen's own requests, ends user's session on the backend, then pulls layout (a
     * QMUIPullRefreshLayout, its spinner the first child): the refusal (请先登录) shows and the spinner stops. The
     * session is back afterwards.
     */
    public static void refreshWithSessionEnded(JSONObject user, ViewGroup layout) {
        awaitRequestsInFlight();
        ShadowLooper.idleMainLooper();
        String token = user.getString("token");
        user.put("token", "expired");
        pull(layout);
        assertEquals("refreshing", View.VISIBLE, layout.getChildAt(0).getVisibility());
        await(() -> layout.getChildAt(0).getVisibility() == View.GONE);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        user.put("token", token);
    }

    /** Waits until no request to the backend is under way (5 s at most); their answers are then queued. */
    public static void awaitRequestsInFlight() {
        try {
            long end = System.currentTimeMillis() + 5000;
            while (requestsInFlight() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** How many requests to the backend are sent or queued and not yet answered. */
    public static int requestsInFlight() {
        try {
            Field client = HttpRequest.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
            return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the text view id under root, or null when root is null. */
    public static String text(View root, int id) {
        return root == null ? null : ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the text view id on the screen. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types text into the field id under root. */
    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Types text into the field id on the screen. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The text view under root showing text (the first found, depth first), or null. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text shown under view, joined by "|". */
    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        collectTexts(view, all);
        return all.toString();
    }

    private static void collectTexts(View view, StringBuilder all) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            all.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }

    /** The view of the list's row at position, laid out as on screen (scrolled to it first). */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", holder);
        return holder.itemView;
    }

    /** A small JPEG photo file named name on the device, as the gallery would give it. */
    public static String photo(String name) {
        try {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff336699);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getPath();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
