// Stand-in for Google Maps SDK (play-services-maps) OnMapReadyCallback. The real GoogleMap needs Google Play services on the device, which a desktop JVM under Robolectric lacks, so the map classes the app calls are stood in for here.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
