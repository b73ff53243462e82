/*
 * Sets up process-wide services when the Android application starts and exposes two of them
 * through static getters. onCreate runs in this order: the Google Play helper, the Maps SDK with
 * this class as its ready callback, preferences, Firebase Remote Config, a Realm configuration, a
 * ViewPump font interceptor and Firebase Analytics. The Realm configuration and the Analytics
 * instance live in static fields, so the static getters and the Companion accessors return null
 * until onCreate has run. Companion also turns the default display's density into two text sizes,
 * which callers can reach directly or through the static wrappers.
 */
package com.renlavel.gps.tracker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.tracklinepro1.gps.R;

import app.report.Logger;
import app.report.PrefStore;
import app.report.RealmProvider;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import di.DiApplication;

import factory.GooglePlayFactory;

/**
 * Initialize all the application level variables
 */
public final class BaseApplication extends DiApplication
        implements OnMapsSdkInitializedCallback {

    /**
     * Written once, near the end of onCreate, and read through getAnalytics, getRealm and the
     * Companion accessors; both fields stay null before then.
     */
    private static FirebaseAnalytics analytics = null;
    private static RealmConfiguration realm = null;

    @Override
    public void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
        // nothing to do once the Maps SDK is ready
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GooglePlayFactory googlePlayFactory = GooglePlayFactory.INSTANCE;
        Context applicationContext = getApplicationContext();
        googlePlayFactory.init(applicationContext);

        // Passing LATEST requests the newest map renderer and registers this class to receive
        // onMapsSdkInitialized once the SDK is ready.
        MapsInitializer.initialize(getApplicationContext(),
                MapsInitializer.Renderer.LATEST, this);
        new PrefStore(this);

        // Only starts the remote config work; the fetch finishes asynchronously, so onCreate goes
        // on to the Realm configuration and the fonts without waiting for it.
        setupRemoteConfig();

        realm = new RealmProvider(this).createRealmConfig();

        ViewPump.Companion pump = ViewPump.Companion;
        // Calligraphy gives inflated text views without a font of their own the roboto_regular
        // font from assets, and layouts can choose another font through the fontPath attribute;
        // pump.init below installs this for the whole app.
        CalligraphyConfig config = new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/roboto_regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build();
        ViewPump.Builder adapter = pump.builder();
        adapter = adapter.addInterceptor(new CalligraphyInterceptor(config));
        pump.init(adapter.build());

        // Assigned last, so anything during startup that calls getAnalytics before this line gets
        // null.
        analytics = FirebaseAnalytics.getInstance( this);
    }

    /**
     * Removes every ASCII letter and hyphen from the package versionName and keeps digits, dots
     * and other characters, so "2.4.1-beta" becomes "2.4.1". If the package lookup fails, it
     * returns the empty string.
     */
    private  String sanitizedVersionName() {

        // strip all letters and hyphens from the versionName

        String appVersion = "";

        try {

            String wholeVersion = getPackageManager().getPackageInfo(getPackageName(),
                    0).versionName;

            appVersion = wholeVersion.replaceAll("[a-zA-Z]|-", "");

        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return appVersion;
    }

    /**
     * Registers the one-hour minimum fetch interval, then sets in-app defaults under the
     * lowercased prefix: "tracklinepro1_update" as false and "tracklinepro1_version" as the
     * sanitized version, plus a store URL. Reads return these defaults until a fetched config is
     * activated.
     */
    private  void setupRemoteConfig() {
        FirebaseRemoteConfig firebaseRemoteConfig =
                RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        FirebaseRemoteConfigSettings configSettings =
                RemoteConfigKt.remoteConfigSettings(FetchIntervalSettings.INSTANCE);
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        Map<String, Object> defaults = new HashMap<>();
        String defaultUpdateMessage = "tracklinepro1".toLowerCase(Locale.ROOT);
        final String uK = defaultUpdateMessage + "_update";
        final String uV = defaultUpdateMessage +
                "_version";
        defaults.put(uK, false);
        defaults.put
                (uV, sanitizedVersionName());
        defaults.put("force_update_store_url_android",
                "https://play.google.com/store/apps/details?id=com.renlavel.gps.tracker&hl=en");
        firebaseRemoteConfig.setDefaultsAsync(defaults);

        // This call passes its own limit of 12 × 60 × 60 = 43200 seconds instead of the one-hour
        // setting, so the network is skipped if values were fetched within the last 12 hours.
        // Fetched values take effect only once the listener calls activate.
        firebaseRemoteConfig.fetch((12 * 60 * 60)).addOnCompleteListener(
               task -> onRemoteConfigFetched(firebaseRemoteConfig, task));
    }

    /**
     * Activates fetched values only when the task succeeded. On failure nothing changes, and reads
     * keep returning the values that were already active, or the defaults.
     */
    private static void onRemoteConfigFetched(FirebaseRemoteConfig firebaseRemoteConfig, Task<Void> task) {
        if (task.isSuccessful()) {
            Logger.INSTANCE.info("remote config is fetched.");
            firebaseRemoteConfig.activate();
        }
    }

    /**
     * One shared instance, shaped like a Kotlin companion object, so both Kotlin and Java callers
     * can write BaseApplication.Companion.getX(...).
     */
    public static final Companion Companion = new Companion();

    // Kotlin callers reach the size helpers without the Companion
    public static int getDensityDpi(WindowManager wm) {
        return Companion.getDensityDpi(wm);
    }

    public static int getSmallTextSize(WindowManager wm) {
        return Companion.getSmallTextSize(wm);
    }

    public static int getLargeTextSize(WindowManager wm) {
        return Companion.getLargeTextSize(wm);
    }
    public static final class Companion {
        private Companion() {
        }

        /**
         * Fills a new DisplayMetrics from the default display and returns its densityDpi, for
         * example 480 on an xxhdpi screen.
         */
        public  final int getDensityDpi(WindowManager wm) {
            Display display = wm.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            return displayMetrics.densityDpi;
        }

        public  final int getSmallTextSize(WindowManager wm) {
            // The cast truncates toward zero: at 480 dpi, 0.2084 × 480 = 100.03, which gives 100.
            return (int)(0.20840000000000000d * getDensityDpi(wm));
        }

        public  final int getLargeTextSize(WindowManager wm) {
           // Works out to densityDpi × 0.3125: at 480 dpi, 480 × 2.5 = 1200 and 1200 × 0.125 =
           // 150, so the large size is 1.5 times the small one at that density.
           return (int)(0.1250000000000000d * (getDensityDpi(wm) * 2.5d));
        }

        public final FirebaseAnalytics getAnalytics() {
           return BaseApplication.getAnalytics();
        }

        public final RealmConfiguration getRealmConfiguration(){
            return BaseApplication.getRealm();
        }

    }

    public static final FirebaseAnalytics getAnalytics(){
        return analytics;
    }

    public static final RealmConfiguration getRealm() {
        return realm;
    }

}
