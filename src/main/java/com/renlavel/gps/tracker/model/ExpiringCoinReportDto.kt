/*
 * Carries one expiring-coin action record as immutable values; only the two dates, remark and the
 * two actor fields may be null.
 */
package com.renlavel.gps.tracker.model

data class ExpiringCoinReportDto(
    val ouid: String,
    val actionPerformed: String,
    val clientUsername: String,
    val coinNo: String,
    val actionPerformedOn: String,
    val vehicleNo: String,
    val expiringOn: String?,
    val addedOn: String?,
    val vehicleNewState: Boolean,
    val coinMode: Int,
    val remark: String?,
    val triggeredBy: String?,
    val actionPerformedBy: String?
)
