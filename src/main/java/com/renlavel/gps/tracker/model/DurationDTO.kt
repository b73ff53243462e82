/*
 * Mutable duration figures, zero by default, plus three VehicleAndDurationDTO lists that stay null
 * until assigned.
 */
package com.renlavel.gps.tracker.model

data class DurationDTO(
    var totalDuration: Long = 0,
    var lastDuration: Long = 0,
    var comparision: Double = 0.0,
    var graphMaxValue: Long = 0,
    var graphData: List<VehicleAndDurationDTO>? = null,
    var top5Durations: List<VehicleAndDurationDTO>? = null,
    var least5Durations: List<VehicleAndDurationDTO>? = null
)
