/*
 * A mutable data class of nullable values that all default to null, so callers can fill in any
 * subset.
 */
package com.renlavel.gps.tracker.model

/**
 * tempData's backing field is marked transient, so serializers that honor that modifier leave it
 * out.
 */
data class VehicleAndDurationDTO(

    var ouid: String? = null,
    var distance : Double? = null,
    var duration : Long? =null,
    var x :String? =null,
    var y :Double? =null,
    var yaxis : Long? =null,
    var durationY : Long? =null,
    var totalEventCount:Int? =null,
    @Transient
    var tempData: String? = null


)
