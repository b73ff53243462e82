package com.renlavel.gps.tracker.com.renlavel.gps.tracker.report

import com.renlavel.gps.tracker.model.ExpiringCoinReportDto
import com.renlavel.gps.tracker.report.ReportDataAdapter
import com.renlavel.gps.tracker.view.SnoDataRecyclerView

/**
 * The names ExpiringCoinReportActivity calls the coin table by: the rows go to the adapter's
 * setItems, the column titles to the table's setHeaders.
 */
fun ReportDataAdapter.updateData(list: List<ExpiringCoinReportDto>) {
    setItems(list)
}

fun SnoDataRecyclerView.populateHeaders(headers: List<String>, columnWidths: List<Int>?) {
    setHeaders(headers, columnWidths ?: emptyList())
}
