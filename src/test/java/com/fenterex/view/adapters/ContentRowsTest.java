/*
 * Binds article, banner and photo rows from content messages on the real app screen under
 * Robolectric, then inspects the resulting views. All three adapters share one row pool, one
 * message store and the helpers built in start(). The row helpers wrap a content attachment in a
 * message with the fixed id "m" before asking an adapter for its view. Several tests recycle a row
 * into the pool and bind again, using assertSame to confirm the row was reused and checking that
 * nothing from the earlier binding leaks into the new one. The last test checks which adapter pick
 * chooses for a given message.
 */
package com.fenterex.view.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.fenterex.android.HistoryHelper;
import com.fenterex.auth.AuthStore;
import com.fenterex.cache.ImageCache;
import java.io.ByteArrayOutputStream;
import kik.core.model.ContentImage;
import kik.core.model.Message;
import kik.core.model.content.ContentMessage;
import kik.core.settings.SettingsStore;
import kik.core.store.MessageStore;
import lynx.light.AppStartTest;
import lynx.light.R;
import lynx.light.chat.KikApplication;
import lynx.light.chat.bubble.BackgroundProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Article, banner and photo rows bound from content messages in the app's screen. */
@RunWith(RobolectricTestRunner.class)
public class ContentRowsTest
{
    /**
     * Colours as ARGB ints; THEME is the colour expected on the outgoing bubble, and the rest
     * serve as test image fills and expected text colours.
     */
    static final int THEME = 0xFF00897B, WHITE = 0xFFFFFFFF, BLACK = 0xFF000000, RED = 0xFFFF0000, BLUE = 0xFF0000FF;
    Activity screen;
    FrameLayout parent;
    /**
     * Shared by all three adapters, so a recycled row is on offer to each of them; the banner test
     * shows that only the adapter of the same kind takes it back.
     */
    MessageAdapter.MessageRowPool pool = new MessageAdapter.MessageRowPool();
    /**
     * Receipts set here are looked up by message id, so setReceipt("m", ...) affects every row
     * built by row().
     */
    MessageStore messages = new MessageStore();
    ArticleAdapter article;
    ContentBannerAdapter banner;
    ContentPhotoAdapter photo;

    @Before
    public void start()
    {
        screen = AppStartTest.start();
        parent = new FrameLayout(screen);
        HistoryHelper history = new HistoryHelper();
        // Conversation "known" is in the history, so incoming rows there are not blurred, while
        // incoming rows from "stranger" get the blur cover.
        history.addHistory("known");
        LayoutInflater inflater = screen.getLayoutInflater();
        // 1 << 20 is 1048576, passed as the cache's size.
        ImageCache cache = new ImageCache(1 << 20);
        SettingsStore settings = new SettingsStore();
        BackgroundProvider bubbles = new BackgroundProvider();
        AuthStore auth = new AuthStore();
        article = new ArticleAdapter(inflater, screen, null, null, pool, cache, history, messages, settings, bubbles, auth);
        banner = new ContentBannerAdapter(inflater, screen, null, null, pool, cache, history, messages, settings, bubbles, auth);
        photo = new ContentPhotoAdapter(inflater, screen, null, null, pool, cache, history, messages, settings, bubbles, auth);
    }

    static ContentMessage content(String title, String text, String minVersion)
    {
        // A null minVersion puts no version requirement on the content.
        return new ContentMessage(minVersion).putString("title", title).putString("text", text);
    }

    static ContentImage image(int color)
    {
        // A 16 by 16 square of one colour, compressed as lossless PNG, so reading the middle pixel
        // (8, 8) after decoding tells which of several images a row shows.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return new ContentImage(out.toByteArray());
    }

    View row(MessageAdapter adapter, boolean fromMe, String conv, ContentMessage content)
    {
        // Every row uses the id "m" and timestamp 0; only direction, conversation and content
        // vary.
        Message message = new Message("m", conv, fromMe, 0);
        message.addAttachment(content);
        return adapter.getView(message, parent);
    }

    View row(MessageAdapter adapter, ContentMessage content)
    {
        // Incoming and from the known conversation, so the row gets no blur and no receipt.
        return row(adapter, false, "known", content);
    }

    static TextView text(View row, int id)
    {
        return (TextView) row.findViewById(id);
    }

    static int fill(Drawable shape)
    {
        // Reads a shape's solid fill; any drawable that is not a GradientDrawable makes the cast
        // throw ClassCastException.
        return ((GradientDrawable) shape).getColor().getDefaultColor();
    }

    @Test
    public void articleShowsTrimmedTitleAndTextOrTheUpdateNoticeAndBlursStrangersContent()
    {
        View row = row(article, content(" Title ", " Body ", null));
        assertEquals("Title", text(row, R.id.content_title).getText().toString());
        assertEquals("Body", text(row, R.id.content_text).getText().toString());
        // Incoming article text is drawn at alpha 165 of 255, while the banner test expects fully
        // opaque text.
        assertEquals(165, Color.alpha(text(row, R.id.content_text).getCurrentTextColor()));
        assertEquals(View.GONE, row.findViewById(R.id.blur_cover).getVisibility());

        pool.recycle(row);
        // With "1.0" as the minimum version and no title or text, both fields hide and the
        // stranger's incoming content is covered.
        row = row(article, false, "stranger", content(null, null, "1.0"));
        assertEquals(View.GONE, row.findViewById(R.id.content_text).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.content_title).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.blur_cover).getVisibility());

        // The same recycled row: the update notice shows even though the last binding hid the text.
        pool.recycle(row);
        // Outgoing to the same stranger, so there is no blur cover; here the "2.1" minimum brings
        // up the update notice, which "1.0" did not.
        assertSame(row, row(article, true, "stranger", content(null, "", "2.1")));
        assertEquals(View.VISIBLE, row.findViewById(R.id.content_text).getVisibility());
        assertEquals(screen.getString(R.string.desc_update_required), text(row, R.id.content_text).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.blur_cover).getVisibility());
    }

    @Test
    public void bannerPrefersThePngPreviewAndDarkensItOnlyUnderATitle()
    {
        // Both preview attachments are present, and the red middle pixel shows that png-preview
        // wins over preview.
        View row = row(banner, content("T", "x", null).putAttachment("png-preview", image(RED)).putAttachment("preview", image(BLUE)));
        ImageView image = (ImageView) row.findViewById(R.id.content_image);
        assertEquals(RED, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(8, 8));
        // A colour filter darkens the image behind the title, and the title turns white on top of
        // it.
        assertNotNull(image.getColorFilter());
        assertEquals(WHITE, text(row, R.id.content_title).getCurrentTextColor());
        assertEquals(255, Color.alpha(text(row, R.id.content_text).getCurrentTextColor()));

        row = row(banner, content(null, "x", null).putAttachment("preview", image(BLUE)));
        image = (ImageView) row.findViewById(R.id.content_image);
        assertEquals(BLUE, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(8, 8));
        // Without a title, the same kind of image is left unfiltered.
        assertNull(image.getColorFilter());

        row = row(banner, content("T", "x", null).putAttachment("png-preview", new ContentImage(null)).putAttachment("preview", image(BLUE)));
        // The png-preview attachment still wins just by being present, even though its bytes are
        // null, so the image view hides instead of falling back to the blue preview.
        assertEquals(View.GONE, row.findViewById(R.id.content_image).getVisibility());
    }

    @Test
    public void photoLaysItsNameBarOnTheImageWithTheTestedShareIconOrBelowIt()
    {
        // Sets the share-button experiment variant through the app's test manager; the second half
        // of the test clears it back to null.
        KikApplication.getABTestManager().setManualVariant("Content Share Button", "Native Share Icon");
        View row = row(photo, content("T", null, null).putAttachment("preview", image(WHITE)));
        View bar = row.findViewById(R.id.app_name_container);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bar.getLayoutParams();
        // Under this variant the name bar sits over the image's bottom edge and is sized to the
        // gradient height, and the label colour, share icon fill, image filter and bar background
        // take the values checked below.
        assertEquals(R.id.content_image, params.getRule(RelativeLayout.ALIGN_BOTTOM));
        assertEquals(screen.getResources().getDimensionPixelSize(R.dimen.content_image_gradient_height), params.height);
        assertEquals(WHITE, text(row, R.id.content_app_label).getCurrentTextColor());
        assertEquals(0xFFFFEB3B, fill(((ImageView) row.findViewById(R.id.content_forward_button)).getDrawable()));
        assertNotNull(((ImageView) row.findViewById(R.id.content_image)).getColorFilter());
        assertEquals(0x40000000, fill(bar.getBackground()));

        // With the variant cleared, the icon fill, image filter and bar background change as
        // checked next.
        KikApplication.getABTestManager().setManualVariant("Content Share Button", null);
        row = row(photo, content("T", null, null).putAttachment("preview", image(BLACK)));
        assertEquals(0xFFFFFFFF, fill(((ImageView) row.findViewById(R.id.content_forward_button)).getDrawable()));
        assertNull(((ImageView) row.findViewById(R.id.content_image)).getColorFilter());
        assertEquals(0x99424242, fill(row.findViewById(R.id.app_name_container).getBackground()));
        assertEquals(View.GONE, row.findViewById(R.id.error_state_retry).getVisibility());

        row = row(photo, content("T", null, null).putAttachment("preview", new ContentImage(null)));
        params = (RelativeLayout.LayoutParams) row.findViewById(R.id.app_name_container).getLayoutParams();
        // With null preview bytes the bar moves below the image; getRule returns 0 for the absent
        // ALIGN_BOTTOM rule, and the image itself is hidden.
        assertEquals(R.id.content_image, params.getRule(RelativeLayout.BELOW));
        assertEquals(0, params.getRule(RelativeLayout.ALIGN_BOTTOM));
        assertNull(row.findViewById(R.id.app_name_container).getBackground());
        assertEquals(View.GONE, row.findViewById(R.id.content_image).getVisibility());

        // Bytes that do not decode: the retry and error views show.
        row = row(photo, content(null, null, null).putAttachment("preview", new ContentImage(new byte[] {1, 2, 3})));
        assertEquals(View.VISIBLE, row.findViewById(R.id.error_state_retry).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.error_selectable).getVisibility());
    }

    @Test
    public void outgoingRowsShowTheReceiptAndPadAndTintTheRightSideIncomingTheSenderAndTheLeft()
    {
        // The expected paddings are read from the adapter itself rather than hard-coded.
        int tail = article.tailPadding, side = article.sidePadding;
        // Set before binding so the outgoing row below picks up the read receipt; its receipt
        // drawable is expected at level 3.
        messages.setReceipt("m", MessageStore.RECEIPT_READ);
        View out = row(article, true, "known", content("T", "x", null));
        View in = row(article, false, "known", content("T", "x", null));
        assertEquals(View.GONE, out.findViewById(R.id.message_sender_img).getVisibility());
        assertEquals(View.VISIBLE, in.findViewById(R.id.message_sender_img).getVisibility());
        assertEquals(3, ((ImageView) out.findViewById(R.id.message_receipt_img)).getDrawable().getLevel());
        assertEquals(View.GONE, in.findViewById(R.id.message_receipt_img).getVisibility());
        assertNotEquals("", text(out, R.id.message_timestamp).getText().toString());
        assertEquals(tail, out.findViewById(R.id.app_name_container).getPaddingRight());
        assertEquals(0, out.findViewById(R.id.app_name_container).getPaddingLeft());
        assertEquals(tail, in.findViewById(R.id.app_name_container).getPaddingLeft());
        LinearLayout.LayoutParams o = (LinearLayout.LayoutParams) out.findViewById(R.id.content_text).getLayoutParams();
        LinearLayout.LayoutParams i = (LinearLayout.LayoutParams) in.findViewById(R.id.content_text).getLayoutParams();
        // Margins are joined into one string so a mismatch reports both sides at once; outgoing
        // rows pad on the right, incoming rows on the left.
        assertEquals(tail + ",0", o.rightMargin + "," + o.leftMargin);
        assertEquals("0," + tail, i.rightMargin + "," + i.leftMargin);
        assertEquals(THEME, ((ColorDrawable) out.findViewById(R.id.message_bubble).getBackground()).getColor());
        assertEquals(0xFFF1F1F1, ((ColorDrawable) in.findViewById(R.id.message_bubble).getBackground()).getColor());
        assertEquals(WHITE, text(out, R.id.content_title).getCurrentTextColor());
        assertEquals(BLACK, text(in, R.id.content_title).getCurrentTextColor());

        View photoOut = row(photo, true, "known", content(null, null, null).putAttachment("preview", image(RED)));
        View photoIn = row(photo, false, "known", content(null, null, null).putAttachment("preview", image(RED)));
        // Photo images keep sidePadding on one side and tailPadding on the other, mirrored between
        // outgoing and incoming rows.
        assertEquals(side + "," + tail, photoOut.findViewById(R.id.content_image).getPaddingLeft() + "," + photoOut.findViewById(R.id.content_image).getPaddingRight());
        assertEquals(tail + "," + side, photoIn.findViewById(R.id.content_image).getPaddingLeft() + "," + photoIn.findViewById(R.id.content_image).getPaddingRight());
    }

    @Test
    public void aReusedRowShowsOnlyItsNewMessageAsAFreshRowDoes()
    {
        ContentMessage untitled = content(null, "x", null).putAttachment("preview", image(BLUE));
        // Baseline: an untitled banner bound on a fresh row has no filter.
        assertNull(((ImageView) row(banner, untitled).findViewById(R.id.content_image)).getColorFilter());
        View row = row(banner, content("T", "x", null).putAttachment("preview", image(RED)));
        pool.recycle(row);
        // The titled row had a filter, and reusing it for the untitled banner must clear it.
        assertSame(row, row(banner, untitled));
        assertNull(((ImageView) row.findViewById(R.id.content_image)).getColorFilter());

        ContentMessage plain = content("T", null, null).putAttachment("preview", new ContentImage(null));
        assertEquals(View.GONE, row(photo, plain).findViewById(R.id.error_selectable).getVisibility());
        row = row(photo, content(null, null, null).putAttachment("preview", new ContentImage(new byte[] {1, 2, 3})));
        pool.recycle(row);
        // The row that showed the error views is reused for a message whose image is merely
        // absent, and the error view must be hidden again.
        assertSame(row, row(photo, plain));
        assertEquals(View.GONE, row.findViewById(R.id.error_selectable).getVisibility());

        // The plain-layout row above, with its tinted share icon, reused for the image layout.
        ContentMessage pictured = content("T", null, null).putAttachment("preview", image(WHITE));
        // Bound while the pool holds no photo row, since the row above was taken out again, so
        // this is a freshly inflated reference.
        ImageView fresh = (ImageView) row(photo, pictured).findViewById(R.id.content_forward_button);
        pool.recycle(row);
        assertSame(row, row(photo, pictured));
        ImageView share = (ImageView) row.findViewById(R.id.content_forward_button);
        // Both the view's filter and the drawable's filter must match the fresh row, since a tint
        // can sit on either one.
        assertEquals(fresh.getColorFilter(), share.getColorFilter());
        assertEquals(fresh.getDrawable().getColorFilter(), share.getDrawable().getColorFilter());
    }

    @Test
    public void aRecycledBannerRowIsReusedOnlyForABanner()
    {
        View bannerRow = row(banner, content("T", "x", null).putAttachment("preview", image(RED)));
        pool.recycle(bannerRow);
        // The recycled banner row is not handed to the article or photo adapter; only the banner
        // adapter gets it back.
        assertNotSame(bannerRow, row(article, content("T", "x", null)));
        assertNotSame(bannerRow, row(photo, content(null, null, null).putAttachment("preview", image(RED))));
        assertSame(bannerRow, row(banner, content("T", "y", null).putAttachment("preview", image(RED))));
    }

    @Test
    public void theAppPicksPhotoThenBannerThenArticle()
    {
        ContentImage preview = image(RED);
        // In these cases a preview under either key with no text picks the photo adapter, text
        // with a preview attachment picks the banner even when its bytes are null, and anything
        // else falls back to the article adapter.
        assertSame(photo, ContentMessageAdapter.pick(content(null, null, null).putAttachment("png-preview", preview), article, banner, photo));
        assertSame(photo, ContentMessageAdapter.pick(content("T", null, null).putAttachment("preview", preview), article, banner, photo));
        assertSame(banner, ContentMessageAdapter.pick(content("T", "x", null).putAttachment("preview", new ContentImage(null)), article, banner, photo));
        assertSame(article, ContentMessageAdapter.pick(content("T", "x", null), article, banner, photo));
        assertSame(article, ContentMessageAdapter.pick(content(null, null, null), article, banner, photo));
    }
}
