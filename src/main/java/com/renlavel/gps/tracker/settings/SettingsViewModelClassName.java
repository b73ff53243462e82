/*
 * Supplies the fully qualified class name used as the settings view model's key.
 */
package com.renlavel.gps.tracker.settings;

public final class SettingsViewModelClassName {
    public static String getViewModelClassName() {
        return "com.renlavel.gps.tracker.settings.SettingsViewModel";
    }
}
