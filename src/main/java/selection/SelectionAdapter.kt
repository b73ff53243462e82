/*
 * Shows SelectionData items as either single-choice rows or checkbox rows, depending on
 * selectionType, and supports text filtering and select-all. originalData is the fixed source, and
 * listData is the visible copy that filtering and selectAll replace. selectedData starts with the
 * items already checked and is kept in step with each item's isChecked by checkbox clicks and
 * selectAll. The current filter text is handed to every bound row. Single choices reach the
 * listener through onItemSelected; checkbox changes report the full selection and whether
 * everything is selected.
 */
package selection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SelectionDataBinding
import app.ui.binding.SelectionItemBinding
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.model.SelectionData
import selection.SelectionMode
import callbacks.SelectionListener
import java.util.ArrayList

class SelectionAdapter
    (
    private val selectionType: SelectionMode,
    private val originalData: List<SelectionData>,
    private val listener: SelectionListener

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() ,Filterable{
    private lateinit var singleSelectionBinding: SelectionDataBinding
    private lateinit var multiSelectionBinding: SelectionItemBinding
    // A separate copy, so filtering can clear and refill it without touching originalData.
    private val listData: ArrayList<SelectionData> = ArrayList(originalData)
    val selectedData = ArrayList<SelectionData>()
    var filterText: String = ""

    init {
        // Seeds the selection from items that arrive already checked.
        selectedData.addAll(originalData.filter { it.isChecked })
    }

    fun onItemSelected(selectedItem:SelectionData){
        listener.onItemSelected(selectedItem)
    }

    // Sets every item's isChecked to the given value and rebuilds both lists from originalData, so
    // any active filter's subset is replaced by the full list.
    fun selectAll(selectAll:Boolean){
        listData.clear()
        selectedData.clear()
        originalData.forEach { it.isChecked = selectAll }
        // After the clear, the removeAll branch finds nothing to remove and leaves selectedData
        // empty; selecting all with 5 items leaves 5 selected.
        if (selectAll)selectedData.addAll(originalData)else selectedData.removeAll(originalData)
        listData.addAll(originalData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = listData.size

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(input: CharSequence?): FilterResults {
                // The lowercased text is stored so later binds pass it to each row.
                filterText = input.toString().lowercase()
                val filteredDataList = if (input.isNullOrEmpty()) {
                    originalData
                } else {
                    originalData.filter {
                        // Matching is a case-insensitive substring test, e.g. "ab" matches "Cab".
                        it.value.lowercase().contains(filterText)
                    }
                }

                val filterResults = FilterResults()
                filterResults.values = filteredDataList
                return filterResults
            }

            override fun publishResults(input: CharSequence?, filterResults: FilterResults?) {
                listData.clear()
                listData.addAll(filterResults?.values as List<SelectionData>)
                notifyDataSetChanged()
            }
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SingleViewHolder)
        {
            holder.bind(listData[position])
            // Gives the single-row binding this adapter as selectedItem, which exposes
            // onItemSelected to it.
            singleSelectionBinding.selectedItem = this
        }
         else
             (holder as MultiViewHolder).bind(listData[position])
    }

    // viewType is not consulted; every row uses the layout chosen by selectionType.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (selectionType == SelectionMode.SINGLE) {
            singleSelectionBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.single_selection_item_layout, parent, false
            )
            SingleViewHolder(singleSelectionBinding)
        }
        else {
            multiSelectionBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.multi_selection_item_layout, parent, false
            )
            MultiViewHolder(multiSelectionBinding)
        }
    }

    inner class SingleViewHolder(private val binding: SelectionDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SelectionData) {
            binding.selectionData = data
            binding.searchText = filterText
        }

    }
    inner class MultiViewHolder(private val binding: SelectionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val checkBox:CheckBox = binding.checkbox

        fun bind(data: SelectionData) {
            binding.apply {
                selection = data
                text = filterText
                checkBox.isChecked = data.isChecked
                // Reads the checkbox state after the click has toggled it and updates both
                // selectedData and the item's isChecked.
                checkBox.setOnClickListener {
                    if (checkBox.isChecked){
                        selectedData.add(data)
                        data.isChecked = true
                    }
                    else {
                        selectedData.remove(data)
                        data.isChecked = false
                    }
                    // The all-selected flag compares counts, e.g. 3 selected of 3 items gives
                    // true.
                    listener.onMultiSelectionChanged(selectedData.size == originalData.size, selectedData,data)
                }
            }
        }
    }
}
