/*
 * Drives the circle page of the home tab, a circle's own page, its info page and its followers
 * list, with the backend Store seeded with users, cards and follow rows before the program starts.
 * Each test logs a user in, writes rows through the Home helpers, starts MainActivity with
 * Home.start and then waits on list contents with Jobs.await, because the screens fill in later.
 * Checks compare what the screens show with Store rows and with the Intents recorded by the
 * activity shadows. openCircle is shared by two tests: it waits for the eight-cell grid, taps one
 * cell and returns the CircleDetailActivity it opens.
 */
package com.obvovia.fifdeg.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.WebViewActivity;
import com.obvovia.fifdeg.business.home.circle.CircleFragment;
import com.obvovia.fifdeg.business.home.circle.circledetail.CircleDetailActivity;
import com.obvovia.fifdeg.business.home.circle.circledetail.circledetailinfo.CircleDetailInfoActivity;
import com.obvovia.fifdeg.business.home.post.PostActivity;
import com.obvovia.fifdeg.business.home.story.fabulous.FabulousActivity;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** The circle page, a circle's own page, its info and its followers. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    @Test
    public void circlePageShowsBannersCirclesAndFilteredCards() {
        Jobs.loggedIn("browser");
        // the topics the interest screen saved on this device
        SectionUtils.put(RuntimeEnvironment.getApplication(), "InterestActivityTags", "4,");
        JSONObject writer = Home.user("cook");
        // This card is inserted before the ten others yet is expected at the top, so the default
        // filter has to rank it by its fabulous count of 5 against their 0, not by time.
        JSONObject hot = Home.card(writer, "hot food", 0, "4");
        hot.put("fabulous", 5);
        // Ten more cards on topic 4 make eleven in all, one more than the first page of ten, so
        // the paging check below needs exactly one more page.
        for (int i = 1; i <= 10; i++) {
            Home.card(writer, "food " + i, 0, "4");
        }
        MainActivity main = Home.start();
        View page = Home.page(main, CircleFragment.class).getView();
        RecyclerView cards = page.findViewById(R.id.recycle_view_list);
        // At least ten rather than exactly ten, since only a loaded first page is needed here.
        Jobs.await(() -> FeedTest.rows(cards) >= 10);
        assertEquals("hot food", FeedTest.first(cards));

        // the banners: a tap opens the banner's page
        XBanner banner = page.findViewById(R.id.xBanner);
        // XBanner's first child is its ViewPager, and the tap needs an attached banner page.
        Jobs.await(() -> ((ViewPager) banner.getChildAt(0)).getChildCount() > 0);
        ((ViewPager) banner.getChildAt(0)).getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The banner is found by the title the Intent carries, so the test does not depend on
        // which banner shows at page 0.
        JSONObject shown = banner(web.getStringExtra("title"));
        assertEquals(shown.getString("url"), web.getStringExtra("url"));
        WebViewActivity webPage = Jobs.open(web);
        assertEquals(shown.getString("title"), Jobs.text(webPage.getWindow().getDecorView(), R.id.title_name));
        webPage.findViewById(Home.LEFT).performClick();
        assertTrue(webPage.isFinishing());

        // the circle grid: five circles and three places still to fill
        RecyclerView grid = page.findViewById(R.id.recycle_view);
        Jobs.await(() -> grid.getAdapter().getItemCount() == 8);
        // Position 7 is one of the three places still to fill, so a tap only toasts and starts
        // nothing.
        grid.getLayoutManager().findViewByPosition(7).performClick();
        assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());
        assertEquals("待更招募中", Jobs.text(grid.getLayoutManager().findViewByPosition(7), R.id.tv_title));
        grid.getLayoutManager().findViewByPosition(0).performClick();
        Intent circle = shadowOf(main).getNextStartedActivity();
        assertEquals(CircleDetailActivity.class.getName(), circle.getComponent().getClassName());
        // Position 0 carries circle id 1, and the other tests keep the same offset: position 1 is
        // circle 2, position 4 is circle 5.
        assertEquals(1, circle.getIntExtra("id", 0));
        assertEquals("同城交友", circle.getStringExtra("title"));

        // paging: 11 cards of my topics this week, then the end
        Home.scrollToEnd(cards);
        // The second page adds only the eleventh card.
        Jobs.await(() -> FeedTest.rows(cards) == 11);
        Home.scrollToEnd(cards);
        // A further scroll finds no more cards and shows only the toast.
        Jobs.awaitToast("已经到底线了亲～");

        // the filters: latest of my topics, and all cards
        JSONObject other = Home.card(writer, "newest, other topic", 0, "6");
        // The latest filter keeps topic 4 only, so the topic 6 card is left out and the
        // last-inserted topic 4 card, food 10, comes first.
        page.findViewById(R.id.rb_lasted).performClick();
        Jobs.await(() -> "food 10".equals(FeedTest.first(cards)));
        page.findViewById(R.id.rb_all).performClick();
        Jobs.await(() -> "newest, other topic".equals(FeedTest.first(cards)));

        // a pull reloads the list
        Store.table("cards").remove(other);
        // The list was scrolled to its end above; it returns to row 0 before the pull.
        Home.scrollTo(cards, 0);
        Home.pull(page);
        Jobs.await(() -> "food 10".equals(FeedTest.first(cards)));
    }

    @Test
    public void circleDetailTabsFollowAndPost() {
        JSONObject me = Jobs.loggedIn("member");
        // With BindMobile false, the post button below shows the bind dialog instead of the post
        // screen.
        SectionUtils.put(RuntimeEnvironment.getApplication(), "BindMobile", false);
        JSONObject writer = Home.user("sad");
        // Both cards are in circle 2 on topic 2; the liked one is older but has 3 likes against 0.
        JSONObject liked = Home.card(writer, "liked secret", 2, "2");
        liked.put("fabulous", 3);
        Home.card(writer, "new secret", 2, "2");
        CircleDetailActivity detail = openCircle(Home.start(), 1, "情感树洞");
        RecyclerView cards = detail.findViewById(R.id.recycle_view);
        // Exactly two rows: the circle's list holds only the two cards posted to circle 2.
        Jobs.await(() -> FeedTest.rows(cards) == 2);
        assertEquals("new secret", FeedTest.first(cards));
        TabLayout tabs = detail.findViewById(R.id.tl_social);
        // Tab 1 ranks by likes, so the older liked card moves to the top.
        tabs.getTabAt(1).select();
        Jobs.await(() -> "liked secret".equals(FeedTest.first(cards)));

        // follow, then unfollow the circle
        TextView follow = detail.findViewById(Home.RIGHT);
        // The label is awaited because the follow state comes in after the page opens.
        Jobs.await(() -> "关注".equals(follow.getText().toString()));
        follow.performClick();
        Jobs.awaitToast("关注成功！");
        assertEquals("取消关注", follow.getText().toString());
        assertEquals(1, Store.where("circle_follows", "user_id", me.getString("user_id")).size());
        follow.performClick();
        Jobs.awaitToast("取消关注成功！");
        assertEquals("关注", follow.getText().toString());
        assertEquals(0, Store.where("circle_follows", "user_id", me.getString("user_id")).size());
        // a session the server ended: the label stays
        me.put("token", "expired");
        // With the token changed the request is refused, and the label must not flip to 取消关注.
        follow.performClick();
        Jobs.awaitToast("请先登录");
        assertEquals("关注", follow.getText().toString());

        // posting into the circle asks for a bound phone first
        detail.findViewById(R.id.iv_fatie).performClick();
        assertEquals("绑定手机号即可发帖", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // No activity starts while the phone is unbound; only the dialog shows.
        assertNull(shadowOf(detail).getNextStartedActivity());
        SectionUtils.put(RuntimeEnvironment.getApplication(), "BindMobile", true);
        detail.findViewById(R.id.iv_fatie).performClick();
        Intent post = shadowOf(detail).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), post.getComponent().getClassName());
        // The circle id goes to the post screen as a string.
        assertEquals("2", post.getStringExtra("circleId"));
        assertEquals("情感树洞", post.getStringExtra("title"));
    }

    @Test
    public void circleInfoShowsItsFollowers() {
        JSONObject me = Jobs.loggedIn("fan");
        JSONObject[] fans = {Home.user("fan one"), Home.user("fan two")};
        for (JSONObject fan : fans) {
            JSONObject row = new JSONObject();
            row.put("user_id", fan.getString("user_id"));
            // Circle id 5 is the circle at grid position 4, opened below.
            row.put("circle_id", "5");
            Store.insert("circle_follows", row);
        }
        CircleDetailActivity detail = openCircle(Home.start(), 4, "旅行摄影");
        detail.findViewById(Home.RIGHT_IMAGE).performClick();
        CircleDetailInfoActivity info = Jobs.next(detail);
        Jobs.await(() -> "旅行摄影".equals(Jobs.text(info.getWindow().getDecorView(), R.id.tv_name)));
        assertEquals("记录路上的风景", Jobs.text(info.getWindow().getDecorView(), R.id.tv_intro));
        assertEquals("原创优先", Jobs.text(info.getWindow().getDecorView(), R.id.tv_broadcast));
        // The count comes from Store, not a literal, so any other followers of circle 5 are
        // counted too.
        int count = Store.where("circle_follows", "circle_id", "5").size();
        assertEquals("关注人数(" + count + ")", Jobs.text(info.getWindow().getDecorView(), R.id.tv_attention_people));
        RecyclerView avatars = info.findViewById(R.id.recycle_view_fabulous);
        Jobs.await(() -> avatars.getAdapter().getItemCount() == count);
        // the newest follower first
        avatars.getLayoutManager().findViewByPosition(0).performClick();
        Intent member = shadowOf(info).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), member.getComponent().getClassName());
        // fans[1] was inserted last, so it is the newest follower and comes first.
        assertEquals(fans[1].getString("user_id"), member.getStringExtra("user_id"));
        assertEquals("home", member.getStringExtra("params"));

        // iv_more opens the full list of followers, titled 关注.
        info.findViewById(R.id.iv_more).performClick();
        FabulousActivity all = Jobs.next(info);
        assertEquals("关注", Jobs.text(all.getWindow().getDecorView(), R.id.title_name));
        RecyclerView grid = all.findViewById(R.id.recycle_view);
        Jobs.await(() -> grid.getAdapter().getItemCount() == count);
        assertEquals("fan two", Jobs.text(grid.getLayoutManager().findViewByPosition(0), R.id.tv_name));
        grid.getLayoutManager().findViewByPosition(1).performClick();
        // The second cell is the older follower, fans[0].
        assertEquals(fans[0].getString("user_id"), shadowOf(all).getNextStartedActivity().getStringExtra("user_id"));
        // None of these screens wrote interest topics to the logged-in account's row.
        assertFalse(me.containsKey("topic_ids"));
    }

    /** Taps the circle at position of the circle page's grid and opens its page. */
    static CircleDetailActivity openCircle(MainActivity main, int position, String title) {
        RecyclerView grid = Home.page(main, CircleFragment.class).getView().findViewById(R.id.recycle_view);
        // Eight cells: five circles and three places still to fill.
        Jobs.await(() -> grid.getAdapter().getItemCount() == 8);
        View cell = grid.getLayoutManager().findViewByPosition(position);
        // The title is checked before the tap, so a wrong position fails here and not on the next
        // screen.
        assertEquals(title, Jobs.text(cell, R.id.tv_title));
        cell.performClick();
        CircleDetailActivity detail = Jobs.next(main);
        assertEquals(title, Jobs.text(detail.getWindow().getDecorView(), R.id.title_name));
        return detail;
    }

    /**
     * Searches the home banners in Store for a matching title; if none matches, the test fails
     * with an AssertionError instead of getting null.
     */
    private static JSONObject banner(String title) {
        for (Object banner : Store.data().getJSONObject("home").getJSONArray("banners")) {
            if (((JSONObject) banner).getString("title").equals(title)) {
                return (JSONObject) banner;
            }
        }
        throw new AssertionError("no banner " + title);
    }
}
