/*
 * Gathers the dashboard's analytics sections into one mutable holder, where every section defaults
 * to null so callers can fill only those they have.
 */
package com.renlavel.gps.tracker.model

/**
 * The three fuel fields share FuelAnalyticsDTO and both event fields share VehicleEventDTO.
 */
data class AnalyticsDashboardDTO (
    var distanceDTO: DistanceDTO? = null,
    var durationDTO: DurationDTO? = null,
    var dmsAndAdasEventDTO: VehicleEventDTO? = null,
    var drivingBehaviourDTO: VehicleEventDTO? = null,
    var fuelConsumeDTO: FuelAnalyticsDTO? = null,
    var fuelFillDTO: FuelAnalyticsDTO? = null,
    var fuelTheftDTO: FuelAnalyticsDTO? = null,
)
