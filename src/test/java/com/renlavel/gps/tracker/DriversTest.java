package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.renlavel.gps.tracker.driver.DriverDetailActivity;
import com.renlavel.gps.tracker.driver.DriverListActivity;
import com.tracklinepro1.gps.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J27 and J29: the drivers list (drawer) and adding a driver. */
public class DriversTest extends AppTest {

    /** J27: the drawer's Drivers shows the transporter's own drivers, not another transporter's. */
    @Test
    public void driverListShowsTheTransportersDrivers() {
        Activity list = drawer(home("trans1", "trans@123"), R.id.nav_driver_list);
        assertEquals(DriverListActivity.class, list.getClass());
        waitShows(list, "Suresh");
        assertTrue(shows(list, "Anil"));
        assertFalse(shows(list, "Vijay"));
    }

    /** J29: a driver added on DriverDetailActivity is saved to the server and shown in the list. */
    @Test
    public void addedDriverIsSavedAndListed() {
        Activity list = drawer(home("trans1", "trans@123"), R.id.nav_driver_list);
        list.findViewById(R.id.btn_add_new_driver).performClick();
        Activity detail = started(list);
        assertEquals(DriverDetailActivity.class, detail.getClass());
        type(detail, R.id.et_first_name, "Kiran");
        type(detail, R.id.et_last_name, "Jadhav");
        type(detail, R.id.et_number, "9100000009");
        detail.findViewById(R.id.btn_update).performClick();
        waitFor("the saved driver", detail, () -> backend("drivers").contains("Kiran"));
        assertTrue(backend("drivers").contains("9100000009"));
    }

    /** The phone number is required: no request leaves without it. */
    @Test
    public void driverWithoutPhoneIsRejected() {
        Activity list = drawer(home("trans1", "trans@123"), R.id.nav_driver_list);
        list.findViewById(R.id.btn_add_new_driver).performClick();
        Activity detail = started(list);
        type(detail, R.id.et_first_name, "Kiran");
        type(detail, R.id.et_last_name, "Nophone");
        detail.findViewById(R.id.btn_update).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Enter phone number", ShadowToast.getTextOfLatestToast());
        assertFalse(backend("drivers").contains("Nophone"));
    }

    // ---- steps of a user (shared by the t4 test files) ----

    /**
     * Signs in on Login and returns Home. A transporter's sign-in waits for the device's push token from
     * Google Play services, which Robolectric lacks: the token is put in the messaging library's store, as the
     * library does once the device has registered, so the app's own getToken() answers it.
     */
    static Activity home(String user, String password) {
        pushToken();
        Activity login = startApp();
        signIn(login, user, password);
        return started(login);
    }

    static void pushToken() {
        try {
            Class<?> c = com.google.firebase.messaging.FirebaseMessaging.class;
            Object fm = com.google.firebase.messaging.FirebaseMessaging.getInstance();
            java.lang.reflect.Method store = c.getDeclaredMethod("getStore", android.content.Context.class);
            java.lang.reflect.Method subtype = c.getDeclaredMethod("getSubtype");
            java.lang.reflect.Field app = c.getDeclaredField("firebaseApp");
            java.lang.reflect.Field meta = c.getDeclaredField("metadata");
            Class<?> m = Class.forName("com.google.firebase.messaging.Metadata");
            java.lang.reflect.Method sender = m.getDeclaredMethod("getDefaultSenderId", com.google.firebase.FirebaseApp.class);
            java.lang.reflect.Method version = m.getDeclaredMethod("getAppVersionCode");
            for (java.lang.reflect.AccessibleObject o : new java.lang.reflect.AccessibleObject[] {store, subtype, app, meta, sender, version}) o.setAccessible(true);
            Object s = store.invoke(null, RuntimeEnvironment.getApplication());
            java.lang.reflect.Method save = s.getClass().getDeclaredMethod("saveToken", String.class, String.class, String.class, String.class);
            save.setAccessible(true);
            save.invoke(s, subtype.invoke(fm), sender.invoke(null, app.get(fm)), "device-push-token", version.invoke(meta.get(fm)));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Presses a shown drawer item and returns the screen it opens. */
    static Activity drawer(Activity home, int item) {
        NavigationView nav = home.findViewById(R.id.nav_view_left);
        assertTrue("drawer item shown", nav.getMenu().findItem(item).isVisible());
        nav.getMenu().performIdentifierAction(item, 0);
        return started(home);
    }

    /** The next screen the activity starts (permission requests skipped), started in turn. */
    static Activity started(Activity from) {
        Activity[] next = new Activity[1];
        waitFor("the next screen", from, () -> {
            Intent i;
            while ((i = Shadows.shadowOf(from).getNextStartedActivity()) != null)
                if (i.getComponent() != null) return (next[0] = follow(i)) != null;
            return false;
        });
        return next[0];
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void waitShows(Activity a, String text) {
        waitFor("\"" + text + "\"", a, () -> shows(a, text));
    }

    static void waitFor(String what, Activity screen, BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (System.nanoTime() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what + "; shown: " + texts(screen));
    }

    static String texts(Activity screen) {
        StringBuilder sb = new StringBuilder(screen.getClass().getSimpleName()).append(": ");
        collect(screen.getWindow().getDecorView(), sb);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) collect(d.getWindow().getDecorView(), sb.append(" || dialog: "));
        return sb.append(" || toast: ").append(ShadowToast.getTextOfLatestToast()).toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView t && t.getText().length() > 0) sb.append(t.getText()).append(" | ");
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView t && t.getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = find(g.getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** What the backend stand-in now holds in one collection (JSON). */
    static String backend(String collection) {
        try {
            java.lang.reflect.Field f = AppTest.class.getDeclaredField("backend");
            f.setAccessible(true);
            return ((backend.BackendStandIn) f.get(null)).dump(collection);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
