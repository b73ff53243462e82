/*
 * Lists geofence and POI records with their place type, a coloured POI/GEOFENCE badge and an
 * assignee summary, and reports taps to the hosting Context, which must implement
 * OnItemClickListener. items is the list being shown, while filteredItems keeps the list given at
 * construction and is the source every search runs against, so each query starts from the full
 * data. When a row is bound, it is highlighted if its id equals selectedItemId. handleItemClick
 * moves the highlight between live row views through selectedView.
 */
package com.renlavel.gps.tracker.geofence

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.report.SpanHighlighter
import app.ui.binding.GeofenceInfoBinding
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.AssigneeTypes
import com.renlavel.gps.tracker.enums.PlaceType
import com.renlavel.gps.tracker.model.GeoDetailData
import java.util.Locale

class GeofenceNamesAdapter(
    private val context: Context,
    filteredData: List<GeoDetailData>,
    private val selectedItemId: String
) :
    RecyclerView.Adapter<GeofenceNamesAdapter.NameViewHolder>(), Filterable {

    var items= filteredData
    /**
     * The cast happens at construction, so a Context that does not implement the interface fails
     * here with ClassCastException rather than at the first tap.
     */
    private var listener: OnItemClickListener<GeoDetailData> =
        context as OnItemClickListener<GeoDetailData>
    private val filter = NameFilter()
    /**
     * Refers to the same list as items and is never reassigned, so it stays the unfiltered source
     * even after publishResults replaces items.
     */
    var filteredItems = items
    var filterText: String? = null
    /**
     * The root view last highlighted, either during binding or by a tap; it holds a view, not a
     * position.
     */
    private var selectedView: View? = null

    init {
        SpanHighlighter().setMatchMode(SpanHighlighter.MatchMode.CHARACTERS)
    }

    interface OnItemClickListener<T> {
        fun onItemClick(item: T)
    }

    inner class NameViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: GeofenceInfoBinding = GeofenceInfoBinding.bind(view)
    }

    override fun onBindViewHolder(holder: NameViewHolder, position: Int) {
        holder.binding.tvSn.visibility = View.GONE
        val geofenceInfo = items[position]
        holder.binding.tvGeofenceName.text = geofenceInfo.name?.trim()
        // The type supplies a string resource for the label and a drawable resource drawn at the
        // start of the same TextView.
        val type = PlaceType.getType(geofenceInfo.type)
        holder.binding.tvPlaceType.text = context.getString(type.uiValue)
        holder.binding.tvPlaceType.setCompoundDrawablesRelativeWithIntrinsicBounds(type.icon, 0, 0, 0)
        if(geofenceInfo.isPoi) {
            holder.binding.tvGeofenceType.text = context.getString(R.string.POI)
            holder.binding.tvGeofenceType.setTextColor(Color.parseColor("#dc4133"))
            holder.binding.tvGeofenceType.setBackgroundColor(Color.parseColor("#ffd8d8"))
        } else {
            holder.binding.tvGeofenceType.text = context.getString(R.string.GEOFENCE)
            holder.binding.tvGeofenceType.setTextColor(Color.parseColor("#34a548"))
            holder.binding.tvGeofenceType.setBackgroundColor(Color.parseColor("#d8ffdf"))
        }

        // The comparison uses selectedItemId, which is fixed at construction, so a rebind
        // highlights that id regardless of later taps; the else branch resets recycled rows to
        // white.
        val isSelected = geofenceInfo.id == selectedItemId
        if (isSelected) {
            holder.binding.rootLayout.setBackgroundColor(Color.LTGRAY) // Highlight the selected item
            selectedView = holder.binding.rootLayout
        } else {
            holder.binding.rootLayout.setBackgroundColor(Color.WHITE)
        }
        // Apart from All_Vehicles, each type shows its label with the number of assignees in
        // brackets, for example a vehicle label followed by (3) when geoAssignTo holds three
        // entries.
        when (geofenceInfo.assignType) {
            AssigneeTypes.All_Vehicles -> {
                holder.binding.tvAssignTo.text = context.getString(R.string.all)
            }

            AssigneeTypes.TRANSPORTER -> {
                holder.binding.tvAssignTo.text = "${context.resources.getString(R.string.transporter)}(${geofenceInfo.geoAssignTo?.size})"
            }

            AssigneeTypes.VEHICLE -> {
                holder.binding.tvAssignTo.text =
                    "${context.resources.getString(R.string.vehicle)}(${geofenceInfo.geoAssignTo?.size})"
            }

            AssigneeTypes.CLIENT -> {
                holder.binding.tvAssignTo.text =
                    "${context.resources.getString(R.string.client)}(${geofenceInfo.geoAssignTo?.size})"
            }

            AssigneeTypes.GROUP -> {
                holder.binding.tvAssignTo.text =
                    "${context.resources.getString(R.string.group)}(${geofenceInfo.geoAssignTo?.size})"
            }
            else -> {}
        }

        holder.binding.rootLayout.setOnClickListener { v ->
            handleItemClick(
                geofenceInfo,
                v
            )
        }
    }

    /**
     * Unhighlights the previous view first so only one row looks selected, then highlights the
     * tapped view and passes the bound record to the listener.
     */
    private fun handleItemClick(item: GeoDetailData, v: View) {
        if (this.selectedView != null) {
            this.selectedView!!.setBackgroundColor(Color.WHITE)
        }
        v.setBackgroundColor(Color.LTGRAY)
        this.selectedView = v
        listener.onItemClick(item)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.geofence_name_item, parent, false)
        return NameViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getFilter(): Filter {
        return filter
    }

    inner class NameFilter : Filter() {
        /**
         * Runs against filteredItems, the original list, with a lowercase substring test: for
         * names Depot and Port, "po" keeps both and "RT" keeps only Port. Entries with a null name
         * never match, even for an empty query, which otherwise keeps every named entry.
         */
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            // Convert the search string to lower case and assign it to filterText
            filterText = charSequence.toString().lowercase(Locale.ROOT)
            // Initialize FilterResults
            val filterResults = FilterResults()
            // Filter the list based on the search string
            val filteredList = filteredItems.filter { item ->
                item.name?.lowercase(Locale.ROOT)
                    ?.contains(filterText.toString()) == true
            }.toMutableList()
            // Set the filtered list in the FilterResults object
            filterResults.values = filteredList
            // Return the populated FilterResults object
            return filterResults
        }

        /**
         * Replacing items changes what getItemCount and onBindViewHolder see, while filteredItems
         * is left as it was for the next query.
         */
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // Update the 'items' property with the filtered results
            items = filterResults.values as List<GeoDetailData>
            // Notify the adapter of dataset changes to refresh the UI
            notifyDataSetChanged()
        }
    }
}
