package app.report

import android.app.NotificationManager
import android.content.Context
import android.net.Uri

import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.model.ELockReportResponseModel
import com.renlavel.gps.tracker.model.SubscriptionExpiredReportData
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO

import java.io.OutputStream
import java.util.Random

// Writes the violation, e-lock and subscription-expired reports as PDF or Excel files
// and runs each write on a background thread.
class ReportExporter(val context: Context, private val channelId: String, private val channelName: String) {

    private lateinit var notificationManager: NotificationManager
    private lateinit var notificationBuilder: androidx.core.app.k_2.e_2

    fun exportViolationPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<VideoAnalysisDataDTO>,
        date: String
    ) { val notificationId = Random().nextInt()
        // The same random id goes to showDownloadProgress and notifyDownloadComplete, which ties
        // the progress and completion calls to one export. Two exports running at once get
        // independent ids.
        showDownloadProgress(fileName, notificationId)
         object : Thread() {
            override fun run() {
                try {
                    val fileOutputStream: OutputStream? =
                        context.contentResolver.openOutputStream(outputFile, "w")
                    val pfOutputFile = h9.n0_2(fileOutputStream)
                    val writer = h9.p_2(pfOutputFile)
                    val pdfDocument =
                        x9.a_2(writer, f9.d_2.h.y())
                    // An empty reportDataList throws here because of the [0] lookup. The catch
                    // below swallows it, so no file content is written and no completion
                    // notification is sent.
                    val paragraph =
                        z9.k_2(reportDataList[0].getVehicleNo() + context.resources.getString(R.string.driving_behaviour_report)).q0(33.0f).r0(
                            fa.p_2.CENTER
                        ).w0(20.0f)
                    pdfDocument.w0(paragraph)
                    val subParagraph =
                        z9.k_2(roleLabelOf() + PrefStore.reportHeaderName() + " " + context.resources.getString(R.string.driving_behav_report_between) + " " + date)
                            .q0(20.0f).r0(fa.p_2.CENTER).w0(10.0f)
                    pdfDocument.w0(subParagraph)
                    // There are six widths for the six header cells below and the six z0 calls per
                    // report in the loop. Adding a column means changing all three together.
                    val columnWidth =
                        floatArrayOf(200f, 200f, 200f, 200f, 200f, 200f)
                    val columnWidths =
                        fa.t_2.b(columnWidth)
                    val table =
                        z9.l_2(columnWidths)
                    val color =
                        x8.n_2.h(context.resources.getString(R.string.color_accent))
                    table.B0(
                        z9.d_2().j0(color)
                            .z0(z9.k_2(context.resources.getString(R.string.violation_type)).o0(
                                x8.d_2.b
                            ))
                    )
                    table.B0(
                        z9.d_2().j0(color)
                            .z0(z9.k_2(context.resources.getString(R.string.driverName)).o0(
                                x8.d_2.b
                            ))
                    )
                    table.B0(
                        z9.d_2().j0(color)
                            .z0(z9.k_2(context.resources.getString(R.string.location)).o0(
                                x8.d_2.b
                            ))
                    )
                    table.B0(
                        z9.d_2().j0(color)
                            .z0(z9.k_2(context.resources.getString(R.string.remark)).o0(
                                x8.d_2.b
                            ))
                    )
                    table.B0(
                        z9.d_2().j0(color)
                            .z0(z9.k_2(context.resources.getString(R.string.added)).o0(
                                x8.d_2.b
                            ))
                    )
                    table.B0(
                        z9.d_2().j0(color)
                            .z0(z9.k_2(context.resources.getString(R.string.address)).o0(
                                x8.d_2.b
                            ))
                    )
                    for (report in reportDataList) {
                        // String concatenation renders a null field as the text "null" rather than
                        // "--". Only the driver name gets the "--" fallback in this table.
                        table.z0("" + report.getViolationType())
                        table.z0(
                            (if (null == report.getDriverName()) "--" else report.getDriverName())!!
                        )
                        table.z0("" + report.getLocation())
                        table.z0("" + report.getRemark())
                        // The preference picks between the 12-hour formatted date and the raw
                        // getAdded() value printed as is.
                        table.z0(
                            if (PrefStore.useFormattedDates()) DateHelper.toDateTime12h(
                                report.getAdded()
                            ) else ("" + report.getAdded())
                        )
                        table.z0("" + report.getAddress())
                    }
                    pdfDocument.w0(
                        table.y0(fa.t_2.c(100.0f))
                    )
                    pdfDocument.close()
                    // This is reached only after close() returns without throwing.
                    notifyDownloadComplete(
                        outputFile,
                        context.resources.getString(R.string.pdf),
                        notificationId
                    )
                } catch (e: Exception) {
                    // Any failure, including a null or unopenable output stream, ends up here. It
                    // is only printed, and notifyDownloadComplete is skipped.
                    e.printStackTrace()
                }
            }
        }.start()
    }
    fun exportELockExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<ELockReportResponseModel>,
        dateRange: String
    ) {  val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)
        object : Thread() {
            private val workbook = ie.i_2()
            private val workbookSheet: ie.h_2
            private val titleStyle: qe.c_2
            private val dataStyle: qe.c_2

            // An object's init runs when the object is constructed, so the workbook, sheet and
            // both styles are created on the caller's thread before start(). Only the filling in
            // run() happens on the background thread. The subscription export instead creates all
            // of these inside run().
            init {
                workbookSheet = workbook.l()
                titleStyle = titleStyleOf(workbook)
                dataStyle = headerStyleOf(workbook)
            }

            override fun run() {
                // The first argument is the zero-based column index and the second is 256 times a
                // count. For example, column 6 (Address) gets 256 * 100 = 25600, the largest of
                // the nine.
                workbookSheet.I(0, 256 * 18)
                workbookSheet.I(1, 256 * 20)
                workbookSheet.I(2, 256 * 15)
                workbookSheet.I(3, 256 * 20)
                workbookSheet.I(4, 256 * 20)
                workbookSheet.I(5, 256 * 20)
                workbookSheet.I(6, 256 * 100)
                workbookSheet.I(7, 256 * 20)
                workbookSheet.I(8, 256 * 20)
                // Layout: row 0 is the title, row 1 the subtitle, row 2 the column headers, and
                // data starts at row 3.
                var row = workbookSheet.e(0)
                var cell: ie.a_2 = row.j(0)
                cell.z(context.resources.getString(R.string.eLock_report))
                cell.w(titleStyle)
                // The range 0, 0, 0, 4 covers row 0 and columns 0 to 4 only, although the sheet
                // has nine columns.
                workbookSheet.a(
                    re.b_2(0, 0, 0, 4)
                )
                row = workbookSheet.e(1)
                cell = row.j(0)
                cell.z(
                    (roleLabelOf() + " " + PrefStore.reportHeaderName() + " " + this@ReportExporter.subjectName
                            ).toString() + "  " + context.resources.getString(R.string.date_range_between) + " " + dateRange
                )
                cell.w(titleStyle)
                workbookSheet.a(
                    re.b_2(1, 1, 0, 4)
                )
                row = workbookSheet.e(2)
                cell = row.j(0)
                cell.z(context.resources.getString(R.string.vehicle))
                cell.w(titleStyle)
                cell = row.j(1)
                cell.z(context.resources.getString(R.string.added))
                cell.w(titleStyle)
                cell = row.j(2)
                cell.z(context.resources.getString(R.string.status))
                cell.w(titleStyle)
                cell = row.j(3)
                cell.z(context.resources.getString(R.string.via))
                cell.w(titleStyle)
                cell = row.j(4)
                cell.z(context.resources.getString(R.string.viaBy))
                cell.w(titleStyle)
                cell = row.j(5)
                cell.z(context.resources.getString(R.string.location))
                cell.w(titleStyle)
                cell = row.j(6)
                cell.z(context.resources.getString(R.string.address))
                cell.w(titleStyle)
                cell = row.j(7)
                cell.z(context.resources.getString(R.string.access))
                cell.w(titleStyle)
                cell = row.j(8)
                cell.z(context.resources.getString(R.string.trip_name))
                cell.w(titleStyle)
                // Item i is written to row i + 3, below the title, subtitle and header rows.
                for ((rowIndex, data) in reportDataList.withIndex()) {
                    // Interpolation prints a null lat or lng as "null". The PDF export substitutes
                    // "--" instead.
                    val location = """${data.getLat()}, ${data.getLng()}"""
                    row = workbookSheet.e(rowIndex + 3)
                    cell = row.j(0)
                    // Every row shows the exporter's subjectName rather than a value from the
                    // item, so all rows carry the same vehicle text.
                    cell.z(this@ReportExporter.subjectName)
                    cell.w(dataStyle)
                    cell = row.j(1)
                    cell.z(data.getAdded())
                    cell.w(dataStyle)
                    cell = row.j(2)
                    cell.z(data.getStatus())
                    cell.w(dataStyle)
                    cell = row.j(3)
                    cell.z(if (null == data.getVia()) "--" else data.getVia())
                    cell.w(dataStyle)
                    cell = row.j(4)
                    cell.z(if (null == data.getExtra()) "--" else data.getExtra())
                    cell.w(dataStyle)
                    cell = row.j(5)
                    cell.z(location)
                    cell.w(dataStyle)
                    cell = row.j(6)
                    cell.z(if (null == data.getAddress()) "--" else data.getAddress())
                    cell.w(dataStyle)
                    cell = row.j(7)
                    cell.z(
                        if (null == data.getUnAuthorized()) "--" else ("" + data.getUnAuthorized())
                    )
                    cell.w(dataStyle)
                    cell = row.j(8)
                    cell.z(if (null == data.getTripName()) "--" else data.getTripName())
                    cell.w(dataStyle)
                }
                // This run() has no try/catch. An exception while filling the sheet propagates out
                // of run() and stops the thread before exportWorkbook is reached.
                exportWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }
    fun exportELockPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<ELockReportResponseModel>,
        dateRange: String
    ) { val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)
        object : Thread() {
            override fun run() {
                try {
                    val fileOutputStream: OutputStream? =
                        context.contentResolver.openOutputStream(outputFile, "w")
                    val pfOutputFile = h9.n0_2(fileOutputStream)
                    val writer = h9.p_2(pfOutputFile)
                    val pdfDocument: x9.a_2 =
                        x9.a_2(writer, f9.d_2.y.y())
                    val title =
                        context.resources.getString(R.string.eLock_report)
                    val paragraph =
                        z9.k_2(title).q0(33.0f)
                            .r0(fa.p_2.CENTER).w0(20.0f)
                    pdfDocument.w0(paragraph)
                    val subParagraph =
                        z9.k_2(
                            roleLabelOf().toString() + PrefStore
                                .reportHeaderName() + " " + this@ReportExporter.subjectName + " " + context.resources.getString(
                                R.string.elock_report_between
                            ) + " " + dateRange
                        ).q0(20.0f)
                            .r0(fa.p_2.CENTER).w0(10.0f)
                    pdfDocument.w0(subParagraph)
                    // There are ten widths, matching the ten header cells and the ten A0 calls per
                    // row. The first, narrower entry of 90 is the S.No column.
                    val columnWidth =
                        floatArrayOf(90f, 150f, 150f, 150f, 150f, 150f, 150f, 300f, 150f, 150f)
                    val columnWidths =
                        fa.t_2.b(columnWidth)
                    val table =
                        z9.l_2(columnWidths)
                    val color =
                        x8.n_2.h(context.resources.getString(R.string.color_accent))
                    // Header cells are added with B0 and body cells with A0 in the loop below.
                    // Keep that split when adding a column.
                    table.B0(
                        z9.d_2().j0(color)
                            .z0(z9.k_2(context.resources.getString(R.string.s_no)).o0(
                                x8.d_2.b
                            ))
                    )
                    table.B0(
                        z9.d_2().j0(color)
                            .r0(fa.p_2.CENTER)
                            .z0(
                                z9.k_2(context.resources.getString(R.string.menu_sort_vehicle_no)).o0(
                                    x8.d_2.b
                                )
                            )
                    )
                    table.B0(
                        z9.d_2().j0(color).r0(
                            fa.p_2.CENTER
                        )
                            .z0(z9.k_2(context.resources.getString(R.string.added)).o0(
                                x8.d_2.b
                            ))
                    )
                    table.B0(
                        z9.d_2().j0(color)
                            .r0(fa.p_2.CENTER)
                            .z0(z9.k_2(context.resources.getString(R.string.status)).o0(
                                x8.d_2.b
                            ))
                    )
                    table.B0(
                        z9.d_2().j0(color).r0(
                            fa.p_2.CENTER
                        )
                            .z0(z9.k_2(context.resources.getString(R.string.via)).o0(
                                x8.d_2.b
                            ))
                    )
                    table.B0(
                        z9.d_2().j0(color).r0(
                            fa.p_2.CENTER
                        )
                            .z0(z9.k_2(context.resources.getString(R.string.viaBy)).o0(
                                x8.d_2.b
                            ))
                    )
                    table.B0(
                        z9.d_2().j0(color).r0(
                            fa.p_2.CENTER
                        )
                            .z0(z9.k_2(context.resources.getString(R.string.location)).o0(
                                x8.d_2.b
                            ))
                    )
                    table.B0(
                        z9.d_2().j0(color).r0(
                            fa.p_2.CENTER
                        )
                            .z0(z9.k_2(context.resources.getString(R.string.address)).o0(
                                x8.d_2.b
                            ))
                    )
                    table.B0(
                        z9.d_2().j0(color).r0(
                            fa.p_2.CENTER
                        )
                            .z0(z9.k_2(context.resources.getString(R.string.access)).o0(
                                x8.d_2.b
                            ))
                    )
                    table.B0(
                        z9.d_2().j0(color).r0(
                            fa.p_2.CENTER
                        )
                            .z0(z9.k_2(context.resources.getString(R.string.trip_name)).o0(
                                x8.d_2.b
                            ))
                    )
                    for ((rowIndex, data) in reportDataList.withIndex()) {
                        // Each missing coordinate becomes "--" independently. For example, lat
                        // 12.5 with a null lng gives "12.5, --".
                        val location =
                            "${(data.getLat() ?: "--")}, ${(data.getLng() ?: "--")}"
                        // S.No is 1-based: the first item prints 1.
                        table.A0(
                            z9.d_2().r0(fa.p_2.CENTER)
                                .z0(z9.k_2("" + (rowIndex + 1)))
                        )
                        table.A0(
                            z9.d_2().r0(fa.p_2.CENTER)
                                .z0(z9.k_2(this@ReportExporter.subjectName))
                        )
                        table.A0(
                            z9.d_2().r0(fa.p_2.CENTER)
                                .z0(z9.k_2(data.getAdded() ?: "--"))
                        )
                        table.A0(
                            z9.d_2().r0(fa.p_2.CENTER)
                                .z0(z9.k_2(data.getStatus() ?: "--"))
                        )
                        table.A0(
                            z9.d_2().r0(fa.p_2.CENTER)
                                .z0(z9.k_2(data.getVia() ?: "--"))
                        )
                        table.A0(
                            z9.d_2().r0(fa.p_2.CENTER)
                                .z0(z9.k_2(data.getExtra() ?: "--"))
                        )
                        table.A0(
                            z9.d_2().r0(
                                fa.p_2.CENTER
                            )
                                .z0(z9.k_2(location))
                        )
                        table.A0(
                            z9.d_2().r0(fa.p_2.CENTER)
                                .z0(z9.k_2(data.getAddress() ?: "--"))
                        )
                        // A null value becomes "--", and any other value is rendered with
                        // toString().
                        table.A0(
                            z9.d_2().r0(fa.p_2.CENTER)
                                .z0(z9.k_2(((data.getUnAuthorized() ?: "--").toString() + "").toString()))
                        )
                        table.A0(
                            z9.d_2().r0(fa.p_2.CENTER)
                                .z0(z9.k_2(data.getTripName() ?: "--"))
                        )
                    }
                    pdfDocument.w0(
                        table.y0(fa.t_2.c(100.0f))
                    )
                    pdfDocument.close()
                    notifyDownloadComplete(
                        outputFile,
                        ReportFormatOptions.pdfFormat,
                        notificationId
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }
    fun exportSubscriptionExpiredExcel(
        fileName: String,
        outputFile: Uri,
        data: List<SubscriptionExpiredReportData>?
    ) { val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)
        object : Thread() {
            override fun run() {
                val workbook =
                    ie.i_2()
                val workbookSheet = workbook.l()
                val titleStyle = titleStyleOf(workbook)
                val dataStyle = headerStyleOf(workbook)
                // Columns 2 to 4 are narrower than 0 and 1. For example, column 2 gets 256 * 7 =
                // 1792 against 256 * 20 = 5120 for columns 0 and 1.
                workbookSheet.I(0, 256 * 20)
                workbookSheet.I(1, 256 * 20)
                workbookSheet.I(2, 256 * 7)
                workbookSheet.I(3, (256 * 12))
                workbookSheet.I(4, (256 * 12))
                // Layout: row 0 is the title and row 1 the column headers. There is no subtitle
                // row, so data starts at row 1 + 1.
                var row: ie.g_2 = workbookSheet.e(0)
                var cell: ie.a_2 = row.j(0)
                cell.z(context.resources.getString(R.string.subscription_expired_report))
                cell.w(titleStyle)
                workbookSheet.a(
                    re.b_2(0, 0, 0, 4)
                )
                row = workbookSheet.e(1)
                cell = row.j(0)
                cell.z(context.resources.getString(R.string.menu_sort_vehicle_no))
                cell.w(titleStyle)
                cell = row.j(1)
                cell.z(context.resources.getString(R.string.transporter))
                cell.w(titleStyle)
                cell = row.j(2)
                cell.z(context.resources.getString(R.string.status))
                cell.w(titleStyle)
                cell = row.j(3)
                cell.z(context.resources.getString(R.string.subs_start))
                cell.w(titleStyle)
                cell = row.j(4)
                cell.z(context.resources.getString(R.string.subs_end))
                cell.w(titleStyle)
                // A null list writes only the title and header rows, and the workbook is still
                // exported. Inside the lambda, data refers to the current item and shadows the
                // list parameter.
                data?.forEachIndexed { rowIndex, data ->
                    row = workbookSheet.e(rowIndex + 1)
                    cell = row.j(0)
                    cell.z(data.getVehicleNo())
                    cell.w(dataStyle)
                    cell = row.j(1)
                    cell.z(data.getTransporter())
                    cell.w(dataStyle)
                    cell = row.j(2)
                    // isActive chooses between the R.string.all1 text and the inactive text. No
                    // other status value is possible.
                    cell.z(if (data.isActive) context.resources.getString(R.string.all1) else context.resources.getString(R.string.dashboard_inactive))
                    cell.w(dataStyle)
                    cell = row.j(3)
                    cell.z(data.getSubscriptionStart())
                    cell.w(dataStyle)
                    cell = row.j(4)
                    cell.z(data.getSubscriptionDue())
                    cell.w(dataStyle)
                }
                exportWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }
}
