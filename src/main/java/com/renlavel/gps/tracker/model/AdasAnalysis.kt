/*
 * Holds ten mutable Int values, one per named ADAS condition; each must be passed at construction,
 * as none has a default.
 */
package com.renlavel.gps.tracker.model

data class AdasAnalysis (
    var ldwRight : Int,
    var ldwLeft : Int,
    var safeDistanceAlarm : Int,
    var frontVehicleStart : Int,
    var forwardProximity : Int,
    var forwardCollision : Int,
    var pedestrianCollision : Int,
    var errorCode : Int,
    var lowVisiblity : Int,
    var cameraBlocking : Int
)
