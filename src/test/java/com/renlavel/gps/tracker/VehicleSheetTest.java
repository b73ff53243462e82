package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renlavel.gps.tracker.enums.State;
import com.renlavel.gps.tracker.livemap.LiveMapActivity;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.view.ShareTimeDialog;
import com.renlavel.gps.tracker.view.WebViewActivity;
import com.tracklinepro1.gps.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The vehicle action sheet (a tap on a fleet row on Home) and what its items do. */
public class VehicleSheetTest extends AppTest {

    /** A tap on a fleet row opens the sheet with every item the transporter may use for this vehicle. */
    @Test
    public void rowTapOpensTheSheetWithTheTransportersItems() {
        assertEquals(List.of("Live Map", "History", "Report", "Share", "Notification", "Service Alerts",
                        "Vehicle parking", "Near by", "Drivers", "Vault", "Analytics", "Lock device"),
                sheetItems(openSheet(signedIn("trans1", "trans@123"), "MH12AB1234")));
    }

    /** NO_ACCESS authorities hide items, no lock or vault authority hides Lock and Vault; a panicking vehicle and a T9-4G camera add items. */
    @Test
    public void sheetItemsFollowAuthoritiesAndDevice() {
        assertEquals(List.of("Live Map", "History", "Notification", "Service Alerts", "Near by", "Panic",
                        "Dash cam", "Analytics"),
                sheetItems(openSheet(signedIn("trans2", "trans2@123"), "MH14EF9012")));
    }

    /** The sheet's Live Map follows the one vehicle, its marker at the stand-in's position. */
    @Test
    public void liveMapItemShowsTheVehicleAtItsPosition() {
        Activity home = signedIn("trans1", "trans@123");
        tapItem(openSheet(home, "MH12AB1234"), "Live Map");
        LiveMapActivity map = (LiveMapActivity) follow(started(home));
        awaitLong("the vehicle's marker", () -> map.getVehicleMarker() != null);
        assertEquals("MH12AB1234", map.getVehicleData().getVehicleNo());
        assertEquals(18.5204, map.getVehicleMarker().getPosition().latitude, 1e-6);
        assertEquals(73.8567, map.getVehicleMarker().getPosition().longitude, 1e-6);
    }

    /** An unreachable vehicle has no location, so the live map is refused with the app's message. */
    @Test
    public void liveMapIsRefusedForAnUnreachableVehicle() {
        Activity home = signedIn("client1", "client@123");
        tapItem(openSheet(home, "MH01GH3456"), "Live Map");
        assertEquals("Location is not available", ShadowToast.getTextOfLatestToast());
        assertNull(nextIntent(home));
    }

    /** Parking (or unparking) sends the command; the server's answer shows and the refreshed row shows the new state. */
    @Test
    public void parkingSendsTheCommandAndTheListRefreshes() {
        Activity home = signedIn("sheetuser", "sheet@123"); // sheetuser's MH24PN3001 is read by no other test class
        tapItem(openSheet(home, "MH24PN3001"), "Vehicle parking");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        boolean park = !vehicle("MH24PN3001").getAsJsonObject("terminalPacketMeta").get("parked").getAsBoolean();
        assertTrue(dialogShows(dialog, park ? "Park vehicle" : "Unpark vehicle"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitLong("the server's answer", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Updated MH24PN3001: parked=" + park));
        assertEquals(park, vehicle("MH24PN3001").getAsJsonObject("terminalPacketMeta").get("parked").getAsBoolean());
        awaitLong("the refreshed row", () -> (row(home, "MH24PN3001").findViewById(R.id.iv_park).getVisibility() == View.VISIBLE) == park);
    }

    /** A vehicle whose device has sent no packet data gets the app's message and no dialog. */
    @Test
    public void parkingAVehicleWithoutPacketDataShowsTheMessage() {
        Activity home = signedIn("trans1", "trans@123");
        tapItem(openSheet(home, "MH12CD5678"), "Vehicle parking");
        assertEquals("vehicle is not connected", ShadowToast.getTextOfLatestToast());
        assertTrue(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("parkingFragment") == null);
    }

    /** The Panic item of a panicking vehicle switches its alert off on the server. */
    @Test
    public void panicAlertIsSwitchedOff() {
        Activity home = signedIn("sheetuser", "sheet@123");
        tapItem(openSheet(home, "MH24PN3001"), "Panic");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogShows(dialog, "Disable Panic Mode"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitLong("the server's answer", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("Updated MH24PN3001: parked=\\w+, panic=false"));
        assertFalse(vehicle("MH24PN3001").get("panic").getAsBoolean());
    }

    /** The live map's address button shows the reverse-geocoded street address of the vehicle's position. */
    @Test
    public void addressButtonShowsTheStreetAddress() {
        Activity home = signedIn("trans1", "trans@123");
        tapItem(openSheet(home, "MH12AB1234"), "Live Map");
        LiveMapActivity map = (LiveMapActivity) follow(started(home));
        awaitLong("the vehicle", () -> map.getVehicleData() != null);
        map.findViewById(R.id.btn_address).performClick();
        TextView address = map.findViewById(R.id.tv_live_address);
        // the stand-in answers with its nearest seeded place: track point T5001 at the vehicle's position
        awaitLong("the address", () -> "Km 0, Shivajinagar, Pune".equals(address.getText().toString()));
    }

    /** The dash-cam item of a T9-4G video device opens its live-stream page in the app's web view. */
    @Test
    public void dashCamOpensTheLiveStreamPage() {
        Activity home = signedIn("trans2", "trans2@123");
        tapItem(openSheet(home, "MH14EF9012"), "Dash cam");
        Activity page = follow(started(home));
        assertTrue(page instanceof WebViewActivity);
        assertEquals("https://media.host.example/gps/web/video/trueview/live/stream?imei=860000000000013&videoUser=bus9012",
                Shadows.shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** A one-hour share sends a live-track link that expires in an hour, with the vehicle's drivers from the server. */
    @Test
    public void shareSendsATimeLimitedLink() {
        Activity home = signedIn("trans1", "trans@123");
        tapItem(openSheet(home, "MH12AB1234"), "Share");
        ShareTimeDialog share = (ShareTimeDialog) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("fragment_time_to_live");
        awaitLong("the vehicle's drivers", () -> share.getViewModel().getVehicleDriverResult().getValue() != null
                && share.getViewModel().getVehicleDriverResult().getValue().getState() == State.SUCCESS);
        share.getView().findViewById(R.id.radio_one_hr).performClick();
        long now = System.currentTimeMillis() / 1000;
        share.getView().findViewById(R.id.share_report_ok).performClick();
        Intent chooser = nextIntent(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Vehicle No: MH12AB1234") && text.contains("SureshPatil: 9100000001"));
        String[] link = new String(java.util.Base64.getMimeDecoder().decode(text.substring(text.indexOf("encodedUrl=") + 11).trim())).split(",");
        assertEquals("OU101", link[0]);
        assertEquals(now + 3600, Long.parseLong(link[1]), 5);
    }

    /** "all ATMs" opens the maps app searching around the vehicle's position. */
    @Test
    public void nearbyAtmsOpenInTheMapsApp() {
        Activity home = signedIn("trans1", "trans@123");
        installMapsApp(home);
        tapItem(openSheet(home, "MH12AB1234"), "Near by");
        awaitLong("the nearby dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_all_atms) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_all_atms).performClick();
        Intent view = nextIntent(home);
        assertEquals("com.google.android.apps.maps", view.getPackage());
        assertEquals("geo:18.5204,73.8567?z=16&q=atm", view.getDataString());
    }

    /** "all vehicles" finds the nearest reachable fleet vehicle and opens the live map with both. */
    @Test
    public void nearestVehicleIsShownWithTheVehicleOnTheMap() {
        Activity home = signedIn("client1", "client@123");
        tapItem(openSheet(home, "MH12AB1234"), "Near by");
        awaitLong("the nearby dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_all_vehicles) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_all_vehicles).performClick();
        LiveMapActivity map = (LiveMapActivity) follow(started(home));
        // client1's fleet: MH12CD5678 is 13.6 km away, MH14EF9012 30.7 km, MH01GH3456 unreachable
        assertEquals(List.of("MH12AB1234", "MH12CD5678"), map.getInitialVehicles().stream().map(VehicleData::getVehicleNo).toList());
    }

    // ---- helpers (private to this file) ----

    /** Signs in on the Login screen and returns Home with its fleet list, closing a greeting announcement. */
    private static Activity signedIn(String user, String password) {
        Activity login = startApp();
        signIn(login, user, password);
        Activity[] home = new Activity[1];
        awaitLong("Home", () -> (home[0] = nextStarted(login)) != null);
        awaitLong("the fleet list", () -> home[0].findViewById(R.id.item_views_container) != null);
        Dialog shown = ShadowDialog.getLatestDialog();
        if (shown != null && shown.isShowing() && shown.findViewById(R.id.btn_announce_close) != null)
            shown.findViewById(R.id.btn_announce_close).performClick();
        ShadowLooper.idleMainLooper();
        return home[0];
    }

    /** The intent that Home started next, passing over the system's permission requests. */
    private static Intent nextIntent(Activity home) {
        Intent i = Shadows.shadowOf(home).getNextStartedActivity();
        while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction()))
            i = Shadows.shadowOf(home).getNextStartedActivity();
        return i;
    }

    private static Intent started(Activity home) {
        Intent[] next = new Intent[1];
        awaitLong("a started screen", () -> (next[0] = nextIntent(home)) != null);
        return next[0];
    }

    /** The vehicle as the stand-in holds it now. */
    private static JsonObject vehicle(String vehicleNo) {
        for (JsonElement v : JsonParser.parseString(backendData("vehicles")).getAsJsonArray())
            if (vehicleNo.equals(v.getAsJsonObject().get("vehicleNo").getAsString())) return v.getAsJsonObject();
        throw new AssertionError("no vehicle " + vehicleNo);
    }

    /** Makes the Google Maps app known to the package manager, as on a phone that has it. */
    private static void installMapsApp(Activity home) {
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        org.robolectric.shadows.ShadowPackageManager pm = Shadows.shadowOf(home.getPackageManager());
        pm.addActivityIfNotPresent(maps);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("geo");
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(maps, filter);
    }

    /** The fleet list's row (RecyclerView child) that shows the vehicle number. */
    private static View row(Activity home, String vehicleNo) {
        View row = textView(home.getWindow().getDecorView(), vehicleNo);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** Taps the vehicle's row in the fleet list (its item_views_container) and returns the action sheet. */
    private static Dialog openSheet(Activity home, String vehicleNo) {
        awaitLong("the row of " + vehicleNo, () -> textView(home.getWindow().getDecorView(), vehicleNo) != null);
        row(home, vehicleNo).findViewById(R.id.item_views_container).performClick();
        awaitLong("the action sheet", () -> sheet() != null);
        return sheet();
    }

    private static Dialog sheet() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.bottomsheet_recyclerView) != null ? d : null;
    }

    /** The titles the sheet shows, in grid order. */
    private static List<String> sheetItems(Dialog sheet) {
        ViewGroup grid = sheet.findViewById(R.id.bottomsheet_recyclerView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (cell.getVisibility() == View.VISIBLE) titles.add(((TextView) cell.findViewById(R.id.bottomsheet_textView)).getText().toString());
        }
        return titles;
    }

    /** Taps the sheet's item with the title. */
    private static void tapItem(Dialog sheet, String title) {
        ViewGroup grid = sheet.findViewById(R.id.bottomsheet_recyclerView);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (title.equals(((TextView) cell.findViewById(R.id.bottomsheet_textView)).getText().toString())) {
                cell.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no item " + title + " in " + sheetItems(sheet));
    }

    private static boolean dialogShows(Dialog dialog, String text) {
        return dialog.isShowing() && textView(dialog.getWindow().getDecorView(), text) != null;
    }

    private static View textView(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView t && t.getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup g)
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = textView(g.getChildAt(i), text);
                if (hit != null) return hit;
            }
        return null;
    }
}
