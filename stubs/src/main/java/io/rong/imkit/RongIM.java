// Stand-in for RongCloud IMKit's RongIM: the app's entry to the in-memory IM service (RongIMClient) and to
// its screens, opened with the rong://<package>/... uris of the real kit: a conversation opens the app's
// ConversationActivity, a conversation list opens SubConversationListActivity.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imkit.activity.SubConversationListActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.HashMap;
import java.util.Map;

public class RongIM {
    private static final String CONVERSATION_SCREEN = "com.obvovia.fifdeg.business.cart.rongyun.ConversationActivity";
    private static final RongIM INSTANCE = new RongIM();
    private static GroupInfoProvider groupInfoProvider;
    private static boolean cacheGroupInfo;
    private final Map<String, Group> groups = new HashMap<>();
    private final Map<String, String> titles = new HashMap<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** The in-memory service needs no set-up. */
    public static void init(Context context) {
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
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
        Uri uri = uri(context, "conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setClassName(context, CONVERSATION_SCREEN));
    }

    /** Opens the list of the user's conversations of this type. */
    public void startSubConversationList(Context context, Conversation.ConversationType type) {
        Uri uri = uri(context, "subconversationlist").appendQueryParameter(type.getName(), "true").build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri, context, SubConversationListActivity.class));
    }

    /** A group's name (cached, else from the provider), else the title the conversation was opened with, else its id. */
    public String getConversationTitle(Conversation.ConversationType type, String targetId) {
        if (type == Conversation.ConversationType.GROUP) {
            Group group = groups.get(targetId);
            if (group == null && groupInfoProvider != null) {
                group = groupInfoProvider.getGroupInfo(targetId);
                if (group != null && cacheGroupInfo) groups.put(group.getId(), group);
            }
            if (group != null) return group.getName();
        }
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
