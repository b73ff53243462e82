package app.livemap

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.renlavel.gps.tracker.model.VehicleData

/**
 * The info window of a vehicle marker on the live map: vehicle number, state, speed and address
 * of the VehicleData in the marker's tag. Markers without a vehicle get the map's default window.
 */
class VehicleInfoWindowAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View? {
        val vehicle = marker.tag as? VehicleData ?: return null
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        listOf(vehicle.vehicleNo, vehicle.state, vehicle.speed?.let { "$it km/h" }, vehicle.address)
            .filterNotNull()
            .forEach { line ->
                val text = TextView(context)
                text.text = line
                layout.addView(text)
            }
        return layout
    }
}
