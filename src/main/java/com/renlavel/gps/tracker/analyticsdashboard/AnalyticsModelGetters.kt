/*
 * Adds top-level extension getters to six model types so callers that expect getter-style
 * accessors can read them. Each body is a single property read with no conversion or default. The
 * VehicleAndDurationDTO and FuelGraphData getters pass a null property straight through. The
 * violation, ADAS and DMS counters return plain Int.
 */
package com.renlavel.gps.tracker.analyticsdashboard

import com.renlavel.gps.tracker.model.AdasAnalysis
import com.renlavel.gps.tracker.model.DBAnalyticsData
import com.renlavel.gps.tracker.model.DMSAnalysis
import com.renlavel.gps.tracker.model.DriverViolationAnalysis
import com.renlavel.gps.tracker.model.FuelGraphData
import com.renlavel.gps.tracker.model.VehicleAndDurationDTO

// The dashboard reads the fields of these Kotlin models through Java-style getters; each returns
// the property of the same name.

fun VehicleAndDurationDTO.getOuid(): String? = ouid
fun VehicleAndDurationDTO.getDistance(): Double? = distance
fun VehicleAndDurationDTO.getDuration(): Long? = duration
fun VehicleAndDurationDTO.getX(): String? = x
fun VehicleAndDurationDTO.getYaxis(): Long? = yaxis

fun FuelGraphData.getOuid(): String? = ouid
fun FuelGraphData.getFuel(): Double? = fuel
fun FuelGraphData.getX(): String? = x

/**
 * The receiver itself is nullable here, so calling this on a null DBAnalyticsData returns null
 * instead of throwing.
 */
fun DBAnalyticsData?.getOuid(): String? = this?.ouid

fun DriverViolationAnalysis.getHarshAcceleration(): Int = harshAcceleration
fun DriverViolationAnalysis.getHarshBraking(): Int = harshBraking
fun DriverViolationAnalysis.getHarshCornering(): Int = harshCornering
fun DriverViolationAnalysis.getOverSpeed(): Int = overSpeed

fun AdasAnalysis.getLdwRight(): Int = ldwRight
fun AdasAnalysis.getLdwLeft(): Int = ldwLeft
fun AdasAnalysis.getSafeDistanceAlarm(): Int = safeDistanceAlarm
fun AdasAnalysis.getFrontVehicleStart(): Int = frontVehicleStart
fun AdasAnalysis.getForwardProximity(): Int = forwardProximity
fun AdasAnalysis.getForwardCollision(): Int = forwardCollision
fun AdasAnalysis.getPedestrianCollision(): Int = pedestrianCollision
fun AdasAnalysis.getLowVisiblity(): Int = lowVisiblity
fun AdasAnalysis.getCameraBlocking(): Int = cameraBlocking
fun AdasAnalysis.getErrorCode(): Int = errorCode

fun DMSAnalysis.getDrowsiness(): Int = drowsiness
fun DMSAnalysis.getDistraction(): Int = distraction
fun DMSAnalysis.getYawning(): Int = yawning
fun DMSAnalysis.getPhone(): Int = phone
fun DMSAnalysis.getSmoking(): Int = smoking
fun DMSAnalysis.getDriverAbsence(): Int = driverAbsence
/**
 * AdasAnalysis has its own getCameraBlocking; Kotlin picks the one that matches the receiver's
 * static type, so the two never clash.
 */
fun DMSAnalysis.getCameraBlocking(): Int = cameraBlocking
