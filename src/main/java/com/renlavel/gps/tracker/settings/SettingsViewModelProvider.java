/*
 * Provider that builds a fresh SettingsViewModel on every get call and needs no dependencies.
 */
package com.renlavel.gps.tracker.settings;

public final class SettingsViewModelProvider implements javax.inject.Provider<SettingsViewModel> {
    public static SettingsViewModel create() {
        return new SettingsViewModel();
    }

    @Override
    public SettingsViewModel get() {
        return create();
    }
}
