/*
 * Checks which screen the launcher opens, depending on PrefStore's signed-in flag, and that Home's
 * view model is built with its API handler. The flag has to be set before startApp for Home to be
 * reached.
 */
package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import app.report.PrefStore;

import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.login.LoginActivity;
import com.tracklinepro1.gps.R;

import org.junit.Test;

/** The launcher opens Login on a fresh install and Home once a user is signed in. */
public class StartTest extends AppTest {
    @Test
    public void freshInstallOpensLogin() {
        Activity screen = startApp();
        // Prints the reached screen's class to the test output, so the log shows it even when the
        // assertion fails.
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        assertEquals(LoginActivity.class, screen.getClass());
        assertNotNull(screen.findViewById(R.id.btn_submit));
    }

    @Test
    public void signedInUserOpensHome() {
        PrefStore.accessor.setLoggedIn(true);
        Activity screen = startApp();
        assertEquals(HomeActivity.class, screen.getClass());
    }

    @Test
    public void hiltActivityGetsItsViewModelFromTheGraph() {
        PrefStore.accessor.setLoggedIn(true);
        Activity home = startApp();
        // The provider is built on Home itself, so it returns the view model scoped to that
        // activity; a non-null API handler shows its dependencies were supplied.
        app.di.BaseViewModel viewModel = new androidx.lifecycle.ViewModelProvider((androidx.activity.ComponentActivity) home)
                .get(com.renlavel.gps.tracker.com.renlavel.gps.tracker.home.VehicleViewModel.class);
        assertNotNull(viewModel.getApiHandler());
    }
}
