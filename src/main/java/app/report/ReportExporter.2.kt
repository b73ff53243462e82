package app.report

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.model.FuelSummaryData
import com.renlavel.gps.tracker.model.GeofenceReportModel
import java.io.FileNotFoundException
import java.io.OutputStream
import java.util.Random

// This file shows part 2 of 9 of the ReportExporter class. This part holds the
// writers for the fuel, geofence and distance reports, which run on background threads.
// Members used here that are declared in other parts:
//   private fun createGeofenceReport(fileName: String, outputFile: Uri, reportDataList: List<GeofenceReportModel>, dateRange: String)
//   private fun exportWorkbook(outputFile: Uri, workbook: ie.i_2, requestId: Int)
//   private fun titleStyleOf(workbook: ie.i_2): qe.c_2
//   private fun headerStyleOf(workbook: ie.i_2): qe.c_2
//   private fun roleLabel(): String
//   private fun notifyDownloadComplete(outputFile: Uri, fileType: String, requestId: Int)
//   private fun showDownloadProgress(fileName: String, requestId: Int)
class ReportExporter(
    var context: Context,
    private var vehicleId: String,
    var vehicleNo: String,
) {
    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: NotificationCompat.Builder? = null

    /**
     * Writes the fuel summary PDF on a background thread and returns at once, before the file
     * exists. Each vehicle produces a summary row, then a labelled sub-header row, then one row
     * per day.
     */
    fun writeFuelSummaryPdf(
        fileName: String,
        outputFile: Uri,
        fuelSummaryDataList: List<FuelSummaryData>,
        dateRange: String,
    ) {
        // The same id goes to showDownloadProgress and notifyDownloadComplete, so the completion
        // notice pairs with this export's progress notice.
        val requestId = Random().nextInt()
        showDownloadProgress(fileName, requestId)
        object : Thread() {
            override fun run() {
                try {
                    // Only FileNotFoundException is caught here. The completion notice after the
                    // try block is also sent when the stream could not be opened.
                    val stream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = h9.p_2(h9.n0_2(stream))
                    val document = x9.a_2(pdfWriter, f9.d_2.y.y())

                    document.w0(
                        z9.k_2("Fuel Summary Report")
                            .q0(33f)
                            .r0(fa.p_2.CENTER)
                            .w0(20f),
                    )

                    document.w0(
                        z9.k_2(
                            "${roleLabel()}${AppPreferences.userName} $vehicleNo fuel summary report between $dateRange",
                        )
                            .q0(20f)
                            .r0(fa.p_2.CENTER)
                            .w0(10f),
                    )

                    // Eight widths give eight columns. Every row below, whether header, summary,
                    // sub-header or day row, adds exactly eight cells, so any added field needs a
                    // width here and a cell in every row group.
                    val table = z9.l_2(fa.t_2.b(floatArrayOf(90f, 70f, 45f, 50f, 200f, 200f, 200f, 200f)))
                    val headerBg = x8.n_2.h(context.resources.getString(R.string.color_accent))
                    x8.n_2.h("#808080")

                    val headerCellMain =
                        z9.d_2()
                            .j0(headerBg)
                            .z0(z9.k_2("Vehicle").o0(x8.d_2.b))
                    table.B0(headerCellMain)
                    table.B0(
                        z9.d_2()
                            .j0(headerBg)
                            .z0(z9.k_2("Mileage").o0(x8.d_2.b)),
                    )
                    table.B0(
                        z9.d_2()
                            .j0(headerBg)
                            .z0(z9.k_2("Avg. Speed(${UnitConverter.speedUnit(context)})").o0(x8.d_2.b)),
                    )
                    table.B0(
                        z9.d_2()
                            .j0(headerBg)
                            .z0(z9.k_2("Max. Speed(${UnitConverter.speedUnit(context)})").o0(x8.d_2.b)),
                    )
                    table.B0(
                        z9.d_2()
                            .j0(headerBg)
                            .z0(z9.k_2("Movement Time").o0(x8.d_2.b)),
                    )
                    table.B0(
                        z9.d_2()
                            .j0(headerBg)
                            .z0(z9.k_2("Engine Operation Time").o0(x8.d_2.b)),
                    )
                    table.B0(
                        z9.d_2()
                            .j0(headerBg)
                            .z0(z9.k_2("Initial Volume").o0(x8.d_2.b)),
                    )
                    table.B0(
                        z9.d_2()
                            .j0(headerBg)
                            .z0(z9.k_2("Final Volume").o0(x8.d_2.b)),
                    )

                    val bodyBg = x8.n_2.h(context.resources.getString(R.string.fuel_summary_report_bg))

                    // An empty list yields only the header row. Each vehicle adds eight summary
                    // values, eight bodyBg label cells and eight values per day.
                    for (data in fuelSummaryDataList) {
                        table.z0(data.vehicleNo)
                        table.z0("${data.distance}")
                        table.z0("${data.avgSpeed}")
                        table.z0("${data.maxSpeed}")
                        table.z0("${data.movementTime}")
                        table.z0("${data.engineTime}")
                        table.z0("${data.initialVolume}")
                        table.z0("${data.finalVolume}")

                        table.A0(
                            z9.d_2()
                                .j0(bodyBg)
                                .z0(
                                    z9.k_2("Date").o0(x8.d_2.b),
                                ),
                        )
                        table.A0(
                            z9.d_2()
                                .j0(bodyBg)
                                .z0(z9.k_2("Mileage").o0(x8.d_2.b)),
                        )
                        table.A0(
                            z9.d_2()
                                .j0(bodyBg)
                                .z0(
                                    z9.k_2("Avg. Speed(${UnitConverter.speedUnit(context)})").o0(x8.d_2.b),
                                ),
                        )
                        table.A0(
                            z9.d_2()
                                .j0(bodyBg)
                                .z0(
                                    z9.k_2("Max. Speed(${UnitConverter.speedUnit(context)})").o0(x8.d_2.b),
                                ),
                        )
                        table.A0(
                            z9.d_2()
                                .j0(bodyBg)
                                .z0(z9.k_2("Movement Time").o0(x8.d_2.b)),
                        )
                        table.A0(
                            z9.d_2()
                                .j0(bodyBg)
                                .z0(z9.k_2("Engine Operation Time").o0(x8.d_2.b)),
                        )
                        table.A0(
                            z9.d_2()
                                .j0(bodyBg)
                                .z0(z9.k_2("Initial Volume").o0(x8.d_2.b)),
                        )
                        table.A0(
                            z9.d_2()
                                .j0(bodyBg)
                                .z0(z9.k_2("Final Volume").o0(x8.d_2.b)),
                        )

                        // A null day list skips the day rows, but the label row above is still
                        // written for that vehicle.
                        data.dayWiseFuelSummary?.forEach {
                            table.z0(it.date)
                            table.z0("${it.distance}")
                            table.z0("${it.avgSpeed}")
                            table.z0("${it.maxSpeed}")
                            table.z0("${it.movementTime}")
                            table.z0("${it.engineTime}")
                            table.z0("${it.initialVolume}")
                            table.z0("${it.finalVolume}")
                        }
                    }

                    document.w0(table.y0(fa.t_2.c(100f)))
                    document.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
                // Runs whether or not the try block succeeded.
                notifyDownloadComplete(outputFile, "pdf", requestId)
            }
        }.start()
    }

    /**
     * Transporters holding the fuel-view authority get createGeofenceReport instead. They return
     * before any progress notice is shown here. A null authorities list falls through to the plain
     * sheet.
     */
    fun writeGeofenceExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<GeofenceReportModel>,
        dateRange: String,
    ) {
        if (AppPreferences.role == "TRANSPORTER") {
            val authorities = AppPreferences.authorities
            if (authorities != null && authorities.contains(Authorities.FUEL_VIEW_AUTHORITY.authority)) {
                createGeofenceReport(fileName, outputFile, reportDataList, dateRange)
                return
            }
        }

        val requestId = Random().nextInt()
        showDownloadProgress(fileName, requestId)
        object : Thread() {
            // These initializers run on the calling thread when the object is constructed, before
            // start(). Only run() executes on the new thread.
            val workbook = ie.i_2()
            val sheet = workbook.l()
            val titleStyle = titleStyleOf(workbook)
            val headerStyle = headerStyleOf(workbook)

            override fun run() {
                // Five column settings, for columns 0 to 4. These match the five cells written in
                // the header row and in each data row.
                sheet.I(0, 4608)
                sheet.I(1, 5120)
                sheet.I(2, 4352)
                sheet.I(3, 4352)
                sheet.I(4, 4352)

                val titleRow = sheet.e(0)
                val cell1 = titleRow.j(0)
                cell1.z(context.resources.getString(R.string.geofence_report))
                cell1.w(titleStyle)
                sheet.a(re.b_2(0, 0, 0, 4))

                val secondRow = sheet.e(1)
                val cell2 = secondRow.j(0)
                cell2.z(
                    "${roleLabel()}${AppPreferences.userName} $vehicleNo  " +
                        "${context.resources.getString(R.string.date_range_between)} $dateRange",
                )
                cell2.w(titleStyle)
                sheet.a(re.b_2(1, 1, 0, 4))

                val headerRow = sheet.e(2)
                val cell4 = headerRow.j(0)
                cell4.z(context.resources.getString(R.string.menu_sort_vehicle_no))
                cell4.w(titleStyle)

                val cell5 = headerRow.j(1)
                cell5.z(context.resources.getString(R.string.geofenceName))
                cell5.w(titleStyle)

                val cell6 = headerRow.j(2)
                cell6.z(context.resources.getString(R.string.arrival_time))
                cell6.w(titleStyle)

                val cell7 = headerRow.j(3)
                cell7.z(context.resources.getString(R.string.departure_time))
                cell7.w(titleStyle)

                val cell9 = headerRow.j(4)
                cell9.z(context.resources.getString(R.string.halt_time))
                cell9.w(titleStyle)

                // The range 1..size is empty for an empty list, so no data rows are written. Data
                // goes to row i + 3, which starts at row 4 and leaves row 3 blank. For example,
                // two reports fill rows 4 and 5.
                for (i in 1..reportDataList.size) {
                    val report = reportDataList[i - 1]
                    val row = sheet.e(i + 3)

                    val dataCell1 = row.j(0)
                    // The vehicle column always shows this exporter's vehicleNo, not a value taken
                    // from the report.
                    dataCell1.z(vehicleNo)
                    dataCell1.w(headerStyle)

                    val dataCell2 = row.j(1)
                    dataCell2.z(report.name)
                    dataCell2.w(headerStyle)

                    val dataCell3 = row.j(2)
                    val dataCell4 = row.j(3)
                    // With the 12-hour setting, times pass through toDateTime12h. Otherwise the
                    // stored strings are written unchanged.
                    if (AppPreferences.isTwelveHourTimeFormat) {
                        dataCell3.z(toDateTime12h(report.inTime))
                        dataCell4.z(toDateTime12h(report.outTime))
                    } else {
                        dataCell3.z(report.inTime)
                        dataCell4.z(report.outTime)
                    }
                    dataCell3.w(headerStyle)
                    dataCell4.w(headerStyle)

                    val dataCell5 = row.j(4)
                    dataCell5.z(report.haltTime)
                    dataCell5.w(headerStyle)
                }

                exportWorkbook(outputFile, workbook, requestId)
            }
        }.start()
    }

    /**
     * Writes the geofence PDF on a background thread. It adds two fuel columns only for
     * transporters holding the fuel-view authority.
     */
    fun writeGeofencePdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<GeofenceReportModel>,
        dateRange: String,
    ) {
        val requestId = Random().nextInt()
        showDownloadProgress(fileName, requestId)
        object : Thread() {
            override fun run() {
            try {
                val stream: OutputStream? = context.contentResolver.openOutputStream(outputFile, "w")
                val pdfWriter = h9.p_2(h9.n0_2(stream))
                val document = x9.a_2(pdfWriter, f9.d_2.y.y())

                document.w0(
                    z9.k_2(context.resources.getString(R.string.geofence_report))
                        .q0(33f)
                        .r0(fa.p_2.CENTER)
                        .w0(20f),
                )

                document.w0(
                    z9.k_2(
                        "${roleLabel()}${AppPreferences.userName} $vehicleNo " +
                            "${context.resources.getString(R.string.geofence_report_between)} $dateRange",
                    )
                        .q0(20f)
                        .r0(fa.p_2.CENTER)
                        .w0(10f),
                )

                // Seven widths with the fuel columns, five without. The same condition is repeated
                // for the header cells and for each row's values. All three checks must agree, or
                // cells shift into the wrong columns.
                val widths =
                    if (AppPreferences.role == "TRANSPORTER" &&
                        AppPreferences.authorities?.contains(Authorities.FUEL_VIEW_AUTHORITY.authority) == true
                    ) {
                        floatArrayOf(100f, 100f, 200f, 100f, 100f, 100f, 100f)
                    } else {
                        floatArrayOf(100f, 100f, 200f, 100f, 100f)
                    }

                val table = z9.l_2(fa.t_2.b(widths))
                val headerBg = x8.n_2.h(context.resources.getString(R.string.color_accent))

                table.B0(
                    z9.d_2()
                        .j0(headerBg)
                        .z0(
                            z9.k_2(context.resources.getString(R.string.menu_sort_vehicle_no))
                                .o0(x8.d_2.b),
                        ),
                )
                table.B0(
                    z9.d_2()
                        .j0(headerBg)
                        .z0(
                            z9.k_2(context.resources.getString(R.string.geofenceName))
                                .o0(x8.d_2.b),
                        ),
                )
                table.B0(
                    z9.d_2()
                        .j0(headerBg)
                        .z0(
                            z9.k_2(context.resources.getString(R.string.arrival_time))
                                .o0(x8.d_2.b),
                        ),
                )
                table.B0(
                    z9.d_2()
                        .j0(headerBg)
                        .z0(
                            z9.k_2(context.resources.getString(R.string.departure_time))
                                .o0(x8.d_2.b),
                        ),
                )
                table.B0(
                    z9.d_2()
                        .j0(headerBg)
                        .z0(
                            z9.k_2(context.resources.getString(R.string.halt_time))
                                .o0(x8.d_2.b),
                        ),
                )
                if (AppPreferences.role == "TRANSPORTER" &&
                    AppPreferences.authorities?.contains(Authorities.FUEL_VIEW_AUTHORITY.authority) == true
                ) {
                    table.B0(
                        z9.d_2()
                            .j0(headerBg)
                            .z0(
                                z9.k_2(context.resources.getString(R.string.enter_fuel))
                                    .o0(x8.d_2.b),
                            ),
                    )
                    table.B0(
                        z9.d_2()
                            .j0(headerBg)
                            .z0(
                                z9.k_2(context.resources.getString(R.string.exit_fuel))
                                    .o0(x8.d_2.b),
                            ),
                    )
                }

                for (report in reportDataList) {
                    table.z0("$vehicleNo")
                    table.z0("${report.name}")
                    if (AppPreferences.isTwelveHourTimeFormat) {
                        table.z0("${toDateTime12h(report.inTime)}")
                        table.z0("${toDateTime12h(report.outTime)}")
                    } else {
                        table.z0("${report.inTime}")
                        table.z0("${report.outTime}")
                    }
                    table.z0("${report.haltTime}")
                    if (AppPreferences.role == "TRANSPORTER" &&
                        AppPreferences.authorities?.contains(Authorities.FUEL_VIEW_AUTHORITY.authority) == true
                    ) {
                        // A missing reading is printed as "--", so the row still gets its two fuel
                        // cells.
                        table.z0(
                            report.entryFuel?.let { "${it.toDouble()}" } ?: "--",
                        )
                        table.z0(
                            report.exitFuel?.let { "${it.toDouble()}" } ?: "--",
                        )
                    }
                }

                document.w0(table.y0(fa.t_2.c(100f)))
                document.close()
                // Inside the try block, so the completion notice is sent only when the whole
                // document was written. Any exception skips it.
                notifyDownloadComplete(outputFile, ReportUtils.pdfExtension(), requestId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            }
        }.start()
    }

    /**
     * Each map is one row. Its first size keys, in iteration order, give the columns. Every map is
     * expected to share the same keys in the same order.
     */
    fun writeDistanceExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<Map<String, String>>,
        dateRange: String,
        size: Int,
    ) {
        val requestId = Random().nextInt()
        showDownloadProgress(fileName, requestId)
        object : Thread() {
            val workbook = ie.i_2()
            val sheet = workbook.l()
            val titleStyle = titleStyleOf(workbook)
            val headerStyle = headerStyleOf(workbook)

            override fun run() {
                for (i in 0 until size) {
                    // first() throws on an empty list, and nothing in run() catches it, so the
                    // list must be non-empty. size must not exceed the number of keys, or
                    // elementAt throws.
                    if (reportDataList.first().keys.elementAt(i) != "TotalKm") {
                        sheet.I(i, 5120)
                    }
                }

                val titleRow = sheet.e(0)
                val cell1 = titleRow.j(0)
                cell1.z(context.resources.getString(R.string.distance_report))
                cell1.w(titleStyle)
                sheet.a(re.b_2(0, 0, 0, 4))

                val secondRow = sheet.e(1)
                val cell2 = secondRow.j(0)
                cell2.z(
                    "${roleLabel()}${AppPreferences.userName}  " +
                        "${context.resources.getString(R.string.distance_report_between)} $dateRange",
                )
                cell2.w(titleStyle)
                sheet.a(re.b_2(1, 1, 0, 4))

                val headerRow = sheet.e(2)

                // The header row is rewritten for every map, so the last map's keys decide the
                // labels.
                for (distanceInfo in reportDataList) {
                    for (i in 0 until size) {
                        // Cells keep index i even when TotalKm is skipped, so that column stays
                        // empty. For example, keys Vehicle, TotalKm, TotalDistance fill columns 0
                        // and 2.
                        if (distanceInfo.keys.elementAt(i) != "TotalKm") {
                            val cell4 = headerRow.j(i)
                            cell4.z(
                                if (distanceInfo.keys.elementAt(i) == "Vehicle") {
                                    context.resources.getString(R.string.vehicle)
                                } else if (distanceInfo.keys.elementAt(i) != "TotalDistance") {
                                    distanceInfo.keys.elementAt(i).toString()
                                } else {
                                    context.resources.getString(R.string.group_summary_distance)
                                },
                            )
                            cell4.w(titleStyle)
                        }
                    }
                }

                for (index in reportDataList.indices) {
                    val distanceInfo = reportDataList[index]
                    // Data starts at row 3, directly under the header row 2. For example, index 0
                    // goes to row 3.
                    val dataRow = sheet.e(index + 3)
                    for (i in 0 until size) {
                        if (distanceInfo.keys.elementAt(i) != "TotalKm") {
                            val c = dataRow.j(i)
                            c.z(distanceInfo.values.elementAt(i).toString())
                            c.w(headerStyle)
                        }
                    }
                }

                exportWorkbook(outputFile, workbook, requestId)
            }
        }.start()
    }

    /**
     * Writes the distance PDF on a background thread. Columns are every map key except TotalKm.
     */
    fun writeDistancePdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<Map<String, String>>,
        date: String,
        size: Int,
    ) {
        val requestId = Random().nextInt()
        showDownloadProgress(fileName, requestId)
        object : Thread() {
            override fun run() {
            try {
                val stream: OutputStream? = context.contentResolver.openOutputStream(outputFile, "w")
                val pdfWriter = h9.p_2(h9.n0_2(stream))
                val document =
                    when {
                        // size picks the document setup. Order matters: 4 is checked before "<
                        // 10". For example, size 7 takes the second branch, 10 the third, 15 the
                        // fourth and 25 or more the last.
                        size == 4 -> x9.a_2(pdfWriter, f9.d_2.A.y())
                        size < 10 -> x9.a_2(pdfWriter, f9.d_2.z.y())
                        size == 10 -> x9.a_2(pdfWriter, f9.d_2.y.y())
                        size in 11..24 -> x9.a_2(pdfWriter, f9.d_2.g.y())
                        else -> x9.a_2(pdfWriter, f9.d_2.f.y())
                    }

                // Title
                document.w0(
                    z9.k_2(context.resources.getString(R.string.distance_report))
                        .q0(33f)
                        .r0(fa.p_2.CENTER)
                        .w0(20f),
                )

                document.w0(
                    z9.k_2(
                        "${roleLabel()}${AppPreferences.userName} " +
                            "${context.resources.getString(R.string.distance_report_between)} $date",
                    )
                        .q0(20f)
                        .r0(fa.p_2.CENTER)
                        .w0(10f),
                )

                // size - 1 columns assume each map holds size entries, exactly one of them
                // TotalKm. For example, size 5 with one TotalKm gives four columns. A map with a
                // different number of non-TotalKm entries misaligns every following row.
                val table = z9.l_2(fa.t_2.a(size - 1))
                val headerBg = x8.n_2.h(context.resources.getString(R.string.color_accent))

                // Header labels come from the first map only. An empty list throws here, the catch
                // below handles it, and no completion notice is sent.
                reportDataList.first().entries.forEach {
                    if (it.key != "TotalKm") {
                        table.B0(
                            when (it.key) {
                                "Vehicle" ->
                                    z9.d_2()
                                        .j0(headerBg)
                                        .z0(
                                            z9.k_2(context.resources.getString(R.string.vehicle))
                                                .o0(x8.d_2.b),
                                        )
                                "TotalDistance" ->
                                    z9.d_2()
                                        .j0(headerBg)
                                        .z0(
                                            z9.k_2(context.resources.getString(R.string.group_summary_distance))
                                                .o0(x8.d_2.b),
                                        )
                                else ->
                                    z9.d_2()
                                        .j0(headerBg)
                                        .z0(z9.k_2(it.key).o0(x8.d_2.b))
                            },
                        )
                    }
                }

                // All non-TotalKm values of every map are added in iteration order, regardless of
                // size.
                for (distanceInfo in reportDataList) {
                    distanceInfo.entries.forEach {
                        if (it.key != "TotalKm") {
                            table.z0("${it.value}")
                        }
                    }
                }

                document.w0(table.y0(fa.t_2.c(size.toFloat())))
                document.close()
                notifyDownloadComplete(outputFile, context.resources.getString(R.string.pdf), requestId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            }
        }.start()
    }

}
