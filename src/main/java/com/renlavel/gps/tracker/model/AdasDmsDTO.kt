/*
 * Pairs a nullable title with an Int color; neither can change after construction.
 */
package com.renlavel.gps.tracker.model

data class AdasDmsDTO(
    val title: String?,
    val color: Int
)
