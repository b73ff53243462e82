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

    /** Runs the main looper until the condition holds, while the app's network calls run. */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (System.nanoTime() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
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

    protected static Activity nextStarted(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        return next == null ? null : follow(next);
    }
}
