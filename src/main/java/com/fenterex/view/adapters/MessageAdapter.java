package com.fenterex.view.adapters;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenterex.android.HistoryHelper;
import com.fenterex.auth.AuthStore;
import com.fenterex.cache.ContactImageView;
import com.fenterex.cache.ImageCache;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kik.core.model.Message;
import kik.core.settings.SettingsStore;
import kik.core.store.MessageStore;
import lynx.light.chat.bubble.BackgroundProvider;
import lynx.light.widget.MaskedFramelayout;

/**
 * Makes chat rows for messages: reuses a pooled row whose holder this adapter accepts, else
 * inflates one, then binds the sender, timestamp and receipt.
 */
public abstract class MessageAdapter {

    /** Rows given back by the list, shared by the row adapters; each takes only its own kind. */
    public static class MessageRowPool {
        /**
         * Kept in the order recycled, so take hands out the oldest matching row.
         */
        private final List<View> rows = new ArrayList<>();

        public void recycle(View row) {
            rows.add(row);
        }

        /**
         * The first pooled row the adapter accepts, removed so that it is handed out only once;
         * null when none matches. Every recycled row must carry a MessageViewHolder tag, or the
         * cast throws.
         */
        View take(MessageAdapter adapter) {
            for (Iterator<View> it = rows.iterator(); it.hasNext(); ) {
                View row = it.next();
                if (adapter.isMatchingHolder((MessageViewHolder) row.getTag())) {
                    it.remove();
                    return row;
                }
            }
            return null;
        }
    }

    /** A row's views, kept as the row's tag. */
    public static class MessageViewHolder {
        ContactImageView senderImage;
        ImageView senderVerifiedStar;
        ImageView receiptImage;
        TextView timestamp;
        MaskedFramelayout messageBubble;
        View rowView;
    }

    protected final LayoutInflater inflater;
    protected final Context context;
    protected final View.OnClickListener bubbleClickListener;
    protected final View.OnClickListener shareClickListener;
    protected final MessageRowPool rowPool;
    protected final HistoryHelper historyHelper;
    protected final MessageStore messageStore;
    protected final BackgroundProvider backgroundProvider;
    /** Padding on the bubble's tail side, and on its other side. */
    protected final int tailPadding;
    protected final int sidePadding;

    protected MessageAdapter(LayoutInflater layoutInflater, Context context, View.OnClickListener bubbleClickListener, View.OnClickListener shareClickListener, MessageRowPool messageRowPool, ImageCache imageCache, HistoryHelper historyHelper, MessageStore messageStore, SettingsStore settingsStore, BackgroundProvider backgroundProvider, AuthStore authStore) {
        this.inflater = layoutInflater;
        this.context = context;
        this.bubbleClickListener = bubbleClickListener;
        this.shareClickListener = shareClickListener;
        this.rowPool = messageRowPool;
        this.historyHelper = historyHelper;
        this.messageStore = messageStore;
        this.backgroundProvider = backgroundProvider;
        // Turns dp into px: at density 2.0, 12 and 4 dp give 24 and 8 px.
        float density = context.getResources().getDisplayMetrics().density;
        this.tailPadding = Math.round(12 * density);
        this.sidePadding = Math.round(4 * density);
    }

    /** The bound row for a message. */
    public View getView(Message message, ViewGroup parent) {
        // A row is inflated only when the pool has none this adapter accepts.
        View row = rowPool.take(this);
        if (row == null) {
            row = inflateView(parent);
        }
        // Reused and new rows are bound alike, so every field a row shows must be set on each
        // bind.
        bindMessage(message, (MessageViewHolder) row.getTag());
        return row;
    }

    protected abstract boolean isMatchingHolder(MessageViewHolder viewholder);

    /** Inflates a row and sets its holder as the row's tag. */
    protected abstract View inflateView(ViewGroup parent);

    /**
     * The sender's picture shows on incoming rows only (no verified senders are known here), the
     * time in the user's clock format, and on outgoing rows the receipt the message store holds.
     */
    protected void bindMessage(Message message, MessageViewHolder holder) {
        boolean fromMe = message.isFromMe();
        holder.senderImage.setVisibility(fromMe ? View.GONE : View.VISIBLE);
        holder.senderVerifiedStar.setVisibility(View.GONE);
        // Formatted in the device's 12- or 24-hour setting, read on each bind.
        holder.timestamp.setText(DateFormat.getTimeFormat(context).format(new Date(message.getTimestamp())));
        // Incoming messages skip the store lookup and take RECEIPT_NONE, which hides the receipt
        // image.
        int receipt = fromMe ? messageStore.getReceipt(message.getId()) : MessageStore.RECEIPT_NONE;
        holder.receiptImage.setVisibility(receipt == MessageStore.RECEIPT_NONE ? View.GONE : View.VISIBLE);
        // The receipt number is the drawable level, so the image must have a level for each
        // receipt value.
        holder.receiptImage.setImageLevel(receipt);
        holder.messageBubble.setOnClickListener(bubbleClickListener);
    }
}
