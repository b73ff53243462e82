// Stand-in for Google Maps SDK (play-services-maps) CameraUpdate. The real GoogleMap needs Google Play services on the device, which a desktop JVM under Robolectric lacks, so the map classes the app calls are stood in for here.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera move, worked out against the map it is applied to. */
public final class CameraUpdate {
    interface Move {
        CameraPosition apply(GoogleMap map, CameraPosition current);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
