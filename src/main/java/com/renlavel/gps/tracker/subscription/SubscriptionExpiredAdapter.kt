/*
 * Shows subscription report rows in a RecyclerView as cards with transporter, vehicle number,
 * subscription start and due date, and narrows them by a case-insensitive vehicle-number search.
 * setItems stores the full list and displays all of it. The Filter from getFilter scans that full
 * list and replaces the displayed list, which getItemCount and onBindViewHolder read. After each
 * filter pass, the view model's loadingLiveData is posted as true when at least one row matched
 * and false otherwise.
 */
package com.renlavel.gps.tracker.subscription

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SubscriptionCardBinding
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.model.SubscriptionExpiredReportData
import java.util.Locale

class SubscriptionExpiredAdapter(
    private val context: Context,
    private val viewModel: SubscriptionViewModel
) :
    RecyclerView.Adapter<SubscriptionExpiredAdapter.ItemViewHolder>(), Filterable {

    class ItemViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        val binding = SubscriptionCardBinding.bind(view)
    }

    /**
     * items keeps the full list that the filter searches, while filteredItems is what the list
     * shows. Both refer to the same list object from setItems until a filter pass replaces
     * filteredItems with a new ArrayList.
     */
    private var items: MutableList<SubscriptionExpiredReportData>? = mutableListOf()
    var filteredItems: MutableList<SubscriptionExpiredReportData>? = mutableListOf()

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = filteredItems?.get(position)
        holder.binding.apply {
            tvTransporter.text = item?.transporter
            tvVehicleNo.text = item?.vehicleNo
            tvSubsStart.text = item?.subscriptionStart
            tvSubsDue.text = item?.subscriptionDue
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.subscription_expired_item, parent, false)
        )
    }

    fun setItems(items: MutableList<SubscriptionExpiredReportData>?) {
        this.items = items
        filteredItems = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filteredItems?.size ?: 0
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val key = charSequence.toString()
                val filteredList = ArrayList<SubscriptionExpiredReportData>()
                // An empty key copies every row, which brings back the unfiltered view.
                if (key.isEmpty()) {
                    filteredList.addAll(items.orEmpty())
                } else {
                    for (transporterWiseReportElement in items.orEmpty()) {
                        // Rows with a null vehicle number never match a non-empty key. Both sides
                        // are lowercased, so the key "ab" matches "MH12AB34".
                        transporterWiseReportElement.vehicleNo?.let {
                            if (it
                                    .lowercase(Locale.getDefault())
                                    .contains(key.lowercase(Locale.getDefault()))
                            ) filteredList.add(
                                transporterWiseReportElement
                            )
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Android runs performFiltering on a worker thread and this method on the main
                // thread, so the displayed list is only swapped here.
                filteredItems = filterResults?.values as java.util.ArrayList<SubscriptionExpiredReportData>
                viewModel.loadingLiveData.postValue((filteredItems?.size ?: 0) > 0)
                notifyDataSetChanged()
            }
        }
    }
}
