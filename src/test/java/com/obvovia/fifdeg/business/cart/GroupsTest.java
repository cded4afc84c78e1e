/*
 * Robolectric tests for SelectFriendsActivity in its several roles: picking friends to mention in
 * a post, starting a chat or a group from the "+" menu, and adding or removing group members.
 * Friends are created through the friend helper, which stores nicks encoded with
 * StringUtls.stringToUtf8. Outcomes are read from the activity's result, from the "groups" table
 * in Store, and from what other accounts see after Cart.startAs. The rows helper waits until the
 * list is both counted and laid out, because tick and letter read laid-out children.
 */
package com.obvovia.fifdeg.business.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.cart.rongyun.ConversationActivity;
import com.obvovia.fifdeg.business.cart.selectfriends.SelectFriendsActivity;
import com.obvovia.fifdeg.business.home.post.PostActivity;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.utils.StringUtls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imkit.activity.SubConversationListActivity;
import io.rong.imlib.RongIMClient;
import server.Store;

/** Picking friends to @ in a post; a chat or a group from the + menu; adding and removing members; the group's name in the IM. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

    /** Friends are filed under their names' initials (Chinese by pinyin); the ticked one goes back to the post. */
    @Test
    public void friendsPickedForAPostAreMentionedInIt() {
        JSONObject me = Jobs.loggedIn("小美");
        // The three nicks give one Chinese name per initial Z and L plus a Latin one, A, for the
        // index letters checked below.
        JSONObject zhang = friend(me, "张三");
        friend(me, "Amy");
        friend(me, "李四");
        Jobs.start();
        // PostActivity is opened directly with the extras circleId "1" and title "跑步".
        PostActivity post = Jobs.open(new Intent(RuntimeEnvironment.getApplication(), PostActivity.class)
                .putExtra("circleId", "1").putExtra("title", "跑步"));
        post.findViewById(R.id.iv_at).performClick();
        // This same intent is later passed to receiveResult, so the result is matched to the
        // request the post made.
        Intent pick = shadowOf(post).getNextStartedActivity();
        SelectFriendsActivity select = Jobs.open(pick);
        ListView list = rows(select, 3);
        // Rows follow the order the friends were added (Z, A, L), and each row shows its own
        // initial.
        assertEquals(Arrays.asList("Z", "A", "L"), Arrays.asList(letter(list, 0), letter(list, 1), letter(list, 2)));
        select.findViewById(R.id.tvSelectOver).performClick();
        // Finishing with nothing ticked only shows "请选择朋友！".
        assertEquals("请选择朋友！", ShadowToast.getTextOfLatestToast());

        tick(list, 0);
        select.findViewById(R.id.tvSelectOver).performClick();
        // One ticked friend gives result code 500 and friendIds set to that id followed by a
        // comma, for example "12,".
        assertEquals(500, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals(zhang.getString("user_id") + ",", result.getStringExtra("friendIds"));
        shadowOf(post).receiveResult(pick, 500, result);
        // Feeding the result back puts "@" plus the friend's nick into the post's text field.
        assertEquals("@张三", ((TextView) post.findViewById(R.id.emojiEditText)).getText().toString());
    }

    /**
     * 创建群组 makes a group of me and the ticked friends, opens its chat, and the group's name shows in 我的群组. Once the
     * accounts switch, a member gets what I wrote (alert, 消息 list under the group's name, the chat signed with my
     * name); a user outside the group sees none of it.
     */
    @Test
    public void createdGroupsChatIsListedByNameForItsMembersOnly() {
        JSONObject me = Jobs.loggedIn("小美");
        JSONObject member = friend(me, "阿强");
        friend(me, "阿明");
        MainActivity main = Jobs.start();
        // The group is created only after the IM client has a current user.
        Jobs.await(() -> RongIMClient.getInstance().getCurrentUserId() != null);
        SelectFriendsActivity select = plusMenu(main, R.id.re_create_group);
        ListView list = rows(select, 2);
        tick(list, 0);
        tick(list, 1);
        select.findViewById(R.id.tvSelectOver).performClick();
        Jobs.await(() -> shadowOf(select).peekNextStartedActivity() != null);
        JSONObject group = Store.where("groups", "owner_id", me.getString("user_id")).get(0);
        // Three ids: me plus the two ticked friends. The name joins the nicks with "、", starting
        // with mine.
        assertEquals(3, group.getJSONArray("user_ids").size());
        assertEquals("小美、阿强、阿明", group.getString("group_name"));
        ConversationActivity chat = Jobs.next(select);
        // The chat's data URI ends in "group" and carries the group's id as targetId.
        assertEquals("group", chat.getIntent().getData().getLastPathSegment());
        assertEquals(group.getString("id"), chat.getIntent().getData().getQueryParameter("targetId"));
        Cart.send(chat, "大家好");

        // The "+" icon is clicked again without re-tapping the 消息 tab, because plusMenu already
        // switched to it.
        main.findViewById(R.id.iv_add).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.re_mygroups).performClick();
        SubConversationListActivity groups = Jobs.next(main);
        ListView conversations = Cart.find(groups.getWindow().getDecorView(), ListView.class);
        // Each list item reads as the group name, a newline, then the last message.
        assertEquals("小美、阿强、阿明\n大家好", conversations.getItemAtPosition(0));

        MainActivity theirs = Cart.startAs(member);
        NotificationManager manager = (NotificationManager) theirs.getSystemService(Context.NOTIFICATION_SERVICE);
        // The member's first notification carries the message text.
        assertEquals("大家好", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentText());
        ListView listed = Cart.conversations(theirs);
        assertEquals("小美、阿强、阿明\n大家好", listed.getItemAtPosition(0));
        listed.performItemClick(listed.getChildAt(0), 0, 0);
        ListView messages = Cart.find(Jobs.next(theirs).getWindow().getDecorView(), ListView.class);
        // In the member's chat the message is signed with my nick.
        assertEquals("小美：大家好", ((TextView) messages.getAdapter().getView(0, null, messages)).getText().toString());

        // A user outside the group has no conversations at all.
        assertEquals(0, Cart.conversations(Cart.startAs(FriendsTest.other("阿花"))).getCount());
    }

    /** 发消息 with one friend ticked starts a chat with that friend, whose group holds me too. */
    @Test
    public void sendMessageStartsAChatWithTheTickedFriend() {
        JSONObject me = Jobs.loggedIn("小美");
        JSONObject friend = friend(me, "阿强");
        MainActivity main = Jobs.start();
        SelectFriendsActivity select = plusMenu(main, R.id.re_send_message);
        tick(rows(select, 1), 0);
        select.findViewById(R.id.tvSelectOver).performClick();
        Jobs.await(() -> shadowOf(select).peekNextStartedActivity() != null);
        ConversationActivity chat = Jobs.next(select);
        JSONObject group = Store.find("groups", "id", chat.getIntent().getData().getQueryParameter("targetId"));
        // A chat with one friend is stored as a group holding exactly me, then the friend.
        assertEquals(Arrays.asList(me.getString("user_id"), friend.getString("user_id")), group.getJSONArray("user_ids"));
        assertTrue(select.isFinishing());
    }

    /** Adding lists only friends outside the group, removing only those in it; one no longer in the group is told so. */
    @Test
    public void membersAreAddedAndRemoved() {
        JSONObject me = Jobs.loggedIn("小美");
        JSONObject in = friend(me, "阿强");
        JSONObject out = friend(me, "阿明");
        JSONObject group = new JSONObject();
        group.put("group_name", "跑团");
        group.put("owner_id", me.getString("user_id"));
        // A mutable list is stored, and the test later replaces it on the same object.
        group.put("user_ids", new ArrayList<>(Arrays.asList(me.getString("user_id"), in.getString("user_id"))));
        Store.insert("groups", group);
        Jobs.start();

        SelectFriendsActivity add = members("addGroupMember", group);
        // Only 阿明 is offered, because 阿强 is already a member.
        ListView list = rows(add, 1);
        assertEquals("阿明", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.dis_friendname)).getText().toString());
        tick(list, 0);
        add.findViewById(R.id.tvSelectOver).performClick();
        Jobs.awaitToast("添加成功");
        // A successful add returns result code 102, closes the screen, and stores three members.
        assertEquals(102, shadowOf(add).getResultCode());
        assertTrue(add.isFinishing());
        assertEquals(3, Store.find("groups", "id", group.getString("id")).getJSONArray("user_ids").size());

        SelectFriendsActivity remove = members("delGroupMember", group);
        // Two rows: the friends now in the group. Row 0 is 阿强, whose id is then gone from the
        // group.
        list = rows(remove, 2);
        tick(list, 0);
        remove.findViewById(R.id.tvSelectOver).performClick();
        Jobs.awaitToast("删除成功");
        assertFalse(Store.find("groups", "id", group.getString("id")).getJSONArray("user_ids").contains(in.getString("user_id")));

        SelectFriendsActivity again = members("delGroupMember", group);
        list = rows(again, 1);
        // After the screen has read its members, the group is changed to hold only 阿强. The removal
        // then meets a group without me, gets "你不在该群组中", and the screen stays open.
        group.put("user_ids", new ArrayList<>(Arrays.asList(in.getString("user_id"))));
        tick(list, 0);
        again.findViewById(R.id.tvSelectOver).performClick();
        Jobs.awaitToast("你不在该群组中");
        assertFalse(again.isFinishing());
    }

    /** The screen a group-detail screen would open (none exists): started as the manifest allows, with the group's members. */
    private static SelectFriendsActivity members(String from, JSONObject group) {
        // Member ids are copied from the group at call time, so later edits to the group do not
        // reach the open screen.
        List<String> ids = group.getJSONArray("user_ids").toJavaList(String.class);
        return Jobs.open(new Intent(RuntimeEnvironment.getApplication(), SelectFriendsActivity.class).putExtra("from", from)
                .putExtra("groupId", group.getString("id")).putStringArrayListExtra("memberIDs", new ArrayList<>(ids)));
    }

    /**
     * Opens the 消息 tab and the "+" popup, taps the given entry, and returns the next activity
     * started from main.
     */
    private static SelectFriendsActivity plusMenu(MainActivity main, int entry) {
        main.findViewById(R.id.rb_msg).performClick();
        Jobs.await(() -> main.findViewById(R.id.iv_add) != null);
        main.findViewById(R.id.iv_add).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        return Jobs.next(main);
    }

    /** A friend of me whose nick name is stored as the app stores it (StringUtls.stringToUtf8). */
    private static JSONObject friend(JSONObject me, String nick) {
        // The nick is stored encoded, so the list must decode it to show the plain name.
        JSONObject friend = FriendsTest.other(StringUtls.stringToUtf8(nick));
        FriendsTest.befriend(me, friend);
        return friend;
    }

    private static ListView rows(Activity select, int count) {
        ListView list = select.findViewById(R.id.disFriendlistview);
        // Waits for both the adapter count and the laid-out child count, so getChildAt(position)
        // is safe in tick and letter.
        Jobs.await(() -> list.getCount() == count && list.getChildCount() == count);
        return list;
    }

    private static String letter(ListView list, int position) {
        // Reads the index letter shown in the laid-out row at that position.
        return ((TextView) list.getChildAt(position).findViewById(R.id.dis_catalog)).getText().toString();
    }

    private static void tick(ListView list, int position) {
        // Clicks the row's dis_select view rather than the row itself.
        View box = list.getChildAt(position).findViewById(R.id.dis_select);
        box.performClick();
    }
}
