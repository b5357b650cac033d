package com.fenterex.android;

import java.util.HashSet;
import java.util.Set;

/**
 * The conversations the user has a history in (has chatted in or accepted); content others send
 * in any other conversation is shown blurred.
 */
public class HistoryHelper {
    /**
     * HashSet takes null, so addHistory(null) makes hasHistory(null) true. The set is not
     * synchronized.
     */
    private final Set<String> conversations = new HashSet<>();

    public void addHistory(String conversationId) {
        conversations.add(conversationId);
    }

    public boolean hasHistory(String conversationId) {
        return conversations.contains(conversationId);
    }
}
