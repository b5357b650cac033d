/*
 * Renders a content message as a photo row: a preview image with an optional title, app label and
 * forward button, and no body text. isPhotoContent and hasTitleOnly are static tests for which
 * messages fit this layout. They pass a message with a preview and neither title nor text, or with
 * a title and a preview but no text. bindMessage arranges the row by ContentUtils.hasImageLayout:
 * either the app name bar sits over the bottom of the image with white, shadowed text, or it sits
 * below the image with the default bubble colors. bindContent then picks the overlay, the title
 * and the preview image.
 */
package com.fenterex.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenterex.android.HistoryHelper;
import com.fenterex.auth.AuthStore;
import com.fenterex.cache.ImageCache;

import kik.core.model.ContentImage;
import kik.core.model.ContentItem;
import kik.core.model.Message;
import kik.core.model.content.ContentMessage;
import kik.core.settings.SettingsStore;
import kik.core.store.MessageStore;
import lynx.light.R;
import lynx.light.chat.KikApplication;
import lynx.light.chat.bubble.BackgroundProvider;
import lynx.light.chat.bubble.BubbleTinter;
import lynx.light.util.ContentUtils;
import lynx.light.util.PreviewImageUtils;
import lynx.light.util.TextHelper;
import lynx.light.util.TextShadow;
import lynx.light.util.ViewUtils;
import lynx.light.widget.ClampedContentPreviewView;
import lynx.light.widget.PreviewSizing;
import lynx.light.widget.ProgressWidget;
import lynx.light.widget.preferences.theme_LYNX;

public final class ContentPhotoAdapter extends ContentMessageAdapter {

    /**
     * A holder separate from ArticleViewHolder; contentImage is a ClampedContentPreviewView whose
     * sizing mode, insets and overlay are set during binding.
     */
    protected static final class PhotoViewHolder extends ContentMessageAdapter.ContentViewHolder {
        ClampedContentPreviewView contentImage;
        TextView contentTitle;
        View retryView;
        ImageView errorSelectable;
    }

	public ContentPhotoAdapter(LayoutInflater layoutInflater, Context context, View.OnClickListener bubbleClickListener, View.OnClickListener shareClickListener, MessageAdapter.MessageRowPool messageRowPool, ImageCache imageCache, HistoryHelper historyHelper, MessageStore messageStore, SettingsStore settingsStore, BackgroundProvider backgroundProvider, AuthStore authStore) {
        super(layoutInflater, context, bubbleClickListener, shareClickListener, messageRowPool, imageCache, historyHelper, messageStore, settingsStore, backgroundProvider, authStore);
    }

    @Override
    protected final void bindProgress(ContentMessageAdapter.ContentViewHolder holder) {
        // Hands the retry and error views to the row's ProgressWidget so it can show them if
        // loading fails.
        PhotoViewHolder vh = (PhotoViewHolder) holder;
        ((ProgressWidget) holder.contentView.findViewById(R.id.progress_widget)).setErrorViews(vh.retryView, vh.errorSelectable);
    }

    @Override
    protected final void hideRetry(ContentMessageAdapter.ContentViewHolder holder) {
        ((PhotoViewHolder) holder).retryView.setVisibility(View.GONE);
    }

    @Override
    protected final boolean isMatchingHolder(MessageAdapter.MessageViewHolder viewholder) {
        // instanceof is enough here because PhotoViewHolder is final, so only that exact class can
        // match.
        return viewholder instanceof PhotoViewHolder;
    }

    @Override
    protected final View inflateView(ViewGroup parent) {
        // Unlike the article layouts, this row has no content_text view, so the holder holds no
        // body text field.
        View newView = this.inflater.inflate(R.layout.list_entry_chat_content_photo, parent, false);
        PhotoViewHolder newHolder = new PhotoViewHolder();
        newHolder.contentImage = newView.findViewById(R.id.content_image);
        newHolder.senderImage = newView.findViewById(R.id.message_sender_img);
        newHolder.senderVerifiedStar = newView.findViewById(R.id.message_sender_verified_star);
        newHolder.appIcon = newView.findViewById(R.id.content_app_icon);
        ImageView receiptView = newView.findViewById(R.id.message_receipt_img);
        theme_LYNX.setTint_LYNX(receiptView);
        newHolder.receiptImage = receiptView;
        newHolder.timestamp = newView.findViewById(R.id.message_timestamp);
        newHolder.appLabel = newView.findViewById(R.id.content_app_label);
        newHolder.forwardButton = newView.findViewById(R.id.content_forward_button);
        newHolder.appNameContainer = newView.findViewById(R.id.app_name_container);
        newHolder.retryView = newView.findViewById(R.id.error_state_retry);
        newHolder.errorSelectable = newView.findViewById(R.id.error_selectable);
        newHolder.messageBubble = newView.findViewById(R.id.message_bubble);
        newHolder.contentTitle = newView.findViewById(R.id.content_title);
        newHolder.contentView = newView;
        newHolder.blurCover = newView.findViewById(R.id.blur_cover);
        newHolder.rowView = newView;
        newView.setTag(newHolder);
        return newView;
    }

    @Override
    protected final void bindContent(ContentMessage messageItem, ContentMessageAdapter.ContentViewHolder messageHolder, boolean isBlurred) {
        PhotoViewHolder holder = (PhotoViewHolder) messageHolder;
        // Set both ways because recycled rows may carry the blur state of an earlier message.
        if (isBlurred) {
            holder.blurCover.setVisibility(View.VISIBLE);
        } else {
            holder.blurCover.setVisibility(View.GONE);
        }
        if (messageItem != null) {
            // With an image layout, the preview's need for an overlay (per previewConfig) chooses
            // content_overlay_color with a light gradient, or no overlay with a grey gradient;
            // without one, the gradient and overlay are both cleared.
            if (ContentUtils.hasImageLayout(messageItem)) {
                ContentImage linkPreview = (ContentImage) messageItem.getAttachment("preview");
                if (PreviewImageUtils.needsOverlay(this.previewConfig, linkPreview)) {
                    holder.contentImage.setOverlayColor(KikApplication.getColorFromRes(R.color.content_overlay_color));
                    holder.appNameContainer.setBackgroundResource(R.drawable.content_gradient_light);
                } else {
                    holder.contentImage.setOverlayColor(0);
                    holder.appNameContainer.setBackgroundResource(R.drawable.content_gradient_grey);
                }
            } else {
                holder.appNameContainer.setBackgroundDrawable(null);
                holder.contentImage.setOverlayColor(0);
            }
            String articleTitle = messageItem.getString("title");
            // Only a null title hides the view; an empty or blank title keeps it visible with
            // empty text after trim. The title is limited to two lines.
            if (articleTitle != null) {
                holder.contentTitle.setVisibility(View.VISIBLE);
                holder.contentTitle.setMaxLines(2);
                holder.contentTitle.setText(articleTitle.trim());
            } else {
                holder.contentTitle.setVisibility(View.GONE);
            }
            // Same choice as in the banner adapter: a present png-preview wins, and if it has no
            // data the image is hidden; the plain preview is used only when png-preview is absent
            // and the preview has data.
            ContentImage pngBannerPreview = (ContentImage) messageItem.getAttachment("png-preview");
            ContentImage bannerPreview = (ContentImage) messageItem.getAttachment("preview");
            if (bannerPreview == null || bannerPreview.getData() == null || pngBannerPreview != null) {
                if (pngBannerPreview == null || pngBannerPreview.getData() == null) {
                    // The bitmap is cleared as well as hidden, so a recycled row keeps no picture
                    // from an earlier message.
                    holder.contentImage.setImageBitmap(null);
                    holder.contentImage.setVisibility(View.GONE);
                } else {
                    loadPreview(pngBannerPreview, messageItem.getConversationId(), holder, isBlurred);
                }
            } else {
                loadPreview(bannerPreview, messageItem.getConversationId(), holder, isBlurred);
            }
        }
    }

    /**
     * Example: no title, no text and a "preview" attachment gives true; title "Sunset", no text
     * and a preview gives true through hasTitleOnly; any non-empty text gives false.
     */
    public static boolean isPhotoContent(ContentMessage messageItem) {
        return messageItem != null && ((TextHelper.isEmpty(messageItem.getString("title")) && TextHelper.isEmpty(messageItem.getString("text")) && hasPreviewImage(messageItem)) || hasTitleOnly(messageItem));
    }

    public static boolean hasTitleOnly(ContentMessage messageItem) {
        return messageItem != null && !TextHelper.isEmpty(messageItem.getString("title")) && TextHelper.isEmpty(messageItem.getString("text")) && hasPreviewImage(messageItem);
    }

    /**
     * Checks only that an attachment exists, not that its image data is present; bindContent
     * checks the data separately.
     */
    private static boolean hasPreviewImage(ContentMessage messageItem) {
        if (messageItem == null) {
            return false;
        }
        ContentItem png = messageItem.getAttachment("png-preview");
        ContentItem jpeg = messageItem.getAttachment("preview");
        if (png != null || jpeg != null) {
            return true;
        }
        return false;
    }

    @Override
    protected final void bindMessage(Message message, MessageAdapter.MessageViewHolder messageHolder) {
        super.bindMessage(message, messageHolder);
        PhotoViewHolder holder = (PhotoViewHolder) messageHolder;
        // The clamped sizing mode is set on every bind, so a recycled row always starts in that
        // mode.
        holder.contentImage.setMode(PreviewSizing.Mode.CLAMPED);
        // The generic Message is turned into a ContentMessage so hasImageLayout can inspect its
        // content.
        ContentMessage messageItem = (ContentMessage) ContentMessage.fromMessage(message, ContentMessage.class);
        // A default forward button background is set first; the non-image branch below replaces it
        // with another resource.
        holder.forwardButton.setBackgroundResource(R.xml.Anti_Skid_xml_LYNX_1741);
        if (ContentUtils.hasImageLayout(messageItem)) {
            holder.appLabel.setTextColor(Color.WHITE);
            ViewUtils.applyShadow(holder.appLabel, TextShadow.ON_IMAGE);
            ViewUtils.applyShadow(holder.contentTitle, TextShadow.ON_IMAGE);
            // In the image layout, the bar takes the fixed gradient height and is aligned to the
            // image's bottom edge, so it is drawn over the picture.
            ViewUtils.setHeight(holder.appNameContainer, holder.appNameContainer.getResources().getDimensionPixelSize(R.dimen.content_image_gradient_height));
            ViewUtils.alignBottomTo(holder.appNameContainer, holder.contentImage);
            holder.appNameContainer.setBackgroundResource(R.drawable.content_gradient_grey);
            holder.contentTitle.setTextColor(Color.WHITE);
            holder.appLabel.setTextColor(Color.WHITE);
            // The share icon depends on the "Content Share Button" experiment: the variant "Native
            // Share Icon" picks the native icon, and any other value picks the standard one.
            if ("Native Share Icon".equals(this.featureConfig.getExperiments().getVariant("Content Share Button"))) {
                holder.forwardButton.setImageResource(R.drawable.share_icon_native_active);
            } else {
                holder.forwardButton.setImageResource(R.drawable.share_icon_active);
            }
        } else {
            ViewUtils.applyShadow(holder.appLabel, TextShadow.DEFAULT);
            ViewUtils.applyShadow(holder.contentTitle, TextShadow.DEFAULT);
            // Without an image layout, the bar moves below the image and the title is hidden. The
            // bar, title, label and forward button take the default bubble colors instead of
            // white.
            ViewUtils.placeBelow(holder.appNameContainer, holder.contentImage);
            // WRAP_CONTENT undoes the fixed gradient height set when the image layout is used.
            ViewUtils.setHeight(holder.appNameContainer, ViewGroup.LayoutParams.WRAP_CONTENT);
            ViewUtils.hide(holder.contentTitle);
            BubbleTinter.applyColors(holder.appNameContainer, this.backgroundProvider.getDefaultColors());
            BubbleTinter.applyColors(holder.contentTitle, this.backgroundProvider.getDefaultColors());
            BubbleTinter.applyColors(holder.appLabel, this.backgroundProvider.getDefaultColors());
            BubbleTinter.applyColors(holder.forwardButton, this.backgroundProvider.getDefaultColors(), this.featureConfig);
            holder.forwardButton.setBackgroundResource(R.xml.Anti_Skid_xml_LYNX_1718);
            // dpToPx turns 40 dp into pixels for the device's screen density before it is set as
            // the image's minimum size.
            holder.contentImage.setMinSize(KikApplication.dpToPx(40));
        }
        // sidePadding and tailPadding trade places by message direction, so the image's insets
        // mirror between outgoing and incoming rows.
        if (message.isFromMe()) {
            holder.contentImage.setInsets(this.sidePadding, this.tailPadding);
        } else {
            holder.contentImage.setInsets(this.tailPadding, this.sidePadding);
        }
    }

    /**
     * Loads through contentImageCache, not the imageCache used by the banner adapter, then shows
     * the image in case an earlier bind hid it.
     */
    private void loadPreview(ContentImage imageItem, String convId, PhotoViewHolder holder, boolean isBlurred) {
        holder.contentImage.loadImage(imageItem, convId, this.contentImageCache, isBlurred, imageLoadListener);
        holder.contentImage.setVisibility(View.VISIBLE);
    }
}
