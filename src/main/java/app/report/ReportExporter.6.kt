package app.report

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.model.DriverAssignmentReportResponseModel
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO
import java.util.Random

// Builds report files (PDF or Excel) on a background thread and notifies the user when done.
class ReportExporter(val context: Context, val subjectName: String) {
    /**
     * lateinit: reading any of these before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var notificationManager: NotificationManager
    private lateinit var notificationBuilder: NotificationCompat.Builder
    private lateinit var channelId: String
    /**
     * Writes one numbered table row per item of reportDataList, in list order, to the PDF at
     * outputFile. An empty list still produces the headings and the header row.
     */
    fun exportDriverAssignmentPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<DriverAssignmentReportResponseModel>,
        dateRange: String,
    ) {
        // A fresh random id per export lets the progress notification and the completion notice
        // for the same file share one id, while concurrent exports keep separate ids.
        val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)
        // The PDF is built on a new thread, so this method returns right after the progress
        // notification is shown. Callers get no result or error back.
        object : Thread() {
            override fun run() {
                try {
                    val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfOutputFile = h9.n0_2(outputStream)
                    val pdfDocument = h9.p_2(pdfOutputFile)
                    val document = x9.a_2(pdfDocument, f9.d_2.y.y())
                    val heading =
                        z9.k_2(context.resources.getString(R.string.driver_assignment_report))
                            .q0(33f)
                            .r0(fa.p_2.CENTER)
                            .w0(20f)
                    document.w0(heading)

                    val sub =
                        z9.k_2(
                            roleLabel() + PrefStore.instance.reportOwnerName() + " " + subjectName +
                                    " " +
                                    context.resources.getString(R.string.driver_assignment_report_between) + " " +
                                    dateRange,
                        )
                            .q0(20f)
                            .r0(fa.p_2.CENTER)
                            .w0(10f)
                    document.w0(sub)

                    // Six widths, one per header cell added below. Each data row also adds six
                    // cells, so all three counts must change together.
                    val columnWidths = floatArrayOf(90f, 300f, 200f, 200f, 200f, 200f)
                    val table =
                        z9.l_2(fa.t_2.b(columnWidths))
                    val color = x8.n_2.h(context.resources.getString(R.string.color_accent))
                    table.B0(
                        z9.d_2().j0(color)
                            .z0(
                                z9.k_2(
                                    context.resources.getString(R.string.s_no),
                                ).o0(x8.d_2.b),
                            ),
                    )
                    table.B0(
                        z9.d_2().j0(color).r0(fa.p_2.CENTER).z0(
                            z9.k_2(
                                context.resources.getString(R.string.driverName),
                            ).o0(x8.d_2.b),
                        ),
                    )
                    table.B0(
                        z9.d_2().j0(color).r0(fa.p_2.CENTER).z0(
                            z9.k_2(
                                context.resources.getString(R.string.phone_Number),
                            ).o0(x8.d_2.b),
                        ),
                    )
                    table.B0(
                        z9.d_2().j0(color).r0(fa.p_2.CENTER).z0(
                            z9.k_2(
                                context.resources.getString(R.string.assigned_on),
                            ).o0(x8.d_2.b),
                        ),
                    )
                    table.B0(
                        z9.d_2().j0(color).r0(fa.p_2.CENTER).z0(
                            z9.k_2(
                                context.resources.getString(R.string.unassigned_on),
                            ).o0(x8.d_2.b),
                        ),
                    )
                    table.B0(
                        z9.d_2().j0(color).r0(fa.p_2.CENTER).z0(
                            z9.k_2(
                                context.resources.getString(R.string.assigned_by),
                            ).o0(x8.d_2.b),
                        ),
                    )

                    // The serial number starts at 1 and goes up only after a full row of six cells
                    // has been added.
                    var i = 1
                    for (data in reportDataList) {
                        val numberCell = z9.d_2().r0(fa.p_2.CENTER)
                        numberCell.z0(z9.k_2("" + i))
                        table.A0(numberCell)

                        var driverName = data.driverName ?: "--"
                        // Names longer than 20 characters are cut to their first 20 plus "...". A
                        // 26-character name becomes 23 characters. A null name shows "--".
                        if (driverName.length > 20) {
                            driverName = driverName.substring(0, 20) + "..."
                        }
                        val driverNameCell = z9.d_2().r0(fa.p_2.CENTER)
                        driverNameCell.z0(z9.k_2(driverName))
                        table.A0(driverNameCell)

                        val phoneNumber = data.phoneNumber
                        // A null or empty phone number shows "--". A number made only of spaces is
                        // printed as it is here, unlike the Excel export.
                        val phoneNumberText = (phoneNumber?.takeIf { it.isNotEmpty() } ?: "--")
                        val phoneNumberCell = z9.d_2().r0(fa.p_2.CENTER)
                        phoneNumberCell.z0(z9.k_2(phoneNumberText))
                        table.A0(phoneNumberCell)

                        // "--" is a placeholder and passes through unchanged. Any other value is
                        // reformatted only when the 12-hour preference is on.
                        val addedText =
                            if (data.added == "--") "--" else if (PrefStore.instance.useTwelveHourTime()) data.added.toDateTime12h() else data.added
                        val addedCell = z9.d_2().r0(fa.p_2.CENTER)
                        addedCell.z0(z9.k_2(addedText))
                        table.A0(addedCell)

                        val endedText =
                            if (data.ended == "--") "--" else if (PrefStore.instance.useTwelveHourTime()) data.ended.toDateTime12h() else data.ended
                        val endedCell = z9.d_2().r0(fa.p_2.CENTER)
                        endedCell.z0(z9.k_2(endedText))
                        table.A0(endedCell)

                        val assignedByCell = z9.d_2().r0(fa.p_2.CENTER)
                        assignedByCell.z0(z9.k_2(data.assignedBy ?: "--"))
                        table.A0(assignedByCell)
                        i++
                    }
                    document.w0(table.y0(fa.t_2.c(100f)))
                    document.close()
                    // Completion is reported only after close() returns without throwing, so the
                    // notice means the whole document was written.
                    notifyDownloadComplete(outputFile, AppConstants.Field_Report_Pdf, notificationId)
                } catch (ex: Exception) {
                    // Any failure while opening, writing or closing is only printed. The
                    // completion notification is not posted in that case.
                    ex.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Same columns as the PDF export except the serial number. There is no try/catch around this
     * thread's work.
     */
    fun exportDriverAssignmentExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<DriverAssignmentReportResponseModel>,
        dateRange: String,
    ) {
        val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)
        object : Thread() {
            // These properties are initialised when the thread object is constructed, so the
            // workbook and both styles are created on the caller's thread before start().
            private val workbook = ie.i_2()
            private val sheet = workbook.l()
            private val style = titleStyle(workbook)
            private val textStyle = headerStyle(workbook)

            override fun run() {
                sheet.I(0, 25 * 256)
                sheet.I(1, 20 * 256)
                sheet.I(2, 20 * 256)
                sheet.I(3, 20 * 256)
                sheet.I(4, 20 * 256)
                sheet.I(5, 20 * 256)
                sheet.I(6, 100 * 256)
                sheet.I(7, 20 * 256)
                sheet.I(8, 20 * 256)

                // Title
                var row = sheet.e(0)
                var cell = row.j(0)
                cell.z(context.resources.getString(R.string.driver_assignment_report))
                cell.w(style)
                sheet.a(re.b_2(0, 0, 0, 4))

                // SubTitle
                row = sheet.e(1)
                cell = row.j(0)
                cell.z(
                    roleLabel() + " " + PrefStore.instance.reportOwnerName() + " " + subjectName +
                        "  " + context.resources.getString(R.string.date_range_between) + " " +
                        dateRange,
                )
                cell.w(style)
                sheet.a(re.b_2(1, 1, 0, 4))

                // Header
                row = sheet.e(2)
                cell = row.j(0)
                cell.z(context.resources.getString(R.string.driverName))
                cell.w(style)

                cell = row.j(1)
                cell.z(context.resources.getString(R.string.phone_Number))
                cell.w(style)

                cell = row.j(2)
                cell.z(context.resources.getString(R.string.assigned_on))
                cell.w(style)

                cell = row.j(3)
                cell.z(context.resources.getString(R.string.unassigned_on))
                cell.w(style)

                cell = row.j(4)
                cell.z(context.resources.getString(R.string.assigned_by))
                cell.w(style)

                // Content
                for (i in 1..reportDataList.size) {
                    val data = reportDataList[i - 1]
                    row = sheet.e(i + 2)
                    val driverName =
                        if (data.driverName?.isNotEmpty() == true) {
                            // A null or empty name becomes an empty cell here, not "--" as in the
                            // PDF. Longer names get the same 20-character cut plus "...".
                            if (data.driverName!!.length > 20) data.driverName!!.substring(0, 20)
                                .plus("...") else data.driverName
                        } else {
                            ""
                        }
                    cell = row.j(0)
                    cell.z(driverName)
                    cell.w(textStyle)
                    cell = row.j(1)
                    // isNotBlank also turns a number made only of whitespace into "--".
                    cell.z(data.phoneNumber?.takeIf { it.isNotBlank() } ?: "--")
                    cell.w(textStyle)
                    // The "--" placeholder is kept. Other values follow the 12-hour preference,
                    // which is read again for every row.
                    val assignOnDate = if (data.added == "--") "--"
                    else if (PrefStore.instance.useTwelveHourTime()) data.added.toDateTime12h()
                    else data.added
                    cell = row.j(2)
                    cell.z(assignOnDate)
                    cell.w(textStyle)
                    val unassignOnDate =
                        if (data.ended == "--") "--" else if (PrefStore.instance.useTwelveHourTime()) data.ended.toDateTime12h() else data.ended
                    cell = row.j(3)
                    cell.z(unassignOnDate)
                    cell.w(textStyle)
                    cell = row.j(4)
                    cell.z(data.assignedBy ?: "--")
                    cell.w(textStyle)
                }
                exportWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }

    /**
     * The heading shows reportTypeName and the table lists one numbered row per item. The event
     * column depends on each item's reportType.
     */
    fun exportVideoAnalysisPdf(
        fileName: String,
        reportTypeName: String,
        outputFile: Uri,
        reportDataList: List<VideoAnalysisDataDTO>,
        date: String,
    ) {
        val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)
        object : Thread() {
            override fun run() {
                try {
                    val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfOutputFile = h9.n0_2(outputStream)
                    val pdfDocument = h9.p_2(pdfOutputFile)
                    val document = x9.a_2(pdfDocument, f9.d_2.z.y())
                    val heading = z9.k_2(reportTypeName)
                        .q0(33f)
                        .r0(fa.p_2.CENTER)
                        .w0(20f)
                    document.w0(heading)
                    val sub =
                        z9.k_2(
                            roleLabel() + PrefStore.instance.reportOwnerName() + " " +
                                reportTypeName + " " + context.resources.getString(R.string.between) + " " + date,
                        )
                            .q0(20f)
                            .r0(fa.p_2.CENTER)
                            .w0(10f)
                    document.w0(sub)

                    val columnWidths = floatArrayOf(90f, 200f, 200f, 200f, 300f, 250f)
                    val table =
                        z9.l_2(fa.t_2.b(columnWidths))
                    val color = x8.n_2.h(context.resources.getString(R.string.color_accent))
                    table.B0(
                        z9.d_2().j0(color).r0(fa.p_2.CENTER).z0(
                            z9.k_2(
                                context.resources.getString(R.string.s_no),
                            ).o0(x8.d_2.b),
                        ),
                    )
                    table.B0(
                        z9.d_2().j0(color).r0(fa.p_2.CENTER).z0(
                            z9.k_2(
                                context.resources.getString(R.string.event_type),
                            ).o0(x8.d_2.b),
                        ),
                    )
                    table.B0(
                        z9.d_2().j0(color).r0(fa.p_2.CENTER).z0(
                            z9.k_2(
                                context.resources.getString(R.string.location),
                            ).o0(x8.d_2.b),
                        ),
                    )
                    table.B0(
                        z9.d_2().j0(color).r0(fa.p_2.CENTER).z0(
                            z9.k_2(
                                context.resources.getString(R.string.speed) +
                                    "(" + SpeedUnitHelper.unitSpeedLabel(context) + ")",
                            ).o0(x8.d_2.b),
                        ),
                    )
                    table.B0(
                        z9.d_2().j0(color).r0(fa.p_2.CENTER).z0(
                            z9.k_2(
                                context.resources.getString(R.string.address),
                            ).o0(x8.d_2.b),
                        ),
                    )
                    table.B0(
                        z9.d_2().j0(color).r0(fa.p_2.CENTER).z0(
                            z9.k_2(
                                context.resources.getString(R.string.created_on),
                            ).o0(x8.d_2.b),
                        ),
                    )

                    var i = 1
                    for (data in reportDataList) {
                        table.A0(z9.d_2().r0(fa.p_2.CENTER).z0(z9.k_2("" + i)))
                        // Every row must add six cells to stay under the six headers. Only a
                        // reportType of exactly "DMS" or "ADAS" adds the event cell, and the two
                        // checks are exclusive.
                        if (data.reportType == "DMS") {
                            table.A0(z9.d_2().r0(fa.p_2.CENTER).z0(z9.k_2(data.dmsEvent)))
                        }
                        if (data.reportType == "ADAS") {
                            table.A0(z9.d_2().r0(fa.p_2.CENTER).z0(z9.k_2(data.adasEvent)))
                        }
                        table.A0(z9.d_2().r0(fa.p_2.CENTER).z0(z9.k_2(data.loc)))
                        // Speed is written as given, through string concatenation. The header
                        // shows the unit label from SpeedUnitHelper.
                        table.A0(z9.d_2().r0(fa.p_2.CENTER).z0(z9.k_2("" + data.speed)))
                        table.A0(z9.d_2().r0(fa.p_2.CENTER).z0(z9.k_2(data.address)))
                        // Unlike the driver assignment export, there is no "--" check here. The
                        // value is always passed to toDateTime12h when the 12-hour preference is
                        // on.
                        val addedDate = if (PrefStore.instance.useTwelveHourTime()) data.added.toDateTime12h() else data.added
                        table.A0(z9.d_2().r0(fa.p_2.CENTER).z0(z9.k_2(addedDate)))
                        i++
                    }
                    document.w0(table.y0(fa.t_2.c(100f)))
                    document.close()
                    // Completion is reported only after the document has closed without an
                    // exception.
                    notifyDownloadComplete(
                        outputFile, context.resources.getString(R.string.pdf),
                        notificationId,
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Writes one row per item to a spreadsheet. There is no serial column and no try/catch in the
     * thread.
     */
    fun exportDrivingBehaviourExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<VideoAnalysisDataDTO>,
        dateRange: String,
    ) {
        val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)
        object : Thread() {
            private val workbook = ie.i_2()
            private val sheet = workbook.l()
            private val style = titleStyle(workbook)
            private val textStyle = headerStyle(workbook)

            override fun run() {
                sheet.I(0, 18 * 256)
                sheet.I(1, 20 * 256)
                sheet.I(2, 20 * 256)
                sheet.I(3, 20 * 256)
                sheet.I(4, 20 * 256)
                sheet.I(5, 60 * 256)

                // Title
                var row = sheet.e(0)
                var cell = row.j(0)
                cell.z(context.resources.getString(R.string.driving_behaviour_report))
                cell.w(style)
                // The title and subtitle rows use the same 0..4 arguments as the driver assignment
                // sheet, even though this sheet has six header cells.
                sheet.a(re.b_2(0, 0, 0, 4))

                // SubTitle
                row = sheet.e(1)
                cell = row.j(0)
                cell.z(
                    roleLabel() + PrefStore.instance.reportOwnerName() +
                            "  " + context.resources.getString(R.string.date_range_between) + " " +
                            dateRange,
                )
                cell.w(style)
                sheet.a(re.b_2(1, 1, 0, 4))

                // Header
                row = sheet.e(2)
                cell = row.j(0)
                cell.z(context.resources.getString(R.string.violation_type))
                cell.w(style)

                cell = row.j(1)
                cell.z(context.resources.getString(R.string.driverName))
                cell.w(style)

                cell = row.j(2)
                cell.z(context.resources.getString(R.string.location))
                cell.w(style)

                cell = row.j(3)
                cell.z(context.resources.getString(R.string.remark))
                cell.w(style)

                cell = row.j(4)
                cell.z(context.resources.getString(R.string.added))
                cell.w(style)

                cell = row.j(5)
                cell.z(context.resources.getString(R.string.address))
                cell.w(style)

                // Content
                for (i in 1..reportDataList.size) {
                    val data = reportDataList[i - 1]
                    row = sheet.e(i + 2)

                    cell = row.j(0)
                    cell.z(data.violationType)
                    cell.w(textStyle)

                    cell = row.j(1)
                    // A null driver name shows "--". Unlike the assignment report, the name is not
                    // shortened.
                    cell.z(data.driverName ?: "--")
                    cell.w(textStyle)

                    cell = row.j(2)
                    cell.z(data.location)
                    cell.w(textStyle)

                    cell = row.j(3)
                    cell.z(data.remark)
                    cell.w(textStyle)

                    // No placeholder check. The value is reformatted whenever the 12-hour
                    // preference is on.
                    val assignOnDate = if (PrefStore.instance.useTwelveHourTime()) data.added.toDateTime12h()
                    else data.added
                    cell = row.j(4)
                    cell.z(assignOnDate)
                    cell.w(textStyle)

                    cell = row.j(5)
                    cell.z(data.address)
                    cell.w(textStyle)
                }
                // The workbook is passed on only after every row is written, with the same
                // notification id used for the progress notice.
                exportWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }
}
