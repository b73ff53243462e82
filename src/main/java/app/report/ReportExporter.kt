/*
 * Builds report files for one tracked subject, either as HSSF (.xls) workbooks through Apache POI
 * or as PDFs through iText, and writes each file to a content Uri the caller supplies. Every
 * export method runs the same sequence. It draws a random notification id and posts an ongoing
 * progress notice with showDownloadProgress. It then builds and writes the file on a new thread,
 * and finally posts a notice with open and share actions through showDownloadComplete. When a
 * workbook write fails, cancelDownloadNotice removes the notice instead. The progress builders sit
 * in a concurrent map keyed by that id: the calling thread fills it and the worker threads drain
 * it. Subtitles combine roleLabel, a user name read from PrefStore, the subject name and the
 * caller's date range, and time cells switch to 12-hour text when PrefStore asks for it.
 */
package app.report

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.Authorities
import app.report.PrefStore.accessor as PrefStore
import com.renlavel.gps.tracker.model.GeofenceReportModel
import com.renlavel.gps.tracker.model.VehicleCoordinate
import java.util.Locale
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import org.apache.poi.hssf.usermodel.HSSFCell
import org.apache.poi.hssf.usermodel.HSSFRow
import org.apache.poi.hssf.usermodel.HSSFSheet
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.CellStyle
import org.apache.poi.ss.usermodel.HorizontalAlignment
import org.apache.poi.ss.util.CellRangeAddress
import com.renlavel.gps.tracker.model.FuelSummaryData
import java.io.FileNotFoundException
import java.io.OutputStream
import com.renlavel.gps.tracker.model.SensorReportData
import com.renlavel.gps.tracker.model.SubscriptionExpiredReportData
import com.renlavel.gps.tracker.model.FuelChartReportData
import com.renlavel.gps.tracker.model.StatusReportDTO
import android.annotation.SuppressLint
import com.renlavel.gps.tracker.model.DayWiseKm
import com.renlavel.gps.tracker.model.TravelSummaryRecord
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO
import com.itextpdf.layout.Document
import com.itextpdf.layout.element.Cell
import com.itextpdf.layout.element.Table
import com.itextpdf.layout.element.Paragraph
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.layout.properties.TextAlignment
import com.itextpdf.layout.properties.UnitValue
import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.colors.WebColors
import com.itextpdf.kernel.colors.ColorConstants
import java.util.ArrayList
import org.apache.poi.hssf.usermodel.HSSFRow as Row
import org.apache.poi.hssf.usermodel.HSSFWorkbook as Workbook
import org.apache.poi.ss.util.CellRangeAddress as CellRangeMerge
import com.renlavel.gps.tracker.model.DriverAssignmentReportResponseModel
import com.renlavel.gps.tracker.model.ELockReportResponseModel
import com.renlavel.gps.tracker.model.FuelFillReportData
import com.renlavel.gps.tracker.model.FuelConsumptionReportDTO
import com.renlavel.gps.tracker.model.ExpiringCoinReportDto

/**
 * context supplies string resources, the content resolver that opens the output Uri, and the
 * notification service. subjectName is printed in titles and in some data cells. It may be null;
 * getSubjectName() turns a null into an empty string, but string templates that use subjectName or
 * name directly print the word null.
 */
class ReportExporter(var context: Context, val subjectName: String?) {
    /**
     * Assigned each time showDownloadProgress runs. showDownloadComplete and cancelDownloadNotice
     * use whatever instance was stored last, and they post or cancel nothing while it is still
     * null.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * Holds one progress builder for each pending export, keyed by its random id. It is a
     * ConcurrentHashMap because showDownloadProgress puts entries from the calling thread, while
     * showDownloadComplete and cancelDownloadNotice remove them from worker threads.
     */
    private val notificationBuilders = ConcurrentHashMap<Int, NotificationCompat.Builder>()
    /**
     * The progress notices, the completion notices and the NotificationChannel created on Android
     * O and later all use this one id, so every report notice shares one channel.
     */
    private val channelId: String = "234233"
    /**
     * Set only by the three-argument constructor.
     */
    private var vehicleId: String? = null
    /**
     * Starts as subjectName. Some reports print vehicleNo, while others print subjectName or
     * getSubjectName(), so reassigning this public var changes only the first group.
     */
    var vehicleNo: String? = subjectName

    /**
     * Leaves subjectName null. getSubjectName() then yields an empty string, and any template that
     * reads subjectName or name prints null.
     */
    constructor(context: Context) : this(context, null)

    /**
     * Passes vehicleNo up as subjectName, so vehicleNo and subjectName hold the same text until
     * someone reassigns vehicleNo.
     */
    constructor(context: Context, vehicleId: String, vehicleNo: String) : this(context, vehicleNo) {
        this.vehicleId = vehicleId
        this.vehicleNo = vehicleNo
    }

    /**
     * Writes the seven-column geofence sheet that adds entry-fuel and exit-fuel columns.
     * writeGeofenceExcel routes here only for a TRANSPORTER role that holds FUEL_VIEW_AUTHORITY.
     * Row 0 holds the title, row 1 the subtitle and row 2 the headers. Record i goes to row i + 4,
     * so row 3 stays blank. A first record therefore lands in row 4.
     */
    private fun createGeofenceReport(
        fileName: String,
        writeToUri: Uri,
        listData: List<GeofenceReportModel>,
        dateString: String
    ) {
        val random = Random()
        // The same id has to reach both showDownloadProgress and writeWorkbook, so that the
        // completion notice replaces this progress notice instead of adding a second one.
        val mNotifyId = random.nextInt()
        showDownloadProgress(fileName, mNotifyId)
        // An anonymous Thread subclass keeps the workbook and its styles as fields, so run() can
        // fill them in without any arguments.
        val th: Thread = object : Thread() {
            // Property initializers of the anonymous Thread run while the object is built, on the
            // calling thread. The workbook and both styles therefore exist before start(), and
            // only the filling and writing happen on the new thread.
            private val mHWorkbook: HSSFWorkbook = HSSFWorkbook()
            private val sheetCreate: HSSFSheet = mHWorkbook.createSheet()
            private val styleTile: CellStyle = createTitleStyle(
                mHWorkbook
            )
            private val style: CellStyle = createHeaderStyle(
                mHWorkbook
            )

            override fun run() {
                // POI measures column widths in 1/256 of a character, so 18 * 256 makes a column
                // 18 characters wide.
                sheetCreate.setColumnWidth(0, 18 * 256) //vehicle number
                sheetCreate.setColumnWidth(1, 20 * 256) //geofence name
                sheetCreate.setColumnWidth(2, 17 * 256) //arrival time
                sheetCreate.setColumnWidth(3, 17 * 256) //departure time
                sheetCreate.setColumnWidth(4, 17 * 256) //halt time
                sheetCreate.setColumnWidth(5, 20 * 256) //entry fuel
                sheetCreate.setColumnWidth(6, 20 * 256) // exit fuel
                // idx counts the fixed rows and ends at 3 after the three createRow(idx++) calls.
                // The data rows do not use idx: they are placed by i + 4.
                var idx = 0
                //Title
                var row: HSSFRow = sheetCreate.createRow(idx++)
                // Row 0 carries only the localized report title in its first cell.
                var cell: HSSFCell = row.createCell(0)
                cell.setCellValue(context.resources.getString(R.string.geofence_report))
                cell.setCellStyle(styleTile)
                // CellRangeAddress takes first row, last row, first column and last column. This
                // call merges columns 0 to 4 of row 0, so the title spans five of the seven data
                // columns.
                sheetCreate.addMergedRegion(CellRangeAddress(0, 0, 0, 4))
                row = sheetCreate.createRow(idx++)
                cell = row.createCell(0)
                // Subtitle order: the role label, which ends in a colon and a space, then the
                // account name from PrefStore, the subject name (empty when null), the localized
                // date-range phrase and the caller's range.
                cell.setCellValue(
                    roleLabel +
                            PrefStore.getAccountName() + " " + getSubjectName() + "  " + context.resources.getString(
                        R.string.date_range_between
                    ) + " " + dateString
                )
                cell.setCellStyle(styleTile)
                // Merges the subtitle across the same five columns as the title.
                sheetCreate.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                // Header
                row = sheetCreate.createRow(idx++)
                // Header cells use the title style. Data cells further down use style, which
                // createHeaderStyle builds with the same settings.
                cell = row.createCell(0)
                cell.setCellValue(context.resources.getString(R.string.menu_sort_vehicle_no))
                cell.setCellStyle(styleTile)
                cell = row.createCell(1)
                cell.setCellValue(context.resources.getString(R.string.geofenceName))
                cell.setCellStyle(styleTile)
                cell = row.createCell(2)
                cell.setCellValue(context.resources.getString(R.string.arrival_time))
                cell.setCellStyle(styleTile)
                cell = row.createCell(3)
                cell.setCellValue(context.resources.getString(R.string.departure_time))
                cell.setCellStyle(styleTile)
                cell = row.createCell(4)
                cell.setCellValue(context.resources.getString(R.string.halt_time))
                cell.setCellStyle(styleTile)
                cell = row.createCell(5)
                cell.setCellValue(context.resources.getString(R.string.enter_fuel))
                cell.setCellStyle(styleTile)
                cell = row.createCell(6)
                cell.setCellValue(context.resources.getString(R.string.exit_fuel))
                cell.setCellStyle(styleTile)
                // Every data row writes getSubjectName() in column 0 instead of a field of the
                // record, so the sheet describes one subject.
                for (i in listData.indices) {
                    // Despite its local name fuel, each element is one geofence visit, carrying a
                    // name, in and out times, a halt time and optional fuel readings.
                    val fuel = listData[i]
                    row = sheetCreate.createRow(i + 4)
                    cell = row.createCell(0)
                    cell.setCellValue(getSubjectName())
                    cell.setCellStyle(style)
                    cell = row.createCell(1)
                    cell.setCellValue(fuel.name)
                    cell.setCellStyle(style)
                    cell = row.createCell(2)
                    // The 12-hour flag is read from PrefStore for each cell. When it is off,
                    // inTime is written exactly as received.
                    if (PrefStore.isTwelveHourTimeFormat()) {
                        cell.setCellValue(DateHelper.toDateTime12h(fuel.inTime))
                    } else {
                        cell.setCellValue(fuel.inTime)
                    }
                    cell.setCellStyle(style)
                    cell = row.createCell(3)
                    // Departure time follows the same rule as arrival time.
                    if (PrefStore.isTwelveHourTimeFormat()) {
                        cell.setCellValue(DateHelper.toDateTime12h(fuel.outTime))
                    } else {
                        cell.setCellValue(fuel.outTime)
                    }
                    cell.setCellStyle(style)
                    cell = row.createCell(4)
                    // haltTime is written as received, with no conversion.
                    cell.setCellValue(fuel.haltTime)
                    cell.setCellStyle(style)
                    cell = row.createCell(5)
                    cell.setCellValue(if (fuel.entryFuel == null) "--" else fuel.entryFuel!!.toDouble().toString())
                    cell.setCellStyle(style)
                    cell = row.createCell(6)
                    // exitFuel follows the same rule as entryFuel: -- when null, otherwise the
                    // double's text.
                    cell.setCellValue(if (fuel.exitFuel == null) "--" else fuel.exitFuel!!.toDouble().toString())
                    cell.setCellStyle(style)
                }
                // Writes the workbook to the Uri and posts the completion notice. If writing
                // throws, the notice is cancelled instead.
                writeWorkbook(writeToUri, mHWorkbook, mNotifyId)
            }
        }
        // Starting the thread returns control to the caller at once; the file appears later.
        th.start()
    }

    /**
     * Writes the nine-column route sheet that includes an address column. exportRouteSpreadsheet
     * chooses it when showAddressColumn is true. Here the workbook and styles are built inside
     * run(), on the worker thread. Data starts at row 3, directly under the header. A null list
     * leaves only the title and header rows.
     */
    private fun createRouteReport(
        fileName: String,
        writeToUri: Uri,
        listData: ArrayList<VehicleCoordinate>?,
        fromAndToDate: String?
    ) {
        val random = Random()
        val mNotifyId = random.nextInt()
        showDownloadProgress(fileName, mNotifyId)
        val th: Thread = object : Thread() {
            override fun run() {
                val mHWorkbook = HSSFWorkbook()
                val sheetCreate = mHWorkbook.createSheet()
                // style1 marks the title, subtitle and header cells. style marks the data cells.
                val style1: CellStyle = createTitleStyle(mHWorkbook)
                val style: CellStyle = createHeaderStyle(mHWorkbook)
                // 5 * 256 * 4 equals 5120, which is 20 characters wide.
                sheetCreate.setColumnWidth(0, 5 * 256 * 4)
                sheetCreate.setColumnWidth(1, 15 * 256)
                sheetCreate.setColumnWidth(2, 15 * 256)
                sheetCreate.setColumnWidth(3, 15 * 256)
                // At 50 characters the address column is the widest of the nine, since it holds
                // free-text places.
                sheetCreate.setColumnWidth(4, 50 * 256)
                sheetCreate.setColumnWidth(5, 15 * 256)
                sheetCreate.setColumnWidth(6, 15 * 256)
                sheetCreate.setColumnWidth(7, 19 * 256)
                sheetCreate.setColumnWidth(8, 19 * 256)
                var idx = 0
                //Title
                var row = sheetCreate.createRow(idx++)
                var cell = row.createCell(0)
                // Row 0 shows the Packet_Report string as its title.
                cell.setCellValue(context.resources.getString(R.string.Packet_Report))
                cell.setCellStyle(style1)
                sheetCreate.addMergedRegion(CellRangeAddress(0, 0, 0, 4))
                row = sheetCreate.createRow(idx++)
                cell = row.createCell(0)
                cell.setCellValue(
                    (roleLabel + PrefStore.getAccountName() + " " + getSubjectName() + "  " + context.resources.getString(
                        R.string.date_range_between
                    ) + " " + fromAndToDate)
                )
                cell.setCellStyle(style1)
                sheetCreate.addMergedRegion(CellRangeAddress(1, 1, 0, 4))
                row = sheetCreate.createRow(idx++)
                cell = row.createCell(0)
                cell.setCellValue(context.resources.getString(R.string.menu_sort_vehicle_no))
                cell.setCellStyle(style1)
                cell = row.createCell(1)
                cell.setCellValue(context.resources.getString(R.string.status))
                cell.setCellStyle(style1)
                cell = row.createCell(2)
                // The speed header appends the unit label from UnitLabels.formatter, so the column
                // states its unit.
                cell.setCellValue(
                    (context.resources.getString(R.string.speed) + " " + UnitLabels
                        .formatter.speedUnitLabel(context))
                )
                cell.setCellStyle(style1)
                cell = row.createCell(3)
                cell.setCellValue(context.resources.getString(R.string.latlng))
                cell.setCellStyle(style1)
                cell = row.createCell(4)
                cell.setCellValue(context.resources.getString(R.string.address))
                cell.setCellStyle(style1)
                cell = row.createCell(5)
                // The distance header takes its unit text from UnitLabels.distanceLabel.
                cell.setCellValue(
                    (context.resources.getString(R.string.cum_distance) + " " + UnitLabels
                        .distanceLabel(context))
                )
                cell.setCellStyle(style1)
                cell = row.createCell(6)
                cell.setCellValue(context.resources.getString(R.string.cum_time))
                cell.setCellStyle(style1)
                cell = row.createCell(7)
                cell.setCellValue(context.resources.getString(R.string.Packet_Time))
                cell.setCellStyle(style1)
                cell = row.createCell(8)
                cell.setCellValue(context.resources.getString(R.string.actual_rec_time))
                cell.setCellStyle(style1)
                var idx1 = 0
                // idx1 counts the records already written, so each record lands at idx1 + 3. A
                // null list skips the loop entirely.
                if (listData != null) for (second in listData) {
                    row = sheetCreate.createRow(idx1 + 3)
                    cell = row.createCell(0)
                    // Column 0 sits under the vehicle-number heading and is filled from the
                    // record's id field.
                    cell.setCellValue(second.id)
                    cell.setCellStyle(style)
                    cell = row.createCell(1)
                    // Status and speed are written as received, without formatting.
                    cell.setCellValue(second.status)
                    cell.setCellStyle(style)
                    cell = row.createCell(2)
                    cell.setCellValue(second.speed)
                    cell.setCellStyle(style)
                    cell = row.createCell(3)
                    // Both coordinates are formatted with Locale.US and four decimals, so the
                    // separator is a dot whatever the device language. For example, 12.345678 and
                    // 77.1 give 12.3457,77.1000.
                    cell.setCellValue(
                        (java.lang.String.format(
                            Locale.US,
                            "%.4f",
                            second.latitude
                        ) + "," + java.lang.String.format(Locale.US, "%.4f", second.longitude))
                    )
                    cell.setCellStyle(style)
                    cell = row.createCell(4)
                    cell.setCellValue(second.address)
                    cell.setCellStyle(style)
                    cell = row.createCell(5)
                    // The cumulative distance is turned into text by
                    // DateHelper.instance.formatMoney.
                    cell.setCellValue(DateHelper.instance.formatMoney(second.totalDistance))
                    cell.setCellStyle(style)
                    cell = row.createCell(6)
                    // The cumulative duration is turned into an hours-and-minutes text by
                    // HoursMinutesFormatter.instance.
                    cell.setCellValue(
                        HoursMinutesFormatter.instance
                            .formatSecondsAsHoursMinutes(second.totalDuration)
                    )
                    cell.setCellStyle(style)
                    cell = row.createCell(7)
                    // Only the packet time follows the 12-hour setting. actualRecieved in column 8
                    // is written as received.
                    if (PrefStore.isTwelveHourTimeFormat()) {
                        cell.setCellValue(DateHelper.toDateTime12h(second.added))
                    } else {
                        cell.setCellValue(second.added)
                    }
                    cell.setCellStyle(style)
                    cell = row.createCell(8)
                    cell.setCellValue(second.actualRecieved)
                    cell.setCellStyle(style)
                    idx1++
                }
                // Hands the filled workbook to writeWorkbook under the id used for the progress
                // notice.
                writeWorkbook(writeToUri, mHWorkbook, mNotifyId)
            }
        }
        th.start()
    }


    /**
     * Creates a new centered cell style in the given workbook, with its own font and bold set off.
     * The export methods apply it to data cells despite its name. Every call adds a fresh style
     * and font to that workbook, which is why each export builds its styles once and reuses them
     * for all cells.
     */
    private fun createHeaderStyle(wb: HSSFWorkbook): CellStyle {
        // Create a new font and alter it.
        val headerFormat = wb.createCellStyle()
        headerFormat.alignment = HorizontalAlignment.CENTER
        val boldFont = wb.createFont()
        // Bold is set explicitly off, so the cells use a regular-weight font.
        boldFont.bold = false
        headerFormat.setFont(boldFont)
        return headerFormat
    }

    /**
     * Applies the same settings as createHeaderStyle: center alignment and a new non-bold font. It
     * is used for title, subtitle and column-header cells, so those cells differ from data cells
     * only by their position and merging.
     */
    private fun createTitleStyle(wb: HSSFWorkbook): CellStyle {
        // Create a new font and alter it.
        val headerFormat = wb.createCellStyle()
        headerFormat.alignment = HorizontalAlignment.CENTER
        val boldFont = wb.createFont()
        boldFont.bold = false
        headerFormat.setFont(boldFont)
        return headerFormat
    }

    /**
     * Parses the stored role with Authorities.getRoleByString and compares the result by identity
     * with ROLE_TRANSPORTER. A match gives the transporter label; any other result gives the
     * client label. Both end in a space, a colon and a space, so callers append a name directly.
     * It is a getter, so the label is read from resources each time.
     */
    private val roleLabel: String
        get() = if (Authorities.getRoleByString(PrefStore.getRole()) === Authorities.ROLE_TRANSPORTER) {
            context.resources.getString(R.string.transporter) + " : "
        } else context.resources.getString(R.string.client) + " : "

    /**
     * Evaluated from a fixed literal on every read. exportRouteSpreadsheet and exportRoutePdf
     * branch on it to keep or drop the address column.
     */
    private val showAddressColumn: Boolean
        get() = "tbtrack".trim().lowercase() == "tbtrack"

    /**
     * roleLabel(), roleLabelOf(), getTitle() and headerPrefix all return the roleLabel property,
     * so every report subtitle starts with the same text whichever name it calls.
     */
    private fun roleLabel(): String = roleLabel

    private fun roleLabelOf(): String = roleLabel

    private fun getTitle(): String = roleLabel

    private val headerPrefix: String
        get() = roleLabel

    /**
     * Returns subjectName unchanged, so a string template prints a null value as the word null.
     */
    private val name: String?
        get() = subjectName

    /**
     * Kotlin already generates a JVM getter named getSubjectName for the subjectName property.
     * JvmName gives this function a different JVM name so the two signatures do not clash. The
     * function maps null to an empty string.
     */
    @JvmName("subjectNameOrEmpty")
    private fun getSubjectName(): String = subjectName ?: ""

    /**
     * Member form of the 12-hour conversion. It only delegates to DateHelper.toDateTime12h.
     */
    private fun toDateTime12h(dateTime: String?): String = DateHelper.toDateTime12h(dateTime)

    /**
     * This extension and the member above would both compile to toDateTime12h(String) on the JVM,
     * so JvmName renames this one. Calls written as value.toDateTime12h(), such as
     * report.startDateTime.toDateTime12h(), resolve to this extension.
     */
    @JvmName("toDateTime12hOf")
    private fun String?.toDateTime12h(): String = DateHelper.toDateTime12h(this)

    /**
     * titleStyleOf, headerStyleOf, titleStyle, headerStyle, getTitleStyle, getHeaderStyle and
     * getCellStyle only forward to createTitleStyle or createHeaderStyle. getCellStyle returns the
     * createHeaderStyle variant.
     */
    private fun titleStyleOf(workbook: HSSFWorkbook): CellStyle = createTitleStyle(workbook)

    private fun headerStyleOf(workbook: HSSFWorkbook): CellStyle = createHeaderStyle(workbook)

    /**
     * Receiver forms, called as workbook.titleStyleOf(). JvmName keeps them apart from the
     * one-parameter versions, which would otherwise get the same JVM signature.
     */
    @JvmName("titleStyleOfWorkbook")
    private fun HSSFWorkbook.titleStyleOf(): CellStyle = createTitleStyle(this)

    @JvmName("headerStyleOfWorkbook")
    private fun HSSFWorkbook.headerStyleOf(): CellStyle = createHeaderStyle(this)

    private fun titleStyle(workbook: HSSFWorkbook): CellStyle = createTitleStyle(workbook)

    private fun headerStyle(workbook: HSSFWorkbook): CellStyle = createHeaderStyle(workbook)

    private fun getTitleStyle(workbook: HSSFWorkbook): CellStyle = createTitleStyle(workbook)

    private fun getHeaderStyle(workbook: HSSFWorkbook): CellStyle = createHeaderStyle(workbook)

    /**
     * Forwards to createHeaderStyle, so the fuel-consumption sheet uses the same body style as the
     * other sheets.
     */
    private fun getCellStyle(workbook: HSSFWorkbook): CellStyle = createHeaderStyle(workbook)

    /**
     * Forwards to showDownloadComplete. fileType becomes the subtype in application/<fileType>.
     */
    private fun notifyDownloadComplete(outputFile: Uri, fileType: String?, requestId: Int) =
        showDownloadComplete(outputFile, fileType, requestId)

    /**
     * Forwards to writeWorkbook, which writes the file and then either completes or cancels the
     * notice.
     */
    private fun exportWorkbook(outputFile: Uri, workbook: HSSFWorkbook, requestId: Int) =
        writeWorkbook(outputFile, workbook, requestId)

    /**
     * Turns the pending progress notice for mNotifyId into a finished one with share and open
     * actions. The builder is taken out of the map, so only the first call for an id finds it.
     * When there is no builder, the safe calls below skip every builder update.
     */
    private fun showDownloadComplete(
        writeToUri: Uri?, extenSion: String?, mNotifyId: Int
    ) {
        // remove both reads the entry and deletes it, so the map never keeps builders of finished
        // exports.
        val notificationBuilder = notificationBuilders.remove(mNotifyId)
        // setProgress(0, 0, false) removes the indeterminate bar that showDownloadProgress added.
        notificationBuilder?.setProgress(0, 0, false)
        notificationBuilder?.setContentText(context.resources.getString(R.string.downloading_complete))
        // The extra action set to open is available to whichever activity handles the view intent.
        val openIntent = Intent(Intent.ACTION_VIEW)
        openIntent.putExtra("action", "open")
        // The MIME type is application/ followed by extenSion, so pdf gives application/pdf.
        openIntent.setDataAndType(writeToUri, "application/$extenSion")
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content Uri that this
        // class wrote to.
        openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Android 12 and later require an explicit mutability flag on PendingIntents, and this one
        // is immutable. The two PendingIntents share request code 0 but have different intent
        // actions, so they remain separate.
        val openPendingIntent =
            PendingIntent.getActivity(context, 0, openIntent, PendingIntent.FLAG_IMMUTABLE)
        val shareIntent = Intent(Intent.ACTION_SEND)
        // The share intent carries the same Uri and type as the view intent.
        shareIntent.setDataAndType(writeToUri, "application/$extenSion")
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // EXTRA_STREAM repeats the Uri for apps that read an attachment from the extras rather
        // than from the data field.
        shareIntent.putExtra(Intent.EXTRA_STREAM, writeToUri)
        val shareActionPendingIntent =
            PendingIntent.getActivity(context, 0, shareIntent, PendingIntent.FLAG_IMMUTABLE)
        // The priority is raised and ongoing is cleared, so the finished notice can be dismissed
        // by the user.
        notificationBuilder?.priority = NotificationCompat.PRIORITY_MAX
        notificationBuilder?.setOngoing(false)
        // Setting the channel again keeps the finished notice on the channel that
        // showDownloadProgress created.
        notificationBuilder?.setChannelId(channelId)
        val shareAction: NotificationCompat.Action =
            NotificationCompat.Action.Builder(R.drawable.notification_icon, "share", shareActionPendingIntent).build()
        val openAction: NotificationCompat.Action =
            NotificationCompat.Action.Builder(R.drawable.notification_icon, "open", openPendingIntent).build()
        // Share is added before open, which fixes the order of the two buttons.
        notificationBuilder?.addAction(shareAction)
        notificationBuilder?.addAction(openAction)
        // notify reuses mNotifyId, so the progress notice is replaced rather than joined by a
        // second notice.
        if (notificationManager != null) {
            notificationManager!!.notify(mNotifyId, notificationBuilder?.build())
        }
    }

    /**
     * Writes the workbook to the Uri through the content resolver, then posts the completion
     * notice with AppConstants.instance.excelMimeType as the type. Any exception thrown while
     * opening, writing or closing is logged, and the progress notice is cancelled, so no
     * completion notice appears for that export.
     */
    private fun writeWorkbook(writeToUri: Uri, mHWorkbook: HSSFWorkbook, mNotifyId: Int) {
        try {
            // Mode w opens the target for writing.
            val outputStreamWriter = context.contentResolver.openOutputStream(writeToUri, "w")
            // HSSFWorkbook.write streams the whole binary .xls into the stream.
            mHWorkbook.write(outputStreamWriter)
            // Flush and close come before the completion notice, so the open and share actions
            // appear only once the data is out.
            outputStreamWriter?.flush()
            outputStreamWriter?.close()
            // Reached only when the write and the close did not throw.
            showDownloadComplete(
                writeToUri, AppConstants.instance.excelMimeType, mNotifyId
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Runs for any failure in the try, so the ongoing notice does not stay up after a
            // failed workbook write.
            cancelDownloadNotice(mNotifyId)
        }
    }

    /**
     * Drops the builder and cancels the notice for this id. A later showDownloadComplete for the
     * same id then finds no builder.
     */
    private fun cancelDownloadNotice(mNotifyId: Int) {
        notificationBuilders.remove(mNotifyId)
        notificationManager?.cancel(mNotifyId)
    }

    /**
     * Posts an ongoing notice with an indeterminate bar, titled with fileName, and stores its
     * builder under mNotifyId for showDownloadComplete. Each export calls it on the calling thread
     * before starting its worker, so the builder is already in the map when the worker looks for
     * it. It also refreshes notificationManager, which the other notice methods read.
     */
    private fun showDownloadProgress(fileName: String, mNotifyId: Int) {
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The builder is tied to channelId from the start; setChannelId below repeats the same id.
        val notificationBuilder = NotificationCompat.Builder(
            context, channelId
        )
        // Stored before the notice is posted, so a fast worker always finds the builder.
        notificationBuilders[mNotifyId] = notificationBuilder
        notificationBuilder!!.setSmallIcon(R.mipmap.appicon)
        notificationBuilder?.setContentTitle(fileName)
        notificationBuilder?.setContentText(context.resources.getString(R.string.downloading_inProgress))
        notificationBuilder?.setChannelId(channelId)
        // Auto-cancel is off, so tapping the progress notice does not dismiss it.
        notificationBuilder?.setAutoCancel(false)
        notificationBuilder?.priority = NotificationCompat.PRIORITY_DEFAULT
        // setProgress(0, 0, true) shows an indeterminate bar, since the exports report no
        // percentage.
        notificationBuilder?.setProgress(0, 0, true)
        // Ongoing keeps the notice from being swiped away until showDownloadComplete clears it or
        // cancelDownloadNotice removes it.
        notificationBuilder?.setOngoing(true)
        // Notification channels exist only on Android O and later. Creating a channel whose id
        // already exists only refreshes its name and keeps the importance the user set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId,
                context.resources.getString(R.string.report_download),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableLights(true)
            if (notificationManager != null) {
                notificationManager!!.createNotificationChannel(notificationChannel)
            }
        }
        // Posts the progress notice under the same id the completion will use.
        if (notificationManager != null) {
            notificationManager!!.notify(mNotifyId, notificationBuilder?.build())
        }
    }



    /**
     * Writes a landscape A4 PDF with an eight-column table. For each summary it adds one row of
     * vehicle totals, a shaded repeat of the column labels, and then that vehicle's day rows. The
     * header texts here are fixed English strings, not string resources. Cells fill the table left
     * to right, so each group of eight addCell calls forms one row.
     */
    fun writeFuelSummaryPdf(
        fileName: String,
        outputFile: Uri,
        fuelSummaryDataList: List<FuelSummaryData>,
        dateRange: String,
    ) {
        // The id links this progress notice with the completion posted at the end of run().
        val requestId = Random().nextInt()
        showDownloadProgress(fileName, requestId)
        object : Thread() {
            override fun run() {
                try {
                    // Only FileNotFoundException is caught. The completion notice at the end of
                    // run() is posted after the try in both cases, while any other exception
                    // propagates out of run() before reaching it.
                    val stream = context.contentResolver.openOutputStream(outputFile, "w")
                    // PdfWriter wraps the output stream, and PdfDocument manages the PDF structure
                    // that the layout Document draws into.
                    val pdfWriter = PdfDocument(PdfWriter(stream))
                    // A4.rotate() swaps width and height, which gives a landscape page.
                    val document = Document(pdfWriter, PageSize.A4.rotate())

                    // The title uses 20-point text with a 33-point fixed leading, centered.
                    document.add(
                        Paragraph("Fuel Summary Report")
                            .setFixedLeading(33f)
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(20f),
                    )

                    // The subtitle reads the vehicleNo property and PrefStore.userName, so a null
                    // vehicleNo prints as null.
                    document.add(
                        Paragraph(
                            "${roleLabel()}${PrefStore.userName} $vehicleNo fuel summary report between $dateRange",
                        )
                            .setFixedLeading(20f)
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(10f),
                    )

                    // Widths are relative and sum to 1055, so the Vehicle column gets about 8.5
                    // percent and each of the last four columns about 19 percent.
                    val table = Table(UnitValue.createPercentArray(floatArrayOf(90f, 70f, 45f, 50f, 200f, 200f, 200f, 200f)))
                    // The accent colour is stored as a string resource and parsed as a web colour
                    // for the header background.
                    val headerBg = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))
                    WebColors.getRGBColor("#808080")

                    val headerCellMain =
                        Cell()
                            .setBackgroundColor(headerBg)
                            .add(Paragraph("Vehicle").setFontColor(ColorConstants.BLACK))
                    // iText repeats header cells at the top of every page the table spills onto.
                    table.addHeaderCell(headerCellMain)
                    table.addHeaderCell(
                        Cell()
                            .setBackgroundColor(headerBg)
                            .add(Paragraph("Mileage").setFontColor(ColorConstants.BLACK)),
                    )
                    table.addHeaderCell(
                        Cell()
                            .setBackgroundColor(headerBg)
                            .add(Paragraph("Avg. Speed(${UnitLabels.formatter.speedUnitLabel(context)})").setFontColor(ColorConstants.BLACK)),
                    )
                    table.addHeaderCell(
                        Cell()
                            .setBackgroundColor(headerBg)
                            .add(Paragraph("Max. Speed(${UnitLabels.formatter.speedUnitLabel(context)})").setFontColor(ColorConstants.BLACK)),
                    )
                    table.addHeaderCell(
                        Cell()
                            .setBackgroundColor(headerBg)
                            .add(Paragraph("Movement Time").setFontColor(ColorConstants.BLACK)),
                    )
                    table.addHeaderCell(
                        Cell()
                            .setBackgroundColor(headerBg)
                            .add(Paragraph("Engine Operation Time").setFontColor(ColorConstants.BLACK)),
                    )
                    table.addHeaderCell(
                        Cell()
                            .setBackgroundColor(headerBg)
                            .add(Paragraph("Initial Volume").setFontColor(ColorConstants.BLACK)),
                    )
                    table.addHeaderCell(
                        Cell()
                            .setBackgroundColor(headerBg)
                            .add(Paragraph("Final Volume").setFontColor(ColorConstants.BLACK)),
                    )

                    // The background for the per-vehicle label rows is also parsed from a string
                    // resource.
                    val bodyBg = WebColors.getRGBColor(context.resources.getString(R.string.fuel_summary_report_bg))

                    // Each summary yields one total row, one label row and one row per day. A null
                    // dayWiseFuelSummary leaves only the first two. For example, two vehicles with
                    // three days each produce 2 × (1 + 1 + 3) = 10 body rows.
                    for (data in fuelSummaryDataList) {
                        // Plain string cells. The distance value appears under the Mileage
                        // heading.
                        table.addCell(data.vehicleNo)
                        table.addCell("${data.distance}")
                        table.addCell("${data.avgSpeed}")
                        table.addCell("${data.maxSpeed}")
                        table.addCell("${data.movementTime}")
                        table.addCell("${data.engineTime}")
                        table.addCell("${data.initialVolume}")
                        table.addCell("${data.finalVolume}")

                        // These eight shaded cells repeat the header labels, with Date in place of
                        // Vehicle, and introduce the day rows that follow.
                        table.addCell(
                            Cell()
                                .setBackgroundColor(bodyBg)
                                .add(
                                    Paragraph("Date").setFontColor(ColorConstants.BLACK),
                                ),
                        )
                        table.addCell(
                            Cell()
                                .setBackgroundColor(bodyBg)
                                .add(Paragraph("Mileage").setFontColor(ColorConstants.BLACK)),
                        )
                        table.addCell(
                            Cell()
                                .setBackgroundColor(bodyBg)
                                .add(
                                    Paragraph("Avg. Speed(${UnitLabels.formatter.speedUnitLabel(context)})").setFontColor(ColorConstants.BLACK),
                                ),
                        )
                        table.addCell(
                            Cell()
                                .setBackgroundColor(bodyBg)
                                .add(
                                    Paragraph("Max. Speed(${UnitLabels.formatter.speedUnitLabel(context)})").setFontColor(ColorConstants.BLACK),
                                ),
                        )
                        table.addCell(
                            Cell()
                                .setBackgroundColor(bodyBg)
                                .add(Paragraph("Movement Time").setFontColor(ColorConstants.BLACK)),
                        )
                        table.addCell(
                            Cell()
                                .setBackgroundColor(bodyBg)
                                .add(Paragraph("Engine Operation Time").setFontColor(ColorConstants.BLACK)),
                        )
                        table.addCell(
                            Cell()
                                .setBackgroundColor(bodyBg)
                                .add(Paragraph("Initial Volume").setFontColor(ColorConstants.BLACK)),
                        )
                        table.addCell(
                            Cell()
                                .setBackgroundColor(bodyBg)
                                .add(Paragraph("Final Volume").setFontColor(ColorConstants.BLACK)),
                        )

                        // Day rows put the date in the first column, where the total row holds the
                        // vehicle number.
                        data.dayWiseFuelSummary?.forEach {
                            table.addCell(it.date)
                            table.addCell("${it.distance}")
                            table.addCell("${it.avgSpeed}")
                            table.addCell("${it.maxSpeed}")
                            table.addCell("${it.movementTime}")
                            table.addCell("${it.engineTime}")
                            table.addCell("${it.initialVolume}")
                            table.addCell("${it.finalVolume}")
                        }
                    }

                    // Width 100 percent stretches the table across the page, and the relative
                    // widths above become shares of that width.
                    document.add(table.setWidth(UnitValue.createPercentValue(100f)))
                    // Closing the Document finishes and closes the PdfDocument and its writer.
                    document.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
                // Uses the literal pdf, so the notice intents carry application/pdf.
                notifyDownloadComplete(outputFile, "pdf", requestId)
            }
        }.start()
    }

    /**
     * Writes the geofence sheet. A TRANSPORTER role whose authorities include FUEL_VIEW_AUTHORITY
     * is handed to createGeofenceReport, which adds the fuel columns. Every other user gets the
     * five columns built here: vehicle, geofence, arrival, departure and halt time.
     */
    fun writeGeofenceExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<GeofenceReportModel>,
        dateRange: String,
    ) {
        // The role is compared with the literal TRANSPORTER. A null authorities value falls
        // through to the five-column sheet.
        if (PrefStore.role == "TRANSPORTER") {
            val authorities = PrefStore.authorities
            if (authorities != null && authorities.contains(Authorities.FUEL_VIEW_AUTHORITY.authority)) {
                createGeofenceReport(fileName, outputFile, reportDataList, dateRange)
                // Returns so that this shorter sheet is not produced as well.
                return
            }
        }

        // This id is shared by the progress notice and the exportWorkbook call at the end of
        // run().
        val requestId = Random().nextInt()
        showDownloadProgress(fileName, requestId)
        object : Thread() {
            // Initialized on the calling thread when the object is built; run() fills the workbook
            // later.
            val workbook = HSSFWorkbook()
            val sheet = workbook.createSheet()
            val titleStyle = titleStyleOf(workbook)
            val headerStyle = headerStyleOf(workbook)

            override fun run() {
                // 4608 is 18 characters, 5120 is 20 and 4352 is 17.
                sheet.setColumnWidth(0, 4608)
                sheet.setColumnWidth(1, 5120)
                sheet.setColumnWidth(2, 4352)
                sheet.setColumnWidth(3, 4352)
                sheet.setColumnWidth(4, 4352)

                val titleRow = sheet.createRow(0)
                val cell1 = titleRow.createCell(0)
                cell1.setCellValue(context.resources.getString(R.string.geofence_report))
                cell1.setCellStyle(titleStyle)
                // The title merge covers exactly the five columns of this layout.
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                val secondRow = sheet.createRow(1)
                val cell2 = secondRow.createCell(0)
                // The subtitle reads the vehicleNo property, whereas createGeofenceReport uses
                // getSubjectName().
                cell2.setCellValue(
                    "${roleLabel()}${PrefStore.userName} $vehicleNo  " +
                        "${context.resources.getString(R.string.date_range_between)} $dateRange",
                )
                cell2.setCellStyle(titleStyle)
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                val headerRow = sheet.createRow(2)
                val cell4 = headerRow.createCell(0)
                cell4.setCellValue(context.resources.getString(R.string.menu_sort_vehicle_no))
                cell4.setCellStyle(titleStyle)

                val cell5 = headerRow.createCell(1)
                cell5.setCellValue(context.resources.getString(R.string.geofenceName))
                cell5.setCellStyle(titleStyle)

                val cell6 = headerRow.createCell(2)
                cell6.setCellValue(context.resources.getString(R.string.arrival_time))
                cell6.setCellStyle(titleStyle)

                val cell7 = headerRow.createCell(3)
                cell7.setCellValue(context.resources.getString(R.string.departure_time))
                cell7.setCellStyle(titleStyle)

                val cell9 = headerRow.createCell(4)
                cell9.setCellValue(context.resources.getString(R.string.halt_time))
                cell9.setCellStyle(titleStyle)

                // The loop is 1-based: record i - 1 goes to row i + 3, so the first record sits in
                // row 4 and row 3 stays blank. An empty list gives the range 1..0, which runs no
                // iterations.
                for (i in 1..reportDataList.size) {
                    val report = reportDataList[i - 1]
                    val row = sheet.createRow(i + 3)

                    val dataCell1 = row.createCell(0)
                    // Every row shows vehicleNo, not a field of the record.
                    dataCell1.setCellValue(vehicleNo)
                    dataCell1.setCellStyle(headerStyle)

                    val dataCell2 = row.createCell(1)
                    dataCell2.setCellValue(report.name)
                    dataCell2.setCellStyle(headerStyle)

                    val dataCell3 = row.createCell(2)
                    val dataCell4 = row.createCell(3)
                    // Both time cells are converted together under the same flag, so one row never
                    // mixes 12-hour and raw times.
                    if (PrefStore.isTwelveHourTimeFormat) {
                        dataCell3.setCellValue(toDateTime12h(report.inTime))
                        dataCell4.setCellValue(toDateTime12h(report.outTime))
                    } else {
                        dataCell3.setCellValue(report.inTime)
                        dataCell4.setCellValue(report.outTime)
                    }
                    // Data cells use the style from headerStyleOf.
                    dataCell3.setCellStyle(headerStyle)
                    dataCell4.setCellStyle(headerStyle)

                    val dataCell5 = row.createCell(4)
                    dataCell5.setCellValue(report.haltTime)
                    dataCell5.setCellStyle(headerStyle)
                }

                // exportWorkbook writes the file and then completes or cancels the notice.
                exportWorkbook(outputFile, workbook, requestId)
            }
        }.start()
    }

    /**
     * Writes a landscape A4 geofence PDF. The fuel columns appear only for a TRANSPORTER role that
     * holds FUEL_VIEW_AUTHORITY. The same test decides the widths, the two extra headers and the
     * two extra cells in each row, so all three must stay in step or cells move into the wrong
     * columns. Failures are logged and the notice is cancelled.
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
                // The stream is opened in mode w, so the file's previous content is overwritten.
                val stream: OutputStream? = context.contentResolver.openOutputStream(outputFile, "w")
                val pdfWriter = PdfDocument(PdfWriter(stream))
                val document = Document(pdfWriter, PageSize.A4.rotate())

                document.add(
                    Paragraph(context.resources.getString(R.string.geofence_report))
                        .setFixedLeading(33f)
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(20f),
                )

                // Subtitle: the role label, PrefStore.userName, vehicleNo, the localized phrase
                // geofence_report_between and the caller's range.
                document.add(
                    Paragraph(
                        "${roleLabel()}${PrefStore.userName} $vehicleNo " +
                            "${context.resources.getString(R.string.geofence_report_between)} $dateRange",
                    )
                        .setFixedLeading(20f)
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(10f),
                )

                // The seven widths sum to 800, giving the geofence name column 25 percent. The
                // five widths sum to 600, giving it about 33 percent.
                val widths =
                    if (PrefStore.role == "TRANSPORTER" &&
                        PrefStore.authorities?.contains(Authorities.FUEL_VIEW_AUTHORITY.authority) == true
                    ) {
                        floatArrayOf(100f, 100f, 200f, 100f, 100f, 100f, 100f)
                    } else {
                        floatArrayOf(100f, 100f, 200f, 100f, 100f)
                    }

                val table = Table(UnitValue.createPercentArray(widths))
                // Every header cell shares this parsed accent colour.
                val headerBg = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))

                table.addHeaderCell(
                    Cell()
                        .setBackgroundColor(headerBg)
                        .add(
                            Paragraph(context.resources.getString(R.string.menu_sort_vehicle_no))
                                .setFontColor(ColorConstants.BLACK),
                        ),
                )
                table.addHeaderCell(
                    Cell()
                        .setBackgroundColor(headerBg)
                        .add(
                            Paragraph(context.resources.getString(R.string.geofenceName))
                                .setFontColor(ColorConstants.BLACK),
                        ),
                )
                table.addHeaderCell(
                    Cell()
                        .setBackgroundColor(headerBg)
                        .add(
                            Paragraph(context.resources.getString(R.string.arrival_time))
                                .setFontColor(ColorConstants.BLACK),
                        ),
                )
                table.addHeaderCell(
                    Cell()
                        .setBackgroundColor(headerBg)
                        .add(
                            Paragraph(context.resources.getString(R.string.departure_time))
                                .setFontColor(ColorConstants.BLACK),
                        ),
                )
                table.addHeaderCell(
                    Cell()
                        .setBackgroundColor(headerBg)
                        .add(
                            Paragraph(context.resources.getString(R.string.halt_time))
                                .setFontColor(ColorConstants.BLACK),
                        ),
                )
                // Same check as for the widths, so the two fuel headers appear only in the
                // seven-column case.
                if (PrefStore.role == "TRANSPORTER" &&
                    PrefStore.authorities?.contains(Authorities.FUEL_VIEW_AUTHORITY.authority) == true
                ) {
                    table.addHeaderCell(
                        Cell()
                            .setBackgroundColor(headerBg)
                            .add(
                                Paragraph(context.resources.getString(R.string.enter_fuel))
                                    .setFontColor(ColorConstants.BLACK),
                            ),
                    )
                    table.addHeaderCell(
                        Cell()
                            .setBackgroundColor(headerBg)
                            .add(
                                Paragraph(context.resources.getString(R.string.exit_fuel))
                                    .setFontColor(ColorConstants.BLACK),
                            ),
                    )
                }

                // Each record adds five or seven cells, matching the column count chosen above.
                for (report in reportDataList) {
                    table.addCell("$vehicleNo")
                    table.addCell("${report.name}")
                    // In 12-hour mode both times go through the member toDateTime12h, which
                    // delegates to DateHelper.
                    if (PrefStore.isTwelveHourTimeFormat) {
                        table.addCell("${toDateTime12h(report.inTime)}")
                        table.addCell("${toDateTime12h(report.outTime)}")
                    } else {
                        table.addCell("${report.inTime}")
                        table.addCell("${report.outTime}")
                    }
                    table.addCell("${report.haltTime}")
                    if (PrefStore.role == "TRANSPORTER" &&
                        PrefStore.authorities?.contains(Authorities.FUEL_VIEW_AUTHORITY.authority) == true
                    ) {
                        table.addCell(
                            report.entryFuel?.let { "${it.toDouble()}" } ?: "--",
                        )
                        table.addCell(
                            report.exitFuel?.let { "${it.toDouble()}" } ?: "--",
                        )
                    }
                }

                document.add(table.setWidth(UnitValue.createPercentValue(100f)))
                document.close()
                // This call is inside the try, so a failure skips the completion notice and
                // reaches cancelDownloadNotice.
                notifyDownloadComplete(outputFile, AppConstants.instance.pdfMimeType, requestId)
            } catch (e: Exception) {
                e.printStackTrace()
                // Removes the ongoing notice whenever building or writing the PDF throws.
                cancelDownloadNotice(requestId)
            }
            }
        }.start()
    }

    /**
     * Writes a distance sheet from maps whose keys are column names and whose values are cell
     * texts. Columns are addressed by position through keys.elementAt(i) for i below size, so each
     * map needs at least size entries, in the same order. A key named TotalKm is skipped but keeps
     * its column index, which leaves that column empty.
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
            val workbook = HSSFWorkbook()
            val sheet = workbook.createSheet()
            val titleStyle = titleStyleOf(workbook)
            val headerStyle = headerStyleOf(workbook)

            override fun run() {
                // Widths come from the first map's keys, so the list must not be empty: first()
                // throws NoSuchElementException on an empty list, inside the worker thread.
                for (i in 0 until size) {
                    if (reportDataList.first().keys.elementAt(i) != "TotalKm") {
                        // 5120 is 20 characters. The TotalKm column keeps the default width.
                        sheet.setColumnWidth(i, 5120)
                    }
                }

                val titleRow = sheet.createRow(0)
                val cell1 = titleRow.createCell(0)
                cell1.setCellValue(context.resources.getString(R.string.distance_report))
                cell1.setCellStyle(titleStyle)
                // The title merges columns 0 to 4 whatever the number of columns.
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                val secondRow = sheet.createRow(1)
                val cell2 = secondRow.createCell(0)
                // This subtitle has no subject name, because the rows list several vehicles.
                cell2.setCellValue(
                    "${roleLabel()}${PrefStore.userName}  " +
                        "${context.resources.getString(R.string.distance_report_between)} $dateRange",
                )
                cell2.setCellStyle(titleStyle)
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                val headerRow = sheet.createRow(2)

                // Every map rewrites the same cells of row 2, so the header ends up with the key
                // names of the last map. Vehicle and TotalDistance are replaced by localized
                // labels. Any other key, such as a date column, is printed as it is.
                for (distanceInfo in reportDataList) {
                    for (i in 0 until size) {
                        if (distanceInfo.keys.elementAt(i) != "TotalKm") {
                            val cell4 = headerRow.createCell(i)
                            cell4.setCellValue(
                                if (distanceInfo.keys.elementAt(i) == "Vehicle") {
                                    context.resources.getString(R.string.vehicle)
                                } else if (distanceInfo.keys.elementAt(i) != "TotalDistance") {
                                    distanceInfo.keys.elementAt(i).toString()
                                } else {
                                    context.resources.getString(R.string.group_summary_distance)
                                },
                            )
                            cell4.setCellStyle(titleStyle)
                        }
                    }
                }

                // Record index goes to row index + 3, directly under the header.
                for (index in reportDataList.indices) {
                    val distanceInfo = reportDataList[index]
                    val dataRow = sheet.createRow(index + 3)
                    for (i in 0 until size) {
                        if (distanceInfo.keys.elementAt(i) != "TotalKm") {
                            val c = dataRow.createCell(i)
                            // Values are taken by the same position as the keys, so key i and
                            // value i belong to one column. For example, keys Vehicle, TotalKm,
                            // TotalDistance fill columns 0 and 2 and leave column 1 empty.
                            c.setCellValue(distanceInfo.values.elementAt(i).toString())
                            c.setCellStyle(headerStyle)
                        }
                    }
                }

                exportWorkbook(outputFile, workbook, requestId)
            }
        }.start()
    }

    /**
     * Writes the distance table as a PDF whose page grows with the column count. Size 4 uses A6,
     * other sizes below 10 use A5, exactly 10 uses A4, 11 to 24 use A2, and larger sizes use A1,
     * all in landscape. The table has size - 1 equal columns, one fewer than the map size, to
     * leave out TotalKm.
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
                val pdfWriter = PdfDocument(PdfWriter(stream))
                val document =
                    when {
                        // when takes the first match, so size 4 is handled before the size < 10
                        // branch. For example, size 7 gives A5 and size 30 gives A1.
                        size == 4 -> Document(pdfWriter, PageSize.A6.rotate())
                        size < 10 -> Document(pdfWriter, PageSize.A5.rotate())
                        size == 10 -> Document(pdfWriter, PageSize.A4.rotate())
                        size in 11..24 -> Document(pdfWriter, PageSize.A2.rotate())
                        else -> Document(pdfWriter, PageSize.A1.rotate())
                    }

                // Title
                document.add(
                    Paragraph(context.resources.getString(R.string.distance_report))
                        .setFixedLeading(33f)
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(20f),
                )

                document.add(
                    Paragraph(
                        "${roleLabel()}${PrefStore.userName} " +
                            "${context.resources.getString(R.string.distance_report_between)} $date",
                    )
                        .setFixedLeading(20f)
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(10f),
                )

                // createPercentArray with a count makes that many equal columns. With size 6 that
                // is five columns of 20 percent each.
                val table = Table(UnitValue.createPercentArray(size - 1))
                val headerBg = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))

                // The headers come from the first map's entries, in its iteration order. first()
                // throws on an empty list, and the catch below logs it.
                reportDataList.first().entries.forEach {
                    if (it.key != "TotalKm") {
                        table.addHeaderCell(
                            when (it.key) {
                                "Vehicle" ->
                                    Cell()
                                        .setBackgroundColor(headerBg)
                                        .add(
                                            Paragraph(context.resources.getString(R.string.vehicle))
                                                .setFontColor(ColorConstants.BLACK),
                                        )
                                "TotalDistance" ->
                                    Cell()
                                        .setBackgroundColor(headerBg)
                                        .add(
                                            Paragraph(context.resources.getString(R.string.group_summary_distance))
                                                .setFontColor(ColorConstants.BLACK),
                                        )
                                else ->
                                    Cell()
                                        .setBackgroundColor(headerBg)
                                        .add(Paragraph(it.key).setFontColor(ColorConstants.BLACK))
                            },
                        )
                    }
                }

                // Every entry other than TotalKm becomes a cell. A map with size entries and one
                // TotalKm key therefore fills exactly one row of size - 1 cells.
                for (distanceInfo in reportDataList) {
                    distanceInfo.entries.forEach {
                        if (it.key != "TotalKm") {
                            table.addCell("${it.value}")
                        }
                    }
                }

                document.add(table.setWidth(UnitValue.createPercentValue(100f)))
                document.close()
                // Posted only after the document closes. On an exception the catch logs it, and
                // the progress notice is left as it is.
                notifyDownloadComplete(outputFile, context.resources.getString(R.string.pdf), requestId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            }
        }.start()
    }


    /** Exports reports as Excel spreadsheets and PDF documents. */
    /** Creates a route report spreadsheet */
    fun exportRouteSpreadsheet(
        fileName: String, outputFile: Uri, routeCoordinateList: ArrayList<VehicleCoordinate>?,
        dateRange: String
    ) {
        // When showAddressColumn is true, createRouteReport writes the nine-column sheet with
        // addresses. Otherwise this branch writes eight columns without the address, with the
        // cumulative distance directly after the coordinates. Both versions put data from row 3.
        if (showAddressColumn) {
            createRouteReport(fileName, outputFile, routeCoordinateList, dateRange)
        } else {
            // k is the notification id for this export and is passed to exportWorkbook at the end.
            val k = Random().nextInt()
            showDownloadProgress(fileName, k)

            object : Thread() {
                override fun run() {
                    val workbook: HSSFWorkbook = HSSFWorkbook()
                    val sheet = workbook.createSheet()
                    val titleStyle: CellStyle = titleStyle(workbook)
                    val textStyle: CellStyle = headerStyle(workbook)
                    // 5120 is 20 characters, 3328 is 13, 3840 is 15, 7680 is 30, 3584 is 14 and
                    // 4864 is 19.
                    sheet.setColumnWidth(0, 5120)
                    sheet.setColumnWidth(1, 3328)
                    sheet.setColumnWidth(2, 3840)
                    sheet.setColumnWidth(3, 7680)
                    sheet.setColumnWidth(4, 7680)
                    sheet.setColumnWidth(5, 3840)
                    sheet.setColumnWidth(6, 3584)
                    sheet.setColumnWidth(7, 4864)

                    // Title Row
                    val titleRow1 = sheet.createRow(0)
                    // Row 0 holds the Packet_Report title, merged over columns 0 to 4 below.
                    val text1 = titleRow1.createCell(0)
                    text1.setCellValue(context.resources.getString(R.string.Packet_Report))
                    text1.setCellStyle(titleStyle)
                    sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                    val titleRow2 = sheet.createRow(1)
                    val text2 = titleRow2.createCell(0)
                    // This subtitle reads PrefStore.accessor.userName and the raw subjectName, so
                    // a null subject prints as null.
                    text2.setCellValue(roleLabel + PrefStore.accessor.userName + " " + subjectName + "  " + context.resources.getString(
                        R.string.date_range_between
                    ) + " " + dateRange)
                    text2.setCellStyle(titleStyle)
                    sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                    // Table Header Row
                    val headerRow = sheet.createRow(2)
                    val h1 = headerRow.createCell(0)
                    h1.setCellValue(context.resources.getString(R.string.menu_sort_vehicle_no))
                    h1.setCellStyle(titleStyle)
                    val h2 = headerRow.createCell(1)
                    h2.setCellValue(context.resources.getString(R.string.status))
                    h2.setCellStyle(titleStyle)
                    val h3 = headerRow.createCell(2)
                    // The speed header carries the unit label from UnitLabels.formatter.
                    h3.setCellValue(context.resources.getString(R.string.speed) + " " + UnitLabels.formatter.speedUnitLabel(
                        context
                    ))
                    h3.setCellStyle(titleStyle)
                    val h4 = headerRow.createCell(3)
                    h4.setCellValue(context.resources.getString(R.string.latlng))
                    h4.setCellStyle(titleStyle)
                    val h5 = headerRow.createCell(4)
                    // The distance header uses formatter.distanceUnitLabel.
                    h5.setCellValue(
                        context.resources.getString(R.string.cum_distance) + " " + UnitLabels.formatter.distanceUnitLabel(
                            context
                        )
                    )
                    h5.setCellStyle(titleStyle)
                    val h6 = headerRow.createCell(5)
                    h6.setCellValue(context.resources.getString(R.string.cum_time))
                    h6.setCellStyle(titleStyle)
                    val h7 = headerRow.createCell(6)
                    h7.setCellValue(context.resources.getString(R.string.Packet_Time))
                    h7.setCellStyle(titleStyle)
                    val h8 = headerRow.createCell(7)
                    h8.setCellValue(context.resources.getString(R.string.actual_rec_time))
                    h8.setCellStyle(titleStyle)

                    // Data Rows
                    if (routeCoordinateList != null) {
                        // withIndex pairs each coordinate with its position, so record i lands in
                        // row i + 3. A null list writes no data rows.
                        for ((i, v) in routeCoordinateList.withIndex()) {
                            val dataRow = sheet.createRow(i + 3)
                            val d1 = dataRow.createCell(0)
                            // Column 0, headed as the vehicle number, takes the record's id.
                            d1.setCellValue(v.id)
                            d1.setCellStyle(textStyle)
                            val d2 = dataRow.createCell(1)
                            d2.setCellValue(v.status)
                            d2.setCellStyle(textStyle)
                            val d3 = dataRow.createCell(2)
                            d3.setCellValue(v.speed)
                            d3.setCellStyle(textStyle)
                            val d4 = dataRow.createCell(3)
                            // Locale.US with four decimals, so 12.345678 and 77.1 become
                            // 12.3457,77.1000.
                            val latlng = String.format(
                                Locale.US,
                                "%.4f", v.latitude
                            ) + "," + String.format(Locale.US, "%.4f", v.longitude)
                            d4.setCellValue(latlng)
                            d4.setCellStyle(textStyle)
                            val d5 = dataRow.createCell(4)
                            // Distance is formatted by DateHelper.instance.formatMoney, as in
                            // createRouteReport.
                            d5.setCellValue(DateHelper.instance.formatMoney(v.totalDistance))
                            d5.setCellStyle(textStyle)
                            val d6 = dataRow.createCell(5)
                            // The cumulative duration is formatted as hours and minutes by
                            // HoursMinutesFormatter.instance.
                            d6.setCellValue(HoursMinutesFormatter.instance.formatSecondsAsHoursMinutes(v.totalDuration))
                            d6.setCellStyle(textStyle)
                            val d7 = dataRow.createCell(6)
                            // Only the packet time follows the 12-hour setting. actualRecieved is
                            // written as received.
                            d7.setCellValue(
                                if (PrefStore.accessor.isTwelveHourTimeFormat) DateHelper.toDateTime12h(v.added) else v.added
                            )
                            d7.setCellStyle(textStyle)
                            val d8 = dataRow.createCell(7)
                            d8.setCellValue(v.actualRecieved)
                            d8.setCellStyle(textStyle)
                        }
                    }
                    // The same k links the written file to its progress notice.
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
        // Writes the route PDF on a landscape A4 page. A null geofenceAttributeData gives a table
        // with headers only. Any failure is logged and the notice is cancelled.
        val k = Random().nextInt()
        showDownloadProgress(fileName, k)

        object : Thread() {
            override fun run() {
                try {
                    val p: PdfDocument
                    val outputStream =
                        context.contentResolver.openOutputStream(outputFile, "w")
                    val fileOutputStream = PdfWriter(outputStream)
                    p = PdfDocument(fileOutputStream)
                    // Landscape A4, because up to nine columns have to fit across the page.
                    val document = Document(p, PageSize.A4.rotate())

                    // Add a title
                    val title =
                        Paragraph(
                            context.resources.getString(R.string.Packet_Report)
                        ).setFixedLeading(33f)
                            .setTextAlignment(TextAlignment.CENTER) as Paragraph
                    // 20-point title text.
                    document.add(title.setFontSize(20f))

                    // The subtitle joins the role label, PrefStore.accessor.userName, subjectName
                    // and the packet_report_between string with no added spaces around that
                    // phrase.
                    document.add(
                        Paragraph(
                            roleLabel + PrefStore.accessor.userName + " " + subjectName + context.resources.getString(
                                R.string.packet_report_between
                            ) + dateRange
                        )
                            .setFixedLeading(20f)
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(10F) as com.itextpdf.layout.element.IBlockElement
                    )

                    // With the address, the nine widths sum to 775, and the address gets about 26
                    // percent. Without it, the eight widths sum to 575. The header and the row
                    // loop test showAddressColumn again, and all three tests must agree.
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
                    val table = Table(
                        UnitValue.createPercentArray(columnWidth)
                    )
                    // The header background is parsed once and reused for every header cell.
                    val headerBackground = WebColors.getRGBColor(
                        context.resources.getString(R.string.color_accent)
                    )
                    val cell = Cell().setBackgroundColor(headerBackground)
                    cell.add(
                        Paragraph(
                            context.resources.getString(R.string.menu_sort_vehicle_no)
                        ).setFontColor(ColorConstants.BLACK)
                    )
                    table.addHeaderCell(cell)
                    table.addHeaderCell(
                        Cell().setBackgroundColor(
                            headerBackground
                        ).add(
                            Paragraph(context.resources.getString(R.string.status)).setFontColor(
                                ColorConstants.BLACK
                            )
                        )
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(headerBackground)
                            .add(
                                Paragraph(
                                    context.resources.getString(R.string.speed) + " " + UnitLabels.formatter.speedUnitLabel(
                                        context
                                    )
                                ).setFontColor(ColorConstants.BLACK)
                            )
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(
                            headerBackground
                        ).add(
                            Paragraph(context.resources.getString(R.string.latlng)).setFontColor(ColorConstants.BLACK)
                        )
                    )
                    // The address header is added only when the widths above include its column.
                    if (showAddressColumn) {
                        table.addHeaderCell(
                            Cell().setBackgroundColor(
                                headerBackground
                            ).add(
                                Paragraph(
                                    context.resources.getString(R.string.address)
                                ).setFontColor(ColorConstants.BLACK)
                            )
                        )
                    }
                    table.addHeaderCell(
                        Cell().setBackgroundColor(
                            headerBackground
                        ).add(
                            Paragraph(
                                context.resources.getString(R.string.cum_distance) + " " + UnitLabels.formatter.distanceUnitLabel(
                                    context
                                )
                            ).setFontColor(ColorConstants.BLACK)
                        )
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(
                            headerBackground
                        ).add(
                            Paragraph(context.resources.getString(R.string.cum_time)).setFontColor(
                                ColorConstants.BLACK
                            )
                        )
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(
                            headerBackground
                        ).add(
                            Paragraph(context.resources.getString(R.string.Packet_Time)).setFontColor(
                                ColorConstants.BLACK
                            )
                        )
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(
                            headerBackground
                        ).add(
                            Paragraph(context.resources.getString(R.string.actual_rec_time)).setFontColor(
                                ColorConstants.BLACK
                            )
                        )
                    )
                    // A null list skips the loop, leaving only the header.
                    if (geofenceAttributeData != null) {
                        for (model in geofenceAttributeData) {
                            // The first cell repeats subjectName in every row.
                            table.addCell(subjectName)
                            table.addCell("" + model.status)
                            // toInt turns the speed into a whole number before it is printed. For
                            // a Double that truncates, so 47.9 prints as 47.
                            table.addCell("" + model.speed.toInt())
                            // Same Locale.US four-decimal coordinates as in the sheets.
                            val latlng = String.format(
                                Locale.US,
                                "%.4f", model.latitude
                            ) + "," + String.format(Locale.US, "%.4f", model.longitude)
                            table.addCell(latlng)

                            // The address cell is added only when the header has an address
                            // column, so the rows stay aligned.
                            if (showAddressColumn) {
                                table.addCell("" + model.address)
                            }
                            table.addCell("" + DateHelper.instance.formatMoney(model.totalDistance))
                            // Here the cumulative time goes through
                            // DateHelper.instance.formatElapsedColon, while the sheets use
                            // HoursMinutesFormatter.
                            table.addCell("" + DateHelper.instance.formatElapsedColon(model.totalDuration))
                            // The 12-hour form here comes from
                            // DateHelper.instance.toDateTimeSeconds12h.
                            table.addCell(
                                if (PrefStore.accessor.isTwelveHourTimeFormat) DateHelper.instance.toDateTimeSeconds12h(model.added) else "" + model.added
                            )
                            table.addCell("" + model.actualRecieved)
                        }
                    }
                    document.add(table.setWidth(UnitValue.createPercentValue(100f)))
                    document.close()
                    notifyDownloadComplete(
                        outputFile,
                        context.resources.getString(R.string.pdf),
                        k
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Removes the progress notice when the PDF could not be written.
                    cancelDownloadNotice(k)
                }
            }
        }.start()
    }

    /** Creates a subscription expired report PDF */
    fun exportSubscriptionExpiredPdf(
        fileName: String, outputFile: Uri,
        subscriptionExpiredVehiclesList: List<SubscriptionExpiredReportData>?
    ) {
        // Writes the subscription-expired list as a landscape A4 PDF with five equal columns.
        // Every width is 200, so each column gets 20 percent. There is no subtitle line. Only
        // FileNotFoundException is caught, and the completion notice follows the try.
        val k = Random().nextInt()
        showDownloadProgress(fileName, k)

        object : Thread() {
            override fun run() {
                try {
                    val p: PdfDocument
                    val outputStream =
                        context.contentResolver.openOutputStream(outputFile, "w")
                    val fileOutputStream = PdfWriter(outputStream)
                    p = PdfDocument(fileOutputStream)
                    val document = Document(p, PageSize.A4.rotate())

                    // Add a title
                    val title =
                        Paragraph(
                            context.resources.getString(R.string.subscription_expired_report)
                        )
                            .setFixedLeading(33f)
                            .setTextAlignment(TextAlignment.CENTER) as Paragraph
                    document.add(title.setFontSize(20f))

                    // Five equal relative widths, 20 percent each.
                    val columnWidth = floatArrayOf(200f, 200f, 200f, 200f, 200f)
                    val table = Table(UnitValue.createPercentArray(columnWidth))
                    val headerBackground = WebColors.getRGBColor(
                        context.resources.getString(R.string.color_accent)
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(headerBackground)
                            .add(
                                Paragraph(
                                    context.resources.getString(R.string.menu_sort_vehicle_no)
                                ).setFontColor(ColorConstants.BLACK)
                            )
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(
                            headerBackground
                        ).add(
                            Paragraph(context.resources.getString(R.string.transporter)).setFontColor(
                                ColorConstants.BLACK
                            )
                        )
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(
                            headerBackground
                        ).add(
                            Paragraph(context.resources.getString(R.string.status)).setFontColor(ColorConstants.BLACK)
                        )
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(
                            headerBackground
                        ).add(
                            Paragraph(context.resources.getString(R.string.subs_start)).setFontColor(
                                ColorConstants.BLACK
                            )
                        )
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(
                            headerBackground
                        ).add(
                            Paragraph(context.resources.getString(R.string.subs_end)).setFontColor(
                                ColorConstants.BLACK
                            )
                        )
                    )
                    // A null list produces the header row only.
                    if (subscriptionExpiredVehiclesList != null) {
                        for (model in subscriptionExpiredVehiclesList) {
                            // Vehicle numbers are cut to 20 characters by truncateText. A null
                            // vehicle number is shown as "--".
                            table.addCell(
                                if (model.vehicleNo != null) truncateText(
                                    model.vehicleNo!!,
                                    20
                                ) else "--"
                            )
                            // "" + transporter turns a null transporter into the text null.
                            table.addCell("" + model.transporter)
                            // isActive chooses between the all1 and dashboard_inactive strings for
                            // the status column.
                            table.addCell(
                                if (model.isActive) context.resources.getString(R.string.all1) else context.resources.getString(
                                    R.string.dashboard_inactive
                                )
                            )
                            // The start and due dates are written as received, without the 12-hour
                            // switch.
                            table.addCell("" + model.subscriptionStart)
                            table.addCell("" + model.subscriptionDue)
                        }
                    }
                    document.add(table.setWidth(UnitValue.createPercentValue(100f)))
                    document.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
                // Reached whether or not the FileNotFoundException was caught above.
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
        // Writes six sensor columns: type, medium, creator, location, added time and address. Rows
        // start at 3, just below the header. Null location and added values print --, while the
        // other fields are written as received.
        val k = Random().nextInt()
        showDownloadProgress(fileName, k)

        object : Thread() {
            // These fields are initialized on the calling thread while the thread object is built.
            private val workbook = HSSFWorkbook()
            private val sheet = workbook.createSheet()

            private val titleStyle: CellStyle = titleStyle(workbook)

            private val headerStyle: CellStyle = headerStyle(workbook)

            override fun run() {
                // 4608 is 18 characters, 5120 is 20, 10240 is 40 and 25600 is 100 for the address.
                sheet.setColumnWidth(0, 4608)
                sheet.setColumnWidth(1, 5120)
                sheet.setColumnWidth(2, 5120)
                sheet.setColumnWidth(3, 10240)
                sheet.setColumnWidth(4, 5120)
                sheet.setColumnWidth(5, 25600)

                // Title Row
                val titleRow1 = sheet.createRow(0)
                val text1 = titleRow1.createCell(0)
                text1.setCellValue(context.resources.getString(R.string.sensor_report))
                text1.setCellStyle(titleStyle)
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                val titleRow2 = sheet.createRow(1)
                val text2 = titleRow2.createCell(0)
                // An extra space sits between the role label and the user name, and the label
                // already ends in a space.
                text2.setCellValue(roleLabel + " " + PrefStore.accessor.userName + " " + subjectName + "  " +
                        context.resources.getString(R.string.date_range_between) + " " + dateRange)
                text2.setCellStyle(titleStyle)
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                // Table Header Row
                val headerRow = sheet.createRow(2)
                val h1 = headerRow.createCell(0)
                h1.setCellValue(context.resources.getString(R.string.type))
                h1.setCellStyle(titleStyle)

                val h2 = headerRow.createCell(1)
                h2.setCellValue(context.resources.getString(R.string.medium))
                h2.setCellStyle(titleStyle)

                val h3 = headerRow.createCell(2)
                h3.setCellValue(context.resources.getString(R.string.created_by))
                h3.setCellStyle(titleStyle)

                val h4 = headerRow.createCell(3)
                h4.setCellValue(context.resources.getString(R.string.location))
                h4.setCellStyle(titleStyle)

                val h5 = headerRow.createCell(4)
                h5.setCellValue(context.resources.getString(R.string.added))
                h5.setCellStyle(titleStyle)

                val h6 = headerRow.createCell(5)
                h6.setCellValue(context.resources.getString(R.string.address))
                h6.setCellStyle(titleStyle)

                // Data Rows
                for ((i, v) in reportDataList.withIndex()) {
                    // Record i goes to row i + 3.
                    val dataRow = sheet.createRow(i + 3)

                    val d1 = dataRow.createCell(0)
                    d1.setCellValue(v.type)
                    d1.setCellStyle(headerStyle)

                    val d2 = dataRow.createCell(1)
                    d2.setCellValue(v.medium)
                    d2.setCellStyle(headerStyle)

                    val d3 = dataRow.createCell(2)
                    d3.setCellValue(v.createdBy)
                    d3.setCellStyle(headerStyle)

                    // A null loc is written as --.
                    val loc = if (v.loc != null) v.loc else "--"
                    val d4 = dataRow.createCell(3)
                    d4.setCellValue(loc)
                    d4.setCellStyle(headerStyle)

                    // A null added is written as --. No 12-hour conversion happens here.
                    val adde = if (v.added != null) v.added else "--"
                    val d5 = dataRow.createCell(4)
                    d5.setCellValue(adde)
                    d5.setCellStyle(headerStyle)

                    val d6 = dataRow.createCell(5)
                    d6.setCellValue(v.address)
                    d6.setCellStyle(headerStyle)
                }

                exportWorkbook(
                    outputFile,
                    workbook,
                    k
                )
            }
        }.start()
    }


    // Exports reports as PDF or spreadsheet files on a background thread.
    fun writeSensorReportPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<SensorReportData>,
        dateRange: String
    ) {
        // Writes the sensor PDF on landscape A4 with seven columns, the first a 1-based serial
        // number. All cells are centered and nulls print --. The widths sum to 1140, so the
        // address column takes about 26 percent and the serial column about 8. Failures are only
        // logged.
        val notificationId = Random().nextInt()


        // The notice is posted before the thread starts, so the user sees progress at once.
        showDownloadProgress(fileName, notificationId)

        object : Thread() {
            override fun run() {
                try {
                    val outputStream =
                        context.contentResolver.openOutputStream(outputFile, "w")
                    val document = Document(
                        PdfDocument(PdfWriter(outputStream)),
                        PageSize.A4.rotate()
                    )
                    // Header
                    document.add(
                        Paragraph(context.resources.getString(R.string.sensor_report))
                            .setFixedLeading(33f).setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(20f)
                    )

                    // Date range
                    document.add(
                        Paragraph("${getTitle()}${PrefStore.accessor.userName} ${this@ReportExporter.name} ${context.resources.getString(R.string.sensor_report_between)} $dateRange")
                            .setFixedLeading(20f).setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(10f)
                    )

                    // Creating a table
                    val columnWidths = UnitValue.createPercentArray(
                        floatArrayOf(90f, 150f, 150f, 150f, 150f, 150f, 300f)
                    )
                    // The column widths are relative; 300 for the address is the largest share.
                    val table = Table(columnWidths)
                    // Every header cell shares this parsed accent colour.
                    val header_color = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))
                    // Header row
                    table.addHeaderCell(Cell().setBackgroundColor(header_color).setTextAlignment(TextAlignment.CENTER).add(Paragraph(context.resources.getString(R.string.s_no)).setFontColor(ColorConstants.BLACK)))
                    table.addHeaderCell(Cell().setBackgroundColor(header_color).setTextAlignment(TextAlignment.CENTER).add(Paragraph(context.resources.getString(R.string.type)).setFontColor(ColorConstants.BLACK)))
                    table.addHeaderCell(Cell().setBackgroundColor(header_color).setTextAlignment(TextAlignment.CENTER).add(Paragraph(context.resources.getString(R.string.medium)).setFontColor(ColorConstants.BLACK)))
                    table.addHeaderCell(Cell().setBackgroundColor(header_color).setTextAlignment(TextAlignment.CENTER).add(Paragraph(context.resources.getString(R.string.created_by)).setFontColor(ColorConstants.BLACK)))
                    table.addHeaderCell(Cell().setBackgroundColor(header_color).setTextAlignment(TextAlignment.CENTER).add(Paragraph(context.resources.getString(R.string.location)).setFontColor(ColorConstants.BLACK)))
                    table.addHeaderCell(Cell().setBackgroundColor(header_color).setTextAlignment(TextAlignment.CENTER).add(Paragraph(context.resources.getString(R.string.added)).setFontColor(ColorConstants.BLACK)))
                    table.addHeaderCell(Cell().setBackgroundColor(header_color).setTextAlignment(TextAlignment.CENTER).add(Paragraph(context.resources.getString(R.string.address)).setFontColor(ColorConstants.BLACK)))

                    // Filling data
                    var sno = 1
                    // sno starts at 1 and rises once per record, which numbers the S.No column.
                    for (data in reportDataList) {
                        table.addCell(Cell().setTextAlignment(TextAlignment.CENTER).add(Paragraph(sno.toString())))
                        table.addCell(Cell().setTextAlignment(TextAlignment.CENTER).add(Paragraph(data.type?:"--")))
                        table.addCell(Cell().setTextAlignment(TextAlignment.CENTER).add(Paragraph(data.medium?:"--")))
                        table.addCell(Cell().setTextAlignment(TextAlignment.CENTER).add(Paragraph(data.createdBy?:"--")))
                        table.addCell(Cell().setTextAlignment(TextAlignment.CENTER).add(Paragraph(data.loc?:"--")))
                        table.addCell(Cell().setTextAlignment(TextAlignment.CENTER).add(Paragraph(data.added?:"--")))
                        table.addCell(Cell().setTextAlignment(TextAlignment.CENTER).add(Paragraph(data.address?:"--")))
                        sno++
                    }
                    // Adding table to the document
                    document.add(table.setWidth(UnitValue.createPercentValue(100f)))
                    // Closing flushes the PDF to the Uri before the completion notice is posted.
                    document.close()


                    // Posted only on success. An exception is logged and the progress notice stays
                    // up.
                    notifyDownloadComplete(
                        outputFile, AppConstants.instance.pdfMimeType,
                        notificationId
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /** The expiring-coin columns, as the screen shows them after its S.No column. */
    private fun coinCells(c: ExpiringCoinReportDto) = listOf(c.coinNo, c.expiringOn ?: "--", c.addedOn ?: "--")

    /**
     * Resolves the four column labels from resources on each call: S.No, coin number, expiry date
     * and added date. Both coin exports use it, so their headers always match the serial number
     * plus the three cells from coinCells.
     */
    private fun coinHeaders() = listOf(R.string.s_no, R.string.coin_no, R.string.expiring_on, R.string.added_on)
        .map { context.resources.getString(it) }

    /** Writes the vehicle's expiring coins as a sheet: title, then the header row, then one row a coin. */
    fun exportExpiringCoinExcel(fileName: String, outputFile: Uri, rows: List<ExpiringCoinReportDto>) {
        // The title in row 0 merges columns 0 to 3, matching the four columns. The header sits in
        // row 1, and coin r goes to row r + 2, so the first coin is in row 2 with S.No 1. No
        // date-range line is written.
        val k = Random().nextInt()
        showDownloadProgress(fileName, k)
        object : Thread() {
            override fun run() {
                val workbook = HSSFWorkbook()
                val sheet = workbook.createSheet()
                val titleStyle = titleStyle(workbook)
                val dataStyle = headerStyle(workbook)
                // Four columns of 5120 each, that is 20 characters.
                for (column in 0..3) sheet.setColumnWidth(column, 5120)
                val title = sheet.createRow(0).createCell(0)
                // The title appends getSubjectName(), so a null subject adds only a trailing
                // space.
                title.setCellValue(context.resources.getString(R.string.coin_expiry_report) + " " + getSubjectName())
                title.setCellStyle(titleStyle)
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 3))
                val header = sheet.createRow(1)
                // Header cell i takes label i of coinHeaders(), in the title style.
                coinHeaders().forEachIndexed { i, text -> header.createCell(i).apply { setCellValue(text); setCellStyle(titleStyle) } }
                // Each row prepends the 1-based serial as text to coinCells, giving four text
                // cells.
                rows.forEachIndexed { r, coin ->
                    val row = sheet.createRow(r + 2)
                    (listOf((r + 1).toString()) + coinCells(coin)).forEachIndexed { i, text ->
                        row.createCell(i).apply { setCellValue(text); setCellStyle(dataStyle) }
                    }
                }
                exportWorkbook(outputFile, workbook, k)
            }
        }.start()
    }

    /** Writes the vehicle's expiring coins as a PDF table, with the same columns as the sheet. */
    fun exportExpiringCoinPdf(fileName: String, outputFile: Uri, rows: List<ExpiringCoinReportDto>) {
        // Uses portrait A4, unlike most reports. The widths 60, 150, 150 and 150 sum to 510, so
        // S.No gets about 12 percent. Failures are only logged.
        val k = Random().nextInt()
        showDownloadProgress(fileName, k)
        object : Thread() {
            override fun run() {
                try {
                    val document = Document(PdfDocument(PdfWriter(context.contentResolver.openOutputStream(outputFile, "w"))), PageSize.A4)
                    document.add(
                        Paragraph(context.resources.getString(R.string.coin_expiry_report) + " " + getSubjectName())
                            .setFixedLeading(33f).setTextAlignment(TextAlignment.CENTER).setFontSize(20f)
                    )
                    val table = Table(UnitValue.createPercentArray(floatArrayOf(60f, 150f, 150f, 150f)))
                    val headerColor = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))
                    for (text in coinHeaders())
                        // Header cells are centered on the accent background and repeat on each
                        // page.
                        table.addHeaderCell(Cell().setBackgroundColor(headerColor).setTextAlignment(TextAlignment.CENTER).add(Paragraph(text).setFontColor(ColorConstants.BLACK)))
                    // Every coin adds the same four texts as the sheet row, all centered.
                    rows.forEachIndexed { r, coin ->
                        for (text in listOf((r + 1).toString()) + coinCells(coin))
                            table.addCell(Cell().setTextAlignment(TextAlignment.CENTER).add(Paragraph(text)))
                    }
                    document.add(table.setWidth(UnitValue.createPercentValue(100f)))
                    document.close()
                    notifyDownloadComplete(outputFile, AppConstants.instance.pdfMimeType, k)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Writes the status sheet with eleven columns, plus consumed fuel in column 11 when the first
     * record has consumedFuel. reportDataList[0] is read before any row is written, so the list
     * must not be empty. Rows use r + 3 with r starting at 1, so the first record sits in row 4
     * and row 3 stays blank.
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
            val workbook = HSSFWorkbook()
            val sheet = workbook.createSheet()
            // Both styles are created on the calling thread while the object is built.
            private val title_txtstyle =
                getTitleStyle(workbook)
            private val time_txt_style = getHeaderStyle(workbook)
            override fun run() {
                // with(sheet) makes the sheet the receiver, so setColumnWidth, createRow and
                // addMergedRegion below act on it.
                with(sheet) {
                    // The widths are 12, 17, 50, 22, 17, 50 and 22 characters, then 10 for the
                    // four short columns.
                    setColumnWidth(0, 3 * 1024)
                    setColumnWidth(1, 4 * 1024 + 256)
                    setColumnWidth(2, 12 * 1024 + 512)
                    setColumnWidth(3, 5 * 1024 + 512)
                    setColumnWidth(4, 4 * 1024 + 256)
                    setColumnWidth(5, 12 * 1024 + 512)
                    setColumnWidth(6, 5 * 1024 + 512)
                    setColumnWidth(7, 2 * 1024 + 512)
                    setColumnWidth(8, 2 * 1024 + 512)
                    setColumnWidth(9, 2 * 1024 + 512)
                    setColumnWidth(10, 2 * 1024 + 512)
                    // Only the first record decides the fuel column here, whereas
                    // writeStatusReportPdf checks every record.
                    if (reportDataList[0].consumedFuel != null)
                        setColumnWidth(11, 3 * 1024)

                    var row = createRow(0)
                    var cell = row.createCell(0)
                    cell.setCellValue(context.resources.getString(R.string.status_report))
                    cell.setCellStyle(title_txtstyle)
                    addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                    row = createRow(1)
                    cell = row.createCell(0)
                    // The subtitle reads name, so a null subject prints null.
                    cell.setCellValue(
                        getTitle() + PrefStore.accessor.userName + " " + this@ReportExporter.name + "  " + context.resources.getString(
                            R.string.date_range_between
                        ) + " $dateRange"
                    )
                    cell.setCellStyle(title_txtstyle)
                    addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                    row = createRow(2)
                    cell = row.createCell(0)

                    cell.setCellValue(context.resources.getString(R.string.status))
                    cell.setCellStyle(title_txtstyle)
                    cell = row.createCell(1)
                    cell.setCellValue(context.resources.getString(R.string.Start_Date_Time))
                    cell.setCellStyle(title_txtstyle)
                    cell = row.createCell(2)
                    cell.setCellValue(context.resources.getString(R.string.Start_Address))
                    cell.setCellStyle(title_txtstyle)
                    cell = row.createCell(3)
                    cell.setCellValue(context.resources.getString(R.string.Start_coordinates))
                    cell.setCellStyle(title_txtstyle)
                    cell = row.createCell(4)
                    cell.setCellValue(context.resources.getString(R.string.End_Date_Time))
                    cell.setCellStyle(title_txtstyle)
                    cell = row.createCell(5)
                    cell.setCellValue(context.resources.getString(R.string.End_Address))
                    cell.setCellStyle(title_txtstyle)
                    cell = row.createCell(6)
                    cell.setCellValue(context.resources.getString(R.string.End_coordinates))
                    cell.setCellStyle(title_txtstyle)
                    cell = row.createCell(7)
                    cell.setCellValue(context.resources.getString(R.string.Start_POI))
                    cell.setCellStyle(title_txtstyle)
                    cell = row.createCell(8)
                    cell.setCellValue(context.resources.getString(R.string.End_POI))
                    cell.setCellStyle(title_txtstyle)
                    cell = row.createCell(9)
                    cell.setCellValue(context.resources.getString(R.string.total) + " " + UnitLabels.formatter.distanceUnitLabel(context))
                    cell.setCellStyle(title_txtstyle)
                    cell = row.createCell(10)
                    cell.setCellValue(context.resources.getString(R.string.duration))
                    cell.setCellStyle(title_txtstyle)
                    // The fuel header uses the same first-record test as the width above.
                    if (reportDataList[0].consumedFuel != null) {
                        cell = row.createCell(11)
                        cell.setCellValue(context.resources.getString(R.string.consume_fuel))
                        cell.setCellStyle(title_txtstyle)
                    }
                    // r starts at 1. The break fires once r exceeds the list size, which is after
                    // the last record, so it ends the loop at the same point as the for.
                    var r = 1
                    for (report in reportDataList) {
                        row = createRow(r + 3)

                        cell = row.createCell(0)
                        cell.setCellValue(report.vehicleStatus)
                        cell.setCellStyle(time_txt_style)

                        cell = row.createCell(1)
                        // Start time goes through the String? extension toDateTime12h when the
                        // 12-hour flag is on.
                        cell.setCellValue(if (PrefStore.accessor.isTwelveHourTimeFormat) report.startDateTime.toDateTime12h() else report.startDateTime)
                        cell.setCellStyle(time_txt_style)

                        cell = row.createCell(2)
                        cell.setCellValue(report.startAddress)
                        cell.setCellStyle(time_txt_style)

                        cell = row.createCell(3)
                        cell.setCellValue(report.startLocation)
                        cell.setCellStyle(time_txt_style)

                        cell = row.createCell(4)
                        cell.setCellValue(if (PrefStore.accessor.isTwelveHourTimeFormat) report.endDateTime.toDateTime12h() else report.endDateTime)
                        cell.setCellStyle(time_txt_style)

                        cell = row.createCell(5)
                        cell.setCellValue(report.endAddress)
                        cell.setCellStyle(time_txt_style)

                        cell = row.createCell(6)
                        cell.setCellValue(report.endLocation)
                        cell.setCellStyle(time_txt_style)

                        cell = row.createCell(7)
                        // A null start or end point of interest prints --.
                        cell.setCellValue(report.sPoi ?: "--")
                        cell.setCellStyle(time_txt_style)

                        cell = row.createCell(8)
                        cell.setCellValue(report.ePoi ?: "--")
                        cell.setCellStyle(time_txt_style)

                        cell = row.createCell(9)
                        // Locale.US with two decimals: 12.346 gives 12.35, with a dot.
                        cell.setCellValue(String.format(Locale.US, "%.2f", report.distance))
                        cell.setCellStyle(time_txt_style)

                        cell = row.createCell(10)
                        // A null duration leaves the cell value null. Otherwise the seconds are
                        // formatted as hours and minutes.
                        val duration =
                            report.duration?.let { HoursMinutesFormatter.instance.formatSecondsAsHoursMinutes(it.toLong()) }
                        cell.setCellValue(duration)
                        cell.setCellStyle(time_txt_style)

                        // Checked per record, so a record without fuel leaves column 11 empty.
                        if (report.consumedFuel != null) {
                            cell = row.createCell(11)
                            cell.setCellValue(String.format(Locale.US, "%.2f", report.consumedFuel?.toDouble()))
                            cell.setCellStyle(time_txt_style)
                        }
                        r++
                        if (r > reportDataList.size) {
                            break
                        }
                    }
                    // Called inside with(sheet), but it uses the workbook field directly.
                    exportWorkbook(
                        outputFile, workbook,
                        notificationId
                    )
                }
            }


        }.start()
    }

    /**
     * Writes the status report as a PDF on a new thread. It has 11 columns, or 12 when any
     * report carries consumedFuel.
     */
    fun writeStatusReportPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<StatusReportDTO>,
        dateRange: String
    ) {
        // Landscape A4. The title and the subtitle both use the status_report string. Failures are
        // only logged.
        val notificationId = Random().nextInt()


        showDownloadProgress(fileName, notificationId)

        object : Thread() {
            override fun run() {
                try {
                    val outputStream =
                        context.contentResolver.openOutputStream(outputFile, "w")
                    // The PdfDocument is created inline, and closing the Document later closes it
                    // too.
                    val document = Document(
                        PdfDocument(PdfWriter(outputStream)),
                        PageSize.A4.rotate()
                    )
                    // Header
                    document.add(
                        Paragraph(context.resources.getString(R.string.status_report))
                            .setFixedLeading(33f).setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(20f)
                    )

                    // Date range
                    document.add(
                        Paragraph("${getTitle()}${PrefStore.accessor.userName} ${this@ReportExporter.name} ${context.resources.getString(R.string.status_report)} $dateRange")
                            .setFixedLeading(20f).setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(10f)
                    )

                    // Creating a table
                    val hasFuel = reportDataList.any { it.consumedFuel != null }
                    // With fuel, twelve widths sum to 1360; without it, eleven sum to 1240. Each
                    // address column takes 200, which is about 15 or 16 percent.
                    val columnWidths = if (hasFuel) UnitValue.createPercentArray(
                        floatArrayOf(70f, 90f, 200f, 100f, 100f, 200f, 100f, 90f, 90f, 100f, 100f, 120f)
                    ) else UnitValue.createPercentArray(
                        floatArrayOf(70f, 90f, 200f, 100f, 100f, 200f, 100f, 90f, 90f, 100f, 100f)
                    )

                    // Header cells repeat on every page of this potentially long table.
                    val table = Table(columnWidths)
                    val header_color = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))
                    // Header row
                    table.addHeaderCell(Cell().setBackgroundColor(header_color).add(Paragraph(context.resources.getString(R.string.status)).setFontColor(ColorConstants.BLACK)))
                    table.addHeaderCell(Cell().setBackgroundColor(header_color).add(Paragraph(context.resources.getString(R.string.Start_Date_Time)).setFontColor(ColorConstants.BLACK)))
                    table.addHeaderCell(Cell().setBackgroundColor(header_color).add(Paragraph(context.resources.getString(R.string.Start_Address)).setFontColor(ColorConstants.BLACK)))
                    table.addHeaderCell(Cell().setBackgroundColor(header_color).add(Paragraph(context.resources.getString(R.string.Start_coordinates)).setFontColor(ColorConstants.BLACK)))
                    table.addHeaderCell(Cell().setBackgroundColor(header_color).add(Paragraph(context.resources.getString(R.string.End_Date_Time)).setFontColor(ColorConstants.BLACK)))
                    table.addHeaderCell(Cell().setBackgroundColor(header_color).add(Paragraph(context.resources.getString(R.string.End_Address)).setFontColor(ColorConstants.BLACK)))
                    table.addHeaderCell(Cell().setBackgroundColor(header_color).add(Paragraph(context.resources.getString(R.string.End_coordinates)).setFontColor(ColorConstants.BLACK)))
                    table.addHeaderCell(Cell().setBackgroundColor(header_color).add(Paragraph(context.resources.getString(R.string.Start_POI)).setFontColor(ColorConstants.BLACK)))
                    table.addHeaderCell(Cell().setBackgroundColor(header_color).add(Paragraph(context.resources.getString(R.string.End_POI)).setFontColor(ColorConstants.BLACK)))
                    table.addHeaderCell(Cell().setBackgroundColor(header_color).add(Paragraph(context.resources.getString(R.string.total) + " " + UnitLabels.formatter.distanceUnitLabel(context)).setFontColor(ColorConstants.BLACK)))
                    table.addHeaderCell(Cell().setBackgroundColor(header_color).add(Paragraph(context.resources.getString(R.string.duration)).setFontColor(ColorConstants.BLACK)))
                    // The twelfth header is added only when hasFuel is true, matching the width
                    // array.
                    if (hasFuel) table.addHeaderCell(Cell().setBackgroundColor(header_color).add(Paragraph(context.resources.getString(R.string.consume_fuel)).setFontColor(ColorConstants.BLACK)))
                    // Filling data
                    for ((_, status, _, distance,
                             _, _, startLocation, endLocation, startAddress, endAddress, startPoi,
                             endPoi, startDateTime, endDateTime,
                             _, duration, _, _, _,
                             _, consumedFuel) in reportDataList) {
                        // The for destructures each StatusReportDTO by position through its
                        // componentN functions: the second component is status, the fourth is
                        // distance, and so on up to the twenty-first, consumedFuel. Reordering
                        // that class's properties changes which values land in these cells, with
                        // no compile error as long as the types still fit.
                        table.addCell("$status")
                        // In 12-hour mode startDateTime goes through the extension toDateTime12h.
                        table.addCell(if (PrefStore.accessor.isTwelveHourTimeFormat ) "${startDateTime.toDateTime12h()}" else "$startDateTime")
                        table.addCell("$startAddress")
                        table.addCell("$startLocation")
                        table.addCell(if (PrefStore.accessor.isTwelveHourTimeFormat) endDateTime.toDateTime12h() else "$endDateTime")
                        table.addCell("$endAddress")
                        table.addCell("$endLocation")
                        table.addCell(startPoi?:"--")
                        table.addCell(endPoi?:"--")
                        // Distance uses Locale.US with two decimals.
                        table.addCell( String.format(Locale.US, "%.2f", distance))
                        // A null duration counts as 0 seconds.
                        table.addCell("${HoursMinutesFormatter.instance.formatSecondsAsHoursMinutes(duration?.toLong()
                            ?: 0L)}")
                        // When any report carries consumedFuel, every row adds a twelfth cell,
                        // with "--" for a missing value.
                        if (hasFuel)
                        // consumedFuel is printed with two decimals in Locale.US.
                        table.addCell(
                            consumedFuel?.let { String.format(
                                Locale.US,
                                "%.2f",
                                it.toDouble()
                            ) } ?: "--"
                        )
                    }
                    // Adding table to the document
                    document.add(table.setWidth(UnitValue.createPercentValue(100f)))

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
     * Writes time, temperature and location for each reading. The three columns are 10, 13 and 16
     * characters wide, while the title merge spans five columns. Times are written as received,
     * without the 12-hour switch. A null list leaves only the title and header rows.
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
                // The workbook and styles are created inside run(), on the worker thread.
                val workbook = HSSFWorkbook()
                val sheet = workbook.createSheet()
                val title_txtstyle =
                    getTitleStyle(
                        workbook
                    )
                val time_txt_style =
                    getHeaderStyle(
                        workbook
                    )

                with(sheet) {
                    setColumnWidth(0, 2 * 1024 + 512)
                    setColumnWidth(1, 3 * 1024 + 256)
                    setColumnWidth(2, 4 * 1024)
                    var row = createRow(0)
                    var cell = row.createCell(0)
                    cell.setCellValue(context.resources.getString(R.string.temp_report))
                    cell.setCellStyle(title_txtstyle)
                    addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                    row = createRow(1)
                    cell = row.createCell(0)
                    // The subtitle reads name and the temp_report_between string, so a null
                    // subject prints null.
                    cell.setCellValue(
                        getTitle() + PrefStore.accessor.userName + " " + this@ReportExporter.name + "  " + context.resources.getString(
                            R.string.temp_report_between
                        ) + " $dateRange"
                    )
                    cell.setCellStyle(title_txtstyle)
                    addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                    row = createRow(2)
                    cell = row.createCell(0)
                    cell.setCellValue(context.resources.getString(R.string.time))
                    cell.setCellStyle(title_txtstyle)
                    cell = row.createCell(1)
                    cell.setCellValue(context.resources.getString(R.string.temperature) + " \u2103")
                    cell.setCellStyle(title_txtstyle)
                    cell = row.createCell(2)
                    cell.setCellValue(context.resources.getString(R.string.location))
                    cell.setCellStyle(title_txtstyle)
                    // Reading i goes to row i + 3, right under the header.
                    routeCoordinateList?.forEachIndexed{i, fuelChartReportData ->
                        row = createRow(i + 3)

                        cell = row.createCell(0)
                        cell.setCellValue(fuelChartReportData.added)
                        cell.setCellStyle(time_txt_style)

                        cell = row.createCell(1)
                        // temp is passed to setCellValue as it is typed in FuelChartReportData.
                        cell.setCellValue(fuelChartReportData.temp)
                        cell.setCellStyle(time_txt_style)

                        cell = row.createCell(2)
                        cell.setCellValue(fuelChartReportData.loc)
                        cell.setCellStyle(time_txt_style)
                    }
                    exportWorkbook(
                        outputFile, workbook,
                        notificationId
                    )
                }
            }
        }.start()
    }


    // Builds PDF and spreadsheet reports (fuel, temperature, travel summary, day-wise distance and
    // video analysis) on background threads, and reports progress and completion through notifications.
    fun truncateText(text: String, maxLength: Int): String {
        // Keeps maxLength - 1 characters and appends three dots, so a shortened result is
        // maxLength + 2 long. With 20, a 25-character text becomes its first 19 characters plus
        // ..., 22 in all. A text of maxLength or fewer characters is returned unchanged.
        return if (text.length > maxLength) {
            text.substring(0, maxLength - 1) + "..."
        } else {
            text
        }
    }

    /**
     * Writes the temperature table: the temp_report title and three equal columns of time,
     * temperature and location. The header cells are added with addCell, so they are ordinary
     * first-row cells and do not repeat on later pages. Only FileNotFoundException is caught, and
     * the completion notice follows the try.
     */
    fun exportFuelChartPdf(
        fileName: String,
        outputFile: Uri,
        dataList: ArrayList<FuelChartReportData>?,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)
        // A lambda Thread. The body runs once start() is called below.
        Thread {
            try {
                val bos = context.contentResolver.openOutputStream(outputFile, "w")
                val file = PdfWriter(bos)
                val writer = PdfDocument(file)
                val document = Document(writer, PageSize.A4.rotate())
                document.add(
                    Paragraph(StringBuilder().append(context.resources.getString(R.string.temp_report)).toString())
                        .setFixedLeading(33.0f).setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(20.0f)
                )
                // PrefStore.userName() and subjectName are appended through StringBuilder, which
                // appends the text null for a null subject.
                document.add(
                    Paragraph(
                        StringBuilder().append(roleLabel)
                            .append(PrefStore.userName()).append(" ").append(subjectName)
                            .append(" ").append(context.resources.getString(R.string.temp_report_between))
                            .append(" ").append(dateRange).toString()
                    )
                        .setFixedLeading(20.0f)
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(10.0f)
                )

                // Three equal widths, about 33 percent each.
                val widths = floatArrayOf(100.0f, 100.0f, 100.0f)
                val table = Table(UnitValue.createPercentArray(widths))
                val color = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))

                table.addCell(
                    Cell().setBackgroundColor(color).add(
                        Paragraph(context.resources.getString(R.string.time))
                            .setBold()
                    )
                )

                table.addCell(
                    Cell().setBackgroundColor(color).add(
                        Paragraph(
                            context.resources.getString(R.string.temperature)
                        ).setBold()
                    )
                )

                table.addCell(
                    Cell().setBackgroundColor(color).add(
                        Paragraph(context.resources.getString(R.string.location))
                            .setBold()
                    )
                )

                // A null dataList skips the rows and leaves the three header cells.
                dataList?.let {
                    it.forEach { row ->
                        table.addCell(row.added)
                        // temp is turned into text with toString.
                        table.addCell(row.temp.toString())
                        table.addCell(row.loc)
                    }
                }

                val columns = UnitValue.createPercentValue(100.0f)
                document.add(table.setWidth(columns))

                document.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

            // Posted after the try, both on success and after a caught FileNotFoundException.
            notifyDownloadComplete(
                outputFile,
                context.resources.getString(R.string.pdf),
                notificationId
            )
        }.start()
    }

    /**
     * Writes vehicle number, total distance, and running, idle and stop durations for each record.
     * The info line has no subject name, because each row carries its own vehicle. Rows start at
     * 3, directly under the header. currentColumn is reset to 0 for each record and advanced once
     * per cell.
     */
    fun exportTravelSummaryExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<TravelSummaryRecord>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)
        object : Thread() {
            // Workbook is an import alias of HSSFWorkbook, so this is the same .xls format as the
            // other sheets.
            private val workbook = Workbook()
            private val sheet = workbook.createSheet()
            private val titleCellStyle = titleStyle(workbook)
            private val headerCellStyle = headerStyle(workbook)

            override fun run() {
                // Column widths are given in 1/256ths of a character width.
                sheet.setColumnWidth(0, 20 * 256)
                sheet.setColumnWidth(1, 17 * 256)
                sheet.setColumnWidth(2, 17 * 256)
                sheet.setColumnWidth(3, 10 * 256)
                sheet.setColumnWidth(4, 10 * 256)

                var rowIndex = 0

                var row = sheet.createRow(rowIndex++)
                val headerCell = row.createCell(0)
                headerCell.setCellValue(context.resources.getString(R.string.travel_summary_report))
                headerCell.setCellStyle(titleCellStyle)
                // CellRangeMerge is an alias of CellRangeAddress, merging columns 0 to 4 of row 0.
                sheet.addMergedRegion(CellRangeMerge(0, 0, 0, 4))

                row = sheet.createRow(rowIndex++)
                val infoCell = row.createCell(0)
                infoCell.setCellValue(
                    StringBuilder().append(roleLabel).append(PrefStore.userName()).append(" ")
                        .append(context.resources.getString(R.string.date_range_between)).append(" ").append(dateRange)
                        .toString()
                )
                infoCell.setCellStyle(titleCellStyle)
                sheet.addMergedRegion(CellRangeMerge(1, 1, 0, 4))

                row = sheet.createRow(rowIndex++)

                // currentColumn++ hands back the current index and then advances, so the five
                // header cells land in columns 0 to 4.
                var currentColumn = 0
                val nameCell = row.createCell(currentColumn++)
                nameCell.setCellValue(context.resources.getString(R.string.menu_sort_vehicle_no))
                nameCell.setCellStyle(titleCellStyle)

                val distanceCell = row.createCell(currentColumn++)
                // The distance header puts the unit label from UnitLabels.formatter in
                // parentheses.
                distanceCell.setCellValue(
                    StringBuilder().append(context.resources.getString(R.string.report_tatal_distance))
                        .append(" (").append(UnitLabels.formatter.distanceUnitLabel(context)).append(")")
                        .toString()
                )
                distanceCell.setCellStyle(titleCellStyle)

                val runningCell = row.createCell(currentColumn++)
                runningCell.setCellValue(context.resources.getString(R.string.dashboard_running))
                runningCell.setCellStyle(titleCellStyle)

                val idleCell = row.createCell(currentColumn++)
                idleCell.setCellValue(context.resources.getString(R.string.dashboard_idle))
                idleCell.setCellStyle(titleCellStyle)

                val stopCell = row.createCell(currentColumn++)
                stopCell.setCellValue(context.resources.getString(R.string.dashboard_stop))
                stopCell.setCellStyle(titleCellStyle)

                // Record indexedRow goes to row 3 + indexedRow.
                for (indexedRow in reportDataList.indices) {
                    val record = reportDataList[indexedRow]
                    row = sheet.createRow(3 + indexedRow)
                    currentColumn = 0

                    val vehicleNoCell = row.createCell(currentColumn++)
                    vehicleNoCell.setCellValue(record.vehicleNo)
                    vehicleNoCell.setCellStyle(headerCellStyle)

                    val totalDistanceCell = row.createCell(currentColumn++)
                    // Total distance uses Locale.US with two decimals.
                    totalDistanceCell.setCellValue(String.format(Locale.US, "%.2f", record.totalDistance))
                    totalDistanceCell.setCellStyle(headerCellStyle)

                    val runningDurationCell = row.createCell(currentColumn++)
                    // Each duration goes through DateHelper.instance.formatDurationShort.
                    runningDurationCell.setCellValue(DateHelper.instance.formatDurationShort(record.runningDuration))
                    runningDurationCell.setCellStyle(headerCellStyle)

                    val idleDurationCell = row.createCell(currentColumn++)
                    idleDurationCell.setCellValue(DateHelper.instance.formatDurationShort(record.idleDuration))
                    idleDurationCell.setCellStyle(headerCellStyle)

                    val stopDurationCell = row.createCell(currentColumn++)
                    stopDurationCell.setCellValue(DateHelper.instance.formatDurationShort(record.stopDuration))
                    stopDurationCell.setCellStyle(headerCellStyle)
                }

                // writeWorkbook is called directly; exportWorkbook would do the same thing.
                writeWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }

    /**
     * Landscape A4 with five columns whose widths sum to 600, so the distance column gets a third.
     * The header cells are bold ordinary cells that do not repeat on later pages. A null vehicleNo
     * prints --. Failures are only logged.
     */
    fun exportTravelSummaryPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<TravelSummaryRecord>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)
        Thread {
            try {
                val bos = context.contentResolver.openOutputStream(outputFile, "w")
                val file = PdfWriter(bos)
                val writer = PdfDocument(file)
                val document = Document(writer, PageSize.A4.rotate())
                document.add(
                    Paragraph(StringBuilder().append(context.resources.getString(R.string.travel_summary_report)).toString())
                        .setFixedLeading(33.0f).setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(20.0f)
                )
                document.add(
                    Paragraph(
                        StringBuilder().append(roleLabel)
                            .append(PrefStore.userName()).append(" ")
                            .append(context.resources.getString(R.string.travel_summary_report_between))
                            .append(" ").append(dateRange).toString()
                    )
                        .setFixedLeading(20.0f)
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(10.0f)
                )

                // Widths 100, 200, 100, 100 and 100, relative to a total of 600.
                val widths = floatArrayOf(100.0f, 200.0f, 100.0f, 100.0f, 100.0f)
                val table = Table(UnitValue.createPercentArray(widths))
                val color = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))

                table.addCell(
                    Cell().setBackgroundColor(color).add(
                        Paragraph(context.resources.getString(R.string.menu_sort_vehicle_no))
                            .setBold()
                    )
                )

                table.addCell(
                    Cell().setBackgroundColor(color).add(
                        Paragraph(
                            StringBuilder().append(context.resources.getString(R.string.report_tatal_distance))
                                .append(" (").append(UnitLabels.formatter.distanceUnitLabel(context)).append(")")
                                .toString()
                        ).setBold()
                    )
                )

                table.addCell(
                    Cell().setBackgroundColor(color).add(
                        Paragraph(context.resources.getString(R.string.dashboard_running))
                            .setBold()
                    )
                )

                table.addCell(
                    Cell().setBackgroundColor(color).add(
                        Paragraph(context.resources.getString(R.string.dashboard_idle))
                            .setBold()
                    )
                )

                table.addCell(
                    Cell().setBackgroundColor(color).add(
                        Paragraph(context.resources.getString(R.string.dashboard_stop))
                            .setBold()
                    )
                )

                reportDataList.forEach { record ->
                    table.addCell(record.vehicleNo ?: "--")
                    // Locale.US with two decimals, matching the sheet.
                    table.addCell(String.format(Locale.US, "%.2f", record.totalDistance))
                    table.addCell(
                        "" + DateHelper.instance.formatDurationShort(record.runningDuration)
                    )
                    table.addCell(
                        "" + DateHelper.instance.formatDurationShort(record.idleDuration)
                    )
                    table.addCell(
                        "" + DateHelper.instance.formatDurationShort(record.stopDuration)
                    )
                }

                val columns = UnitValue.createPercentValue(100.0f)
                document.add(table.setWidth(columns))

                document.close()
                // Posted only when the document closed without an exception.
                notifyDownloadComplete(
                    outputFile,
                    context.resources.getString(R.string.pdf),
                    notificationId
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * Writes date, distance, duration and, when present, fuel for each day. The title and column
     * headers here are fixed English strings. reportDataList[0] is read for the fuel column width,
     * so the list must not be empty.
     */
    fun exportDayWiseKmExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<DayWiseKm>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)
        object : Thread() {
            private val workbook = Workbook()
            private val sheet = workbook.createSheet()
            private val titleCellStyle = titleStyle(workbook)
            private val headerCellStyle = headerStyle(workbook)

            override fun run() {
                sheet.setColumnWidth(0, 20 * 256)
                sheet.setColumnWidth(1, 18 * 256)
                sheet.setColumnWidth(2, 20 * 256)
                // Only the first record decides the fuel width and header. Each data row adds its
                // own fuel cell whenever its value is present.
                if (reportDataList[0].totalFuelConsumed!= null) sheet.setColumnWidth(3, 20 * 256)

                var row: Row

                row = sheet.createRow(0)
                val headerCell = row.createCell(0)
                headerCell.setCellValue("Day Wise KM Summary Report")
                headerCell.setCellStyle(titleCellStyle)
                sheet.addMergedRegion(CellRangeMerge(0, 0, 0, 4))

                row = sheet.createRow(1)
                val infoCell = row.createCell(0)
                // The info line spells out date range between in English, with two spaces before
                // it.
                infoCell.setCellValue(
                    StringBuilder().append(roleLabel).append(PrefStore.userName()).append(" ")
                        .append(subjectName).append("  date range between ")
                        .append(dateRange).toString()
                )
                infoCell.setCellStyle(titleCellStyle)
                sheet.addMergedRegion(CellRangeMerge(1, 1, 0, 4))

                row = sheet.createRow(2)

                var currentColumn = 0
                val dateCell = row.createCell(currentColumn++)
                dateCell.setCellValue("Date")
                dateCell.setCellStyle(titleCellStyle)

                val distanceCell = row.createCell(currentColumn++)
                distanceCell.setCellValue(
                    StringBuilder().append("Total distance (")
                        .append(UnitLabels.formatter.distanceUnitLabel(context)).append(")")
                        .toString()
                )
                distanceCell.setCellStyle(titleCellStyle)

                val durationCell = row.createCell(currentColumn++)
                // The duration header is fixed English text. Values come from hhmmss.
                durationCell.setCellValue("Total Duration(hrs)")
                durationCell.setCellStyle(titleCellStyle)

                // Same first-record test as for the width.
                if (reportDataList[0].totalFuelConsumed != null) {
                    val fuelCell = row.createCell(currentColumn++)
                    fuelCell.setCellValue(
                        StringBuilder().append("Fuel Consumed ").append(
                            UnitLabels.formatter.volumeUnitLabel(
                                context
                            )
                        )
                            .toString()
                    )
                    fuelCell.setCellStyle(titleCellStyle)
                }


                for (indexedRow in reportDataList.indices) {
                    val record = reportDataList[indexedRow]
                    // Record indexedRow goes to row 3 + indexedRow.
                    row = sheet.createRow(3 + indexedRow)
                    currentColumn = 0

                    val dateValue = row.createCell(currentColumn++)
                    dateValue.setCellValue(record.date)
                    dateValue.setCellStyle(headerCellStyle)

                    val distanceValue = row.createCell(currentColumn++)
                    distanceValue.setCellValue(record.totalDistance.toDouble())
                    distanceValue.setCellStyle(headerCellStyle)

                    val durationValue = row.createCell(currentColumn++)
                    durationValue.setCellValue(record.hhmmss)
                    durationValue.setCellStyle(headerCellStyle)

                    // Checked per record, so the fuel cell goes into column 3 whenever this record
                    // has a value.
                    if (record.totalFuelConsumed != null) {
                        val fuelValue = row.createCell(currentColumn++)
                        fuelValue.setCellValue(record.totalFuelConsumed)
                        fuelValue.setCellStyle(headerCellStyle)
                    }
                }

                writeWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }

    /**
     * Portrait A4 with equal widths of 400 each. The header cells are bold ordinary cells, and the
     * completion type is the literal pdf.
     */
    fun exportDayWiseKmPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<DayWiseKm>,
        date: String
    ) {
        val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)
        object : Thread() {
            // Silences lint's SuspiciousIndentation check for this method, whose single-statement
            // if bodies sit on the next line.
            @SuppressLint("SuspiciousIndentation")
            override fun run() {
                try {
                    val bos = context.contentResolver.openOutputStream(outputFile, "w")
                    val file = PdfWriter(bos)
                    val writer = PdfDocument(file)
                    val document = Document(writer, PageSize.A4)
                    document.add(
                        Paragraph(StringBuilder().append("DayWise KM Summary Report").toString())
                            .setFixedLeading(33.0f).setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(20.0f)
                    )
                    document.add(
                        Paragraph(
                            StringBuilder().append(roleLabel).append(PrefStore.userName()).append(" ")
                                .append(subjectName).append(" ")
                                .append("date range between ").append(date).toString()
                        )
                            .setFixedLeading(20.0f)
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(10.0f)
                    )


                    // Starts with three equal widths, and the branch below swaps in four.
                    var widths: FloatArray = floatArrayOf(400.0f, 400.0f, 400.0f)
                    // Three columns, or four when any record has fuel.
                    val hasFuel = reportDataList.any { it.totalFuelConsumed != null }
                    if (hasFuel)
                        widths = floatArrayOf(
                            400.0f, 400.0f,
                            400.0f, 400.0f
                        )

                    val table = Table(UnitValue.createPercentArray(widths))
                    val color = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))

                    // Header cells are added with addCell, so they do not repeat on later pages.
                    table.addCell(
                        Cell().setBackgroundColor(color).add(
                            Paragraph("Date")
                                .setBold()
                        )
                    )

                    table.addCell(
                        Cell().setBackgroundColor(color).add(
                            Paragraph(
                                StringBuilder().append("Total Distance (").append(
                                    UnitLabels.formatter.distanceUnitLabel(
                                        context
                                    )
                                )
                                    .append(")").toString()
                            ).setBold()
                        )
                    )

                    table.addCell(
                        Cell().setBackgroundColor(color).add(
                            Paragraph("Total Duration(hrs)")
                                .setBold()
                        )
                    )

                    if (hasFuel)
                        table.addCell(
                            Cell().setBackgroundColor(color).add(
                                Paragraph(
                                    StringBuilder().append("Fuel Consumed (").append(
                                        UnitLabels.formatter.volumeUnitLabel(
                                            context
                                        )
                                    )
                                        .append(")").toString()
                                ).setBold()
                            )
                        )

                    // Each record adds three cells, plus a fourth in the fuel case, matching the
                    // columns.
                    reportDataList.forEach { record ->

                        table.addCell("" + record.date)
                        // Distance and duration are concatenated to text as received.
                        table.addCell("" + record.totalDistance)
                        table.addCell("" + record.hhmmss)

                        // In the four-column case a record without fuel gets "--", so every row
                        // fills the fuel column.
                        if (hasFuel)
                            table.addCell(record.totalFuelConsumed?.let { "" + it } ?: "--")
                    }

                    val columns = UnitValue.createPercentValue(100.0f)
                    document.add(table.setWidth(columns))

                    document.close()
                    notifyDownloadComplete(
                        outputFile,
                        "pdf",
                        notificationId
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Writes event type, location, speed, address and created time for each record, with the
     * caller's title in row 0. Rows start at 3: record indexedRow - 1 goes to row 2 + indexedRow.
     */
    fun exportVideoAnalysisExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<VideoAnalysisDataDTO>,
        dateRange: String,
        title: String?
    ) {
        val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)
        object : Thread() {
            private val workbook = Workbook()
            private val sheet = workbook.createSheet()
            private val titleCellStyle = titleStyle(workbook)
            private val headerCellStyle = headerStyle(workbook)

            override fun run() {
                // 30, 20 and 20 characters, then 100 for the address and 20 for created on.
                sheet.setColumnWidth(0, 30 * 256)
                sheet.setColumnWidth(1, 20 * 256)
                sheet.setColumnWidth(2, 20 * 256)
                // The address column is 100 characters wide.
                sheet.setColumnWidth(3, 100 * 256)
                sheet.setColumnWidth(4, 20 * 256)

                var row: Row

                row = sheet.createRow(0)
                val headerCell = row.createCell(0)
                // A null title leaves the cell without text.
                headerCell.setCellValue(title)
                headerCell.setCellStyle(titleCellStyle)
                sheet.addMergedRegion(CellRangeMerge(0, 0, 0, 4))

                row = sheet.createRow(1)
                val infoCell = row.createCell(0)
                // The info line has the role label and user name but no subject name.
                infoCell.setCellValue(
                    StringBuilder().append(roleLabel).append(PrefStore.userName())
                        .append("  ")
                        .append(context.resources.getString(R.string.date_range_between)).append(" ")
                        .append(dateRange).toString()
                )
                infoCell.setCellStyle(titleCellStyle)
                sheet.addMergedRegion(CellRangeMerge(1, 1, 0, 4))

                row = sheet.createRow(2)

                var currentColumn = 0
                val eventTypeCell = row.createCell(currentColumn++)
                eventTypeCell.setCellValue(context.resources.getString(R.string.event_type))
                eventTypeCell.setCellStyle(titleCellStyle)

                val locationCell = row.createCell(currentColumn++)
                locationCell.setCellValue(context.resources.getString(R.string.location))
                locationCell.setCellStyle(titleCellStyle)

                val speedCell = row.createCell(currentColumn++)
                speedCell.setCellValue(
                    StringBuilder().append(context.resources.getString(R.string.speed)).append("(")
                        .append(UnitLabels.formatter.speedUnitLabel(context)).append(")").toString()
                )
                speedCell.setCellStyle(titleCellStyle)

                val addressCell = row.createCell(currentColumn++)
                addressCell.setCellValue(context.resources.getString(R.string.address))
                addressCell.setCellStyle(titleCellStyle)

                val createdOnCell = row.createCell(currentColumn++)
                createdOnCell.setCellValue(context.resources.getString(R.string.created_on))
                createdOnCell.setCellStyle(titleCellStyle)

                // The loop is 1-based over the records, and an empty list runs no iterations.
                for (indexedRow in 1..reportDataList.size) {
                    val iteratorId = reportDataList[indexedRow - 1]
                    row = sheet.createRow(2 + indexedRow)
                    currentColumn = 0

                    val eventColumn = row.createCell(currentColumn++)
                    // The event text comes from dmsEvent for DMS and from adasEvent for ADAS. For
                    // any other type the cell holds no value.
                    if (iteratorId.reportType == "DMS")
                        eventColumn.setCellValue(iteratorId.dmsEvent)
                    if (iteratorId.reportType == "ADAS")
                        eventColumn.setCellValue(iteratorId.adasEvent)
                    eventColumn.setCellStyle(headerCellStyle)

                    val locationColumn = row.createCell(currentColumn++)
                    // Location comes from getLoc().
                    locationColumn.setCellValue(iteratorId.getLoc())
                    locationColumn.setCellStyle(headerCellStyle)

                    val speedColumn = row.createCell(currentColumn++)
                    // speed.toString() stores text, not a number.
                    speedColumn.setCellValue(iteratorId.speed.toString())
                    speedColumn.setCellStyle(headerCellStyle)

                    val addressColumn = row.createCell(currentColumn++)
                    addressColumn.setCellValue(iteratorId.address)
                    addressColumn.setCellStyle(headerCellStyle)

                    val createdOnColumn = row.createCell(currentColumn++)
                    // In 12-hour mode the whole value is converted from added.
                    if (PrefStore.isTwelveHourTimeFormat()) {
                        // The converted value already carries the date part.
                        val split = iteratorId.added?.split(" ")
                        val dateDeatils = DateHelper.toDateTime12h(iteratorId.added)
                        // split is only checked for null: a null added leaves the cell empty.
                        split?.let { createdOnColumn.setCellValue(dateDeatils) }
                    } else {
                        createdOnColumn.setCellValue(iteratorId.added)
                    }
                    createdOnColumn.setCellStyle(headerCellStyle)
                }

                writeWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }

    // Builds report files (PDF or Excel) on a background thread and notifies the user when done.
    fun exportDriverAssignmentPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<DriverAssignmentReportResponseModel>,
        dateRange: String,
    ) {
        // Landscape A4 with six columns, the first a serial number. Names longer than 20
        // characters are cut to 20 plus ..., so 25 characters become 23. Null names, empty phone
        // numbers and null assigners print --. Failures are only logged.
        val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)
        object : Thread() {
            override fun run() {
                try {
                    val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfOutputFile = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(pdfOutputFile)
                    val document = Document(pdfDocument, PageSize.A4.rotate())
                    val heading =
                        Paragraph(context.resources.getString(R.string.driver_assignment_report))
                            .setFixedLeading(33f)
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(20f)
                    document.add(heading)

                    // The subtitle uses PrefStore.instance.reportOwnerName() and the raw
                    // subjectName.
                    val sub =
                        Paragraph(
                            roleLabel() + PrefStore.instance.reportOwnerName() + " " + subjectName +
                                    " " +
                                    context.resources.getString(R.string.driver_assignment_report_between) + " " +
                                    dateRange,
                        )
                            .setFixedLeading(20f)
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(10f)
                    document.add(sub)

                    // Widths sum to 1190, so the driver-name column gets about 25 percent and the
                    // serial column about 8.
                    val columnWidths = floatArrayOf(90f, 300f, 200f, 200f, 200f, 200f)
                    val table =
                        Table(UnitValue.createPercentArray(columnWidths))
                    val color = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color)
                            .add(
                                Paragraph(
                                    context.resources.getString(R.string.s_no),
                                ).setFontColor(ColorConstants.BLACK),
                            ),
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color).setTextAlignment(TextAlignment.CENTER).add(
                            Paragraph(
                                context.resources.getString(R.string.driverName),
                            ).setFontColor(ColorConstants.BLACK),
                        ),
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color).setTextAlignment(TextAlignment.CENTER).add(
                            Paragraph(
                                context.resources.getString(R.string.phone_Number),
                            ).setFontColor(ColorConstants.BLACK),
                        ),
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color).setTextAlignment(TextAlignment.CENTER).add(
                            Paragraph(
                                context.resources.getString(R.string.assigned_on),
                            ).setFontColor(ColorConstants.BLACK),
                        ),
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color).setTextAlignment(TextAlignment.CENTER).add(
                            Paragraph(
                                context.resources.getString(R.string.unassigned_on),
                            ).setFontColor(ColorConstants.BLACK),
                        ),
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color).setTextAlignment(TextAlignment.CENTER).add(
                            Paragraph(
                                context.resources.getString(R.string.assigned_by),
                            ).setFontColor(ColorConstants.BLACK),
                        ),
                    )

                    // i numbers the rows from 1.
                    var i = 1
                    for (data in reportDataList) {
                        val numberCell = Cell().setTextAlignment(TextAlignment.CENTER)
                        numberCell.add(Paragraph("" + i))
                        table.addCell(numberCell)

                        // Unlike truncateText, this keeps the full first 20 characters before the
                        // dots.
                        var driverName = data.driverName ?: "--"
                        if (driverName.length > 20) {
                            driverName = driverName.substring(0, 20) + "..."
                        }
                        val driverNameCell = Cell().setTextAlignment(TextAlignment.CENTER)
                        driverNameCell.add(Paragraph(driverName))
                        table.addCell(driverNameCell)

                        val phoneNumber = data.phoneNumber
                        // takeIf maps an empty string to null, so both null and "" print --. A
                        // string of spaces is kept.
                        val phoneNumberText = (phoneNumber?.takeIf { it.isNotEmpty() } ?: "--")
                        val phoneNumberCell = Cell().setTextAlignment(TextAlignment.CENTER)
                        phoneNumberCell.add(Paragraph(phoneNumberText))
                        table.addCell(phoneNumberCell)

                        // The literal -- passes through untouched because it is not a date to
                        // convert.
                        val addedText =
                            if (data.added == "--") "--" else if (PrefStore.instance.useTwelveHourTime()) data.added.toDateTime12h() else data.added
                        val addedCell = Cell().setTextAlignment(TextAlignment.CENTER)
                        addedCell.add(Paragraph(addedText))
                        table.addCell(addedCell)

                        // The unassigned time follows the same rule as the assigned time.
                        val endedText =
                            if (data.ended == "--") "--" else if (PrefStore.instance.useTwelveHourTime()) data.ended.toDateTime12h() else data.ended
                        val endedCell = Cell().setTextAlignment(TextAlignment.CENTER)
                        endedCell.add(Paragraph(endedText))
                        table.addCell(endedCell)

                        val assignedByCell = Cell().setTextAlignment(TextAlignment.CENTER)
                        assignedByCell.add(Paragraph(data.assignedBy ?: "--"))
                        table.addCell(assignedByCell)
                        i++
                    }
                    document.add(table.setWidth(UnitValue.createPercentValue(100f)))
                    document.close()
                    // Posted inside the try, so it appears only after a successful close.
                    notifyDownloadComplete(outputFile, AppConstants.instance.pdfMimeType, notificationId)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Writes five columns without a serial number. Names are cut as in the PDF, but a null or
     * empty name becomes an empty cell instead of --. Phone numbers are tested with isNotBlank
     * here, so a phone of only spaces prints --, whereas the PDF keeps it.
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
            private val workbook = HSSFWorkbook()
            private val sheet = workbook.createSheet()
            private val style = titleStyle(workbook)
            private val textStyle = headerStyle(workbook)

            override fun run() {
                sheet.setColumnWidth(0, 25 * 256)
                sheet.setColumnWidth(1, 20 * 256)
                sheet.setColumnWidth(2, 20 * 256)
                sheet.setColumnWidth(3, 20 * 256)
                sheet.setColumnWidth(4, 20 * 256)
                sheet.setColumnWidth(5, 20 * 256)
                sheet.setColumnWidth(6, 100 * 256)
                sheet.setColumnWidth(7, 20 * 256)
                sheet.setColumnWidth(8, 20 * 256)

                // Title
                var row = sheet.createRow(0)
                var cell = row.createCell(0)
                cell.setCellValue(context.resources.getString(R.string.driver_assignment_report))
                cell.setCellStyle(style)
                // The title merges columns 0 to 4, matching the five columns written.
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                // SubTitle
                row = sheet.createRow(1)
                cell = row.createCell(0)
                // A space follows the role label, whose own text already ends in a space.
                cell.setCellValue(
                    roleLabel() + " " + PrefStore.instance.reportOwnerName() + " " + subjectName +
                        "  " + context.resources.getString(R.string.date_range_between) + " " +
                        dateRange,
                )
                cell.setCellStyle(style)
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                // Header
                row = sheet.createRow(2)
                cell = row.createCell(0)
                cell.setCellValue(context.resources.getString(R.string.driverName))
                cell.setCellStyle(style)

                cell = row.createCell(1)
                cell.setCellValue(context.resources.getString(R.string.phone_Number))
                cell.setCellStyle(style)

                cell = row.createCell(2)
                cell.setCellValue(context.resources.getString(R.string.assigned_on))
                cell.setCellStyle(style)

                cell = row.createCell(3)
                cell.setCellValue(context.resources.getString(R.string.unassigned_on))
                cell.setCellStyle(style)

                cell = row.createCell(4)
                cell.setCellValue(context.resources.getString(R.string.assigned_by))
                cell.setCellStyle(style)

                // Content
                for (i in 1..reportDataList.size) {
                    // Record i - 1 lands in row i + 2, so the first is row 3, right under the
                    // header.
                    val data = reportDataList[i - 1]
                    row = sheet.createRow(i + 2)
                    // Names over 20 characters become their first 20 plus ...
                    val driverName =
                        if (data.driverName?.isNotEmpty() == true) {
                            if (data.driverName!!.length > 20) data.driverName!!.substring(0, 20)
                                .plus("...") else data.driverName
                        } else {
                            ""
                        }
                    cell = row.createCell(0)
                    cell.setCellValue(driverName)
                    cell.setCellStyle(textStyle)
                    cell = row.createCell(1)
                    cell.setCellValue(data.phoneNumber?.takeIf { it.isNotBlank() } ?: "--")
                    cell.setCellStyle(textStyle)
                    // -- stays as it is. Other values follow the 12-hour setting from
                    // PrefStore.instance.useTwelveHourTime().
                    val assignOnDate = if (data.added == "--") "--"
                    else if (PrefStore.instance.useTwelveHourTime()) data.added.toDateTime12h()
                    else data.added
                    cell = row.createCell(2)
                    cell.setCellValue(assignOnDate)
                    cell.setCellStyle(textStyle)
                    val unassignOnDate =
                        if (data.ended == "--") "--" else if (PrefStore.instance.useTwelveHourTime()) data.ended.toDateTime12h() else data.ended
                    cell = row.createCell(3)
                    cell.setCellValue(unassignOnDate)
                    cell.setCellStyle(textStyle)
                    cell = row.createCell(4)
                    cell.setCellValue(data.assignedBy ?: "--")
                    cell.setCellStyle(textStyle)
                }
                exportWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }

    /**
     * Writes the event list on landscape A5 with six columns. reportTypeName serves as the heading
     * and as part of the subtitle. The widths sum to 1240, so the address column takes about 24
     * percent. A DMS or ADAS record adds six cells: serial, event, location, speed, address and
     * created time.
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
                    val pdfOutputFile = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(pdfOutputFile)
                    // A5 landscape, a smaller page than the other PDFs.
                    val document = Document(pdfDocument, PageSize.A5.rotate())
                    val heading = Paragraph(reportTypeName)
                        .setFixedLeading(33f)
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(20f)
                    document.add(heading)
                    // The subtitle joins the role label, the owner name, reportTypeName, the
                    // between string and the date.
                    val sub =
                        Paragraph(
                            roleLabel() + PrefStore.instance.reportOwnerName() + " " +
                                reportTypeName + " " + context.resources.getString(R.string.between) + " " + date,
                        )
                            .setFixedLeading(20f)
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(10f)
                    document.add(sub)

                    val columnWidths = floatArrayOf(90f, 200f, 200f, 200f, 300f, 250f)
                    val table =
                        Table(UnitValue.createPercentArray(columnWidths))
                    val color = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color).setTextAlignment(TextAlignment.CENTER).add(
                            Paragraph(
                                context.resources.getString(R.string.s_no),
                            ).setFontColor(ColorConstants.BLACK),
                        ),
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color).setTextAlignment(TextAlignment.CENTER).add(
                            Paragraph(
                                context.resources.getString(R.string.event_type),
                            ).setFontColor(ColorConstants.BLACK),
                        ),
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color).setTextAlignment(TextAlignment.CENTER).add(
                            Paragraph(
                                context.resources.getString(R.string.location),
                            ).setFontColor(ColorConstants.BLACK),
                        ),
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color).setTextAlignment(TextAlignment.CENTER).add(
                            Paragraph(
                                context.resources.getString(R.string.speed) +
                                    "(" + UnitLabels.formatter.speedUnitLabel(context) + ")",
                            ).setFontColor(ColorConstants.BLACK),
                        ),
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color).setTextAlignment(TextAlignment.CENTER).add(
                            Paragraph(
                                context.resources.getString(R.string.address),
                            ).setFontColor(ColorConstants.BLACK),
                        ),
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color).setTextAlignment(TextAlignment.CENTER).add(
                            Paragraph(
                                context.resources.getString(R.string.created_on),
                            ).setFontColor(ColorConstants.BLACK),
                        ),
                    )

                    // i numbers the rows from 1.
                    var i = 1
                    for (data in reportDataList) {
                        table.addCell(Cell().setTextAlignment(TextAlignment.CENTER).add(Paragraph("" + i)))
                        // For DMS the event text comes from dmsEvent, and for ADAS from adasEvent.
                        if (data.reportType == "DMS") {
                            table.addCell(Cell().setTextAlignment(TextAlignment.CENTER).add(Paragraph(data.dmsEvent)))
                        }
                        if (data.reportType == "ADAS") {
                            table.addCell(Cell().setTextAlignment(TextAlignment.CENTER).add(Paragraph(data.adasEvent)))
                        }
                        // Location comes from getLoc(), as in the video-analysis sheet.
                        table.addCell(Cell().setTextAlignment(TextAlignment.CENTER).add(Paragraph(data.getLoc())))
                        // Speed is written as given, through string concatenation. The header
                        // shows the unit label from UnitLabels.formatter.
                        table.addCell(Cell().setTextAlignment(TextAlignment.CENTER).add(Paragraph("" + data.speed)))
                        table.addCell(Cell().setTextAlignment(TextAlignment.CENTER).add(Paragraph(data.address)))
                        // The 12-hour conversion follows PrefStore.instance.useTwelveHourTime().
                        val addedDate = if (PrefStore.instance.useTwelveHourTime()) data.added.toDateTime12h() else data.added
                        table.addCell(Cell().setTextAlignment(TextAlignment.CENTER).add(Paragraph(addedDate)))
                        i++
                    }
                    document.add(table.setWidth(UnitValue.createPercentValue(100f)))
                    document.close()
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
     * Writes violation type, driver, location, remark, added time and address. Rows start at 3. A
     * null driver prints --, and other nulls are written as received.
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
            private val workbook = HSSFWorkbook()
            private val sheet = workbook.createSheet()
            private val style = titleStyle(workbook)
            private val textStyle = headerStyle(workbook)

            override fun run() {
                sheet.setColumnWidth(0, 18 * 256)
                sheet.setColumnWidth(1, 20 * 256)
                sheet.setColumnWidth(2, 20 * 256)
                sheet.setColumnWidth(3, 20 * 256)
                sheet.setColumnWidth(4, 20 * 256)
                // The address column is 60 characters wide.
                sheet.setColumnWidth(5, 60 * 256)

                // Title
                var row = sheet.createRow(0)
                var cell = row.createCell(0)
                cell.setCellValue(context.resources.getString(R.string.driving_behaviour_report))
                cell.setCellStyle(style)
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                // SubTitle
                row = sheet.createRow(1)
                cell = row.createCell(0)
                // This subtitle has no subject name.
                cell.setCellValue(
                    roleLabel() + PrefStore.instance.reportOwnerName() +
                            "  " + context.resources.getString(R.string.date_range_between) + " " +
                            dateRange,
                )
                cell.setCellStyle(style)
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                // Header
                row = sheet.createRow(2)
                cell = row.createCell(0)
                cell.setCellValue(context.resources.getString(R.string.violation_type))
                cell.setCellStyle(style)

                cell = row.createCell(1)
                cell.setCellValue(context.resources.getString(R.string.driverName))
                cell.setCellStyle(style)

                cell = row.createCell(2)
                cell.setCellValue(context.resources.getString(R.string.location))
                cell.setCellStyle(style)

                cell = row.createCell(3)
                cell.setCellValue(context.resources.getString(R.string.remark))
                cell.setCellStyle(style)

                cell = row.createCell(4)
                cell.setCellValue(context.resources.getString(R.string.added))
                cell.setCellStyle(style)

                cell = row.createCell(5)
                cell.setCellValue(context.resources.getString(R.string.address))
                cell.setCellStyle(style)

                // Content
                for (i in 1..reportDataList.size) {
                    val data = reportDataList[i - 1]
                    // Record i - 1 goes to row i + 2.
                    row = sheet.createRow(i + 2)

                    cell = row.createCell(0)
                    cell.setCellValue(data.violationType)
                    cell.setCellStyle(textStyle)

                    cell = row.createCell(1)
                    cell.setCellValue(data.driverName ?: "--")
                    cell.setCellStyle(textStyle)

                    cell = row.createCell(2)
                    // Location comes from getLocation(), not getLoc().
                    cell.setCellValue(data.getLocation())
                    cell.setCellStyle(textStyle)

                    cell = row.createCell(3)
                    cell.setCellValue(data.remark)
                    cell.setCellStyle(textStyle)

                    // The added time follows PrefStore.instance.useTwelveHourTime().
                    val assignOnDate = if (PrefStore.instance.useTwelveHourTime()) data.added.toDateTime12h()
                    else data.added
                    cell = row.createCell(4)
                    cell.setCellValue(assignOnDate)
                    cell.setCellStyle(textStyle)

                    cell = row.createCell(5)
                    cell.setCellValue(data.address)
                    cell.setCellStyle(textStyle)
                }
                exportWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }

    // Writes the violation, e-lock and subscription-expired reports as PDF or Excel files
    // and runs each write on a background thread.
    fun exportViolationPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<VideoAnalysisDataDTO>,
        date: String
    ) { val notificationId = Random().nextInt()
        // Writes the violation table on landscape A3 with six equal columns. The heading starts
        // with the first record's vehicleNo, so an empty list throws before the table is built,
        // and the catch only logs it.
        showDownloadProgress(fileName, notificationId)
         object : Thread() {
            override fun run() {
                try {
                    val fileOutputStream: OutputStream? =
                        context.contentResolver.openOutputStream(outputFile, "w")
                    val pfOutputFile = PdfWriter(fileOutputStream)
                    val writer = PdfDocument(pfOutputFile)
                    val pdfDocument =
                        Document(writer, PageSize.A3.rotate())
                    // The vehicle number is joined directly to the report title, with no space
                    // between them.
                    val paragraph =
                        Paragraph(reportDataList[0].vehicleNo + context.resources.getString(R.string.driving_behaviour_report)).setFixedLeading(33.0f).setTextAlignment(
                            TextAlignment.CENTER
                        ).setFontSize(20.0f)
                    pdfDocument.add(paragraph)
                    // The subtitle uses roleLabelOf() and PrefStore.reportHeaderName().
                    val subParagraph =
                        Paragraph(roleLabelOf() + PrefStore.reportHeaderName() + " " + context.resources.getString(R.string.driving_behav_report_between) + " " + date)
                            .setFixedLeading(20.0f).setTextAlignment(TextAlignment.CENTER).setFontSize(10.0f)
                    pdfDocument.add(subParagraph)
                    // Six widths of 200, so each column takes about 16.7 percent.
                    val columnWidth =
                        floatArrayOf(200f, 200f, 200f, 200f, 200f, 200f)
                    val columnWidths =
                        UnitValue.createPercentArray(columnWidth)
                    val table =
                        Table(columnWidths)
                    val color =
                        WebColors.getRGBColor(context.resources.getString(R.string.color_accent))
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color)
                            .add(Paragraph(context.resources.getString(R.string.violation_type)).setFontColor(
                                ColorConstants.BLACK
                            ))
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color)
                            .add(Paragraph(context.resources.getString(R.string.driverName)).setFontColor(
                                ColorConstants.BLACK
                            ))
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color)
                            .add(Paragraph(context.resources.getString(R.string.location)).setFontColor(
                                ColorConstants.BLACK
                            ))
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color)
                            .add(Paragraph(context.resources.getString(R.string.remark)).setFontColor(
                                ColorConstants.BLACK
                            ))
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color)
                            .add(Paragraph(context.resources.getString(R.string.added)).setFontColor(
                                ColorConstants.BLACK
                            ))
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color)
                            .add(Paragraph(context.resources.getString(R.string.address)).setFontColor(
                                ColorConstants.BLACK
                            ))
                    )
                    for (report in reportDataList) {
                        table.addCell("" + report.violationType)
                        table.addCell(
                            (if (null == report.driverName) "--" else report.driverName)!!
                        )
                        table.addCell("" + report.getLocation())
                        table.addCell("" + report.remark)
                        // The 12-hour choice here reads PrefStore.useFormattedDates() instead of
                        // the flag used elsewhere.
                        table.addCell(
                            if (PrefStore.useFormattedDates()) DateHelper.toDateTime12h(
                                report.added
                            ) else ("" + report.added)
                        )
                        table.addCell("" + report.address)
                    }
                    pdfDocument.add(
                        table.setWidth(UnitValue.createPercentValue(100.0f))
                    )
                    pdfDocument.close()
                    notifyDownloadComplete(
                        outputFile,
                        context.resources.getString(R.string.pdf),
                        notificationId
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }
    /**
     * Writes nine columns of e-lock events. The sheet and styles are assigned in an init block,
     * which runs while the thread object is built on the calling thread. Rows start at 3. Nulls
     * print --, except in the location cell, where missing coordinates are written as the text
     * null.
     */
    fun exportELockExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<ELockReportResponseModel>,
        dateRange: String
    ) {  val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)
        object : Thread() {
            private val workbook = HSSFWorkbook()
            private val workbookSheet: HSSFSheet
            private val titleStyle: CellStyle
            private val dataStyle: CellStyle

            // The init block assigns the vals declared without initializers above.
            init {
                workbookSheet = workbook.createSheet()
                titleStyle = titleStyleOf(workbook)
                dataStyle = headerStyleOf(workbook)
            }

            override fun run() {
                workbookSheet.setColumnWidth(0, 256 * 18)
                workbookSheet.setColumnWidth(1, 256 * 20)
                workbookSheet.setColumnWidth(2, 256 * 15)
                workbookSheet.setColumnWidth(3, 256 * 20)
                workbookSheet.setColumnWidth(4, 256 * 20)
                workbookSheet.setColumnWidth(5, 256 * 20)
                // The address column is 100 characters wide.
                workbookSheet.setColumnWidth(6, 256 * 100)
                workbookSheet.setColumnWidth(7, 256 * 20)
                workbookSheet.setColumnWidth(8, 256 * 20)
                var row = workbookSheet.createRow(0)
                var cell: HSSFCell = row.createCell(0)
                cell.setCellValue(context.resources.getString(R.string.eLock_report))
                cell.setCellStyle(titleStyle)
                workbookSheet.addMergedRegion(
                    CellRangeAddress(0, 0, 0, 4)
                )
                row = workbookSheet.createRow(1)
                cell = row.createCell(0)
                // The subtitle uses roleLabelOf(), PrefStore.reportHeaderName() and the raw
                // subjectName.
                cell.setCellValue(
                    (roleLabelOf() + " " + PrefStore.reportHeaderName() + " " + this@ReportExporter.subjectName
                            ).toString() + "  " + context.resources.getString(R.string.date_range_between) + " " + dateRange
                )
                cell.setCellStyle(titleStyle)
                workbookSheet.addMergedRegion(
                    CellRangeAddress(1, 1, 0, 4)
                )
                row = workbookSheet.createRow(2)
                cell = row.createCell(0)
                cell.setCellValue(context.resources.getString(R.string.vehicle))
                cell.setCellStyle(titleStyle)
                cell = row.createCell(1)
                cell.setCellValue(context.resources.getString(R.string.added))
                cell.setCellStyle(titleStyle)
                cell = row.createCell(2)
                cell.setCellValue(context.resources.getString(R.string.status))
                cell.setCellStyle(titleStyle)
                cell = row.createCell(3)
                cell.setCellValue(context.resources.getString(R.string.via))
                cell.setCellStyle(titleStyle)
                cell = row.createCell(4)
                cell.setCellValue(context.resources.getString(R.string.viaBy))
                cell.setCellStyle(titleStyle)
                cell = row.createCell(5)
                cell.setCellValue(context.resources.getString(R.string.location))
                cell.setCellStyle(titleStyle)
                cell = row.createCell(6)
                cell.setCellValue(context.resources.getString(R.string.address))
                cell.setCellStyle(titleStyle)
                cell = row.createCell(7)
                cell.setCellValue(context.resources.getString(R.string.access))
                cell.setCellStyle(titleStyle)
                cell = row.createCell(8)
                cell.setCellValue(context.resources.getString(R.string.trip_name))
                cell.setCellStyle(titleStyle)
                for ((rowIndex, data) in reportDataList.withIndex()) {
                    // The template joins lat and lng with a comma and a space, so 12.5 and 77.3
                    // give 12.5, 77.3.
                    val location = """${data.lat}, ${data.lng}"""
                    row = workbookSheet.createRow(rowIndex + 3)
                    cell = row.createCell(0)
                    // Every row repeats subjectName in the vehicle column.
                    cell.setCellValue(this@ReportExporter.subjectName)
                    cell.setCellStyle(dataStyle)
                    cell = row.createCell(1)
                    // added is written as received, without the 12-hour switch.
                    cell.setCellValue(data.added)
                    cell.setCellStyle(dataStyle)
                    cell = row.createCell(2)
                    cell.setCellValue(data.status)
                    cell.setCellStyle(dataStyle)
                    cell = row.createCell(3)
                    cell.setCellValue(if (null == data.via) "--" else data.via)
                    cell.setCellStyle(dataStyle)
                    cell = row.createCell(4)
                    cell.setCellValue(if (null == data.extra) "--" else data.extra)
                    cell.setCellStyle(dataStyle)
                    cell = row.createCell(5)
                    cell.setCellValue(location)
                    cell.setCellStyle(dataStyle)
                    cell = row.createCell(6)
                    cell.setCellValue(if (null == data.address) "--" else data.address)
                    cell.setCellStyle(dataStyle)
                    cell = row.createCell(7)
                    // A null unAuthorized prints --; otherwise its string form is written.
                    cell.setCellValue(
                        if (null == data.unAuthorized) "--" else ("" + data.unAuthorized)
                    )
                    cell.setCellStyle(dataStyle)
                    cell = row.createCell(8)
                    cell.setCellValue(if (null == data.tripName) "--" else data.tripName)
                    cell.setCellStyle(dataStyle)
                }
                exportWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }
    /**
     * Landscape A4 with ten columns, the first a 1-based row number. The widths sum to 1590, so
     * the address column gets about 19 percent and each 150-wide column about 9.4. Null fields
     * print --, including each coordinate on its own. Failures are only logged.
     */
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
                    val pfOutputFile = PdfWriter(fileOutputStream)
                    val writer = PdfDocument(pfOutputFile)
                    val pdfDocument: Document =
                        Document(writer, PageSize.A4.rotate())
                    val title =
                        context.resources.getString(R.string.eLock_report)
                    val paragraph =
                        Paragraph(title).setFixedLeading(33.0f)
                            .setTextAlignment(TextAlignment.CENTER).setFontSize(20.0f)
                    pdfDocument.add(paragraph)
                    val subParagraph =
                        Paragraph(
                            roleLabelOf().toString() + PrefStore
                                .reportHeaderName() + " " + this@ReportExporter.subjectName + " " + context.resources.getString(
                                R.string.elock_report_between
                            ) + " " + dateRange
                        ).setFixedLeading(20.0f)
                            .setTextAlignment(TextAlignment.CENTER).setFontSize(10.0f)
                    pdfDocument.add(subParagraph)
                    val columnWidth =
                        floatArrayOf(90f, 150f, 150f, 150f, 150f, 150f, 150f, 300f, 150f, 150f)
                    val columnWidths =
                        UnitValue.createPercentArray(columnWidth)
                    val table =
                        Table(columnWidths)
                    val color =
                        WebColors.getRGBColor(context.resources.getString(R.string.color_accent))
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color)
                            .add(Paragraph(context.resources.getString(R.string.s_no)).setFontColor(
                                ColorConstants.BLACK
                            ))
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color)
                            .setTextAlignment(TextAlignment.CENTER)
                            .add(
                                Paragraph(context.resources.getString(R.string.menu_sort_vehicle_no)).setFontColor(
                                    ColorConstants.BLACK
                                )
                            )
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color).setTextAlignment(
                            TextAlignment.CENTER
                        )
                            .add(Paragraph(context.resources.getString(R.string.added)).setFontColor(
                                ColorConstants.BLACK
                            ))
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color)
                            .setTextAlignment(TextAlignment.CENTER)
                            .add(Paragraph(context.resources.getString(R.string.status)).setFontColor(
                                ColorConstants.BLACK
                            ))
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color).setTextAlignment(
                            TextAlignment.CENTER
                        )
                            .add(Paragraph(context.resources.getString(R.string.via)).setFontColor(
                                ColorConstants.BLACK
                            ))
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color).setTextAlignment(
                            TextAlignment.CENTER
                        )
                            .add(Paragraph(context.resources.getString(R.string.viaBy)).setFontColor(
                                ColorConstants.BLACK
                            ))
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color).setTextAlignment(
                            TextAlignment.CENTER
                        )
                            .add(Paragraph(context.resources.getString(R.string.location)).setFontColor(
                                ColorConstants.BLACK
                            ))
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color).setTextAlignment(
                            TextAlignment.CENTER
                        )
                            .add(Paragraph(context.resources.getString(R.string.address)).setFontColor(
                                ColorConstants.BLACK
                            ))
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color).setTextAlignment(
                            TextAlignment.CENTER
                        )
                            .add(Paragraph(context.resources.getString(R.string.access)).setFontColor(
                                ColorConstants.BLACK
                            ))
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(color).setTextAlignment(
                            TextAlignment.CENTER
                        )
                            .add(Paragraph(context.resources.getString(R.string.trip_name)).setFontColor(
                                ColorConstants.BLACK
                            ))
                    )
                    for ((rowIndex, data) in reportDataList.withIndex()) {
                        // A missing lat or lng is replaced by -- independently, so a null lat with
                        // 77.3 gives --, 77.3.
                        val location =
                            "${(data.lat ?: "--")}, ${(data.lng ?: "--")}"
                        // rowIndex + 1 numbers the rows from 1.
                        table.addCell(
                            Cell().setTextAlignment(TextAlignment.CENTER)
                                .add(Paragraph("" + (rowIndex + 1)))
                        )
                        table.addCell(
                            Cell().setTextAlignment(TextAlignment.CENTER)
                                .add(Paragraph(this@ReportExporter.subjectName))
                        )
                        table.addCell(
                            Cell().setTextAlignment(TextAlignment.CENTER)
                                .add(Paragraph(data.added ?: "--"))
                        )
                        table.addCell(
                            Cell().setTextAlignment(TextAlignment.CENTER)
                                .add(Paragraph(data.status ?: "--"))
                        )
                        table.addCell(
                            Cell().setTextAlignment(TextAlignment.CENTER)
                                .add(Paragraph(data.via ?: "--"))
                        )
                        table.addCell(
                            Cell().setTextAlignment(TextAlignment.CENTER)
                                .add(Paragraph(data.extra ?: "--"))
                        )
                        table.addCell(
                            Cell().setTextAlignment(
                                TextAlignment.CENTER
                            )
                                .add(Paragraph(location))
                        )
                        table.addCell(
                            Cell().setTextAlignment(TextAlignment.CENTER)
                                .add(Paragraph(data.address ?: "--"))
                        )
                        // Turns unAuthorized, or -- when it is null, into text.
                        table.addCell(
                            Cell().setTextAlignment(TextAlignment.CENTER)
                                .add(Paragraph(((data.unAuthorized ?: "--").toString() + "").toString()))
                        )
                        table.addCell(
                            Cell().setTextAlignment(TextAlignment.CENTER)
                                .add(Paragraph(data.tripName ?: "--"))
                        )
                    }
                    pdfDocument.add(
                        table.setWidth(UnitValue.createPercentValue(100.0f))
                    )
                    pdfDocument.close()
                    notifyDownloadComplete(
                        outputFile,
                        AppConstants.instance.pdfMimeType,
                        notificationId
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }
    /**
     * Writes five columns with no subtitle: the title in row 0, headers in row 1, and entry
     * rowIndex in row rowIndex + 2. A null list leaves only those two rows. The lambda's data
     * parameter shadows the method parameter of the same name.
     */
    fun exportSubscriptionExpiredExcel(
        fileName: String,
        outputFile: Uri,
        data: List<SubscriptionExpiredReportData>?
    ) { val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)
        object : Thread() {
            override fun run() {
                val workbook =
                    HSSFWorkbook()
                val workbookSheet = workbook.createSheet()
                val titleStyle = titleStyleOf(workbook)
                val dataStyle = headerStyleOf(workbook)
                // Widths of 20, 20, 7, 12 and 12 characters.
                workbookSheet.setColumnWidth(0, 256 * 20)
                workbookSheet.setColumnWidth(1, 256 * 20)
                workbookSheet.setColumnWidth(2, 256 * 7)
                workbookSheet.setColumnWidth(3, (256 * 12))
                workbookSheet.setColumnWidth(4, (256 * 12))
                var row: HSSFRow = workbookSheet.createRow(0)
                var cell: HSSFCell = row.createCell(0)
                cell.setCellValue(context.resources.getString(R.string.subscription_expired_report))
                cell.setCellStyle(titleStyle)
                workbookSheet.addMergedRegion(
                    CellRangeAddress(0, 0, 0, 4)
                )
                row = workbookSheet.createRow(1)
                cell = row.createCell(0)
                cell.setCellValue(context.resources.getString(R.string.menu_sort_vehicle_no))
                cell.setCellStyle(titleStyle)
                cell = row.createCell(1)
                cell.setCellValue(context.resources.getString(R.string.transporter))
                cell.setCellStyle(titleStyle)
                cell = row.createCell(2)
                cell.setCellValue(context.resources.getString(R.string.status))
                cell.setCellStyle(titleStyle)
                cell = row.createCell(3)
                cell.setCellValue(context.resources.getString(R.string.subs_start))
                cell.setCellStyle(titleStyle)
                cell = row.createCell(4)
                cell.setCellValue(context.resources.getString(R.string.subs_end))
                cell.setCellStyle(titleStyle)
                data?.forEachIndexed { rowIndex, data ->
                    row = workbookSheet.createRow(rowIndex + 2)
                    cell = row.createCell(0)
                    cell.setCellValue(data.getVehicleNo())
                    cell.setCellStyle(dataStyle)
                    cell = row.createCell(1)
                    cell.setCellValue(data.getTransporter())
                    cell.setCellStyle(dataStyle)
                    cell = row.createCell(2)
                    // isActive chooses between the all1 and dashboard_inactive strings, as in the
                    // PDF.
                    cell.setCellValue(if (data.isActive) context.resources.getString(R.string.all1) else context.resources.getString(R.string.dashboard_inactive))
                    cell.setCellStyle(dataStyle)
                    cell = row.createCell(3)
                    cell.setCellValue(data.getSubscriptionStart())
                    cell.setCellStyle(dataStyle)
                    cell = row.createCell(4)
                    cell.setCellValue(data.getSubscriptionDue())
                    cell.setCellStyle(dataStyle)
                }
                exportWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }

    // Builds the fuel reports as Excel and PDF files on a background thread.
    fun exportFuelChartExcel(
        fileName: String,
        outputFile: Uri,
        routeCoordinateList: ArrayList<FuelChartReportData>,
        dateRange: String
    ) {
        // Writes seven fuel-chart columns: status, the fuel value y, time, speed, distance,
        // duration and address. r and c are running row and column counters. createRow(r).also {
        // r++ } hands back row r and then advances r, so each merge uses r - 1 for the row just
        // created.
        val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)

        object : Thread() {
            override fun run() {
                var r = 0
                var c = 0
                val workbook = HSSFWorkbook()
                val sheet = workbook.createSheet()
                // Receiver forms of the style helpers, called on the workbook.
                val titleStyle = workbook.titleStyleOf()
                val headerStyle = workbook.headerStyleOf()
                sheet.setColumnWidth(0, 5120)
                // ++c raises c before use, so these calls set columns 1 to 6 after column 0.
                sheet.setColumnWidth(++c, 3328)
                sheet.setColumnWidth(++c, 5120)
                sheet.setColumnWidth(++c, 7680)
                sheet.setColumnWidth(++c, 3584)
                sheet.setColumnWidth(++c, 3584)
                sheet.setColumnWidth(++c, 20480)
                // After this line r is 1, so the merge below targets row 0.
                var row = sheet.createRow(r).also { r++ }
                c = 0
                row.createCell(c).run {
                    setCellValue(context.resources.getString(R.string.fuel_chart_report))
                    setCellStyle(titleStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(r - 1, r - 1, 0, 4))
                row = sheet.createRow(r).also { r++ }
                c = 0
                row.createCell(c).run {
                    // The subtitle uses headerPrefix, PrefStore.displayName and getSubjectName().
                    setCellValue(
                        headerPrefix + PrefStore.displayName + " " + getSubjectName() + " " +
                            context.resources.getString(R.string.date_range_between) + " " + dateRange
                    )
                    setCellStyle(titleStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(r - 1, r - 1, 0, 4))
                row = sheet.createRow(r).also { r++ }
                c = 0
                row.createCell(c).run {
                    setCellValue(context.resources.getString(R.string.status))
                    setCellStyle(titleStyle)
                }
                row.createCell(++c).run {
                    setCellValue(context.resources.getString(R.string.fuel_litre))
                    setCellStyle(titleStyle)
                }

                row.createCell(++c).run {
                    setCellValue(context.resources.getString(R.string.time))
                    setCellStyle(titleStyle)
                }

                row.createCell(++c).run {
                    setCellValue(context.resources.getString(R.string.speed_kmh))
                    setCellStyle(titleStyle)
                }

                row.createCell(++c).run {
                    setCellValue(context.resources.getString(R.string.distance_km))
                    setCellStyle(titleStyle)
                }
                row.createCell(++c).run {
                    setCellValue(context.resources.getString(R.string.duration))
                    setCellStyle(titleStyle)
                }
                row.createCell(++c).run {
                    setCellValue(context.resources.getString(R.string.address))
                    setCellStyle(titleStyle)
                }

                // Record i - 1 goes to row i + 2, starting at row 3.
                for (i in 1..routeCoordinateList.size) {
                    val coordinateData = routeCoordinateList[i - 1]
                    row = sheet.createRow(i + 2)
                    c = 0
                    row.createCell(c).run { setCellValue(coordinateData.status); setCellStyle(headerStyle) }
                    // y is written as given, under the fuel header.
                    row.createCell(++c).run { setCellValue(coordinateData.y); setCellStyle(headerStyle) }
                    // The time follows the PrefStore 12-hour flag.
                    row.createCell(++c).run { setCellValue(if (PrefStore.isTwelveHourTimeFormat) DateHelper.toDateTime12h(coordinateData.added) else coordinateData.added); setCellStyle(headerStyle) }
                    row.createCell(++c).run { setCellValue(coordinateData.speed.toDouble()); setCellStyle(headerStyle) }
                    row.createCell(++c).run { setCellValue(coordinateData.distance); setCellStyle(headerStyle) }
                    row.createCell(++c).run { setCellValue(coordinateData.duration.toDouble()); setCellStyle(headerStyle) }
                    row.createCell(++c).run { setCellValue(coordinateData.address); setCellStyle(headerStyle) }
                }
                // The apply { start() } below starts the thread and returns it.
                exportWorkbook(outputFile, workbook, notificationId)
            }
        }.apply { start() }

    }


    /**
     * Writes fill and eject events: type, start and end time, quantity with its unit, location and
     * address.
     */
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
                val workbook = HSSFWorkbook()
                val sheet = workbook.createSheet()
                val titleStyle = workbook.titleStyleOf()
                val headerStyle = workbook.headerStyleOf()
                // 2560 is 10 characters, 5120 is 20, 3584 is 14 and 7680 is 30.
                sheet.setColumnWidth(0, 2560)
                sheet.setColumnWidth(++c, 5120)
                sheet.setColumnWidth(++c, 5120)
                sheet.setColumnWidth(++c, 3584)
                sheet.setColumnWidth(++c, 7680)
                sheet.setColumnWidth(++c, 5120)
                var row = sheet.createRow(r).also { r++ }
                c = 0
                row.createCell(c).run {
                    setCellValue(context.resources.getString(R.string.fuel_fill_eject))
                    setCellStyle(titleStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(r - 1, r - 1, 0, 4))
                row = sheet.createRow(r).also { r++ }
                c = 0
                row.createCell(c).run {
                    // The same subtitle pattern as exportFuelChartExcel, with two spaces before
                    // the date phrase.
                    setCellValue(
                        headerPrefix + PrefStore.displayName + " " + getSubjectName() + "  " +
                            context.resources.getString(R.string.date_range_between) + " " + dateRange
                    )
                    setCellStyle(titleStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(r - 1, r - 1, 0, 4))
                row = sheet.createRow(r).also { r++ }
                c = 0
                row.createCell(c).run {
                    setCellValue(context.resources.getString(R.string.fuel_type))
                    setCellStyle(titleStyle)
                }
                row.createCell(++c).run {
                    setCellValue(context.resources.getString(R.string.start_date))
                    setCellStyle(titleStyle)
                }
                row.createCell(++c).apply {
                    setCellValue(context.resources.getString(R.string.end_date))
                    setCellStyle(titleStyle)
                }

                row.createCell(++c).run {
                    setCellValue(context.resources.getString(R.string.fuel_qty) + "(" + UnitLabels.formatter.volumeUnitLabel(context) + ")")
                    setCellStyle(titleStyle)
                }
                row.createCell(++c).run {
                    setCellValue(context.resources.getString(R.string.location))
                    setCellStyle(titleStyle)
                }
                row.createCell(++c).run {
                    setCellValue(context.resources.getString(R.string.address))
                    setCellStyle(titleStyle)
                }
                // 0..size - 1 is empty when size is 0, so an empty list writes no rows.
                for (i in 0..routeCoordinateList.size - 1) {
                    val coordinateData = routeCoordinateList[i]
                    row = sheet.createRow(3 + i)
                    c = 0
                    row.createCell(c).run { setCellValue(coordinateData.reportType); setCellStyle(headerStyle) }
                    // Start and end times follow the PrefStore 12-hour flag.
                    row.createCell(++c).run { setCellValue(if (PrefStore.isTwelveHourTimeFormat) DateHelper.toDateTime12h(coordinateData.startDate) else coordinateData.startDate); setCellStyle(headerStyle) }
                    row.createCell(++c).run { setCellValue(if (PrefStore.isTwelveHourTimeFormat) DateHelper.toDateTime12h(coordinateData.endDate) else coordinateData.endDate); setCellStyle(headerStyle) }
                    // The unit label is folded into the format string, so 12.5 with a unit label
                    // of L gives 12.50 L.
                    row.createCell(++c).run { setCellValue(String.format(Locale.US, "%.2f " + UnitLabels.formatter.volumeUnitLabel(context), coordinateData.fuelQuntity)); setCellStyle(headerStyle) }
                    row.createCell(++c).run { setCellValue(coordinateData.location); setCellStyle(headerStyle) }
                    row.createCell(++c).run {
                        // A null address shows the not_found string.
                        setCellValue(
                            if (coordinateData.address == null) context.resources.getString(R.string.not_found)
                            else coordinateData.address
                        ); setCellStyle(headerStyle)
                    }
                }
                exportWorkbook(outputFile, workbook, notificationId)
            }
        }.apply { start() }

    }


    /**
     * Landscape A4 with six columns whose widths sum to 780, giving location and address about 26
     * percent each. The quantity cell here omits the unit, which the header carries. Only
     * FileNotFoundException is caught, and the completion notice follows the try.
     */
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
                    val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(pdfWriter)
                    var pdf = Document(pdfDocument, PageSize.A4.rotate())

                    pdf.add(Paragraph(context.resources.getString(R.string.fuel_fill_eject)).setFixedLeading(33F).setTextAlignment(TextAlignment.CENTER).setFontSize(20F))
                    // The subtitle uses headerPrefix, PrefStore.displayName, getSubjectName() and
                    // fuel_fill_eject_report_between.
                    pdf.add(Paragraph(headerPrefix + PrefStore.displayName + " " + getSubjectName() + " " + context.resources.getString(R.string.fuel_fill_eject_report_between) + " " + dateRange).setFixedLeading(20F).setTextAlignment(TextAlignment.CENTER).setFontSize(10F))
                    val cw1 = 90f
                    val cw2 = 100f
                    val cw3 = 100f
                    val cw4 = 90f
                    val cw5 = 200f
                    val cw6 = 200f
                    val columnWidth = floatArrayOf(cw1, cw2, cw3, cw4, cw5, cw6)
                    val table = Table(UnitValue.createPercentArray(columnWidth))
                    val accentColor = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))

                    table.addHeaderCell(Cell().setBackgroundColor(accentColor).add(Paragraph(context.resources.getString(R.string.fuel_type)).setFontColor(ColorConstants.BLACK)))
                    table.addHeaderCell(Cell().setBackgroundColor(accentColor).add(Paragraph(context.resources.getString(R.string.start_date)).setFontColor(ColorConstants.BLACK)))
                    table.addHeaderCell(Cell().setBackgroundColor(accentColor).add(Paragraph(context.resources.getString(R.string.end_date)).setFontColor(ColorConstants.BLACK)))
                    table.addHeaderCell(Cell().setBackgroundColor(accentColor).add(Paragraph(context.resources.getString(R.string.fuel_qty) + "(" + UnitLabels.formatter.volumeUnitLabel(context) + ")").setFontColor(ColorConstants.BLACK)))
                    table.addHeaderCell(Cell().setBackgroundColor(accentColor).add(Paragraph(context.resources.getString(R.string.location)).setFontColor(ColorConstants.BLACK)))
                    table.addHeaderCell(Cell().setBackgroundColor(accentColor).add(Paragraph(context.resources.getString(R.string.address)).setFontColor(ColorConstants.BLACK)))


                    // size.let { it - 1 } gives the last index, so an empty list yields 0..-1 and
                    // no rows.
                    for (i in 0..routeCoordinateList.size.let { it - 1 }) {
                        val coordinateData = routeCoordinateList[i]
                        table.apply {
                            addCell("" + coordinateData.reportType)
                            addCell("" + if (PrefStore.isTwelveHourTimeFormat) DateHelper.toDateTime12h(coordinateData.startDate) else coordinateData.startDate)
                            addCell("" + if (PrefStore.isTwelveHourTimeFormat) DateHelper.toDateTime12h(coordinateData.endDate) else coordinateData.endDate)
                            // Quantity uses Locale.US with two decimals and no unit.
                            addCell("" + String.format(Locale.US, "%.2f", coordinateData.fuelQuntity))
                            addCell("" + coordinateData.location)
                            // A null address shows the not_found string, as in the sheet.
                            addCell(if (coordinateData.address == null) context.resources.getString(R.string.not_found) else "" + coordinateData.address)
                        }
                    }
                    pdf.add(table.setWidth(UnitValue.createPercentValue(100F)))
                    pdf.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
                // Posted after the try, so it also runs after a caught FileNotFoundException.
                notifyDownloadComplete(outputFile, context.resources.getString(R.string.pdf), notificationId)
            }
        }.apply { start() }
    }


    /**
     * The PDF form of exportFuelChartExcel, on landscape A4 with seven columns. The widths sum to
     * 645, so the time column gets about 31 percent.
     */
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
                // run { } is the standard-library scope function, not a recursive call to
                // Thread.run, because Thread.run takes no lambda. It runs the block once.
                run {
                    try {
                        val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                        val pdfWriter = PdfWriter(outputStream)
                        val pdfDocument = PdfDocument(pdfWriter)
                        val pdf = Document(pdfDocument, PageSize.A4.rotate())
                        pdf.add(
                            Paragraph(context.resources.getString(R.string.fuel_chart_report))
                                .setFixedLeading(33F).setTextAlignment(TextAlignment.CENTER).setFontSize(20F)
                        )
                        pdf.add(
                            Paragraph(
                                headerPrefix + PrefStore.displayName + " " + getSubjectName() + " " +
                                    context.resources.getString(R.string.fuel_chart_report_between) + " " + dateRange
                            )
                                .setFixedLeading(20F).setTextAlignment(TextAlignment.CENTER).setFontSize(10F)
                        )
                        // The widths are relative, and 200 for the time column is the largest.
                        val table = Table(UnitValue.createPercentArray(floatArrayOf(70F, 55F, 200F, 70F, 80F, 80F, 90F)))
                        val accentColor = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))
                        table.addHeaderCell(
                            Cell()
                                .setBackgroundColor(accentColor)
                                .add(Paragraph(context.resources.getString(R.string.status)).setFontColor(ColorConstants.BLACK))
                        )
                        table.addHeaderCell(
                            Cell()
                                .setBackgroundColor(accentColor)
                                .add(Paragraph(context.resources.getString(R.string.fuel_litre)).setFontColor(ColorConstants.BLACK))
                        )
                        table.addHeaderCell(
                            Cell()
                                .setBackgroundColor(accentColor)
                                .add(Paragraph(context.resources.getString(R.string.time)).setFontColor(ColorConstants.BLACK))
                        )
                        table.addHeaderCell(
                            Cell()
                                .setBackgroundColor(accentColor)
                                .add(Paragraph(context.resources.getString(R.string.speed_kmh)).setFontColor(ColorConstants.BLACK))
                        )
                        table.addHeaderCell(
                            Cell()
                                .setBackgroundColor(accentColor)
                                .add(Paragraph(context.resources.getString(R.string.distance_km)).setFontColor(ColorConstants.BLACK))
                        )
                        table.addHeaderCell(
                            Cell()
                                .setBackgroundColor(accentColor)
                                .add(Paragraph(context.resources.getString(R.string.duration)).setFontColor(ColorConstants.BLACK))
                        )
                        table.addHeaderCell(
                            Cell()
                                .setBackgroundColor(accentColor)
                                .add(Paragraph(context.resources.getString(R.string.address)).setFontColor(ColorConstants.BLACK))
                        )
                        for (i in 0..routeCoordinateList.size.let { it - 1 }) {
                            val coordinateData = routeCoordinateList[i]
                            table.apply {
                                addCell(coordinateData.status)
                                // The y value and the other numbers are concatenated to text as
                                // received.
                                addCell("" + coordinateData.y)
                                // The time follows the PrefStore 12-hour flag.
                                addCell(if (PrefStore.isTwelveHourTimeFormat) DateHelper.toDateTime12h(coordinateData.added) else "" + coordinateData.added)
                                addCell("" + coordinateData.speed)
                                addCell("" + coordinateData.distance)
                                addCell("" + coordinateData.duration)
                                // A null address prints --.
                                addCell(if (coordinateData.address != null) "" + coordinateData.address else "--")
                            }
                        }
                        pdf.add(table.setWidth(UnitValue.createPercentValue(100F)))
                        pdf.close()
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                    notifyDownloadComplete(
                        outputFile,
                        context.resources.getString(R.string.pdf),
                        notificationId,

                    )
                }
            }
        }.apply { start() }
    }

    /**
     * Writes one block per vehicle under fixed English headers: a row with the vehicle number in
     * column 4, one row per day, then a Total row. rowCount reaches 3 after the header rows, and
     * every block row uses ++rowCount, so the first vehicle row is 4. For example, two vehicles
     * with two days each fill rows 4 to 7 and 8 to 11.
     */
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
                val workbook = HSSFWorkbook()
                val sheet = workbook.createSheet()
                val titleStyle = workbook.titleStyleOf()
                val headerStyle = workbook.headerStyleOf()

                var row: HSSFRow
                var rowCount = 0

                // 5120 is 20 characters, 3840 is 15, 6144 is 24 and 4096 is 16.
                sheet.setColumnWidth(0, 5120)
                sheet.setColumnWidth(1, 3840)
                sheet.setColumnWidth(2, 5120)
                sheet.setColumnWidth(3, 5120)
                sheet.setColumnWidth(4, 3840)
                sheet.setColumnWidth(5, 6144)
                sheet.setColumnWidth(6, 4096)
                sheet.setColumnWidth(7, 4096)

                // The also block counts each fixed row, so rowCount - 1 is the row just created.
                row = sheet.createRow(0).also { rowCount++ }
                row.createCell(0).run { setCellValue("Fuel Summary Report"); setCellStyle(titleStyle) }
                sheet.addMergedRegion(CellRangeAddress(rowCount - 1, rowCount - 1, 0, 4))

                row = sheet.createRow(1).also { rowCount++ }
                row.createCell(0).run {
                    // The date phrase here is fixed English text.
                    setCellValue(headerPrefix + PrefStore.displayName + " " + getSubjectName() + "  date range between " + dateRange)
                    setCellStyle(titleStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(rowCount - 1, rowCount - 1, 0, 4))

                row = sheet.createRow(2).also { rowCount++ }
                row.createCell(0).run { setCellValue("Vehicle No."); setCellStyle(titleStyle) }
                row.createCell(1).run { setCellValue("Mileage"); setCellStyle(titleStyle) }
                row.createCell(2).run { setCellValue("Avg. Speed(" + UnitLabels.formatter.speedUnitLabel(context) + ")"); setCellStyle(titleStyle) }
                row.createCell(3).run { setCellValue("Max. Speed(" + UnitLabels.formatter.speedUnitLabel(context) + ")"); setCellStyle(titleStyle) }
                row.createCell(4).run { setCellValue("Movement Time"); setCellStyle(titleStyle) }
                row.createCell(5).run { setCellValue("Engine operation Time"); setCellStyle(titleStyle) }
                row.createCell(6).run { setCellValue("Initial Value"); setCellStyle(titleStyle) }
                row.createCell(7).run { setCellValue("Final Value"); setCellStyle(titleStyle) }


                // One empty row under the header, then per vehicle: its number, its day rows and a total row
                for (fuelSummaryData in fuelSummaryDataList) {
                    row = sheet.createRow(++rowCount)
                    // The vehicle number sits in column 4 of its own row, styled like a title.
                    row.createCell(4).run { setCellStyle(titleStyle); setCellValue(fuelSummaryData.vehicleNo) }

                    // A null dayWiseFuelSummary writes no day rows, only the vehicle row and the
                    // Total row.
                    fuelSummaryData.dayWiseFuelSummary?.let { list ->
                        for (fuelSummaryDateWiseData in list) {
                            row = sheet.createRow(++rowCount)
                            row.createCell(0).run { setCellValue(fuelSummaryDateWiseData.date); setCellStyle(headerStyle) }
                            row.createCell(1).run { setCellValue(fuelSummaryDateWiseData.distance); setCellStyle(headerStyle) }
                            row.createCell(2).run { setCellValue(fuelSummaryDateWiseData.avgSpeed); setCellStyle(headerStyle) }
                            row.createCell(3).run { setCellValue(fuelSummaryDateWiseData.maxSpeed); setCellStyle(headerStyle) }
                            // Day rows use mTime and eTime for the movement and engine columns.
                            row.createCell(4).run { setCellValue(fuelSummaryDateWiseData.mTime); setCellStyle(headerStyle) }
                            row.createCell(5).run { setCellValue(fuelSummaryDateWiseData.eTime); setCellStyle(headerStyle) }
                            row.createCell(6).run { setCellValue(fuelSummaryDateWiseData.initialVolume); setCellStyle(headerStyle) }
                            row.createCell(7).run { setCellValue(fuelSummaryDateWiseData.finalVolume); setCellStyle(headerStyle) }
                        }
                    }

                    row = sheet.createRow(++rowCount)
                    row.createCell(0).run { setCellValue("Total"); setCellStyle(titleStyle) }
                    // The Total row takes the vehicle-level values from the FuelSummaryData
                    // itself.
                    row.createCell(1).run { setCellValue(fuelSummaryData.distance); setCellStyle(headerStyle) }
                    row.createCell(2).run { setCellValue(fuelSummaryData.avgSpeed); setCellStyle(headerStyle) }
                    row.createCell(3).run { setCellValue(fuelSummaryData.maxSpeed); setCellStyle(headerStyle) }
                    row.createCell(4).run { setCellValue(fuelSummaryData.mTime); setCellStyle(headerStyle) }
                    row.createCell(5).run { setCellValue(fuelSummaryData.eTime); setCellStyle(headerStyle) }
                    row.createCell(6).run { setCellValue(fuelSummaryData.initialVolume); setCellStyle(headerStyle) }
                    row.createCell(7).run { setCellValue(fuelSummaryData.finalVolume); setCellStyle(headerStyle) }
                }
                exportWorkbook(outputFile, workbook, notificationId)
            }
        }.apply { start() }
    }


    /**
     * Writes seventeen columns for each reading, covering fuel, distance, engine hours and speeds.
     * The workbook, sheet and styles are made on the calling thread before the worker starts. Data
     * rows start at 3.
     */
    fun writeFuelConsumptionExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: MutableList<FuelConsumptionReportDTO>,
        dateRange: String,
    ) {
        val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)
        // Built outside the thread, so any failure here surfaces to the caller after the progress
        // notice is already posted.
        val workBook: HSSFWorkbook = HSSFWorkbook()
        val sheet1: HSSFSheet = workBook.createSheet()
        val titleStyle: CellStyle = getTitleStyle(workBook)
        val cellStyle: CellStyle = getCellStyle(workBook)
        val thread: Thread = object : Thread() {
            override fun run() {
                // Widths of 18, 15 and 15 characters, then 20 for columns 3 to 16.
                sheet1.setColumnWidth(0, 18 * 256)
                sheet1.setColumnWidth(1, 15 * 256)
                sheet1.setColumnWidth(2, 15 * 256)
                sheet1.setColumnWidth(3, 20 * 256)
                sheet1.setColumnWidth(4, 20 * 256)
                sheet1.setColumnWidth(5, 20 * 256)
                sheet1.setColumnWidth(6, 20 * 256)
                sheet1.setColumnWidth(7, 20 * 256)
                sheet1.setColumnWidth(8, 20 * 256)
                sheet1.setColumnWidth(9, 20 * 256)
                sheet1.setColumnWidth(10, 20 * 256)
                sheet1.setColumnWidth(11, 20 * 256)
                sheet1.setColumnWidth(12, 20 * 256)
                sheet1.setColumnWidth(13, 20 * 256)
                sheet1.setColumnWidth(14, 20 * 256)
                sheet1.setColumnWidth(15, 20 * 256)
                sheet1.setColumnWidth(16, 20 * 256)
                val row01: HSSFRow = sheet1.createRow(0)
                val row01Cell: HSSFCell = row01.createCell(0)
                row01Cell.setCellValue(context.resources.getString(R.string.fuel_consumption))
                row01Cell.setCellStyle(titleStyle)
                // The title merges columns 0 to 4 of the seventeen.
                val mainTitle = CellRangeAddress(0, 0, 0, 4)
                sheet1.addMergedRegion(mainTitle)

                val row1: HSSFRow = sheet1.createRow(1)
                val row11: HSSFCell = row1.createCell(0)
                // The subtitle uses PrefStore.getClientName() and getSubjectName(), so a null
                // subject adds nothing.
                row11.setCellValue((roleLabel() + PrefStore.getClientName() + getSubjectName() + "  "
                        + context.resources.getString(R.string.date_range_between) + " " + dateRange))
                row11.setCellStyle(titleStyle)
                val range = CellRangeAddress(1, 1, 0, 4)
                sheet1.addMergedRegion(range)

                val row20: HSSFRow = sheet1.createRow(2)

                val row20Cell0: HSSFCell = row20.createCell(0)
                row20Cell0.setCellValue(context.resources.getString(R.string.date))
                row20Cell0.setCellStyle(titleStyle)
                val row20Cell1: HSSFCell = row20.createCell(1)
                // One formatter supplies the volume, distance and speed unit labels for the
                // headers.
                val unitType = UnitLabels.formatter
                row20Cell1.setCellValue(context.resources.getString(R.string.initial_fuel) + "(" + unitType.volumeUnitLabel(context) + ")")
                row20Cell1.setCellStyle(titleStyle)
                val row20Cell2: HSSFCell = row20.createCell(2)
                row20Cell2.setCellValue(context.resources.getString(R.string.final_fuel) + "(" + unitType.volumeUnitLabel(context) + ")")
                row20Cell2.setCellStyle(titleStyle)
                val row20Cell3: HSSFCell = row20.createCell(3)
                row20Cell3.setCellValue(context.resources.getString(R.string.distance) + "(" + unitType.distanceUnitLabel(context) + ")")
                row20Cell3.setCellStyle(titleStyle)

                val row20Cell4: HSSFCell = row20.createCell(4)
                row20Cell4.setCellValue(context.resources.getString(R.string.engine_hrs))
                row20Cell4.setCellStyle(titleStyle)
                val row20Cell5: HSSFCell = row20.createCell(5)
                row20Cell5.setCellValue(context.resources.getString(R.string.engine_hrs_motion))
                row20Cell5.setCellStyle(titleStyle)
                val row20Cell6: HSSFCell = row20.createCell(6)
                row20Cell6.setCellValue(context.resources.getString(R.string.engine_hrs_idle))
                row20Cell6.setCellStyle(titleStyle)

                val row20Cell7: HSSFCell = row20.createCell(7)
                row20Cell7.setCellValue(context.resources.getString(R.string.fuel_consumed) + "(" + unitType.volumeUnitLabel(context) + ")")
                row20Cell7.setCellStyle(titleStyle)
                val row20Cell8: HSSFCell = row20.createCell(8)
                row20Cell8.setCellValue(context.resources.getString(R.string.consumed_in_motion) + "(" + unitType.volumeUnitLabel(context) + ")")
                row20Cell8.setCellStyle(titleStyle)
                val row20Cell9: HSSFCell = row20.createCell(9)
                row20Cell9.setCellValue(context.resources.getString(R.string.fuel_in_idle) + "(" + unitType.volumeUnitLabel(context) + ")")
                row20Cell9.setCellStyle(titleStyle)

                val row20Cell10: HSSFCell = row20.createCell(10)
                row20Cell10.setCellValue(context.resources.getString(R.string.total_fuel_filled) + "(" + unitType.volumeUnitLabel(context) + ")")
                row20Cell10.setCellStyle(titleStyle)
                val row20Cell11: HSSFCell = row20.createCell(11)
                row20Cell11.setCellValue(context.resources.getString(R.string.total_fillings))
                row20Cell11.setCellStyle(titleStyle)


                val row20Cell12: HSSFCell = row20.createCell(12)
                row20Cell12.setCellValue(context.resources.getString(R.string.fuel_theft) + "(" + unitType.volumeUnitLabel(context) + ")")
                row20Cell12.setCellStyle(titleStyle)
                val row20Cell13: HSSFCell = row20.createCell(13)
                row20Cell13.setCellValue(context.resources.getString(R.string.total_thefts))
                row20Cell13.setCellStyle(titleStyle)

                val row20Cell14: HSSFCell = row20.createCell(14)
                row20Cell14.setCellValue(context.resources.getString(R.string.average))
                row20Cell14.setCellStyle(titleStyle)
                val row20Cell15: HSSFCell = row20.createCell(15)
                row20Cell15.setCellValue(context.resources.getString(R.string.avg_speed) + "(" + unitType.speedUnitLabel(context) + ")")
                row20Cell15.setCellStyle(titleStyle)
                val row20Cell16: HSSFCell = row20.createCell(16)
                row20Cell16.setCellValue(context.resources.getString(R.string.max_speed) + "(" + unitType.speedUnitLabel(context) + ")")
                row20Cell16.setCellStyle(titleStyle)

                // Data rows start below the two title rows and the column heading row
                val size = reportDataList.size
                for (i in 1..size) {
                    // Record i - 1 goes to row i + 2, so the first is row 3.
                    val reports = reportDataList[i - 1]
                    val rowI: HSSFRow = sheet1.createRow(i + 2)
                    val row20Cell0: HSSFCell = rowI.createCell(0)
                    // The date follows the PrefStore 12-hour flag.
                    row20Cell0.setCellValue(
                        if (PrefStore.isTwelveHourTimeFormat()) DateHelper.toDateTime12h(reports.added) else
                            reports.added
                    )
                    row20Cell0.setCellStyle(cellStyle)
                    val row20Cell1: HSSFCell = rowI.createCell(1)
                    // Fuel levels and distance use Locale.US with two decimals.
                    row20Cell1.setCellValue(String.format(Locale.US, "%.2f", reports.initialFuel))
                    row20Cell1.setCellStyle(cellStyle)
                    val row20Cell2: HSSFCell = rowI.createCell(2)
                    row20Cell2.setCellValue(String.format(Locale.US, "%.2f", reports.finalFuel))
                    row20Cell2.setCellStyle(cellStyle)
                    val row20Cell3: HSSFCell = rowI.createCell(3)
                    row20Cell3.setCellValue(String.format(Locale.US, "%.2f", reports.distance))
                    row20Cell3.setCellStyle(cellStyle)

                    val row20Cell4: HSSFCell = rowI.createCell(4)
                    // Engine hours are the running duration plus the idle duration, and the next
                    // two columns show each one alone. formatDurationPadded formats the values, so
                    // running 3600 with idle 1800 is passed as 5400.
                    row20Cell4.setCellValue(DateHelper.instance.formatDurationPadded(reports.runningDuration.toLong() + reports.idleDuration))
                    row20Cell4.setCellStyle(cellStyle)
                    val row20Cell5: HSSFCell = rowI.createCell(5)
                    row20Cell5.setCellValue(DateHelper.instance.formatDurationPadded(reports.runningDuration.toLong()))
                    row20Cell5.setCellStyle(cellStyle)
                    val row20Cell6: HSSFCell = rowI.createCell(6)
                    row20Cell6.setCellValue(DateHelper.instance.formatDurationPadded(reports.idleDuration.toLong()))
                    row20Cell6.setCellStyle(cellStyle)

                    val row20Cell7: HSSFCell = rowI.createCell(7)
                    row20Cell7.setCellValue(String.format(Locale.US, "%.2f", reports.fuelConsume))
                    row20Cell7.setCellStyle(cellStyle)
                    val row20Cell8: HSSFCell = rowI.createCell(8)
                    row20Cell8.setCellValue(String.format(Locale.US, "%.2f", reports.runningFuelConsumption))
                    row20Cell8.setCellStyle(cellStyle)
                    val row20Cell9: HSSFCell = rowI.createCell(9)
                    row20Cell9.setCellValue(String.format(Locale.US, "%.2f", reports.idleFuelConsumption))
                    row20Cell9.setCellStyle(cellStyle)

                    val row20Cell10: HSSFCell = rowI.createCell(10)
                    row20Cell10.setCellValue(String.format(Locale.US, "%.2f", reports.fuelFilled))
                    row20Cell10.setCellStyle(cellStyle)
                    val row20Cell11: HSSFCell = rowI.createCell(11)
                    // Fill and theft counts are concatenated to text.
                    row20Cell11.setCellValue("" + reports.fuelFillCount)
                    row20Cell11.setCellStyle(cellStyle)

                    val row20Cell12: HSSFCell = rowI.createCell(12)
                    row20Cell12.setCellValue(String.format(Locale.US, "%.2f", reports.fuelTheft))
                    row20Cell12.setCellStyle(cellStyle)
                    val row20Cell13: HSSFCell = rowI.createCell(13)
                    row20Cell13.setCellValue("" + reports.fuelEjectCount)
                    row20Cell13.setCellStyle(cellStyle)

                    val row20Cell14: HSSFCell = rowI.createCell(14)
                    // The average is distance per unit of fuel consumed. A consumption of 0.0
                    // prints 0 instead of dividing. For example, 120.0 over 8.0 gives 15.00.
                    if (reports.fuelConsume == 0.0) {
                        row20Cell14.setCellValue("0")
                    } else {
                        row20Cell14.setCellValue(String.format(Locale.US, "%.2f", reports.distance / reports.fuelConsume))
                    }
                    row20Cell14.setCellStyle(cellStyle)
                    val row20Cell15: HSSFCell = rowI.createCell(15)
                    // Speeds are rounded to two places, parsed back and then truncated: 47.996
                    // becomes 48.00 and then 48, while 47.994 becomes 47.99 and then 47.
                    row20Cell15.setCellValue("" + String.format(Locale.US, "%.2f", reports.averageSpeed).toDouble().toInt())
                    row20Cell15.setCellStyle(cellStyle)
                    val row20Cell16: HSSFCell = rowI.createCell(16)
                    row20Cell16.setCellValue("" + String.format(Locale.US, "%.2f", reports.maxSpeed).toDouble().toInt())
                    row20Cell16.setCellStyle(cellStyle)
                }
                // Writes the workbook that was built before the thread started.
                exportWorkbook(outputFile, workBook, notificationId)
            }
        }
        thread.start()
    }

    /**
     * The PDF form on landscape A3, with the same seventeen columns and formulas as the sheet. The
     * widths sum to 4700, so the date and distance columns get about 2 percent each and the others
     * about 6.4 percent. Failures are only logged.
     */
    fun writeFuelConsumptionPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: MutableList<FuelConsumptionReportDTO>,
        date: String,
    ) {
        val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)

        val thread = object : Thread() {
            override fun run() {
                try {
                    val pdfFile = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfOutput = PdfWriter(pdfFile)
                    val pdfWriter = PdfDocument(pdfOutput)
                    // A3 landscape gives room for the seventeen columns.
                    val pdf = Document(pdfWriter, PageSize.A3.rotate())

                    val title = Paragraph(context.resources.getString(R.string.fuel_consumption)).setFixedLeading(33f)
                        .setTextAlignment(TextAlignment.CENTER).setFontSize(20f)
                    pdf.add(title)
                    // The subtitle joins the role label, the client name, getSubjectName() and the
                    // fuel_consume_report_between phrase.
                    val period = Paragraph(
                        roleLabel() + PrefStore.getClientName() + getSubjectName()
                            + context.resources.getString(R.string.fuel_consume_report_between) + " " + date
                    ).setFixedLeading(20f).setTextAlignment(TextAlignment.CENTER).setFontSize(10f)
                    pdf.add(period)


                    //For set column width
                    val columnWidth = floatArrayOf(100f, 300f, 300f, 100f, 300f, 300f, 300f, 300f, 300f, 300f, 300f, 300f, 300f, 300f, 300f, 300f, 300f)
                    val table = Table(UnitValue.createPercentArray(columnWidth))

                    val unitType = UnitLabels.formatter

                    // Each header cell parses the accent colour from the resource again.
                    table.addHeaderCell(
                        Cell().setBackgroundColor(WebColors.getRGBColor(context.resources.getString(R.string.color_accent))).add(
                            Paragraph(context.resources.getString(R.string.date)).setFontColor(ColorConstants.BLACK)
                        )
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(WebColors.getRGBColor(context.resources.getString(R.string.color_accent))).add(
                            Paragraph(context.resources.getString(R.string.initial_fuel) + "(" + unitType.volumeUnitLabel(context) + ")").setFontColor(
                                ColorConstants.BLACK
                            )
                        )
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(WebColors.getRGBColor(context.resources.getString(R.string.color_accent))).add(
                            Paragraph(context.resources.getString(R.string.final_fuel) + "(" + unitType.volumeUnitLabel(context) + ")").setFontColor(
                                ColorConstants.BLACK
                            )
                        )
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(WebColors.getRGBColor(context.resources.getString(R.string.color_accent))).add(
                            Paragraph(context.resources.getString(R.string.distance) + "(" + unitType.distanceUnitLabel(context) + ")").setFontColor(
                                ColorConstants.BLACK
                            )
                        )
                    )

                    table.addHeaderCell(
                        Cell().setBackgroundColor(WebColors.getRGBColor(context.resources.getString(R.string.color_accent))).add(
                            Paragraph(context.resources.getString(R.string.engine_hrs)).setFontColor(ColorConstants.BLACK)
                        )
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(WebColors.getRGBColor(context.resources.getString(R.string.color_accent))).add(
                            Paragraph(context.resources.getString(R.string.engine_hrs_motion)).setFontColor(ColorConstants.BLACK)
                        )
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(WebColors.getRGBColor(context.resources.getString(R.string.color_accent))).add(
                            Paragraph(context.resources.getString(R.string.engine_hrs_idle)).setFontColor(ColorConstants.BLACK)
                        )
                    )

                    table.addHeaderCell(
                        Cell().setBackgroundColor(WebColors.getRGBColor(context.resources.getString(R.string.color_accent))).add(
                            Paragraph(context.resources.getString(R.string.fuel_consumed) + "(" + unitType.volumeUnitLabel(context) + ")").setFontColor(
                                ColorConstants.BLACK
                            )
                        )
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(WebColors.getRGBColor(context.resources.getString(R.string.color_accent))).add(
                            Paragraph(context.resources.getString(R.string.consumed_in_motion) + "(" + unitType.volumeUnitLabel(context) + ")").setFontColor(
                                ColorConstants.BLACK
                            )
                        )
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(WebColors.getRGBColor(context.resources.getString(R.string.color_accent))).add(
                            Paragraph(context.resources.getString(R.string.fuel_in_idle) + "(" + unitType.volumeUnitLabel(context) + ")").setFontColor(
                                ColorConstants.BLACK
                            )
                        )
                    )

                    table.addHeaderCell(
                        Cell().setBackgroundColor(WebColors.getRGBColor(context.resources.getString(R.string.color_accent))).add(
                            Paragraph(context.resources.getString(R.string.total_fuel_filled) + "(" + unitType.volumeUnitLabel(context) + ")").setFontColor(
                                ColorConstants.BLACK
                            )
                        )
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(WebColors.getRGBColor(context.resources.getString(R.string.color_accent))).add(
                            Paragraph(context.resources.getString(R.string.total_fillings)).setFontColor(ColorConstants.BLACK)
                        )
                    )

                    table.addHeaderCell(
                        Cell().setBackgroundColor(WebColors.getRGBColor(context.resources.getString(R.string.color_accent))).add(
                            Paragraph(context.resources.getString(R.string.fuel_theft) + "(" + unitType.volumeUnitLabel(context) + ")").setFontColor(
                                ColorConstants.BLACK
                            )
                        )
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(WebColors.getRGBColor(context.resources.getString(R.string.color_accent))).add(
                            Paragraph(context.resources.getString(R.string.total_thefts)).setFontColor(ColorConstants.BLACK)
                        )
                    )

                    table.addHeaderCell(
                        Cell().setBackgroundColor(WebColors.getRGBColor(context.resources.getString(R.string.color_accent))).add(
                            Paragraph(context.resources.getString(R.string.average)).setFontColor(ColorConstants.BLACK)
                        )
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(WebColors.getRGBColor(context.resources.getString(R.string.color_accent))).add(
                            Paragraph(context.resources.getString(R.string.avg_speed) + "(" + unitType.speedUnitLabel(context) + ")").setFontColor(ColorConstants.BLACK)
                        )
                    )
                    table.addHeaderCell(
                        Cell().setBackgroundColor(WebColors.getRGBColor(context.resources.getString(R.string.color_accent))).add(
                            Paragraph(context.resources.getString(R.string.max_speed) + "(" + unitType.speedUnitLabel(context) + ")").setFontColor(ColorConstants.BLACK)
                        )
                    )


                    // 0 until size gives indexes 0 to size - 1, and none for an empty list.
                    for (i in 0 until reportDataList.size) {
                        val reports = reportDataList[i]

                        table.addCell(if (PrefStore.isTwelveHourTimeFormat()) DateHelper.toDateTime12h(reports.added) else "" + reports.added)
                        table.addCell("" + String.format(Locale.US, "%.2f", reports.initialFuel))
                        table.addCell("" + String.format(Locale.US, "%.2f", reports.finalFuel))
                        table.addCell(String.format(Locale.US, "%.2f", reports.distance))

                        // Engine hours are running plus idle, as in the sheet.
                        table.addCell("" + DateHelper.instance.formatDurationPadded(reports.runningDuration.toLong() + reports.idleDuration))
                        table.addCell("" + DateHelper.instance.formatDurationPadded(reports.runningDuration.toLong()))
                        table.addCell("" + DateHelper.instance.formatDurationPadded(reports.idleDuration.toLong()))

                        table.addCell(String.format(Locale.US, "%.2f", reports.fuelConsume))
                        table.addCell(String.format(Locale.US, "%.2f", reports.runningFuelConsumption))
                        table.addCell(String.format(Locale.US, "%.2f", reports.idleFuelConsumption))

                        table.addCell(String.format(Locale.US, "%.2f", reports.fuelFilled))
                        table.addCell("" + reports.fuelFillCount)

                        table.addCell(String.format(Locale.US, "%.2f", reports.fuelTheft))
                        table.addCell("" + reports.fuelEjectCount)


                        var avg: String? = ""
                        // A consumption of 0.0 prints 0. Otherwise distance over consumption is
                        // printed with two decimals, so 120.0 over 8.0 gives 15.00.
                        if (reports.fuelConsume == 0.0) {
                            avg = "0"
                        } else {
                            avg = java.lang.String.format(Locale.US, "%.2f", reports.distance / reports.fuelConsume)
                        }
                        table.addCell(avg)
                        // The same round-then-truncate speed text as the sheet: 47.996 prints 48.
                        table.addCell("" + String.format(Locale.US, "%.2f", reports.averageSpeed).toDouble().toInt())
                        table.addCell("" + String.format(Locale.US, "%.2f", reports.maxSpeed).toDouble().toInt())
                    }

                    pdf.add(table.setWidth(UnitValue.createPercentValue(100f)))
                    pdf.close()
                    // Inside the try, so a failure skips the completion notice and the progress
                    // notice stays up.
                    notifyDownloadComplete(outputFile, context.resources.getString(R.string.pdf), notificationId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        thread.start()
    }



}
