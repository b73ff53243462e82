/*
 * Holds one fuel graph point; Gson reads the JSON key "yaxis" into yAxis.
 */
package com.renlavel.gps.tracker.model

import com.google.gson.annotations.SerializedName

data class FuelGraphData(
   var ouid:String?=null,
    var fuel:Double?=null,
    var x:String?=null,
    @SerializedName("yaxis")
    var yAxis:Double?=null,
)
