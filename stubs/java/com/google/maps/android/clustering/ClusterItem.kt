// Stand-in for android-maps-utils' ClusterItem (a thing the ClusterManager places on the map). Its clustering and rendering run on GoogleMap, Marker and the other Play-services-backed map classes, which cannot run on a desktop JVM under Robolectric, so with the stand-in map classes this stands in too.
// Written as a Kotlin interface: its properties compile to the same getPosition/getTitle/getSnippet methods.
package com.google.maps.android.clustering

import com.google.android.gms.maps.model.LatLng

interface ClusterItem {
    val position: LatLng
    val title: String?
    val snippet: String?
}
