package com.obvovia.fifdeg.business.kind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.index.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.Store;

/** What the find-friends tests share: seeding people, the 交友 tab, and reading, scrolling and pulling its lists. */
final class Kind {
    private Kind() {
    }

    /** Another user with a profile: 25 years old, interests 跑步 and 电影; at lat/lng unless lat is NaN. */
    static JSONObject person(String nick, String sex, double lat, double lng, int heat) {
        JSONObject user = Store.newUser(Jobs.mobile(), "secret1");
        user.put("nick_name", nick);
        user.put("sex", sex);
        user.put("base_info", true);
        user.put("birthday", (Calendar.getInstance().get(Calendar.YEAR) - 25) + "-01-01");
        user.put("tag_ids", "1,4");
        user.put("heat", heat);
        if (!Double.isNaN(lat)) {
            user.put("lat", String.valueOf(lat));
            user.put("lng", String.valueOf(lng));
        }
        return user;
    }

    /** The program started and its 交友 tab tapped. */
    static MainActivity kindTab() {
        MainActivity main = Jobs.start();
        main.findViewById(R.id.rb_kind).performClick();
        settle();
        return main;
    }

    /** Lets queued work and a frame run (the lists lay out their rows on a frame). */
    static void settle() {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    static void await(final Callable<Boolean> condition) {
        Jobs.await(() -> {
            settle();
            return condition.call();
        });
    }

    /** The rows a list holds (the load-more footer aside). */
    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    static void awaitRows(final RecyclerView list, final int count) {
        await(() -> rows(list) == count && list.getChildCount() > 0);
    }

    /** The shown row whose name is nick. */
    static View row(RecyclerView list, String nick) {
        settle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && nick.equals(((TextView) name).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        fail("no row " + nick);
        return null;
    }

    /** Scrolls the list to its last item (which asks for the next page). */
    static void toEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    static void awaitFooter(final RecyclerView list, final String text) {
        await(() -> {
            View last = list.getChildAt(list.getChildCount() - 1);
            return last instanceof TextView && text.equals(((TextView) last).getText().toString());
        });
    }

    /** Pulls the list's refresh layout down from the top of the list. */
    static void pull(RecyclerView list) {
        list.scrollToPosition(0);
        settle();
        Jobs.pull((View) list.getParent());
    }

    /** Waits for the empty view beside the list to show title and detail. */
    static void awaitEmpty(RecyclerView list, final String title, final String detail) {
        final View empty = ((View) list.getParent().getParent()).findViewById(R.id.fifdegEmptyView);
        await(() -> empty.isShown() && title.equals(Jobs.text(empty, R.id.empty_view_title)));
        assertEquals(detail, Jobs.text(empty, R.id.empty_view_detail));
    }

    /** The popup window shown last. */
    static PopupWindow popup() {
        settle();
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
