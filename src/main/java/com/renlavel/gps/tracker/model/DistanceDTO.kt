/*
 * Carries distance figures and three VehicleAndDurationDTO lists; all properties are mutable with
 * defaults, so an empty instance is valid.
 */
package com.renlavel.gps.tracker.model

data class DistanceDTO(
    var totalDistance: Double? = null,
    var distanceComparision: Double = 0.0,
    var lastTotalDistance: Double = 0.0,
    var graphMaxValue: Double = 0.0,
    var top5Distance: List<VehicleAndDurationDTO>? = null,
    var least5Distance: List<VehicleAndDurationDTO>? = null,
    var graphData: List<VehicleAndDurationDTO>? = null
)
