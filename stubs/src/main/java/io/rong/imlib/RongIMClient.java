// Stand-in for RongCloud IMLib's RongIMClient: the IM service itself, kept in this process's memory.
// It keeps every user's messages; the connected user sees the conversations they sent messages in, were sent
// private messages in, or whose group they belong to, and those messages reach the receive listener when the
// user connects. What the service knows of users (nick names) and groups (name, members), as RongCloud's server
// learns it from the app's server, it asks of the backend on the IM host of stubs/hosts.
package io.rong.imlib;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    /** Where the backend answers the IM service's lookups of users and groups. */
    private static final String SERVICE = "http://im.backend.example/im_service/";
    private static OnReceiveMessageListener receiveListener;
    private final List<Message> messages = new ArrayList<>();
    /** "user id/message id" of each message handed to its receiver. */
    private final Set<String> delivered = new HashSet<>();
    private String userId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /**
     * A token is "userId" or "userId@anything" (as the backend hands it out); an empty one is refused.
     * Messages sent to the user, or to their groups, while away are then handed to the receive listener.
     */
    public static RongIMClient connect(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            callback.onTokenIncorrect();
            return INSTANCE;
        }
        int at = token.indexOf('@');
        INSTANCE.userId = at < 0 ? token : token.substring(0, at);
        callback.onSuccess(INSTANCE.userId);
        List<Message> waiting = new ArrayList<>();
        for (Message m : INSTANCE.messages) {
            if (!INSTANCE.userId.equals(m.getSenderUserId()) && INSTANCE.targetFor(m) != null
                    && INSTANCE.delivered.add(INSTANCE.userId + "/" + m.getMessageId())) {
                waiting.add(m);
            }
        }
        for (int i = 0; i < waiting.size(); i++) {
            if (receiveListener != null) receiveListener.onReceived(waiting.get(i), waiting.size() - 1 - i);
        }
        return INSTANCE;
    }

    public void logout() {
        userId = null;
    }

    public String getCurrentUserId() {
        return userId;
    }

    /** Stores the message as sent by the connected user; fails when no user is connected. */
    public void sendMessage(Message message, SendMessageCallback callback) {
        if (userId == null) {
            callback.onError(message.getMessageId(), ErrorCode.RC_NET_UNAVAILABLE);
            return;
        }
        message.setSenderUserId(userId);
        message.setMessageId(messages.size() + 1);
        messages.add(message);
        callback.onSuccess(message.getMessageId());
    }

    /** The connected user's conversations of the given types, the latest first. */
    public List<Conversation> getConversationList(Conversation.ConversationType... types) {
        Map<String, Conversation> map = new LinkedHashMap<>();
        for (Message m : messages) {
            String target = targetFor(m);
            if (target == null || !Arrays.asList(types).contains(m.getConversationType())) continue;
            String key = m.getConversationType().getName() + "/" + target;
            map.remove(key);
            map.put(key, new Conversation(m.getConversationType(), target, m.getContent()));
        }
        List<Conversation> list = new ArrayList<>(map.values());
        Collections.reverse(list);
        return list;
    }

    /** One conversation's messages, oldest first. */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.getConversationType() == type && targetId.equals(targetFor(m))) list.add(m);
        }
        return list;
    }

    /** The conversation target of a message as the connected user sees it, or null when it is not theirs. */
    private String targetFor(Message m) {
        if (userId == null) return null;
        if (userId.equals(m.getSenderUserId())) return m.getTargetId();
        if (m.getConversationType() == Conversation.ConversationType.GROUP) {
            JSONObject group = lookup("group", m.getTargetId());
            return group != null && group.getJSONArray("user_ids").contains(userId) ? m.getTargetId() : null;
        }
        boolean toMe = m.getConversationType() == Conversation.ConversationType.PRIVATE && userId.equals(m.getTargetId());
        return toMe ? m.getSenderUserId() : null;
    }

    /** The nick name the IM service knows for the user, or null. */
    public String getUserName(String userId) {
        JSONObject user = lookup("user", userId);
        return user == null ? null : user.getString("name");
    }

    /** The name the IM service knows for the group, or null. */
    public String getGroupName(String groupId) {
        JSONObject group = lookup("group", groupId);
        return group == null ? null : group.getString("group_name");
    }

    /** What the backend tells the IM service of a user or a group of that id (its "data"), or null when it knows none. */
    private static JSONObject lookup(String what, String id) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(SERVICE + what + "?" + what + "_id="
                    + URLEncoder.encode(id, "UTF-8")).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream()) {
                return JSON.<JSONObject>parseObject(in, JSONObject.class).getJSONObject("data");
            }
        } catch (IOException e) {
            return null;
        }
    }

    public interface OnReceiveMessageListener {
        /** left: how many received messages follow this one. */
        boolean onReceived(Message message, int left);
    }

    public enum ErrorCode {
        RC_NET_UNAVAILABLE
    }

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode errorCode);
    }
}
