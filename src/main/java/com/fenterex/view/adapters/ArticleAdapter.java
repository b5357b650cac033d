/*
 * Renders a content message as an article row: a bubble with an optional title, body text, app
 * label and forward button. inflateView builds the row from list_entry_chat_article and stores an
 * ArticleViewHolder of its child views as the row's tag. isMatchingHolder lets a recycled row be
 * reused only when its holder is exactly that class. bindMessage runs the superclass binding, then
 * sets padding and colors by message direction, while bindContent fills the title and text from
 * the message's "title" and "text" strings. getOverlayAlpha is the hook a subclass overrides to
 * change how transparent the body text and links are.
 */
package com.fenterex.view.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenterex.android.HistoryHelper;
import com.fenterex.auth.AuthStore;
import com.fenterex.cache.ImageCache;

import kik.core.model.Message;
import kik.core.model.content.ContentMessage;
import kik.core.settings.SettingsStore;
import kik.core.store.MessageStore;
import lynx.light.R;
import lynx.light.chat.bubble.BackgroundProvider;
import lynx.light.chat.bubble.BubbleColors;
import lynx.light.chat.bubble.BubbleTinter;
import lynx.light.util.TextHelper;
import lynx.light.util.ViewUtils;
import lynx.light.widget.ProgressWidget;
import lynx.light.widget.preferences.prefs_LYNX;
import lynx.light.widget.preferences.theme_LYNX;

public class ArticleAdapter extends ContentMessageAdapter {
    /**
     * Kept in a protected field so subclasses can load preview images; ContentBannerAdapter passes
     * it to its image view in loadPreview.
     */
    protected final ImageCache imageCache;
    /**
     * Read once when the class loads; bindContent compares it with ICE_CREAM_SANDWICH (API level
     * 14).
     */
    private static final int sdkVersion = Build.VERSION.SDK_INT;

    /**
     * ContentBannerAdapter's holder extends this one, which is why matching compares exact classes
     * rather than using instanceof.
     */
    protected class ArticleViewHolder extends ContentMessageAdapter.ContentViewHolder {
        TextView contentText;
        TextView contentTitle;
        ImageView errorSelectable;
        View retryView;
    }

    public ArticleAdapter(LayoutInflater layoutInflater, Context context, View.OnClickListener bubbleClickListener, View.OnClickListener shareClickListener, MessageAdapter.MessageRowPool messageRowPool, ImageCache imageCache, HistoryHelper historyHelper, MessageStore messageStore, SettingsStore settingsStore, BackgroundProvider backgroundProvider, AuthStore authStore) {
        super(layoutInflater, context, bubbleClickListener, shareClickListener, messageRowPool, imageCache, historyHelper, messageStore, settingsStore, backgroundProvider, authStore);
        this.imageCache = imageCache;
    }

    /**
     * Alpha on a 0 to 255 scale, applied to the body text and its link color in bindMessage; 165
     * is about 65% opaque (165 / 255 ≈ 0.65).
     */
    protected int getOverlayAlpha() {
        return 165;
    }

    @Override
    protected boolean isMatchingHolder(MessageAdapter.MessageViewHolder viewholder) {
        // An exact class check, so a BannerViewHolder, though a subclass, does not match and a
        // banner row is never rebound as a plain article.
        return viewholder != null && viewholder.getClass().equals(ArticleViewHolder.class);
    }

    @Override
    protected View inflateView(ViewGroup parent) {
        // attachToRoot is false because the list adds the row to its parent itself.
        View newView = this.inflater.inflate(R.layout.list_entry_chat_article, parent, false);
        ArticleViewHolder newHolder = new ArticleViewHolder();
        newHolder.senderImage = newView.findViewById(R.id.message_sender_img);
        newHolder.senderVerifiedStar = newView.findViewById(R.id.message_sender_verified_star);
        newHolder.appIcon = newView.findViewById(R.id.content_app_icon);
        ImageView receiptView = newView.findViewById(R.id.message_receipt_img);
        lynx.light.widget.preferences.theme_LYNX.setTint_LYNX(receiptView);
        newHolder.receiptImage = receiptView;
        newHolder.timestamp = newView.findViewById(R.id.message_timestamp);
        newHolder.contentText = newView.findViewById(R.id.content_text);
        newHolder.contentTitle = newView.findViewById(R.id.content_title);
        newHolder.appLabel = newView.findViewById(R.id.content_app_label);
        newHolder.forwardButton = newView.findViewById(R.id.content_forward_button);
        newHolder.appNameContainer = newView.findViewById(R.id.app_name_container);
        newHolder.contentView = newView;
        newHolder.retryView = newView.findViewById(R.id.error_state_retry);
        newHolder.errorSelectable = newView.findViewById(R.id.error_selectable);
        newHolder.blurCover = newView.findViewById(R.id.blur_cover);
        newHolder.messageBubble = newView.findViewById(R.id.message_bubble);
        newHolder.rowView = newView;
        // The holder rides on the row as its tag, so a recycled row can give back its cached child
        // views without further lookups.
        newView.setTag(newHolder);
        return newView;
    }

    @Override
    protected void bindContent(ContentMessage messageItem, ContentMessageAdapter.ContentViewHolder messageHolder, boolean isBlurred) {
        ArticleViewHolder holder = (ArticleViewHolder) messageHolder;
        // Both states are set because rows are recycled, so a row that was blurred for one message
        // must be uncovered for the next.
        if (isBlurred) {
            holder.blurCover.setVisibility(View.VISIBLE);
        } else {
            holder.blurCover.setVisibility(View.GONE);
        }
        String articleText = messageItem.getString("text");
        // Below API level 14, ellipsizing is turned off on both text fields; on newer levels the
        // layout's own setting is kept.
        if (sdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            holder.contentText.setEllipsize(null);
            holder.contentTitle.setEllipsize(null);
        }
        // Three cases: non-empty text is shown trimmed ("  Hi " shows "Hi"); with no text, a
        // supported minimum version hides the field; otherwise the update-required notice is
        // shown.
        if (!TextHelper.isEmpty(articleText)) {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(articleText.trim());
        } else if (ContentMessage.isVersionSupported(messageItem.getMinVersion())) {
            holder.contentText.setVisibility(View.GONE);
        } else {
            // no text and the content needs a newer client
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(R.string.desc_update_required);
        }
        String articleTitle = messageItem.getString("title");
        if (TextHelper.isEmpty(articleTitle)) {
            holder.contentTitle.setVisibility(View.GONE);
            // With no title the view is hidden and its text cleared, so that nothing of an earlier
            // row's title stays on it.
            holder.contentTitle.setText(null);
            return;
        }
        holder.contentTitle.setVisibility(View.VISIBLE);
        holder.contentTitle.setText(articleTitle.trim());
    }

    @Override
    protected void bindMessage(Message message, MessageAdapter.MessageViewHolder messageHolder) {
        // The direction's text color comes from prefs_LYNX and is applied to the label, title and
        // text after the superclass binding.
        boolean fromMe = message.isFromMe();
        int textColor = prefs_LYNX.getTextColor_LYNX(fromMe);
        super.bindMessage(message, messageHolder);
        ArticleViewHolder holder = (ArticleViewHolder) messageHolder;
        // Outgoing rows put tailPadding on the right and incoming rows on the left; both sides are
        // set every time, so a recycled row that changes direction loses its old offset.
        if (message.isFromMe()) {
            holder.appNameContainer.setPadding(0, 0, this.tailPadding, 0);
            ViewUtils.margins(holder.contentText).rightMargin(this.tailPadding).leftMargin(0);
            ViewUtils.margins(holder.contentTitle).rightMargin(this.tailPadding).leftMargin(0);
        } else {
            holder.appNameContainer.setPadding(this.tailPadding, 0, 0, 0);
            ViewUtils.margins(holder.contentText).rightMargin(0).leftMargin(this.tailPadding);
            ViewUtils.margins(holder.contentTitle).rightMargin(0).leftMargin(this.tailPadding);
        }
        // Incoming colors are the default and are swapped for the outgoing set when the local user
        // sent the message.
        BubbleColors colors = this.backgroundProvider.getIncomingColors();
        if (message.isFromMe()) {
            colors = this.backgroundProvider.getOutgoingColors();
        }
        BubbleTinter.applyColors(holder.forwardButton, colors, this.featureConfig, fromMe);
        BubbleTinter.applyColors(holder.messageBubble, colors);
        holder.appLabel.setTextColor(textColor);
        holder.contentTitle.setTextColor(textColor);
        holder.contentText.setTextColor(textColor);
        // The alpha comes after setTextColor so it acts on this row's color; ArticleAdapter gives
        // 165, ContentBannerAdapter 255.
        ViewUtils.setTextAlpha(holder.contentText, getOverlayAlpha());
        holder.contentText.setLinkTextColor(colors.getLinkColor());
        ViewUtils.setLinkTextAlpha(holder.contentText, getOverlayAlpha());
    }

    @Override
    protected final void hideRetry(ContentMessageAdapter.ContentViewHolder holder) {
        ((ArticleViewHolder) holder).retryView.setVisibility(View.GONE);
    }

    /**
     * Passes this row's retry and error views to the row's ProgressWidget so the widget can show
     * them when loading fails.
     */
    @Override
    protected final void bindProgress(ContentMessageAdapter.ContentViewHolder holder) {
        ArticleViewHolder vh = (ArticleViewHolder) holder;
        ((ProgressWidget) holder.contentView.findViewById(R.id.progress_widget)).setErrorViews(vh.retryView, vh.errorSelectable);
    }
}
