package com.renlavel.gps.tracker.settings;

public final class SettingsViewModelProvider implements cc.a_2 {
    /**
     * Returns a fresh SettingsViewModel on every call; nothing is cached.
     */
    public static SettingsViewModel create() {
        return new SettingsViewModel();
    }
}
