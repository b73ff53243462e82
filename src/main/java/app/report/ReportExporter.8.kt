package app.report

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.model.FuelChartReportData
import com.renlavel.gps.tracker.model.FuelFillReportData
import com.renlavel.gps.tracker.model.FuelSummaryData
import java.io.FileNotFoundException
import java.util.Locale
import java.util.Random

// Builds the fuel reports as Excel and PDF files on a background thread.
class ReportExporter(val context: Context) {
    private val channelId = "download_progress"
    private val channelName = "Download Progress"
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. It is one
     * field shared by every export this instance starts.
     */
    private lateinit var notificationBuilder: NotificationCompat.Builder





    fun exportFuelChartExcel(
        fileName: String,
        outputFile: Uri,
        routeCoordinateList: ArrayList<FuelChartReportData>,
        dateRange: String
    ) {
        // Each export picks its own notification id, so its progress and completion notices update
        // one notification. They do not replace those of another export running at the same time.
        val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)

        // The sheet is built and written on this new thread, so the caller returns right after the
        // progress notification is shown.
        object : Thread() {
            override fun run() {
                var r = 0
                var c = 0
                val workbook = ie.i_2()
                val sheet = workbook.l()
                val titleStyle = workbook.titleStyleOf()
                val headerStyle = workbook.headerStyleOf()
                sheet.I(0, 5120)
                sheet.I(++c, 3328)
                sheet.I(++c, 5120)
                sheet.I(++c, 7680)
                sheet.I(++c, 3584)
                sheet.I(++c, 3584)
                sheet.I(++c, 20480)
                // also runs after the row is created and before the next line, so r - 1 below
                // refers to this row.
                var row = sheet.e(r).also { r++ }
                // c is reset for every row. The pre-increments below give columns 0 to 6, matching
                // the seven indexes passed to sheet.I above.
                c = 0
                row.j(c).run {
                    z(context.resources.getString(R.string.fuel_chart_report))
                    w(titleStyle)
                }
                // Both row arguments name the row just created, together with columns 0 through 4.
                sheet.a(re.b_2(r - 1, r - 1, 0, 4))
                row = sheet.e(r).also { r++ }
                c = 0
                row.j(c).run {
                    z(
                        headerPrefix + AppPreferences.displayName + " " + getSubjectName() + " " +
                            context.resources.getString(R.string.date_range_between) + " " + dateRange
                    )
                    w(titleStyle)
                }
                sheet.a(re.b_2(r - 1, r - 1, 0, 4))
                row = sheet.e(r).also { r++ }
                c = 0
                row.j(c).run {
                    z(context.resources.getString(R.string.status))
                    w(titleStyle)
                }
                row.j(++c).run {
                    z(context.resources.getString(R.string.fuel_litre))
                    w(titleStyle)
                }

                row.j(++c).run {
                    z(context.resources.getString(R.string.time))
                    w(titleStyle)
                }

                row.j(++c).run {
                    z(context.resources.getString(R.string.speed_kmh))
                    w(titleStyle)
                }

                row.j(++c).run {
                    z(context.resources.getString(R.string.distance_km))
                    w(titleStyle)
                }
                row.j(++c).run {
                    z(context.resources.getString(R.string.duration))
                    w(titleStyle)
                }
                row.j(++c).run {
                    z(context.resources.getString(R.string.address))
                    w(titleStyle)
                }

                // An empty list gives the empty range 1..0, so the sheet holds only the three
                // header rows.
                for (i in 1..routeCoordinateList.size) {
                    val coordinateData = routeCoordinateList[i - 1]
                    // The title, subtitle and header rows take rows 0 to 2 (r is 3 here). With i
                    // starting at 1, the first record lands on row 3 and record k on row k + 2.
                    row = sheet.e(i + 2)
                    // c is reset for every record so each row starts again at column 0.
                    c = 0
                    row.j(c).run { z(coordinateData.status); w(headerStyle) }
                    row.j(++c).run { y(coordinateData.y); w(headerStyle) }
                    // With the 12-hour preference on, the stored time is converted. Otherwise the
                    // stored string is written as is.
                    row.j(++c).run { z(if (AppPreferences.isTwelveHourTimeFormat) DateHelper.toDateTime12h(coordinateData.added) else coordinateData.added); w(headerStyle) }
                    row.j(++c).run { y(coordinateData.speed); w(headerStyle) }
                    row.j(++c).run { y(coordinateData.distance); w(headerStyle) }
                    row.j(++c).run { y(coordinateData.duration); w(headerStyle) }
                    row.j(++c).run { z(coordinateData.address); w(headerStyle) }
                }
                // This is reached only after every data row is filled, and it still runs on the
                // worker thread.
                exportWorkbook(outputFile, workbook, notificationId)
            }
        }.apply { start() }

    }


    fun exportFuelFillExcel(
        fileName: String,
        outputFile: Uri,
        routeCoordinateList: List<FuelFillReportData>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)
        object : Thread() {
            override fun run() {
                var r = 0
                var c = 0
                val workbook = ie.i_2()
                val sheet = workbook.l()
                val titleStyle = workbook.titleStyleOf()
                val headerStyle = workbook.headerStyleOf()
                sheet.I(0, 2560)
                sheet.I(++c, 5120)
                sheet.I(++c, 5120)
                sheet.I(++c, 3584)
                sheet.I(++c, 7680)
                sheet.I(++c, 5120)
                var row = sheet.e(r).also { r++ }
                // c is reset here, and the pre-increments below give columns 0 to 5, matching the
                // six indexes passed to sheet.I above.
                c = 0
                row.j(c).run {
                    z(context.resources.getString(R.string.fuel_fill_eject))
                    w(titleStyle)
                }
                sheet.a(re.b_2(r - 1, r - 1, 0, 4))
                row = sheet.e(r).also { r++ }
                c = 0
                row.j(c).run {
                    z(
                        headerPrefix + AppPreferences.displayName + " " + getSubjectName() + "  " +
                            context.resources.getString(R.string.date_range_between) + " " + dateRange
                    )
                    w(titleStyle)
                }
                sheet.a(re.b_2(r - 1, r - 1, 0, 4))
                row = sheet.e(r).also { r++ }
                c = 0
                row.j(c).run {
                    z(context.resources.getString(R.string.fuel_type))
                    w(titleStyle)
                }
                row.j(++c).run {
                    z(context.resources.getString(R.string.start_date))
                    w(titleStyle)
                }
                row.j(++c).apply {
                    z(context.resources.getString(R.string.end_date))
                    w(titleStyle)
                }

                row.j(++c).run {
                    z(context.resources.getString(R.string.fuel_qty) + "(" + UnitHelper.volumeUnitLabel(context) + ")")
                    w(titleStyle)
                }
                row.j(++c).run {
                    z(context.resources.getString(R.string.location))
                    w(titleStyle)
                }
                row.j(++c).run {
                    z(context.resources.getString(R.string.address))
                    w(titleStyle)
                }
                // An empty list gives the range 0..-1, so no data rows are written.
                for (i in 0..routeCoordinateList.size - 1) {
                    val coordinateData = routeCoordinateList[i]
                    // Data starts at row 3, right after the three header rows.
                    row = sheet.e(3 + i)
                    c = 0
                    row.j(c).run { z(coordinateData.reportType); w(headerStyle) }
                    // Start and end dates follow the same 12-hour preference as the chart export.
                    row.j(++c).run { z(if (AppPreferences.isTwelveHourTimeFormat) DateHelper.toDateTime12h(coordinateData.startDate) else coordinateData.startDate); w(headerStyle) }
                    row.j(++c).run { z(if (AppPreferences.isTwelveHourTimeFormat) DateHelper.toDateTime12h(coordinateData.endDate) else coordinateData.endDate); w(headerStyle) }
                    // Locale.US keeps a decimal point whatever the device locale. For example,
                    // 12.5 becomes "12.50 " followed by the volume unit label.
                    row.j(++c).run { z(String.format(Locale.US, "%.2f " + UnitHelper.volumeUnitLabel(context), coordinateData.fuelQuntity)); w(headerStyle) }
                    row.j(++c).run { z(coordinateData.location); w(headerStyle) }
                    row.j(++c).run {
                        // A missing address shows the localized not-found text instead of an empty
                        // cell.
                        z(
                            if (coordinateData.address == null) context.resources.getString(R.string.not_found)
                            else coordinateData.address
                        ); w(headerStyle)
                    }
                }
                // This is reached only after every record has its row, on the worker thread.
                exportWorkbook(outputFile, workbook, notificationId)
            }
        }.apply { start() }

    }


    fun exportFuelFillPdf(
        fileName: String,
        outputFile: Uri,
        routeCoordinateList: List<FuelFillReportData>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)
        object : Thread() {
            override fun run() {

                try {
                    // Mode "w" opens the target for writing. If the target cannot be opened, the
                    // FileNotFoundException is caught below.
                    val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = h9.n0_2(outputStream)
                    val pdfDocument = h9.p_2(pdfWriter)
                    var pdf = x9.a_2(pdfDocument, f9.d_2.y.y())

                    pdf.w0(z9.k_2(context.resources.getString(R.string.fuel_fill_eject)).q0(33F).r0(fa.p_2.CENTER).w0(20F))
                    pdf.w0(z9.k_2(headerPrefix + AppPreferences.displayName + " " + getSubjectName() + " " + context.resources.getString(R.string.fuel_fill_eject_report_between) + " " + dateRange).q0(20F).r0(fa.p_2.CENTER).w0(10F))
                    val cw1 = 90f
                    val cw2 = 100f
                    val cw3 = 100f
                    val cw4 = 90f
                    val cw5 = 200f
                    val cw6 = 200f
                    // There are six widths, matching the six header cells and the six values added
                    // per record.
                    val columnWidth = floatArrayOf(cw1, cw2, cw3, cw4, cw5, cw6)
                    val table = z9.l_2(fa.t_2.b(columnWidth))
                    val accentColor = x8.n_2.h(context.resources.getString(R.string.color_accent))

                    table.B0(z9.d_2().j0(accentColor).z0(z9.k_2(context.resources.getString(R.string.fuel_type)).o0(x8.d_2.b)))
                    table.B0(z9.d_2().j0(accentColor).z0(z9.k_2(context.resources.getString(R.string.start_date)).o0(x8.d_2.b)))
                    table.B0(z9.d_2().j0(accentColor).z0(z9.k_2(context.resources.getString(R.string.end_date)).o0(x8.d_2.b)))
                    table.B0(z9.d_2().j0(accentColor).z0(z9.k_2(context.resources.getString(R.string.fuel_qty) + "(" + UnitHelper.volumeUnitLabel(context) + ")").o0(x8.d_2.b)))
                    table.B0(z9.d_2().j0(accentColor).z0(z9.k_2(context.resources.getString(R.string.location)).o0(x8.d_2.b)))
                    table.B0(z9.d_2().j0(accentColor).z0(z9.k_2(context.resources.getString(R.string.address)).o0(x8.d_2.b)))


                    for (i in 0..routeCoordinateList.size.let { it - 1 }) {
                        val coordinateData = routeCoordinateList[i]
                        table.apply {
                            z0("" + coordinateData.reportType)
                            z0("" + if (AppPreferences.isTwelveHourTimeFormat) DateHelper.toDateTime12h(coordinateData.startDate) else coordinateData.startDate)
                            z0("" + if (AppPreferences.isTwelveHourTimeFormat) DateHelper.toDateTime12h(coordinateData.endDate) else coordinateData.endDate)
                            // This uses the same two-decimal format as the Excel export but leaves
                            // out the unit, which is already in the column header.
                            z0("" + String.format(Locale.US, "%.2f", coordinateData.fuelQuntity))
                            z0("" + coordinateData.location)
                            // The null check is needed because "" + null would print the text
                            // "null".
                            z0(if (coordinateData.address == null) context.resources.getString(R.string.not_found) else "" + coordinateData.address)
                        }
                    }
                    pdf.w0(table.y0(fa.t_2.c(100F)))
                    pdf.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
                // This call sits outside the try, so it runs even when the target could not be
                // opened. Any exception other than FileNotFoundException ends the thread before
                // this line is reached.
                notifyDownloadComplete(outputFile, context.resources.getString(R.string.pdf), notificationId)
            }
        }.apply { start() }
    }


    fun exportFuelChartPdf2(
        fileName: String,
        outputFile: Uri,
        routeCoordinateList: ArrayList<FuelChartReportData>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)
        object : Thread() {
            override fun run() {
                run {
                    try {
                        val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                        val pdfWriter = h9.n0_2(outputStream)
                        val pdfDocument = h9.p_2(pdfWriter)
                        val pdf = x9.a_2(pdfDocument, f9.d_2.y.y())
                        pdf.w0(
                            z9.k_2(context.resources.getString(R.string.fuel_chart_report))
                                .q0(33F).r0(fa.p_2.CENTER).w0(20F)
                        )
                        pdf.w0(
                            z9.k_2(
                                headerPrefix + AppPreferences.displayName + " " + getSubjectName() + " " +
                                    context.resources.getString(R.string.fuel_chart_report_between) + " " + dateRange
                            )
                                .q0(20F).r0(fa.p_2.CENTER).w0(10F)
                        )
                        // There are seven widths, matching the seven header cells and the seven
                        // values added per record.
                        val table = z9.l_2(fa.t_2.b(floatArrayOf(70F, 55F, 200F, 70F, 80F, 80F, 90F)))
                        val accentColor = x8.n_2.h(context.resources.getString(R.string.color_accent))
                        table.B0(
                            z9.d_2()
                                .j0(accentColor)
                                .z0(z9.k_2(context.resources.getString(R.string.status)).o0(x8.d_2.b))
                        )
                        table.B0(
                            z9.d_2()
                                .j0(accentColor)
                                .z0(z9.k_2(context.resources.getString(R.string.fuel_litre)).o0(x8.d_2.b))
                        )
                        table.B0(
                            z9.d_2()
                                .j0(accentColor)
                                .z0(z9.k_2(context.resources.getString(R.string.time)).o0(x8.d_2.b))
                        )
                        table.B0(
                            z9.d_2()
                                .j0(accentColor)
                                .z0(z9.k_2(context.resources.getString(R.string.speed_kmh)).o0(x8.d_2.b))
                        )
                        table.B0(
                            z9.d_2()
                                .j0(accentColor)
                                .z0(z9.k_2(context.resources.getString(R.string.distance_km)).o0(x8.d_2.b))
                        )
                        table.B0(
                            z9.d_2()
                                .j0(accentColor)
                                .z0(z9.k_2(context.resources.getString(R.string.duration)).o0(x8.d_2.b))
                        )
                        table.B0(
                            z9.d_2()
                                .j0(accentColor)
                                .z0(z9.k_2(context.resources.getString(R.string.address)).o0(x8.d_2.b))
                        )
                        for (i in 0..routeCoordinateList.size.let { it - 1 }) {
                            val coordinateData = routeCoordinateList[i]
                            table.apply {
                                z0(coordinateData.status)
                                z0("" + coordinateData.y)
                                z0(if (AppPreferences.isTwelveHourTimeFormat) DateHelper.toDateTime12h(coordinateData.added) else "" + coordinateData.added)
                                z0("" + coordinateData.speed)
                                z0("" + coordinateData.distance)
                                z0("" + coordinateData.duration)
                                // A missing address shows as "--" here, while the Excel chart
                                // export writes the address value unchanged.
                                z0(if (coordinateData.address != null) "" + coordinateData.address else "--")
                            }
                        }
                        pdf.w0(table.y0(fa.t_2.c(100F)))
                        pdf.close()
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                    // This runs after the try as well, so a FileNotFoundException still ends in
                    // the completion notice.
                    notifyDownloadComplete(
                        outputFile,
                        context.resources.getString(R.string.pdf),
                        notificationId,

                    )
                }
            }
        }.apply { start() }
    }

    fun exportFuelSummaryExcel(
        fileName: String,
        outputFile: Uri,
        fuelSummaryDataList: List<FuelSummaryData>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)
        object : Thread() {
            override fun run() {
                val workbook = ie.i_2()
                val sheet = workbook.l()
                val titleStyle = workbook.titleStyleOf()
                val headerStyle = workbook.headerStyleOf()

                var row: ie.g_2
                var rowCount = 0

                sheet.I(0, 5120)
                sheet.I(1, 3840)
                sheet.I(2, 5120)
                sheet.I(3, 5120)
                sheet.I(4, 3840)
                sheet.I(5, 6144)
                sheet.I(6, 4096)
                sheet.I(7, 4096)

                // rowCount counts rows already created. After this line it is 1, so rowCount - 1
                // below names row 0.
                row = sheet.e(0).also { rowCount++ }
                row.j(0).run { z("Fuel Fill Eject Report"); w(titleStyle) }
                sheet.a(re.b_2(rowCount - 1, rowCount - 1, 0, 4))

                row = sheet.e(1).also { rowCount++ }
                row.j(0).run {
                    z(headerPrefix + AppPreferences.displayName + " " + getSubjectName() + "  date range between " + dateRange)
                    w(titleStyle)
                }
                sheet.a(re.b_2(rowCount - 1, rowCount - 1, 0, 4))

                row = sheet.e(2).also { rowCount++ }
                row.j(0).run { z("Vehicle No."); w(titleStyle) }
                row.j(1).run { z("Mileage"); w(titleStyle) }
                row.j(2).run { z("Avg. Speed(" + UnitHelper.speedUnitLabel(context) + ")"); w(titleStyle) }
                row.j(3).run { z("Max. Speed(" + UnitHelper.speedUnitLabel(context) + ")"); w(titleStyle) }
                row.j(4).run { z("Movement Time"); w(titleStyle) }
                row.j(5).run { z("Engine operation Time"); w(titleStyle) }
                row.j(6).run { z("Initial Value"); w(titleStyle) }
                row.j(7).run { z("Final Value"); w(titleStyle) }


                // One empty row under the header, then per vehicle: its number, its day rows and a total row
                for (fuelSummaryData in fuelSummaryDataList) {
                    // rowCount is 3 after the header rows, so the pre-increment puts the first
                    // vehicle on row 4 and leaves row 3 empty. A vehicle with two day rows fills
                    // rows 4 to 7 (number, two days, total), and the next vehicle starts at row 8.
                    row = sheet.e(++rowCount)
                    // The vehicle number goes in column 4 of its own row, and columns 0 to 3 stay
                    // empty.
                    row.j(4).run { w(titleStyle); z(fuelSummaryData.vehicleNo) }

                    // A null day list still writes the vehicle row and its total row, back to
                    // back.
                    fuelSummaryData.dayWiseFuelSummary?.let { list ->
                        for (fuelSummaryDateWiseData in list) {
                            row = sheet.e(++rowCount)
                            row.j(0).run { z(fuelSummaryDateWiseData.date); w(headerStyle) }
                            row.j(1).run { y(fuelSummaryDateWiseData.distance); w(headerStyle) }
                            row.j(2).run { y(fuelSummaryDateWiseData.avgSpeed); w(headerStyle) }
                            row.j(3).run { y(fuelSummaryDateWiseData.maxSpeed); w(headerStyle) }
                            row.j(4).run { z(fuelSummaryDateWiseData.mTime); w(headerStyle) }
                            row.j(5).run { z(fuelSummaryDateWiseData.eTime); w(headerStyle) }
                            row.j(6).run { y(fuelSummaryDateWiseData.initialVolume); w(headerStyle) }
                            row.j(7).run { y(fuelSummaryDateWiseData.finalVolume); w(headerStyle) }
                        }
                    }

                    row = sheet.e(++rowCount)
                    row.j(0).run { z("Total"); w(titleStyle) }
                    row.j(1).run { y(fuelSummaryData.distance); w(headerStyle) }
                    row.j(2).run { y(fuelSummaryData.avgSpeed); w(headerStyle) }
                    row.j(3).run { y(fuelSummaryData.maxSpeed); w(headerStyle) }
                    row.j(4).run { z(fuelSummaryData.mTime); w(headerStyle) }
                    row.j(5).run { z(fuelSummaryData.eTime); w(headerStyle) }
                    row.j(6).run { y(fuelSummaryData.initialVolume); w(headerStyle) }
                    row.j(7).run { y(fuelSummaryData.finalVolume); w(headerStyle) }
                }
                // This is reached after every vehicle's rows are written, on the worker thread.
                exportWorkbook(outputFile, workbook, notificationId)
            }
        }.apply { start() }
    }

}
