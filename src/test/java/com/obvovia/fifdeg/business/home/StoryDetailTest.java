/*
 * Robolectric tests of a card's own page, StoryDetailActivity, which open() reaches by tapping the
 * card's row in the recommended feed with PostRowTest's helpers. Comments are seeded straight into
 * Store with comment(), which also raises the card's discuss count so the page's totals agree with
 * the stored rows. The page loads comments ten at a time and asks for the next page when scrolled
 * to its bottom, which toBottom() imitates. menu() drives the card's more sheet, and the heat,
 * collection and report checks read the backend tables or the live card and user objects.
 */
package com.obvovia.fifdeg.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.home.post.PostActivity;
import com.obvovia.fifdeg.business.home.story.StoryDetailActivity;
import com.obvovia.fifdeg.business.home.story.fabulous.FabulousActivity;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.widget.HugDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import server.Store;

/** A card's own page: read it, comment, reply, more replies, like, collect, report, reward, share; its likers. */
@RunWith(RobolectricTestRunner.class)
public class StoryDetailTest {

    @Test
    public void readCommentReplyAndPageThroughComments() {
        JSONObject me = Jobs.loggedIn("talker");
        JSONObject author = Home.user("storyteller");
        JSONObject other = Home.user("chatty");
        JSONObject card = Home.card(author, "once upon a time", 2, "2,7");
        // Eleven comments fill one page of ten plus a second page of one.
        for (int i = 1; i <= 11; i++) {
            comment(other, card, "评论：line " + i);
        }
        StoryDetailActivity detail = open(card);
        View page = detail.getWindow().getDecorView();
        Jobs.await(() -> "once upon a time".equals(Jobs.text(page, R.id.tv_say_title)));
        assertEquals("storyteller", Jobs.text(page, R.id.tv_name));
        // The count is 1 because open() taps the row once, which records a single view.
        assertEquals("1", Jobs.text(page, R.id.tv_look_count));
        assertEquals("11", Jobs.text(page, R.id.tv_evaluate));
        // No likes were seeded, so the likers strip stays hidden.
        assertFalse(detail.findViewById(R.id.ll_fabulous).isShown());
        RecyclerView replies = detail.findViewById(R.id.recycle_view_reply);
        Jobs.await(() -> replies.getAdapter().getItemCount() == 10);
        assertEquals("评论：line 1", Jobs.text(replies.getChildAt(0), R.id.tv_reply_content));
        assertEquals("chatty", Jobs.text(replies.getChildAt(0), R.id.tv_username));

        // the second page at the bottom
        toBottom(detail);
        Jobs.await(() -> replies.getAdapter().getItemCount() == 11);

        // an empty comment is not sent
        EditText box = detail.findViewById(R.id.et_reply);
        Jobs.assertTapSendsNothing(detail.findViewById(R.id.tv_send_envalue));

        // a comment of mine; it is the 12th, so it comes with the second page
        box.setText("nice story");
        detail.findViewById(R.id.tv_send_envalue).performClick();
        Jobs.awaitToast("谢谢您的评价");
        List<JSONObject> comments = Store.where("comments", "card_id", card.getString("id"));
        // The stored comment is the twelfth (index 11) and gets the "评论：" prefix. After sending,
        // the list reloads to its first ten rows and the box is cleared.
        assertEquals("评论：nice story", StringUtls.utf8ToString(comments.get(11).getString("content")));
        Jobs.await(() -> replies.getAdapter().getItemCount() == 10 && "".equals(box.getText().toString()));

        // a draft stays while the next page comes in at the bottom
        box.setText("draft");
        toBottom(detail);
        // The second page now holds the two comments after the first ten, and the draft typed in
        // the box is kept.
        Jobs.await(() -> replies.getAdapter().getItemCount() == 12);
        assertEquals("评论：nice story", Jobs.text(replies.getChildAt(11), R.id.tv_reply_content));
        assertEquals("draft", box.getText().toString());

        // reply to the first comment
        replies.getChildAt(0).performClick();
        assertEquals("回复chatty", box.getHint().toString());
        box.setText("thanks");
        detail.findViewById(R.id.tv_send_envalue).performClick();
        Jobs.awaitToast("谢谢您的回复");
        comments = Store.where("comments", "card_id", card.getString("id"));
        JSONObject reply = comments.get(comments.size() - 1);
        assertEquals("回复：thanks", StringUtls.utf8ToString(reply.getString("content")));
        // A reply carries the parent comment's id in discuss_id, which is empty for a top-level
        // comment.
        assertEquals(comments.get(0).getString("id"), reply.getString("discuss_id"));
        assertEquals(me.getString("user_id"), reply.getString("user_id"));
        // 13 = 11 seeded comments + my comment + my reply.
        assertEquals(13, card.getIntValue("discuss"));

        // long press: report the comment's writer
        replies.getChildAt(0).performLongClick();
        Jobs.withText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "举报").performClick();
        Jobs.awaitToast("已举报");
        // The report goes to the "reports" table and names the comment's writer, not the card's
        // author.
        assertEquals(other.getString("user_id"), Store.where("reports", "user_id", me.getString("user_id")).get(0).getString("report_user_id"));

        // the writer's page from the avatar
        replies.getChildAt(0).findViewById(R.id.iv_icon).performClick();
        Intent member = shadowOf(detail).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), member.getComponent().getClassName());
        assertEquals(other.getString("user_id"), member.getStringExtra("user_id"));
    }

    @Test
    public void likeCollectReportRewardAndShareTheCard() {
        JSONObject me = Jobs.loggedIn("fan");
        me.put("heat", 100);
        JSONObject author = Home.user("painter");
        JSONObject liker = Home.user("early liker");
        // The circle is 3, which the share below passes on as circleId "3".
        JSONObject card = Home.card(author, "a painting", 3, "");
        JSONObject like = new JSONObject();
        like.put("user_id", liker.getString("user_id"));
        like.put("card_id", card.getString("id"));
        Store.insert("likes", like);
        // The like is inserted directly and fabulous is set by hand, so the page opens with one
        // liker and a count of 1.
        card.put("fabulous", 1);
        StoryDetailActivity detail = open(card);
        View page = detail.getWindow().getDecorView();
        RecyclerView likers = detail.findViewById(R.id.recycle_view_fabulous);
        Jobs.await(() -> likers.getAdapter().getItemCount() == 1);
        assertTrue(detail.findViewById(R.id.ll_fabulous).isShown());

        detail.findViewById(R.id.tv_fabulous).performClick();
        Jobs.awaitToast("点赞成功");
        // After my like the page shows two likers and a count of "2".
        Jobs.await(() -> likers.getAdapter().getItemCount() == 2 && "2".equals(Jobs.text(page, R.id.tv_fabulous)));
        assertTrue(detail.findViewById(R.id.tv_fabulous).isSelected());

        // all likers, newest first
        detail.findViewById(R.id.iv_more).performClick();
        FabulousActivity all = Jobs.next(detail);
        assertEquals("点赞", Jobs.text(all.getWindow().getDecorView(), R.id.title_name));
        RecyclerView grid = all.findViewById(R.id.recycle_view);
        Jobs.await(() -> grid.getAdapter().getItemCount() == 2);
        // The likers screen lists the newest first: position 0 is me and position 1 is the earlier
        // liker.
        assertEquals("fan", Jobs.text(grid.getLayoutManager().findViewByPosition(0), R.id.tv_name));
        grid.getLayoutManager().findViewByPosition(1).performClick();
        assertEquals(liker.getString("user_id"), shadowOf(all).getNextStartedActivity().getStringExtra("user_id"));

        menu(detail, "收藏");
        Jobs.awaitToast("收藏成功");
        assertEquals(card.getString("id"), Store.where("collections", "user_id", me.getString("user_id")).get(0).getString("card_id"));
        menu(detail, "举报");
        Jobs.awaitToast("举报成功");

        // reward 10 heat; the card shows it after the dialog closes
        detail.findViewById(R.id.tv_reward).performClick();
        HugDialog hug = (HugDialog) ShadowDialog.getLatestDialog();
        // This button gives 10, so the balance drops from 100 to 90.
        hug.findViewById(R.id.dialog_top_tip).performClick();
        Jobs.awaitToast("打赏成功");
        Jobs.await(() -> "10".equals(Jobs.text(page, R.id.tv_reward)));
        assertEquals(90, me.getIntValue("heat"));

        // share into the card's circle
        detail.findViewById(R.id.tv_share).performClick();
        Jobs.withText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "圈子").performClick();
        Jobs.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("3", share.getStringExtra("circleId"));

        // the author deleted it meanwhile: the server says so
        Store.table("cards").remove(card);
        detail.findViewById(R.id.tv_fabulous).performClick();
        Jobs.awaitToast("帖子不存在或已删除");
    }

    /** The card's page, opened from its row in the recommended feed. */
    static StoryDetailActivity open(JSONObject card) {
        // Each call starts a fresh MainActivity and taps the row once, which records one view.
        MainActivity main = Home.start();
        RecyclerView list = PostRowTest.recommended(main);
        PostRowTest.row(list, card).performClick();
        return Jobs.next(main);
    }

    static void comment(JSONObject user, JSONObject card, String content) {
        // The true argument makes fastjson keep insertion order for the keys.
        JSONObject row = new JSONObject(true);
        row.put("card_id", card.getString("id"));
        row.put("user_id", user.getString("user_id"));
        row.put("content", StringUtls.stringToUtf8(content));
        // An empty discuss_id makes this a top-level comment; a reply stores its parent's id here.
        row.put("discuss_id", "");
        row.put("to_user", card.getString("user_id"));
        Store.insert("comments", row);
        // The card's discuss count is raised to match, because the page shows it as the comment
        // total.
        card.put("discuss", card.getIntValue("discuss") + 1);
    }

    /** Scrolls the page up, then down to its bottom, as a finger would. */
    static void toBottom(StoryDetailActivity detail) {
        NestedScrollView scroll = detail.findViewById(R.id.nestScrollView);
        // Scrolling to the top and idling first means the next scroll is always a real change that
        // the page reacts to.
        scroll.scrollTo(0, 0);
        ShadowLooper.idleMainLooper();
        // The bottom offset is content height minus viewport height: content 2000 tall in a
        // viewport 800 tall scrolls to y = 1200.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        ShadowLooper.idleMainLooper();
    }

    /** Taps the card's more button and the item of its menu. */
    static void menu(StoryDetailActivity detail, String item) {
        detail.findViewById(R.id.iv_collect_jubao).performClick();
        // Unlike the feed's helper, this does not check that the sheet closes.
        Jobs.withText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), item).performClick();
    }
}
