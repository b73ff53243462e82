/*
 * Drives the geofence screens through the app's own UI. Each test signs in as client1, opens the
 * list from Home's drawer, and then either searches the list or opens the editor through the add
 * button or a named row. The editor is driven by filling the name field, passing map points
 * straight to onMapClick and pressing the toolbar's save item. Each outcome is judged by the
 * latest toast, and saved data by reopening the list and reading the geofences it received. The
 * static helpers chain together: home signs in and closes any announcement, fromDrawer fires a
 * drawer item and waits for the next started screen, and tap and dialogShows look for views by
 * their text.
 */
package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.gms.maps.model.LatLng;
import com.renlavel.gps.tracker.geofence.GeofenceActivity;
import com.renlavel.gps.tracker.geofence.GeofenceNameListActivity;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import com.tracklinepro1.gps.R;

import org.junit.Test;

/** The geofence list from the drawer, creating a geofence and editing one. */
public class GeofenceTest extends AppTest {
    @Test
    public void clientSeesAndSearchesItsGeofences() {
        Activity list = openGeofenceList(home("client1", "client@123"));
        // The test expects the list to hold both Pune Depot and Chakan Yard before it searches, so
        // the filtered check below really shows that one of them was removed.
        awaitLong("the geofence names", () -> shows(list, "Pune Depot") && shows(list, "Chakan Yard"));
        androidx.appcompat.widget.SearchView search = (androidx.appcompat.widget.SearchView)
                ((GeofenceNameListActivity) list).getBinding().titleLayout.toolbar.getMenu()
                        .findItem(R.id.action_search).getActionView();
        // Passing false only types the query without submitting it, so the list must narrow as the
        // text changes.
        search.setQuery("Chakan", false);
        awaitLong("the filtered list", () -> shows(list, "Chakan Yard") && !shows(list, "Pune Depot"));
    }

    @Test
    public void clientCreatesACircleGeofence() {
        // A null name makes openEditor press the add button, so the editor opens with no saved
        // name or shape.
        GeofenceActivity edit = openEditor(null);
        name(edit).setText("Hinjewadi Gate");
        // On the editor's default shape, this single point is enough for the save below to
        // succeed.
        edit.onMapClick(new LatLng(18.5913, 73.7389)); // the stand-in map can't be tapped: its click listener's call
        Shadows.shadowOf(edit).clickMenuItem(R.id.geofence_title_save_btn);
        // The save completes asynchronously, so the test waits for the success toast before it
        // checks that the editor is finishing.
        awaitLong("the save", () -> "Save Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(edit.isFinishing());
        // The new geofence is read back from a freshly started list, and its first point's
        // latitude must equal the tapped one within 1e-9.
        assertEquals(18.5913, listed(reopenList(edit), "Hinjewadi Gate").getPoints().get(0).getLat(), 1e-9);
    }

    @Test
    public void clientEditsASavedGeofence() {
        GeofenceActivity edit = openEditor("Talegaon Hub");
        // the saved circle and its vehicle load into the editor
        assertEquals("Talegaon Hub", name(edit).getText().toString());
        // A saved geofence loads its centre, radius and assigned ids into the editor, and these
        // values come from the list's data for that row.
        assertEquals(new LatLng(18.7357, 73.675), edit.getCenter());
        assertEquals(300, edit.getRadius());
        assertEquals(java.util.Set.of("OU102"), edit.getSelectedIds());
        // the groups (offered for the GROUP assignee) load beside the vehicles
        awaitLong("the groups", () -> edit.getGroupsById().size() == 2);
        edit.getBinding().infoLayout.vehicleButton.performClick();
        awaitLong("the vehicle picker", () -> dialogShows("MH12AB1234"));
        // The picker is the newest dialog, so its decor view is the search root for the vehicle's
        // text.
        View picker = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(picker, "MH12AB1234");
        picker.findViewById(R.id.btn_save_selected).performClick();
        // The button label is the vehicles string followed by the count in brackets, so one picked
        // vehicle reads as that string plus "(1)".
        assertTrue("the count picked", shows(edit, edit.getString(R.string.vehicles) + "(1)"));
        name(edit).setText("Talegaon Hub North");
        Shadows.shadowOf(edit).clickMenuItem(R.id.geofence_title_save_btn);
        awaitLong("the update", () -> "Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The reloaded geofence still has id G3, so the save updated the existing entry. Its
        // assignees changed from OU102 to OU101, and its radius stayed at 300.
        com.renlavel.gps.tracker.model.GeoDetailData saved = listed(reopenList(edit), "Talegaon Hub North");
        assertEquals("G3", saved.getId());
        assertEquals(java.util.Set.of("OU101"), saved.getGeoAssignTo()); // the vehicle picked, by its ouid
        assertEquals(300.0, saved.getRadius(), 0);
    }

    @Test
    public void emptyNameOrNoShapeIsRefused() {
        GeofenceActivity edit = openEditor(null);
        // The name is checked before the shape, so an empty editor reports the name error first.
        // The shape error appears only once a name is set.
        Shadows.shadowOf(edit).clickMenuItem(R.id.geofence_title_save_btn);
        assertEquals("Enter geofence name", ShadowToast.getTextOfLatestToast());
        name(edit).setText("No shape");
        Shadows.shadowOf(edit).clickMenuItem(R.id.geofence_title_save_btn);
        assertEquals("Draw circle", ShadowToast.getTextOfLatestToast());
        // two tapped points make no polygon
        android.widget.Spinner shape = edit.getBinding().infoLayout.shapeSpinner;
        // A touch-down is sent to the spinner before the selection is made. The looper is then
        // idled so that the shape change is delivered before any points are added.
        shape.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Position 1 selects the polygon shape, as the "Draw polygon" toast below confirms.
        shape.setSelection(1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        edit.onMapClick(new LatLng(18.60, 73.70));
        edit.onMapClick(new LatLng(18.61, 73.71));
        Shadows.shadowOf(edit).clickMenuItem(R.id.geofence_title_save_btn);
        assertEquals("Draw polygon", ShadowToast.getTextOfLatestToast());
        // A refused save leaves the editor open.
        assertFalse(edit.isFinishing());
    }

    /** Opens the list as client1, then the add button (name null) or the named geofence's row. */
    static GeofenceActivity openEditor(String geofence) {
        // the user allows the location permission that the editor's map asks for
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // The editor is always reached from a fresh sign-in and a fresh list, and the list must
        // show Chakan Yard before any row or button is used.
        Activity list = openGeofenceList(home("client1", "client@123"));
        awaitLong("the geofence names", () -> shows(list, "Chakan Yard"));
        if (geofence == null) list.findViewById(R.id.btn_add_geofence).performClick();
        else tap(list.getWindow().getDecorView(), geofence);
        // The editor is the next activity started from the list, whether the add button or a row
        // opened it.
        Activity next = nextStarted(list);
        assertEquals(GeofenceActivity.class, next.getClass());
        GeofenceActivity edit = (GeofenceActivity) next;
        // The editor is returned only once its map object exists, so callers can add points and
        // read the shape straight away.
        awaitLong("the map", () -> edit.getGoogleMap() != null);
        return edit;
    }

    static TextView name(Activity edit) {
        return edit.findViewById(R.id.geofence_name_view);
    }

    // ---- helpers (private to this file) ----

    /** Home's drawer item Geofences (nav_geofence) opens the list. */
    static Activity openGeofenceList(Activity home) {
        // fromDrawer checks that the item is visible before firing it, so a missing authority
        // fails there with a clear assertion.
        Activity list = fromDrawer(home, R.id.nav_geofence);
        assertEquals(GeofenceNameListActivity.class, list.getClass());
        return list;
    }

    /** The list again, as the user comes back to it after a save (it reloads on return). */
    static Activity reopenList(Activity from) {
        // A new list is started from an explicit intent, so its geofences are loaded again and
        // include the latest save.
        return follow(new android.content.Intent(from, GeofenceNameListActivity.class));
    }

    /** The geofence of that name among those the list received from the server. */
    static com.renlavel.gps.tracker.model.GeoDetailData listed(Activity list, String name) {
        // A one-element array lets the polling lambda keep the match, because locals captured by a
        // lambda must be effectively final. If several geofences share the name, the last one in
        // list order is kept.
        com.renlavel.gps.tracker.model.GeoDetailData[] hit = new com.renlavel.gps.tracker.model.GeoDetailData[1];
        awaitLong(name + " in the list", () -> {
            java.util.List<com.renlavel.gps.tracker.model.GeoDetailData> all = ((GeofenceNameListActivity) list).getGeofences();
            // The list can be null before the first load, so the null check keeps the wait polling
            // instead of throwing.
            if (all != null) for (com.renlavel.gps.tracker.model.GeoDetailData g : all) if (name.equals(g.getName())) hit[0] = g;
            return hit[0] != null;
        });
        return hit[0];
    }

    static Menu drawerMenu(Activity home) {
        return ((NavigationView) home.findViewById(R.id.nav_view_left)).getMenu();
    }

    static Activity fromDrawer(Activity home, int item) {
        Menu menu = drawerMenu(home);
        assertTrue(menu.findItem(item).isVisible());
        // performIdentifierAction runs the item's handler as a tap on it would, with no flags.
        menu.performIdentifierAction(item, 0);
        Activity[] next = new Activity[1];
        // The assignment inside the condition keeps the started activity as soon as nextStarted
        // returns one.
        awaitLong("the drawer's screen", () -> (next[0] = nextStarted(home)) != null);
        return next[0];
    }

    static Activity home(String user, String password) {
        Activity login = startApp();
        signIn(login, user, password);
        Activity[] home = new Activity[1];
        // Home is whatever activity the login screen starts next. The fleet list must show
        // MH12AB1234 before any dialog is checked.
        awaitLong("Home", () -> (home[0] = nextStarted(login)) != null);
        // client1 is greeted by its announcement unless an earlier run marked it "don't show again"; the user closes it
        awaitLong("the fleet list", () -> shows(home[0], "MH12AB1234"));
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The announcement is closed only if the latest dialog is showing and holds its close
        // button. Otherwise nothing is pressed, and the idle delivers any pending dismissal.
        if (shown != null && shown.isShowing() && shown.findViewById(R.id.btn_announce_close) != null)
            shown.findViewById(R.id.btn_announce_close).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return home[0];
    }

    /** Clicks the nearest clickable view around the shown text, as a finger would. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View p) v = p;
        // The loop above climbs from the matched text to the nearest clickable ancestor. If none
        // is clickable, the topmost view reached is the one clicked.
        v.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    static boolean dialogShows(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Only the most recent dialog is searched, so text in an older dialog behind it does not
        // count.
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
    }
}
