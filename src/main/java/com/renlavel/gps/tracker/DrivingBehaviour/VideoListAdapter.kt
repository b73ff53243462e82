/*
 * A base RecyclerView adapter that keeps every video analysis row in videoList and the rows on
 * screen in filteredList, with a Filter that matches on vehicle number. getItemCount reads
 * filteredList. updateVideos refills both lists and, once any filter has been published, reapplies
 * the last query so fresh data stays filtered. As android.widget.Filter does, the filtering runs
 * off the main thread and the results are published on it.
 */
package com.renlavel.gps.tracker.DrivingBehaviour

import android.content.Context
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO
import java.util.Locale

abstract class VideoListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Set after the first published filter and never cleared.
     */
    private var filterPending = false
    var filterText: String? = null
    var videoList: ArrayList<VideoAnalysisDataDTO>? = null
    var filteredList: ArrayList<VideoAnalysisDataDTO>? = null
    fun attachContext(context: Context) {}

    override fun getItemCount(): Int {
        // Creates an empty list on first use, so the count is 0 before any data arrives.
        if (filteredList == null) {
            filteredList = ArrayList()
        }

        return filteredList!!.size
    }

    override  fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                val text = charSequence.toString()
                filterText = text
                val source = videoList
                var result = filteredList
                if (text.isEmpty()) {
                    // An empty query restores a copy of the full list, but only when both lists
                    // exist; otherwise the current filteredList is passed through unchanged.
                    source?.let { if (result != null) result = ArrayList(it) }
                } else {
                    // The match is a case-insensitive substring check, so "ab" matches
                    // "KA01AB1234"; rows with a null vehicleNo never match.
                    val query = text.lowercase(Locale.getDefault())
                    val list: ArrayList<VideoAnalysisDataDTO> = ArrayList()
                     source?.forEach {
                         if (it.vehicleNo?.lowercase(Locale.getDefault())?.contains(query) == true) {
                             list.add(it)
                         }
                     }
                    result = list
                }
                val filterResults = Filter.FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
                filteredList =
                    filterResults.values as ArrayList<VideoAnalysisDataDTO>
                filterPending = true
                notifyDataSetChanged()
            }
        }
    }

    fun updateVideos(videos: List<VideoAnalysisDataDTO>?) {
        val newList = videoList?.let { ArrayList<VideoAnalysisDataDTO>() }
        if (videos != null) {
            newList?.addAll(videos)
        }
        videoList = newList

        // filteredList is refilled in place; while it is still null it stays null until
        // getItemCount creates it.
        filteredList?.clear()
        if (videos != null) {
            filteredList?.addAll(videos)
        }

        // filterText is non-null here, because performFiltering sets it before publishResults sets
        // filterPending.
        if (this.filterPending) {
            this.getFilter().filter(this.filterText)
        } else {
            this.notifyDataSetChanged()
        }
    }
}
