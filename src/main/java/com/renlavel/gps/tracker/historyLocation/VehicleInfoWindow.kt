package com.renlavel.gps.tracker.historyLocation

import com.tracklinepro1.gps.R
import ff.c_2
import org.osmdroid.views.MapView

/**
 * The open and close hooks do nothing. The marker click handler fills this view before showing it.
 */
class VehicleInfoWindow(view: MapView) :
    c_2(R.layout.history_location_info_window, view) {
    override fun onClose() {
    }

    override fun onOpen(item: Any) {
    }
}
