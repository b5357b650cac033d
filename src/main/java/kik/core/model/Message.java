package kik.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat message: who sent it, when, in which conversation, and what it carries.
 */
public class Message {
    private final String id;
    private final String conversationId;
    private final boolean fromMe;
    private final long timestamp;
    /**
     * Kept in the order added; fromMessage returns the first attachment of a type.
     */
    private final List<Object> attachments = new ArrayList<>();

    public Message(String id, String conversationId, boolean fromMe, long timestamp) {
        this.id = id;
        this.conversationId = conversationId;
        this.fromMe = fromMe;
        this.timestamp = timestamp;
    }

    public String getId() {
        return id;
    }

    public String getConversationId() {
        return conversationId;
    }

    /** True for a message the signed-in user sent. */
    public boolean isFromMe() {
        return fromMe;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void addAttachment(Object attachment) {
        attachments.add(attachment);
    }

    public List<Object> getAttachments() {
        // The live list, not a copy, so changes through it change the message.
        return attachments;
    }
}
