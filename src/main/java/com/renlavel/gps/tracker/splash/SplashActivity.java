/*
 * Shows a splash screen and then opens the next screen. onCreate posts a delayed task to the main
 * thread. That task opens the home screen if the stored login flag is set, or the login screen if
 * not.
 */
package com.renlavel.gps.tracker.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

import app.report.PrefStore;

public final class SplashActivity extends AppCompatActivity {
    private final void scheduleNavigation() {
        // The task waits about 100 ms and runs on the UI thread after onCreate has returned.
        new Handler(Looper.getMainLooper()).postDelayed(() -> navigateNext(SplashActivity.this), 100L);
    }

    // Opens the home screen for a logged-in user, the login screen otherwise.
    private static final void navigateNext(SplashActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = PrefStore.INSTANCE.isLoggedIn()
                ? new Intent(activity, HomeActivity.class)
                : new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // come back here.
        activity.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        scheduleNavigation();
    }
}
