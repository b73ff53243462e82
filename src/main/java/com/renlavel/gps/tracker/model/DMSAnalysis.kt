/*
 * Holds seven mutable Int values, one per named DMS condition, all required at construction.
 */
package com.renlavel.gps.tracker.model

data class DMSAnalysis (
    var drowsiness : Int,
    var distraction : Int,
    var yawning : Int,
    var phone : Int,
    var smoking : Int,
    var driverAbsence : Int,
    var cameraBlocking : Int
)
