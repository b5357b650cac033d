package com.fenterex.android;

/**
 * What the image code reads from the app: its settings, where each A/B test's name gives the
 * variant the app's ABTestManager holds for it.
 */
public class AppContext
{
    public final class Settings
    {
        public final String getString(String name)
        {
            // The setting's name is looked up as a test name, so a setting is whatever variant the
            // manager gives for the test of that name.
            return abTestManager.getVariant(name);
        }
    }

    private final ABTestManager abTestManager;
    /**
     * One Settings per context, so getSettings always returns the same instance.
     */
    private final Settings settings = new Settings();

    public AppContext(ABTestManager abTestManager)
    {
        this.abTestManager = abTestManager;
    }

    public final Settings getSettings()
    {
        return this.settings;
    }
}
