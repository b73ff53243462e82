package com.renlavel.gps.tracker.analyticsdashboard

import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.Locale

/**
 * Shows a chart value with two decimals (the distance of each speed band in the speed-vs-distance
 * pie chart).
 */
class DecimalAxisFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String =
        String.format(Locale.getDefault(), "%.2f", value)
}
