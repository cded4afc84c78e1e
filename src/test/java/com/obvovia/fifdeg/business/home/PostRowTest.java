/*
 * Robolectric tests that drive a card's row in the recommended feed of MainActivity and check both
 * the screen and the backend rows reached through server.Store. Each test logs a user in, seeds
 * users and cards through Home, starts the main activity and fetches the feed list with
 * recommended(). It then looks up a card's row again with row() before each interaction, because a
 * tap can rebind or move rows and a view held from before may now show another card. The test
 * objects are the backend's live records, so counts such as heat and fabulous are read straight
 * off them. StoryDetailTest reuses recommended() and row(), and this file borrows PostTest's topic
 * picker and last().
 */
package com.obvovia.fifdeg.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.WebViewActivity;
import com.obvovia.fifdeg.business.home.model.CircleListBean;
import com.obvovia.fifdeg.business.home.model.ShareCircleBean;
import com.obvovia.fifdeg.business.home.post.PostActivity;
import com.obvovia.fifdeg.business.home.recommend.RecommendFragment;
import com.obvovia.fifdeg.business.home.story.StoryDetailActivity;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.widget.HugDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.Store;

/** A card's row in a feed: open it, its author, like, reward heat, share, the more menu, the link box. */
@RunWith(RobolectricTestRunner.class)
public class PostRowTest {
    /**
     * The 80 appended "x" characters push the text well past what a row shows whole, so the first
     * test can check that the title is cut and ends with "…查看全文".
     */
    private static final String LONG = "This walk by the river was long. " + "The light on the water kept changing. ".concat("x".repeat(80));

    @Test
    public void rowOpensTheCardAndItsAuthorAndLikes() {
        // The reader is used only at the end, to show that opening and liking a card adds no heat
        // field to the one who does it.
        JSONObject me = Jobs.loggedIn("reader");
        JSONObject author = Home.user("walker");
        // The number argument of Home.card becomes the circle id that sharing passes on: 5 here,
        // and 3 in StoryDetailTest, where the share intent carries circleId "3".
        JSONObject card = Home.card(author, LONG, 5, "5");
        // Card type 2 with an href_val makes this a link card, the same type PostTest sees stored
        // for posts sent with a link; the link box checked below belongs to that type.
        card.put("card_type", 2);
        card.put("href_val", "http://trail.example/river");
        MainActivity main = Home.start();
        RecyclerView list = recommended(main);
        View row = row(list, card);

        // long text shows its start and 查看全文; the link box opens the link
        String text = ((TextView) row.findViewById(R.id.tv_say_title)).getText().toString();
        // The row text is passed as the assertion message, so a failure shows what was actually
        // rendered.
        assertTrue(text, text.startsWith("This walk by the river") && text.endsWith("…查看全文"));
        row.findViewById(R.id.rl_link).performClick();
        // getNextStartedActivity removes the intent it returns, so each later lookup sees only
        // activities started after this point.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("详情", web.getStringExtra("title"));
        assertEquals("http://trail.example/river", web.getStringExtra("url"));

        // like, and take it back
        row.findViewById(R.id.tv_fabulous).performClick();
        Jobs.awaitToast("点赞成功");
        // The row is fetched again because the like rebinds it; the old view could already be
        // showing a different position.
        row = row(list, card);
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_fabulous)).getText().toString());
        assertTrue(row.findViewById(R.id.tv_fabulous).isSelected());
        // The like is kept as one row in the "likes" table keyed by the card id, and the unlike
        // below removes the count from the card again.
        assertEquals(1, Store.where("likes", "card_id", card.getString("id")).size());
        row.findViewById(R.id.tv_fabulous).performClick();
        Jobs.awaitToast("取消点赞");
        assertEquals("0", ((TextView) row(list, card).findViewById(R.id.tv_fabulous)).getText().toString());
        // This reads the card object the test seeded, which works only because the backend updates
        // that same JSONObject.
        assertEquals(0, card.getIntValue("fabulous"));

        // the author's page
        row(list, card).findViewById(R.id.iv_avatar).performClick();
        Intent member = shadowOf(main).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), member.getComponent().getClassName());
        assertEquals(author.getString("user_id"), member.getStringExtra("user_id"));
        // The member screen receives both the author's id and a "params" value of "home".
        assertEquals("home", member.getStringExtra("params"));

        // the row opens the card, counting the view
        row(list, card).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(StoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Despite its name, the "DataBean" extra carries the card's id string, not a serialized
        // bean.
        assertEquals(card.getString("id"), detail.getStringExtra("DataBean"));
        assertEquals(author.getString("user_id"), detail.getStringExtra("user_id"));
        // The count reads 1 after a single tap, so opening the card from its row is what records
        // the view.
        assertEquals("1", ((TextView) row(list, card).findViewById(R.id.tv_look_count)).getText().toString());
        assertFalse(me.containsKey("heat"));
    }

    @Test
    public void aCardSharedIntoACircleLinksToItsPage() throws Exception {
        // The sharer is kept so that PostTest.last can find the link post this test sends.
        JSONObject me = Jobs.loggedIn("sharer");
        JSONObject card = Home.card(Home.user("painter"), "Evening light on the lake", 5, "5");
        MainActivity main = Home.start();
        RecyclerView list = recommended(main);

        // share into a circle: a link post of the card's page, in the card's circle
        row(list, card).findViewById(R.id.tv_share).performClick();
        // The share dialog offers a "圈子" entry, which leads to a new post in a circle.
        Jobs.withText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "圈子").performClick();
        // The post screen starts asynchronously after the tap, so the test waits until an intent
        // is queued before taking it.
        Jobs.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), share.getComponent().getClassName());
        // "5" is the circle id given to Home.card above, so a share stays in the card's own
        // circle.
        assertEquals("5", share.getStringExtra("circleId"));
        PostActivity post = Jobs.open(share);
        // The ShareCircleBean extra is a Serializable DataBean whose URL ends in "/card/" and the
        // card id; the post screen shows that same URL in its link box.
        String url = ((ShareCircleBean.DataBean) share.getSerializableExtra("ShareCircleBean")).getUrl();
        assertTrue(url, url.endsWith("/card/" + card.getString("id")));
        assertEquals(url, ((TextView) post.findViewById(R.id.tv_link)).getText().toString());
        Jobs.type(post, R.id.emojiEditText, "worth a look");
        // The first send with no topic chosen opens the topic picker instead of posting, and
        // pickTopics answers it. Only the second tap actually sends.
        post.findViewById(Home.RIGHT).performClick();
        PostTest.pickTopics(post, "旅行");
        post.findViewById(Home.RIGHT).performClick();
        Jobs.awaitToast("发帖成功！");

        // the shared card's row opens its link, a page with the card's text
        Home.pull(Home.page(main, RecommendFragment.class).getView().findViewById(R.id.qMUIPullRefreshLayout));
        Jobs.await(() -> "worth a look".equals(FeedTest.first(list)));
        // PostTest.last returns the sharer's newest card, which is the link post just sent.
        row(list, PostTest.last(me)).findViewById(R.id.rl_link).performClick();
        WebViewActivity web = Jobs.next(main);
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        // The URL is actually fetched, and the page it serves must carry the original author's
        // name and the card's text.
        try (InputStream page = new URL(url).openStream()) {
            String text = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(text, text.contains("painter") && text.contains("Evening light on the lake"));
        }
    }

    @Test
    public void rewardSpendsHeatAndTheMoreMenuCollectsReportsAndDeletes() {
        JSONObject me = Jobs.loggedIn("giver");
        // Starting heat is 30, which makes the 50 button too much and leaves 30 - 20 = 10 after
        // the 20 reward.
        me.put("heat", 30);
        JSONObject author = Home.user("singer");
        // A circle argument of 0 is used here, where sharing is not tested.
        JSONObject theirs = Home.card(author, "a song", 0, "8");
        JSONObject mine = Home.card(me, "my own words", 0, "2");
        MainActivity main = Home.start();
        RecyclerView list = recommended(main);

        // reward: 50 is more than my heat; nothing typed; then 20
        row(list, theirs).findViewById(R.id.tv_reward).performClick();
        HugDialog hug = (HugDialog) ShadowDialog.getLatestDialog();
        hug.findViewById(R.id.dialog_top_tip_50).performClick();
        // Because the balance is too low the dialog stays open, so the next two taps reach the
        // same dialog.
        Jobs.awaitToast("热度不足，请先充值");
        assertTrue(hug.isShowing());
        hug.findViewById(R.id.tv_commdialog_commit).performClick();
        // The empty-commit toast is shown synchronously, so the latest toast is read directly
        // without waiting.
        assertEquals("请输入打赏热度", ShadowToast.getTextOfLatestToast());
        hug.findViewById(R.id.dialog_top_tip_20).performClick();
        Jobs.awaitToast("打赏成功");
        assertFalse(hug.isShowing());
        // Idling lets the row rebind after the dialog closes, before the reward count is read.
        ShadowLooper.idleMainLooper();
        assertEquals("20", ((TextView) row(list, theirs).findViewById(R.id.tv_reward)).getText().toString());
        assertEquals(10, me.getIntValue("heat"));
        // The author was created with no heat, so both the author and the card end up with exactly
        // the 20 given.
        assertEquals(20, author.getIntValue("heat"));
        assertEquals(20, theirs.getIntValue("heat"));
        // its other button leads to topping heat up
        row(list, theirs).findViewById(R.id.tv_reward).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commdialog_cancle).performClick();
        // The dialog's cancel button starts an activity whose "params" value is "huidou".
        assertEquals("huidou", shadowOf(main).getNextStartedActivity().getStringExtra("params"));

        // someone else's card: collect, uncollect, report
        menu(list, theirs, "收藏");
        Jobs.awaitToast("收藏成功");
        assertEquals(1, Store.where("collections", "user_id", me.getString("user_id")).size());
        menu(list, theirs, "取消收藏");
        Jobs.awaitToast("取消收藏成功");
        assertEquals(0, Store.where("collections", "user_id", me.getString("user_id")).size());
        menu(list, theirs, "举报");
        Jobs.awaitToast("举报成功");
        assertEquals(theirs.getString("id"), Store.where("card_reports", "user_id", me.getString("user_id")).get(0).getString("card_id"));

        // my own card: delete
        int rows = FeedTest.rows(list);
        menu(list, mine, "删除帖子");
        Jobs.awaitToast("删除成功");
        assertEquals(rows - 1, FeedTest.rows(list));
        // Deleting also removes the card from the backend's "cards" table, not just from the list.
        assertNull(Store.find("cards", "id", mine.getString("id")));
    }

    /** The recommended feed's list, its first page shown. */
    static RecyclerView recommended(MainActivity main) {
        // Tab 0 holds the recommended page; the wait below returns only once its first page has at
        // least one row.
        FeedTest.tab(main, 0);
        RecyclerView list = Home.page(main, RecommendFragment.class).getView().findViewById(R.id.recycle_view);
        Jobs.await(() -> FeedTest.rows(list) > 0);
        return list;
    }

    /** The row of card, scrolled into view. */
    static View row(RecyclerView list, JSONObject card) {
        // Idling first lets pending adapter updates land, so the positions searched match what is
        // on screen.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < FeedTest.rows(list); i++) {
            // Rows are matched by comparing each adapter item's int id with the card's "id" read
            // as an int.
            if (((CircleListBean.DataBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(i)).getId() == card.getIntValue("id")) {
                // The list is scrolled first because findViewByPosition returns null for a
                // position that is not laid out.
                Home.scrollTo(list, i);
                return list.getLayoutManager().findViewByPosition(i);
            }
        }
        // A card missing from the loaded rows fails the test here rather than returning null.
        throw new AssertionError("no row for card " + card.getString("id"));
    }

    /** Taps the card's more button and the item of its menu. */
    static void menu(RecyclerView list, JSONObject card, String item) {
        // The more button opens a sheet whose entries depend on whose card it is: collect and
        // report for others, delete for one's own.
        row(list, card).findViewById(R.id.iv_collect_jubao).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        Jobs.withText(sheet.findViewById(android.R.id.content), item).performClick();
        // Every item is expected to close the sheet once tapped.
        assertFalse(sheet.isShowing());
    }
}
