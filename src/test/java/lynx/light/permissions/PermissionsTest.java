/*
 * Tests the per-host permission records and the profile and user-pick flows built on them. Each
 * test reads results synchronously through watch and value, which attach an Outcome listener and
 * expect the promise to have settled already. Flow tests start the app screen, attach a headless
 * fragment, and wrap it in a PermissionFlow. Prompts appear as started activities, which opened()
 * waits for by idling the main looper and then builds. For prompt tests a local HttpServer serves
 * the page and its icon, and tearDown stops it; the static PermissionFlow.lastRequestTime is reset
 * before each test.
 */
package lynx.light.permissions;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.fenterex.cards.util.UserDataParcelable;
import com.fenterex.e.Promise;
import com.fenterex.e.PromiseListener;
import com.fenterex.k.a.b.DomainInfo;
import com.fenterex.k.a.b.Permission;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import lynx.light.AppStartTest;
import lynx.light.R;
import lynx.light.chat.KikApplication;
import lynx.light.chat.UserProfile;
import lynx.light.chat.activity.FragmentWrapperActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Per-host records in the app's store, the profile request with its prompt, and user picking. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsTest
{
    /**
     * Opaque per-host keys; their different lengths mean a mix-up between fetchPrimaryUrl and
     * fetchSecondaryUrl fails the array assertions.
     */
    private static final byte[] PRIMARY = {1, 2}, SECONDARY = {3};
    /**
     * The title is entity-encoded and must show as "Fish & Chips"; the description uses single
     * quotes and the author is unquoted; a second author in the body, "Other", must not replace
     * the head's "Deep", as the prompt test checks.
     */
    private static final String PAGE = "<html><head><title>Fish &amp; Chips</title>"
            + "<link rel=\"shortcut icon\" href=\"/icon.png\"><meta name='description' content='A game'>"
            + "<meta name=author content=Deep></head><body><meta name=author content=Other></body></html>";

    private DomainPermissionManager manager;
    private HttpServer server;
    private Activity host;

    /** A promise's outcome as seen by a listener. */
    static final class Outcome extends PromiseListener<Object>
    {
        /**
         * done is set by all three callbacks, so it marks any outcome; cancelled is set only by
         * b().
         */
        boolean done, cancelled;
        Object value;
        Throwable failure;

        /**
         * The three overrides record, in turn, a success value, a failure and a cancellation,
         * which is how the assertions tell the outcomes apart.
         */
        @Override public void a(Object result) { done = true; value = result; }
        @Override public void a(Throwable t) { done = true; failure = t; }
        @Override public void b() { done = true; cancelled = true; }
    }

    /**
     * value asserts done straight after this returns, so it relies on addListener reporting an
     * already-settled promise at once.
     */
    static Outcome watch(Promise promise)
    {
        Outcome outcome = new Outcome();
        promise.addListener(outcome);
        return outcome;
    }

    /**
     * Fails the test for a pending or failed promise; a cancelled one passes and yields null,
     * because only done and cancelled get set.
     */
    static Object value(Promise promise)
    {
        Outcome outcome = watch(promise);
        assertTrue(outcome.done);
        assertNull(outcome.failure);
        return outcome.value;
    }

    /**
     * Polls every 10 ms and drains the main looper on each pass, so work finished on other
     * threads, such as fetches from the local server, can reach listeners; the assertion fails the
     * test once 10 seconds have passed.
     */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException
    {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Before
    public void setUp()
    {
        manager = new DomainPermissionManager(KikApplication.getRecordStore());
        // requestProfile reads this profile; the tests expect displayName to be first and last
        // name joined by a space, giving "Ann Lee".
        KikApplication.profile = new UserProfile("ann", "Ann", "Lee", "http://pic/ann");
        // Static, so it is reset here; otherwise the checks for 0 when no prompt opens, and above
        // 0 after prompting, could see a value left by an earlier test.
        PermissionFlow.lastRequestTime = 0;
    }

    @After
    public void tearDown()
    {
        // server exists only when a test called flow(null).
        if (server != null)
            server.stop(0);
    }

    /** A flow for a page served on this machine (or at url when given), from a page fragment on the app's screen. */
    private PermissionFlow flow(String url) throws Exception
    {
        // A null url means the page is served from this machine; any other url is passed to the
        // flow unchanged.
        if (url == null) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // A real 4x4 PNG served at /icon.png, so the prompt's icon decodes into a
            // BitmapDrawable.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            // Port 0 lets the system pick a free port, which is read back when building the url.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                boolean icon = exchange.getRequestURI().getPath().equals("/icon.png");
                byte[] body = icon ? png.toByteArray() : PAGE.getBytes(StandardCharsets.UTF_8);
                // /gone answers 404 and is used by the unreadable-page test; every other path
                // answers 200, with the PNG for /icon.png and PAGE otherwise.
                exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/gone") ? 404 : 200, body.length);
                try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
            });
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort() + "/game";
        }
        host = AppStartTest.start();
        Fragment page = new Fragment();
        // commitNow attaches the fragment synchronously, before PermissionFlow is built over it.
        host.getFragmentManager().beginTransaction().add(page, "page").commitNow();
        return new PermissionFlow(page, manager, url);
    }

    private FragmentWrapperActivity opened() throws Exception
    {
        // A one-element array lets the lambda keep the intent it found.
        Intent[] started = new Intent[1];
        // Polled, because the prompt may start only after looper tasks and background work have
        // run.
        idleUntil(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        // setup runs the activity through its lifecycle so the views the tests look up exist.
        return Robolectric.buildActivity(FragmentWrapperActivity.class, started[0]).setup().get();
    }

    @Test
    public void hostRecordKeepsBothKeysAndPermissions()
    {
        // The scheme, path and query differ from later lookups, which shows that records are keyed
        // by host alone.
        String url = "https://example.com/app?x=1";
        assertNull(value(manager.fetchPrimaryUrl(url)));
        value(manager.storeDomainInfo(SECONDARY, PRIMARY, url));
        assertEquals(false, value(manager.isLocationAllowed(url)));
        // A bare host is accepted here; the grant covers location only, so profile stays false
        // below.
        value(manager.setLocationPermission("example.com"));
        assertArrayEquals(PRIMARY, (byte[]) value(manager.fetchPrimaryUrl("http://example.com/other")));
        assertArrayEquals(SECONDARY, (byte[]) value(manager.fetchSecondaryUrl(url)));
        assertEquals(true, value(manager.isLocationAllowed(url)));
        assertEquals(false, value(manager.isProfilePermissionAllowed(url)));
        assertEquals(false, value(manager.isLocationAllowed("https://example.org/")));

        // Reset removes both keys and the location grant together.
        value(manager.resetDomainInfo(url));
        assertNull(value(manager.fetchPrimaryUrl(url)));
        assertNull(value(manager.fetchSecondaryUrl(url)));
        assertEquals(false, value(manager.isLocationAllowed(url)));
    }

    @Test
    public void invalidHostFailsOrAnswersFalseOrNull()
    {
        // Null, a single-label host, an unparsable string and an over-long host: writes fail with
        // IllegalArgumentException, while reads answer null or false instead of failing.
        for (String url : new String[] {null, "http://a/", "not a url", "http://" + "x".repeat(253)}) {
            assertTrue(watch(manager.storeDomainInfo(SECONDARY, PRIMARY, url)).failure instanceof IllegalArgumentException);
            assertTrue(watch(manager.setLocationPermission(url)).failure instanceof IllegalArgumentException);
            assertTrue(watch(manager.resetDomainInfo(url)).failure instanceof IllegalArgumentException);
            assertTrue(watch(manager.clearDomainInfo(url)).failure instanceof IllegalArgumentException);
            assertNull(value(manager.fetchPrimaryUrl(url)));
            assertNull(value(manager.fetchSecondaryUrl(url)));
            assertEquals(false, value(manager.isLocationAllowed(url)));
            assertEquals(false, value(manager.isProfilePermissionAllowed(url)));
        }
    }

    @Test
    public void profileGivenAtOnceWhenTheHostMayHaveIt() throws Exception
    {
        // Writes a DomainInfo with PROFILE set to ALLOWED straight into the store, ignoring any
        // existing record.
        value(KikApplication.getRecordStore().update("browser_domain_info", "example.com", DomainInfo.class,
                record -> new DomainInfo().setHost("example.com").setPermissions(new ArrayList<Object>(Arrays.asList(new Permission().setType(Permission.Type.PROFILE).setStatus(Permission.Status.ALLOWED)))), null));
        UserDataParcelable user = (UserDataParcelable) value(flow("https://example.com/game").requestProfile());
        assertEquals("ann", user.username);
        assertEquals("Ann Lee", user.displayName);
        assertEquals("http://pic/ann", user.pictureUrl);
        // lastRequestTime is still 0 and nothing was started, so an allowed host gets the profile
        // without a prompt.
        assertEquals(0, PermissionFlow.lastRequestTime);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void promptShowsThePageAndAllowingReturnsTheUserAndClearsKeys() throws Exception
    {
        PermissionFlow flow = flow(null);
        // Keys and a location grant are set first, so after allowing, the keys are shown to be
        // cleared while the location grant survives.
        value(manager.storeDomainInfo(SECONDARY, PRIMARY, flow.pageUrl));
        value(manager.setLocationPermission(flow.pageUrl));
        Outcome outcome = watch(flow.requestProfile());
        FragmentWrapperActivity prompt = opened();
        assertTrue(PermissionFlow.lastRequestTime > 0);
        assertEquals("Fish & Chips", ((TextView) prompt.findViewById(R.id.permissions_title)).getText().toString());
        // The host is shown without the port.
        assertEquals("127.0.0.1", ((TextView) prompt.findViewById(R.id.permissions_host)).getText().toString());
        assertEquals("A game", ((TextView) prompt.findViewById(R.id.permissions_description)).getText().toString());
        assertEquals("Deep", ((TextView) prompt.findViewById(R.id.permissions_developer)).getText().toString());
        ImageView icon = prompt.findViewById(R.id.permissions_icon);
        // The icon loads from /icon.png asynchronously, so its arrival is polled.
        idleUntil(() -> icon.getDrawable() instanceof BitmapDrawable);

        // The click both finishes the prompt and resolves the outcome synchronously, since no
        // idling follows.
        prompt.findViewById(R.id.permissions_allow).performClick();
        assertTrue(prompt.isFinishing());
        assertEquals("Ann Lee", ((UserDataParcelable) outcome.value).displayName);
        assertNull(value(manager.fetchPrimaryUrl(flow.pageUrl)));
        assertNull(value(manager.fetchSecondaryUrl(flow.pageUrl)));
        assertEquals(true, value(manager.isLocationAllowed(flow.pageUrl)));
    }

    @Test
    public void decliningCancelsAndAnUnreadablePageFails() throws Exception
    {
        PermissionFlow flow = flow(null);
        value(manager.storeDomainInfo(SECONDARY, PRIMARY, flow.pageUrl));
        Outcome outcome = watch(flow.requestProfile());
        // Declining cancels the request and leaves the stored keys in place.
        opened().findViewById(R.id.permissions_decline).performClick();
        assertTrue(outcome.cancelled);
        assertArrayEquals(PRIMARY, (byte[]) value(manager.fetchPrimaryUrl(flow.pageUrl)));

        // Same fragment, but the /gone path answers 404: the request fails and no prompt opens.
        Outcome failed = watch(new PermissionFlow(flow.fragment, manager, flow.pageUrl.replace("game", "gone")).requestProfile());
        idleUntil(() -> failed.done);
        assertNotNull(failed.failure);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void pickedUsersComeBackAsAListAndNoChoiceCancels() throws Exception
    {
        PermissionFlow flow = flow("https://example.com/game");
        ArrayList<UserDataParcelable> users = new ArrayList<UserDataParcelable>(Arrays.asList(
                new UserDataParcelable("ann", "Ann Lee", null), new UserDataParcelable("bob", "Bob Roe", null),
                new UserDataParcelable("cy", "Cy Poe", null)));
        // The second argument marks bob as already allowed.
        Outcome picked = watch(flow.pickUsers(users, Arrays.asList("bob")));
        FragmentWrapperActivity screen = opened();
        ListView list = screen.findViewById(R.id.pick_users_list);
        assertEquals(3, list.getCount());
        // Rows show display names.
        assertEquals("Bob Roe", list.getItemAtPosition(1));
        // Rows 1 and 2 pick bob and cy; the result keeps list order, and only bob carries
        // alreadyAllowed.
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 2, 2);
        screen.findViewById(R.id.pick_users_done).performClick();
        List<UserDataParcelable> chosen = (List<UserDataParcelable>) picked.value;
        assertEquals(2, chosen.size());
        assertEquals("bob", chosen.get(0).username);
        assertTrue(chosen.get(0).alreadyAllowed);
        assertEquals("cy", chosen.get(1).username);
        assertFalse(chosen.get(1).alreadyAllowed);

        // With no clicks Done returns an empty list, so an already-allowed user is not
        // preselected.
        Outcome none = watch(flow.pickUsers(users, Arrays.asList("bob")));
        opened().findViewById(R.id.pick_users_done).performClick();
        assertEquals(0, ((List) none.value).size());

        Outcome closed = watch(flow.pickUsers(users, Arrays.asList("bob")));
        // Closing without Done cancels rather than returning a list.
        opened().finish();
        assertTrue(closed.cancelled);
        assertNull(closed.value);
    }
}
