package com.renlavel.gps.tracker.analyticsdashboard

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Shows a chart value as a whole number, cut toward zero (the KM axis of the KM summary bar chart).
 */
class WholeAxisFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = value.toInt().toString()
}
