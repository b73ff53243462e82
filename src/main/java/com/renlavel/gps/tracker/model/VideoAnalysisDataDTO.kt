/*
 * Holds one video analysis record for a vehicle; its two private coordinate arrays expose their
 * values as formatted strings through getLoc and getLocation.
 */
package com.renlavel.gps.tracker.model

data class VideoAnalysisDataDTO(
    var vehicleNo: String? = null,
    var address: String? = null,
    private var loc: DoubleArray? = null,
    var dmsEvent: String? = null,
    var adasEvent: String? = null,
    var reportType: String? = null,
    var added: String? = null,
    var speed: Int? = null,
    private var location: DoubleArray? = null,
    var remark: String? = null,
    var violationType: String? = null,
    var driverName: String? = null
) {
    // "lat,lng" when the array holds exactly two values, otherwise empty
    fun getLoc(): String =
        loc?.takeIf { it.size == 2 }?.let { "${it[0]},${it[1]}" } ?: ""

    /**
     * Formats location the same way getLoc formats loc, so a null, one-value or three-value array
     * yields an empty string.
     */
    fun getLocation(): String =
        location?.takeIf { it.size == 2 }?.let { "${it[0]},${it[1]}" } ?: ""

}
