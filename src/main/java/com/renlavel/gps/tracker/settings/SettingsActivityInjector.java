package com.renlavel.gps.tracker.settings;

/*
 * Hilt entry point that injects a {@link SettingsActivity}.
 */
public interface SettingsActivityInjector {
    /**
     * Called by HiltSettingsActivity at most once per activity instance.
     */
    void injectActivity(SettingsActivity activity);
}
