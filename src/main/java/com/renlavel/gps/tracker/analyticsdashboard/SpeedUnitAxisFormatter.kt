package com.renlavel.gps.tracker.analyticsdashboard

import android.content.Context
import app.report.UnitLabels
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels the value axis of the fuel consumed, filled and ejected bar charts with the volume unit of
 * the user's profile (litre or gallon), the unit those charts plot.
 */
class SpeedUnitAxisFormatter(private val context: Context) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String =
        "${value.toInt()} ${UnitLabels.formatter.volumeUnitLabel(context)}"
}
