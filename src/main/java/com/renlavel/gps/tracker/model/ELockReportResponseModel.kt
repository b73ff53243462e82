package com.renlavel.gps.tracker.model

import w7.c_2

/**
 * id, ouid and tripId must be non-null; every other field may be null when absent.
 */
data class ELockReportResponseModel(
    @c_2("id") val id: String,
    @c_2("ouid") val ouid: String,
    @c_2("status") val status: String?,
    @c_2("via") val via: String?,
    @c_2("extra") val extra: String?,
    @c_2("address") val address: String?,
    @c_2("lat") val lat: Double?,
    @c_2("lng") val lng: Double?,
    @c_2("added") val added: String?,
    @c_2("unAuthorized") val unAuthorized: Boolean?,
    @c_2("tripId") val tripId: String,
    @c_2("tripName") val tripName: String?
)
