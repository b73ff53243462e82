package com.renlavel.gps.tracker;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;


import backend.BackendStandIn;

import com.renlavel.gps.tracker.splash.SplashActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base of the app's tests: the backend stand-in runs in-process on a free port (or the one that
 * -Dbackend.url names), and each test starts the app from its launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (System.getProperty("backend.url") == null) {
            backend = new BackendStandIn(0).start();
            System.setProperty("backend.url", backend.url());
        }
    }

    /**
     * Each test runs on a fresh install: Robolectric resets the app's preferences, and the saved users in the
     * in-memory Realm stand-in (which outlives a test) are cleared. The device has an ANDROID_ID, as every device does.
     */
    @org.junit.Before
    public void freshInstall() {
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        io.realm.Realm realm = new app.report.RealmProvider().getRealm();
        realm.beginTransaction();
        realm.where(com.renlavel.gps.tracker.model.LoginedUserDao.class).findAll().deleteAllFromRealm();
        realm.where(com.renlavel.gps.tracker.model.UserLoginDao.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    /** Screens opened in a test: Home's 30-second fleet poll is a timer thread that would outlive the test. */
    private final java.util.List<Activity> opened = new java.util.ArrayList<>();

    @org.junit.Before
    public void trackScreens() {
        org.robolectric.RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(
                new android.app.Application.ActivityLifecycleCallbacks() {
                    @Override public void onActivityCreated(Activity a, android.os.Bundle b) { opened.add(a); }
                    @Override public void onActivityStarted(Activity a) { }
                    @Override public void onActivityResumed(Activity a) { }
                    @Override public void onActivityPaused(Activity a) { }
                    @Override public void onActivityStopped(Activity a) { }
                    @Override public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) { }
                    @Override public void onActivityDestroyed(Activity a) { }
                });
    }

    /**
     * Stops the fleet polls of the test's Homes and ends the lifecycles of its screens (their view models and
     * observers go), so that a late answer can't reach a screen of an earlier test and sign the next one out.
     */
    @org.junit.After
    public void stopFleetPolls() {
        for (Activity a : opened) {
            if (a instanceof com.renlavel.gps.tracker.home.DrawerHomeActivity home && home.getListController() != null) {
                home.getListController().stopTimer();
            }
            if (a instanceof androidx.lifecycle.LifecycleOwner owner && owner.getLifecycle() instanceof androidx.lifecycle.LifecycleRegistry registry) {
                registry.setCurrentState(androidx.lifecycle.Lifecycle.State.DESTROYED);
            }
        }
    }

    /** Creates the manifest's content providers, as Android does before the app's first screen. */
    @org.junit.Before
    public void startProviders() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo info = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS);
        if (info.providers == null) return;
        for (android.content.pm.ProviderInfo provider : info.providers) {
            Robolectric.setupContentProvider(
                    Class.forName(provider.name).asSubclass(android.content.ContentProvider.class), provider.authority);
        }
    }

    /** What the backend stand-in now holds in one collection (JSON). */
    protected static String backendData(String collection) {
        return backend.dump(collection);
    }

    /** Runs the main looper until the condition holds, while the app's network calls run. */
    protected static void await(String what, BooleanSupplier condition) {
        if (!poll(Duration.ofSeconds(20), condition)) fail("timed out waiting for " + what);
    }

    /** As await, with room for a loaded machine where the app loads much (sign-in, fleet list, map). */
    protected static void awaitLong(String what, BooleanSupplier condition) {
        if (!poll(Duration.ofSeconds(120), condition)) fail("timed out waiting for " + what);
    }

    /** Runs the main looper until the condition holds or the time is up; tells which. */
    protected static boolean poll(Duration limit, BooleanSupplier condition) {
        long end = System.nanoTime() + limit.toNanos();
        while (System.nanoTime() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** Starts SplashActivity and returns the activity that it opens, started in turn. */
    protected static Activity startApp() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(150, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = Shadows.shadowOf(splash.get()).getNextStartedActivity();
        if (next == null) fail("SplashActivity opened nothing");
        return follow(next);
    }

    /** Starts the activity that the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected static Activity follow(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** True when a shown view of the activity, its latest dialog or its latest toast holds the text. */
    protected static boolean shows(Activity activity, String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return holds(activity.getWindow().getDecorView(), text)
                || (dialog != null && dialog.isShowing() && holds(dialog.getWindow().getDecorView(), text))
                || text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The first shown text view under the view whose text holds the text, or null. */
    protected static android.view.View find(android.view.View view, String text) {
        if (view == null || view.getVisibility() != android.view.View.VISIBLE) return null;
        if (view instanceof android.widget.TextView t && t.getText().toString().contains(text)) return view;
        if (view instanceof android.view.ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean holds(android.view.View view, String text) {
        if (view.getVisibility() != android.view.View.VISIBLE) return false;
        if (view instanceof android.widget.TextView t && t.getText().toString().contains(text)) return true;
        if (view instanceof android.view.ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) if (holds(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Types the user name and password on the Login screen and presses Submit. */
    protected static void signIn(Activity login, String user, String password) {
        ((android.widget.TextView) login.findViewById(com.tracklinepro1.gps.R.id.edtUserName)).setText(user);
        ((android.widget.TextView) login.findViewById(com.tracklinepro1.gps.R.id.edt_password)).setText(password);
        login.findViewById(com.tracklinepro1.gps.R.id.btn_submit).performClick();
    }

    protected static Activity nextStarted(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        return next == null ? null : follow(next);
    }
}
