package com.renlavel.gps.tracker.analyticsdashboard

import android.content.Context
import app.report.UnitLabels
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels a distance axis value with the distance unit of the user's profile (km, m or miles).
 */
class DistanceUnitAxisFormatter(private val context: Context) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String =
        "${value.toInt()} ${UnitLabels.formatter.distanceUnitLabel(context)}"
}
