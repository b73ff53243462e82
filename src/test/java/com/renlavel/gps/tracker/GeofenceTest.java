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

/** J22-J24: the geofence list from the drawer, creating a geofence and editing one. */
public class GeofenceTest extends AppTest {
    @Test
    public void clientSeesAndSearchesItsGeofences() {
        Activity list = openGeofenceList(home("client1", "client@123"));
        await("the geofence names", () -> shows(list, "Pune Depot") && shows(list, "Chakan Yard"));
        androidx.appcompat.widget.SearchView search = (androidx.appcompat.widget.SearchView)
                ((GeofenceNameListActivity) list).getBinding().titleLayout.toolbar.getMenu()
                        .findItem(R.id.action_search).getActionView();
        search.setQuery("Chakan", false);
        await("the filtered list", () -> shows(list, "Chakan Yard") && !shows(list, "Pune Depot"));
    }

    @Test
    public void clientCreatesACircleGeofence() {
        GeofenceActivity edit = openEditor(null);
        name(edit).setText("Hinjewadi Gate");
        edit.onMapClick(new LatLng(18.5913, 73.7389)); // the stand-in map can't be tapped: its click listener's call
        Shadows.shadowOf(edit).clickMenuItem(R.id.geofence_title_save_btn);
        await("the save", () -> "Save Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(edit.isFinishing());
        Activity list = openGeofenceList(edit);
        await("the new geofence in the list", () -> shows(list, "Hinjewadi Gate"));
    }

    @Test
    public void emptyNameOrNoShapeIsRefused() {
        GeofenceActivity edit = openEditor(null);
        Shadows.shadowOf(edit).clickMenuItem(R.id.geofence_title_save_btn);
        assertEquals("Enter geofence name", ShadowToast.getTextOfLatestToast());
        name(edit).setText("No shape");
        Shadows.shadowOf(edit).clickMenuItem(R.id.geofence_title_save_btn);
        assertEquals("Draw circle", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    /** Opens the list as client1, then the add button (name null) or the named geofence's row. */
    static GeofenceActivity openEditor(String geofence) {
        // the user allows the location permission that the editor's map asks for
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity list = openGeofenceList(home("client1", "client@123"));
        await("the geofence names", () -> shows(list, "Chakan Yard"));
        if (geofence == null) list.findViewById(R.id.btn_add_geofence).performClick();
        else tap(list.getWindow().getDecorView(), geofence);
        Activity next = nextStarted(list);
        assertEquals(GeofenceActivity.class, next.getClass());
        GeofenceActivity edit = (GeofenceActivity) next;
        await("the map", () -> edit.getGoogleMap() != null);
        return edit;
    }

    static TextView name(Activity edit) {
        return edit.findViewById(R.id.geofence_name_view);
    }

    // ---- helpers (private to this file) ----

    /**
     * The drawer's item nav_geofence starts this Intent (DrawerHomeActivity.onDrawerItemSelected), but the
     * drawer has no menu resource yet (no res/menu holds nav_geofence), so the test starts the Intent the
     * app builds for that item.
     */
    static Activity openGeofenceList(Activity home) {
        Activity list = follow(new android.content.Intent(home, GeofenceNameListActivity.class));
        assertEquals(GeofenceNameListActivity.class, list.getClass());
        return list;
    }

    static Menu drawerMenu(Activity home) {
        return ((NavigationView) home.findViewById(R.id.nav_view_left)).getMenu();
    }

    static Activity fromDrawer(Activity home, int item) {
        Menu menu = drawerMenu(home);
        assertTrue(menu.findItem(item).isVisible());
        menu.performIdentifierAction(item, 0);
        Activity[] next = new Activity[1];
        await("the drawer's screen", () -> (next[0] = nextStarted(home)) != null);
        return next[0];
    }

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

    /** Clicks the nearest clickable view around the shown text, as a finger would. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View p) v = p;
        v.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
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
