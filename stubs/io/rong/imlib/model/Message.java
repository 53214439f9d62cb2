// Stand-in for the RongCloud IM 2.x SDK: in-process, no server.
package io.rong.imlib.model;

public class Message {
    private String targetId;
    private Conversation.ConversationType conversationType;
    private MessageContent content;

    /**
     * A message in the conversation of the given type with targetId (for a private chat, the
     * other user's id).
     */
    public static Message obtain(String targetId, Conversation.ConversationType type,
                                 MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageContent getContent() {
        return content;
    }
}
