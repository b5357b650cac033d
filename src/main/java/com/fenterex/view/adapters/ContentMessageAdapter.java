package com.fenterex.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenterex.android.FeatureConfig;
import com.fenterex.android.HistoryHelper;
import com.fenterex.auth.AuthStore;
import com.fenterex.cache.ContentPreviewImageView;
import com.fenterex.cache.ImageCache;

import kik.core.model.Message;
import kik.core.model.content.ContentMessage;
import kik.core.settings.SettingsStore;
import kik.core.store.MessageStore;
import lynx.light.R;
import lynx.light.chat.KikApplication;
import lynx.light.chat.bubble.BackgroundProvider;
import lynx.light.util.PreviewImageUtils;
import lynx.light.widget.IconImageView;
import lynx.light.widget.ProgressWidget;

/**
 * Rows for content messages: after the message binding, the content is read out of the message
 * and bound, its retry view hidden and its error views wired to the row's progress widget.
 */
public abstract class ContentMessageAdapter extends MessageAdapter {

    /**
     * inflateView must fill the fields getView uses: forwardButton is dereferenced on every bind.
     */
    public static class ContentViewHolder extends MessageViewHolder {
        IconImageView appIcon;
        TextView appLabel;
        ImageView forwardButton;
        View appNameContainer;
        View contentView;
        View blurCover;
    }

    /** Brightest mean, 0..255, a preview may have under white text without an overlay. */
    private static final int MAX_PREVIEW_BRIGHTNESS = 160;

    /**
     * A method reference, so getABTestManager is called on each use rather than once at
     * construction.
     */
    protected final FeatureConfig featureConfig = KikApplication::getABTestManager;
    protected final PreviewImageUtils.PreviewConfig previewConfig = new PreviewImageUtils.PreviewConfig(MAX_PREVIEW_BRIGHTNESS);
    /** Content previews of this adapter's rows, apart from the app's image cache. */
    protected final ImageCache contentImageCache = new ImageCache(8 * 1024 * 1024);
    /** Shows or hides the loading row's error views by whether its preview loaded. */
    protected final ContentPreviewImageView.OnLoadListener imageLoadListener = (view, loaded) -> {
        // The nearest ancestor holding a progress widget is taken as the row's. When no ancestor
        // has one, as for a view not attached, nothing happens.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            ProgressWidget progress = ((View) parent).findViewById(R.id.progress_widget);
            if (progress != null) {
                progress.setFailed(!loaded);
                return;
            }
        }
    };

    protected ContentMessageAdapter(LayoutInflater layoutInflater, Context context, View.OnClickListener bubbleClickListener, View.OnClickListener shareClickListener, MessageAdapter.MessageRowPool messageRowPool, ImageCache imageCache, HistoryHelper historyHelper, MessageStore messageStore, SettingsStore settingsStore, BackgroundProvider backgroundProvider, AuthStore authStore) {
        super(layoutInflater, context, bubbleClickListener, shareClickListener, messageRowPool, imageCache, historyHelper, messageStore, settingsStore, backgroundProvider, authStore);
    }

    /** The app's row adapter for a content message: photo, else banner, else article. */
    public static ContentMessageAdapter pick(ContentMessage content, ArticleAdapter article, ContentBannerAdapter banner, ContentPhotoAdapter photo) {
        // Photo is checked first, so photo content that also has a preview still gets the photo
        // row.
        if (ContentPhotoAdapter.isPhotoContent(content)) {
            return photo;
        }
        if (ContentBannerAdapter.hasPreview(content)) {
            return banner;
        }
        return article;
    }

    /** Content others send in a conversation the user has no history in is blurred. */
    @Override
    public View getView(Message message, ViewGroup parent) {
        // Every row this adapter returns must carry a ContentViewHolder tag, or the cast below
        // throws.
        View row = super.getView(message, parent);
        ContentViewHolder holder = (ContentViewHolder) row.getTag();
        holder.forwardButton.setOnClickListener(shareClickListener);
        // Reset on each bind, since a pooled row may still show the retry and progress state of
        // its last message.
        hideRetry(holder);
        bindProgress(holder);
        // Own messages are never blurred. Others are blurred until the conversation has history.
        boolean blurred = !message.isFromMe() && !historyHelper.hasHistory(message.getConversationId());
        // fromMessage also sets the content's conversation id. It gives null when the message
        // carries no ContentMessage, and bindContent then receives that null.
        bindContent((ContentMessage) ContentMessage.fromMessage(message, ContentMessage.class), holder, blurred);
        return row;
    }

    /**
     * When isBlurred is true the content must be shown blurred.
     */
    protected abstract void bindContent(ContentMessage messageItem, ContentViewHolder messageHolder, boolean isBlurred);

    protected abstract void hideRetry(ContentViewHolder holder);

    protected abstract void bindProgress(ContentViewHolder holder);
}
