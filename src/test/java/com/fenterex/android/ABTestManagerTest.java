/*
 * Runs the application's A/B test manager under Robolectric against a small HTTP server on the
 * loopback address. The server answers every request with the current status and body and counts
 * the hits. The manager's definition URL points at that server. The tests cover join gating,
 * hashed and winner variants, manual overrides, tracking-key rate limits, state read back by a new
 * manager, and failed fetches. Callbacks are driven by idling the main looper until a condition
 * holds.
 */
package com.fenterex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import com.fenterex.async.Promise;
import com.fenterex.e.PromiseListener;
import com.fenterex.tracking.EventTracker;
import com.fenterex.tracking.events.TrackedEvents;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import lynx.light.chat.KikApplication;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's A/B test manager against definitions served from this machine. */
@RunWith(RobolectricTestRunner.class)
public class ABTestManagerTest
{
    /**
     * Fixtures use single quotes, which definition() turns into double quotes. With 0.999999 of
     * the share on "Yes", a hashed user lands on "Yes", as the tests expect.
     */
    static final String SAMPLE = "{'name':'Sample Test','variants':[{'name':'No','percent':0.000001},{'name':'Yes','percent':0.999999}]}";

    private HttpServer server;
    /**
     * status, body and hits are volatile or atomic because the server's thread reads and updates
     * them while the test thread writes them.
     */
    private volatile int status = 200;
    private volatile String body;
    private final AtomicInteger hits = new AtomicInteger();
    private ABTestManager manager;
    private EventLogger logger;

    @Before
    public void serve() throws Exception
    {
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            byte[] bytes = body.getBytes("UTF-8");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The manager and logger are the application's own instances, so pointing the URL at the
        // server redirects the app's fetches.
        manager = KikApplication.getABTestManager();
        logger = KikApplication.getEventLogger();
        manager.setManualTestDefinitionUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/android.json");
    }

    @After
    public void stop()
    {
        server.stop(0);
    }

    static String definition(double joinPercent, String... tests)
    {
        // A double is printed with a decimal, so definition(0, SAMPLE) yields
        // {"joinTestsPercent":0.0,"tests":[...]}.
        return ("{'joinTestsPercent':" + joinPercent + ",'tests':[" + String.join(",", tests) + "]}").replace('\'', '"');
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException
    {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Idling runs callbacks posted to the main looper, and the sleep gives the server
            // thread time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The promise's outcome: its value, or its failure. */
    static Object outcome(Promise promise) throws InterruptedException
    {
        // The one-slot array lets the listener hand back a value, and only a non-null outcome ends
        // the wait.
        final Object[] out = new Object[1];
        promise.addListener(new PromiseListener<Object>() {
            @Override
            public void a(Object value)
            {
                out[0] = value;
            }

            @Override
            public void a(Throwable failure)
            {
                out[0] = failure;
            }
        });
        idleUntil(() -> out[0] != null);
        return out[0];
    }

    List<String> eventNames()
    {
        List<String> names = new ArrayList<String>();
        for (EventLogger.Event event : logger.getSentEvents())
            names.add(event.name);
        return names;
    }

    @Test
    public void joinAssignsByHashBehindTheGateReportsItAndRateLimitsTracking() throws Exception
    {
        // With a join share of 0, the join succeeds but assigns nothing and logs nothing.
        body = definition(0, SAMPLE);
        manager.identify("user-1");
        manager.identify("user-2");
        assertFalse(outcome(manager.joinTest()) instanceof Throwable);
        assertEquals("identify twice fetches once, then the join", 2, hits.get());
        assertNull("outside the join gate", manager.getAssignedVariant("Sample Test"));
        assertEquals(Collections.emptyList(), eventNames());

        // A join share of 1 puts every user into the tests.
        body = definition(1, SAMPLE);
        assertFalse(outcome(manager.joinTest()) instanceof Throwable);
        assertEquals("Yes", manager.getAssignedVariant("Sample Test"));
        assertEquals("Yes", manager.getVariant("Sample Test"));
        assertEquals(Arrays.asList("Test Joined", "AB Test Joined"), eventNames());
        assertEquals("Yes", logger.getSentEvents().get(0).properties.get("Sample Test"));
        List<EventTracker.TrackedEvent> tracked = KikApplication.getAnalyticsProvider().getEventTracker().getTrackedEvents();
        assertEquals(1, tracked.size());
        assertEquals(TrackedEvents.EventType.AB_TEST_JOINED, tracked.get(0).type);
        assertEquals(Collections.singletonMap("Sample Test", "Yes"), tracked.get(0).params);

        // The first call returns the prefixed key, and setting the interval to 0 lifts the limit
        // so the key comes back.
        assertEquals("AB App Opened", manager.getTrackingKey("App Opened"));
        assertNull("same day, default interval", manager.getTrackingKey("App Opened"));
        assertNull("not a tracked event", manager.getTrackingKey("Test Not Found"));
        manager.setMixpanelRateLimitInterval(0L);
        assertEquals("AB App Opened", manager.getTrackingKey("App Opened"));
    }

    @Test
    public void winnerOverrideAndStateSurviveANewManagerWhoseRefreshDropsDisabledVariants() throws Exception
    {
        // Blur Profile Pictures names a winner, so every user gets "No" without hashing.
        body = definition(1, SAMPLE, "{'name':'Blur Profile Pictures','variants':[{'name':'Yes','percent':0.5},{'name':'No','percent':0.5,'winner':1}]}");
        manager.identify("user-1");
        assertFalse(outcome(manager.joinTest()) instanceof Throwable);
        assertNull("a winner replaces hashing", manager.getAssignedVariant("Blur Profile Pictures"));
        assertEquals("No", manager.getVariant("Blur Profile Pictures"));
        // A manual variant takes precedence over the winner, and null removes it.
        manager.setManualVariant("Blur Profile Pictures", "Yes");
        assertEquals("Yes", manager.getVariant("Blur Profile Pictures"));
        manager.setManualVariant("Blur Profile Pictures", null);
        assertEquals("No", manager.getVariant("Blur Profile Pictures"));
        manager.setManualVariant("Sample Test", "No");
        assertNull(manager.getVariant("Unknown Test"));
        assertTrue(eventNames().contains("Test Not Found"));
        manager.enableSettings();
        // An interval of 0 is saved among the stored properties, which the wait below watches for.
        manager.setRemoteUpdateInterval(0L);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // State is written asynchronously, so the new manager is built only once the properties
        // carry the interval.
        idleUntil(() -> prefs.getString("ABTesting.Properties", "").contains("remoteUpdateInterval"));
        // Built from the same preferences, the new manager reads back the manual variant, the
        // winner, the URL and the settings flag.
        ABTestManager next = new ABTestManager(prefs, logger);
        assertEquals("No", next.getVariant("Sample Test"));
        assertEquals("No", next.getVariant("Blur Profile Pictures"));
        assertEquals(manager.getDefinitionUrl(), next.getDefinitionUrl());
        assertTrue(next.isSettingsEnabled());
        next.setManualVariant("Sample Test", null);
        assertEquals("Yes", next.getVariant("Sample Test"));

        // The refresh disables the assigned "Yes" of Sample Test and moves the winner of Blur
        // Profile Pictures to "Yes".
        body = definition(1, "{'name':'Sample Test','variants':[{'name':'No','percent':0.5},{'name':'Yes','disable':1}]}",
            "{'name':'Blur Profile Pictures','variants':[{'name':'No','disable':1},{'name':'Yes','winner':1}]}");
        next.identify("user-1");
        // Identify starts a refresh, and the wait lasts until the disabled assignment is dropped.
        idleUntil(() -> next.getAssignedVariant("Sample Test") == null);
        assertEquals("No", next.getVariant("Sample Test"));
        assertEquals("Yes", next.getVariant("Blur Profile Pictures"));

        next.clearAssignments();
        // Clearing leaves an empty JSON object under the winners key.
        assertEquals("{}", prefs.getString("ABTesting.WinnerVariants", null));
    }

    @Test
    public void joinBeforeIdentifyAndFailedFetchesFailThePromiseAndLogTheirEvents() throws Exception
    {
        // A join before any identify fails.
        assertTrue(outcome(manager.joinTest()) instanceof Throwable);
        // A 500 response and bodies that are not JSON or lack joinTestsPercent each fail the join,
        // and the expected list gives the request and format errors they log.
        status = 500;
        body = "{}";
        manager.identify("user-1");
        assertTrue(outcome(manager.joinTest()) instanceof Throwable);
        status = 200;
        body = "not json";
        assertTrue(outcome(manager.joinTest()) instanceof Throwable);
        body = "{\"tests\":[]}";
        assertTrue(outcome(manager.joinTest()) instanceof Throwable);
        assertEquals(Arrays.asList("Test Join Failed", "Test Definition Request Error", "Test Definition Request Error",
            "Test Definition Format Error", "Test Definition Format Error"), eventNames());
    }
}
