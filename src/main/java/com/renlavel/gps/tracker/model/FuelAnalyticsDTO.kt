/*
 * Collects fuel figures and graph point lists as mutable fields defaulting to zero or null, so an
 * empty instance can be filled later.
 */
package com.renlavel.gps.tracker.model

import util.DoubleUtils

data class FuelAnalyticsDTO(
    var currentFuel: Double = 0.0,
    var lastFuel: Double = 0.0,
    var comparison: Double =0.0,
    var maxFuel: Double =0.0,
    var topFuel: MutableList<FuelGraphData>? = null,
    var leastFuel: MutableList<FuelGraphData>?= null,
    var graphData: MutableList<FuelGraphData>?= null
){
    /**
     * Each getM accessor returns DoubleUtils.roundOff of its field without changing the stored
     * value.
     */
    fun getMCurrentFuel() = DoubleUtils.roundOff(currentFuel)
    fun getMLastFuel() = DoubleUtils.roundOff(lastFuel)
    fun getMComparison() = DoubleUtils.roundOff(comparison)
    fun getMMaxFuel() = DoubleUtils.roundOff(maxFuel)
}
