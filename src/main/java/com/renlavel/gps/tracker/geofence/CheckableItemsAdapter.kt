/*
 * Shows a searchable list of strings, each with a checkbox, and records the checked ones in the
 * caller's selectedItems set, which it changes in place so the caller reads the choice back from
 * the same set. filteredItems holds the rows on screen, and getFilter replaces it with matches
 * from filterableList. selectAll and the click listener change selectedItems and then rebind rows.
 * Each checkbox's state is taken from selectedItems at bind time rather than stored per row.
 */
package com.renlavel.gps.tracker.geofence

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tracklinepro1.gps.R
import java.util.Locale

class CheckableItemsAdapter(
    private val context: Context?, private val filterableList: Set<String>,
    var selectedItems: HashSet<String>,
    private val singleSelect: Boolean
) :
    RecyclerView.Adapter<CheckableItemsAdapter.CheckableViewHolder>(), Filterable {

    /**
     * Starts as a copy of every entry in filterableList, in the set's iteration order, and is
     * replaced as a whole by publishResults.
     */
    private var filteredItems: ArrayList<String> = ArrayList(filterableList)

    inner class CheckableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox: CheckBox
        val textView: TextView

        init {
            checkBox = itemView.findViewById(R.id.cbSelect)
            textView = itemView.findViewById(R.id.tvContent)
            // One listener per holder serves the row, its text and its checkbox, and it reads the
            // item name from the bound TextView rather than from a position.
            val clickListener = CheckableItemClickListener(checkBox, textView)
            itemView.setOnClickListener(clickListener)
            textView.setOnClickListener(clickListener)
            checkBox.setOnCheckedChangeListener(clickListener)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAll(status: Boolean) {
        if (status) {
            selectedItems.clear()
            for (item in filteredItems) {
                selectedItems.add(item)
            }
        } else {
            selectedItems.clear()
        }
        notifyDataSetChanged()
    }

    inner class CheckableItemClickListener(
        private val checkBox: CheckBox,
        private val textView: TextView
    ) : View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        /**
         * onClick sets this just before toggling the box; onBindViewHolder also sets isChecked and
         * fires onCheckedChanged, and this flag keeps those programmatic changes from editing
         * selectedItems.
         */
        private var userTriggered = false
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (!userTriggered) {
                return
            }
            userTriggered = false
            // In single-select mode the set is emptied first so at most one name remains, and the
            // full refresh unchecks whichever other row was checked.
            if (singleSelect) {
                selectedItems.clear()
                if (checkBox.isChecked) {
                    selectedItems.add(textView.text.toString())
                }
                notifyDataSetChanged()
            } else {
                val item = textView.text.toString()
                // Checking the set on both branches means an add happens only if the item is
                // absent and checked, and a remove only if it is present and unchecked, so
                // repeated events change nothing.
                if (!selectedItems.contains(item) && checkBox.isChecked) {
                    selectedItems.add(item)
                } else if (selectedItems.contains(item) && !checkBox.isChecked) {
                    selectedItems.remove(item)
                }
                Log.d("selected items", selectedItems.size.toString() + "")
            }
        }

        override fun onClick(v: View) {
            userTriggered = true
            if (checkBox.isChecked) {
                checkBox.isChecked = false
                Log.d("" + textView.text, checkBox.isChecked.toString() + "")
            } else {
                checkBox.isChecked = true
                Log.d("" + textView.text, checkBox.isChecked.toString() + "")
            }
        }
    }

    override fun onBindViewHolder(holder: CheckableViewHolder, position: Int) {
        holder.textView.text = filteredItems[position]
        // Recycled holders keep the previous row's check, so every bind resets it from
        // selectedItems.
        holder.checkBox.isChecked = selectedItems.contains(filteredItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.checkable_item_view, parent, false)
        return CheckableViewHolder(v)
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {

                val newItems = ArrayList<String>()
                // Matching is a case-insensitive substring test under Locale.ROOT, so "POR"
                // matches "Airport"; a null or empty query restores the full list.
                if (charSequence != null && charSequence.isNotEmpty()) {

                    // search filter
                    val filtered: MutableList<String> = ArrayList()

                    for (item in filterableList) {

                        if ((item.lowercase(Locale.ROOT)).contains(
                                charSequence.toString().lowercase(
                                    Locale.ROOT
                                )
                            )
                        ) {
                            filtered.add(item)
                        }

                    }

                    newItems.addAll(filtered)
                } else {
                    newItems.addAll(filterableList)
                }

                val filterResults = FilterResults()
                filterResults.values = newItems

                return filterResults
            }

            /**
             * Filter runs performFiltering off the main thread and this method on it, so
             * filteredItems is swapped and the list refreshed only here.
             */
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                filteredItems = filterResults?.values as ArrayList<String>
                notifyDataSetChanged()
            }
        }
    }
}
