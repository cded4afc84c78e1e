/*
 * Robolectric tests of writing a post in PostActivity, each one opened by fromHome() through the
 * home post button and its circle sheet. Every screen the post starts for a result is played
 * directly: the test takes the queued intent, either builds that activity or makes up its answer,
 * and feeds the result back with receiveResult. Sending with no topic opens InterestActivity
 * instead of posting, and pickTopics() plays that picker. After a successful send, last() reads
 * the user's newest card from Store so its stored fields can be checked.
 * PhotoPickerActivity.picked is a static list of photos the picker returns, and it is shared by
 * all tests, so it is cleared after each one.
 */
package com.obvovia.fifdeg.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.cart.selectfriends.SelectFriendsActivity;
import com.obvovia.fifdeg.business.home.interest.InterestActivity;
import com.obvovia.fifdeg.business.home.model.CircleListBean;
import com.obvovia.fifdeg.business.home.post.PostActivity;
import com.obvovia.fifdeg.business.home.post.getlinkinfoactivity.GetLinkInfoActivity;
import com.obvovia.fifdeg.business.home.recommend.RecommendFragment;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import me.iwf.photopicker.PhotoPickerActivity;
import server.Store;

/** Writing a post: text with emoji, photos through qiniu, topics, @friends, a link; the post then in the feeds. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {

    @After
    public void nothingPicked() {
        // The picker returns whatever is in this static list, so leaving it filled would add one
        // test's photos to the next.
        PhotoPickerActivity.picked.clear();
    }

    @Test
    public void postWithPhotosTopicsAndAFriendShowsInTheFeed() throws Exception {
        JSONObject me = Jobs.loggedIn("foodie");
        JSONObject friend = Home.user("buddy");
        MainActivity main = Home.start();
        PostActivity post = fromHome(main, "美食分享");
        EditText text = post.findViewById(R.id.emojiEditText);
        // The emoji is written as a surrogate pair. The trailing space is why the friend's name,
        // appended later, gives "今天吃火锅 😋 @buddy" with a single space before the "@".
        text.setText("今天吃火锅 \uD83D\uDE0B ");

        // no topic yet: sending opens the topic picker, which takes three at most
        post.findViewById(Home.RIGHT).performClick();
        // Four topics are tapped but the picker keeps three, and the fourth tap only raises
        // "只能选择三个".
        pickTopics(post, "美食", "心情", "日常", "交友");
        assertEquals("只能选择三个", ShadowToast.getTextOfLatestToast());
        QMUIFloatLayout chips = post.findViewById(R.id.qmui_flowLayout);
        assertEquals(3, chips.getChildCount());

        // @ a friend: the friend picker answers the ids and names
        post.findViewById(R.id.iv_at).performClick();
        ShadowActivity.IntentForResult at = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(SelectFriendsActivity.class.getName(), at.intent.getComponent().getClassName());
        assertEquals("PostActivity", at.intent.getStringExtra("from"));
        // The friend picker's answer is made up here: result code 500 and an id list with a
        // trailing comma. The stored "ids" below is just the friend's id, so that comma does not
        // reach the card.
        shadowOf(post).receiveResult(at.intent, 500, new Intent()
                .putExtra("friendIds", friend.getString("user_id") + ",").putExtra("friendsName", "@buddy"));
        assertEquals("今天吃火锅 \uD83D\uDE0B @buddy", text.getText().toString());

        // two photos from the gallery
        PhotoPickerActivity.picked.add(Jobs.photo("a.jpg"));
        PhotoPickerActivity.picked.add(Jobs.photo("b.jpg"));
        post.findViewById(R.id.iv_pick_photos).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
        // The picker is built from the post's own intent, so it returns the photos placed in
        // picked above through its result code and intent.
        Activity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick.intent).create().get();
        shadowOf(post).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        post.findViewById(Home.RIGHT).performClick();
        Jobs.awaitToast("发帖成功！");
        // A successful send closes the post screen.
        assertTrue(post.isFinishing());
        JSONObject card = last(me);
        // Content is stored UTF-8 encoded, the way comment() in StoryDetailTest writes it, so it
        // is decoded before comparing.
        assertEquals("今天吃火锅 \uD83D\uDE0B @buddy", StringUtls.utf8ToString(card.getString("content")));
        assertEquals("4", card.getString("tags_id"));
        // The three chosen topics are stored as a comma list. The feed below lists "日常" first
        // although it was tapped third, so this order is not tap order.
        assertEquals("1,2,4", card.getString("topic_ids"));
        assertEquals(friend.getString("user_id"), card.getString("ids"));
        // Card type 1 is a post without a link; the link test below stores 2.
        assertEquals(1, card.getIntValue("card_type"));
        assertEquals(2, card.getJSONArray("images").size());
        String url = card.getJSONArray("images").getJSONObject(1).getString("image_url");
        assertTrue(url, url.contains("/1/userinfo/img/") && url.endsWith("/b.jpg"));
        // The indexOf + 7 skips the seven characters of "/files/": from ".../files/k/b.jpg" it
        // takes "k/b.jpg", which must name a stored non-empty file.
        assertTrue(Store.file(url.substring(url.indexOf("/files/") + 7)).length > 0);

        // the recommended feed shows it first, with its topics and photos
        FeedTest.tab(main, 0);
        View page = Home.page(main, RecommendFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.recycle_view);
        // Pulling to refresh is needed for the feed to load the post sent after the page first
        // came up.
        Home.pull(page.findViewById(R.id.qMUIPullRefreshLayout));
        Jobs.await(() -> ("今天吃火锅 \uD83D\uDE0B @buddy").equals(FeedTest.first(list)));
        CircleListBean.DataBean shown = (CircleListBean.DataBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0);
        assertEquals("日常", shown.getTopics().get(0).getName());
        assertEquals(2, shown.getImages().size());
        assertEquals("foodie", shown.getUser_data().getNick_name());
        Home.scrollTo(list, 0);
        View row = list.getLayoutManager().findViewByPosition(0);
        // All three topics appear as chips in the row.
        assertEquals(3, ((QMUIFloatLayout) row.findViewById(R.id.qmui_flowLayout)).getChildCount());
    }

    @Test
    public void postWithALinkAfterARefusedSend() {
        JSONObject me = Jobs.loggedIn("linker");
        PostActivity post = fromHome(Home.start(), "同城交友");
        // The circle button opens the same topic picker that pickTopics expects as the next
        // started activity.
        post.findViewById(R.id.iv_circle).performClick();
        pickTopics(post, "日常", "交友");

        // nothing written: the server refuses it, and the screen stays
        post.findViewById(Home.RIGHT).performClick();
        Jobs.awaitToast("请输入帖子内容");
        assertFalse(post.isFinishing());

        // the link screen: its back arrow leaves it, then a link is previewed and taken
        post.findViewById(R.id.iv_link).performClick();
        GetLinkInfoActivity link = Jobs.open(shadowOf(post).getNextStartedActivityForResult().intent);
        // The left button closes the link screen without a result, so the post opens it a second
        // time below.
        link.findViewById(Home.LEFT).performClick();
        assertTrue(link.isFinishing());
        post.findViewById(R.id.iv_link).performClick();
        ShadowActivity.IntentForResult request = shadowOf(post).getNextStartedActivityForResult();
        link = Jobs.open(request.intent);
        // The surrounding spaces are typed on purpose: the preview and the stored href_val both
        // show the URL trimmed.
        Jobs.type(link, R.id.et_shareURL, " http://news.example/today ");
        link.findViewById(R.id.tv_preview).performClick();
        assertTrue(link.findViewById(R.id.ll_linkInfo).isShown());
        assertEquals("http://news.example/today", ((TextView) link.findViewById(R.id.tv_link)).getText().toString());
        link.findViewById(Home.RIGHT).performClick();
        assertTrue(link.isFinishing());
        // The link screen's own result is handed back, which makes the post show its link box.
        shadowOf(post).receiveResult(request.intent, shadowOf(link).getResultCode(), shadowOf(link).getResultIntent());
        assertTrue(post.findViewById(R.id.rl_link).isShown());

        Jobs.type(post, R.id.emojiEditText, "read this");
        post.findViewById(Home.RIGHT).performClick();
        Jobs.awaitToast("发帖成功！");
        JSONObject card = last(me);
        assertEquals(2, card.getIntValue("card_type"));
        assertEquals("http://news.example/today", card.getString("href_val"));
        // Two topics are stored as "1,3", and the circle as tags_id "1".
        assertEquals("1,3", card.getString("topic_ids"));
        assertEquals("1", card.getString("tags_id"));
    }

    @Test
    public void aRemovedLinkIsNotPosted() {
        JSONObject me = Jobs.loggedIn("unlinker");
        PostActivity post = fromHome(Home.start(), "运动健身");
        post.findViewById(R.id.iv_link).performClick();
        ShadowActivity.IntentForResult request = shadowOf(post).getNextStartedActivityForResult();
        // The link screen is skipped: result code 300 with a "linkStr" extra is enough for the
        // post to take the link.
        shadowOf(post).receiveResult(request.intent, 300, new Intent().putExtra("linkStr", "http://gym.example"));
        // Removing the link hides the box, and the card is then stored with an empty href_val and
        // type 1.
        post.findViewById(R.id.iv_porfile_del).performClick();
        assertFalse(post.findViewById(R.id.rl_link).isShown());
        Jobs.type(post, R.id.emojiEditText, "no link after all");
        // the topic picker saved with nothing chosen adds no chip, and sending asks again
        post.findViewById(Home.RIGHT).performClick();
        // Saving the picker with nothing tapped adds no chip, so the next send opens the picker
        // again.
        pickTopics(post);
        assertEquals(0, ((QMUIFloatLayout) post.findViewById(R.id.qmui_flowLayout)).getChildCount());
        post.findViewById(Home.RIGHT).performClick();
        pickTopics(post, "运动");
        post.findViewById(Home.RIGHT).performClick();
        Jobs.awaitToast("发帖成功！");
        JSONObject card = last(me);
        assertEquals(1, card.getIntValue("card_type"));
        assertEquals("", card.getString("href_val"));
    }

    /** The post screen for a circle, as the home post button and its circle sheet open it. */
    static PostActivity fromHome(MainActivity main, String circle) {
        // Every test that opens a post goes through this helper, so the "BindMobile" flag is
        // always stored as true before the home post button is tapped.
        SectionUtils.put(RuntimeEnvironment.getApplication(), "BindMobile", true);
        Jobs.shown(main, HomeFragment.class).getView().findViewById(R.id.iv_post).performClick();
        // The circle sheet shows asynchronously, so the wait lasts until the latest dialog is a
        // showing BottomSheetDialog.
        Jobs.await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        Jobs.withText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), circle).performClick();
        PostActivity post = Jobs.next(main);
        // The post screen titles itself with the circle picked in the sheet.
        assertEquals(circle, ((TextView) post.findViewById(R.id.title_name)).getText().toString());
        return post;
    }

    /** Opens the topic picker that post started, taps the topics, saves, and hands its answer back. */
    static void pickTopics(PostActivity post, String... topics) {
        // This must be the next queued start-for-result. Callers therefore call it right after the
        // tap that opens the picker.
        ShadowActivity.IntentForResult request = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(InterestActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals("PostActivity", request.intent.getStringExtra("params"));
        InterestActivity picker = Jobs.open(request.intent);
        QMUIFloatLayout chips = picker.findViewById(R.id.qmui_flowLayout);
        // The picker fills its chips asynchronously, and a chip can be tapped by its text only
        // after it is there.
        Jobs.await(() -> chips.getChildCount() > 0);
        // With no topics given, nothing is tapped and the picker saves an empty choice.
        for (String topic : topics) {
            Jobs.withText(chips, topic).performClick();
        }
        picker.findViewById(Home.RIGHT).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(post).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Idling lets PostActivity apply the result before the caller checks its chips or sends.
        ShadowLooper.idleMainLooper();
    }

    /** The newest card of user on the backend. */
    static JSONObject last(JSONObject user) {
        // The last card in the list is taken as the newest, which relies on Store.where keeping
        // insertion order. A user with no cards makes get(-1) throw.
        List<JSONObject> cards = Store.where("cards", "user_id", user.getString("user_id"));
        return cards.get(cards.size() - 1);
    }
}
