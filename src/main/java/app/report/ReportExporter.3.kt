package report

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.model.SensorReportData
import com.renlavel.gps.tracker.model.SubscriptionExpiredReportData
import com.renlavel.gps.tracker.model.VehicleCoordinate
import java.io.FileNotFoundException
import java.util.Locale
import java.util.Random

/** Exports reports as Excel spreadsheets and PDF documents. */
class ReportExporter {
    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * Must be assigned before any export method is called. It is read on the worker threads
     * started by those methods, and an unset value throws there rather than at the call site.
     */
    lateinit var context: Context
    private var roleLabel: String? = null
    /**
     * Appears in the title row of every report and, in the route PDF, as the first cell of each
     * data row.
     */
    var subjectName: String? = null

    /** Creates a route report spreadsheet */
    fun exportRouteSpreadsheet(
        fileName: String, outputFile: Uri, routeCoordinateList: ArrayList<VehicleCoordinate>?,
        dateRange: String
    ) {
        // When the address column is wanted, the whole route export goes to createRouteReport. The
        // spreadsheet built in the else branch never has an address column.
        if (showAddressColumn) {
            createRouteReport(fileName, outputFile, routeCoordinateList, dateRange)
        } else {
            // The same k is passed to showDownloadProgress and later to exportWorkbook, so the
            // completion step targets the notification the progress step created.
            val k = Random().nextInt()
            showDownloadProgress(fileName, k)

            object : Thread() {
                override fun run() {
                    val workbook: ie.i_2 = ie.i_2()
                    val sheet = workbook.l()
                    val titleStyle: qe.c_2 = titleStyle(workbook)
                    val textStyle: qe.c_2 = headerStyle(workbook)
                    sheet.I(0, 5120)
                    sheet.I(1, 3328)
                    sheet.I(2, 3840)
                    sheet.I(3, 7680)
                    sheet.I(4, 7680)
                    sheet.I(5, 3840)
                    sheet.I(6, 3584)
                    sheet.I(7, 4864)

                    // Title Row
                    val titleRow1 = sheet.e(0)
                    val text1 = titleRow1.j(0)
                    text1.z(context.resources.getString(R.string.Packet_Report))
                    text1.w(titleStyle)
                    sheet.a(re.b_2(0, 0, 0, 4))

                    val titleRow2 = sheet.e(1)
                    val text2 = titleRow2.j(0)
                    text2.z(roleLabel + PrefStore.accessor.userName + " " + subjectName + "  " + context.resources.getString(
                        R.string.date_range_between
                    ) + " " + dateRange)
                    text2.w(titleStyle)
                    sheet.a(re.b_2(1, 1, 0, 4))

                    // Table Header Row
                    val headerRow = sheet.e(2)
                    val h1 = headerRow.j(0)
                    h1.z(context.resources.getString(R.string.menu_sort_vehicle_no))
                    h1.w(titleStyle)
                    val h2 = headerRow.j(1)
                    h2.z(context.resources.getString(R.string.status))
                    h2.w(titleStyle)
                    val h3 = headerRow.j(2)
                    h3.z(context.resources.getString(R.string.speed) + " " + UnitLabels.formatter.distanceUnitLabel(
                        context
                    ))
                    h3.w(titleStyle)
                    val h4 = headerRow.j(3)
                    h4.z(context.resources.getString(R.string.latlng))
                    h4.w(titleStyle)
                    val h5 = headerRow.j(4)
                    h5.z(
                        context.resources.getString(R.string.cum_distance) + " " + UnitLabels.formatter.distanceUnitLabel(
                            context
                        )
                    )
                    h5.w(titleStyle)
                    val h6 = headerRow.j(5)
                    h6.z(context.resources.getString(R.string.cum_time))
                    h6.w(titleStyle)
                    val h7 = headerRow.j(6)
                    h7.z(context.resources.getString(R.string.Packet_Time))
                    h7.w(titleStyle)
                    val h8 = headerRow.j(7)
                    h8.z(context.resources.getString(R.string.actual_rec_time))
                    h8.w(titleStyle)

                    // Data Rows
                    if (routeCoordinateList != null) {
                        for ((i, v) in routeCoordinateList.withIndex()) {
                            // Rows 0 and 1 hold the titles and row 2 holds the header, so the
                            // first coordinate lands on row 3.
                            val dataRow = sheet.e(i + 3)
                            val d1 = dataRow.j(0)
                            d1.z(v.id)
                            d1.w(textStyle)
                            val d2 = dataRow.j(1)
                            d2.z(v.status)
                            d2.w(textStyle)
                            val d3 = dataRow.j(2)
                            d3.y(v.speed)
                            d3.w(textStyle)
                            val d4 = dataRow.j(3)
                            // Locale.US keeps '.' as the decimal separator, so the comma between
                            // latitude and longitude stays unambiguous. For example, 12.34567 and
                            // 77.1 become "12.3457,77.1000". A locale that uses a decimal comma
                            // would give "12,3457,77,1000".
                            val latlng = String.format(
                                Locale.US,
                                "%.4f", v.latitude
                            ) + "," + String.format(Locale.US, "%.4f", v.longitude)
                            d4.z(latlng)
                            d4.w(textStyle)
                            val d5 = dataRow.j(4)
                            d5.z(DateHelper.instance.formatMoney(v.totalDistance))
                            d5.w(textStyle)
                            val d6 = dataRow.j(5)
                            d6.z(HoursMinutesFormatter.instance.formatSecondsAsHoursMinutes(v.totalDuration))
                            d6.w(textStyle)
                            val d7 = dataRow.j(6)
                            // The 12-hour preference is read for each row, so a change during the
                            // export can mix formats within one sheet.
                            d7.z(
                                if (PrefStore.accessor.isTwelveHourTimeFormat) DateHelper.toDateTime12h(v.added) else v.added
                            )
                            d7.w(textStyle)
                            val d8 = dataRow.j(7)
                            d8.z(v.actualRecieved)
                            d8.w(textStyle)
                        }
                    }
                    // Called from the worker thread once every row has been written, with the same
                    // k used for the progress notification.
                    exportWorkbook(
                        outputFile,
                        workbook,
                        k
                    )
                }
            }.start()

        }
    }

    /** Creates a route report PDF */
    fun exportRoutePdf(
        fileName: String, outputFile: Uri,
        geofenceAttributeData: ArrayList<VehicleCoordinate>?,
        dateRange: String
    ) {
        // The same k links this progress notification to the notifyDownloadComplete call at the
        // end of the thread.
        val k = Random().nextInt()
        showDownloadProgress(fileName, k)

        object : Thread() {
            override fun run() {
                try {
                    val p: h9.p_2
                    // Opened in "w" mode. If the URI cannot be opened, the FileNotFoundException
                    // is handled by the catch below.
                    val outputStream =
                        context.contentResolver.openOutputStream(outputFile, "w")
                    val fileOutputStream = h9.n0_2(outputStream)
                    p = h9.p_2(fileOutputStream)
                    val document = x9.a_2(p, f9.d_2.y.y())

                    // Add a title
                    val title =
                        z9.k_2(
                            context.resources.getString(R.string.Packet_Report)
                        ).q0(33f)
                            .r0(fa.p_2.CENTER) as z9.k_2
                    document.w0(title.w0(20f))

                    document.w0(
                        z9.k_2(
                            roleLabel + PrefStore.accessor.userName + " " + subjectName + context.resources.getString(
                                R.string.packet_report_between
                            ) + dateRange
                        )
                            .q0(20f)
                            .r0(fa.p_2.CENTER)
                            .w0(10F) as z9.f_2
                    )

                    // Each row must supply exactly as many cells as this array has widths: 9 with
                    // the address column and 8 without. The header block below and the per-row
                    // loop both test showAddressColumn, so all three must change together or every
                    // later cell shifts into the wrong column.
                    val columnWidth =
                        if (showAddressColumn) floatArrayOf(90f, 70f, 45f, 50f, 200f, 70f, 80f, 80f, 90f) else floatArrayOf(
                            90f,
                            70f,
                            45f,
                            50f,
                            70f,
                            80f,
                            80f,
                            90f
                        )
                    val table = z9.l_2(
                        fa.t_2.b(columnWidth)
                    )
                    val headerBackground = x8.n_2.h(
                        context.resources.getString(R.string.color_accent)
                    )
                    val cell = z9.d_2().j0(headerBackground)
                    cell.z0(
                        z9.k_2(
                            context.resources.getString(R.string.menu_sort_vehicle_no)
                        ).o0(x8.d_2.b)
                    )
                    table.B0(cell)
                    table.B0(
                        z9.d_2().j0(
                            headerBackground
                        ).z0(
                            z9.k_2(context.resources.getString(R.string.status)).o0(
                                x8.d_2.b
                            )
                        )
                    )
                    table.B0(
                        z9.d_2().j0(headerBackground)
                            .z0(
                                z9.k_2(
                                    context.resources.getString(R.string.speed) + " " + UnitLabels.formatter.speedUnitLabel(
                                        context
                                    )
                                ).o0(x8.d_2.b)
                            )
                    )
                    table.B0(
                        z9.d_2().j0(
                            headerBackground
                        ).z0(
                            z9.k_2(context.resources.getString(R.string.latlng)).o0(x8.d_2.b)
                        )
                    )
                    if (showAddressColumn) {
                        table.B0(
                            z9.d_2().j0(
                                headerBackground
                            ).z0(
                                z9.k_2(
                                    context.resources.getString(R.string.address)
                                ).o0(x8.d_2.b)
                            )
                        )
                    }
                    table.B0(
                        z9.d_2().j0(
                            headerBackground
                        ).z0(
                            z9.k_2(
                                context.resources.getString(R.string.cum_distance) + " " + UnitLabels.formatter.distanceUnitLabel(
                                    context
                                )
                            ).o0(x8.d_2.b)
                        )
                    )
                    table.B0(
                        z9.d_2().j0(
                            headerBackground
                        ).z0(
                            z9.k_2(context.resources.getString(R.string.cum_time)).o0(
                                x8.d_2.b
                            )
                        )
                    )
                    table.B0(
                        z9.d_2().j0(
                            headerBackground
                        ).z0(
                            z9.k_2(context.resources.getString(R.string.Packet_Time)).o0(
                                x8.d_2.b
                            )
                        )
                    )
                    table.B0(
                        z9.d_2().j0(
                            headerBackground
                        ).z0(
                            z9.k_2(context.resources.getString(R.string.actual_rec_time)).o0(
                                x8.d_2.b
                            )
                        )
                    )
                    // A null list leaves a header-only table, and the document is still written
                    // and closed. An empty list gives the same result.
                    if (geofenceAttributeData != null) {
                        for (model in geofenceAttributeData) {
                            // Every row's first cell is subjectName, whatever coordinate the row
                            // holds.
                            table.z0(subjectName)
                            table.z0("" + model.status)
                            // toInt() drops the fraction rather than rounding, so a speed of 42.9
                            // prints as "42".
                            table.z0("" + model.speed.toInt())
                            val latlng = String.format(
                                Locale.US,
                                "%.4f", model.latitude
                            ) + "," + String.format(Locale.US, "%.4f", model.longitude)
                            table.z0(latlng)

                            // The address cell is added only when the header and the width array
                            // include the address column. This keeps each row at the same cell
                            // count as the header.
                            if (showAddressColumn) {
                                // Prefixing with "" turns a null address into the text "null"
                                // instead of passing null as the cell value.
                                table.z0("" + model.address)
                            }
                            table.z0("" + DateHelper.instance.formatMoney(model.totalDistance))
                            table.z0("" + DateHelper.instance.formatElapsedColon(model.totalDuration))
                            // The 12-hour preference is read for each row. A change made while the
                            // export runs can mix both formats in one table.
                            table.z0(
                                if (PrefStore.accessor.isTwelveHourTimeFormat) DateHelper.instance.toDateTimeSeconds12h(model.added) else "" + model.added
                            )
                            table.z0("" + model.actualRecieved)
                        }
                    }
                    document.w0(table.y0(fa.t_2.c(100f)))
                    document.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
                // This runs whether or not the try block succeeded, so the progress notification k
                // is always replaced once the thread gets this far.
                notifyDownloadComplete(
                    outputFile,
                    context.resources.getString(R.string.pdf),
                    k
                )
            }
        }.start()
    }

    /** Creates a subscription expired report PDF */
    fun exportSubscriptionExpiredPdf(
        fileName: String, outputFile: Uri,
        subscriptionExpiredVehiclesList: List<SubscriptionExpiredReportData>?
    ) {
        // The same k links this progress notification to the notifyDownloadComplete call at the
        // end of the thread.
        val k = Random().nextInt()
        showDownloadProgress(fileName, k)

        object : Thread() {
            override fun run() {
                try {
                    val p: h9.p_2
                    // Opened in "w" mode. If the URI cannot be opened, the FileNotFoundException
                    // is handled by the catch below.
                    val outputStream =
                        context.contentResolver.openOutputStream(outputFile, "w")
                    val fileOutputStream = h9.n0_2(outputStream)
                    p = h9.p_2(fileOutputStream)
                    val document = x9.a_2(p, f9.d_2.y.y())

                    // Add a title
                    val title =
                        z9.k_2(
                            context.resources.getString(R.string.subscription_expired_report)
                        )
                            .q0(33f)
                            .r0(fa.p_2.CENTER) as z9.k_2
                    document.w0(title.w0(20f))

                    // Five equal widths match the five header cells and the five cells added per
                    // row. Adding a column means adding a width, a header and a row cell.
                    val columnWidth = floatArrayOf(200f, 200f, 200f, 200f, 200f)
                    val table = z9.l_2(fa.t_2.b(columnWidth))
                    val headerBackground = x8.n_2.h(
                        context.resources.getString(R.string.color_accent)
                    )
                    table.B0(
                        z9.d_2().j0(headerBackground)
                            .z0(
                                z9.k_2(
                                    context.resources.getString(R.string.menu_sort_vehicle_no)
                                ).o0(x8.d_2.b)
                            )
                    )
                    table.B0(
                        z9.d_2().j0(
                            headerBackground
                        ).z0(
                            z9.k_2(context.resources.getString(R.string.transporter)).o0(
                                x8.d_2.b
                            )
                        )
                    )
                    table.B0(
                        z9.d_2().j0(
                            headerBackground
                        ).z0(
                            z9.k_2(context.resources.getString(R.string.status)).o0(x8.d_2.b)
                        )
                    )
                    table.B0(
                        z9.d_2().j0(
                            headerBackground
                        ).z0(
                            z9.k_2(context.resources.getString(R.string.subs_start)).o0(
                                x8.d_2.b
                            )
                        )
                    )
                    table.B0(
                        z9.d_2().j0(
                            headerBackground
                        ).z0(
                            z9.k_2(context.resources.getString(R.string.subs_end)).o0(
                                x8.d_2.b
                            )
                        )
                    )
                    // A null list produces a header-only table, and the document is still closed
                    // and the download reported.
                    if (subscriptionExpiredVehiclesList != null) {
                        for (model in subscriptionExpiredVehiclesList) {
                            // Vehicle numbers are cut to 20 characters by truncateText. A null
                            // vehicle number is passed through as null rather than as the text
                            // "null".
                            table.z0(
                                if (model.vehicleNo != null) truncateText(
                                    model.vehicleNo!!,
                                    20
                                ) else null
                            )
                            table.z0("" + model.transporter)
                            // Status is a localized label chosen from isActive, not the raw flag.
                            table.z0(
                                if (model.isActive) context.resources.getString(R.string.all1) else context.resources.getString(
                                    R.string.dashboard_inactive
                                )
                            )
                            // A null start or due value prints as "null" because of the "" prefix.
                            table.z0("" + model.subscriptionStart)
                            table.z0("" + model.subscriptionDue)
                        }
                    }
                    document.w0(table.y0(fa.t_2.c(100f)))
                    document.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
                notifyDownloadComplete(
                    outputFile,
                    context.resources.getString(R.string.pdf),
                    k
                )
            }
        }.start()
    }

    /** Creates a vehicle sensor report spreadsheet */
    fun exportSensorSpreadsheet(
        fileName: String, outputFile: Uri,
        reportDataList: List<SensorReportData>,
        dateRange: String
    ) {
        // The same k links this progress notification to the exportWorkbook call at the end of
        // run().
        val k = Random().nextInt()
        showDownloadProgress(fileName, k)

        // Property initializers of this anonymous Thread run in its constructor, on the calling
        // thread, before start(). The workbook, sheet and both styles therefore exist before run()
        // begins on the new thread.
        object : Thread() {
            private val workbook = ie.i_2()
            private val sheet = workbook.l()

            private val titleStyle: qe.c_2 = titleStyle(workbook)

            private val headerStyle: qe.c_2 = headerStyle(workbook)

            override fun run() {
                sheet.I(0, 4608)
                sheet.I(1, 5120)
                sheet.I(2, 5120)
                sheet.I(3, 10240)
                sheet.I(4, 5120)
                sheet.I(5, 25600)

                // Title Row
                val titleRow1 = sheet.e(0)
                val text1 = titleRow1.j(0)
                text1.z(context.resources.getString(R.string.sensor_report))
                text1.w(titleStyle)
                sheet.a(re.b_2(0, 0, 0, 4))

                val titleRow2 = sheet.e(1)
                val text2 = titleRow2.j(0)
                text2.z(roleLabel + " " + PrefStore.accessor.userName + " " + subjectName + "  " +
                        context.resources.getString(R.string.date_range_between) + " " + dateRange)
                text2.w(titleStyle)
                sheet.a(re.b_2(1, 1, 0, 4))

                // Table Header Row
                val headerRow = sheet.e(2)
                val h1 = headerRow.j(0)
                h1.z(context.resources.getString(R.string.type))
                h1.w(titleStyle)

                val h2 = headerRow.j(1)
                h2.z(context.resources.getString(R.string.medium))
                h2.w(titleStyle)

                val h3 = headerRow.j(2)
                h3.z(context.resources.getString(R.string.created_by))
                h3.w(titleStyle)

                val h4 = headerRow.j(3)
                h4.z(context.resources.getString(R.string.location))
                h4.w(titleStyle)

                val h5 = headerRow.j(4)
                h5.z(context.resources.getString(R.string.added))
                h5.w(titleStyle)

                val h6 = headerRow.j(5)
                h6.z(context.resources.getString(R.string.address))
                h6.w(titleStyle)

                // Data Rows
                for ((i, v) in reportDataList.withIndex()) {
                    val dataRow = sheet.e(i + 3)

                    val d1 = dataRow.j(0)
                    d1.z(v.type)
                    d1.w(headerStyle)

                    val d2 = dataRow.j(1)
                    d2.z(v.medium)
                    d2.w(headerStyle)

                    val d3 = dataRow.j(2)
                    d3.z(v.createdBy)
                    d3.w(headerStyle)

                    // A null location is shown as "--" so the cell is never left empty.
                    val loc = if (v.loc != null) v.loc else "--"
                    val d4 = dataRow.j(3)
                    d4.z(loc)
                    d4.w(headerStyle)

                    // A null added value is shown as "--" in the same way. The address below gets
                    // no such placeholder.
                    val adde = if (v.added != null) v.added else "--"
                    val d5 = dataRow.j(4)
                    d5.z(adde)
                    d5.w(headerStyle)

                    val d6 = dataRow.j(5)
                    d6.z(v.address)
                    d6.w(headerStyle)
                }

                // Called from the worker thread once every row has been written, with the same k
                // used for the progress notification.
                exportWorkbook(
                    outputFile,
                    workbook,
                    k
                )
            }
        }.start()
    }

}
