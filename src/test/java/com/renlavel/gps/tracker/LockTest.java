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
        Activity lock = openFromActionSheet(signedInHome("client1", "client@123"), "MH12CD5678", "Lock device");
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

    /** Taps the vehicle's row in the fleet list, then the named item of its action sheet. */
    static Activity openFromActionSheet(Activity home, String vehicleNo, String item) {
        await("the fleet list", () -> shows(home, vehicleNo));
        tapFleetRow(home, vehicleNo);
        try {
            await("the action sheet", () -> latestDialogShows(item));
        } catch (AssertionError e) {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            throw new AssertionError("sheet: " + d + " " + (d == null ? "" : d.isShowing() + " " + dump(d.getWindow().getDecorView())), e);
        }
        tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
        Activity[] next = new Activity[1];
        await(item, () -> (next[0] = nextStarted(home)) != null);
        return next[0];
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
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

}
