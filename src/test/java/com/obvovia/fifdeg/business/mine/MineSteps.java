package com.obvovia.fifdeg.business.mine;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.business.mine.me.MineFragment;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.Store;

/** Steps the mine tab's tests share: the tab, its rows, seeded rows of other areas, dialogs and gestures. */
public final class MineSteps {
    private MineSteps() {
    }

    /** Starts the program and opens the 我的 tab once its profile has arrived (when logged in). */
    static MineFragment mineTab(MainActivity main) {
        main.findViewById(R.id.rb_mine).performClick();
        ShadowLooper.idleMainLooper();
        MineFragment mine = Jobs.shown(main, MineFragment.class);
        assertNotNull(mine);
        return mine;
    }

    /** Starts the program, opens the 我的 tab and taps the row viewId; returns the screen it opened. */
    public static <T extends Activity> T fromMine(int viewId) {
        return fromMine(Jobs.start(), viewId);
    }

    /** Opens main's 我的 tab and taps the row viewId; returns the screen it opened. */
    public static <T extends Activity> T fromMine(MainActivity main, int viewId) {
        MineFragment mine = mineTab(main);
        Jobs.await(() -> mine.getMineDataBinding().getInfo() != null);
        mine.getView().findViewById(viewId).performClick();
        return Jobs.next(main);
    }

    /** Another account on the backend (not logged in here). */
    public static JSONObject user(String nick) {
        JSONObject user = Store.newUser(Jobs.mobile(), "secret1");
        user.put("nick_name", nick);
        user.put("sex", "1");
        user.put("base_info", true);
        return user;
    }

    /** A card as the home area stores it (CircleListBean's card fields), by author. */
    public static JSONObject card(JSONObject author, String content) {
        JSONObject card = new JSONObject(true);
        card.put("user_id", author.getString("user_id"));
        card.put("tags_id", 1);
        card.put("content", content);
        card.put("card_type", 1);
        card.put("views", 0);
        card.put("heat", 0);
        return Store.insert("cards", card);
    }

    /** A row {user_id, field: value} of table, as another area writes it. */
    static JSONObject row(String table, JSONObject user, String field, Object value) {
        JSONObject row = new JSONObject(true);
        row.put("user_id", user.getString("user_id"));
        row.put(field, String.valueOf(value));
        return Store.insert(table, row);
    }

    static JSONObject comment(JSONObject author, JSONObject card, String content) {
        JSONObject row = row("comments", author, "card_id", card.getString("id"));
        row.put("content", content);
        return row;
    }

    /** Taps the item with text in the dialog shown last (action sheets and menus). */
    static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog shows", dialog);
        View item = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("the dialog offers " + text, item);
        while (!item.hasOnClickListeners() && item.getParent() instanceof View) {
            item = (View) item.getParent();
        }
        item.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The view showing text under root, or null. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws a pattern through the cells (0..8 of the 3x3 grid) on the gesture view, as a finger would. */
    static void draw(View grid, int... cells) {
        float size = Math.min(grid.getWidth(), grid.getHeight()) / 3f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = size * (cells[i] % 3 + 0.5f);
            float y = size * (cells[i] / 3 + 0.5f);
            MotionEvent event = MotionEvent.obtain(time, time + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0);
            grid.dispatchTouchEvent(event);
            if (i == cells.length - 1) {
                grid.dispatchTouchEvent(MotionEvent.obtain(time, time + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lets answers already under way arrive (half a second of the main looper). */
    static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The rows a RecyclerView shows, laid out. */
    static java.util.List<View> rows(android.support.v7.widget.RecyclerView list) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        java.util.List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The list of a list screen (ids recycle_view) once the backend's first page has arrived. */
    static android.support.v7.widget.RecyclerView list(final Activity screen, final int count) {
        final android.support.v7.widget.RecyclerView list = screen.findViewById(R.id.recycle_view);
        Jobs.await(() -> list.getAdapter() != null && data(list).size() >= count);
        return list;
    }

    /** The row of list that shows text. */
    static View rowWith(android.support.v7.widget.RecyclerView list, String text) {
        for (View row : rows(list)) {
            if (find(row, text) != null) {
                return row;
            }
        }
        throw new AssertionError("a row shows " + text);
    }

    /** Scrolls list to its last row, as a user would to load more. */
    static void scrollToEnd(android.support.v7.widget.RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.requestLayout();
        rows(list);
        ShadowLooper.idleMainLooper();
    }

    static java.util.List<?> data(android.support.v7.widget.RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The home page of other, opened as a user would: from the 我的 tab's fans list (other follows me). */
    static MemberActivity visit(JSONObject me, JSONObject other) {
        row("follows", other, "follow_id", me.getString("user_id"));
        MemberActivity fans = fromMine(R.id.ll_fans);
        android.support.v7.widget.RecyclerView list = list(fans, 1);
        for (View row : rows(list)) {
            if (find(row, other.getString("nick_name")) != null) {
                row.performClick();
                MemberActivity home = Jobs.next(fans);
                Jobs.await(() -> other.getString("nick_name").equals(((TextView) home.findViewById(R.id.tv_username)).getText().toString()));
                return home;
            }
        }
        throw new AssertionError(other.getString("nick_name") + " is among my fans");
    }

    /** The back (left) and the right label of a CusNewTitleView title bar (it gives them fixed ids). */
    static View titleLeft(View title) {
        return title.findViewById(0x100001);
    }

    static View titleRight(View title) {
        return title.findViewById(0x100002);
    }

    /** The screen started for a result from activity, opened; null when none. */
    static Intent nextForResult(Activity activity) {
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }
}
