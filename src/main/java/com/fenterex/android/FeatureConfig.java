package com.fenterex.android;

/**
 * The app's feature switches as the chat rows read them: the A/B test manager.
 */
public interface FeatureConfig {
    /**
     * The chat rows read their A/B test variants through this manager.
     */
    ABTestManager getExperiments();
}
