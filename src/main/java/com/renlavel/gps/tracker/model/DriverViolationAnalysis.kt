/*
 * Mutable per-kind violation counts; all four must be passed, as none has a default.
 */
package com.renlavel.gps.tracker.model

data class DriverViolationAnalysis(
    var harshAcceleration: Int,
    var harshBraking: Int,
    var harshCornering: Int,
    var overSpeed: Int
)
