/*
 * Backs a checkable, searchable RecyclerView list. Rows show the strings in filteredItems, and the
 * selection set holds either those strings or, after setValueMap, the map values behind each
 * displayed key. Data enters through updateData or setValueMap, CheckableItemListener applies the
 * user's toggles, and selectAll, getSelection and isAllSelected let the host set or read the
 * choice. getFilter narrows filteredItems to case-insensitive substring matches from allItems.
 * SelectionListener is told when the selection becomes complete or stops being complete.
 */
package com.renlavel.gps.tracker.filter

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
import app.report.PrefStore.accessor as PrefStore
import app.report.SpanHighlighter
import java.util.Locale

class FilterAdapter(
    private val context: Context, private var filteredItems: ArrayList<String>
) : RecyclerView.Adapter<FilterAdapter.CheckableViewHolder>(), Filterable {

    /**
     * Null until data or a toggle creates it; with valueMap set it holds mapped values, not the
     * displayed keys.
     */
    private var selectedValues: MutableSet<String>? = null
    private var valueMap: Map<String, String>? = null
    private var allSelected = false
    private var allItems: List<String>? = null
    private var filterText: String? = null
    private val formatter: SpanHighlighter =
        SpanHighlighter().setMatchMode(SpanHighlighter.MatchMode.CHARACTERS)
    private var selectionListener: SelectionListener? = null

    fun updateData(newData: Set<String>, selectedData: MutableSet<String>?, selectAll: Boolean) {
        selectedValues = null
        filteredItems.clear()
        filteredItems = ArrayList(newData)
        filteredItems.sort()
        // Here allItems and filteredItems are the same list object, and the first publishResults
        // is what separates them.
        allItems = filteredItems
        this.selectedValues = selectedData
        // An existing selectedData set is refilled with every item, so 4 items with 2 selected
        // becomes all 4; a null selectedData stays null.
        if (selectAll && (selectedValues == null || filteredItems.size != selectedValues?.size)) {
            this.selectedValues?.clear()
            this.selectedValues?.addAll(filteredItems)
        }
        notifyDataSetChanged()
    }

    /**
     * Only visible rows are added, so after a search this selects just the matches. Views are not
     * refreshed here, so checkboxes change on the next bind.
     */
    fun selectAll(select: Boolean) {
        if (selectedValues == null) {
            selectedValues = HashSet()
        }

        if (!select) {
            selectedValues?.clear()
        } else if (select && filteredItems.isNotEmpty()) {
            if (valueMap != null) {
                for (item in filteredItems) {
                    valueMap?.get(item)?.let { selectedValues?.add(it) }
                }
            } else {
                selectedValues?.addAll(filteredItems)
            }
        }
    }

    /**
     * Empty and missing selections both come back as null, which the activity's save paths reject
     * with a toast.
     */
    fun getSelection(): Set<String>? {
        return if (selectedValues == null || selectedValues?.isEmpty()!!) null else selectedValues
    }

    fun isAllSelected(): Boolean {
        var allSelected = false
        // Compares against the unfiltered allItems: 10 items with 10 selected gives true even
        // while a search shows 3 rows.
        if (selectedValues != null && allItems?.size == selectedValues?.size) allSelected = true
        return allSelected
    }

    override fun onBindViewHolder(holder: CheckableViewHolder, position: Int) {
        holder.getTextView().text = filteredItems[position]
        highlightText(holder.getTextView(), filteredItems[position])
        // If this changes the checkbox, the row listener fires, but the set already agrees, so
        // only its all-selected check can act.
        val isSelected: Boolean =
            if (valueMap == null) selectedValues?.contains(filteredItems[position]) ?: false
            else selectedValues?.contains(valueMap?.get(filteredItems[position])) ?: false
        holder.getCheckBox().isChecked = isSelected
    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CheckableViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.checkable_item_view, parent, false
        )
        return CheckableViewHolder(view)
    }

    inner class CheckableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val checkBox: CheckBox
        private val textView: TextView

        init {
            checkBox = itemView.findViewById(R.id.cbSelect)
            textView = itemView.findViewById(R.id.tvContent)
            val checkableItemListener = CheckableItemListener(checkBox, textView)
            textView.setOnClickListener(checkableItemListener)
            checkBox.setOnCheckedChangeListener(checkableItemListener)
        }

        fun getTextView(): TextView = textView
        fun getCheckBox(): CheckBox = checkBox
    }

    fun setValueMap(mapData: Map<String, String>) {
        valueMap = mapData
        // Keys are appended to what is already shown and sorted, while allItems gets its own copy
        // of the keys for searching.
        filteredItems.addAll(valueMap!!.keys)
        filteredItems.sort()
        allItems = valueMap?.keys?.let { ArrayList(it) }


        // A stored report selection wins; otherwise every mapped value starts selected, so the
        // first visit shows all rows checked.
        val selectedVal: MutableSet<String>? =
            if (PrefStore.selectedOuidsForFilterReport != null) PrefStore.selectedOuidsForFilterReport?.toMutableSet()
            else valueMap?.values?.let { HashSet(it) }

        selectedValues = selectedVal

    }

    inner class CheckableItemListener(
        private val checkBox: CheckBox, private val textView: TextView
    ) : View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        /**
         * Tapping the label flips the checkbox, and that change updates the selection through
         * onCheckedChanged.
         */
        override fun onClick(view: View) {
            if (checkBox.isChecked) {
                checkBox.isChecked = false
                Log.d(textView.text.toString(), checkBox.isChecked.toString() + "")
            } else {
                checkBox.isChecked = true
                Log.d(textView.text.toString(), checkBox.isChecked.toString() + "")
            }
        }

        override fun onCheckedChanged(cb: CompoundButton, isChecked: Boolean) {
            if (selectedValues == null) {
                selectedValues = HashSet()
            }

            // Rows are identified by their displayed text, so rows with equal text share one
            // selection entry.
            val key = textView.text.toString()

            if (valueMap == null) {
                // Normal behavior: Work directly with text values
                if (selectedValues != null && !selectedValues!!.contains(key) && checkBox.isChecked) {
                    selectedValues?.add(key)
                } else if (selectedValues != null && selectedValues!!.contains(key) && !checkBox.isChecked) {
                    selectedValues?.remove(key)
                    allSelected = false
                    selectionListener?.onSelectionChanged(allSelected)
                }
            } else {
                // Mapping behavior: Use valueMap for selectedValues
                if (selectedValues?.contains(valueMap?.get(key)) == false && checkBox.isChecked
                ) {
                    valueMap?.get(key)?.let { selectedValues?.add(it) }
                } else if (selectedValues?.contains(valueMap?.get(key)) == true && !checkBox.isChecked
                ) {
                    selectedValues?.remove(valueMap?.get(key))
                    selectionListener?.onSelectionChanged(false)
                    allSelected = false
                }
            }

            // Check if all items are selected
            if (selectedValues != null && filteredItems.size == selectedValues?.size) {
                selectionListener?.onSelectionChanged(true)
                allSelected = true
            }
        }

    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    interface SelectionListener {
        fun onSelectionChanged(selectAll: Boolean)
    }

    fun setSelectionListener(b: SelectionListener) {
        selectionListener = b
    }

    fun setOnSelectionListener(b: SelectionListener) = setSelectionListener(b)

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on a Filter worker thread. Every query change clears the selection and reports
             * it as incomplete. The match is a lowercase substring test, so "Ab" matches "TAB-1"
             * but not "A-b", and an empty query returns all items.
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                var searchResults: ArrayList<String>? = ArrayList()
                val filterText = constraint.toString().lowercase(Locale.ROOT)
                if (filterText.length == 0) {
                    allItems?.let { searchResults?.addAll(it) }
                } else {
                    val filteredList = ArrayList<String>()
                    if (allItems != null) {
                        for (value in allItems!!) {
                            val item = value.lowercase(Locale.ROOT)
                            if (item.contains(filterText.toString())) {
                                filteredList.add(value)
                            }
                        }
                    }
                    searchResults = filteredList
                }
                selectedValues?.clear()
                selectionListener?.onSelectionChanged(false)
                val filterResults = FilterResults()
                filterResults.values = searchResults
                return filterResults
            }

            override fun publishResults(constraint: CharSequence, filterResults: FilterResults) {
                filterText = constraint.toString().lowercase(Locale.ROOT)
                // Runs on the main thread, where the list swap and refresh happen; the saved
                // filterText drives highlighting in later binds.
                filteredItems = filterResults.values as ArrayList<String>
                if (filteredItems.isEmpty()) {
                    filteredItems = ArrayList()
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Uses SpanHighlighter in CHARACTERS mode with the last published query.
     */
    private fun highlightText(textView: TextView, text: String) {
        formatter.setHighlightedText(textView, text, filterText.toString())
    }

}
