package map

import com.google.android.gms.maps.model.LatLng

/**
 * A thing that is shown as a marker on the map.
 */
interface MapItem {
    val position: LatLng
    val title: String?
    val snippet: String?
}
