/*
 * Keeps each user's A/B test variant choices. It fetches a JSON definition file with Volley.
 * DefinitionResponseListener and DefinitionErrorListener then settle the request's Promise and
 * fill the shared assignedVariants and winnerVariants maps. getVariant answers from the manual
 * choice, then the winner, then the assigned variant, then a default, in that order. identify must
 * run before joinTest, because joining hashes the user identifier into 32-bit buckets to decide
 * entry and pick variants. State lives in SharedPreferences as JSON strings: loadState reads it
 * once in the constructor, and setters call scheduleSave, which PendingSaveRunnable turns into one
 * delayed saveState. getTrackingKey uses the join time and per-event rate limits to decide which
 * events get an analytics key.
 */
package com.fenterex.android;

import android.content.SharedPreferences;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.fenterex.async.Promise;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kik.core.util.TimeUtils;

import lynx.light.util.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ABTestManager
{
    private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(ABTestManager.class);

    /**
     * Variant names each test supports in this app. The first entry of each array is what
     * getVariant returns when no manual, winner or assigned choice exists.
     */
    public static final class TestVariantOptions
    {
        /** Sample Test */
        public static final String[] sampleTestVariants = {"No", "Yes"};

        /** Content Share Button Test */
        public static final String[] contentShareButtonVariants = {"K Dot Icon", "Native Share Icon", "Long Press Only"};

        /** Blur Profile Pictures Test */
        public static final String[] blurProfilePictureVariants = {"Yes", "No"};
    }

    /**
     * Maps a test name to a List of supported variant-name Strings. Definition entries for tests
     * or variants not in it are ignored, and getVariant returns null for names missing here.
     */
    Map                          testVariants;
    /**
     * Maps a test name to the variant picked by hashing on join. DefinitionResponseListener writes
     * it and saveState persists it.
     */
    JSONObject                   assignedVariants;
    /**
     * Maps a test name to the variant flagged as winner in the definition. It outranks
     * assignedVariants in getVariant.
     */
    JSONObject                   winnerVariants;
    /**
     * Maps a test name to a locally chosen override. It outranks every other source and survives
     * clearAssignments.
     */
    private JSONObject           manualVariants;
    EventLogger                  eventLogger;
    String                       userIdentifier;
    /**
     * Time of the last successful definition response. Null forces the next requestDefinitions to
     * fetch.
     */
    Date                         lastRemoteUpdateTime;
    /**
     * Set when a join leaves at least one assignment. getTrackingKey only returns keys within the
     * tracking duration after this time.
     */
    Date                         joinedTestTime;
    private Date                 settingsEnabledDate;
    private String               manualTestDefinitionUrl;
    /**
     * These three intervals are in seconds. Each is null while it equals its default, so saveState
     * leaves it out and the default, which can depend on isTestDevice, applies after the next
     * load.
     */
    private Long                 remoteUpdateInterval;
    private Long                 mixpanelRateLimitInterval;
    private Long                 mixpanelTrackingDuration;
    /**
     * Maps an event name to the Date getTrackingKey last returned a key for it. Rate limiting is
     * measured from this time.
     */
    private Map                  lastEventTimes = new HashMap();
    /**
     * Test devices get zero-second default refresh and rate-limit intervals, and they skip the
     * join percentage gate.
     */
    boolean                      isTestDevice;
    /**
     * A single thread, so delayed saves run one at a time.
     */
    private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Set by scheduleSave and cleared by the first PendingSaveRunnable that runs, so several
     * changes within a second produce one save.
     */
    boolean                      savePending;
    /**
     * Guards saveState and the event-time map's updates. The other in-memory maps are changed
     * without holding it.
     */
    private final Object         lock = new Object();
    private RequestQueue         requestQueue;
    private SharedPreferences    prefs;
    /**
     * Only these event names can receive a tracking key from getTrackingKey.
     */
    private static final Set     mixpanelTrackedEvents = new HashSet(Arrays.asList(new String[] {"Test Joined", "App Opened", "Forward Tapped"}));

    /**
     * The maps are created and the three tests registered before loadState runs, so a stored entry
     * that fails to parse leaves an empty map rather than null.
     */
    public ABTestManager(SharedPreferences prefs, EventLogger eventLogger)
    {
        this.prefs = prefs;
        this.eventLogger = eventLogger;
    
        isTestDevice = DeviceUtils.isTestDevice();
        
        HttpStack stack = null;
        // HurlStack needs API level 9 or later; older devices use the Apache-based client stack.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            stack = new HurlStack();
        } else {
            stack = new HttpClientStack(AndroidHttpClient.newInstance("AN"));
        }
        
        BasicNetwork network = new BasicNetwork(stack);
        // NoCache makes every definition fetch go to the network. The single dispatcher thread
        // makes requests run one after another.
        this.requestQueue = new RequestQueue(new NoCache(), network, 1);
        this.requestQueue.start();
        
        this.testVariants = new HashMap();
        this.assignedVariants = new JSONObject();
        this.winnerVariants = new JSONObject();
        this.manualVariants = new JSONObject();

        this.testVariants.put("Sample Test", Arrays.asList(TestVariantOptions.sampleTestVariants));
        this.testVariants.put("Content Share Button", Arrays.asList(TestVariantOptions.contentShareButtonVariants));
        this.testVariants.put("Blur Profile Pictures", Arrays.asList(TestVariantOptions.blurProfilePictureVariants));

        loadState();
    }

    /**
     * Only the first non-null identifier is kept; later calls neither change it nor start another
     * fetch. The fetch here is a refresh only, so it assigns no variants.
     */
    public final void identify(String userIdent)
    {
        if (this.userIdentifier == null)
        {
            this.userIdentifier = userIdent;
            requestDefinitions(false);
        }
    }

    /**
     * Returns a Promise that resolves once definitions are fetched and variants may have been
     * assigned. Without an identifier the Promise fails at once and a failure event is logged,
     * because the join hash needs the identifier.
     */
    public final Promise joinTest()
    {
        Promise joinPromise = null;

        if (this.userIdentifier != null)
        {
            joinPromise = requestDefinitions(true);
        } else {
            this.eventLogger.createEvent("Test Join Failed").send();

            joinPromise = new Promise();
            joinPromise.fail(new Exception("User hasn't yet been identified"));
        }

        return joinPromise;
    }

    /**
     * Fetches only when joining or when the last update is older than the refresh interval.
     * Otherwise the Promise resolves immediately and nothing changes.
     */
    private Promise requestDefinitions(boolean join)
    {
        Promise currentPromise = new Promise();
        
        Long remoteUpdateInterval = getRemoteUpdateInterval();
        
        // The interval is in seconds. With 86,400 the cutoff is 24 hours back, so an update from
        // 23 hours ago skips the fetch. The test-device default of 0 puts the cutoff at now, so
        // almost any earlier update causes a refetch.
        Date updateCutoffDate = new Date(TimeUtils.currentTimeMillis() - remoteUpdateInterval * 1000);
        boolean needsRefresh = (this.lastRemoteUpdateTime == null || this.lastRemoteUpdateTime.compareTo(updateCutoffDate) < 0);
        
        // Only join tests and/or refresh definitions if necessary
        if (join || needsRefresh)
        {
            // Build the URL string
            String definitionUrl = getDefinitionUrl();
        
            // Kick off the definition request
            JsonObjectRequest req = new JsonObjectRequest(
                definitionUrl,
                new DefinitionResponseListener(this, join, needsRefresh, currentPromise),
                new DefinitionErrorListener(this, currentPromise));
            // Sets a 2000 ms timeout, no retries and a backoff multiplier of 1, so a slow or
            // failed request goes straight to DefinitionErrorListener.
            req.setRetryPolicy(new DefaultRetryPolicy(2000, 0, 1));
            this.requestQueue.add(req);
        }
        else
        {
            currentPromise.resolve(new Object());
        }
        
        return currentPromise;
    }

    /**
     * Walks the pool in order and gives each variant a slice of the 0 to 2^32 range sized by its
     * percent. It returns the name of the slice that holds the bucket for identifier plus test
     * name. Fewer than two variants, a failed hash, or a bucket past the last slice (percents
     * summing below 1) give null. Example: percents 0.5 and 0.5 make slices [0, 2147483648) and
     * [2147483648, 4294967296), and a bucket of 3000000000 picks the second. Because the test name
     * is part of the hash input, one user can land in different slices for different tests.
     */
    static String chooseVariant(String userIdent, String testName, List variants) throws JSONException
    {
        String resultVariant = null;

        if (variants.size() >= 2)
        {
            String hashInput = userIdent + " " + testName;
            long hashValue;
            Long hashOutput = hashToBucket(hashInput);
            
            if (hashOutput != null)
            {
                hashValue = hashOutput.longValue();
                long thisVariantRangeStart = 0;
                
                Iterator iter = variants.iterator();
                while (iter.hasNext())
                {
                    // Items must be definition JSONObjects with a numeric percent and a name. A
                    // missing field throws JSONException to the caller.
                    JSONObject variant = (JSONObject)iter.next();
                    double variantPercent = variant.getDouble("percent");
    
                    // Compute this variant's slice of the 32-bit hash range, following the previous one
                    long thisVariantRangeEnd = thisVariantRangeStart + (long)(4294967296L * variantPercent);
                    
                    // Check if hash value falls within this slice
                    if ((hashValue >= thisVariantRangeStart) && (hashValue < thisVariantRangeEnd))
                    {
                        resultVariant = variant.getString("name");
                        break;
                    } else {
                        thisVariantRangeStart = thisVariantRangeEnd;
                    }
                }
            }
        }

        return resultVariant;
    }

    /**
     * Resolves a registered test's variant in this order: manual override, winner, assigned, then
     * the first supported option. A known test therefore gets a non-null answer unless a JSON read
     * fails. An unknown test name logs a Test Not Found event and returns null.
     */
    public final String getVariant(String testName)
    {
        String assignedVariant = null;
        List testVariants = (List)this.testVariants.get(testName);
        
        if (testVariants != null && testVariants.size() > 0)
        {
            try
            {
                if (this.manualVariants.has(testName))
                    assignedVariant = this.manualVariants.getString(testName);

                if (this.manualVariants.has(testName))
                    assignedVariant = this.manualVariants.getString(testName);
    
                if (assignedVariant == null)
                {
                    if (this.winnerVariants.has(testName))
                        assignedVariant = this.winnerVariants.getString(testName);
    
                    if (assignedVariant == null)
                    {
                        if (this.assignedVariants.has(testName))
                            assignedVariant = this.assignedVariants.getString(testName);
    
                        if (assignedVariant == null)
                            assignedVariant = (String)testVariants.get(0);
                    }
                }
            } catch (JSONException ex) {
                com.a.a.a_2.a("Error getting variant");
            }
        } else {
            this.eventLogger.createEvent("Test Not Found").send();
        }

        return assignedVariant;
    }

    /**
     * Each of the four preference keys is parsed on its own, so one corrupt value loses only that
     * part, and a missing key reads as an empty object. Dates are stored as epoch milliseconds.
     */
    @SuppressWarnings("unchecked")
    private void loadState()
    {
        // Load assigned variants
        String assignedVariantsJSON = this.prefs.getString("ABTesting.AssignedVariants", "{}");
        try
        {
            this.assignedVariants = new JSONObject(assignedVariantsJSON);
        } catch (JSONException ex)
        {
            log.error("Failed to load assigned variants for ABTesting", ex);
        }

        // Load winner variants
        String winnerVariantsJSON = this.prefs.getString("ABTesting.WinnerVariants", "{}");
        try
        {
            this.winnerVariants = new JSONObject(winnerVariantsJSON);
        } catch (JSONException ex)
        {
            log.error("Failed to load winner variants for ABTesting", ex);
        }

        // Load manual variants
        String manualVariantsJSON = this.prefs.getString("ABTesting.ManualVariants", "{}");
        try
        {
            this.manualVariants = new JSONObject(manualVariantsJSON);
        } catch (JSONException ex)
        {
            log.error("Failed to load manual variants for ABTesting", ex);
        }

        // Load properties
        String propertiesJSON = this.prefs.getString("ABTesting.Properties", "{}");
        // One try block covers all properties, so the first bad value stops reading the rest,
        // which keep their previous values.
        try
        {
            JSONObject propertiesObject = new JSONObject(propertiesJSON);
            
            if (propertiesObject.has("lastRemoteUpdateTime"))
                this.lastRemoteUpdateTime = new Date(propertiesObject.getLong("lastRemoteUpdateTime"));

            if (propertiesObject.has("joinedTestTime"))
                this.joinedTestTime = new Date(propertiesObject.getLong("joinedTestTime"));

            if (propertiesObject.has("settingsEnabledTime"))
                this.settingsEnabledDate = new Date(propertiesObject.getLong("settingsEnabledTime"));

            if (propertiesObject.has("manualTestDefinitionUrl"))
                this.manualTestDefinitionUrl = propertiesObject.getString("manualTestDefinitionUrl");

            if (propertiesObject.has("remoteUpdateInterval"))
                this.remoteUpdateInterval = propertiesObject.getLong("remoteUpdateInterval");

            if (propertiesObject.has("mixpanelRateLimitInterval"))
                this.mixpanelRateLimitInterval = propertiesObject.getLong("mixpanelRateLimitInterval");

            if (propertiesObject.has("mixpanelTrackingDuration"))
                this.mixpanelTrackingDuration = propertiesObject.getLong("mixpanelTrackingDuration");

            // Load last event times
            this.lastEventTimes = new HashMap();
            if (propertiesObject.has("lastEventTimes"))
            {
                JSONObject evtTimesObj = propertiesObject.getJSONObject("lastEventTimes");
                Iterator<String> evtKeys = evtTimesObj.keys();
                
                while (evtKeys.hasNext())
                {
                    String evtKey = evtKeys.next();
                    Date evtTime = new Date(evtTimesObj.getLong(evtKey));
                    this.lastEventTimes.put(evtKey, evtTime);
                }
            }
        } catch (Exception ex)
        {
            log.error("Failed to load properties for ABTesting", ex);
        }
    }

    /**
     * Saves about one second later on the scheduler thread instead of writing now. Every call
     * queues a runnable, but only the first to run after the flag is set actually writes, so a
     * burst of setter calls becomes one save. Example: calls at 0 ms and 400 ms give one save at
     * 1000 ms that includes both changes, and a no-op at 1400 ms.
     */
    final void scheduleSave()
    {
        this.savePending = true;
        scheduler.schedule(new PendingSaveRunnable(this), 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * Writes all four preference keys under the lock using commit, which blocks until written. It
     * runs on the scheduler thread when reached through scheduleSave, but on the caller's thread
     * from clearAssignments.
     */
    final void saveState()
    {
        synchronized (this.lock)
        {
            // Save assigned variants
            this.prefs.edit().putString("ABTesting.AssignedVariants", this.assignedVariants.toString()).commit();

            // Save winner variants
            this.prefs.edit().putString("ABTesting.WinnerVariants", this.winnerVariants.toString()).commit();

            // Save manual variants
            this.prefs.edit().putString("ABTesting.ManualVariants", this.manualVariants.toString()).commit();

            // Save properties
            JSONObject propertiesObject = new JSONObject();
            try
            {
                // Null fields are left out, so loadState keeps its defaults for them. The
                // intervals are null whenever they equal their defaults.
                if (this.lastRemoteUpdateTime != null)
                    propertiesObject.put("lastRemoteUpdateTime", this.lastRemoteUpdateTime.getTime());

                if (this.joinedTestTime != null)
                    propertiesObject.put("joinedTestTime", this.joinedTestTime.getTime());

                if (this.settingsEnabledDate != null)
                    propertiesObject.put("settingsEnabledTime", this.settingsEnabledDate.getTime());

                if (this.manualTestDefinitionUrl != null)
                    propertiesObject.put("manualTestDefinitionUrl", this.manualTestDefinitionUrl);

                if (this.remoteUpdateInterval != null)
                    propertiesObject.put("remoteUpdateInterval", this.remoteUpdateInterval);

                if (this.mixpanelRateLimitInterval != null)
                    propertiesObject.put("mixpanelRateLimitInterval", this.mixpanelRateLimitInterval);

                if (this.mixpanelTrackingDuration != null)
                    propertiesObject.put("mixpanelTrackingDuration", this.mixpanelTrackingDuration);

                JSONObject lastEvtTimesJSON = new JSONObject();
                Iterator<String> lastEvtTimesKeys = this.lastEventTimes.keySet().iterator();
                while (lastEvtTimesKeys.hasNext())
                {
                    String evtKey = lastEvtTimesKeys.next();
                    lastEvtTimesJSON.put(evtKey, ((Date)this.lastEventTimes.get(evtKey)).getTime());
                }
                propertiesObject.put("lastEventTimes", lastEvtTimesJSON);
                
                this.prefs.edit().putString("ABTesting.Properties", propertiesObject.toString()).commit();
            } catch (JSONException ex)
            {
                log.error("Error saving property", ex);
            }
        }
    }

    /**
     * Drops assigned and winner variants and both the update and join times. The next
     * requestDefinitions therefore fetches, and tracking keys stop until a new join. Manual
     * overrides, the settings time, the URL and the intervals are kept. Saves at once rather than
     * through scheduleSave.
     */
    public final void clearAssignments()
    {
        this.assignedVariants = new JSONObject();
        this.winnerVariants = new JSONObject();
        this.lastRemoteUpdateTime = null;
        this.joinedTestTime = null;

        saveState();
    }

    public final void reset()
    {
        clearAssignments();
    }

    /**
     * True from enableSettings until exactly 24 hours later, inclusive: enabled at T ms, it still
     * reports true at T + 86,400,000 and false one millisecond after. If settings were never
     * enabled, it returns false.
     */
    public final boolean isSettingsEnabled()
    {
        boolean settingsEnabled = false;

        Date currentTime = new Date(TimeUtils.currentTimeMillis());

        if (this.settingsEnabledDate != null)
        {
            Date settingsExpirationDate = new Date(this.settingsEnabledDate.getTime() + (24 * 60 * 60 * 1000));
            settingsEnabled = (currentTime.compareTo(settingsExpirationDate) <= 0);
        }

        return settingsEnabled;
    }

    public final void enableSettings()
    {
        this.settingsEnabledDate = new Date(TimeUtils.currentTimeMillis());
        scheduleSave();
    }

    /**
     * A manual URL is used as given. Otherwise the base path gets the version's first three
     * numeric parts plus /android.json.
     */
    public final String getDefinitionUrl()
    {
        String result = "https://cdn.example/mobile/abtests/";
        if (this.manualTestDefinitionUrl != null)
        {
            result = this.manualTestDefinitionUrl;
        }
        else
        {
            String pattern = "(\\d+\\.\\d+\\.\\d+).*";
            String versionComponent = "8.10.0.2824";
            Pattern r = Pattern.compile(pattern);
            Matcher m = r.matcher(versionComponent);
            if (m.matches())
                versionComponent = m.group(1);

            result += versionComponent + "/android.json";
        }
        return result;
    }

    /**
     * Null or empty clears the override so the built URL is used again. The change is saved after
     * the scheduleSave delay.
     */
    public final void setManualTestDefinitionUrl(String url)
    {
        if (url != null && url.length() > 0)
            this.manualTestDefinitionUrl = url;
        else
            this.manualTestDefinitionUrl = null;

        scheduleSave();
    }

    /**
     * Default in seconds: 0 on test devices, so every request refreshes, and otherwise one day
     * (86,400).
     */
    private Long defaultRemoteUpdateInterval()
    {
        return this.isTestDevice ? new Long(0) : new Long(24 * 60 * 60);
    }

    public final Long getRemoteUpdateInterval()
    {
        return this.remoteUpdateInterval != null ? this.remoteUpdateInterval : defaultRemoteUpdateInterval();
    }

    public final void setRemoteUpdateInterval(Long interval)
    {
        // Storing null for the default lets the value follow the device's default on later loads.
        // The argument must be non-null because equals is called on it.
        if (interval.equals(defaultRemoteUpdateInterval()))
            this.remoteUpdateInterval = null;
        else
            this.remoteUpdateInterval = interval;
        
        scheduleSave();
    }

    private static Long defaultMixpanelTrackingDuration()
    {
        // 30 days in seconds: 2,592,000.
        return new Long(30 * 24 * 60 * 60);
    }

    public final Long getMixpanelTrackingDuration()
    {
        return this.mixpanelTrackingDuration != null ? this.mixpanelTrackingDuration : defaultMixpanelTrackingDuration();
    }

    public final void setMixpanelTrackingDuration(Long interval)
    {
        if (interval.equals(defaultMixpanelTrackingDuration()))
            this.mixpanelTrackingDuration = null;
        else
            this.mixpanelTrackingDuration = interval;
        
        scheduleSave();
    }

    private Long defaultMixpanelRateLimitInterval()
    {
        // On test devices, 0 turns off rate limiting in getTrackingKey. Otherwise 86,400 selects
        // its once-per-calendar-day rule.
        return this.isTestDevice ? new Long(0) : new Long(24 * 60 * 60);
    }

    public final Long getMixpanelRateLimitInterval()
    {
        return this.mixpanelRateLimitInterval != null ? this.mixpanelRateLimitInterval : defaultMixpanelRateLimitInterval();
    }

    public final void setMixpanelRateLimitInterval(Long interval)
    {
        if (interval.equals(defaultMixpanelRateLimitInterval()))
            this.mixpanelRateLimitInterval = null;
        else
            this.mixpanelRateLimitInterval = interval;
        
        scheduleSave();
    }
    
    /**
     * Returns a new list sorted with the default locale's Collator, so the order follows locale
     * rules rather than raw char order.
     */
    public final List getTestNames()
    {
        List sortedList = new ArrayList(this.testVariants.keySet());
        Collections.sort(sortedList, Collator.getInstance());
        return sortedList;
    }

    public final List getVariantOptions(String testName)
    {
        return (List)this.testVariants.get(testName);
    }

    /**
     * The test must be registered. For an unknown name the map returns null and this throws
     * NullPointerException.
     */
    public final String getFirstVariant(String testName)
    {
        return (String)((List)this.testVariants.get(testName)).get(0);
    }

    /**
     * This getter and the next two return null when the test has no entry, since the JSONException
     * from getString marks an absent key.
     */
    public final String getAssignedVariant(String testName)
    {
        String result = null;
        try {
            result = this.assignedVariants.getString(testName);
        } catch (JSONException ex) {
            // no error
        }
        return result;
    }

    public final String getWinnerVariant(String testName)
    {
        String result = null;
        try {
            result = this.winnerVariants.getString(testName);
        } catch (JSONException ex) {
            // no error
        }
        return result;
    }

    public final String getManualVariant(String testName)
    {
        String result = null;
        try {
            result = this.manualVariants.getString(testName);
        } catch (JSONException ex) {
            // no error
        }
        return result;
    }

    /**
     * A null variant removes the override. Unlike the server-driven maps, overrides survive
     * clearAssignments. Saved after the scheduleSave delay.
     */
    public final void setManualVariant(String testName, String variantName)
    {
        if (variantName != null) {
            try {
                this.manualVariants.put(testName, variantName);
            } catch (JSONException ex) {
                log.error("Error setting manual variant", ex);
            }
        } else {
            this.manualVariants.remove(testName);
        }
        
        scheduleSave();
    }

    /**
     * Returns AB plus the event name only when all four conditions hold, and null otherwise: the
     * event is one of the tracked names, at least one test is assigned, now is within the tracking
     * duration after joinedTestTime, and the rate limit allows it. A returned key also records now
     * as the event's last time and schedules a save, so the next call is limited from this moment.
     */
    public final String getTrackingKey(String eventName)
    {
        Date currentDate = new Date(TimeUtils.currentTimeMillis());
        
        boolean isTrackedEvent = mixpanelTrackedEvents.contains(eventName);
        
        boolean testsJoined = (this.assignedVariants.length() > 0); 
        
        boolean trackingEnabled = false;

        if (this.joinedTestTime != null)
        {
            Long mixpanelTrackingDuration = getMixpanelTrackingDuration();

            // Example: joined at J with the default 2,592,000 s, keys are possible until J +
            // 2,592,000,000 ms inclusive.
            Date trackingExpirationDate = new Date(this.joinedTestTime.getTime() + (mixpanelTrackingDuration * 1000));
            trackingEnabled = (currentDate.compareTo(trackingExpirationDate) <= 0);
        }

        boolean rateLimitAllowsTrack = false;
        try {
            Date lastTrackedEvt = (Date)this.lastEventTimes.get(eventName);
            
            if (lastTrackedEvt == null)
            {
                rateLimitAllowsTrack = true;
            } else {
                Long rateLimitSeconds = getMixpanelRateLimitInterval();
    
                // The Long is unboxed, so values are compared. 86,400 means once per calendar day
                // in the default time zone, not 24 elapsed hours: tracked at 23:59 and asked again
                // at 00:01 the next day, the event is allowed.
                if (rateLimitSeconds == 24 * 60 * 60)
                {
                    Calendar lastTrackedCal = Calendar.getInstance();
                    lastTrackedCal.setTime(lastTrackedEvt);
    
                    Calendar currentDateCal = Calendar.getInstance();
                    currentDateCal.setTime(currentDate);
                    
                    if ((lastTrackedCal.get(Calendar.DAY_OF_YEAR) != currentDateCal.get(Calendar.DAY_OF_YEAR)) ||
                        (lastTrackedCal.get(Calendar.YEAR) != currentDateCal.get(Calendar.YEAR)))
                    {
                        rateLimitAllowsTrack = true;
                    }
                }
                else if (rateLimitSeconds == 60)
                {
                    Calendar lastTrackedCal = Calendar.getInstance();
                    lastTrackedCal.setTime(lastTrackedEvt);
    
                    Calendar currentDateCal = Calendar.getInstance();
                    currentDateCal.setTime(currentDate);
                    
                    if ((lastTrackedCal.get(Calendar.DAY_OF_YEAR) != currentDateCal.get(Calendar.DAY_OF_YEAR)) ||
                        (lastTrackedCal.get(Calendar.YEAR) != currentDateCal.get(Calendar.YEAR)) ||
                        (lastTrackedCal.get(Calendar.HOUR_OF_DAY) != currentDateCal.get(Calendar.HOUR_OF_DAY)) ||
                        (lastTrackedCal.get(Calendar.MINUTE) != currentDateCal.get(Calendar.MINUTE)))
                    {
                        rateLimitAllowsTrack = true;
                    }
                }
                else if (rateLimitSeconds == 0)
                {
                    rateLimitAllowsTrack = true;
                }
                else if (currentDate.getTime() - lastTrackedEvt.getTime() >= rateLimitSeconds * 1000)
                {
                    rateLimitAllowsTrack = true;
                }
            }
        } catch (Exception ex) {
        }
        
        String trackingKey = null;
        if (testsJoined && isTrackedEvent && trackingEnabled && rateLimitAllowsTrack)
        {
            trackingKey = "AB " + eventName;

            try {
                // This write holds the lock because saveState iterates the same map under that
                // lock.
                synchronized (this.lock)
                {
                    this.lastEventTimes.put(eventName, currentDate);
                }
            } catch (Exception ex) {
                // do nothing
            }

            scheduleSave();
        }

        return trackingKey;
    }
    
    // Maps the input to a 32-bit bucket taken from the last 8 hex digits of its SHA-1 hash
    static Long hashToBucket(String input)
    {
        // The result ranges from 0 to 4,294,967,295; for example, last hex digits 80000000 give
        // 2,147,483,648. Returns null when SHA-1 or UTF-8 is unavailable, which callers treat as
        // not joining.
        Long result = null;
        try {
            byte[] hashOutputBytes = MessageDigest.getInstance("SHA-1").digest(input.getBytes("UTF-8"));
            // Signum 1 reads the digest as a non-negative number, so the hex string carries no
            // minus sign.
            BigInteger bi = new BigInteger(1, hashOutputBytes);
            String hexString = bi.toString(16);
            String hashOfInputString = hexString.substring(hexString.length() - 8, hexString.length());
            result = Long.valueOf(hashOfInputString, 16).longValue();
        } catch (NoSuchAlgorithmException ex) {
            com.a.a.a_2.a("SHA-1 not supported on this device!");
        } catch (UnsupportedEncodingException ex) {
            com.a.a.a_2.a("UTF-8 not supported on this device!");
        }
        return result;
    }
}
