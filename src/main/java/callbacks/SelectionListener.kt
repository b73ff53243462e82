package callbacks

import com.renlavel.gps.tracker.model.SelectionData

/**
 * Told what the user picked in a selection list (SelectionAdapter, SearchDialogFragment). Each
 * caller overrides the calls it needs.
 */
interface SelectionListener {

    /** A single item was picked. */
    fun onItemSelected(selectedItem: SelectionData) {}

    /** The multi-selection was submitted. */
    fun onListSelected(selectedList: MutableList<SelectionData>?) {}

    /** An item was checked or unchecked; allSelected tells whether every item is now checked. */
    fun onMultiSelectionChanged(allSelected: Boolean, selectedList: List<SelectionData>, data: SelectionData) {}
}
