/*
 * Shows a content message as a banner: the article row plus a preview image behind the title. Each
 * binding step first runs ArticleAdapter's version and then adds the banner parts. bindMessage
 * turns the title white with an on-image shadow. bindContent loads the "png-preview" or "preview"
 * attachment into the image and darkens it only when a title is present. hasPreview is a static
 * test for whether a message carries either attachment, and getOverlayAlpha returns 255 so the
 * body text is drawn fully opaque.
 */
package com.fenterex.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenterex.android.HistoryHelper;
import com.fenterex.auth.AuthStore;
import com.fenterex.cache.ContentPreviewImageView;
import com.fenterex.cache.ImageCache;

import kik.core.model.ContentImage;
import kik.core.model.ContentItem;
import kik.core.model.Message;
import kik.core.model.content.ContentMessage;
import kik.core.settings.SettingsStore;
import kik.core.store.MessageStore;
import kik.core.util.Texts;
import lynx.light.R;
import lynx.light.chat.KikApplication;
import lynx.light.chat.bubble.BackgroundProvider;
import lynx.light.util.TextShadow;
import lynx.light.util.ViewUtils;
import lynx.light.widget.preferences.theme_LYNX;

public final class ContentBannerAdapter extends ArticleAdapter {

    /**
     * Adds only the preview image view to the article holder; its exact class is what
     * isMatchingHolder checks.
     */
    private class BannerViewHolder extends ArticleViewHolder {
        ContentPreviewImageView contentImage;

        private BannerViewHolder() {
            super();
        }
    }

    public ContentBannerAdapter(LayoutInflater layoutInflater, Context context, View.OnClickListener bubbleClickListener, View.OnClickListener shareClickListener, MessageAdapter.MessageRowPool messageRowPool, ImageCache imageCache, HistoryHelper historyHelper, MessageStore messageStore, SettingsStore settingsStore, BackgroundProvider backgroundProvider, AuthStore authStore) {
        super(layoutInflater, context, bubbleClickListener, shareClickListener, messageRowPool, imageCache, historyHelper, messageStore, settingsStore, backgroundProvider, authStore);
    }

    @Override
    protected final int getOverlayAlpha() {
        // Fully opaque (255 out of 255), where ArticleAdapter uses 165, so body text and links are
        // not faded.
        return 255;
    }

    @Override
    protected final boolean isMatchingHolder(MessageAdapter.MessageViewHolder viewholder) {
        return viewholder != null && viewholder.getClass().equals(BannerViewHolder.class);
    }

    @Override
    protected final View inflateView(ViewGroup parent) {
        // Same view ids as the article row, plus content_image for the banner picture.
        View newView = this.inflater.inflate(R.layout.list_entry_chat_content_banner, parent, false);
        BannerViewHolder newHolder = new BannerViewHolder();
        newHolder.contentImage = newView.findViewById(R.id.content_image);
        newHolder.senderImage = newView.findViewById(R.id.message_sender_img);
        newHolder.senderVerifiedStar = newView.findViewById(R.id.message_sender_verified_star);
        newHolder.appIcon = newView.findViewById(R.id.content_app_icon);
        ImageView receiptView = newView.findViewById(R.id.message_receipt_img);
        theme_LYNX.setTint_LYNX(receiptView);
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
        newView.setTag(newHolder);
        return newView;
    }

    @Override
    protected final void bindMessage(Message message, MessageAdapter.MessageViewHolder messageHolder) {
        super.bindMessage(message, messageHolder);
        BannerViewHolder holder = (BannerViewHolder) messageHolder;
        // The title sits on the image, so it is forced to opaque white with an
        // image shadow, overriding the bubble text color set by the superclass.
        holder.contentTitle.setTextColor(Color.WHITE);
        ViewUtils.applyShadow(holder.contentTitle, TextShadow.ON_IMAGE);
    }

    /**
     * True when either a "png-preview" or a "preview" attachment exists, whether or not its data
     * is loaded; a null message gives false. For example, a message with only "preview" gives
     * true.
     */
    public static boolean hasPreview(ContentMessage messageItem) {
        boolean hasPlainPreview = false;
        if (messageItem == null) {
            return false;
        }
        boolean hasPngPreview;
        ContentItem pngPreview = messageItem.getAttachment("png-preview");
        ContentItem preview = messageItem.getAttachment("preview");
        if (pngPreview != null) {
            hasPngPreview = true;
        } else {
            hasPngPreview = false;
        }
        if (preview != null) {
            hasPlainPreview = true;
        }
        if (hasPngPreview || hasPlainPreview) {
            return true;
        }
        return false;
    }

    @Override
    protected final void bindContent(ContentMessage messageItem, ContentMessageAdapter.ContentViewHolder messageHolder, boolean isBlurred) {
        // The superclass runs first, so the title text is already set when the overlay check below
        // reads it.
        super.bindContent(messageItem, messageHolder, isBlurred);
        if (messageHolder instanceof BannerViewHolder) {
            BannerViewHolder holder = (BannerViewHolder) messageHolder;
            ContentImage pngBannerPreview = (ContentImage) messageItem.getAttachment("png-preview");
            ContentImage bannerPreview = (ContentImage) messageItem.getAttachment("preview");
            // A present png-preview is the only candidate, and it is hidden if it has no data. The
            // plain preview is used only when png-preview is absent and the preview has data. With
            // neither, the image is hidden.
            if (bannerPreview == null || bannerPreview.getData() == null || pngBannerPreview != null) {
                if (pngBannerPreview == null || pngBannerPreview.getData() == null) {
                    ViewUtils.hide(holder.contentImage);
                } else {
                    loadPreview(pngBannerPreview, messageItem.getConversationId(), holder, isBlurred);
                }
            } else {
                loadPreview(bannerPreview, messageItem.getConversationId(), holder, isBlurred);
            }
            // darken the image only when a title is drawn over it
            int overlayColor;
            // Reads the title set by super.bindContent: a title "News" gives banner_overlay_color,
            // while an empty title gives 0, a fully transparent overlay.
            if (!Texts.isEmpty(holder.contentTitle.getText())) {
                overlayColor = KikApplication.getColorFromRes(R.color.banner_overlay_color);
            } else {
                overlayColor = 0;
            }
            holder.contentImage.setOverlayColor(overlayColor);
        }
    }

    /**
     * Loads through imageCache with the blur flag and the shared imageLoadListener, then makes the
     * image visible, undoing any earlier hide on a recycled row.
     */
    private void loadPreview(ContentImage imageItem, String convId, BannerViewHolder holder, boolean isBlurred) {
        holder.contentImage.loadImage(imageItem, convId, this.imageCache, isBlurred, imageLoadListener);
        ViewUtils.show(new View[]{holder.contentImage});
    }
}
