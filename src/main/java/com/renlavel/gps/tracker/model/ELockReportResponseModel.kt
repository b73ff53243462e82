/*
 * Holds one e-lock report record read by Gson, with each property bound to the JSON key named in
 * its SerializedName annotation.
 */
package com.renlavel.gps.tracker.model

import com.google.gson.annotations.SerializedName

/**
 * id, ouid and tripId are typed non-null; every other field, including the coordinates and
 * unAuthorized, may be null.
 */
data class ELockReportResponseModel(
    @SerializedName("id") val id: String,
    @SerializedName("ouid") val ouid: String,
    @SerializedName("status") val status: String?,
    @SerializedName("via") val via: String?,
    @SerializedName("extra") val extra: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("lat") val lat: Double?,
    @SerializedName("lng") val lng: Double?,
    @SerializedName("added") val added: String?,
    @SerializedName("unAuthorized") val unAuthorized: Boolean?,
    @SerializedName("tripId") val tripId: String,
    @SerializedName("tripName") val tripName: String?
)
