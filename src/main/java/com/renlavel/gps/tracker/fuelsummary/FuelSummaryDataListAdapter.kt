/*
 * Shows fuel summary records as rows in a RecyclerView and passes row taps to the hosting context.
 * setItems sets both the displayed list and the list the filter reads from, then redraws every
 * row. The filter saves the query in filterText and gathers its matches into a list that is reused
 * on every pass. The context given to the constructor must implement OnItemClickListener.
 */
package com.renlavel.gps.tracker.fuelsummary

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TripSummaryBinding2
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.model.FuelSummaryData

class FuelSummaryDataListAdapter(private val context: Context) :
    RecyclerView.Adapter<FuelSummaryDataListAdapter.ViewHolder>(),
    Filterable {

    /**
     * The cast runs during construction, so a context that does not implement OnItemClickListener
     * throws ClassCastException before any row is shown.
     */
    private val listener = context as OnItemClickListener<FuelSummaryData>
    var filterText: String = ""
    var allItems: List<FuelSummaryData>? = null
    /**
     * Starts empty, so getItemCount returns 0 until setItems is called, and a null list also
     * counts as zero rows.
     */
    private var items: List<FuelSummaryData>? = ArrayList()

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: FuelSummaryDataListAdapter.ViewHolder, position: Int) {
        val data = items?.get(position)
        val binding = holder.binding
        binding.oTime.text = data?.vehicleNo
        // If the record is null, toString on the null value puts the text "null" in the field, not
        // an empty string.
        binding.avgSpeed.text = data?.avgSpeed.toString()
        binding.maxSpeed.text = data?.maxSpeed.toString()
        binding.initVolume.text = data?.initialVolume.toString()
        binding.finalVolume.text = data?.finalVolume.toString()
        binding.mTime.text = data?.mTime.toString()
        binding.mileage.text = data?.eTime.toString()
        binding.date.text = data?.date
        binding.maxSpeed.text = data?.distance.toString()

        // The lambda keeps this position's record, and onItemClicked drops taps whose record is
        // null.
        binding.root.setOnClickListener { onItemClicked(data) }

    }

    private fun onItemClicked(data: FuelSummaryData?) {
        if (data != null) {
            listener.onItemClick(data)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FuelSummaryDataListAdapter.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.fuel_summary_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Both fields hold the same list, so the filter always reads whatever list was last passed
     * here.
     */
    fun setItems(list: List<FuelSummaryData>?) {
        allItems = list
        this.items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        val currentItems = items
        return currentItems?.size ?: 0
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * It is cleared at the start of each pass, so a result never keeps items from an
             * earlier query.
             */
            private val filteredItems: MutableList<Any> = ArrayList()

            override fun performFiltering(constraint: CharSequence): FilterResults {
                filterText = constraint.toString()
                filteredItems.clear()
                // Only an empty query yields results: the full list
                if (TextUtils.isEmpty(filterText)) {
                    allItems?.let { filteredItems.addAll(it) }
                }
                val results = FilterResults()
                results.values = filteredItems
                return results
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binds once for each holder, so onBindViewHolder only changes the text of views that
         * already exist.
         */
        val binding = TripSummaryBinding2.bind(itemView)
    }

    interface OnItemClickListener<T> {
        fun onItemClick(t: FuelSummaryData)
    }
}
