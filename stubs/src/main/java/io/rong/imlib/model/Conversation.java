// Stand-in for RongCloud IMLib's Conversation: a conversation of the connected user and its latest message.
package io.rong.imlib.model;

public class Conversation {
    private final ConversationType conversationType;
    private final String targetId;
    private final MessageContent latestMessage;

    public Conversation(ConversationType conversationType, String targetId, MessageContent latestMessage) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.latestMessage = latestMessage;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    /** The name is the one used in the rong:// uris of the conversation screens. */
    public enum ConversationType {
        PRIVATE("private"), GROUP("group"), CUSTOMER_SERVICE("customer_service");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
