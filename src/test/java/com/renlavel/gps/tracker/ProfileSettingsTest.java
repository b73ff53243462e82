/*
 * Drives the profile, vehicle profile, password and settings screens in Robolectric and checks
 * both what each screen shows and what the backend holds afterwards. Every test starts with
 * settings(), which starts the app, signs in, follows Home and opens Settings from the drawer;
 * click and opened then move to each next screen by draining started intents and starting the
 * first one that names a component. waitUntil gives poll thirty seconds per condition and fails
 * with the screen's name and the latest toast. user, vehicle and record re-read the backend's JSON
 * on every call, so assertions see the state left by the app's requests, while PrefStore.accessor
 * shows what the app stored on the device.
 */
package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.report.DistanceUnit;
import app.report.PrefStore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.android.material.navigation.NavigationView;
import com.renlavel.gps.tracker.profile.ProfileActivity;
import com.renlavel.gps.tracker.profile.VehicleProfileActivity;
import com.renlavel.gps.tracker.settings.SettingsActivity;
import com.renlavel.gps.tracker.splash.SplashActivity;
import com.tracklinepro1.gps.R;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * My profile, a vehicle's profile, the password and the settings, all reached from the drawer's Settings.
 * Only these tests sign in as client2 (profile, units), client3 (password) and trans3 (vehicles OU105, OU106).
 */
public class ProfileSettingsTest extends AppTest {

    /** Settings > Profile shows the server's profile; an edit is saved to the server and the screen closes. */
    @Test
    public void profileLoadsAndEditIsSaved() {
        // click first asserts that the profile entry is visible, so a client whose entry is hidden
        // fails here rather than later on a missing screen.
        Activity profile = click(settings("client2", "client2@123"), R.id.tv_profile);
        assertEquals(ProfileActivity.class, profile.getClass());
        // The fields fill in only after the profile request answers, so the name is polled instead
        // of read at once.
        waitUntil("the loaded profile", profile, () -> "Kavya Client".equals(text(profile, R.id.et_profile_name)));
        assertEquals("client2@fleet.test", text(profile, R.id.et_profile_email));
        ((TextView) profile.findViewById(R.id.et_profile_name)).setText("Kavya Rao");
        ((TextView) profile.findViewById(R.id.et_profile_address)).setText("Satpur, Nashik");
        profile.findViewById(R.id.btn_profile_sbmt).performClick();
        // The screen closes on a successful save, so isFinishing is the sign that the server
        // accepted the edit.
        waitUntil("the saved profile", profile, profile::isFinishing);
        assertEquals("user profile updated", ShadowToast.getTextOfLatestToast());
        // user() parses the backend's users afresh on each call, so these lines check the stored
        // record, not the screen.
        assertEquals("Kavya Rao", user("client2").get("name").getAsString());
        assertEquals("Satpur, Nashik", user("client2").get("address").getAsString());
    }

    /** Settings > Vehicle profile: the transporter picks a vehicle, sees its values and updates it (a new number replaces the old in the stored list). */
    @Test
    public void vehicleProfileShowsPickedVehicleAndSavesUpdate() {
        Activity screen = click(settings("trans3", "trans3@123"), R.id.tv_vehicle_profile);
        assertEquals(VehicleProfileActivity.class, screen.getClass());
        screen.findViewById(R.id.vehicles_spn).performClick();
        // Tapping the spinner opens its dropdown as a popup window; the latest popup is taken as
        // that dropdown.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(com.razorpay.R.id.list_item);
        int row = -1;
        // The adapter is scanned for the vehicle number; if several rows matched, the last one
        // would win.
        for (int i = 0; i < list.getAdapter().getCount(); i++) if ("MH31LM2468".equals(list.getAdapter().getItem(i))) row = i;
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // Picking a vehicle loads its values asynchronously, so the alias is polled and the other
        // fields are read only after it has arrived.
        waitUntil("OU106's values", screen, () -> "2468 Van".equals(text(screen, R.id.et_vehicle_alias_name)));
        assertEquals("64000", text(screen, R.id.et_vehicle_odometer));
        assertEquals("Night runs", text(screen, R.id.et_remark1));
        // Spinner values are compared by the text of the selected item, not by its position.
        assertEquals("80", ((Spinner) screen.findViewById(R.id.spr_overSpeed)).getSelectedItem().toString());
        assertEquals("Service Van", ((Spinner) screen.findViewById(R.id.spr_vehicle_type)).getSelectedItem().toString());

        ((TextView) screen.findViewById(R.id.et_vehicle_alias_name)).setText("2468 Night Van");
        ((TextView) screen.findViewById(R.id.et_vehicle_odometer)).setText("64500");
        ((TextView) screen.findViewById(R.id.et_vehicle_name)).setText("MH31LM2469");
        screen.findViewById(R.id.btn_update).performClick();
        waitUntil("the update", screen, screen::isFinishing);
        assertEquals(screen.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
        JsonObject v = vehicle("OU106");
        assertEquals("2468 Night Van", v.get("alias").getAsString());
        assertEquals(64500, v.get("odometer").getAsInt());
        assertEquals("MH31LM2469", v.get("vehicleNo").getAsString());
        // The stored map is keyed by vehicle number, so renaming OU106 moves its ouid to the new
        // number and removes the old key.
        assertEquals("OU106", PrefStore.accessor.getKeyAndOuidMap().get("MH31LM2469"));
        assertFalse(PrefStore.accessor.getKeyAndOuidMap().containsKey("MH31LM2468"));
        assertEquals("Service Van", v.get("vehicleType").getAsString());
    }

    /** A user with the authority changes the password; the app signs out and the new password signs in. */
    @Test
    public void passwordChangeSignsOutAndNewPasswordSignsIn() {
        Activity settings = settings("client3", "client3@123");
        // The dialog is filled with the current and new passwords; only its OK button sends them.
        DialogFragment dialog = passwordDialog(settings, "client3@123", "client3@456");
        dialog.getView().findViewById(R.id.filter_report_ok).performClick();
        // The backend's password changes before the app reacts, so the stored value is awaited
        // before the sign-out is checked.
        waitUntil("the new password on the server", settings, () -> "client3@456".equals(user("client3").get("password").getAsString()));
        // the server's answer reaches the app, which signs out two seconds later
        android.content.Intent[] next = new android.content.Intent[1];
        waitUntil("the sign-out", settings, () -> {
            // Each poll advances the main looper by 2500 ms, past the two-second delay, so the
            // delayed sign-out can run before started intents are drained.
            ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
            return (next[0] = nextIntent(settings)) != null;
        });
        // Signing out sends the app back to Splash and clears the logged-in flag.
        assertEquals(SplashActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(PrefStore.accessor.isLoggedIn());

        // A fresh start after sign-out shows Login, so signing in with the new password shows that
        // the server accepted it.
        Activity login = startApp();
        signIn(login, "client3", "client3@456");
        waitUntil("Home", login, () -> PrefStore.accessor.isLoggedIn() && "client3".equals(PrefStore.accessor.getUserName()));
    }

    /**
     * Local settings are stored on the device (12-hour time, the default screen); a distance unit is
     * saved to the server and stored, and the app restarts to apply it.
     */
    @Test
    public void settingsStoredAndUnitSavedToServer() {
        Activity settings = settings("client2", "client2@123");
        // The stored time format is read first, so the toggle is checked against that value rather
        // than a fixed default.
        boolean twelveHour = PrefStore.accessor.isTwelveHourTimeFormat();
        settings.findViewById(R.id.lbl_timeFormat).performClick();
        assertEquals(!twelveHour, PrefStore.accessor.isTwelveHourTimeFormat());
        settings.findViewById(R.id.live_map_activity).performClick();
        assertEquals("liveMap", PrefStore.accessor.getDefaultActivity());

        Spinner distance = settings.findViewById(R.id.spr_distance_unit);
        // Kilometres is what client2 starts with; after this test the stored unit is miles.
        assertEquals(DistanceUnit.KILO_METER, distance.getSelectedItem());
        long t = SystemClock.uptimeMillis();
        // A touch at (1,1) is sent before setSelection, so the new selection follows a touch, as
        // it does when a user picks from the spinner.
        distance.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        distance.setSelection(DistanceUnit.MILES.ordinal());
        waitUntil("the unit on the server", settings,
                () -> "MILES".equals(user("client2").getAsJsonObject("userProfileSettingDTO").get("distanceUnits").getAsString()));
        // Applying the unit closes Settings and starts Splash, which the next lines confirm.
        waitUntil("the restart", settings, settings::isFinishing);
        assertEquals(DistanceUnit.MILES, PrefStore.accessor.getUserProfileSetting().getDistanceUnits());
        assertEquals(SplashActivity.class.getName(), nextIntent(settings).getComponent().getClassName());
    }

    // ---------------------------------------------------------------- rules and error paths

    /** Settings shows each entry only to whom it is for: profile to clients, vehicle profile to transporters, password by authority. */
    @Test
    public void settingsEntriesFollowRoleAndAuthority() {
        Activity transporter = settings("trans1", "trans@123");
        assertEquals(View.GONE, transporter.findViewById(R.id.tv_profile).getVisibility());
        assertEquals(View.VISIBLE, transporter.findViewById(R.id.tv_vehicle_profile).getVisibility());
        // INVISIBLE, not GONE: the password entry keeps its space but is hidden from this
        // transporter.
        assertEquals(View.INVISIBLE, transporter.findViewById(R.id.lbl_password).getVisibility());
        PrefStore.accessor.setLoggedIn(false); // the next start shows Login again
        Activity client = settings("client2", "client2@123");
        assertEquals(View.VISIBLE, client.findViewById(R.id.tv_profile).getVisibility());
        assertEquals(View.GONE, client.findViewById(R.id.tv_vehicle_profile).getVisibility());
        assertEquals(View.VISIBLE, client.findViewById(R.id.lbl_password).getVisibility());
    }

    /** A profile without a mobile number is refused on the screen, and nothing is sent. */
    @Test
    public void profileWithoutMobileIsRefused() {
        Activity profile = click(settings("client2", "client2@123"), R.id.tv_profile);
        // Waiting for the loaded number means the field is cleared only after the profile has
        // filled it.
        waitUntil("the loaded profile", profile, () -> !text(profile, R.id.et_profile_mobile_no).isEmpty());
        ((TextView) profile.findViewById(R.id.et_profile_mobile_no)).setText("");
        profile.findViewById(R.id.btn_profile_sbmt).performClick();
        // The refusal is checked right after the click with no waiting: a toast, the screen still
        // open, and the stored phoneNo unchanged.
        assertEquals(profile.getString(R.string.please_enter_mobileno), ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());
        assertEquals("9000000005", user("client2").get("phoneNo").getAsString());
    }

    /** An odometer that is not a number is refused on the screen, and the vehicle is not changed. */
    @Test
    public void vehicleWithoutOdometerIsRefused() {
        Activity screen = click(settings("trans3", "trans3@123"), R.id.tv_vehicle_profile);
        waitUntil("the first vehicle", screen, () -> !text(screen, R.id.et_vehicle_odometer).isEmpty());
        // The spinner shows a vehicle number; the stored map turns it into the ouid used to find
        // the vehicle's record.
        String ouid = PrefStore.accessor.getKeyAndOuidMap().get(text(screen, R.id.vehicles_spn));
        // The stored odometer is taken before the failed update so that it can be compared
        // afterwards.
        String odometer = vehicle(ouid).get("odometer").getAsString();
        ((TextView) screen.findViewById(R.id.et_vehicle_odometer)).setText("");
        screen.findViewById(R.id.btn_update).performClick();
        assertEquals(screen.getString(R.string.Fill_Odometer_field), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(odometer, vehicle(ouid).get("odometer").getAsString());
    }

    /** An empty new password goes out (the dialog checks nothing); the server's refusal is shown and the user stays in. */
    @Test
    public void emptyNewPasswordIsRefusedByServer() {
        Activity settings = settings("client2", "client2@123");
        passwordDialog(settings, "client2@123", "").getView().findViewById(R.id.filter_report_ok).performClick();
        waitUntil("the server's message", settings, () -> "newPassword is required".equals(ShadowToast.getTextOfLatestToast()));
        // Advancing 2500 ms passes the delay a successful change waits before signing out, so
        // "still signed in" is not checked too early.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertTrue(PrefStore.accessor.isLoggedIn());
        assertFalse(settings.isFinishing());
        assertEquals("client2@123", user("client2").get("password").getAsString());
    }

    // ---------------------------------------------------------------- steps of a user

    /** Signs in and opens Settings from Home's drawer. */
    private static Activity settings(String user, String password) {
        Activity login = startApp();
        signIn(login, user, password);
        // opened waits for Home, skipping any permission request that has no component.
        Activity home = opened(login);
        NavigationView nav = home.findViewById(R.id.nav_view_left);
        // Settings must be offered in the drawer; the menu action is then fired directly, without
        // opening the drawer.
        assertTrue("drawer item shown", nav.getMenu().findItem(R.id.nav_settings).isVisible());
        nav.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        Activity settings = opened(home);
        assertEquals(SettingsActivity.class, settings.getClass());
        return settings;
    }

    private static Activity click(Activity screen, int id) {
        assertEquals(View.VISIBLE, screen.findViewById(id).getVisibility());
        screen.findViewById(id).performClick();
        return opened(screen);
    }

    private static DialogFragment passwordDialog(Activity settings, String old, String fresh) {
        settings.findViewById(R.id.lbl_password).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is found by its fragment tag once the looper has run, which needs Settings to
        // be a FragmentActivity.
        DialogFragment d = (DialogFragment) ((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag("fragment_password");
        ((TextView) d.getView().findViewById(R.id.tv_old)).setText(old);
        ((TextView) d.getView().findViewById(R.id.tv_new)).setText(fresh);
        return d;
    }

    /** The next screen the activity starts (a permission request, with no component, passed over), started in turn. */
    private static Activity opened(Activity from) {
        Intent[] next = new Intent[1];
        // The loop keeps the intent it found in next[0], because the lambda cannot assign a local
        // variable.
        waitUntil("the next screen", from, () -> (next[0] = nextIntent(from)) != null);
        return follow(next[0]);
    }

    private static Intent nextIntent(Activity from) {
        Intent i;
        while ((i = Shadows.shadowOf(from).getNextStartedActivity()) != null) if (i.getComponent() != null) return i;
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitUntil(String what, Activity screen, BooleanSupplier condition) {
        // A timeout names what was awaited, on which screen, and the latest toast, which often
        // carries the app's error message.
        if (!poll(Duration.ofSeconds(30), condition)) fail("timed out waiting for " + what + " on " + screen.getClass().getSimpleName()
                + "; toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** The stand-in's record of a user / a vehicle, as it holds it now. */
    private static JsonObject user(String name) {
        return record("users", "username", name);
    }

    private static JsonObject vehicle(String ouid) {
        return record("vehicles", "ouid", ouid);
    }

    /**
     * The whole collection is parsed on every call and the first record whose key equals the value
     * is returned; no match throws an AssertionError.
     */
    private static JsonObject record(String collection, String key, String value) {
        for (JsonElement e : JsonParser.parseString(backendData(collection)).getAsJsonArray())
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
        throw new AssertionError("no " + value + " in " + collection);
    }
}
