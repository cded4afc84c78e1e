package com.obvovia.fifdeg.business.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.home.story.StoryDetailActivity;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import server.Store;

/** The lists of @me, of comments on my posts (with a reply) and of likes on my posts, each opening the post. */
@RunWith(RobolectricTestRunner.class)
public class AboutMyPostsTest {

    @Test
    public void atMeListsThePostsThatMentionMe() {
        // Each loggedIn makes a new account with a new phone number, so users from earlier tests
        // do not get in the way.
        JSONObject me = Jobs.loggedIn("小美");
        JSONObject other = other("阿强");
        // My id is the second of the comma-joined ids, so the post has to be found for an id that
        // is not the first.
        JSONObject card = MessageTabTest.card(other.getString("user_id"), "周末一起爬山", "9999," + me.getString("user_id"));
        View row = firstRow(open(R.id.tv_at_me));
        assertEquals("阿强", Jobs.text(row, R.id.tv_ask_name));
        assertEquals("@了你的帖子", Jobs.text(row, R.id.tv_ask_content));
        assertEquals("周末一起爬山", Jobs.text(row, R.id.tv_reply_content));
        // The reply side names me, the user who was mentioned.
        assertEquals("小美", Jobs.text(row, R.id.tv_reply_name));
        row.findViewById(R.id.ll_comment_content).performClick();
        assertPost(row, card.getString("id"), other.getString("user_id"));
    }

    /** Tapping send before a comment is picked, or with a blank reply, sends nothing; a picked comment gets the reply; a deleted one is told so. */
    @Test
    public void commentsOnMyPostsTakeAReply() {
        JSONObject me = Jobs.loggedIn("小美");
        JSONObject other = other("阿强");
        JSONObject card = MessageTabTest.card(me.getString("user_id"), "今天的晚霞", "");
        JSONObject comment = MessageTabTest.row("comments", card, other.getString("user_id"), "好美的晚霞");
        CommActivity comm = open(R.id.tv_envalue);
        View row = firstRow(comm);
        assertEquals("阿强", Jobs.text(row, R.id.tv_ask_name));
        assertEquals("2026-01-03 09:30", Jobs.text(row, R.id.tv_ask_time));
        assertEquals("好美的晚霞", Jobs.text(row, R.id.tv_ask_content));
        assertEquals("今天的晚霞", Jobs.text(row, R.id.tv_reply_content));

        TextView reply = comm.findViewById(R.id.etReply);
        reply.setText("谢谢 😀");
        // No comment is picked yet, so the only comment on the post is still the seeded one.
        comm.findViewById(R.id.tvSendEnvalue).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, Store.where("comments", "card_id", card.getString("id")).size());

        // Tapping the row's content picks its comment as the one to reply to.
        row.findViewById(R.id.ll_comment_content).performClick();
        // A reply of only a space must send no request; assertTapSendsNothing waits for requests
        // to finish and compares the toast count.
        reply.setText(" ");
        Jobs.assertTapSendsNothing(comm.findViewById(R.id.tvSendEnvalue));
        reply.setText("谢谢 😀");
        comm.findViewById(R.id.tvSendEnvalue).performClick();
        Jobs.awaitToast("谢谢您的回复");
        List<JSONObject> comments = Store.where("comments", "discuss_id", comment.getString("id"));
        assertEquals(1, comments.size());
        // The reply is stored percent-encoded as UTF-8: the space becomes %20 and the emoji's four
        // bytes %F0%9F%98%80.
        assertEquals("谢谢%20%F0%9F%98%80", comments.get(0).getString("content"));
        assertEquals(me.getString("user_id"), comments.get(0).getString("user_id"));
        // The comment stays picked on screen but is gone from Store, so the next send gets the
        // not-found message.
        Store.table("comments").remove(comment);
        comm.findViewById(R.id.tvSendEnvalue).performClick();
        Jobs.awaitToast("该评论不存在");

        // The reply button also opens the post, with the commenter's card author.
        row.findViewById(R.id.tv_huifu).performClick();
        assertPost(row, card.getString("id"), other.getString("user_id"));
    }

    @Test
    public void likesOnMyPostsShowWhoLikedAndWhen() {
        JSONObject me = Jobs.loggedIn("小美");
        JSONObject other = other("阿强");
        JSONObject card = MessageTabTest.card(me.getString("user_id"), "今天的晚霞", "");
        // A like has no text, hence null content.
        MessageTabTest.row("likes", card, other.getString("user_id"), null);
        View row = firstRow(open(R.id.tv_good));
        assertEquals("阿强", Jobs.text(row, R.id.tv_ask_name));
        assertEquals("2026-01-03 09:30", Jobs.text(row, R.id.tv_ask_time));
        assertEquals("赞了你的帖子", Jobs.text(row, R.id.tv_ask_content));
        assertEquals("2026-01-02 08:00", Jobs.text(row, R.id.tv_reply_time));
        // Tapping the avatar opens MemberActivity for the user who liked, passing that user's id.
        row.findViewById(R.id.iv_ask).performClick();
        Intent member = shadowOf((Activity) row.getContext()).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), member.getComponent().getClassName());
        assertEquals(other.getString("user_id"), member.getStringExtra("user_id"));
        row.findViewById(R.id.ll_comment_content).performClick();
        // Here the post's author is me, not the user who liked it.
        assertPost(row, card.getString("id"), me.getString("user_id"));
    }

    /** With nothing about my posts each list shows its empty view; a token the backend no longer knows gets its message. */
    @Test
    public void emptyListsShowTheirEmptyViewAndABadTokenItsMessage() {
        Jobs.loggedIn("小美");
        // A new user has nothing about their posts, so each list must end on its empty view with
        // no rows. open() starts the program again for each entry.
        for (int entry : new int[]{R.id.tv_at_me, R.id.tv_envalue, R.id.tv_good}) {
            Activity list = open(entry);
            Jobs.await(() -> list.findViewById(R.id.fifdegEmptyView).isShown());
            assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycleView)).getAdapter().getItemCount());
        }
        // Store.newToken gives this user a token that differs from the one kept on the device, so
        // the list's request is refused.
        JSONObject me = Jobs.loggedIn("小美");
        MainActivity main = Jobs.start();
        Store.newToken(me);
        main.findViewById(R.id.rb_msg).performClick();
        // The entries exist only once the 消息 tab's view is built.
        Jobs.await(() -> main.findViewById(R.id.tv_good) != null);
        main.findViewById(R.id.tv_good).performClick();
        // next opens the list and waits for its first requests; the refusal then shows as a toast.
        Jobs.next(main);
        Jobs.awaitToast("请先登录");
    }

    /**
     * A second account that is only stored on the backend, never logged in on this device; only
     * its nick name is set.
     */
    private static JSONObject other(String nick) {
        JSONObject other = Store.newUser(Jobs.mobile(), "secret1");
        other.put("nick_name", nick);
        return other;
    }

    /** Starts the program, opens the 消息 tab and taps the entry; returns the list screen it opened. */
    private static <T extends Activity> T open(int entry) {
        MainActivity main = Jobs.start();
        main.findViewById(R.id.rb_msg).performClick();
        Jobs.await(() -> main.findViewById(entry) != null);
        main.findViewById(entry).performClick();
        return Jobs.next(main);
    }

    private static View firstRow(Activity list) {
        RecyclerView rows = list.findViewById(R.id.recycleView);
        // Waits for both adapter data and a laid-out child; getChildAt(0) is the top row on
        // screen.
        Jobs.await(() -> rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0);
        return rows.getChildAt(0);
    }

    private static void assertPost(View row, String cardId, String userId) {
        Intent post = shadowOf((Activity) row.getContext()).getNextStartedActivity();
        assertNotNull(post);
        assertEquals(StoryDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(cardId, post.getStringExtra("DataBean"));
        assertEquals(userId, post.getStringExtra("user_id"));
        // The second poll must be empty, so the tap started exactly one screen.
        assertNull(shadowOf((Activity) row.getContext()).getNextStartedActivity());
    }
}
