/*
 * Builds a SelectionAdapter over the items and acts as its SelectionListener, relaying each
 * callback to the outer listener. A row reported through onItemSelected is relayed and the dialog
 * closes. In MULTIPLE mode the select-all box and submit button show, each change of checks is
 * relayed and mirrored in the box, and submit sends the adapter's selectedData before closing.
 * Text typed in the search field runs the adapter's filter.
 */
package selection

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SelectableListBinding
import callbacks.SelectionListener
import com.renlavel.gps.tracker.model.SelectionData
import com.tracklinepro1.gps.R

/**
 * A dialog that lists the items, filters them by the text typed in its search field and hands the
 * pick to the listener: one item at once (SINGLE), or the checked items on submit (MULTIPLE).
 */
class SearchDialogFragment(
    private val items: List<SelectionData>,
    private val listener: SelectionListener,
    private val selectionMode: SelectionMode = SelectionMode.SINGLE,
    private val searchHint: String? = null
) : DialogFragment(), SelectionListener {

    /** The system makes the dialog this way when it restores it (after a rotation): it opens empty and the user closes it. */
    constructor() : this(emptyList(), object : SelectionListener {})

    lateinit var binding: SelectableListBinding
    private var adapter: SelectionAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_selection, container, false)
        binding.setHint(searchHint)
        val selectionAdapter = SelectionAdapter(selectionMode, items, this)
        adapter = selectionAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = selectionAdapter
        // The no-data text follows only the full item list; it is not updated when filtering
        // leaves no matches.
        binding.tvNodata.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        val multiple = if (selectionMode == SelectionMode.MULTIPLE) View.VISIBLE else View.GONE
        binding.chkSelectAll.visibility = multiple
        binding.btnSubmit.visibility = multiple
        // Reads isChecked after the click has toggled it, so the adapter gets the box's new state.
        binding.chkSelectAll.setOnClickListener { selectionAdapter.selectAll(binding.chkSelectAll.isChecked) }
        binding.tvHint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change runs the adapter's Filter with the whole current text; Filter works
                // off the main thread and publishes its result later.
                selectionAdapter.filter.filter(s)
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.btnSubmit.setOnClickListener {
            // Sends selectedData as the adapter holds it at submit time, then closes; cancel or an
            // outside dismissal sends nothing.
            listener.onListSelected(selectionAdapter.selectedData)
            dismiss()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onItemSelected(selectedItem: SelectionData) {
        // Relays the row and closes at once, so one tap ends a pick.
        listener.onItemSelected(selectedItem)
        dismiss()
    }

    override fun onMultiSelectionChanged(allSelected: Boolean, selectedList: List<SelectionData>, data: SelectionData) {
        // Keeps select-all in step with the rows, e.g. ticking the last unchecked row ticks the
        // box; setting isChecked in code fires no click listener, so selectAll is not run again.
        binding.chkSelectAll.isChecked = allSelected
        listener.onMultiSelectionChanged(allSelected, selectedList, data)
    }
}
