// Stand-in for RongCloud IMKit's RongIM: the app's entry to the in-memory IM service (RongIMClient) and to
// its screens, opened with the rong://<package>/... uris of the real kit: a conversation opens the app's
// ConversationActivity, a conversation list opens SubConversationListActivity. A received message that the app's
// receive listener leaves to the kit (false) raises its new-message notification, whose tap opens the conversation.
package io.rong.imkit;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import io.rong.imkit.activity.SubConversationListActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.Map;

public class RongIM {
    private static final String CONVERSATION_SCREEN = "com.obvovia.fifdeg.business.cart.rongyun.ConversationActivity";
    private static final String CHANNEL = "rc_notification_id";
    private static final RongIM INSTANCE = new RongIM();
    private static Context appContext;
    private static GroupInfoProvider groupInfoProvider;
    private static boolean cacheGroupInfo;
    private final Map<String, Group> groups = new HashMap<>();
    private final Map<String, String> titles = new HashMap<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** The in-memory service needs no set-up; the kit keeps the application for its notifications. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setOnReceiveMessageListener(final RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                boolean handled = listener.onReceived(message, left);
                if (!handled) {
                    INSTANCE.notifyReceived(message);
                }
                return handled;
            }
        });
    }

    /** The kit's own handling of a received message: a notification titled with its conversation. */
    private void notifyReceived(Message message) {
        Conversation.ConversationType type = message.getConversationType();
        String targetId = type == Conversation.ConversationType.PRIVATE ? message.getSenderUserId() : message.getTargetId();
        String title = getConversationTitle(type, targetId);
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "新消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent tap = PendingIntent.getActivity(appContext, message.getMessageId(),
                conversation(appContext, type, targetId, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(message.getMessageId(), new NotificationCompat.Builder(appContext, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(title)
                .setContentText(((TextMessage) message.getContent()).getContent())
                .setContentIntent(tap).setAutoCancel(true).build());
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupInfoProvider = provider;
        cacheGroupInfo = isCacheGroupInfo;
    }

    public void refreshGroupInfoCache(Group group) {
        groups.put(group.getId(), group);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startGroupChat(Context context, String groupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, groupId, title);
    }

    public void startCustomerServiceChat(Context context, String customServiceId, String title, CSCustomServiceInfo info) {
        startConversation(context, Conversation.ConversationType.CUSTOMER_SERVICE, customServiceId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        titles.put(type.getName() + "/" + targetId, title);
        context.startActivity(conversation(context, type, targetId, title));
    }

    private static Intent conversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = uri(context, "conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        return new Intent(Intent.ACTION_VIEW, uri).setClassName(context, CONVERSATION_SCREEN);
    }

    /** Opens the list of the user's conversations of this type. */
    public void startSubConversationList(Context context, Conversation.ConversationType type) {
        Uri uri = uri(context, "subconversationlist").appendQueryParameter(type.getName(), "true").build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri, context, SubConversationListActivity.class));
    }

    /**
     * A group's name (cached, else from the provider when it answers for this group, else the IM service's), a user's
     * nick name from the IM service; else the title the conversation was opened with, else its id.
     */
    public String getConversationTitle(Conversation.ConversationType type, String targetId) {
        String name = null;
        if (type == Conversation.ConversationType.GROUP) {
            Group group = groups.get(targetId);
            if (group == null && groupInfoProvider != null) {
                group = groupInfoProvider.getGroupInfo(targetId);
                if (group != null && !targetId.equals(group.getId())) group = null;
                if (group != null && cacheGroupInfo) groups.put(group.getId(), group);
            }
            name = group != null ? group.getName() : RongIMClient.getInstance().getGroupName(targetId);
        } else if (type == Conversation.ConversationType.PRIVATE) {
            name = RongIMClient.getInstance().getUserName(targetId);
        }
        if (name != null) return name;
        String title = titles.get(type.getName() + "/" + targetId);
        return title != null ? title : targetId;
    }

    private static Uri.Builder uri(Context context, String path) {
        return Uri.parse("rong://" + context.getPackageName()).buildUpon().appendPath(path);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }
}
