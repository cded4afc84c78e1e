package com.obvovia.fifdeg.business.colect;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.index.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.Store;

/**
 * The favourite products list. Nothing in the app shows PlaceholderFragment, so the test puts it on the main screen
 * itself, after the program's start.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteProductsTest {

    /** My favourites are listed page by page down to 没有更多了; ticking one's box takes it out, ticking again puts it back. */
    @Test
    public void favouritesAreListedAndToggled() {
        JSONObject me = Jobs.loggedIn("小美");
        favorite(me, 2);
        favorite(me, 3);
        RecyclerView list = favourites();
        Jobs.await(() -> list.getChildCount() == 3 && "没有更多了".equals(text(list.getChildAt(2))));
        assertEquals("情侣手链", text(list.getChildAt(0)));
        assertEquals("89.00", text(((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getChildAt(1)));
        list.getChildAt(0).findViewById(R.id.cbProColection).performClick();
        Jobs.awaitToast("已取消收藏");
        assertEquals(1, Store.where("favorites", "user_id", me.getString("user_id")).size());
        list.getChildAt(0).findViewById(R.id.cbProColection).performClick();
        Jobs.awaitToast("收藏成功");
        assertEquals(2, Store.where("favorites", "user_id", me.getString("user_id")).size());
    }

    @Test
    public void noFavouritesShowsNoMore() {
        Jobs.loggedIn("小美");
        RecyclerView list = favourites();
        Jobs.await(() -> list.getChildCount() == 1 && "没有更多了".equals(text(list.getChildAt(0))));
    }

    /** The footer bound again while its page is on the way asks for that page only once. */
    @Test
    public void footerBoundAgainWhileItsPageLoadsAsksOnce() {
        Jobs.loggedIn("小美");
        RecyclerView list = favourites();
        Jobs.awaitRequestsInFlight();
        int before = Jobs.requestsInFlight();
        synchronized (Store.class) {
            // the backend answers nothing until the block ends
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            list.getAdapter().notifyItemChanged(0);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            assertEquals(before + 1, Jobs.requestsInFlight());
        }
        Jobs.await(() -> list.getChildCount() == 1 && "没有更多了".equals(text(list.getChildAt(0))));
    }

    private static RecyclerView favourites() {
        MainActivity main = Jobs.start();
        PlaceholderFragment fragment = PlaceholderFragment.newInstance(1);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fl_main_content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.rv_favor);
    }

    private static void favorite(JSONObject user, int productId) {
        JSONObject row = new JSONObject();
        row.put("user_id", user.getString("user_id"));
        row.put("product_id", String.valueOf(productId));
        Store.insert("favorites", row);
    }

    /** The text of a row: the product's name, or the footer's text. */
    private static String text(View row) {
        if (row instanceof TextView) {
            return ((TextView) row).getText().toString();
        }
        View name = ((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(0);
        return ((TextView) name).getText().toString();
    }
}
