/*
 * Binds driver rows for a RecyclerView and filters them by name. setDrivers stores one list in two
 * fields. filteredDrivers keeps the full set that the filter searches, while allDrivers holds the
 * rows actually bound and counted. publishResults replaces only allDrivers. Row and call-button
 * taps go to the OnDriverActionListener, and the last query is kept so matching name characters
 * are highlighted as rows bind.
 */
package com.renlavel.gps.tracker.driver

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.model.DriverData
import app.ui.binding.CallItemBinding
import java.util.Locale
import app.report.SpanHighlighter

/**
 * isAssignMode turns the call button into a select action. vehicleOuid is passed to the
 * highlighter for every row.
 */
class DriverListAdapter(
    private val context: Context,
    private val isAssignMode: Boolean,
    private val vehicleOuid: String
) : RecyclerView.Adapter<DriverListAdapter.DriverViewHolder>(), Filterable {

    private var listener: OnDriverActionListener? = null
    private var allDrivers: List<DriverData> = ArrayList()
    private var filteredDrivers: List<DriverData>? = null
    private var searchQuery: String? = null
    /**
     * One highlighter is shared by all rows and matches by characters.
     */
    private val highlighter = SpanHighlighter().setMatchMode(SpanHighlighter.MatchMode.CHARACTERS)


    /**
     * Resets both lists to the same data and redraws, which drops any filter result. searchQuery
     * keeps its last value.
     */
    fun setDrivers(mList: List<DriverData>) {
        filteredDrivers = mList
        allDrivers = mList
        notifyDataSetChanged()
    }

    fun setListener(y: OnDriverActionListener) {
        listener = y
    }

    /**
     * Changes only the displayed list and notifies nothing, so the view is not redrawn until
     * something else calls notify.
     */
    fun setAllDrivers(g: List<DriverData>) {
        allDrivers = g
    }

    fun setSearchQuery(s: String?) {
        searchQuery = s
    }

    /**
     * Returns the full searchable set, not the rows currently displayed.
     */
    fun getDriverList(): List<DriverData>? {
        return filteredDrivers
    }

    fun getQuery(): String? {
        return searchQuery
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): DriverViewHolder {
        return DriverViewHolder(
            LayoutInflater.from(context).inflate(R.layout.driver_list_item, viewGroup, false)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DriverViewHolder, i: Int) {
        // The position indexes allDrivers, the displayed list, which keeps it consistent with
        // getItemCount.
        val driverData: DriverData = allDrivers[i]

        holder.binding.tvDriverName.text = "${driverData.firstName} ${driverData.lastName}"
        holder.binding.tvAssignedVehicle.text = driverData.vehicleNo

        val phone = driverData.phoneNo
        // Uses the normal call background when a number exists and the red one when the number is
        // null or empty.
        if (phone != null && phone.isNotEmpty()) {
            holder.binding.btnCall.background =
                ContextCompat.getDrawable(context, R.drawable.driver_list_call_btn)
        } else {
            holder.binding.btnCall.background =
                ContextCompat.getDrawable(context, R.drawable.driver_list_call_btn_red)
        }

        // Outside assign mode the button places a call. In assign mode it behaves like a row tap
        // and selects the driver.
        holder.binding.btnCall.setOnClickListener {
            if (!isAssignMode) {
                callDriver(driverData)
            } else {
                listener?.onDriverSelected(driverData)
            }
        }
        holder.binding.root.setOnClickListener {
            listener?.onDriverSelected(driverData)
        }

        // Highlight name matches
        highlightText(
            holder.binding.tvDriverName,
            "${driverData.firstName} ${driverData.lastName}",
            vehicleOuid,
            driverData.isEnabled
        )
    }

    private fun highlightText(
        view: TextView,
        name: String,
        uniqueId: String,
        isEnabled: Boolean
    ) {
        highlighter.setStatusText(view, name, searchQuery, uniqueId, isEnabled)
    }

    override fun getItemCount(): Int {
        return allDrivers.size
    }

    /**
     * A missing or empty number shows a toast and never reaches the listener.
     */
    private fun callDriver(driver: DriverData) {
        val phone = driver.phoneNo
        if (phone != null && !TextUtils.isEmpty(phone)) {
            listener?.onPhoneClick(phone)
        } else {
            Toast.makeText(context, "Phone Number not added", Toast.LENGTH_SHORT).show()
        }
    }

    inner class DriverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = CallItemBinding.bind(itemView)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Lowercases the query and each "first last" name with the root locale and keeps
             * substring matches: the query "n sm" matches "Ann Smith". A null name part appears as
             * "null" in the compared text. An empty query returns the whole set.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val mFilteredList = ArrayList<DriverData>()
                val query = charSequence.toString().lowercase(Locale.ROOT)

                // Handle null filteredDrivers
                val sourceList = filteredDrivers
                if (query.isEmpty()) {
                    if (sourceList != null) {
                        mFilteredList.addAll(sourceList)
                    }
                } else {
                    sourceList?.forEach { driver ->
                        val fullName = "${driver.firstName?.lowercase(Locale.ROOT)} ${driver.lastName?.lowercase(Locale.ROOT)}"
                        if (fullName.contains(query)) {
                            mFilteredList.add(driver)
                        }
                    }
                }

                val filterResults = FilterResults()
                filterResults.values = mFilteredList
                return filterResults
            }

            // Suppress the unchecked cast warning
            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // The result becomes the displayed list. filteredDrivers is left untouched, so
                // later queries still search the full set.
                // Stored so rows bound after this pass highlight the same query.
                searchQuery = charSequence.toString().lowercase(Locale.ROOT)
                allDrivers = filterResults.values as List<DriverData>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * DriverListActivity2 implements this. onDriverSelected receives row taps and assign-mode
     * button taps, and onPhoneClick receives only non-empty numbers.
     */
    interface OnDriverActionListener {
        fun onDriverSelected(driverData: DriverData)
        fun onPhoneClick(phone: String?)
    }
}
