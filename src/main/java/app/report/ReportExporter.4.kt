package app.report

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.model.FuelChartReportData
import com.renlavel.gps.tracker.model.SensorReportData
import com.renlavel.gps.tracker.model.StatusReportDTO
import java.util.Locale
import java.util.Random

// Exports reports as PDF or spreadsheet files on a background thread.
class ReportExporter(var context: Context) {

    /**
     * Reading any of these four before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var notificationManager: NotificationManager
    private lateinit var notificationBuilder: NotificationCompat.Builder
    private lateinit var channelId: String
    private lateinit var channelName: String

    /**
     * Writes a 7-column sensor PDF to outputFile on a new thread. It returns at once, and the
     * result is reported only through the notification.
     */
    fun writeSensorReportPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<SensorReportData>,
        dateRange: String
    ) {
        // The same id goes to showDownloadProgress and notifyDownloadComplete, so both calls refer
        // to one notification. A fresh random value per export keeps parallel exports apart,
        // though two draws can coincide.
        val notificationId = Random().nextInt()


        showDownloadProgress(fileName, notificationId)

        object : Thread() {
            override fun run() {
                // Any exception is printed and swallowed, and notifyDownloadComplete is then
                // skipped.
                try {
                    val outputStream =
                        context.contentResolver.openOutputStream(outputFile, "w")
                    val document = x9.a_2(
                        h9.p_2(h9.n0_2(outputStream)),
                        f9.d_2.y.y()
                    )
                    // Header
                    document.w0(
                        z9.k_2(context.resources.getString(R.string.sensor_report))
                            .q0(33f).r0(fa.p_2.CENTER)
                            .w0(20f)
                    )

                    // Date range
                    document.w0(
                        z9.k_2("${getTitle()}${AppPreferences.accessor.userName} ${this@ReportExporter.name} ${context.resources.getString(R.string.sensor_report_between)} $dateRange")
                            .q0(20f).r0(fa.p_2.CENTER)
                            .w0(10f)
                    )

                    // Creating a table
                    val columnWidths = fa.t_2.b(
                        floatArrayOf(90f, 150f, 150f, 150f, 150f, 150f, 300f)
                    )
                    val table = z9.l_2(columnWidths)
                    // Read once per export and reused for every header cell.
                    val header_color = x8.n_2.h(context.resources.getString(R.string.color_accent))
                    // Header row
                    table.B0(z9.d_2().j0(header_color).r0(fa.p_2.CENTER).z0(z9.k_2(context.resources.getString(R.string.s_no)).o0(x8.d_2.b)))
                    table.B0(z9.d_2().j0(header_color).r0(fa.p_2.CENTER).z0(z9.k_2(context.resources.getString(R.string.type)).o0(x8.d_2.b)))
                    table.B0(z9.d_2().j0(header_color).r0(fa.p_2.CENTER).z0(z9.k_2(context.resources.getString(R.string.medium)).o0(x8.d_2.b)))
                    table.B0(z9.d_2().j0(header_color).r0(fa.p_2.CENTER).z0(z9.k_2(context.resources.getString(R.string.created_by)).o0(x8.d_2.b)))
                    table.B0(z9.d_2().j0(header_color).r0(fa.p_2.CENTER).z0(z9.k_2(context.resources.getString(R.string.location)).o0(x8.d_2.b)))
                    table.B0(z9.d_2().j0(header_color).r0(fa.p_2.CENTER).z0(z9.k_2(context.resources.getString(R.string.added)).o0(x8.d_2.b)))
                    table.B0(z9.d_2().j0(header_color).r0(fa.p_2.CENTER).z0(z9.k_2(context.resources.getString(R.string.address)).o0(x8.d_2.b)))

                    // Filling data
                    var sno = 1
                    // An empty list still produces the title, the date line and the header row.
                    // Each report adds 7 cells, one per width above.
                    for (data in reportDataList) {
                        table.A0(z9.d_2().r0(fa.p_2.CENTER).z0(z9.k_2(sno.toString())))
                        table.A0(z9.d_2().r0(fa.p_2.CENTER).z0(z9.k_2(data.type?:"--")))
                        table.A0(z9.d_2().r0(fa.p_2.CENTER).z0(z9.k_2(data.medium?:"--")))
                        table.A0(z9.d_2().r0(fa.p_2.CENTER).z0(z9.k_2(data.createdBy?:"--")))
                        table.A0(z9.d_2().r0(fa.p_2.CENTER).z0(z9.k_2(data.loc?:"--")))
                        table.A0(z9.d_2().r0(fa.p_2.CENTER).z0(z9.k_2(data.added?:"--")))
                        table.A0(z9.d_2().r0(fa.p_2.CENTER).z0(z9.k_2(data.address?:"--")))
                        sno++
                    }
                    // Adding table to the document
                    document.w0(table.y0(fa.t_2.c(100f)))
                    // The document is closed before notifyDownloadComplete, so the notification is
                    // posted only after writing has finished.
                    document.close()


                    notifyDownloadComplete(
                        outputFile, ReportFormat.fileLabel,
                        notificationId
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Writes the status report as a sheet on a new thread. Columns 0 to 10 are always present, and
     * column 11 holds consumed fuel.
     */
    fun writeStatusReportSheet(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<StatusReportDTO>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()


        showDownloadProgress(fileName, notificationId)

        object : Thread() {
            // These initializers run when the thread object is constructed, so the workbook and
            // both styles are built on the calling thread before start(). The temperature export
            // builds them inside run().
            val workbook = ie.i_2()
            val sheet = workbook.l()
            private val title_txtstyle =
                getTitleStyle(workbook)
            private val time_txt_style = getHeaderStyle(workbook)
            override fun run() {
                // Nothing in this run() is inside a try, so any exception leaves run() without
                // reaching exportWorkbook.
                with(sheet) {
                    // The values expand to 3072, 4352, 12800, 5632, 4352, 12800, 5632 and then
                    // 2560 for columns 7 to 10.
                    I(0, 3 * 1024)
                    I(1, 4 * 1024 + 256)
                    I(2, 12 * 1024 + 512)
                    I(3, 5 * 1024 + 512)
                    I(4, 4 * 1024 + 256)
                    I(5, 12 * 1024 + 512)
                    I(6, 5 * 1024 + 512)
                    I(7, 2 * 1024 + 512)
                    I(8, 2 * 1024 + 512)
                    I(9, 2 * 1024 + 512)
                    I(10, 2 * 1024 + 512)
                    // The fuel column depends only on the first report, so the list must be
                    // non-empty. An empty list throws IndexOutOfBoundsException here, and nothing
                    // in this run() catches it.
                    if (reportDataList[0].consumedFuel != null)
                        I(11, 3 * 1024)

                    var row = e(0)
                    var cell = row.j(0)
                    cell.z(context.resources.getString(R.string.status_report))
                    cell.w(title_txtstyle)
                    a(re.b_2(0, 0, 0, 4))

                    row = e(1)
                    cell = row.j(0)
                    cell.z(
                        getTitle() + AppPreferences.accessor.userName + " " + this@ReportExporter.name + "  " + context.resources.getString(
                            R.string.date_range_between
                        ) + " $dateRange"
                    )
                    cell.w(title_txtstyle)
                    a(re.b_2(1, 1, 0, 4))

                    row = e(2)
                    cell = row.j(0)

                    cell.z(context.resources.getString(R.string.status))
                    cell.w(title_txtstyle)
                    cell = row.j(1)
                    cell.z(context.resources.getString(R.string.Start_Date_Time))
                    cell.w(title_txtstyle)
                    cell = row.j(2)
                    cell.z(context.resources.getString(R.string.Start_Address))
                    cell.w(title_txtstyle)
                    cell = row.j(3)
                    cell.z(context.resources.getString(R.string.Start_coordinates))
                    cell.w(title_txtstyle)
                    cell = row.j(4)
                    cell.z(context.resources.getString(R.string.End_Date_Time))
                    cell.w(title_txtstyle)
                    cell = row.j(5)
                    cell.z(context.resources.getString(R.string.End_Address))
                    cell.w(title_txtstyle)
                    cell = row.j(6)
                    cell.z(context.resources.getString(R.string.End_coordinates))
                    cell.w(title_txtstyle)
                    cell = row.j(7)
                    cell.z(context.resources.getString(R.string.Start_POI))
                    cell.w(title_txtstyle)
                    cell = row.j(8)
                    cell.z(context.resources.getString(R.string.End_POI))
                    cell.w(title_txtstyle)
                    cell = row.j(9)
                    cell.z(context.resources.getString(R.string.total) + " " + UnitLabels.formatter.volumeLabel(context))
                    cell.w(title_txtstyle)
                    cell = row.j(10)
                    cell.z(context.resources.getString(R.string.duration))
                    cell.w(title_txtstyle)
                    if (reportDataList[0].consumedFuel != null) {
                        cell = row.j(11)
                        cell.z(context.resources.getString(R.string.consume_fuel))
                        cell.w(title_txtstyle)
                    }
                    // r starts at 1 and rows are written at r + 3, so the first report lands on
                    // row 4 and row 3, just below the header row 2, stays empty.
                    var r = 1
                    for (report in reportDataList) {
                        row = e(r + 3)

                        cell = row.j(0)
                        cell.z(report.vehicleStatus)
                        cell.w(time_txt_style)

                        cell = row.j(1)
                        // The twelve-hour preference is read for every row, so every row reflects
                        // the setting current when it is written.
                        cell.z(if (AppPreferences.accessor.isTwelveHourTimeFormat) report.startDateTime.toDateTime12h() else report.startDateTime)
                        cell.w(time_txt_style)

                        cell = row.j(2)
                        cell.z(report.startAddress)
                        cell.w(time_txt_style)

                        cell = row.j(3)
                        cell.z(report.startLocation)
                        cell.w(time_txt_style)

                        cell = row.j(4)
                        cell.z(if (AppPreferences.accessor.isTwelveHourTimeFormat) report.endDateTime.toDateTime12h() else report.endDateTime)
                        cell.w(time_txt_style)

                        cell = row.j(5)
                        cell.z(report.endAddress)
                        cell.w(time_txt_style)

                        cell = row.j(6)
                        cell.z(report.endLocation)
                        cell.w(time_txt_style)

                        cell = row.j(7)
                        cell.z(report.sPoi ?: "--")
                        cell.w(time_txt_style)

                        cell = row.j(8)
                        cell.z(report.ePoi ?: "--")
                        cell.w(time_txt_style)

                        cell = row.j(9)
                        // Locale.US keeps the decimal point a dot on every device locale, e.g.
                        // 3.14159 becomes "3.14".
                        cell.z(String.format(Locale.US, "%.2f", report.distance))
                        cell.w(time_txt_style)

                        cell = row.j(10)
                        val duration =
                            report.duration?.let { DurationFormatter.formatSecondsAsHoursMinutes(it.toLong()) }
                        cell.z(duration)
                        cell.w(time_txt_style)

                        // Each row writes column 11 only when its own consumedFuel is set, while
                        // the header and the column 11 size above follow the first report alone.
                        if (report.consumedFuel != null) {
                            cell = row.j(11)
                            cell.z(String.format(Locale.US, "%.2f", report.consumedFuel?.toDouble()))
                            cell.w(time_txt_style)
                        }
                        r++
                        if (r > reportDataList.size) {
                            break
                        }
                    }
                    exportWorkbook(
                        outputFile, workbook,
                        notificationId
                    )
                }
            }


        }.start()
    }

    /**
     * Writes the status report as a PDF on a new thread. It has 11 columns, or 12 when the first
     * report carries consumedFuel.
     */
    fun writeStatusReportPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<StatusReportDTO>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()


        showDownloadProgress(fileName, notificationId)

        object : Thread() {
            override fun run() {
                try {
                    val outputStream =
                        context.contentResolver.openOutputStream(outputFile, "w")
                    val document = x9.a_2(
                        h9.p_2(h9.n0_2(outputStream)),
                        f9.d_2.y.y()
                    )
                    // Header
                    document.w0(
                        z9.k_2(context.resources.getString(R.string.status_report))
                            .q0(33f).r0(fa.p_2.CENTER)
                            .w0(20f)
                    )

                    // Date range
                    document.w0(
                        z9.k_2("${getTitle()}${AppPreferences.accessor.userName} ${this@ReportExporter.name} ${context.resources.getString(R.string.status_report)} $dateRange")
                            .q0(20f).r0(fa.p_2.CENTER)
                            .w0(10f)
                    )

                    // Creating a table
                    val columnWidths = if (reportDataList[0].consumedFuel != null) fa.t_2.b(
                        floatArrayOf(70f, 90f, 200f, 100f, 100f, 200f, 100f, 90f, 90f, 100f, 100f, 120f)
                    ) else fa.t_2.b(
                        floatArrayOf(70f, 90f, 200f, 100f, 100f, 200f, 100f, 90f, 90f, 100f, 100f)
                    )

                    val table = z9.l_2(columnWidths)
                    val header_color = x8.n_2.h(context.resources.getString(R.string.color_accent))
                    // Header row
                    table.B0(z9.d_2().j0(header_color).z0(z9.k_2(context.resources.getString(R.string.status)).o0(x8.d_2.b)))
                    table.B0(z9.d_2().j0(header_color).z0(z9.k_2(context.resources.getString(R.string.Start_Date_Time)).o0(x8.d_2.b)))
                    table.B0(z9.d_2().j0(header_color).z0(z9.k_2(context.resources.getString(R.string.Start_Address)).o0(x8.d_2.b)))
                    table.B0(z9.d_2().j0(header_color).z0(z9.k_2(context.resources.getString(R.string.Start_coordinates)).o0(x8.d_2.b)))
                    table.B0(z9.d_2().j0(header_color).z0(z9.k_2(context.resources.getString(R.string.End_Date_Time)).o0(x8.d_2.b)))
                    table.B0(z9.d_2().j0(header_color).z0(z9.k_2(context.resources.getString(R.string.End_Address)).o0(x8.d_2.b)))
                    table.B0(z9.d_2().j0(header_color).z0(z9.k_2(context.resources.getString(R.string.End_coordinates)).o0(x8.d_2.b)))
                    table.B0(z9.d_2().j0(header_color).z0(z9.k_2(context.resources.getString(R.string.Start_POI)).o0(x8.d_2.b)))
                    table.B0(z9.d_2().j0(header_color).z0(z9.k_2(context.resources.getString(R.string.End_POI)).o0(x8.d_2.b)))
                    table.B0(z9.d_2().j0(header_color).z0(z9.k_2(context.resources.getString(R.string.total) + " " + UnitLabels.formatter.volumeLabel(context)).o0(x8.d_2.b)))
                    table.B0(z9.d_2().j0(header_color).z0(z9.k_2(context.resources.getString(R.string.duration)).o0(x8.d_2.b)))
                    if (reportDataList[0].consumedFuel != null) table.B0(z9.d_2().j0(header_color).z0(z9.k_2(context.resources.getString(R.string.consume_fuel)).o0(x8.d_2.b)))
                    // Filling data
                    for ((_, status, _, distance,
                             _, _, startLocation, endLocation, startAddress, endAddress, startPoi,
                             endPoi, startDateTime, endDateTime,
                             _, duration, _, _, _,
                             _, consumedFuel) in reportDataList) {
                        // String templates render a null field as the text "null". Only the two
                        // POI fields fall back to "--".
                        table.z0("$status")
                        table.z0(if (AppPreferences.accessor.isTwelveHourTimeFormat ) "${startDateTime.toDateTime12h()}" else "$startDateTime")
                        table.z0("$startAddress")
                        table.z0("$startLocation")
                        table.z0(if (AppPreferences.accessor.isTwelveHourTimeFormat) endDateTime.toDateTime12h() else "$endDateTime")
                        table.z0("$endAddress")
                        table.z0("$endLocation")
                        table.z0(startPoi?:"--")
                        table.z0(endPoi?:"--")
                        table.z0( String.format(Locale.US, "%.2f", distance))
                        // A null duration is formatted as 0 seconds, so the cell is never empty.
                        table.z0("${DurationFormatter.formatSecondsAsHoursMinutes(duration?.toLong()
                            ?: 0L)}")
                        // A row adds a twelfth cell only when its own consumedFuel is set, while
                        // the header count follows the first report alone.
                        if (consumedFuel!= null)
                        table.z0(
                            String.format(
                                Locale.US,
                                "%.2f",
                                consumedFuel.toDouble()
                            )
                        )
                    }
                    // Adding table to the document
                    document.w0(table.y0(fa.t_2.c(100f)))

                    document.close()

                    notifyDownloadComplete(
                        outputFile, context.resources.getString(R.string.pdf),
                        notificationId
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Writes time, temperature and location rows to a sheet on a new thread. A null list yields
     * only the header rows.
     */
    fun writeTemperatureReportSheet(
        fileName: String,
        outputFile: Uri,
        routeCoordinateList: ArrayList<FuelChartReportData>?,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()


        showDownloadProgress(fileName, notificationId)

        object : Thread() {
            override fun run() {
                val workbook = ie.i_2()
                val sheet = workbook.l()
                val title_txtstyle =
                    getTitleStyle(
                        workbook
                    )
                val time_txt_style =
                    getHeaderStyle(
                        workbook
                    )

                with(sheet) {
                    // The values expand to 2560, 3328 and 4096 for the three columns.
                    I(0, 2 * 1024 + 512)
                    I(1, 3 * 1024 + 256)
                    I(2, 4 * 1024)
                    var row = e(0)
                    var cell = row.j(0)
                    cell.z(context.resources.getString(R.string.temp_report))
                    cell.w(title_txtstyle)
                    a(re.b_2(0, 0, 0, 4))

                    row = e(1)
                    cell = row.j(0)
                    cell.z(
                        getTitle() + AppPreferences.accessor.userName + " " + this@ReportExporter.name + "  " + context.resources.getString(
                            R.string.temp_report_between
                        ) + " $dateRange"
                    )
                    cell.w(title_txtstyle)
                    a(re.b_2(1, 1, 0, 4))

                    row = e(2)
                    cell = row.j(0)
                    cell.z(context.resources.getString(R.string.time))
                    cell.w(title_txtstyle)
                    cell = row.j(1)
                    cell.z(context.resources.getString(R.string.temperature) + " \u2103")
                    cell.w(title_txtstyle)
                    cell = row.j(2)
                    cell.z(context.resources.getString(R.string.location))
                    cell.w(title_txtstyle)
                    // A null list writes no data rows, but the header is still exported. Rows
                    // start at i + 3, so the first entry sits directly under header row 2 with no
                    // gap.
                    routeCoordinateList?.forEachIndexed{i, fuelChartReportData ->
                        row = e(i + 3)

                        cell = row.j(0)
                        cell.z(fuelChartReportData.added)
                        cell.w(time_txt_style)

                        cell = row.j(1)
                        cell.y(fuelChartReportData.temp)
                        cell.w(time_txt_style)

                        cell = row.j(2)
                        cell.z(fuelChartReportData.loc)
                        cell.w(time_txt_style)
                    }
                    exportWorkbook(
                        outputFile, workbook,
                        notificationId
                    )
                }
            }
        }.start()
    }

}
