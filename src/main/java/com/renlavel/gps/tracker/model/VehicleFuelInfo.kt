/*
 * Pairs a vehicle number with a maxFuel value and an rs232 flag.
 */
package com.renlavel.gps.tracker.model

data class VehicleFuelInfo(
    var vehicleNo: String? = null,
    var maxFuel: Int = 0,
    var rs232: Boolean = false
)
