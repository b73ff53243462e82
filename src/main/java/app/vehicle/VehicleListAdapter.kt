/*
 * Backs a RecyclerView of vehicles that can be narrowed by a lowercase text query and by a status.
 * setVehicles stores the full list in allVehicles, then either rebuilds visibleVehicles at once
 * through applyFilter or hands the stored query to the Filter, which works on a snapshot copy and
 * later publishes a new visibleVehicles. The row count comes from visibleVehicles, and when the
 * context is HomeActivity both paths switch its no-record view. Helpers give row binders address
 * text, click handling, query highlighting and a nearest-vehicle lookup over allVehicles.
 */
package app.vehicle

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.listener.VehicleActionListener
import app.report.PrefStore
import app.report.DistanceCalculator
import app.report.DistanceUnit
import app.report.SpanHighlighter
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.home.HomeActivity
import com.renlavel.gps.tracker.model.VehicleData
import java.util.Collections
import java.util.Locale

/**
 * Subclasses supply the view holders and their binding; this class holds the lists and decides
 * which vehicles are shown.
 */
open abstract class VehicleListAdapter(activity: FragmentActivity, fetchAddress: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * When true, setVehicles runs the Filter with the stored query instead of calling applyFilter.
     */
    var useFilter: Boolean = false

    /**
     * Only read by setVehicles when useFilter is false; applyFilter clears and rebuilds
     * visibleVehicles right after in either case.
     */
    var useRawList: Boolean = false
    /**
     * Null means no status restriction; matches compare by identity against
     * VehicleStatus.getByUiValue of each vehicle's state.
     */
    var statusFilter: VehicleStatus? = null
    var listener: VehicleActionListener? = null

    /** Sets the listener that the rows report clicks and actions to. */
    fun setClickListener(actionListener: VehicleActionListener?) {
        listener = actionListener
    }
    /**
     * Full, unfiltered list; written in setVehicles and copied in performFiltering while holding
     * its own monitor, because Android runs performFiltering on a worker thread.
     */
    val allVehicles: ArrayList<VehicleData> = ArrayList<VehicleData>()
    /**
     * Volatile because performFiltering writes it on the filter thread while applyFilter and
     * highlightText read it on the main thread; the filter stores it lowercased to match
     * buildSearchText.
     */
    @Volatile
    var query: String = ""
    /**
     * The list that getItemCount reports and that row binders index into.
     */
    val visibleVehicles: ArrayList<VehicleData> = ArrayList<VehicleData>()
    val context: Context = activity
    /**
     * Filled only by applyFilter: with a status set it gets every status match, even rows the
     * query hides; with only a query it gets every vehicle.
     */
    private val matchedVehicles: ArrayList<VehicleData> = ArrayList<VehicleData>()

    private var fetchAddress = false
    private val mHighlighter: SpanHighlighter?

    init {
        this.mHighlighter =
            SpanHighlighter().setMatchMode(SpanHighlighter.MatchMode.CHARACTERS)
        this.fetchAddress = fetchAddress
    }


    /**
     * Matching is a substring test on this text; vehicleNo "AB12" with alias "Van" gives "ab12
     * van", and an empty alias gives "ab12 " with a trailing space.
     */
    private fun buildSearchText(vehicle: VehicleData): String {
        return (vehicle.vehicleNo + " " + (if (TextUtils.isEmpty(vehicle.alias)) "" else vehicle.alias)).lowercase(
            Locale.ROOT
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun setVehicles(list: MutableList<VehicleData>) {
        // The sort runs before allVehicles is copied, so allVehicles and the caller's list share
        // the sorted order.
        if (PrefStore.accessor.isSortEnabled()) {
            Collections.sort(list, VehicleData.stateComparator)
        }

        // Held so performFiltering never copies a half-replaced list.
        synchronized(allVehicles) {
            allVehicles.clear()
            allVehicles.addAll(list)
        }

        if (!useFilter) {
            if (!useRawList) {
                visibleVehicles.clear()
                visibleVehicles.addAll(list)
            }
            // Runs right away, so visibleVehicles already reflects statusFilter and query when
            // notifyDataSetChanged is called below.
            applyFilter()
        } else {
            // publishResults swaps visibleVehicles later on the main thread, so the notify below
            // first redraws the previous visible list.
            val filter = getFilter()
            filter?.filter(query)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun applyFilter() {
        visibleVehicles.clear()
        matchedVehicles.clear()
        if (statusFilter != null) {
            for (data in allVehicles) {
                val getState = VehicleStatus.getByUiValue(data.state)
                // With a status and a non-empty query, a row needs both the status and the query
                // text to be shown; with an empty query every status match is shown.
                if (query != "" && getState === statusFilter) {
                    if (buildSearchText(data).contains(query)) {
                        visibleVehicles.add(data)
                    }
                } else {
                    // A status mismatch skips both lists through continue.
                    if (getState !== statusFilter) {
                        continue
                    }
                    visibleVehicles.add(data)
                }
                matchedVehicles.add(data)
            }
        } else if (query != "") {
            for (data in allVehicles) {
                if (buildSearchText(data).contains(query)) {
                    visibleVehicles.add(data)
                }
                // Added whether or not the query matched.
                matchedVehicles.add(data)
            }
        } else {
            visibleVehicles.clear()
            visibleVehicles.addAll(allVehicles)
            matchedVehicles.addAll(allVehicles)
            // Sorted again because allVehicles keeps whatever order setVehicles received when
            // sorting was off at that time.
            if (PrefStore.accessor.isSortEnabled()) {
                Collections.sort(visibleVehicles, VehicleData.stateComparator)
            }
        }

        // Only HomeActivity has the empty-state view; elsewhere (DefaultVehicleListActivity) the
        // list is just refreshed.
        val activity = context as? HomeActivity ?: return notifyDataSetChanged()
        val v = activity.binding.appBar.noRecordFound.root
        if (visibleVehicles.isEmpty()) {
            v.visibility = View.VISIBLE
        } else {
            v.visibility = View.GONE
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return visibleVehicles.size
    }



    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                query = constraint.toString().lowercase(Locale.ROOT)
                // The loops below work on this copy, so a setVehicles call during filtering cannot
                // change the list being walked.
                val vehicles = synchronized(allVehicles) { ArrayList<VehicleData>(allVehicles) }
                val filteredList = ArrayList<VehicleData>()

                // Uses isBlank, so a query of only spaces shows every vehicle here, while
                // applyFilter treats the same query as search text.
                if (query.isBlank()) {
                    if (statusFilter != null) {
                        // Filter based on status only
                        for (data in vehicles) {
                            if (VehicleStatus.getByUiValue(data.state) === statusFilter) {
                                filteredList.add(data)
                            }
                        }
                    } else {
                        // No status filter, add all vehicles
                        filteredList.addAll(vehicles)
                    }
                } else {
                    if (statusFilter != null) {
                        // Filter using both query and status
                        for (data in vehicles) {
                            if (VehicleStatus.getByUiValue(data.state) === statusFilter
                                && buildSearchText(data).contains(query)
                            ) {
                                filteredList.add(data)
                            }
                        }
                    } else {
                        // Filter based on query only
                        for (data in vehicles) {
                            if (buildSearchText(data).contains(query)) {
                                filteredList.add(data)
                            }
                        }
                    }
                }

                val results = FilterResults()
                results.values = filteredList
                return results
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Runs on the main thread; null values leave visibleVehicles unchanged and skip
                // the notify.
                if (results?.values != null) {
                    val filteredList = results.values as ArrayList<VehicleData>
                    visibleVehicles.clear()
                    visibleVehicles.addAll(filteredList)

                    // Same empty-state rule as applyFilter, written null-safe so contexts other
                    // than HomeActivity are skipped.
                    if(visibleVehicles.isEmpty()) {
                        val activity = context as? HomeActivity
                        activity?.binding?.appBar?.noRecordFound?.root?.visibility = View.VISIBLE
                    }
                    else
                    {
                        val activity = context as? HomeActivity
                        activity?.binding?.appBar?.noRecordFound?.root?.visibility = View.GONE
                    }
                    notifyDataSetChanged()

                }
            }
        }
    }




    /**
     * Scans allVehicles for the one closest to selected in meters, skipping UNREACHABLE, NEW and
     * the vehicle with selected's vehicleId; missing coordinates count as 0.0. Because of the
     * strict less-than, a tie keeps the earlier vehicle, and null comes back when nothing
     * qualifies.
     */
    fun findNearest(selected: VehicleData?): VehicleData? {
        var nearestVehicle: VehicleData? = null
        var minDistance: Double? = null
        for (data in allVehicles) {
            val vehicleStatus = VehicleStatus.getByUiValue(data.state)
            if (vehicleStatus == VehicleStatus.UNREACHABLE || vehicleStatus == VehicleStatus.NEW ||
                data.vehicleId == selected?.vehicleId
            ) {
                continue
            }
            val distance: Double = DistanceCalculator.distance(
                selected?.lat ?: 0.0,
                selected?.lng ?: 0.0, data.lat ?: 0.0, data.lng ?: 0.0, DistanceUnit.METER
            )
            if (minDistance == null || distance < minDistance!!) {
                minDistance = distance
                nearestVehicle = data
            }
        }
        return nearestVehicle
    }

    /**
     * With a poi the text is "At " (left out when poi contains "from"), then the poi, a newline
     * and the address if present; poi "Depot" with address "Main St" gives "At Depot\nMain St".
     * Without a poi the address is used; when that is empty, either the API lookup starts and this
     * method then writes an empty string, or "Not found" is shown.
     */
    fun bindAddress(vehicle: VehicleData, addressView: TextView) {
        val addressText = StringBuilder()
        addressText.append("")

        if (TextUtils.isEmpty(vehicle.poi)) {
            if (TextUtils.isEmpty(vehicle.address)) {
                if (fetchAddress) {
                    vehicle.getAddressFromAPI(context, addressView, null)
                } else {
                    addressText.append("Not found")
                }
            } else {
                addressText.append(vehicle.address)
            }
        } else {
            val poi = vehicle.poi
            if (poi != null && !poi.contains("from")) {
                addressText.append("At ")
            }
            addressText.append(vehicle.poi)
            addressText.append("\n")
            if (!TextUtils.isEmpty(vehicle.address)) {
                addressText.append(vehicle.address)
            }
        }
        addressView.text = addressText.toString()
    }

    /**
     * Expects each row view to carry its VehicleData as the tag; inactive vehicles ignore the
     * click, NEW ones show a toast, and every other case goes to listener.
     */
    fun setRowClickListener(view: View?) {
        if (view != null) {
            view.setOnClickListener(View.OnClickListener { v: View? ->
                val targetVehicle = v!!.getTag() as VehicleData?
                val vehicleStatus = VehicleStatus.getByUiValue(targetVehicle?.state)
                if (targetVehicle != null && !targetVehicle.isActive) {
                    return@OnClickListener
                }
                if (vehicleStatus == VehicleStatus.NEW) {
                    Toast.makeText(
                        context,
                        context.resources.getString(R.string.Location_is_not_available),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    if (listener != null) {
                        listener!!.onVehicleConfirmed(targetVehicle)
                    }
                }
            })
        }
    }

    /**
     * Passes the current query, so the highlighter in CHARACTERS mode marks the matched characters
     * of text.
     */
    fun highlightText(textView: TextView, text: String) {
        if (mHighlighter != null) {
            mHighlighter.setHighlightedText(textView, text, query)
        }
    }

    // The row binder (VehicleListAdapter2) calls it under this name
    fun highlight(textView: TextView, text: String) = highlightText(textView, text)
}
