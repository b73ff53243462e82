package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.maps.android.SphericalUtil;
import com.renlavel.gps.tracker.livemap.LiveMapActivity;
import com.renlavel.gps.tracker.model.VehicleData;
import com.tracklinepro1.gps.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** The live map of the fleet (drawer) and measuring a distance on it. */
public class LiveMapTest extends AppTest {
    @Test
    public void fleetMapPlacesEveryVehicleFromTheServer() {
        Activity home = home("trans1", "trans@123");
        com.google.android.material.navigation.NavigationView drawer = home.findViewById(R.id.nav_view_left);
        drawer.getMenu().performIdentifierAction(R.id.nav_live, 0);
        LiveMapActivity map = (LiveMapActivity) nextScreen(home);
        assertNotNull(map);
        awaitLong("the fleet on the map", () -> map.getVehicles() != null && map.getVehicles().size() == 2);
        VehicleData first = byNo(map, "MH12AB1234");
        assertEquals(18.5204, first.getLat(), 1e-6);
        assertEquals(73.8567, first.getLng(), 1e-6);
        assertNotNull(byNo(map, "MH12CD5678"));
    }

    @Test
    public void distanceSwitchSumsTheTappedPoints() {
        LiveMapActivity map = fleetMap();
        ((CompoundButton) map.findViewById(R.id.stch_scale_view)).setChecked(true);
        tapMap(map, 0, 0);
        tapMap(map, 200, 0);
        tapMap(map, 200, 200);
        java.util.List<com.google.android.gms.maps.model.LatLng> p = map.getMeasurePoints();
        assertEquals(3, p.size());
        double km = (SphericalUtil.computeDistanceBetween(p.get(0), p.get(1))
                + SphericalUtil.computeDistanceBetween(p.get(1), p.get(2))) / 1000;
        assertEquals(km, map.getMeasuredDistance(), 1e-9);
        assertTrue(km > 0);
    }

    /** In area mode a tap on the first point's marker closes the shape. */
    @Test
    public void areaIsClosedOnTheFirstPoint() {
        LiveMapActivity map = fleetMap();
        ((CompoundButton) map.findViewById(R.id.stch_area_view)).setChecked(true);
        tapMap(map, 0, 0);
        tapMap(map, 200, 0);
        tapMap(map, 200, 200);
        assertFalse(map.isMeasureDone());
        tapMap(map, 0, 0);
        assertTrue(map.isMeasureDone());
        assertEquals(3, map.getMeasurePoints().size());
    }

    /** A tap on a vehicle's marker on the fleet map opens the live map of that one vehicle. */
    @Test
    public void markerTapOpensTheVehiclesOwnMap() {
        LiveMapActivity map = fleetMap();
        VehicleData truck = byNo(map, "MH12AB1234");
        // the user zooms in on the truck (at the fleet's zoom both Pune markers lie under one finger)
        map.getMap().moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                new com.google.android.gms.maps.model.LatLng(truck.getLat(), truck.getLng()), 15));
        Intent[] next = new Intent[1];
        awaitLong("the vehicle's screen", () -> {
            float[] at = onScreen(map, truck.getLat(), truck.getLng());
            tapMap(map, at[0], at[1]);
            return (next[0] = nextIntent(map)) != null;
        });
        assertEquals(LiveMapActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("OU101", next[0].getStringExtra(app.report.AppConstants.vehicleIdKey));
    }

    // ---- helpers (private to this file) ----

    static LiveMapActivity fleetMap() {
        Activity home = home("trans1", "trans@123");
        com.google.android.material.navigation.NavigationView drawer = home.findViewById(R.id.nav_view_left);
        drawer.getMenu().performIdentifierAction(R.id.nav_live, 0);
        LiveMapActivity map = (LiveMapActivity) nextScreen(home);
        awaitLong("the fleet on the map", () -> map.getVehicles() != null && !map.getVehicles().isEmpty());
        ShadowLooper.idleMainLooper();
        return map;
    }

    static VehicleData byNo(LiveMapActivity map, String no) {
        for (VehicleData v : map.getVehicles()) if (no.equals(v.getVehicleNo())) return v;
        return null;
    }

    /** Where the point is drawn, in pixels from the map view's centre (Web Mercator at the camera's zoom). */
    static float[] onScreen(LiveMapActivity map, double lat, double lng) {
        com.google.android.gms.maps.model.CameraPosition camera = map.getMap().getCameraPosition();
        double size = 256 * Math.pow(2, camera.zoom) * map.getResources().getDisplayMetrics().density;
        java.util.function.BiFunction<Double, Double, double[]> world = (la, ln) -> new double[] {(ln + 180) / 360 * size,
                (1 - Math.log(Math.tan(Math.PI / 4 + Math.toRadians(la) / 2)) / Math.PI) / 2 * size};
        double[] p = world.apply(lat, lng), c = world.apply(camera.target.latitude, camera.target.longitude);
        return new float[] {(float) (p[0] - c[0]), (float) (p[1] - c[1])};
    }

    /** A finger tap on the map view, dx/dy pixels from its centre. */
    static void tapMap(Activity a, float dx, float dy) {
        View view = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (f instanceof SupportMapFragment) view = f.getView();
        assertNotNull("no map view", view);
        android.util.DisplayMetrics dm = a.getResources().getDisplayMetrics();
        float x = (view.getWidth() > 0 ? view.getWidth() : dm.widthPixels) / 2f + dx;
        float y = (view.getHeight() > 0 ? view.getHeight() : dm.heightPixels) / 2f + dy;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Signs in on the Login screen; a transporter's sign-in opens Home with the fleet. */
    static Activity home(String user, String password) {
        Activity login = startApp();
        signIn(login, user, password);
        Activity[] home = new Activity[1];
        awaitLong("Home", () -> (home[0] = nextStarted(login)) != null);
        return home[0];
    }

    /** The next screen started (a permission request, which has no component, is passed over). */
    static Activity nextScreen(Activity from) {
        Intent[] next = new Intent[1];
        awaitLong("a started screen", () -> (next[0] = nextIntent(from)) != null);
        return follow(next[0]);
    }

    /** The next intent started, passing over the system's permission requests. */
    static Intent nextIntent(Activity from) {
        Intent i = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction()))
            i = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        return i;
    }
}
