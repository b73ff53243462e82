/*
 * Immutable driver assignment record; every field is required except phoneNumber, which defaults
 * to null.
 */
package com.renlavel.gps.tracker.model

data class DriverAssignmentReportResponseModel(
    val ouid: String,
    val assignedBy: String,
    val added: String,
    val ended: String,
    val driverName: String,
    val phoneNumber: String? = null,
)
