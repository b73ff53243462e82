/*
 * Holds one vehicle status report entry as Gson-deserializable properties whose SerializedName
 * keys repeat the property names. It also implements Serializable, so instances can travel through
 * Java serialization. This requires every property type to be serializable too, which holds for
 * these strings and numbers.
 */
package com.renlavel.gps.tracker.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * distance is the only non-nullable field, so a missing key yields 0.0 rather than null.
 * consumedFuel has no SerializedName and falls back to its property name. Fuel levels, consumption
 * and kmpl arrive as strings and must be parsed before any arithmetic.
 */
data class StatusReportDTO(
        @SerializedName("ouid")
        var ouid: String? = null,
        @SerializedName("vehicleStatus")
        var vehicleStatus: String? = null,
        @SerializedName("time")
        var time: String? = null,
        @SerializedName("distance")
        var distance: Double = 0.0,
        @SerializedName("maxSpeed")
        var maxSpeed: Int? = null,
        @SerializedName("averageSpeed")
        var averageSpeed: Int? = null,
        @SerializedName("startLocation")
        var startLocation: String? = null,
        @SerializedName("endLocation")
        var endLocation: String? = null,
        @SerializedName("startAddress")
        var startAddress: String? = null,
        @SerializedName("endAddress")
        var endAddress: String? = null,
        @SerializedName("sPoi")
        var sPoi: String? = null,
        @SerializedName("ePoi")
        var ePoi: String? = null,
        @SerializedName("startDateTime")
        var startDateTime: String? = null,
        @SerializedName("endDateTime")
        var endDateTime: String? = null,
        @SerializedName("totalKm")
        var totalKm: Int? = null,
        @SerializedName("duration")
        var duration: Int? = null,
        @SerializedName("consumption")
        var consumption: String? = null,
        @SerializedName("initialFuelLevel")
        var initialFuelLevel: String? = null,
        @SerializedName("finalFuelLevel")
        var finalFuelLevel: String? = null,
        @SerializedName("kmpl")
        var kmpl: String? = null,
        var consumedFuel: String? = null,
    ) : Serializable
