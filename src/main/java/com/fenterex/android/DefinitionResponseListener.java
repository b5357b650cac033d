/*
 * Applies a fetched definition file to the ABTestManager whose request created this listener. On a
 * join, it first gates the user by hashing their identifier against joinTestsPercent. Then, for
 * each registered test, it either records a winner or picks a variant from the enabled, supported
 * ones. If the user did not join and a refresh was due, it only drops assignments to disabled
 * variants and records winners. After any successful parse it stamps lastRemoteUpdateTime,
 * schedules a save and resolves the Promise; malformed JSON fails the Promise instead.
 */
package com.fenterex.android;

import com.android.volley.Response;
import com.fenterex.async.Promise;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kik.core.util.TimeUtils;

import lynx.light.chat.KikApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class DefinitionResponseListener implements Response.Listener
{
    final ABTestManager manager;
    /**
     * Set for joinTest requests, which are the only ones that can add new assignments.
     */
    final boolean       joinRequested;
    /**
     * A join request takes the join branch even when this is also set.
     */
    final boolean       needsRefresh;
    final Promise       callback;

    DefinitionResponseListener(ABTestManager manager, boolean join, boolean refresh, Promise promise)
    {
        this.manager = manager;
        this.joinRequested = join;
        this.needsRefresh = refresh;
        this.callback = promise;
    }

    @Override
    public final void onResponse(Object obj)
    {
        // JsonObjectRequest delivers an already parsed JSONObject.
        JSONObject definitionResponse = (JSONObject)obj;

        try
        {
            // Determine what percentage of users should participate in tests
            Double joinPercentage = definitionResponse.getDouble("joinTestsPercent");
            
            // Get tests array
            JSONArray testsArray = definitionResponse.getJSONArray("tests");

            boolean canJoinTests = false;

            // The identifier is non-null here because joinTest refuses to request without one.
            // Test devices always pass the gate.
            if (this.joinRequested)
            {
                canJoinTests = true;
    
                String userIdent = this.manager.userIdentifier;
                
                if (!this.manager.isTestDevice)
                {
                    // The gate hashes the identifier alone, without a test name, so one user is in
                    // or out for all tests at once. Example: joinTestsPercent 0.25 gives a limit
                    // of 1,073,741,824, so a bucket of 500,000,000 joins and 3,000,000,000 does
                    // not.
                    Long hashOfIdentValue = ABTestManager.hashToBucket(userIdent);
                    if (hashOfIdentValue != null)
                    {
                        // Make sure UID allows user to proceed before proceeding. this is a gate
                        double joinBucketLimit = 4294967296L * joinPercentage.doubleValue();
                        boolean inBucket = (hashOfIdentValue.longValue() < joinBucketLimit);
                        
                        if (!inBucket)
                            canJoinTests = false;
                    }
                    else
                    {
                        canJoinTests = false;
                    }
                }
            }

            for (int i = 0; i < testsArray.length(); i++)
            {
                JSONObject testObj = testsArray.getJSONObject(i);

                // Get the test name
                String testName = testObj.getString("name");

                // Check if the app version we're running has this test implemented
                List testVariants = (List)this.manager.testVariants.get(testName);
                if (testVariants != null)
                {
                    // A join that fails the gate falls through to the refresh branch when a
                    // refresh was due, so it still gets disable and winner updates.
                    if (this.joinRequested && canJoinTests)
                    {
                        // Get list of all this test's variants supported by this app version
                        List supportedVariantNames = (List)this.manager.testVariants.get(testName);

                        // Get variants array
                        JSONArray variantsArray = testObj.getJSONArray("variants");
                        // The pool holds whole variant objects because chooseVariant reads their
                        // percent and name.
                        List currentlyAvailableVariantsPool = new LinkedList();
                        String winnerName = null;

                        for (int k = 0; k < variantsArray.length(); k++)
                        {
                            JSONObject variantObj = variantsArray.getJSONObject(k);
                            String variantName = variantObj.getString("name");

                            if (supportedVariantNames.contains(variantName))
                            {
                                Integer disable = null;
                                // A disabled variant is skipped before the winner check, so it can
                                // neither be assigned nor become the winner.
                                if (variantObj.has("disable"))
                                    disable = variantObj.getInt("disable");
    
                                // Disabled variants are skipped
                                if (disable != null && disable == 1)
                                    continue;
    
                                // Is this variant enabled (percent > 0)?
                                Double percent = null;
                                if (variantObj.has("percent"))
                                    percent = variantObj.getDouble("percent");
    
                                // Percent is a share of the full hash range and is not
                                // renormalised over the pool. With remaining percents 0.3 and 0.3,
                                // buckets past the first 60% get no variant, and a pool of fewer
                                // than two variants gives none.
                                if (percent != null && percent > 0.0)
                                    currentlyAvailableVariantsPool.add(variantObj);
    
                                // Get winner. If applicable, use this and assign to all users
                                Integer winner = null;
                                if (variantObj.has("winner"))
                                    winner = variantObj.getInt("winner");
                                
                                // When several variants carry the winner flag, the last one in the
                                // array is kept.
                                if (winner != null && winner == 1)
                                    winnerName = variantName;
                            }
                        }

                        // A winner skips hashing. Any earlier assignment for the test stays, but
                        // getVariant ranks the winner above it.
                        if (winnerName != null)
                        {
                            this.manager.winnerVariants.put(testName, winnerName);
                        }
                        else
                        {
                            // Join test
                            String chosenVariant = ABTestManager.chooseVariant(this.manager.userIdentifier, testName, currentlyAvailableVariantsPool);
                            // chooseVariant returns null when the user's bucket falls in no slice.
                            // The test then stays unassigned, and getVariant uses a winner or the
                            // default.
                            if (chosenVariant != null)
                            {
                                // Set the variant assigned
                                this.manager.assignedVariants.put(testName, chosenVariant);
                                
                                // Record the assigned variant as a property
                                this.manager.eventLogger.setProperty(testName, chosenVariant);
                            }
                        }
                    }
                    else if (this.needsRefresh)
                    {
                        // Get list of all this test's variants supported by this app version
                        List supportedVariantNames = (List)this.manager.testVariants.get(testName);
                        
                        // Get variants array
                        JSONArray variantsArray = testObj.getJSONArray("variants");
    
                        // A refresh makes no new assignments; it only reacts to disable and winner
                        // flags on supported variants.
                        for (int k = 0; k < variantsArray.length(); k++)
                        {
                            JSONObject variantObj = variantsArray.getJSONObject(k);
                            String variantName = variantObj.getString("name");
                            
                            if (supportedVariantNames.contains(variantName))
                            {
                                Integer disable = null;
                                if (variantObj.has("disable"))
                                    disable = variantObj.getInt("disable");
                                
                                // Only entries equal to the disabled variant are removed, so
                                // getVariant falls back for that test until a later join assigns
                                // again.
                                if (disable != null && disable == 1)
                                {
                                    // Check if the variant has been assigned
                                    // If so, reset it
                                    String assignedVariant = this.manager.assignedVariants.optString(testName, null);
                                    if (assignedVariant != null && assignedVariant.equals(variantName))
                                        this.manager.assignedVariants.remove(testName);
                                    
                                    String winnerVariant = this.manager.winnerVariants.optString(testName, null);
                                    if (winnerVariant != null && winnerVariant.equals(variantName))
                                        this.manager.winnerVariants.remove(testName);
                                }
    
                                Integer winner = null;
                                if (variantObj.has("winner"))
                                    winner = variantObj.getInt("winner");
                                
                                // Unlike the join branch, this runs whether or not the user
                                // joined, so refreshes give winners to users who never joined.
                                if (winner != null && winner == 1)
                                    this.manager.winnerVariants.put(testName, variantName);
                            }
                        }
                    }
                }
            }

            // Counts all assignments, including older ones, so a join that adds none still
            // restarts the tracking window when earlier ones exist.
            if (this.joinRequested && this.manager.assignedVariants.length() > 0)
            {
                this.manager.joinedTestTime = new Date(TimeUtils.currentTimeMillis());

                // Track the join event
                this.manager.eventLogger.createEvent("Test Joined").send();

                // Report the joined tests with their assigned variants
                lynx.light.analytics.AnalyticsProvider analyticsProvider = KikApplication.getAnalyticsProvider();
                // With no analytics provider, the join event is still logged but the variant map
                // is not reported.
                if (analyticsProvider != null)
                {
                    Long now = TimeUtils.currentTimeMillis();
                    Map evtParams = new HashMap();
                    Iterator<String> evtParamKeys = this.manager.assignedVariants.keys();
                    while (evtParamKeys.hasNext())
                    {
                        String key = evtParamKeys.next();
                        String val = this.manager.assignedVariants.getString(key);
                        evtParams.put(key, val);
                    }
                    analyticsProvider.getEventTracker().trackEvent(com.fenterex.tracking.events.TrackedEvents.EventType.AB_TEST_JOINED, evtParams, now.longValue());
                }
            }

            // Set after any successful parse, whether join or refresh, which pushes back the next
            // refresh in requestDefinitions.
            this.manager.lastRemoteUpdateTime = new Date(TimeUtils.currentTimeMillis());
            this.manager.scheduleSave();

            // Resolves only after all map changes, so callers can read getVariant right away.
            this.callback.resolve(new Object());
        } catch (JSONException ex)
        {
            // Invalid data received
            this.manager.eventLogger.createEvent("Test Definition Format Error").send();
            this.callback.fail(new Exception("Error parsing A/B test definition file."));
        }
    }
}
