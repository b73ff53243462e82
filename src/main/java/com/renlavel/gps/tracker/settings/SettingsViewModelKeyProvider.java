/*
 * Supplies the settings view model's key string from SettingsViewModelClassName.
 * checkNotNullFromProvides fails at once if that value is null.
 */
package com.renlavel.gps.tracker.settings;

public final class SettingsViewModelKeyProvider implements javax.inject.Provider<String> {
    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SettingsViewModelClassName.getViewModelClassName());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
