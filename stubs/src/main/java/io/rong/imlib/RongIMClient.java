// Stand-in for RongCloud IMLib's RongIMClient: the IM service itself, kept in this process's memory.
// It keeps every user's messages; the connected user sees the conversations they sent to or were sent
// (private) messages in, and private messages sent to a user reach the receive listener when that user connects.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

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
    private static OnReceiveMessageListener receiveListener;
    private final List<Message> messages = new ArrayList<>();
    private final Set<Message> delivered = new HashSet<>();
    private String userId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /**
     * A token is "userId" or "userId@anything" (as the backend hands it out); an empty one is refused.
     * Messages sent to the user while away are then handed to the receive listener.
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
            if (!INSTANCE.delivered.contains(m) && !INSTANCE.userId.equals(m.getSenderUserId())
                    && m.getConversationType() == Conversation.ConversationType.PRIVATE && INSTANCE.userId.equals(m.getTargetId())) {
                waiting.add(m);
            }
        }
        INSTANCE.delivered.addAll(waiting);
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
        boolean toMe = m.getConversationType() == Conversation.ConversationType.PRIVATE && userId.equals(m.getTargetId());
        return toMe ? m.getSenderUserId() : null;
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
