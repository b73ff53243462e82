package report

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.model.FuelConsumptionReportDTO
import java.util.Locale
import java.util.Random

/**
 * Builds the fuel consumption report as a spreadsheet or a PDF and writes it to a Uri the caller
 * supplies. Each export runs on its own background thread and reports progress through a
 * notification tied to a random id.
 */
class ReportExporter(var context: Context) {

    private lateinit var notificationManager: NotificationManager
    private lateinit var notificationBuilder: NotificationCompat.Builder
    private lateinit var channelId: String
    private lateinit var channelName: String

    /**
     * Returns as soon as the worker thread starts, before anything is written. The thread reads
     * reportDataList later, so the caller should not change the list after this call.
     */
    fun writeFuelConsumptionExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: MutableList<FuelConsumptionReportDTO>,
        dateRange: String,
    ) {
        // A new id per export lets this export's progress notification be updated later without
        // touching other exports. The same id is passed to exportWorkbook at the end.
        val notificationId = Random().nextInt()
        // The progress notification is posted on the calling thread, before any work starts.
        showDownloadProgress(fileName, notificationId)
        val workBook: ie.i_2 = ie.i_2()
        val sheet1: ie.h_2 = workBook.l()
        val titleStyle: qe.c_2 = getTitleStyle(workBook)
        val cellStyle: qe.c_2 = getCellStyle(workBook)
        // The sheet is filled off the calling thread, so large lists do not block the caller.
        val thread: Thread = object : Thread() {
            override fun run() {
                sheet1.I(0, 18 * 256)
                sheet1.I(1, 15 * 256)
                sheet1.I(2, 15 * 256)
                sheet1.I(3, 20 * 256)
                sheet1.I(4, 20 * 256)
                sheet1.I(5, 20 * 256)
                sheet1.I(6, 20 * 256)
                sheet1.I(7, 20 * 256)
                sheet1.I(8, 20 * 256)
                sheet1.I(9, 20 * 256)
                sheet1.I(10, 20 * 256)
                sheet1.I(11, 20 * 256)
                sheet1.I(12, 20 * 256)
                sheet1.I(13, 20 * 256)
                sheet1.I(14, 20 * 256)
                sheet1.I(15, 20 * 256)
                sheet1.I(16, 20 * 256)
                // Row 0 holds the report title, row 1 the client and date range, and row 2 the
                // column headings. Data rows follow from row 3.
                val row01: ie.g_2 = sheet1.e(0)
                val row01Cell: ie.a_2 = row01.j(0)
                row01Cell.z(context.resources.getString(R.string.fuel_consumption))
                row01Cell.w(titleStyle)
                val mainTitle = re.b_2(0, 0, 0, 4)
                sheet1.a(mainTitle)

                val row1: ie.g_2 = sheet1.e(1)
                val row11: ie.a_2 = row1.j(0)
                row11.z((roleLabel() + AppPreferences.getClientName() + getSubjectName() + "  "
                        + context.resources.getString(R.string.date_range_between) + " " + dateRange))
                row11.w(titleStyle)
                val range = re.b_2(1, 1, 0, 4)
                sheet1.a(range)

                val row20: ie.g_2 = sheet1.e(2)

                val row20Cell0: ie.a_2 = row20.j(0)
                row20Cell0.z(context.resources.getString(R.string.date))
                row20Cell0.w(titleStyle)
                val row20Cell1: ie.a_2 = row20.j(1)
                // No unit conversion happens in this method. Only the headings carry the unit
                // labels, so the values must already be in these units.
                val unitType = FuelUnitsHolder
                row20Cell1.z(context.resources.getString(R.string.initial_fuel) + "(" + unitType.volumeUnitLabel(context) + ")")
                row20Cell1.w(titleStyle)
                val row20Cell2: ie.a_2 = row20.j(2)
                row20Cell2.z(context.resources.getString(R.string.final_fuel) + "(" + unitType.volumeUnitLabel(context) + ")")
                row20Cell2.w(titleStyle)
                val row20Cell3: ie.a_2 = row20.j(3)
                row20Cell3.z(context.resources.getString(R.string.distance) + "(" + unitType.distanceUnitLabel(context) + ")")
                row20Cell3.w(titleStyle)

                val row20Cell4: ie.a_2 = row20.j(4)
                row20Cell4.z(context.resources.getString(R.string.engine_hrs))
                row20Cell4.w(titleStyle)
                val row20Cell5: ie.a_2 = row20.j(5)
                row20Cell5.z(context.resources.getString(R.string.engine_hrs_motion))
                row20Cell5.w(titleStyle)
                val row20Cell6: ie.a_2 = row20.j(6)
                row20Cell6.z(context.resources.getString(R.string.engine_hrs_idle))
                row20Cell6.w(titleStyle)

                val row20Cell7: ie.a_2 = row20.j(7)
                row20Cell7.z(context.resources.getString(R.string.fuel_consumed) + "(" + unitType.volumeUnitLabel(context) + ")")
                row20Cell7.w(titleStyle)
                val row20Cell8: ie.a_2 = row20.j(8)
                row20Cell8.z(context.resources.getString(R.string.consumed_in_motion) + "(" + unitType.volumeUnitLabel(context) + ")")
                row20Cell8.w(titleStyle)
                val row20Cell9: ie.a_2 = row20.j(9)
                row20Cell9.z(context.resources.getString(R.string.fuel_in_idle) + "(" + unitType.volumeUnitLabel(context) + ")")
                row20Cell9.w(titleStyle)

                val row20Cell10: ie.a_2 = row20.j(10)
                row20Cell10.z(context.resources.getString(R.string.total_fuel_filled) + "(" + unitType.volumeUnitLabel(context) + ")")
                row20Cell10.w(titleStyle)
                val row20Cell11: ie.a_2 = row20.j(11)
                row20Cell11.z(context.resources.getString(R.string.total_fillings))
                row20Cell11.w(titleStyle)


                val row20Cell12: ie.a_2 = row20.j(12)
                row20Cell12.z(context.resources.getString(R.string.fuel_theft) + "(" + unitType.volumeUnitLabel(context) + ")")
                row20Cell12.w(titleStyle)
                val row20Cell13: ie.a_2 = row20.j(13)
                row20Cell13.z(context.resources.getString(R.string.total_thefts))
                row20Cell13.w(titleStyle)

                val row20Cell14: ie.a_2 = row20.j(14)
                row20Cell14.z(context.resources.getString(R.string.average))
                row20Cell14.w(titleStyle)
                val row20Cell15: ie.a_2 = row20.j(15)
                row20Cell15.z(context.resources.getString(R.string.avg_speed) + "(" + unitType.speedUnitLabel(context) + ")")
                row20Cell15.w(titleStyle)
                val row20Cell16: ie.a_2 = row20.j(16)
                row20Cell16.z(context.resources.getString(R.string.max_speed) + "(" + unitType.speedUnitLabel(context) + ")")
                row20Cell16.w(titleStyle)

                // Data rows start below the two title rows and the column heading row
                val size = reportDataList.size
                // The loop is 1-based and the row index is i + 2, so the first item,
                // reportDataList[0], lands in row 3. An empty list skips the loop and the workbook
                // is still exported with only the title and heading rows.
                for (i in 1..size) {
                    val reports = reportDataList[i - 1]
                    val rowI: ie.g_2 = sheet1.e(i + 2)
                    val row20Cell0: ie.a_2 = rowI.j(0)
                    // The date is reformatted only when the 12-hour preference is set. Otherwise
                    // the raw added string is written as is.
                    row20Cell0.z(
                        if (AppPreferences.isTwelveHourTimeFormat()) DateHelper.toDateTime12h(reports.added) else
                            reports.added
                    )
                    row20Cell0.w(cellStyle)
                    val row20Cell1: ie.a_2 = rowI.j(1)
                    // Locale.US keeps the decimal point a "." whatever the device locale, so the
                    // figures read the same on every device.
                    row20Cell1.z(String.format(Locale.US, "%.2f", reports.initialFuel))
                    row20Cell1.w(cellStyle)
                    val row20Cell2: ie.a_2 = rowI.j(2)
                    row20Cell2.z(String.format(Locale.US, "%.2f", reports.finalFuel))
                    row20Cell2.w(cellStyle)
                    val row20Cell3: ie.a_2 = rowI.j(3)
                    row20Cell3.z(String.format(Locale.US, "%.2f", reports.distance))
                    row20Cell3.w(cellStyle)

                    val row20Cell4: ie.a_2 = rowI.j(4)
                    // Total engine time is running plus idle. runningDuration is widened to Long
                    // so the sum is computed as a Long.
                    row20Cell4.z(DateHelper.instance.formatDurationPadded(reports.runningDuration.toLong() + reports.idleDuration))
                    row20Cell4.w(cellStyle)
                    val row20Cell5: ie.a_2 = rowI.j(5)
                    row20Cell5.z(DateHelper.instance.formatDurationPadded(reports.runningDuration))
                    row20Cell5.w(cellStyle)
                    val row20Cell6: ie.a_2 = rowI.j(6)
                    row20Cell6.z(DateHelper.instance.formatDurationPadded(reports.idleDuration))
                    row20Cell6.w(cellStyle)

                    val row20Cell7: ie.a_2 = rowI.j(7)
                    row20Cell7.z(String.format(Locale.US, "%.2f", reports.fuelConsume))
                    row20Cell7.w(cellStyle)
                    val row20Cell8: ie.a_2 = rowI.j(8)
                    row20Cell8.z(String.format(Locale.US, "%.2f", reports.runningFuelConsumption))
                    row20Cell8.w(cellStyle)
                    val row20Cell9: ie.a_2 = rowI.j(9)
                    row20Cell9.z(String.format(Locale.US, "%.2f", reports.idleFuelConsumption))
                    row20Cell9.w(cellStyle)

                    val row20Cell10: ie.a_2 = rowI.j(10)
                    row20Cell10.z(String.format(Locale.US, "%.2f", reports.fuelFilled))
                    row20Cell10.w(cellStyle)
                    val row20Cell11: ie.a_2 = rowI.j(11)
                    row20Cell11.z("" + reports.fuelFillCount)
                    row20Cell11.w(cellStyle)

                    val row20Cell12: ie.a_2 = rowI.j(12)
                    row20Cell12.z(String.format(Locale.US, "%.2f", reports.fuelTheft))
                    row20Cell12.w(cellStyle)
                    val row20Cell13: ie.a_2 = rowI.j(13)
                    row20Cell13.z("" + reports.fuelEjectCount)
                    row20Cell13.w(cellStyle)

                    val row20Cell14: ie.a_2 = rowI.j(14)
                    // Without this guard, dividing by zero would give Infinity or NaN. Zero is
                    // written as "0", not "0.00". For example, a distance of 120 and 8 fuel gives
                    // "15.00".
                    if (reports.fuelConsume == 0.0) {
                        row20Cell14.z("0")
                    } else {
                        row20Cell14.z(String.format(Locale.US, "%.2f", reports.distance / reports.fuelConsume))
                    }
                    row20Cell14.w(cellStyle)
                    val row20Cell15: ie.a_2 = rowI.j(15)
                    row20Cell15.z("" + String.format(Locale.US, "%.2f", reports.averageSpeed).toDouble().toInt())
                    row20Cell15.w(cellStyle)
                    val row20Cell16: ie.a_2 = rowI.j(16)
                    row20Cell16.z("" + String.format(Locale.US, "%.2f", reports.maxSpeed).toDouble().toInt())
                    row20Cell16.w(cellStyle)
                }
                exportWorkbook(outputFile, workBook, notificationId)
            }
        }
        thread.start()
    }

    /**
     * Returns as soon as the worker thread starts. reportDataList is read on that thread, so the
     * caller should not change it after this call.
     */
    fun writeFuelConsumptionPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: MutableList<FuelConsumptionReportDTO>,
        date: String,
    ) {
        // A fresh id per export ties this export's progress notification to the completion
        // notification posted with the same id.
        val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)

        val thread = object : Thread() {
            override fun run() {
                // Any exception while opening, building or closing is only printed.
                // notifyDownloadComplete is then skipped, so the progress notification is left as
                // it was.
                try {
                    // Mode "w" opens the caller's Uri for writing through the ContentResolver.
                    val pdfFile = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfOutput = h9.n0_2(pdfFile)
                    val pdfWriter = h9.p_2(pdfOutput)
                    val pdf = x9.a_2(pdfWriter, f9.d_2.h.y())

                    val title = z9.k_2(context.resources.getString(R.string.fuel_consumption)).q0(33f)
                        .r0(fa.p_2.CENTER).w0(20f)
                    pdf.w0(title)
                    val period = z9.k_2(
                        roleLabel() + AppPreferences.getClientName() + getSubjectName()
                            + context.resources.getString(R.string.fuel_consume_report_between) + " " + date
                    ).q0(20f).r0(fa.p_2.CENTER).w0(10f)
                    pdf.w0(period)


                    //For set column width
                    val columnWidth = floatArrayOf(100f, 300f, 300f, 100f, 300f, 300f, 300f, 300f, 300f, 300f, 300f, 300f, 300f, 300f, 300f, 300f, 300f)
                    // columnWidth has 17 entries. It must match the 17 heading cells and the 17
                    // cells added per data row, or later cells shift into the wrong columns.
                    val table = z9.l_2(fa.t_2.b(columnWidth))

                    // No unit conversion happens here either. The unit labels appear only in the
                    // headings.
                    val unitType = FuelUnitsHolder

                    table.B0(
                        z9.d_2().j0(x8.n_2.h(context.resources.getString(R.string.color_accent))).z0(
                            z9.k_2(context.resources.getString(R.string.date)).o0(x8.d_2.b)
                        )
                    )
                    table.B0(
                        z9.d_2().j0(x8.n_2.h(context.resources.getString(R.string.color_accent))).z0(
                            z9.k_2(context.resources.getString(R.string.initial_fuel) + "(" + unitType.volumeUnitLabel(context) + ")").o0(
                                x8.d_2.b
                            )
                        )
                    )
                    table.B0(
                        z9.d_2().j0(x8.n_2.h(context.resources.getString(R.string.color_accent))).z0(
                            z9.k_2(context.resources.getString(R.string.final_fuel) + "(" + unitType.volumeUnitLabel(context) + ")").o0(
                                x8.d_2.b
                            )
                        )
                    )
                    table.B0(
                        z9.d_2().j0(x8.n_2.h(context.resources.getString(R.string.color_accent))).z0(
                            z9.k_2(context.resources.getString(R.string.distance) + "(" + unitType.distanceUnitLabel(context) + ")").o0(
                                x8.d_2.b
                            )
                        )
                    )

                    table.B0(
                        z9.d_2().j0(x8.n_2.h(context.resources.getString(R.string.color_accent))).z0(
                            z9.k_2(context.resources.getString(R.string.engine_hrs)).o0(x8.d_2.b)
                        )
                    )
                    table.B0(
                        z9.d_2().j0(x8.n_2.h(context.resources.getString(R.string.color_accent))).z0(
                            z9.k_2(context.resources.getString(R.string.engine_hrs_motion)).o0(x8.d_2.b)
                        )
                    )
                    table.B0(
                        z9.d_2().j0(x8.n_2.h(context.resources.getString(R.string.color_accent))).z0(
                            z9.k_2(context.resources.getString(R.string.engine_hrs_idle)).o0(x8.d_2.b)
                        )
                    )

                    table.B0(
                        z9.d_2().j0(x8.n_2.h(context.resources.getString(R.string.color_accent))).z0(
                            z9.k_2(context.resources.getString(R.string.fuel_consumed) + "(" + unitType.volumeUnitLabel(context) + ")").o0(
                                x8.d_2.b
                            )
                        )
                    )
                    table.B0(
                        z9.d_2().j0(x8.n_2.h(context.resources.getString(R.string.color_accent))).z0(
                            z9.k_2(context.resources.getString(R.string.consumed_in_motion) + "(" + unitType.volumeUnitLabel(context) + ")").o0(
                                x8.d_2.b
                            )
                        )
                    )
                    table.B0(
                        z9.d_2().j0(x8.n_2.h(context.resources.getString(R.string.color_accent))).z0(
                            z9.k_2(context.resources.getString(R.string.fuel_in_idle) + "(" + unitType.volumeUnitLabel(context) + ")").o0(
                                x8.d_2.b
                            )
                        )
                    )

                    table.B0(
                        z9.d_2().j0(x8.n_2.h(context.resources.getString(R.string.color_accent))).z0(
                            z9.k_2(context.resources.getString(R.string.total_fuel_filled) + "(" + unitType.volumeUnitLabel(context) + ")").o0(
                                x8.d_2.b
                            )
                        )
                    )
                    table.B0(
                        z9.d_2().j0(x8.n_2.h(context.resources.getString(R.string.color_accent))).z0(
                            z9.k_2(context.resources.getString(R.string.total_fillings)).o0(x8.d_2.b)
                        )
                    )

                    table.B0(
                        z9.d_2().j0(x8.n_2.h(context.resources.getString(R.string.color_accent))).z0(
                            z9.k_2(context.resources.getString(R.string.fuel_theft) + "(" + unitType.volumeUnitLabel(context) + ")").o0(
                                x8.d_2.b
                            )
                        )
                    )
                    table.B0(
                        z9.d_2().j0(x8.n_2.h(context.resources.getString(R.string.color_accent))).z0(
                            z9.k_2(context.resources.getString(R.string.total_thefts)).o0(x8.d_2.b)
                        )
                    )

                    table.B0(
                        z9.d_2().j0(x8.n_2.h(context.resources.getString(R.string.color_accent))).z0(
                            z9.k_2(context.resources.getString(R.string.average)).o0(x8.d_2.b)
                        )
                    )
                    table.B0(
                        z9.d_2().j0(x8.n_2.h(context.resources.getString(R.string.color_accent))).z0(
                            z9.k_2(context.resources.getString(R.string.avg_speed) + "(" + unitType.speedUnitLabel(context) + ")").o0(x8.d_2.b)
                        )
                    )
                    table.B0(
                        z9.d_2().j0(x8.n_2.h(context.resources.getString(R.string.color_accent))).z0(
                            z9.k_2(context.resources.getString(R.string.max_speed) + "(" + unitType.speedUnitLabel(context) + ")").o0(x8.d_2.b)
                        )
                    )


                    // Cells are added in the same order as the headings, 17 per item. An empty
                    // list produces a table with headings only.
                    for (i in 0 until reportDataList.size) {
                        val reports = reportDataList[i]

                        // Same date rule as the spreadsheet: the 12-hour form is used only when
                        // that preference is set.
                        table.z0(if (AppPreferences.isTwelveHourTimeFormat()) DateHelper.toDateTime12h(reports.added) else "" + reports.added)
                        table.z0("" + String.format(Locale.US, "%.2f", reports.initialFuel))
                        table.z0("" + String.format(Locale.US, "%.2f", reports.finalFuel))
                        table.z0(String.format(Locale.US, "%.2f", reports.distance))

                        // Total engine time is running plus idle, with runningDuration widened to
                        // Long before the sum.
                        table.z0("" + DateHelper.instance.formatDurationPadded(reports.runningDuration.toLong() + reports.idleDuration))
                        table.z0("" + DateHelper.instance.formatDurationPadded(reports.runningDuration))
                        table.z0("" + DateHelper.instance.formatDurationPadded(reports.idleDuration))

                        table.z0(String.format(Locale.US, "%.2f", reports.fuelConsume))
                        table.z0(String.format(Locale.US, "%.2f", reports.runningFuelConsumption))
                        table.z0(String.format(Locale.US, "%.2f", reports.idleFuelConsumption))

                        table.z0(String.format(Locale.US, "%.2f", reports.fuelFilled))
                        table.z0("" + reports.fuelFillCount)

                        table.z0(String.format(Locale.US, "%.2f", reports.fuelTheft))
                        table.z0("" + reports.fuelEjectCount)


                        // Same zero-consumption guard as the spreadsheet, giving "0" instead of
                        // Infinity or NaN.
                        var avg: String? = ""
                        if (reports.fuelConsume == 0.0) {
                            avg = "0"
                        } else {
                            avg = java.lang.String.format(Locale.US, "%.2f", reports.distance / reports.fuelConsume)
                        }
                        table.z0(avg)
                        table.z0("" + String.format(Locale.US, "%.2f", reports.averageSpeed).toDouble().toInt())
                        table.z0("" + String.format(Locale.US, "%.2f", reports.maxSpeed).toDouble().toInt())
                    }

                    pdf.w0(table.y0(fa.t_2.c(100f)))
                    // The completion notification follows close, so it is posted only after
                    // writing has finished without throwing.
                    pdf.close()
                    notifyDownloadComplete(outputFile, context.resources.getString(R.string.pdf), notificationId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        thread.start()
    }



}
