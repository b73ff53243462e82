/*
 * Drives the Login screen from launch, once with a client account and once with a wrong password,
 * then checks which screen follows and what text it shows.
 */
package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.login.LoginActivity;

import org.junit.Test;

/** Sign in on the Login screen against the backend stand-in. */
public class SignInTest extends AppTest {
    @Test
    public void clientSignsInAndSeesOwnVehicles() {
        Activity login = startApp();
        signIn(login, "client1", "client@123");
        // The one-element array lets the lambda given to await keep the started activity, because
        // a lambda can capture only effectively final locals.
        Activity[] home = new Activity[1];
        await("Home", () -> (home[0] = nextStarted(login)) != null);
        assertEquals(HomeActivity.class, home[0].getClass());
        await("the fleet list", () -> shows(home[0], "MH12AB1234") && shows(home[0], "MH01GH3456"));
    }

    @Test
    public void wrongPasswordShowsTheAppsMessage() {
        Activity login = startApp();
        assertEquals(LoginActivity.class, login.getClass());
        signIn(login, "client1", "wrong");
        await("the error message", () -> shows(login, "Incorrect username or password"));
        // After the error message, Robolectric's record of started activities is empty, so the
        // refused sign-in opened no screen.
        assertTrue(org.robolectric.Shadows.shadowOf(login).getNextStartedActivity() == null);
    }
}
