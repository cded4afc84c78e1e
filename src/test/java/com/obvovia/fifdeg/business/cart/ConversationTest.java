package com.obvovia.fifdeg.business.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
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
import com.obvovia.fifdeg.utils.SectionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/** The conversation screen with messages received and sent through the IM stand-in; the ring switch; a push opening a post. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

    /** A message received while away opens from the conversation list; a reply is listed; with the IM gone a send warns. */
    @Test
    public void aConversationShowsMessagesReceivedAndSent() {
        JSONObject me = Jobs.loggedIn("小美");
        String otherId = FriendsTest.other("阿强").getString("user_id");
        Cart.sendAsOther(otherId, me, "在吗");
        MainActivity main = Jobs.start();
        Jobs.await(() -> me.getString("user_id").equals(RongIMClient.getInstance().getCurrentUserId()));
        main.findViewById(R.id.rb_msg).performClick();
        Jobs.await(() -> main.findViewById(R.id.flConversation) != null && Cart.find(main.findViewById(R.id.flConversation), ListView.class) != null);
        ListView conversations = Cart.find(main.findViewById(R.id.flConversation), ListView.class);
        Jobs.await(() -> conversations.getChildCount() == 1);
        conversations.performItemClick(conversations.getChildAt(0), 0, 0);
        ConversationActivity chat = Jobs.next(main);
        ListView messages = Cart.send(chat, "在的");
        assertEquals(2, messages.getCount());
        assertEquals(otherId + "：在吗", line(messages, 0));
        assertEquals("在的", line(messages, 1));

        RongIMClient.getInstance().logout();
        Cart.send(chat, "还在吗");
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(warning.isShowing());
        assertEquals("未连接，消息发送失败", shadowOf(warning).getMessage().toString());
        assertEquals(2, messages.getCount());
    }

    /** Turning 新消息铃声 off in the settings makes the app's receive listener take messages over from the default ring. */
    @Test
    public void theRingSwitchMutesTheNewMessageAlert() throws Exception {
        Jobs.loggedIn("小美");
        MainActivity main = Jobs.start();
        RongIMClient.OnReceiveMessageListener listener = receiveListener();
        Message message = Message.obtain("1", Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗"));
        assertFalse(listener.onReceived(message, 0));
        main.findViewById(R.id.rb_mine).performClick();
        Jobs.await(() -> main.findViewById(R.id.iv_set) != null);
        main.findViewById(R.id.iv_set).performClick();
        MemberActivity settings = Jobs.next(main);
        Jobs.await(() -> settings.findViewById(R.id.cib_msg_ling) != null);
        settings.findViewById(R.id.cib_msg_ling).performClick();
        assertEquals(false, SectionUtils.get(settings, "MyReceiveMessageListener", true));
        assertTrue(listener.onReceived(message, 0));
    }

    /** A tapped push of a card opens that post; one of a message opens nothing; one without an extra opens the app. */
    @Test
    public void aPushOfACardOpensThePost() {
        Jobs.loggedIn("小美");
        Jobs.start();
        Application app = RuntimeEnvironment.getApplication();
        Notification notification = push("{\"type\":\"card\",\"id\":\"42\"}");
        assertEquals("有人@了你", shadowOf(notification).getContentText());
        Intent post = shadowOf(app).getNextStartedActivity();
        assertEquals(StoryDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("42", post.getStringExtra("DataBean"));

        push("{\"type\":\"message\",\"id\":\"7\"}");
        assertNull(shadowOf(app).getNextStartedActivity());
        push(null);
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), launch.getComponent());
    }

    /** The push arrives (the receiver shows it) and the user taps it. */
    private static Notification push(String extra) {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        PushNotificationMessage message = new PushNotificationMessage("有人@了你", extra);
        app.sendBroadcast(new Intent(PushMessageReceiver.MESSAGE_ARRIVED).setClass(app, SealNotificationReceiver.class).putExtra("message", message));
        ShadowLooper.idleMainLooper();
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        try {
            notification.contentIntent.send();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ShadowLooper.idleMainLooper();
        return notification;
    }

    private static String line(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    /** The listener the app registered with the IM (the stand-in has no ring of its own to observe). */
    private static RongIMClient.OnReceiveMessageListener receiveListener() throws Exception {
        Field field = RongIMClient.class.getDeclaredField("receiveListener");
        field.setAccessible(true);
        return (RongIMClient.OnReceiveMessageListener) field.get(null);
    }
}
