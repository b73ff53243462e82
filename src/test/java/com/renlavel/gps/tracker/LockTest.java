package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlavel.gps.tracker.lock.LockActivity;
import com.renlavel.gps.tracker.lock.LockHistoryActivity;
import com.tracklinepro1.gps.R;

import org.junit.Test;

/** J25: the lock screen from a vehicle's action sheet and its password rule. */
public class LockTest extends AppTest {
    @Test
    public void wrongLockPasswordSendsNoCommand() {
        Activity lock = openFromActionSheet(home("client1", "client@123"), "MH12CD5678", "Lock device");
        assertEquals(LockActivity.class, lock.getClass());
        lock.findViewById(R.id.btn_lock).performClick();
        typePassword("wrong");
        await("the wrong-password message", () -> "Wrong password".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(" Vehicle unlock", text(lock, R.id.lbl_status));
    }

    static void typePassword(String password) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_password)).setText(password);
        dialog.findViewById(R.id.btn_password_ok).performClick();
    }

    // ---- helpers (private to this file) ----

    static Activity home(String user, String password) {
        Activity login = startApp();
        signIn(login, user, password);
        Activity[] home = new Activity[1];
        await("Home", () -> (home[0] = nextStarted(login)) != null);
        // client1 is greeted by its announcement; the user closes it
        await("the announcement", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_announce_close) != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_announce_close).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return home[0];
    }

    /** Taps the vehicle's row in the fleet list, then the named item of its action sheet. */
    static Activity openFromActionSheet(Activity home, String vehicleNo, String item) {
        await("the fleet list", () -> shows(home, vehicleNo));
        tapRow(home, vehicleNo);
        try {
            await("the action sheet", () -> dialogShows(item));
        } catch (AssertionError e) {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            throw new AssertionError("sheet: " + d + " " + (d == null ? "" : d.isShowing() + " " + dump(d.getWindow().getDecorView())), e);
        }
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
        Activity[] next = new Activity[1];
        await(item, () -> (next[0] = nextStarted(home)) != null);
        return next[0];
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean dialogShows(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
    }

    /** Taps the fleet-list row of the vehicle: the row's click target is its item_views_container. */
    static void tapRow(Activity home, String vehicleNo) {
        View v = find(home.getWindow().getDecorView(), vehicleNo);
        assertNotNull("no row shows " + vehicleNo, v);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView) && v.getParent() instanceof View p) v = p;
        v.findViewById(R.id.item_views_container).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Clicks the nearest clickable view around the shown text, as a finger would. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View p) v = p;
        v.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    static String dump(View v) {
        String out = v.getClass().getSimpleName() + (v.getVisibility() == View.VISIBLE ? "" : "(hidden)")
                + (v instanceof TextView t ? "'" + t.getText() + "'" : "");
        if (v instanceof ViewGroup g) {
            StringBuilder b = new StringBuilder(out).append("[");
            for (int i = 0; i < g.getChildCount(); i++) b.append(dump(g.getChildAt(i))).append(",");
            return b.append("]").toString();
        }
        return out;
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
}
