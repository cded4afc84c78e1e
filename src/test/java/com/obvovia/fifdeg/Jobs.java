package com.obvovia.fifdeg;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.business.luncher.LuncherActivity;
import com.obvovia.fifdeg.utils.SectionUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.Backend;
import server.Store;

/** Test helper: the backend stand-in, the program's start, the next screen, and waiting for the backend's answers. */
public final class Jobs {
    private static int mobiles = 0;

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
        JSONObject user = Store.newUser(mobile(), "secret1");
        user.put("nick_name", nickName);
        user.put("sex", "2");
        user.put("base_info", true);
        SectionUtils.put(RuntimeEnvironment.getApplication(), "token", user.getString("token"));
        SectionUtils.put(RuntimeEnvironment.getApplication(), "user_id", user.getString("user_id"));
        return user;
    }

    /** The program's start on a later launch: LuncherActivity, its splash, then MainActivity, as the app joins them. */
    public static MainActivity start() {
        backend();
        SectionUtils.put(RuntimeEnvironment.getApplication(), "isFirst", false);
        LuncherActivity luncher = Robolectric.buildActivity(LuncherActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        return next(luncher);
    }

    /** Opens the screen that from started last (built with its intent); fails when none was started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen is started", intent);
        return open(intent);
    }

    /** Opens the screen that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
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
}
