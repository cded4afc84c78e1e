/*
 * Robolectric tests for MainActivity's 消息 tab, logged out and logged in. For the logged-in case,
 * rows are seeded in Store (a card, a mention, a comment, a like and a friend request) plus one IM
 * message, and the test checks the four unread counters and the conversation list. Other tests
 * open customer service and check that each "+" menu entry starts its screen with the right "from"
 * extra. The card and row helpers are package-private so other tests can seed the "cards",
 * "comments" and "likes" tables.
 */
package com.obvovia.fifdeg.business.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.cart.rongyun.ConversationActivity;
import com.obvovia.fifdeg.business.cart.searchfriends.SearchFrendsActivity;
import com.obvovia.fifdeg.business.cart.selectfriends.SelectFriendsActivity;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.business.mine.friends.MyFriendsActivity;
import com.obvovia.fifdeg.business.userinfo.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.activity.SubConversationListActivity;
import io.rong.imlib.RongIMClient;
import server.Store;

/** The 消息 tab: its cover while logged out, the unread dots, the IM conversations, customer service and the "+" menu. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    /**
     * While logged out, the tab shows its cover, and the login button starts LoginActivity.
     */
    @Test
    public void loggedOutTheTabAsksToLogIn() {
        MainActivity main = Jobs.start();
        main.findViewById(R.id.rb_msg).performClick();
        Jobs.await(() -> main.findViewById(R.id.ll_not_login_cover).isShown());
        main.findViewById(R.id.btn_Login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A request, a comment, an @ and a like wait unread; a chat message came while away. Opening an entry clears its dot. */
    @Test
    public void loggedInTheTabShowsUnreadDotsAndConversations() {
        JSONObject me = Jobs.loggedIn("小美");
        JSONObject other = Store.newUser(Jobs.mobile(), "secret1");
        other.put("nick_name", "阿强");
        String otherId = other.getString("user_id");
        // My card, and another user's card whose ids field holds my id; the comment and the like
        // below both attach to my card.
        JSONObject card = card(me.getString("user_id"), "我的帖子", "");
        card(otherId, "约跑步", me.getString("user_id"));
        row("comments", card, otherId, "不错");
        row("likes", card, otherId, null);
        JSONObject hello = new JSONObject();
        hello.put("user_id", otherId);
        hello.put("to_user_id", me.getString("user_id"));
        hello.put("content", "你好");
        hello.put("status", 2);
        Store.insert("hellos", hello);
        Cart.sendAsOther(otherId, me, "在吗");

        MainActivity main = Jobs.start();
        Jobs.await(() -> me.getString("user_id").equals(RongIMClient.getInstance().getCurrentUserId()));
        main.findViewById(R.id.rb_msg).performClick();
        // The assertions start only once the last counter, iv_dot2, is shown.
        Jobs.await(() -> main.findViewById(R.id.iv_dot2) != null && main.findViewById(R.id.iv_dot2).isShown());
        View dot = main.findViewById(R.id.iv_dot2);
        assertFalse(main.findViewById(R.id.ll_not_login_cover).isShown());
        // Each of the four counters reads "1", one for each kind of seeded item.
        for (int id : new int[]{R.id.iv_dot, R.id.iv_dot1, R.id.iv_dot2, R.id.iv_dot3}) {
            assertEquals("1", ((TextView) main.findViewById(id)).getText().toString());
        }
        // The conversation list is the first child of the flConversation container.
        ListView conversations = (ListView) ((android.view.ViewGroup) main.findViewById(R.id.flConversation)).getChildAt(0);
        assertEquals(1, conversations.getCount());
        // The row shows the sender's nick, a newline, then the last message.
        assertEquals("阿强\n在吗", conversations.getItemAtPosition(0));

        main.findViewById(R.id.tv_at_me).performClick();
        // Opening the @ entry hides iv_dot2 and starts CallMeActivity.
        assertFalse(dot.isShown());
        assertEquals(CallMeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Customer service opens a conversation titled 在线客服, where a message sent is listed. */
    @Test
    public void customerServiceOpensAChat() {
        Jobs.loggedIn("小美");
        MainActivity main = Jobs.start();
        // Customer service is opened only after the IM client has a current user.
        Jobs.await(() -> RongIMClient.getInstance().getCurrentUserId() != null);
        main.findViewById(R.id.rb_msg).performClick();
        Jobs.await(() -> main.findViewById(R.id.tvService).isShown());
        main.findViewById(R.id.tvService).performClick();
        ConversationActivity chat = Jobs.next(main);
        // The chat's data URI ends in "customer_service", and its toolbar is titled 在线客服.
        assertEquals("customer_service", chat.getIntent().getData().getLastPathSegment());
        assertEquals("在线客服", ((android.support.v7.widget.Toolbar) chat.findViewById(R.id.tl_conversation)).getTitle());
        ListView list = Cart.send(chat, "你好，客服");
        assertEquals("你好，客服", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
    }

    /** Each entry of the "+" menu opens its screen and closes the menu. */
    @Test
    public void plusMenuOpensEachEntry() {
        Jobs.loggedIn("小美");
        MainActivity main = Jobs.start();
        main.findViewById(R.id.rb_msg).performClick();
        Jobs.await(() -> main.findViewById(R.id.iv_add).isShown());
        assertMenu(main, R.id.re_my_friends, MyFriendsActivity.class, null);
        assertMenu(main, R.id.re_add_friends, SearchFrendsActivity.class, null);
        // Both selection entries open SelectFriendsActivity, told apart only by the "from" extra.
        assertMenu(main, R.id.re_send_message, SelectFriendsActivity.class, "tochat");
        assertMenu(main, R.id.re_create_group, SelectFriendsActivity.class, "createGroup");
        Intent groups = assertMenu(main, R.id.re_mygroups, SubConversationListActivity.class, null);
        // My groups opens the IM list with the query parameter group=true.
        assertEquals("true", groups.getData().getQueryParameter("group"));
    }

    /**
     * Opens the popup afresh on each call, because every tap closes it. Checks the started class
     * and its "from" extra (null when absent) and returns the intent.
     */
    private static Intent assertMenu(Activity main, int entry, Class<?> screen, String from) {
        main.findViewById(R.id.iv_add).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(entry).performClick();
        assertFalse(menu.isShowing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(from, next.getStringExtra("from"));
        return next;
    }

    /**
     * Inserts a card. Its ids field names the users it mentions, and an empty string mentions no
     * one.
     */
    static JSONObject card(String userId, String content, String ids) {
        JSONObject card = new JSONObject();
        card.put("user_id", userId);
        card.put("content", content);
        card.put("ids", ids);
        card.put("create_time", "2026-01-02 08:00");
        return Store.insert("cards", card);
    }

    /**
     * Inserts a row tied to the card by card_id. Likes pass null content.
     */
    static JSONObject row(String table, JSONObject card, String userId, String content) {
        JSONObject row = new JSONObject();
        row.put("card_id", card.getString("id"));
        row.put("user_id", userId);
        row.put("content", content);
        row.put("create_time", "2026-01-03 09:30");
        return Store.insert(table, row);
    }
}
