/*
 * Configures the shared item-selection dialog to pick clients, vehicles, transporters or groups
 * from dataList, with search in the toolbar. onCreate starts a fresh empty selectedItems set.
 * onViewCreated builds a CheckableItemsAdapter over dataList that changes that same set. The
 * search field feeds applyQuery, which runs the adapter's filter. show() stores the tag as title,
 * a title of "report" swaps save and select-all for btnSee, and dismissing the dialog clears
 * GeofenceActivity's submitting state.
 */
package com.renlavel.gps.tracker.geofence

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.report.Logger
import app.ui.binding.VehicleSelectionBinding
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.AssigneeTypes
import java.util.HashSet

class GeofenceSelectionFragment : SelectItemsDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new empty set on each creation, so no earlier choices carry over; the adapter later
        // receives this same instance.
        selectedItems = HashSet()
        setContext(requireContext())
    }

    companion object {
        fun newInstance(): GeofenceSelectionFragment {
            return GeofenceSelectionFragment()
        }
    }

    fun applyQuery(s: String) {
        // Does nothing until onViewCreated has set selectionProvider.
        selectionProvider?.filter?.filter(s)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val searchItem: MenuItem = menu.findItem(R.id.action_search)
        searchItem.isVisible = true
        menu.findItem(R.id.geofence_title_save_btn).isVisible = false
        menu.findItem(R.id.geofence_title_cancel_btn).isVisible = false
        val searchView: SearchView = searchItem.actionView as SearchView
        searchView.queryHint = resources.getString(R.string.search)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true marks the submit as handled so SearchView does not launch its own
            // search action; typing already filters on every change.
            override fun onQueryTextSubmit(st: String): Boolean {
                Logger.error("==========st=====$st")
                applyQuery(st)
                return true
            }

            override fun onQueryTextChange(st: String): Boolean {
                applyQuery(st)
                Logger.error("==========st=====$st")
                return false
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VehicleSelectionBinding.bind(inflater.inflate(R.layout.vehicle_selection_layout, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the selection already covers as many entries as dataList holds, the button starts
        // in its deselect state.
        if (selectedItems?.size == dataList.size) {
            binding.btnToSelectAll.text = resources.getString(R.string.deselect_all)
            setAllSelected(false)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        when (assigneeType) {
            AssigneeTypes.CLIENT -> {
                binding.toolbar.title = resources.getString(R.string.client_Selection)
            }
            AssigneeTypes.VEHICLE -> {
                binding.toolbar.title = resources.getString(R.string.vehicle_Selection)
            }
            AssigneeTypes.TRANSPORTER -> {
                binding.toolbar.title = resources.getString(R.string.transporter_Selection)
            }
            AssigneeTypes.GROUP -> {
                // isMultiSelect is passed as the adapter's singleSelect argument, so for groups
                // each check replaces the whole selection, and select-all is hidden.
                isMultiSelect=true
                binding.toolbar.title = resources.getString(R.string.group_Selection)
                binding.btnToSelectAll.visibility = View.GONE
            }
            else -> {
                binding.toolbar.title = resources.getString(R.string.vehicle_Selection)
            }
        }
        // selectedItems is passed by reference, so adapter clicks and selectAll write straight
        // into the fragment's set.
        selectionProvider = selectedItems?.let {
            CheckableItemsAdapter(context, dataList, it, isMultiSelect)
        }
        binding.recyclerView.adapter = selectionProvider
        binding.toolbar.inflateMenu(R.menu.geofencelist_menu)
        // All four buttons share this fragment as their click listener.
        binding.btnToSelectAll.setOnClickListener(this)
        binding.btnSaveSelected.setOnClickListener(this)
        binding.btnCancelSelectedAndDialog.setOnClickListener(this)
        binding.btnSee.setOnClickListener(this)
        if (title != null) {
            if (title.equals("report")) {
                binding.btnSaveSelected.visibility = View.GONE
                binding.btnToSelectAll.visibility = View.GONE
                binding.btnSee.visibility = View.VISIBLE
            }
        }
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        // Needed for onCreateOptionsMenu to be called, which shows the search item and hides the
        // save and cancel items.
        setHasOptionsMenu(true)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // show() only commits a fragment transaction, so the view is created afterwards and
        // onViewCreated already sees title.
        title = tag
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        GeofenceActivity.setSubmitting(false)
    }
}
