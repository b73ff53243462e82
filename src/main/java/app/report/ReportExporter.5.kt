package app.report

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.model.DayWiseKm
import com.renlavel.gps.tracker.model.FuelChartReportData
import com.renlavel.gps.tracker.model.TravelSummaryRecord
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO
import document.core.Document
import document.elements.PdfCell
import document.elements.PdfTable
import document.elements.PdfText
import document.io.PdfOutputFile
import document.io.PdfWriter
import document.layout.PdfAlignment
import document.layout.PdfColumnWidths
import document.pdf.PdfPageSize
import document.style.ColorFactory
import document.style.FontFactory
import java.io.FileNotFoundException
import java.util.ArrayList
import java.util.Locale
import java.util.Random
import sheet.Row
import sheet.Workbook
import sheet.model.CellRangeMerge

// Builds PDF and spreadsheet reports (fuel, temperature, travel summary, day-wise distance and
// video analysis) on background threads, and reports progress and completion through notifications.
class ReportExporter(val context: Context, val subjectName: String, private val roleLabel: String) {
    /**
     * lateinit: reading either field before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var notificationManager: NotificationManager
    private lateinit var notificationBuilder: NotificationCompat.Builder

    /**
     * The result has maxLength + 2 characters: maxLength - 1 kept characters plus "...". For
     * example, "abcdefgh" with maxLength 5 becomes "abcd...". Text that is longer needs a
     * maxLength of at least 1, or substring gets a negative end and throws.
     */
    fun truncateText(text: String, maxLength: Int): String {
        return if (text.length > maxLength) {
            text.substring(0, maxLength - 1) + "..."
        } else {
            text
        }
    }

    fun exportFuelChartPdf(
        fileName: String,
        outputFile: Uri,
        dataList: ArrayList<FuelChartReportData>?,
        dateRange: String
    ) {
        // The same id goes to the progress and the completion notification, so the second replaces
        // the first. Each export draws its own id, so exports running at the same time keep
        // separate notifications.
        val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)
        Thread {
            try {
                val bos = context.contentResolver.openOutputStream(outputFile, "w")
                val file = PdfOutputFile(bos)
                val writer = PdfWriter(file)
                val document = Document(writer, PdfPageSize.LANDSCAPE.rectangle())
                document.addElement(
                    PdfText(StringBuilder().append(context.resources.getString(R.string.temp_report)).toString())
                        .setLeading(33.0f).setRenderMode(PdfAlignment.CENTER)
                        .setFontSize(20.0f)
                )
                document.addElement(
                    PdfText(
                        StringBuilder().append(roleLabel)
                            .append(AppPreferences.userName()).append(" ").append(subjectName)
                            .append(" ").append(context.resources.getString(R.string.temp_report_between))
                            .append(" ").append(dateRange).toString()
                    )
                        .setLeading(20.0f)
                        .setRenderMode(PdfAlignment.CENTER)
                        .setFontSize(10.0f)
                )

                // Three columns, matching the three header cells and the three values added per
                // record below.
                val widths = floatArrayOf(100.0f, 100.0f, 100.0f)
                val table = PdfTable(PdfColumnWidths.fromArray(widths))
                val color = ColorFactory.fromName(context.resources.getString(R.string.color_accent))

                table.addCell(
                    PdfCell().setBackgroundColor(color).setContent(
                        PdfText(context.resources.getString(R.string.time))
                            .setFont(FontFactory.BOLD)
                    )
                )

                table.addCell(
                    PdfCell().setBackgroundColor(color).setContent(
                        PdfText(
                            context.resources.getString(R.string.temperature)
                        ).setFont(FontFactory.BOLD)
                    )
                )

                table.addCell(
                    PdfCell().setBackgroundColor(color).setContent(
                        PdfText(context.resources.getString(R.string.location))
                            .setFont(FontFactory.BOLD)
                    )
                )

                // A null list produces a table with only the header row.
                dataList?.let {
                    // Each record adds exactly three values in header order (time, temperature,
                    // location), so the table stays aligned row by row.
                    it.forEach { row ->
                        table.addValue(row.added)
                        table.addValue(row.temp.toString())
                        table.addValue(row.loc)
                    }
                }

                val columns = PdfColumnWidths.uniform(100.0f)
                document.addElement(table.buildTable(columns))

                // Completion is notified only after close returns.
                document.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

            // Only FileNotFoundException is caught. This call sits outside the try block, so
            // completion is still posted when the output could not be opened. Any other exception
            // ends the thread before it gets here.
            notifyDownloadComplete(
                outputFile,
                context.resources.getString(R.string.pdf),
                notificationId
            )
        }.start()
    }

    fun exportTravelSummaryExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<TravelSummaryRecord>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)
        object : Thread() {
            // These initialisers run when the anonymous Thread is constructed. The workbook and
            // both styles are built on the calling thread, before start(), and only run() executes
            // in the background.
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

                // rowIndex advances once per header row, leaving it at 3 when the data rows begin.
                var rowIndex = 0

                var row = sheet.getRow(rowIndex++)
                val headerCell = row.createCell(0)
                headerCell.setCellValue(context.resources.getString(R.string.travel_summary_report))
                headerCell.setCellStyle(titleCellStyle)
                // The title cell is merged across columns 0 to 4, the five columns of this sheet.
                sheet.addMergedRegion(CellRangeMerge(0, 0, 0, 4))

                row = sheet.getRow(rowIndex++)
                val infoCell = row.createCell(0)
                infoCell.setCellValue(
                    StringBuilder().append(roleLabel).append(AppPreferences.userName()).append(" ")
                        .append(context.resources.getString(R.string.date_range_between)).append(" ").append(dateRange)
                        .toString()
                )
                infoCell.setCellStyle(titleCellStyle)
                sheet.addMergedRegion(CellRangeMerge(1, 1, 0, 4))

                row = sheet.getRow(rowIndex++)

                // currentColumn is post-incremented, so the five headers fill columns 0 to 4 in
                // order.
                var currentColumn = 0
                val nameCell = row.createCell(currentColumn++)
                nameCell.setCellValue(context.resources.getString(R.string.menu_sort_vehicle_no))
                nameCell.setCellStyle(titleCellStyle)

                val distanceCell = row.createCell(currentColumn++)
                distanceCell.setCellValue(
                    StringBuilder().append(context.resources.getString(R.string.report_tatal_distance))
                        .append(" (").append(FuelUnitsHolder.distanceUnitLabel(context)).append(")")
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

                for (indexedRow in reportDataList.indices) {
                    val record = reportDataList[indexedRow]
                    // Data starts at row 3 because rows 0 to 2 hold the title, the info line and
                    // the column headers. This must change together with the header rows above.
                    row = sheet.getRow(3 + indexedRow)
                    currentColumn = 0

                    val vehicleNoCell = row.createCell(currentColumn++)
                    vehicleNoCell.setCellValue(record.vehicleNo)
                    vehicleNoCell.setCellStyle(headerCellStyle)

                    val totalDistanceCell = row.createCell(currentColumn++)
                    // Locale.US forces a decimal point whatever the device locale. For example,
                    // 3.14159 becomes "3.14".
                    totalDistanceCell.setCellValue(String.format(Locale.US, "%.2f", record.totalDistance))
                    totalDistanceCell.setCellStyle(headerCellStyle)

                    val runningDurationCell = row.createCell(currentColumn++)
                    runningDurationCell.setCellValue(DistanceFormatter.formatDurationShort(record.runningDuration))
                    runningDurationCell.setCellStyle(headerCellStyle)

                    val idleDurationCell = row.createCell(currentColumn++)
                    idleDurationCell.setCellValue(DistanceFormatter.formatDurationShort(record.idleDuration))
                    idleDurationCell.setCellStyle(headerCellStyle)

                    val stopDurationCell = row.createCell(currentColumn++)
                    stopDurationCell.setCellValue(DistanceFormatter.formatDurationShort(record.stopDuration))
                    stopDurationCell.setCellStyle(headerCellStyle)
                }

                // The workbook goes out with the same notification id as the progress notice, so
                // completion can replace it.
                writeWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }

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
                val file = PdfOutputFile(bos)
                val writer = PdfWriter(file)
                val document = Document(writer, PdfPageSize.LANDSCAPE.rectangle())
                document.addElement(
                    PdfText(StringBuilder().append(context.resources.getString(R.string.travel_summary_report)).toString())
                        .setLeading(33.0f).setRenderMode(PdfAlignment.CENTER)
                        .setFontSize(20.0f)
                )
                document.addElement(
                    PdfText(
                        StringBuilder().append(roleLabel)
                            .append(AppPreferences.userName()).append(" ")
                            .append(context.resources.getString(R.string.travel_summary_report_between))
                            .append(" ").append(dateRange).toString()
                    )
                        .setLeading(20.0f)
                        .setRenderMode(PdfAlignment.CENTER)
                        .setFontSize(10.0f)
                )

                // Five widths for five headers and five values per record. The distance column is
                // given twice the width of the others.
                val widths = floatArrayOf(100.0f, 200.0f, 100.0f, 100.0f, 100.0f)
                val table = PdfTable(PdfColumnWidths.fromArray(widths))
                val color = ColorFactory.fromName(context.resources.getString(R.string.color_accent))

                table.addCell(
                    PdfCell().setBackgroundColor(color).setContent(
                        PdfText(context.resources.getString(R.string.menu_sort_vehicle_no))
                            .setFont(FontFactory.BOLD)
                    )
                )

                table.addCell(
                    PdfCell().setBackgroundColor(color).setContent(
                        PdfText(
                            StringBuilder().append(context.resources.getString(R.string.report_tatal_distance))
                                .append(" (").append(FuelUnitsHolder.distanceUnitLabel(context)).append(")")
                                .toString()
                        ).setFont(FontFactory.BOLD)
                    )
                )

                table.addCell(
                    PdfCell().setBackgroundColor(color).setContent(
                        PdfText(context.resources.getString(R.string.dashboard_running))
                            .setFont(FontFactory.BOLD)
                    )
                )

                table.addCell(
                    PdfCell().setBackgroundColor(color).setContent(
                        PdfText(context.resources.getString(R.string.dashboard_idle))
                            .setFont(FontFactory.BOLD)
                    )
                )

                table.addCell(
                    PdfCell().setBackgroundColor(color).setContent(
                        PdfText(context.resources.getString(R.string.dashboard_stop))
                            .setFont(FontFactory.BOLD)
                    )
                )

                reportDataList.forEach { record ->
                    table.addValue(record.vehicleNo ?: "--")
                    // Locale.US keeps the decimal point fixed across device locales. For example,
                    // 12.5 is written as "12.50".
                    table.addValue(String.format(Locale.US, "%.2f", record.totalDistance))
                    table.addValue(
                        "" + DistanceFormatter.formatDurationShort(record.runningDuration)
                    )
                    table.addValue(
                        "" + DistanceFormatter.formatDurationShort(record.idleDuration)
                    )
                    table.addValue(
                        "" + DistanceFormatter.formatDurationShort(record.stopDuration)
                    )
                }

                val columns = PdfColumnWidths.uniform(100.0f)
                document.addElement(table.buildTable(columns))

                // The notification below is reached only after close returns without throwing.
                document.close()
                // Unlike the fuel chart export, the completion notice sits inside the try block.
                // On any exception only the stack trace is printed and the progress notification
                // is never replaced.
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
                // Widths are in 1/256ths of a character, so 20 * 256 = 5120 units, or 20
                // characters.
                sheet.setColumnWidth(0, 20 * 256)
                sheet.setColumnWidth(1, 18 * 256)
                sheet.setColumnWidth(2, 20 * 256)
                // reportDataList[0] assumes at least one record; an empty list throws
                // IndexOutOfBoundsException on this background thread before any cell is written.
                // The first record alone decides whether the fuel column gets a width and a
                // header.
                if (reportDataList[0].totalFuelConsumed!= null) sheet.setColumnWidth(3, 20 * 256)

                var row: Row

                row = sheet.getRow(0)
                val headerCell = row.createCell(0)
                headerCell.setCellValue("Day Wise KM Summary Report")
                headerCell.setCellStyle(titleCellStyle)
                sheet.addMergedRegion(CellRangeMerge(0, 0, 0, 4))

                row = sheet.getRow(1)
                val infoCell = row.createCell(0)
                infoCell.setCellValue(
                    StringBuilder().append(roleLabel).append(AppPreferences.userName()).append(" ")
                        .append(subjectName).append("  date range between ")
                        .append(dateRange).toString()
                )
                infoCell.setCellStyle(titleCellStyle)
                sheet.addMergedRegion(CellRangeMerge(1, 1, 0, 4))

                row = sheet.getRow(2)

                var currentColumn = 0
                val dateCell = row.createCell(currentColumn++)
                dateCell.setCellValue("Date")
                dateCell.setCellStyle(titleCellStyle)

                val distanceCell = row.createCell(currentColumn++)
                distanceCell.setCellValue(
                    StringBuilder().append("Total distance (")
                        .append(FuelUnitsHolder.distanceUnitLabel(context)).append(")")
                        .toString()
                )
                distanceCell.setCellStyle(titleCellStyle)

                val durationCell = row.createCell(currentColumn++)
                durationCell.setCellValue("Total Duration(hrs)")
                durationCell.setCellStyle(titleCellStyle)

                // The fuel header exists only when the first record has a fuel value. Later rows
                // add their fuel cell one by one, so a row without fuel leaves column 3 blank, and
                // a fuel value under a fuel-less first record gets no header.
                if (reportDataList[0].totalFuelConsumed != null) {
                    val fuelCell = row.createCell(currentColumn++)
                    fuelCell.setCellValue(
                        StringBuilder().append("Fuel Consumed ").append(
                            FuelUnitsHolder.volumeUnitLabel(
                                context
                            )
                        )
                            .toString()
                    )
                    fuelCell.setCellStyle(titleCellStyle)
                }


                for (indexedRow in reportDataList.indices) {
                    val record = reportDataList[indexedRow]
                    row = sheet.getRow(3 + indexedRow)
                    currentColumn = 0

                    val dateValue = row.createCell(currentColumn++)
                    dateValue.setCellValue(record.date)
                    dateValue.setCellStyle(headerCellStyle)

                    val distanceValue = row.createCell(currentColumn++)
                    distanceValue.setCellValue(record.totalDistance)
                    distanceValue.setCellStyle(headerCellStyle)

                    val durationValue = row.createCell(currentColumn++)
                    durationValue.setCellValue(record.hhmmss)
                    durationValue.setCellStyle(headerCellStyle)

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

    fun exportDayWiseKmPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<DayWiseKm>,
        date: String
    ) {
        val notificationId = Random().nextInt()
        showDownloadProgress(fileName, notificationId)
        object : Thread() {
            @SuppressLint("SuspiciousIndentation")
            override fun run() {
                try {
                    val bos = context.contentResolver.openOutputStream(outputFile, "w")
                    val file = PdfOutputFile(bos)
                    val writer = PdfWriter(file)
                    val document = Document(writer, PdfPageSize.PORTRAIT.rectangle())
                    document.addElement(
                        PdfText(StringBuilder().append("DayWise KM Summary Report").toString())
                            .setLeading(33.0f).setRenderMode(PdfAlignment.CENTER)
                            .setFontSize(20.0f)
                    )
                    document.addElement(
                        PdfText(
                            StringBuilder().append(roleLabel).append(AppPreferences.userName()).append(" ")
                                .append(subjectName).append(" ")
                                .append("date range between ").append(date).toString()
                        )
                            .setLeading(20.0f)
                            .setRenderMode(PdfAlignment.CENTER)
                            .setFontSize(10.0f)
                    )


                    // With equal widths, the columns share the row evenly.
                    var widths: FloatArray = floatArrayOf(400.0f, 400.0f, 400.0f)
                    // As in the spreadsheet export, the first record decides the column count:
                    // three columns, or four with fuel. An empty list throws here, so no
                    // completion notification is posted.
                    if (reportDataList[0].totalFuelConsumed != null)
                        widths = floatArrayOf(
                            400.0f, 400.0f,
                            400.0f, 400.0f
                        )

                    val table = PdfTable(PdfColumnWidths.fromArray(widths))
                    val color = ColorFactory.fromName(context.resources.getString(R.string.color_accent))

                    table.addCell(
                        PdfCell().setBackgroundColor(color).setContent(
                            PdfText("Date")
                                .setFont(FontFactory.BOLD)
                        )
                    )

                    table.addCell(
                        PdfCell().setBackgroundColor(color).setContent(
                            PdfText(
                                StringBuilder().append("Total Distance (").append(
                                    FuelUnitsHolder.distanceUnitLabel(
                                        context
                                    )
                                )
                                    .append(")").toString()
                            ).setFont(FontFactory.BOLD)
                        )
                    )

                    table.addCell(
                        PdfCell().setBackgroundColor(color).setContent(
                            PdfText("Total Duration(hrs)")
                                .setFont(FontFactory.BOLD)
                        )
                    )

                    // This header is added only in the four-column case, so the header count
                    // always matches the widths chosen above.
                    if (reportDataList[0].totalFuelConsumed != null)
                        table.addCell(
                            PdfCell().setBackgroundColor(color).setContent(
                                PdfText(
                                    StringBuilder().append("Fuel Consumed (").append(
                                        FuelUnitsHolder.volumeUnitLabel(
                                            context
                                        )
                                    )
                                        .append(")").toString()
                                ).setFont(FontFactory.BOLD)
                            )
                        )

                    reportDataList.forEach { record ->

                        table.addValue("" + record.date)
                        table.addValue("" + record.totalDistance)
                        table.addValue("" + record.hhmmss)

                        // A record without fuel adds one value fewer than the column count. Later
                        // values then shift into the wrong columns, unless every record agrees
                        // with the first one on having fuel.
                        if (record.totalFuelConsumed != null)
                            table.addValue("" + record.totalFuelConsumed)
                    }

                    val columns = PdfColumnWidths.uniform(100.0f)
                    document.addElement(table.buildTable(columns))

                    document.close()
                    // The completion notice is inside the try block, so a failed export leaves
                    // only the progress notification.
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
                // Column 3 holds the address, so it is made widest at 100 characters.
                sheet.setColumnWidth(0, 30 * 256)
                sheet.setColumnWidth(1, 20 * 256)
                sheet.setColumnWidth(2, 20 * 256)
                sheet.setColumnWidth(3, 100 * 256)
                sheet.setColumnWidth(4, 20 * 256)

                var row: Row

                row = sheet.getRow(0)
                val headerCell = row.createCell(0)
                // title is nullable and is passed through as it stands.
                headerCell.setCellValue(title)
                headerCell.setCellStyle(titleCellStyle)
                sheet.addMergedRegion(CellRangeMerge(0, 0, 0, 4))

                row = sheet.getRow(1)
                val infoCell = row.createCell(0)
                infoCell.setCellValue(
                    StringBuilder().append(roleLabel).append(AppPreferences.userName())
                        .append("  ")
                        .append(context.resources.getString(R.string.date_range_between)).append(" ")
                        .append(dateRange).toString()
                )
                infoCell.setCellStyle(titleCellStyle)
                sheet.addMergedRegion(CellRangeMerge(1, 1, 0, 4))

                row = sheet.getRow(2)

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
                        .append(FuelUnitsHolder.speedUnitLabel(context)).append(")").toString()
                )
                speedCell.setCellStyle(titleCellStyle)

                val addressCell = row.createCell(currentColumn++)
                addressCell.setCellValue(context.resources.getString(R.string.address))
                addressCell.setCellStyle(titleCellStyle)

                val createdOnCell = row.createCell(currentColumn++)
                createdOnCell.setCellValue(context.resources.getString(R.string.created_on))
                createdOnCell.setCellStyle(titleCellStyle)

                // The range is 1-based, so record indexedRow - 1 goes to sheet row 2 + indexedRow
                // and the first record lands in row 3, under the three header rows. An empty list
                // gives the empty range 1..0 and writes no data rows.
                for (indexedRow in 1..reportDataList.size) {
                    val iteratorId = reportDataList[indexedRow - 1]
                    row = sheet.getRow(2 + indexedRow)
                    currentColumn = 0

                    val eventColumn = row.createCell(currentColumn++)
                    // Only "DMS" and "ADAS" fill the event cell. Any other reportType leaves it
                    // empty but still styled.
                    if (iteratorId.reportType == "DMS")
                        eventColumn.setCellValue(iteratorId.dmsEvent)
                    if (iteratorId.reportType == "ADAS")
                        eventColumn.setCellValue(iteratorId.adasEvent)
                    eventColumn.setCellStyle(headerCellStyle)

                    val locationColumn = row.createCell(currentColumn++)
                    locationColumn.setCellValue(iteratorId.loc)
                    locationColumn.setCellStyle(headerCellStyle)

                    val speedColumn = row.createCell(currentColumn++)
                    speedColumn.setCellValue(iteratorId.speed.toString())
                    speedColumn.setCellStyle(headerCellStyle)

                    val addressColumn = row.createCell(currentColumn++)
                    addressColumn.setCellValue(iteratorId.address)
                    addressColumn.setCellStyle(headerCellStyle)

                    val createdOnColumn = row.createCell(currentColumn++)
                    // In 12-hour mode the time part is rebuilt from added, and the original date
                    // part is kept in front of it.
                    if (AppPreferences.isTwelveHourTimeFormat()) {
                        // Keep the date part and replace the time with its 12-hour form.
                        val split = iteratorId.added?.split(" ")
                        val dateDeatils = DistanceFormatter.toDateTime12h(iteratorId.added)
                        split?.let { createdOnColumn.setCellValue("${it[0]} $dateDeatils") }
                    } else {
                        createdOnColumn.setCellValue(iteratorId.added)
                    }
                    createdOnColumn.setCellStyle(headerCellStyle)
                }

                writeWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }
}
