/*
 * Info window for route and location markers using the shared history layout; empty hooks leave
 * filling the view to callers.
 */
package com.renlavel.gps.tracker.historyLocation

import com.tracklinepro1.gps.R
import org.osmdroid.views.overlay.infowindow.MarkerInfoWindow
import org.osmdroid.views.MapView

class VehicleInfoWindow(view: MapView) :
    MarkerInfoWindow(R.layout.history_location_info_window, view) {
    override fun onClose() {
    }

    override fun onOpen(item: Any) {
    }
}
