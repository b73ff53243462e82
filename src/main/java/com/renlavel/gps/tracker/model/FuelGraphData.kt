package com.renlavel.gps.tracker.model

import w7.c_2

/**
 * All properties are nullable with null defaults, so Kotlin also generates a no-argument
 * constructor, and any field may be absent.
 */
data class FuelGraphData(
   var ouid:String?=null,
    var fuel:Double?=null,
    var x:String?=null,
    @c_2("yaxis")
    var yAxis:Double?=null,
)
