/*
 * Shows status report rows in a RecyclerView, one StatusReportDTO per row, inflating
 * vehicle_report_row_new and filling it through ReportItemBinding. onBindViewHolder uses the
 * parsed VehicleStatus to choose the status icon and which distance and address views appear. It
 * builds address text with buildStartAddress and buildEndAddress and formats the time range to
 * match the 12-hour preference. Each bound row's root view carries its DTO as a tag, and a row tap
 * passes that tag to a listener held in the companion object, so one listener serves every adapter
 * instance. replaceData swaps the whole list and redraws.
 */
package com.renlavel.gps.tracker.report

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.model.StatusReportDTO

import app.report.DateHelper
import app.report.PrefStore
import app.report.UnitLabels
import app.ui.binding.ReportItemBinding

open class StatusReportAdapter(
    private val context: Context,
    aList: ArrayList<StatusReportDTO?>?
) : RecyclerView.Adapter<StatusReportAdapter.StatusViewHolder>() {
    /**
     * The adapter keeps its own list; constructor and replaceData input are copied in, so later
     * changes to the caller's list don't show here.
     */
    private var reports: ArrayList<StatusReportDTO?> = ArrayList<StatusReportDTO?>()

    /**
     * Clears before adding, so duplicates never carry over from the old data; notifyDataSetChanged
     * then rebinds every row.
     */
    fun replaceData(data: MutableList<StatusReportDTO?>) {
        reports.clear()
        reports.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Empties the list without notifying the RecyclerView; a caller needing a redraw must trigger
     * one.
     */
    fun clear() {
        reports.clear()
    }

    /**
     * A null constructor list leaves the adapter empty.
     */
    init {
        if (aList != null) {
            reports.addAll(aList)
        }
    }

    /**
     * Receives the DTO stored as the tapped row's tag.
     */
    fun interface OnReportClickListener {
        fun onReportClick(report: StatusReportDTO?)
    }

    override fun getItemCount(): Int {
        return reports.size
    }

    // inflates the row layout from xml when needed
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        val view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.vehicle_report_row_new, parent, false)
        return StatusViewHolder(view)
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a null DTO gives "Not found". Otherwise the POI
     * comes first on its own line, then the address. For example, sPoi Depot and endAddress Main
     * St give "Depot\nMain St", and only endAddress gives just Main St.
     */
    fun buildEndAddress(statusReportDTO: StatusReportDTO?): String {
        val stringBuilder = StringBuilder()
        if (TextUtils.isEmpty(statusReportDTO?.endAddress) && TextUtils.isEmpty(statusReportDTO?.sPoi)) {
            stringBuilder.append("Not found")
            return stringBuilder.toString()
        }

        if (!TextUtils.isEmpty(statusReportDTO?.sPoi)) {
            stringBuilder.append(statusReportDTO?.sPoi)
            stringBuilder.append("\n")
        }
        if (!TextUtils.isEmpty(statusReportDTO?.endAddress)) {
            stringBuilder.append(statusReportDTO?.endAddress)
        }
        return stringBuilder.toString()
    }

    /**
     * Same rules as buildEndAddress, with startAddress in place of endAddress; both share sPoi.
     */
    fun buildStartAddress(statusReportDTO: StatusReportDTO?): String {
        val stringBuilder = StringBuilder()
        if (TextUtils.isEmpty(statusReportDTO?.startAddress) && TextUtils.isEmpty(statusReportDTO?.sPoi)) {
            stringBuilder.append("Not found")
            return stringBuilder.toString()
        }

        if (!TextUtils.isEmpty(statusReportDTO?.sPoi)) {
            stringBuilder.append(statusReportDTO?.sPoi)
            stringBuilder.append("\n")
        }
        if (!TextUtils.isEmpty(statusReportDTO?.startAddress)) {
            stringBuilder.append(statusReportDTO?.startAddress)
        }
        return stringBuilder.toString()
    }


    @SuppressLint("SetTextI18n")
    public override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        val dto = reports.get(position)

        // Maps the DTO's status text to a VehicleStatus; the when below handles only the listed
        // values.
        val vehicleStatus = VehicleStatus.getByUiValue(dto?.vehicleStatus)
        val endAddress = buildEndAddress(dto)
        val startAddress = buildStartAddress(dto)

        holder.binding.reportEndAddress.setText(startAddress)

        // The fuel block is hidden when consumedFuel is null or empty, so recycled rows don't keep
        // an old value.
        if (TextUtils.isEmpty(dto?.consumedFuel)) {
            holder.binding.lnlFuelConsumption.setVisibility(View.GONE)
        } else {
            holder.binding.lnlFuelConsumption.setVisibility(View.VISIBLE)
            holder.binding.reportTotalTime.setText(dto?.consumedFuel)
        }

        // Because rows are recycled, each branch sets visibility itself; a status matching no
        // branch leaves the icon, distance and address views as the previous row bound them.
        when (vehicleStatus) {
            VehicleStatus.RUNNING -> {
                holder.binding.reportTime.setVisibility(View.VISIBLE)
                // A null DTO or distance is shown as 0.0; only RUNNING appends the distance unit
                // label.
                holder.binding.reportTime.setText(
                    DateHelper.instance.formatTwoDecimals(dto?.distance ?: 0.0) + " " + UnitLabels.formatter.distanceUnitLabel(
                        context
                    )
                )
                holder.binding.ivStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.status_green))
                holder.binding.reportAc.setVisibility(View.VISIBLE)
                holder.binding.reportAc.setText(endAddress)
            }

            // Stopped rows hide both the distance and the end address.
            VehicleStatus.STOPPED -> {
                holder.binding.reportTime.setVisibility(View.GONE)
                holder.binding.ivStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.status_red))
                holder.binding.reportAc.setVisibility(View.GONE)
            }

            VehicleStatus.OVERSPEED -> {
                holder.binding.reportTime.setVisibility(View.VISIBLE)
                holder.binding.reportTime.setVisibility(View.VISIBLE)
                holder.binding.ivStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.status_overspeed))
                holder.binding.reportTime.setText(DateHelper.instance.formatTwoDecimals(dto?.distance ?: 0.0))
                holder.binding.reportAc.setVisibility(View.VISIBLE)
                holder.binding.reportAc.setText(endAddress)
            }

            // Idle rows, like stopped and unreachable ones, show no distance or end address.
            VehicleStatus.IDLE -> {
                holder.binding.ivStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.status_yello))
                holder.binding.reportTime.setVisibility(View.GONE)
                holder.binding.reportAc.setVisibility(View.GONE)
            }

            VehicleStatus.AC_ON -> {
                holder.binding.ivStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.ac_report))
                holder.binding.reportTime.setVisibility(View.VISIBLE)
                holder.binding.reportTime.setText(DateHelper.instance.formatTwoDecimals(dto?.distance ?: 0.0))
                holder.binding.reportAc.setVisibility(View.VISIBLE)
                holder.binding.reportAc.setText(endAddress)
            }

            VehicleStatus.UNREACHABLE -> {
                holder.binding.reportTime.setVisibility(View.GONE)
                holder.binding.reportAc.setVisibility(View.GONE)
                holder.binding.ivStatus.setBackground(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.status_report_inactive
                    )
                )
            }

            else -> {}
        }

        // The duration text is written on every row, whatever the status.
        holder.binding.reportTotalDistance.setText(dto?.time)

        // With the 12-hour preference on, both ends are converted through DateHelper; otherwise
        // the raw start and end strings are shown joined by " to ".
        if (PrefStore.accessor.isTwelveHourTimeFormat()) {
            val startTime = DateHelper.toDateTime12h(dto?.startDateTime)
            val stopTime = DateHelper.toDateTime12h(dto?.endDateTime)
            holder.binding.reportStartAddress.setText(startTime + " to " + stopTime)
        } else {
            holder.binding.reportStartAddress.setText(dto?.startDateTime + " to " + dto?.endDateTime)
        }

        // For click handling we will pass the data via tag on the root view
        holder.binding.root.setTag(dto)
    }

    // Simple ViewHolder that references the view binding and root view
    class StatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binding wraps the same itemView that rootView refers to.
         */
        val binding: ReportItemBinding
        private val rootView: View

        init {
            binding = ReportItemBinding.bind(itemView)
            val tt = itemView.findViewById<TextView>(R.id.report_time)
            val td = itemView.findViewById<TextView>(R.id.report_total_distance)
            val dist = itemView.findViewById<TextView>(R.id.report_total_time)
            val from = itemView.findViewById<TextView>(R.id.report_start_address)
            val to = itemView.findViewById<TextView>(R.id.report_end_address)
            val status = itemView.findViewById<ImageView>(R.id.iv_status)
            val address = itemView.findViewById<ImageView>(R.id.iv_end_address)
            val red_line = itemView.findViewById<View>(R.id.side_line)
            this.rootView = itemView
            // Both listeners read the DTO from the view's tag, which onBindViewHolder sets on
            // binding.root.
            binding.root.setOnClickListener { v: View? -> handleRowClick(v) }

            // The listener is read at click time, so a listener set after binding still receives
            // taps.
            rootView.setOnClickListener { v: View ->
                if (clickListener != null) {
                    clickListener!!.onReportClick(v.getTag() as StatusReportDTO?)
                }
            }
        }

        /**
         * Does nothing when no listener is set.
         */
        private fun handleRowClick(v: View?) {
            if (clickListener != null) {
                clickListener!!.onReportClick(v?.getTag() as StatusReportDTO)
            }
        }
    }

    companion object {
        /**
         * Lives in the companion object, so it is shared by all StatusReportAdapter instances and
         * the last set listener wins.
         */
        var clickListener: OnReportClickListener? = null
    }

    // Sets the shared row click listener
    fun setItemClickListener(listener: OnReportClickListener?) {
        // Passing null stops click delivery for every instance.
        clickListener = listener
    }
}
