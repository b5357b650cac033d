package kik.core.store;

import java.util.HashMap;
import java.util.Map;

/**
 * The receipts of sent messages by message id: what the chat rows read to show a message's state.
 */
public class MessageStore {
    public static final int RECEIPT_NONE = 0;
    public static final int RECEIPT_SENT = 1;
    public static final int RECEIPT_DELIVERED = 2;
    public static final int RECEIPT_READ = 3;

    private final Map<String, Integer> receipts = new HashMap<>();

    public void setReceipt(String messageId, int receipt) {
        // The last call for an id wins, whatever state it sets.
        receipts.put(messageId, receipt);
    }

    public int getReceipt(String messageId) {
        Integer receipt = receipts.get(messageId);
        // An id that was never set reads as RECEIPT_NONE.
        return receipt == null ? RECEIPT_NONE : receipt;
    }
}
