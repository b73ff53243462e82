/*
 * Carries a vehicle event analytics summary as mutable fields that are all nullable and default to
 * null, so callers can fill any subset and leave the rest unset.
 */
package com.renlavel.gps.tracker.model

data class VehicleEventDTO(
    var least5Efficient: List<DBAnalyticsData?>? = null,
    var top5Efficient: List<DBAnalyticsData?>? = null,
    var totalEventCount: Int? = null,
    var lastEventCount: Int? = null,
    var comparision: Double? = null,
    var totalAdasEvents: Int? = null,
    var totalDmsEvents: Int? = null,
    var totalDBViolationEvents: Int? = null,

    var dmsEvents: DMSAnalysis? = null,
    var adasEvents: AdasAnalysis? = null,
    var drivingViolationEvents: DriverViolationAnalysis? = null
)
