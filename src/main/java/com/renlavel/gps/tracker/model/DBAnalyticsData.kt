/*
 * Carries an optional total event count and ouid, both defaulting to null.
 */
package com.renlavel.gps.tracker.model

data class DBAnalyticsData (
    var totalEventCount: Int? = null,
    var ouid: String? = null
)
