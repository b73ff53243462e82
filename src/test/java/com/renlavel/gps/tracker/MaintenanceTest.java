package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.renlavel.gps.tracker.maintenance.MaintenanceAlertActivity;
import com.renlavel.gps.tracker.view.EnquiryFragment;
import com.renlavel.gps.tracker.view.MaintenanceAlertEditDialog;
import com.tracklinepro1.gps.R;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** R40 / J37: the drawer's enquiry. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MaintenanceTest extends AppTest {

    @Test
    public void sendsAnEnquiryFromTheDrawer() {
        Activity home = home("trans1", "trans@123");
        drawer(home).getMenu().performIdentifierAction(R.id.nav_enquiry, 0);
        EnquiryFragment enquiry = dialog((FragmentActivity) home, "enquiry");
        enquiry.getBinding().etComment.setText("Need two more trackers");
        enquiry.getBinding().btnOk.performClick();
        await("the confirmation", () -> shows(home, "Thank you, we will get back to you soon."));
        String held = standIn("enquiries");
        assertTrue(held, held.contains("Need two more trackers") && held.contains("\"enquiryType\""));
    }

    @Test
    public void emptyEnquiryIsRefused() {
        Activity home = home("trans1", "trans@123");
        drawer(home).getMenu().performIdentifierAction(R.id.nav_enquiry, 0);
        EnquiryFragment enquiry = dialog((FragmentActivity) home, "enquiry");
        String before = standIn("enquiries");
        enquiry.getBinding().btnOk.performClick();
        assertEquals("Enter your comment", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(enquiry.isAdded());
        assertEquals(before, standIn("enquiries"));
    }

    @Test
    public void clientsHaveNoEnquiryItem() {
        Activity clientHome = home("client1", "client@123");
        assertFalse(drawer(clientHome).getMenu().findItem(R.id.nav_enquiry).isVisible());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Signs in and returns Home. A transporter's sign-in waits for the device's push token from Google Play
     * services, which Robolectric lacks: the token is put in the messaging library's store, as the library does
     * once the device has registered, so the app's own getToken() answers it.
     */
    static Activity home(String user, String password) {
        pushToken();
        Activity login = startApp();
        signIn(login, user, password);
        Activity[] home = new Activity[1];
        await("Home", () -> (home[0] = nextStarted(login)) != null);
        return home[0];
    }

    static NavigationView drawer(Activity home) {
        return home.findViewById(R.id.nav_view_left);
    }

    private static android.app.Dialog sheet() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    @SuppressWarnings("unchecked")
    static <T> T dialog(FragmentActivity activity, String tag) {
        Object[] f = new Object[1];
        await("dialog " + tag, () -> (f[0] = activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && ((androidx.fragment.app.Fragment) f[0]).getView() != null);
        return (T) f[0];
    }

    static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.isClickable() && v.getParent() instanceof View p) v = p;
        v.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView t && t.getText().toString().contains(text)) return view;
        if (view instanceof android.view.ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = find(g.getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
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
            Object s = store.invoke(null, org.robolectric.RuntimeEnvironment.getApplication());
            java.lang.reflect.Method save = s.getClass().getDeclaredMethod("saveToken", String.class, String.class, String.class, String.class);
            save.setAccessible(true);
            save.invoke(s, subtype.invoke(fm), sender.invoke(null, app.get(fm)), "device-push-token", version.invoke(meta.get(fm)));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The records the backend stand-in now holds in one collection. */
    static String standIn(String collection) {
        try {
            java.lang.reflect.Field f = AppTest.class.getDeclaredField("backend");
            f.setAccessible(true);
            return ((backend.BackendStandIn) f.get(null)).dump(collection);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
