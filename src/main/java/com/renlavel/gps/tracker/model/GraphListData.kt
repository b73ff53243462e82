/*
 * Pairs a vehicle number with a value string; both default to null.
 */
package com.renlavel.gps.tracker.model

data class GraphListData(val vehicleNo: String?= null,val value: String?= null,)
