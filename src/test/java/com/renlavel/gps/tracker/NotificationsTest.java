package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import app.report.PrefStore;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.android.material.navigation.NavigationView;
import com.renlavel.gps.tracker.gcm.TBFirebaseMessagingService;
import com.renlavel.gps.tracker.notifications.NotificationsActivity;
import com.renlavel.gps.tracker.settings.SettingsActivity;
import com.renlavel.gps.tracker.view.PanicButtonViolationActivity;
import com.tracklinepro1.gps.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Push on/off in Settings, a vehicle's alert list, receiving push alerts. */
public class NotificationsTest extends AppTest {

    // ---------------------------------------------------------------- jobs

    /** A client turns push on (the stand-in keeps its device and token), picks voice, then turns it off. */
    @Test
    public void pushSwitchRegistersAndUnregistersTheDevice() {
        Activity settings = settings(home("client1", "client@123"));
        Switch push = settings.findViewById(R.id.switch_notification);
        Switch voice = settings.findViewById(R.id.voice_notification_view);
        assertFalse(push.isChecked() || voice.isEnabled());

        push.performClick();
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        await("the registration", () -> devices().contains("\"client1\"") && voice.isEnabled());
        assertTrue(devices().contains(token));
        voice.performClick();
        assertTrue(PrefStore.accessor.isVoiceNotificationEnabled());

        push.performClick();
        await("the unregistration", () -> !devices().contains("\"client1\"") && !voice.isEnabled());
        assertFalse(PrefStore.accessor.isNotificationEnabled() || voice.isChecked()
                || PrefStore.accessor.isVoiceNotificationEnabled());
    }

    /** A new push token that the messaging library hands over while push is on is registered in its place. */
    @Test
    public void refreshedTokenIsRegistered() {
        Activity settings = settings(home("client1", "client@123"));
        ((Switch) settings.findViewById(R.id.switch_notification)).performClick();
        await("the registration", () -> devices().contains("\"client1\"") && PrefStore.accessor.isNotificationEnabled());
        Robolectric.buildService(TBFirebaseMessagingService.class).create().get().onNewToken("refreshed-token-1");
        await("the new token on the server", () -> devices().contains("refreshed-token-1"));
    }

    /** The action sheet's Notification lists the vehicle's alerts; tapping one opens its place on a map. */
    @Test
    public void alertListOpensTheAlertsLocation() {
        mapApp();
        Activity home = home("client1", "client@123");
        Activity alerts = fromSheet(home, "MH12AB1234", home.getString(R.string.notification));
        assertEquals(NotificationsActivity.class, alerts.getClass());
        await("the alerts", () -> rows(alerts).getAdapter().getCount() > 1);
        ListView rows = rows(alerts);
        assertEquals(2, rows.getAdapter().getCount());
        assertNotNull(find(rows, "Vehicle overspeed 85"));

        tapRow(rows, "Vehicle overspeed 85");
        assertEquals("geo:0,0?q=18.52,73.85(Pune)", mapOpened(alerts));
    }

    /** With push and voice on, an alert is shown on the sound-and-vibrate channel and spoken. */
    @Test
    public void pushAlertIsShownAndSpoken() {
        Activity settings = settings(home("trans1", "trans@123"));
        settings.findViewById(R.id.voice_notification_view).performClick();

        receive("type", "1", "vehicleNo", "MH12AB1234", "overSpeed", "85", "address", "Shivajinagar, Pune");
        Notification shown = single();
        assertEquals("238115", shown.getChannelId());
        assertEquals("MH12AB1234", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Vehicle overspeed 85.Shivajinagar, Pune", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("MH12AB1234Vehicle overspeed 85.", spoken().getLastSpokenText());
    }

    // ---------------------------------------------------------------- rules

    /** A panic-buzzer message is a full-screen alarm for its vehicle (not spoken); the alarm screen names it. */
    @Test
    public void panicMessageOpensTheFullScreenAlarm() {
        Activity settings = settings(home("trans1", "trans@123"));
        settings.findViewById(R.id.voice_notification_view).performClick();

        receive("type", "38", "vehicleNo", "MH14EF9012", "address", "Chakan, Pune");
        Notification alarm = single();
        assertEquals("78922", alarm.getChannelId());
        Intent full = shadowOf(alarm.fullScreenIntent).getSavedIntent();
        assertEquals(PanicButtonViolationActivity.class.getName(), full.getComponent().getClassName());
        assertTrue(spoken().getSpokenTextList().isEmpty());
        Activity panic = follow(full);
        assertEquals("MH14EF9012", ((TextView) panic.findViewById(R.id.tv_parking_vehicle_no)).getText().toString());
    }

    /** With sound and vibration off, an alert is shown on the channel that neither sounds nor vibrates. */
    @Test
    public void alertWithSoundAndVibrationOffIsSilent() {
        Activity settings = settings(home("trans1", "trans@123"));
        settings.findViewById(R.id.sound_notification_view).performClick();
        settings.findViewById(R.id.vibrate_notification_view).performClick();

        receive("type", "1", "vehicleNo", "MH12AB1234", "overSpeed", "85", "address", "Shivajinagar, Pune");
        assertEquals("23811", single().getChannelId());
        android.app.NotificationChannel silent = ((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getNotificationChannel("23811");
        assertNull(silent.getSound());
        assertFalse(silent.shouldVibrate());
    }

    /** An unparked alert's row says the vehicle was unparked. */
    @Test
    public void unparkedAlertSaysUnparked() {
        Activity home = home("client1", "client@123");
        Activity alerts = fromSheet(home, "MH14EF9012", home.getString(R.string.notification));
        await("the unparked alert", () -> find(rows(alerts), "Vehicle unparked") != null);
    }

    /** A client's sign-in leaves push off: a message then shows nothing. */
    @Test
    public void pushOffShowsNothing() {
        home("client1", "client@123");
        receive("type", "19", "vehicleNo", "MH14EF9012", "address", "Chakan, Pune");
        assertTrue(notifications().isEmpty());
    }

    /** Without a map app the alert's place is not opened: the app says so. */
    @Test
    public void alertLocationWithoutMapAppSaysSo() {
        Activity home = home("client1", "client@123");
        Activity alerts = fromSheet(home, "MH12CD5678", home.getString(R.string.notification));
        await("the alert", () -> find(rows(alerts), "Pune") != null);
        tapRow(rows(alerts), "Pune");
        assertEquals("Google Maps not found", ShadowToast.getTextOfLatestToast());
        assertNull(mapOpened(alerts));
    }

    // ---------------------------------------------------------------- helpers (private to this file)

    /** Signs in and returns Home, on a device that has its ANDROID_ID (Robolectric's has none). */
    private static Activity home(String user, String password) {
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Activity login = startApp();
        signIn(login, user, password);
        Activity[] home = new Activity[1];
        await("Home", () -> (home[0] = nextStarted(login)) != null);
        return home[0];
    }

    /** Opens Settings from Home's drawer. */
    private static Activity settings(Activity home) {
        ((NavigationView) home.findViewById(R.id.nav_view_left)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        Intent next;
        do next = shadowOf(home).getNextStartedActivity();
        while (next != null && !SettingsActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull("Settings did not open", next);
        return follow(next);
    }

    /** Taps the vehicle's fleet-list row, then the named item of its action sheet. */
    private static Activity fromSheet(Activity home, String vehicleNo, String item) {
        await("the fleet list", () -> find(home.getWindow().getDecorView(), vehicleNo) != null);
        View row = find(home.getWindow().getDecorView(), vehicleNo);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.item_views_container).performClick();
        await("the action sheet", () -> sheet() != null && find(sheet(), item) != null);
        View tile = find(sheet(), item);
        while (!tile.isClickable()) tile = (View) tile.getParent();
        tile.performClick();
        Activity[] next = new Activity[1];
        await(item, () -> (next[0] = nextStarted(home)) != null);
        return next[0];
    }

    private static View sheet() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    /** The alert list, laid out on a phone-sized screen. */
    private static ListView rows(Activity alerts) {
        StickyListHeadersListView list = alerts.findViewById(R.id.notification_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.getWrappedList();
    }

    /** Taps the list row that shows the text, as a finger does. */
    private static void tapRow(ListView list, String text) {
        View row = find(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    /** The geo: link of the map that the screen opened, or null. */
    private static String mapOpened(Activity from) {
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity())
            if (Intent.ACTION_VIEW.equals(i.getAction())) return i.getDataString();
        return null;
    }

    /** A maps app on the device that opens geo: links. */
    private static void mapApp() {
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(maps);
        pm.addIntentFilterForActivity(maps, geo);
    }

    /**
     * Delivers a push as the messaging library does: the service is created, and on the library's worker thread
     * onMessageReceived gets a RemoteMessage made from the received intent's extras (sender, message id, data).
     */
    private static void receive(String... data) {
        TBFirebaseMessagingService service = Robolectric.buildService(TBFirebaseMessagingService.class).create().get();
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "1000000000001").putExtra("google.message_id", "0:" + System.nanoTime());
        for (int i = 0; i < data.length; i += 2) push.putExtra(data[i], data[i + 1]);
        Throwable[] failed = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                service.onMessageReceived(new RemoteMessage(push.getExtras()));
            } catch (Throwable t) {
                failed[0] = t;
            }
        });
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failed[0] != null) throw new AssertionError("onMessageReceived failed", failed[0]);
        ShadowLooper.idleMainLooper();
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static Notification single() {
        List<Notification> all = notifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    private static ShadowTextToSpeech spoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotNull("no speech engine", tts);
        return shadowOf(tts);
    }

    private static String devices() {
        return backendData("gcmDevices");
    }
}
