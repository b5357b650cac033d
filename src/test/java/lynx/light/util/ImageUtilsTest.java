/*
 * Runs ImageUtils against a local HttpServer started before each test: /red.jpg returns a red
 * 40x40 JPEG, /up records each request body, /fail answers 500, and any other path answers an
 * empty 200. The tests cover finding URIs in intents and copying them to files, scaled JPEG
 * uploads, group avatars under the blur variant, the contact-avatar placeholder, the crop
 * activity, and the share-image and scaling helpers. Asynchronous loads are awaited by idling the
 * main looper in a polling loop capped at 10 seconds.
 */
package lynx.light.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Looper;
import com.fenterex.android.AppContext;
import com.fenterex.async.Deferred;
import com.fenterex.cache.ContactImage;
import com.fenterex.cache.ImageLoader;
import com.fenterex.e.PromiseListener;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kik.core.model.Contact;
import kik.core.storage.ImageUploader;
import lynx.light.chat.KikApplication;
import lynx.light.chat.activity.KikCropActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;

/** ImageUtils in the app, against a content server and picture host on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest
{
    private HttpServer server;
    private String base;
    /**
     * Filled on the server's threads; the tests read it only after the upload calls have returned.
     */
    private final List<byte[]> posted = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception
    {
        byte[] red = jpeg(40, 40, Color.RED);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.equals("/red.jpg") ? red : new byte[0];
            if (path.equals("/up"))
                posted.add(exchange.getRequestBody().readAllBytes());
            // -1 tells HttpServer there is no body, since 0 would mean a chunked body of unknown
            // length.
            exchange.sendResponseHeaders(path.equals("/fail") ? 500 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop()
    {
        server.stop(0);
    }

    /**
     * Builds a solid-colour JPEG at quality 90 of the given size.
     */
    static byte[] jpeg(int w, int h, int color)
    {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * True when any pixel is non-zero, which tells a drawn bitmap from a blank transparent one.
     */
    static boolean nonEmpty(Bitmap bitmap)
    {
        int[] px = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(px, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return Arrays.stream(px).anyMatch(p -> p != 0);
    }

    @Test
    public void urisFromIntentsAndFiles() throws Exception
    {
        Uri a = Uri.parse("content://pics/1"), b = Uri.parse("content://pics/2");
        // The intent's data wins over EXTRA_STREAM; the stream is used only when there is no data.
        assertEquals(a, ImageUtils.getUriFromIntent(new Intent("x", a).putExtra(Intent.EXTRA_STREAM, b)));
        assertEquals(b, ImageUtils.getUriFromIntent(new Intent("x").putExtra(Intent.EXTRA_STREAM, b)));
        // With neither data nor stream, the action string itself yields the URI.
        assertEquals(a, ImageUtils.getUriFromIntent(new Intent(a.toString())));

        byte[] bytes = {1, 2, 3};
        // Every column reads as null, so no path comes from the query; the file's bytes then have
        // to match the registered stream's content, as the next lines check.
        shadowOf(app.getContentResolver()).setCursor(a, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public String getString(int column) { return null; }
            @Override public void close() { }
        });
        shadowOf(app.getContentResolver()).registerInputStream(a, new ByteArrayInputStream(bytes));
        File copy = ImageUtils.getFileFromUri(a, app);
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
        assertTrue(copy.getCanonicalPath().startsWith(app.getFilesDir().getCanonicalPath()));
        // A file URI into the files directory that does not exist gives null.
        assertNull(ImageUtils.getFileFromUri(Uri.fromFile(new File(app.getFilesDir(), "a.jpg")), app));
        // A file URI elsewhere returns its path even though no such file exists.
        assertEquals("/sdcard/a.jpg", ImageUtils.getFileFromUri(Uri.parse("file:///sdcard/a.jpg"), app).getPath());
    }

    @Test
    public void uploadsReachTheServerScaledAsJpeg() throws Exception
    {
        ImageUploader uploader = new ImageUploader(app);
        File picture = new File(app.getCacheDir(), "big.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(jpeg(2000, 1000, Color.BLUE));
        }
        // A 2000x1000 picture scaled to a long side of 400 is posted as 400x200.
        File kept = ImageUtils.uploadScaledFile(picture, base + "/up", false, 400, uploader);
        // The bytes upload scales to a long side of 1280, so 1600x800 is posted as 1280x640.
        assertNotNull(ImageUtils.uploadImageBytes(jpeg(1600, 800, Color.GREEN), base + "/up", uploader));
        assertEquals(2, posted.size());
        // The returned file holds exactly the bytes that were posted.
        assertArrayEquals(posted.get(0), Files.readAllBytes(kept.toPath()));
        // The heights are half the widths because both sources are 2:1.
        int[] sides = {400, 1280};
        for (int i = 0; i < 2; i++) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(posted.get(i), 0, posted.get(i).length, bounds);
            assertEquals("image/jpeg", bounds.outMimeType);
            assertEquals(sides[i], bounds.outWidth);
            assertEquals(sides[i] / 2, bounds.outHeight);
        }
        // The 500 answer gives null rather than an exception.
        assertNull(ImageUtils.uploadImageBytes(jpeg(10, 10, Color.RED), base + "/fail", uploader));
    }

    @Test
    public void groupAvatarsShowLoadedPicturesAndBlurPlaceholders() throws Exception
    {
        // The avatar side, 54 in the app's scaled units.
        int size = KikApplication.scale(54);
        Bitmap placeholder = ImageUtils.createGroupAvatarPlaceholder(3);
        assertEquals(size, placeholder.getWidth());
        assertTrue(nonEmpty(placeholder));
        // The last member's circle: light grey fill inside a white border.
        assertEquals(0xFFD6D6D6, placeholder.getPixel(KikApplication.scale(26), KikApplication.scale(15)));
        assertEquals(Color.WHITE, placeholder.getPixel(KikApplication.scale(10), KikApplication.scale(15)));

        AppContext appContext = KikApplication.getAppContext();
        ImageLoader loader = new ImageLoader();
        List<Throwable> failed = new ArrayList<>();
        // The failure arrives before the next line runs, so a null loader is rejected
        // synchronously.
        ImageUtils.loadBitmapAsync(null, null, true).addListener(new PromiseListener<Object>() {
            @Override public void a(Throwable failure) { failed.add(failure); }
        });
        assertTrue(failed.get(0) instanceof IllegalArgumentException);

        // Switches the blur variant on for the loads below.
        KikApplication.getABTestManager().setManualVariant("Blur Profile Pictures", "Yes");
        Contact pictured = new Contact(base + "/red.jpg", false, false);
        Deferred loaded = ImageUtils.loadBitmapAsync(loader, ContactImage.create(pictured, new MemoryCache(), new DiskCache(), true, 4, false, false, appContext), true);
        List<Object> got = new ArrayList<>();
        loaded.addListener(new PromiseListener<Object>() {
            @Override public void a(Object bitmap) { got.add(bitmap); }
        });
        // Polls up to 10 seconds, idling the looper so the fetch from the local server can
        // complete.
        for (long end = System.currentTimeMillis() + 10000; got.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(10))
            shadowOf(Looper.getMainLooper()).idle();
        // The loaded bitmap keeps the source's 40 px width.
        assertEquals(40, ((Bitmap) got.get(0)).getWidth());

        ArrayList<Contact> three = new ArrayList<>(Arrays.asList(pictured, new Contact(null, false, false), new Contact(null, false, false)));
        // The same loader has already fetched the one picture, so the avatar is reported complete.
        ImageUtils.AvatarResult loadedAll = ImageUtils.createGroupAvatar(three, 1, true, loader, appContext);
        assertTrue(loadedAll.complete);
        Bitmap yes = loadedAll.bitmap;
        assertEquals(size, yes.getHeight());
        Point first = new Point(KikApplication.scale(15), KikApplication.scale(39));
        int centre = yes.getPixel(first.x, first.y);
        // The first member's slot shows the red picture.
        assertTrue(Color.red(centre) > 200 && Color.green(centre) < 60);

        // With no pictures left, the avatar built with the variant on differs from the one built
        // with it off, so the variant is read on each call.
        three.set(0, new Contact(null, false, false));
        yes = ImageUtils.createGroupAvatar(three, 1, true, loader, appContext).bitmap;
        KikApplication.getABTestManager().setManualVariant("Blur Profile Pictures", "No");
        Bitmap no = ImageUtils.createGroupAvatar(three, 1, true, loader, appContext).bitmap;
        assertTrue(nonEmpty(no));
        assertFalse(no.sameAs(yes));
    }

    @Test
    public void contactAvatarIsThePlaceholderUntilTheLoaderHasLoadedThePicture() throws Exception
    {
        ImageLoader loader = new ImageLoader();
        Contact pictured = new Contact(base + "/red.jpg", false, false);
        Bitmap placeholder = BitmapFactory.decodeResource(app.getResources(), lynx.light.R.drawable.prof_pic_placeholder);
        Bitmap avatar = ImageUtils.loadContactAvatar(pictured, app, loader, KikApplication.getAppContext());
        // The first call returns the placeholder resource at once, while the picture is fetched.
        assertTrue(avatar.sameAs(placeholder));
        // Repeated calls return the placeholder until the loader holds the picture.
        for (long end = System.currentTimeMillis() + 10000; avatar.sameAs(placeholder) && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            avatar = ImageUtils.loadContactAvatar(pictured, app, loader, KikApplication.getAppContext());
        }
        assertEquals(40, avatar.getWidth());
        assertTrue(Color.red(avatar.getPixel(20, 20)) > 200 && Color.green(avatar.getPixel(20, 20)) < 60);
    }

    @Test
    public void cropIntentCutsTheCentreSquare() throws Exception
    {
        File in = new File(app.getCacheDir(), "wide.jpg"), out = new File(app.getCacheDir(), "square.jpg");
        // 300x100 blue with a red band from x 100 to 200, which is exactly the centre square.
        Bitmap wide = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(wide).drawRect(100, 0, 200, 100, red);
        try (FileOutputStream o = new FileOutputStream(in)) {
            wide.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        Intent crop = ImageUtils.createCropIntent(app, Uri.fromFile(in), Uri.fromFile(out));
        // Runs the crop intent through the crop activity directly, which reports RESULT_OK and
        // writes the output file.
        KikCropActivity activity = Robolectric.buildActivity(KikCropActivity.class, crop).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap square = BitmapFactory.decodeFile(out.getPath());
        assertEquals(100, square.getWidth());
        assertEquals(100, square.getHeight());
        // Pixels near both edges of the square are red, not blue, so the cut is the centre band.
        assertTrue(Color.red(square.getPixel(2, 50)) > 200 && Color.blue(square.getPixel(97, 50)) < 60);
    }

    @Test
    public void shareImageAndScaling()
    {
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        Bitmap share = ImageUtils.createShareImage(app, "someone", picture);
        assertEquals(640, share.getWidth());
        assertEquals(640, share.getHeight());
        // A point inside the area where the 100x100 picture is drawn shows its red unchanged.
        assertEquals(Color.RED, share.getPixel(320, 267));

        // 1000x500 fitted into 400x400 keeps its 2:1 shape: 400x200.
        assertEquals(new Point(400, 200), ImageUtils.scaleToFit(1000, 500, 400, 400));
        assertNull(ImageUtils.scaleBitmap(picture, 0, 50));
    }
}
