package com.renlavel.gps.tracker.report

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry

/**
 * The report screens written in Kotlin name the pie chart arguments; BaseActivity is Java, so this
 * passes them on to its setupPieChart in order.
 */
fun BaseActivity.setupPieChart(
    pieChart: PieChart,
    colorList: List<Int>,
    entries: List<PieEntry>,
    totalCount: Int?,
    titleText: String
) {
    setupPieChart(pieChart, ArrayList(colorList), ArrayList(entries), totalCount, titleText)
}
