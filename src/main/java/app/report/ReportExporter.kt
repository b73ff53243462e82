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
import com.renlavel.gps.tracker.model.GeofenceReportModel
import com.renlavel.gps.tracker.model.VehicleCoordinate
import java.util.Locale
import java.util.Random
import org.apache.poi.hssf.usermodel.HSSFCell
import org.apache.poi.hssf.usermodel.HSSFRow
import org.apache.poi.hssf.usermodel.HSSFSheet
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.CellStyle
import org.apache.poi.ss.util.CellRangeAddress

class ReportExporter(private var context: Context, private val channelName: String) {
    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: NotificationCompat.Builder? = null
    private val channelId: String = "234233"

    private fun createGeofenceReport(
        fileName: String,
        writeToUri: Uri,
        listData: List<GeofenceReportModel>,
        dateString: String
    ) {
        val random = Random()
        // The random id gives each export its own notification. Progress and completion both post
        // under this id, so they update the same entry.
        val mNotifyId = random.nextInt()
        showDownloadProgress(fileName, mNotifyId)
        val th: Thread = object : Thread() {
            // The workbook and styles are built when this thread object is constructed, which
            // happens on the caller's thread. Only run() fills and writes the sheet.
            private val mHWorkbook: HSSFWorkbook = HSSFWorkbook()
            private val sheetCreate: HSSFSheet = mHWorkbook.createSheet()
            // Each style is made once per workbook and shared by every cell. A CellStyle from one
            // workbook cannot be applied to cells of another.
            private val styleTile: CellStyle = createTitleStyle(
                mHWorkbook
            )
            private val style: CellStyle = createHeaderStyle(
                mHWorkbook
            )

            override fun run() {
                // Widths are in 1/256ths of a character, so 18 * 256 = 4608 fits about 18
                // characters.
                sheetCreate.setColumnWidth(0, 18 * 256) //vehicle number
                sheetCreate.setColumnWidth(1, 20 * 256) //geofence name
                sheetCreate.setColumnWidth(2, 17 * 256) //arrival time
                sheetCreate.setColumnWidth(3, 17 * 256) //departure time
                sheetCreate.setColumnWidth(4, 17 * 256) //halt time
                sheetCreate.setColumnWidth(5, 20 * 256) //entry fuel
                sheetCreate.setColumnWidth(6, 20 * 256) // exit fuel
                var idx = 0
                //Title
                var row: HSSFRow = sheetCreate.createRow(idx++)
                var cell: HSSFCell = row.createCell(0)
                cell.setCellValue(context.resources.getString(R.string.geofence_report))
                cell.setCellStyle(styleTile)
                // The title merges only columns 0 to 4, while the table below has seven columns.
                sheetCreate.addMergedRegion(CellRangeAddress(0, 0, 0, 4))
                row = sheetCreate.createRow(idx++)
                cell = row.createCell(0)
                cell.setCellValue(
                    roleLabel +
                            PrefStore.getAccountName() + " " + getSubjectName() + "  " + context.resources.getString(
                        R.string.date_range_between
                    ) + " " + dateString
                )
                cell.setCellStyle(styleTile)
                sheetCreate.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                // Header
                row = sheetCreate.createRow(idx++)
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
                // An empty list leaves just the three top rows in the sheet.
                for (i in listData.indices) {
                    val fuel = listData[i]
                    // Data starts at row 4, so row 3 stays empty between the header row at index 2
                    // and the first entry.
                    row = sheetCreate.createRow(i + 4)
                    cell = row.createCell(0)
                    // Every row carries the same subject name, not a field of the entry.
                    cell.setCellValue(getSubjectName())
                    cell.setCellStyle(style)
                    cell = row.createCell(1)
                    cell.setCellValue(fuel.name)
                    cell.setCellStyle(style)
                    cell = row.createCell(2)
                    // The 12-hour preference is read again for every cell. When it is off, the
                    // stored time string is written unchanged.
                    if (PrefStore.isTwelveHourTimeFormat()) {
                        cell.setCellValue(DateHelper.toDateTime12h(fuel.inTime))
                    } else {
                        cell.setCellValue(fuel.inTime)
                    }
                    cell.setCellStyle(style)
                    cell = row.createCell(3)
                    if (PrefStore.isTwelveHourTimeFormat()) {
                        cell.setCellValue(DateHelper.toDateTime12h(fuel.outTime))
                    } else {
                        cell.setCellValue(fuel.outTime)
                    }
                    cell.setCellStyle(style)
                    cell = row.createCell(4)
                    cell.setCellValue(fuel.haltTime)
                    cell.setCellStyle(style)
                    cell = row.createCell(5)
                    // A missing reading becomes "--". Otherwise the number is written as text, so
                    // 12 becomes "12.0".
                    cell.setCellValue(if (fuel.entryFuel == null) "--" else fuel.entryFuel!!.toDouble().toString())
                    cell.setCellStyle(style)
                    cell = row.createCell(6)
                    cell.setCellValue(if (fuel.exitFuel == null) "--" else fuel.exitFuel!!.toDouble().toString())
                    cell.setCellStyle(style)
                }
                writeWorkbook(writeToUri, mHWorkbook, mNotifyId)
            }
        }
        th.start()
    }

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
                // Here the workbook is created inside run(), so all sheet work happens on the
                // background thread.
                val mHWorkbook = HSSFWorkbook()
                val sheetCreate = mHWorkbook.createSheet()
                val style1: CellStyle = createTitleStyle(mHWorkbook)
                val style: CellStyle = createHeaderStyle(mHWorkbook)
                // 5 * 256 * 4 = 5120 units, about 20 characters wide.
                sheetCreate.setColumnWidth(0, 5 * 256 * 4)
                sheetCreate.setColumnWidth(1, 15 * 256)
                sheetCreate.setColumnWidth(2, 15 * 256)
                sheetCreate.setColumnWidth(3, 15 * 256)
                sheetCreate.setColumnWidth(4, 50 * 256)
                sheetCreate.setColumnWidth(5, 15 * 256)
                sheetCreate.setColumnWidth(6, 15 * 256)
                sheetCreate.setColumnWidth(7, 19 * 256)
                sheetCreate.setColumnWidth(8, 19 * 256)
                var idx = 0
                //Title
                var row = sheetCreate.createRow(idx++)
                var cell = row.createCell(0)
                cell.setCellValue(context.resources.getString(R.string.Packet_Report))
                cell.setCellStyle(style1)
                // This merges columns 0 to 4 of the first row, so the title spans five of the nine
                // columns.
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
                cell.setCellValue(
                    (context.resources.getString(R.string.speed) + " " + UnitLabels
                        .distanceUnitLabel(context))
                )
                cell.setCellStyle(style1)
                cell = row.createCell(3)
                cell.setCellValue(context.resources.getString(R.string.latlng))
                cell.setCellStyle(style1)
                cell = row.createCell(4)
                cell.setCellValue(context.resources.getString(R.string.address))
                cell.setCellStyle(style1)
                cell = row.createCell(5)
                cell.setCellValue(
                    (context.resources.getString(R.string.cum_distance) + " " + UnitLabels
                        .distanceUnitLabel(context))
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
                // A null list writes only the title and header rows. The file is still written and
                // completion is still reported.
                if (listData != null) for (second in listData) {
                    // Data starts at row 3, directly under the header row written at index 2.
                    row = sheetCreate.createRow(idx1 + 3)
                    cell = row.createCell(0)
                    cell.setCellValue(second.id)
                    cell.setCellStyle(style)
                    cell = row.createCell(1)
                    cell.setCellValue(second.status)
                    cell.setCellStyle(style)
                    cell = row.createCell(2)
                    cell.setCellValue(second.speed)
                    cell.setCellStyle(style)
                    cell = row.createCell(3)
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
                    cell.setCellValue(DateHelper.formatMoney(second.totalDistance))
                    cell.setCellStyle(style)
                    cell = row.createCell(6)
                    cell.setCellValue(
                        HoursMinutesFormatter
                            .formatSecondsAsHoursMinutes(second.totalDuration)
                    )
                    cell.setCellStyle(style)
                    cell = row.createCell(7)
                    if (PrefStore.isTwelveHourTimeFormat()) {
                        cell.setCellValue(DateHelper.toDateTime12h(second.added))
                    } else {
                        cell.setCellValue(second.added)
                    }
                    cell.setCellStyle(style)
                    cell = row.createCell(8)
                    // This value is written as stored, without the 12-hour conversion applied to
                    // column 7.
                    cell.setCellValue(second.actualRecieved)
                    cell.setCellStyle(style)
                    idx1++
                }
                writeWorkbook(writeToUri, mHWorkbook, mNotifyId)
            }
        }
        th.start()
    }


    private fun createHeaderStyle(wb: HSSFWorkbook): CellStyle {
        // Create a new font and alter it.
        val headerFormat = wb.createCellStyle()
        headerFormat.alignment = CellStyle.ALIGN_CENTER
        val boldFont = wb.createFont()
        // In POI a weight of 400 is the normal font weight, so this font renders regular despite
        // its name. A value of 700 would make it bold.
        boldFont.boldweight = 400
        headerFormat.setFont(boldFont)
        return headerFormat
    }

    private fun createTitleStyle(wb: HSSFWorkbook): CellStyle {
        // Create a new font and alter it.
        val headerFormat = wb.createCellStyle()
        headerFormat.alignment = CellStyle.ALIGN_CENTER
        val boldFont = wb.createFont()
        // This uses the same weight as the header style. 400 is POI's normal weight, so title text
        // is not bold either.
        boldFont.boldweight = 400
        headerFormat.setFont(boldFont)
        return headerFormat
    }

    private val roleLabel: String
        get() = if (Authorities.getRoleByString(PrefStore.getRole()) === Authorities.ROLE_TRANSPORTER) {
            context.resources.getString(R.string.transporter) + " : "
        } else context.resources.getString(R.string.client) + " : "

    private val isTbtrack: Boolean
        get() = "tbtrack".trim().lowercase() == "tbtrack"

    private fun showDownloadComplete(
        writeToUri: Uri?, extenSion: String?, mNotifyId: Int
    ) {
        // A zero maximum with indeterminate false removes the progress bar set in
        // showDownloadProgress.
        notificationBuilder?.setProgress(0, 0, false)
        notificationBuilder?.setContentText(context.resources.getString(R.string.downloading_complete))
        val openIntent = Intent(Intent.ACTION_VIEW)
        openIntent.putExtra("action", "open")
        openIntent.setDataAndType(writeToUri, "application/$extenSion")
        // This lets the app that handles the intent read the content URI without holding its own
        // permission.
        openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Both pending intents use request code 0. They differ in action (VIEW and SEND), so the
        // system keeps them as separate intents.
        val openPendingIntent =
            PendingIntent.getActivity(context, 0, openIntent, PendingIntent.FLAG_MUTABLE)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.setDataAndType(writeToUri, "application/$extenSion")
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.putExtra(Intent.EXTRA_STREAM, writeToUri)
        val shareActionPendingIntent =
            PendingIntent.getActivity(context, 0, shareIntent, PendingIntent.FLAG_MUTABLE)
        notificationBuilder?.priority = NotificationCompat.PRIORITY_MAX
        // This clears the ongoing flag set during the download, so the finished notification can
        // be dismissed.
        notificationBuilder?.setOngoing(false)
        notificationBuilder?.setChannelId(channelId)
        val shareAction: NotificationCompat.Action =
            NotificationCompat.Action.Builder(R.drawable.notification_icon, "share", shareActionPendingIntent).build()
        val openAction: NotificationCompat.Action =
            NotificationCompat.Action.Builder(R.drawable.notification_icon, "open", openPendingIntent).build()
        notificationBuilder?.addAction(shareAction)
        notificationBuilder?.addAction(openAction)
        if (notificationManager != null) {
            notificationManager!!.notify(mNotifyId, notificationBuilder?.build())
        }
    }

    private fun writeWorkbook(writeToUri: Uri, mHWorkbook: HSSFWorkbook, mNotifyId: Int) {
        try {
            // Mode "w" opens the target for writing. The returned stream is nullable, hence the
            // safe calls below.
            val outputStreamWriter = context.contentResolver.openOutputStream(writeToUri, "w")
            mHWorkbook.write(outputStreamWriter)
            outputStreamWriter?.flush()
            outputStreamWriter?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This is reached whether or not the write succeeded, because the catch above only logs.
        showDownloadComplete(
            writeToUri, AppConstants.excelMimeType, mNotifyId
        )
    }

    private fun showDownloadProgress(fileName: String, mNotifyId: Int) {
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationBuilder = NotificationCompat.Builder(
            context, channelId
        )
        notificationBuilder!!.setSmallIcon(R.mipmap.appicon)
        notificationBuilder?.setContentTitle(fileName)
        notificationBuilder?.setContentText(context.resources.getString(R.string.downloading_inProgress))
        notificationBuilder?.setChannelId(channelId)
        notificationBuilder?.setAutoCancel(false)
        notificationBuilder?.priority = NotificationCompat.PRIORITY_DEFAULT
        // The bar is indeterminate because the export reports no partial progress.
        notificationBuilder?.setProgress(0, 0, true)
        // Ongoing keeps the notification from being swiped away while the file is still being
        // built.
        notificationBuilder?.setOngoing(true)
        // Notification channels exist only from API 26. Below that level the builder's channel id
        // is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists does not change its importance.
            // IMPORTANCE_HIGH therefore only takes effect the first time this channel is created.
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
        if (notificationManager != null) {
            notificationManager!!.notify(mNotifyId, notificationBuilder?.build())
        }
    }


}
