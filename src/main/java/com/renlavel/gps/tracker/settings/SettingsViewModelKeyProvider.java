package com.renlavel.gps.tracker.settings;

public final class SettingsViewModelKeyProvider implements cc.a_2 {
    public static String getViewModelKey() {
        // Derived from the class name string, so the key changes whenever that string does.
        return tb.d_2.d(SettingsViewModelClassName.getViewModelClassName());
    }
}
