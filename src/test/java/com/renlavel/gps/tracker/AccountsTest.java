package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.report.LoggedUsersDialog;
import app.report.PrefStore;

import com.google.android.material.navigation.NavigationView;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.login.LoginActivity;
import com.renlavel.gps.tracker.splash.SplashActivity;
import com.tracklinepro1.gps.R;


import org.junit.Test;
import org.robolectric.Shadows;

/** Sign in (remember-me, push for transporters), OTP sign-in, log out, switch between saved users. */
public class AccountsTest extends AppTest {

    // ---------------------------------------------------------------- jobs

    /**
     * A TRANSPORTER signs in with remember-me: the device registers its push token, Home opens with the
     * session stored with its role, and the next Login screen fills the remembered password.
     */
    @Test
    public void transporterSignsInAndIsRemembered() {
        Activity login = startApp();
        ((android.widget.CheckBox) login.findViewById(R.id.check_view)).setChecked(true);
        assertEquals(HomeActivity.class, signInToHome(login, "trans1", "trans@123").getClass());
        assertEquals("TRANSPORTER", PrefStore.accessor.getRole());
        assertTrue(backendData("gcmDevices").contains("\"deviceId\":\"a1b2c3d4e5f60718\""));

        PrefStore.accessor.setLoggedIn(false);
        Activity again = startApp();
        ((TextView) again.findViewById(R.id.edtUserName)).setText("trans1");
        assertEquals("trans@123", ((TextView) again.findViewById(R.id.edt_password)).getText().toString());
    }

    /** A phone-auth user gets the OTP dialog; the stand-in's OTP signs in and records the login history. */
    @Test
    public void otpUserFinishesSignInWithTheOtp() {
        Activity login = startApp();
        signIn(login, "otpuser", "otp@123");
        DialogFragment otp = awaitDialog((FragmentActivity) login, "otpDialog");
        ((TextView) otp.getView().findViewById(R.id.et_otp)).setText("4321");
        otp.getView().findViewById(R.id.tv_submit_otp).performClick();
        await("the login history", () -> backendData("loginHistory").contains("\"username\":\"otpuser\""));
        assertTrue(PrefStore.accessor.isLoggedIn());
        assertEquals("otpuser", PrefStore.accessor.getUserName());
    }

    /** Log out in the drawer unregisters the device, clears the session and relaunches to Login. */
    @Test
    public void logoutFromDrawerReturnsToLogin() {
        Activity home = signInToHome(startApp(), "client1", "client@123");
        drawerItem(home, R.id.nav_logout);
        assertEquals(SplashActivity.class.getName(), started(home).getComponent().getClassName());
        assertFalse(PrefStore.accessor.isLoggedIn());
        assertEquals(LoginActivity.class, startApp().getClass());
    }

    /** The header's change-user lists the saved users, marks the current one, and picking another signs in as it. */
    @Test
    public void switchUserFromDrawerHeaderSignsInAsTheOther() {
        signInSaved("trans1", "trans@123");
        Activity home = signInToHome(startApp(), "client1", "client@123");

        LoggedUsersDialog dialog = openUsersDialog(home);
        RecyclerView list = dialog.getView().findViewById(R.id.users_recycler_view);
        assertEquals(2, list.getChildCount());
        View current = row(list, "client1");
        assertEquals(View.VISIBLE, current.findViewById(R.id.iv_current_user).getVisibility());

        row(list, "trans1").performClick();
        // Home opens for trans1; its push registration then relaunches the app
        assertEquals(HomeActivity.class.getName(), started(home).getComponent().getClassName());
        assertEquals(SplashActivity.class.getName(), started(home).getComponent().getClassName());
        assertEquals("trans1", PrefStore.accessor.getUserName());
        assertEquals("TRANSPORTER", PrefStore.accessor.getRole());
    }

    /** Switching to a saved phone-auth user asks for its OTP; the right OTP signs in as it and ends in Home. */
    @Test
    public void switchToSavedPhoneUserFinishesWithTheOtp() {
        io.realm.Realm realm = new app.report.RealmProvider().getRealm();
        realm.beginTransaction();
        com.renlavel.gps.tracker.model.LoginedUserDao saved = new com.renlavel.gps.tracker.model.LoginedUserDao();
        saved.setUserName("otpuser");
        saved.setPassworkd("otp@123");
        realm.copyToRealmOrUpdate(saved);
        realm.commitTransaction();
        Activity home = signInToHome(startApp(), "client1", "client@123");

        row(openUsersDialog(home).getView().findViewById(R.id.users_recycler_view), "otpuser").performClick();
        DialogFragment otp = awaitDialog((FragmentActivity) home, "otpDialog");
        ((TextView) otp.getView().findViewById(R.id.et_otp)).setText("4321");
        otp.getView().findViewById(R.id.tv_submit_otp).performClick();
        // otpuser is a transporter: its push registration relaunches the app, which opens Home as otpuser
        Intent next = started(home);
        while (!SplashActivity.class.getName().equals(next.getComponent().getClassName())) next = started(home);
        assertEquals("otpuser", PrefStore.accessor.getUserName());
        assertEquals("TRANSPORTER", PrefStore.accessor.getRole());
        assertEquals(HomeActivity.class, startApp().getClass());
    }

    // ---------------------------------------------------------------- rules and error paths

    /** An empty user name or password gives the app's message and sends nothing. */
    @Test
    public void emptyFieldsGiveTheAppsMessages() {
        Activity login = startApp();
        signIn(login, "", "x");
        assertTrue(shows(login, "Enter email"));
        signIn(login, "client1", "");
        assertTrue(shows(login, "Enter password"));
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    /**
     * A device keeps at most five saved users: a saved user signs in again without a word, a sixth gets the
     * app's alert, and OK forgets the saved ones and signs in.
     */
    @Test
    public void sixthSavedUserIsAskedToClearTheOthers() {
        io.realm.Realm realm = new app.report.RealmProvider().getRealm();
        realm.beginTransaction();
        for (String name : new String[] {"u1", "u2", "u3", "u4", "client1"}) {
            com.renlavel.gps.tracker.model.LoginedUserDao saved = new com.renlavel.gps.tracker.model.LoginedUserDao();
            saved.setUserName(name);
            realm.copyToRealmOrUpdate(saved);
        }
        realm.commitTransaction();
        Activity login = startApp();
        signInToHome(login, "client1", "client@123");
        assertEquals(5, realm.where(com.renlavel.gps.tracker.model.LoginedUserDao.class).findAll().size());

        PrefStore.accessor.setLoggedIn(false);
        Activity again = startApp();
        signIn(again, "trans1", "trans@123");
        android.app.AlertDialog alert = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shows(again, "Maximum 5 logged in users are allowed."));
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(HomeActivity.class.getName(), started(again).getComponent().getClassName());
        assertEquals(1, realm.where(com.renlavel.gps.tracker.model.LoginedUserDao.class).findAll().size());
    }

    /** A wrong OTP gives the server's message and stays on Login; resend says so. */
    @Test
    public void wrongOtpIsRefusedAndResendConfirms() {
        Activity login = startApp();
        signIn(login, "otpuser", "otp@123");
        DialogFragment otp = awaitDialog((FragmentActivity) login, "otpDialog");
        ((TextView) otp.getView().findViewById(R.id.et_otp)).setText("1111");
        otp.getView().findViewById(R.id.tv_submit_otp).performClick();
        await("the OTP message", () -> shows(login, "Invalid OTP"));
        otp.getView().findViewById(R.id.tv_resend_otp).performClick();
        await("the resend message", () -> shows(login, "OTP Resent"));
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    /** A 401 answer (a session the server does not know) ends the session and relaunches to Login. */
    @Test
    public void unknownSessionIsLoggedOut() {
        PrefStore.accessor.setLoggedIn(true);
        PrefStore.accessor.setAccessToken("Bearer expired");
        Activity home = startApp();
        assertEquals(SplashActivity.class.getName(), started(home).getComponent().getClassName());
        assertTrue(shows(home, "Please login again"));
        assertFalse(PrefStore.accessor.isLoggedIn());
    }

    /** The current user can't be swiped away; another saved user can. */
    @Test
    public void onlyOtherSavedUsersCanBeDeleted() {
        signInSaved("trans1", "trans@123");
        Activity home = signInToHome(startApp(), "client1", "client@123");
        LoggedUsersDialog dialog = openUsersDialog(home);
        RecyclerView list = dialog.getView().findViewById(R.id.users_recycler_view);
        // the swipe gesture of ItemTouchHelper ends in the dialog's onDelete(position)
        dialog.onDelete(list.getChildAdapterPosition(row(list, "client1")));
        assertTrue(shows(home, "switch user first"));
        dialog.onDelete(list.getChildAdapterPosition(row(list, "trans1")));
        assertEquals(java.util.List.of("client1"), dialog.getUserNameList());
    }

    // ---------------------------------------------------------------- helpers

    private static Activity signInToHome(Activity login, String user, String password) {
        signIn(login, user, password);
        Activity[] home = new Activity[1];
        await("Home", () -> (home[0] = nextStarted(login)) != null);
        return home[0];
    }

    /** Signs in a transporter on Login and leaves it saved, then signs the app out locally. */
    private static void signInSaved(String user, String password) {
        Activity login = startApp();
        signIn(login, user, password);
        await("the stored session", () -> PrefStore.accessor.isLoggedIn() && user.equals(PrefStore.accessor.getUserName()));
        PrefStore.accessor.setLoggedIn(false);
    }

    /** The next screen started (the system's permission request, which has no component, is passed over). */
    private static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        await("a started screen", () -> {
            Intent i = Shadows.shadowOf(from).getNextStartedActivity();
            while (i != null && i.getComponent() == null) i = Shadows.shadowOf(from).getNextStartedActivity();
            return (next[0] = i) != null;
        });
        return next[0];
    }

    private static DialogFragment awaitDialog(FragmentActivity activity, String tag) {
        DialogFragment[] d = new DialogFragment[1];
        await(tag, () -> (d[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && d[0].getView() != null);
        return d[0];
    }

    private static void drawerItem(Activity home, int id) {
        NavigationView nav = home.findViewById(R.id.nav_view_left);
        nav.getMenu().performIdentifierAction(id, 0);
    }

    private static LoggedUsersDialog openUsersDialog(Activity home) {
        home.findViewById(R.id.btn_change_user).performClick();
        LoggedUsersDialog dialog = (LoggedUsersDialog) awaitDialog((FragmentActivity) home, "users");
        RecyclerView list = dialog.getView().findViewById(R.id.users_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1600);
        return dialog;
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (holdsText(child, name)) return child;
        }
        throw new AssertionError("no row " + name);
    }

    private static boolean holdsText(View view, String text) {
        if (view instanceof TextView t && t.getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) if (holdsText(g.getChildAt(i), text)) return true;
        }
        return false;
    }
}
