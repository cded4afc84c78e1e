/*
 * Robolectric tests that drive the chat screens from the UI down to the IM client and the
 * notification manager. The first test stores a message from another user with Cart.sendAsOther
 * before the app starts, then opens that conversation from the list and sends replies. The ring
 * test counts notifications on one ShadowNotificationManager across two app starts. The push test
 * broadcasts a PushNotificationMessage to SealNotificationReceiver and fires the resulting
 * notification's content intent. Every test calls Jobs.loggedIn before starting MainActivity, and
 * the helpers tapRingSwitch, push and line are shared between the tests.
 */
package com.obvovia.fifdeg.business.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.cart.rongyun.ConversationActivity;
import com.obvovia.fifdeg.business.cart.rongyun.SealNotificationReceiver;
import com.obvovia.fifdeg.business.home.story.StoryDetailActivity;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import io.rong.imlib.RongIMClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/** The conversation screen with messages received and sent through the IM stand-in; the ring switch; a push opening a post. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

    /**
     * A message received while away opens from the conversation list, titled and signed with the sender's name; a reply
     * is listed; with the IM gone a send warns.
     */
    @Test
    public void aConversationShowsMessagesReceivedAndSent() {
        JSONObject me = Jobs.loggedIn("小美");
        String otherId = FriendsTest.other("阿强").getString("user_id");
        Cart.sendAsOther(otherId, me, "在吗");
        MainActivity main = Jobs.start();
        // The conversation list is read only once the IM client's current user id equals the
        // logged-in user's id, so the message stored earlier can be listed.
        Jobs.await(() -> me.getString("user_id").equals(RongIMClient.getInstance().getCurrentUserId()));
        ListView conversations = Cart.conversations(main);
        assertEquals(1, conversations.getChildCount());
        // Position 0 and id 0 address the single row asserted just above.
        conversations.performItemClick(conversations.getChildAt(0), 0, 0);
        ConversationActivity chat = Jobs.next(main);
        assertEquals("阿强", ((Toolbar) chat.findViewById(R.id.tl_conversation)).getTitle());
        ListView messages = Cart.send(chat, "在的");
        // Two entries, in order: the received "在吗" and the sent "在的". Received lines carry the
        // sender's nick and "：", sent lines are bare.
        assertEquals(2, messages.getCount());
        assertEquals("阿强：在吗", line(messages, 0));
        assertEquals("在的", line(messages, 1));

        // Logging out drops the IM session, so the next send has no connection.
        RongIMClient.getInstance().logout();
        Cart.send(chat, "还在吗");
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(warning.isShowing());
        assertEquals("未连接，消息发送失败", shadowOf(warning).getMessage().toString());
        // The count is still 2, so the failed "还在吗" was never added to the list.
        assertEquals(2, messages.getCount());
    }

    /** With 新消息提示音 switched off in the settings a message received raises no notification; switched on, one. */
    @Test
    public void theRingSwitchMutesTheNewMessageAlert() {
        JSONObject me = Jobs.loggedIn("小美");
        String otherId = FriendsTest.other("阿强").getString("user_id");
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        // The first tap comes before any message arrives, so the switch is already toggled when
        // "在吗" is delivered on the Cart.startAs restart.
        tapRingSwitch(Jobs.start());
        Cart.sendAsOther(otherId, me, "在吗");
        MainActivity main = Cart.startAs(me);
        // Zero means the delivered message raised no alert while the switch was in this state.
        assertEquals(0, notifications.size());

        // A second tap restores the switch. The same shadow keeps counting, so a size of 1 below
        // means only "还在吗" alerted.
        tapRingSwitch(main);
        Cart.sendAsOther(otherId, me, "还在吗");
        Cart.startAs(me);
        assertEquals(1, notifications.size());
        Notification alert = notifications.getAllNotifications().get(0);
        assertEquals("阿强", shadowOf(alert).getContentTitle());
        assertEquals("还在吗", shadowOf(alert).getContentText());
    }

    /** 我的 → 设置 → 新消息提示音, tapped once. */
    private static void tapRingSwitch(MainActivity main) {
        main.findViewById(R.id.rb_mine).performClick();
        // The settings icon is looked up only after the 我的 tab has created it.
        Jobs.await(() -> main.findViewById(R.id.iv_set) != null);
        main.findViewById(R.id.iv_set).performClick();
        MemberActivity settings = Jobs.next(main);
        Jobs.await(() -> settings.findViewById(R.id.cib_msg_ling) != null);
        // Each call flips the switch once, so two calls return it to where it began.
        settings.findViewById(R.id.cib_msg_ling).performClick();
    }

    /** A tapped push of a card opens that post; one of a message opens nothing; one without an extra opens the app. */
    @Test
    public void aPushOfACardOpensThePost() {
        Jobs.loggedIn("小美");
        Jobs.start();
        Application app = RuntimeEnvironment.getApplication();
        Notification notification = push("{\"type\":\"card\",\"id\":\"42\"}");
        // The text shown is the first constructor argument of the PushNotificationMessage built in
        // push.
        assertEquals("有人@了你", shadowOf(notification).getContentText());
        Intent post = shadowOf(app).getNextStartedActivity();
        assertEquals(StoryDetailActivity.class.getName(), post.getComponent().getClassName());
        // The card's id from the extra JSON, "42", reaches StoryDetailActivity as the "DataBean"
        // extra.
        assertEquals("42", post.getStringExtra("DataBean"));

        push("{\"type\":\"message\",\"id\":\"7\"}");
        // A "message" type starts nothing, so the queue of started activities is empty and null is
        // returned.
        assertNull(shadowOf(app).getNextStartedActivity());
        push(null);
        Intent launch = shadowOf(app).getNextStartedActivity();
        // With a null extra, the started intent's component equals the package's launch intent
        // component.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), launch.getComponent());
    }

    /** The push arrives (the receiver shows it) and the user taps it. */
    private static Notification push(String extra) {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Earlier notifications are cleared so that get(0) below is the one this push produced.
        manager.cancelAll();
        PushNotificationMessage message = new PushNotificationMessage("有人@了你", extra);
        // setClass sends the broadcast straight to SealNotificationReceiver, with the message
        // under the "message" key.
        app.sendBroadcast(new Intent(PushMessageReceiver.MESSAGE_ARRIVED).setClass(app, SealNotificationReceiver.class).putExtra("message", message));
        // Running the main looper delivers the broadcast before the notification list is read.
        ShadowLooper.idleMainLooper();
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        try {
            // send() fires the PendingIntent as a tap would. Its checked exception is rethrown
            // unchecked so callers need no throws clause.
            notification.contentIntent.send();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Running the looper again records the activity start caused by the tap before the caller
        // checks it.
        ShadowLooper.idleMainLooper();
        return notification;
    }

    /**
     * Builds a fresh row view (null convertView) for the position and reads its text, so every row
     * view must be a TextView.
     */
    private static String line(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }
}
