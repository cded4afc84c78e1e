/*
 * Checks the recommended and following pages of the home tab against cards seeded into Store: the
 * empty view, a pull that loads the first ten cards, and a scroll to the end that loads the next
 * page. Each test starts the program, selects a page with tab, then waits with Jobs.await because
 * the lists fill in after the main looper runs. rows, first and footer read the list's
 * BaseQuickAdapter; CircleTest uses rows and first too.
 */
package com.obvovia.fifdeg.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.home.attention.AttentionFragment;
import com.obvovia.fifdeg.business.home.model.CircleListBean;
import com.obvovia.fifdeg.business.home.recommend.RecommendFragment;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.utils.StringUtls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.Store;

/** The recommended and the following feeds: first page, pull to refresh, load more, the empty view. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Test
    public void recommendedFeedShowsEmptyThenRefreshesAndLoadsMore() {
        // Clearing the table makes the recommended page start on its empty view.
        Store.table("cards").clear();
        Jobs.loggedIn("reader");
        MainActivity main = Home.start();
        tab(main, 0);
        View page = Home.page(main, RecommendFragment.class).getView();
        View empty = page.findViewById(R.id.fifdegEmptyView);
        Jobs.await(() -> empty.isShown() && "暂无数据".equals(Jobs.text(empty, R.id.empty_view_title)));

        JSONObject writer = Home.user("writer");
        // Twelve cards are one full page of ten plus two for the next page.
        for (int i = 1; i <= 12; i++) {
            Home.card(writer, "card " + i, 0, "");
        }
        RecyclerView list = page.findViewById(R.id.recycle_view);
        Home.pull(page.findViewById(R.id.qMUIPullRefreshLayout));
        Jobs.await(() -> rows(list) == 10);
        assertFalse(empty.isShown());
        // Newest first: the last card inserted tops the list.
        assertEquals("card 12", first(list));

        Home.scrollToEnd(list);
        Jobs.await(() -> rows(list) == 12);
        Home.scrollToEnd(list);
        Jobs.await(() -> "没有更多数据".equals(footer(list)));
        // The extra scroll adds no rows.
        assertEquals(12, rows(list));
    }

    @Test
    public void followingFeedShowsTheFollowedUsersCards() {
        JSONObject me = Jobs.loggedIn("follower");
        JSONObject followed = Home.user("followed");
        JSONObject other = Home.user("stranger");
        // The stranger's card must never show on the following page.
        Home.card(other, "not followed", 0, "");
        for (int i = 1; i <= 11; i++) {
            Home.card(followed, "followed " + i, 0, "");
        }
        MainActivity main = Home.start();
        tab(main, 2);
        View page = Home.page(main, AttentionFragment.class).getView();
        View empty = page.findViewById(R.id.fifdegEmptyView);
        // Before any follow row exists, the empty view asks the user to follow someone.
        Jobs.await(() -> "请您关注后再尝试~".equals(Jobs.text(empty, R.id.empty_view_detail)));
        assertTrue(empty.isShown());

        JSONObject follow = new JSONObject();
        follow.put("user_id", me.getString("user_id"));
        follow.put("follow_id", followed.getString("user_id"));
        Store.insert("follows", follow);
        RecyclerView list = page.findViewById(R.id.recycle_view);
        Home.pull(page.findViewById(R.id.qMUIPullRefreshLayout));
        Jobs.await(() -> rows(list) == 10);
        assertFalse(empty.isShown());
        assertEquals("followed 11", first(list));
        Home.scrollToEnd(list);
        Jobs.await(() -> rows(list) == 11);
        // Item 10 is the eleventh card, the oldest of the followed user's.
        assertEquals("followed 1", ((CircleListBean.DataBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(10)).getContent());
    }

    static void tab(MainActivity main, int position) {
        TabLayout tabs = Jobs.shown(main, HomeFragment.class).getView().findViewById(R.id.tl_social);
        tabs.getTabAt(position).select();
        // Runs the work that the tab selection queued, so the page is shown before the caller
        // looks it up.
        ShadowLooper.idleMainLooper();
    }

    static int rows(RecyclerView list) {
        // Counts the adapter's data items only, not its footer row.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The text of the list's first card. */
    static String first(RecyclerView list) {
        Object card = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0);
        // Null when the adapter has no first item; otherwise the content is decoded with
        // StringUtls.utf8ToString before it is compared.
        return card == null ? null : StringUtls.utf8ToString(((CircleListBean.DataBean) card).getContent());
    }

    static String footer(RecyclerView list) {
        // The last adapter position is the load-more footer; this gives null when that row is not
        // laid out or is not a TextView.
        View last = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        return last instanceof TextView ? ((TextView) last).getText().toString() : null;
    }
}
