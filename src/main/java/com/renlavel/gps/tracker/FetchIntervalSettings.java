/*
 * Supplies the Kotlin settings block given to remoteConfigSettings: invoke casts its argument to
 * the settings builder, sets a minimum fetch interval of 60 × 60 = 3600 seconds (one hour), and
 * returns Unit.
 */
package com.renlavel.gps.tracker;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FetchIntervalSettings extends Lambda implements Function1 {

    public static final FetchIntervalSettings INSTANCE = new FetchIntervalSettings();

    FetchIntervalSettings() {
        super(1);
    }

    public void configureSettings(FirebaseRemoteConfigSettings.Builder settings) {
        settings.setMinimumFetchIntervalInSeconds(60 * 60);
    }

    @Override
    public /* bridge */ Object invoke(Object obj) {
        FirebaseRemoteConfigSettings.Builder b = (FirebaseRemoteConfigSettings.Builder)obj;
        configureSettings(b);
        return Unit.INSTANCE;
    }
}
