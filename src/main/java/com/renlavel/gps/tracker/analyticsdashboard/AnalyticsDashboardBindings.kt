package com.renlavel.gps.tracker.analyticsdashboard

import app.ui.binding.DistanceBinding
import app.ui.binding.DurationBaseBinding
import app.ui.binding.FuelAnalyticsBinding
import app.ui.binding.FuelAnalyticsBinding2
import app.ui.binding.FuelAnalyticsBinding4
import app.ui.binding.VehicleEventCardBinding
import app.ui.binding.VehicleEventPieBinding
import com.renlavel.gps.tracker.model.DistanceDTO
import com.renlavel.gps.tracker.model.DurationDTO
import com.renlavel.gps.tracker.model.FuelAnalyticsDTO
import com.renlavel.gps.tracker.model.VehicleEventDTO

// The dashboard binds each section layout to its part of AnalyticsDashboardDTO with bind(...);
// each hands the part to the section binding's variable setter.

fun DistanceBinding.bind(distance: DistanceDTO?) = setDistance(distance)

fun DurationBaseBinding.bind(duration: DurationDTO?) = setDuration(duration)

fun VehicleEventCardBinding.bind(event: VehicleEventDTO?) = setEvent(event)

fun VehicleEventPieBinding.bind(event: VehicleEventDTO?) = setEvent(event)

fun FuelAnalyticsBinding.bind(fuel: FuelAnalyticsDTO?) = setFuelData(fuel)

fun FuelAnalyticsBinding2.bind(fuel: FuelAnalyticsDTO?) = setFuelAnalytics(fuel)

fun FuelAnalyticsBinding4.bind(fuel: FuelAnalyticsDTO?) = setFuelAnalytics(fuel)
