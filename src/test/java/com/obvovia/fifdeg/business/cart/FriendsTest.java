/*
 * Robolectric tests for the friend screens, run against rows written straight into server.Store.
 * Each test logs in, seeds users with other, friendships with befriend and requests with hello,
 * then walks the UI from MainActivity's 消息 tab or its "+" popup menu. Backend results are checked
 * through toasts awaited with Jobs.awaitToast and through Store queries on the "friends" and
 * "hellos" tables. Some tests change Store rows while a screen is open so that a later tap meets a
 * state the screen has not seen.
 */
package com.obvovia.fifdeg.business.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.cart.newfrends.NewFrendsActivity;
import com.obvovia.fifdeg.business.cart.newfrends.WillAddActivity;
import com.obvovia.fifdeg.business.cart.searchfriends.SearchFrendsActivity;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.business.mine.friends.MyFriendsActivity;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Friend requests and accepting one, finding a user and saying hello, my friends with deleting one. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    /** A received request is accepted with 同意 (the two become friends); one handled meanwhile gets the backend's message. */
    @Test
    public void friendRequestsAreListedAndOneIsAccepted() {
        // Four users are seeded: the returned late request (changed later), a request from asker
        // to me, and a request sent by me to 阿华. All have status 2.
        JSONObject me = Jobs.loggedIn("小美");
        JSONObject asker = other("阿强");
        JSONObject late = other("阿明");
        JSONObject handled = hello(late, me);
        hello(asker, me);
        hello(me, other("阿华"));
        MainActivity main = Jobs.start();
        open(main, R.id.tv_newFriends);
        NewFrendsActivity requests = Jobs.next(main);
        ListView list = requests.findViewById(R.id.shiplistview);
        Jobs.await(() -> list.getCount() == 3);
        // Row 0 is the sent request, shown as waiting; row 1 is asker's received request with its
        // 同意 button.
        View sent = row(list, 0);
        assertEquals("阿华", Jobs.text(sent, R.id.ship_name));
        assertEquals("等待对方接收", Jobs.text(sent, R.id.ship_state));
        View received = row(list, 1);
        assertEquals("阿强", Jobs.text(received, R.id.ship_name));
        assertEquals("你好", Jobs.text(received, R.id.ship_message));
        assertEquals("同意", Jobs.text(received, R.id.ship_state));
        received.findViewById(R.id.ship_state).performClick();
        Jobs.awaitToast("已同意");
        assertEquals("已同意", Jobs.text(row(list, 1), R.id.ship_state));
        // Accepting writes both directions: me has exactly one friends row, and asker's row points
        // back to me.
        assertEquals(1, Store.where("friends", "user_id", me.getString("user_id")).size());
        assertEquals(me.getString("user_id"), Store.where("friends", "user_id", asker.getString("user_id")).get(0).getString("friend_id"));

        // Status -1 is set on the row that Store.insert returned before row 2 is tapped; the
        // backend then answers "该请求已处理".
        handled.put("status", -1);
        row(list, 2).findViewById(R.id.ship_state).performClick();
        Jobs.awaitToast("该请求已处理");
        // Tapping the row itself, not its state button, opens asker's MemberActivity with their
        // user_id.
        list.performItemClick(row(list, 1), 1, list.getItemIdAtPosition(1));
        Intent member = shadowOf(requests).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), member.getComponent().getClassName());
        assertEquals(asker.getString("user_id"), member.getStringExtra("user_id"));
    }

    /** Search: an empty field asks for text, an unknown name is not found, a search id opens that user's page. */
    @Test
    public void searchFindsAUserByIdOrName() {
        Jobs.loggedIn("小美");
        JSONObject found = other("张三");
        SearchFrendsActivity search = searchScreen();
        // The empty-field toast is checked without awaiting, so it is raised at once on the screen
        // and not by the backend.
        search.findViewById(R.id.ivSearchBtn).performClick();
        assertEquals("请输入搜索信息！", ShadowToast.getTextOfLatestToast());
        search(search, "没有这个人");
        // A name with no match gets the backend's "没有找到该用户".
        Jobs.awaitToast("没有找到该用户");
        search(search, "张三");
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        Jobs.await(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent member = shadowOf(search).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), member.getComponent().getClassName());
        assertEquals(found.getString("user_id"), member.getStringExtra("user_id"));
        assertEquals("home", member.getStringExtra("params"));
    }

    /** From a found user's page, 加好友 opens the hello screen: an empty message is refused, a greeting makes a request. */
    @Test
    public void sayingHelloSendsAFriendRequest() {
        JSONObject me = Jobs.loggedIn("小美");
        JSONObject other = other("阿强");
        WillAddActivity hello = helloScreen(other);
        // With no greeting typed, "说点什么吧！" appears at once and no request is made.
        hello.findViewById(R.id.tvAddSubmit).performClick();
        assertEquals("说点什么吧！", ShadowToast.getTextOfLatestToast());
        Jobs.type(hello, R.id.etAddMsg, "交个朋友吧");
        hello.findViewById(R.id.tvAddSubmit).performClick();
        Jobs.awaitToast("打招呼成功");
        assertTrue(hello.isFinishing());
        JSONObject request = Store.find("hellos", "to_user_id", other.getString("user_id"));
        assertEquals(me.getString("user_id"), request.getString("user_id"));
        assertEquals("交个朋友吧", request.getString("content"));
        // A new request is stored with status 2, the same value the hello helper writes for
        // pending requests.
        assertEquals(2, request.getIntValue("status"));
    }

    /**
     * The two become friends only after the hello screen is open, so the refusal comes from the
     * backend: "你们已经是好友了" is shown and the screen stays open.
     */
    @Test
    public void sayingHelloToAFriendGetsTheBackendsMessage() {
        JSONObject me = Jobs.loggedIn("小美");
        JSONObject other = other("阿强");
        WillAddActivity hello = helloScreen(other);
        befriend(me, other);
        Jobs.type(hello, R.id.etAddMsg, "交个朋友吧");
        hello.findViewById(R.id.tvAddSubmit).performClick();
        Jobs.awaitToast("你们已经是好友了");
        assertFalse(hello.isFinishing());
    }

    /** My friends (from the + menu) open their page on a tap; a long press deletes one on both sides. */
    @Test
    public void myFriendsListsAndDeletesAFriend() {
        JSONObject me = Jobs.loggedIn("小美");
        JSONObject friend = other("阿强");
        JSONObject gone = other("阿明");
        befriend(me, friend);
        befriend(me, gone);
        MyFriendsActivity friends = myFriends();
        RecyclerView list = friends.findViewById(R.id.rvMyFriends);
        // Waits until at least two rows are laid out before getChildAt is used.
        Jobs.await(() -> list.getChildCount() >= 2);
        assertEquals("阿强", Jobs.text(list.getChildAt(0), R.id.tv_name));
        list.getChildAt(0).performClick();
        assertEquals(friend.getString("user_id"), shadowOf(friends).getNextStartedActivity().getStringExtra("user_id"));

        list.getChildAt(0).performLongClick();
        Cart.tapInDialog("确定");
        // After confirming 确定, the adapter holds one friend. Store then shows me with one row and
        // the deleted friend with none, so both directions were removed.
        Jobs.await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        assertEquals(1, Store.where("friends", "user_id", me.getString("user_id")).size());
        assertTrue(Store.where("friends", "user_id", friend.getString("user_id")).isEmpty());

        String myId = me.getString("user_id");
        // Every friendship row of mine is deleted behind the screen's back. Deleting the remaining
        // listed friend then gets "你们还不是好友", and the adapter keeps its one entry.
        Store.table("friends").removeIf(r -> myId.equals(r.getString("user_id")) || myId.equals(r.getString("friend_id")));
        list.getChildAt(0).performLongClick();
        Cart.tapInDialog("确定");
        Jobs.awaitToast("你们还不是好友");
        assertEquals(1, ((BaseQuickAdapter) list.getAdapter()).getData().size());
    }

    @Test
    public void noFriendsShowsTheEmptyView() {
        // With no friendship rows, the list's empty view is expected to become visible.
        Jobs.loggedIn("小美");
        MyFriendsActivity friends = myFriends();
        Jobs.await(() -> friends.findViewById(R.id.fifdegEmptyView).isShown());
    }

    /**
     * Reaches the hello screen by search id, then the user's page, then 加好友. It waits for the name
     * 阿强, so callers must pass a user with that nick.
     */
    private static WillAddActivity helloScreen(JSONObject other) {
        SearchFrendsActivity search = searchScreen();
        search(search, other.getString("search_id"));
        Jobs.await(() -> shadowOf(search).peekNextStartedActivity() != null);
        MemberActivity page = Jobs.next(search);
        Jobs.await(() -> "阿强".equals(((TextView) page.findViewById(R.id.tv_username)).getText().toString()));
        page.findViewById(R.id.tv_add_friends).performClick();
        return Jobs.next(page);
    }

    /**
     * Opens the 消息 tab, then the "+" popup, then its add-friends entry. The popup is looked up
     * through the application shadow.
     */
    private static SearchFrendsActivity searchScreen() {
        MainActivity main = Jobs.start();
        main.findViewById(R.id.rb_msg).performClick();
        Jobs.await(() -> main.findViewById(R.id.iv_add) != null);
        main.findViewById(R.id.iv_add).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.re_add_friends).performClick();
        return Jobs.next(main);
    }

    /**
     * Follows the same path as searchScreen, but taps the my-friends entry instead.
     */
    private static MyFriendsActivity myFriends() {
        MainActivity main = Jobs.start();
        main.findViewById(R.id.rb_msg).performClick();
        Jobs.await(() -> main.findViewById(R.id.iv_add) != null);
        main.findViewById(R.id.iv_add).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.re_my_friends).performClick();
        return Jobs.next(main);
    }

    /**
     * Types the text into the search field, then taps search.
     */
    private static void search(Activity search, String text) {
        Jobs.type(search, R.id.etSearchEdit, text);
        search.findViewById(R.id.ivSearchBtn).performClick();
    }

    /**
     * Switches to the 消息 tab and waits for the given entry view to exist before clicking it.
     */
    private static void open(MainActivity main, int entry) {
        main.findViewById(R.id.rb_msg).performClick();
        Jobs.await(() -> main.findViewById(entry) != null);
        main.findViewById(entry).performClick();
    }

    /**
     * Creates a user with a fresh mobile number from Jobs.mobile and password "secret1", then sets
     * nick_name and sex "1" on the returned object. Other test classes use it too.
     */
    static JSONObject other(String nick) {
        JSONObject other = Store.newUser(Jobs.mobile(), "secret1");
        other.put("nick_name", nick);
        other.put("sex", "1");
        return other;
    }

    /**
     * Inserts one friends row per direction, a→b and b→a, which the delete assertions above count
     * on.
     */
    static void befriend(JSONObject a, JSONObject b) {
        for (JSONObject[] pair : new JSONObject[][]{{a, b}, {b, a}}) {
            JSONObject row = new JSONObject();
            row.put("user_id", pair[0].getString("user_id"));
            row.put("friend_id", pair[1].getString("user_id"));
            Store.insert("friends", row);
        }
    }

    /**
     * Stores a pending request (status 2) with the content "你好" and returns the inserted row.
     */
    private static JSONObject hello(JSONObject from, JSONObject to) {
        JSONObject hello = new JSONObject();
        hello.put("user_id", from.getString("user_id"));
        hello.put("to_user_id", to.getString("user_id"));
        hello.put("content", "你好");
        hello.put("status", 2);
        return Store.insert("hellos", hello);
    }

    /**
     * Renders the row from the adapter with no convertView, so it reflects the adapter's data even
     * when no child is laid out.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }
}
