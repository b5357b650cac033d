package kik.core.model.content;

import java.util.HashMap;
import java.util.Map;

import kik.core.model.ContentItem;
import kik.core.model.Message;

/**
 * The content a message carries: named strings ("title", "text"), named attachments
 * ("preview", "png-preview") and the lowest client version that can show it.
 */
public class ContentMessage {
    /** The content version this client shows. */
    static final String CLIENT_VERSION = "1.0";

    private final Map<String, String> strings = new HashMap<>();
    private final Map<String, ContentItem> attachments = new HashMap<>();
    private final String minVersion;
    /**
     * Set only by fromMessage; null until this content is read out of a message.
     */
    private String conversationId;

    public ContentMessage(String minVersion) {
        this.minVersion = minVersion;
    }

    public ContentMessage putString(String key, String value) {
        strings.put(key, value);
        return this;
    }

    public ContentMessage putAttachment(String name, ContentItem item) {
        attachments.put(name, item);
        return this;
    }

    public String getString(String key) {
        return strings.get(key);
    }

    public ContentItem getAttachment(String name) {
        return attachments.get(name);
    }

    public String getMinVersion() {
        return minVersion;
    }

    /** The conversation of the message this content was read from. */
    public String getConversationId() {
        return conversationId;
    }

    /**
     * True when this client's version is at least the given dotted version; no version means any
     * client. A version that is not dotted numbers cannot be compared, so it is not supported.
     */
    public static boolean isVersionSupported(String minVersion) {
        // Null or empty means any client can show it.
        if (minVersion == null || minVersion.isEmpty()) {
            return true;
        }
        // Missing parts count as 0: "1" against "1.0" is equal and supported, while "2.1" against
        // "1.0" differs at 1 and is not.
        String[] need = minVersion.split("\\.");
        String[] have = CLIENT_VERSION.split("\\.");
        try {
            for (int i = 0; i < Math.max(need.length, have.length); i++) {
                // Only the required version is trimmed, so " 1 . 0" still parses.
                int n = i < need.length ? Integer.parseInt(need[i].trim()) : 0;
                int h = i < have.length ? Integer.parseInt(have[i]) : 0;
                if (n != h) {
                    // The first differing part decides; later parts are not looked at.
                    return h > n;
                }
            }
        } catch (NumberFormatException ex) {
            // A part such as "0-beta" does not parse, so the content is not supported.
            return false;
        }
        return true;
    }

    /**
     * The message's first attachment of the given type, or null; content read out of a message
     * takes the message's conversation.
     */
    public static Object fromMessage(Message message, Class<?> type) {
        if (message == null) {
            return null;
        }
        for (Object attachment : message.getAttachments()) {
            // The first matching attachment wins, even when later ones also match.
            if (type.isInstance(attachment)) {
                if (attachment instanceof ContentMessage) {
                    ((ContentMessage) attachment).conversationId = message.getConversationId();
                }
                return attachment;
            }
        }
        return null;
    }
}
