package com.renlavel.gps.tracker.analyticsdashboard

import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.Locale

/**
 * The driving-hours bar chart plots durations in seconds; its axis shows them in hours.
 */
class HoursAxisFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String =
        String.format(Locale.getDefault(), "%.1f h", value / 3600f)
}
