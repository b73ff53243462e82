/*
 * Validates a filter selection, stores it in PrefStore and closes with RESULT_OK; subclasses
 * supply the selected items and open the concrete list. onFilterChanged records whether the
 * transporter or client list is active and then opens that list. applyFilter, which the FAB also
 * calls, saves the selection according to filterKey and that mode. The toolbar search box passes
 * each text change to the filterPanel adapter's Filter.
 */
package com.renlavel.gps.tracker.filter

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import com.renlavel.gps.tracker.home.BaseActivity
import com.tracklinepro1.gps.R
import app.report.PrefStore.accessor as PrefStore

abstract class FilterActivity2 : BaseActivity(), BaseFilterFragment.FilterListener {
    private var transporterMode = false
    private var clientMode = false

    /**
     * Any value other than "dashboard", null included, makes applyFilter store the selection as
     * the report vehicle set.
     */
    var filterKey: String? = null
    var filterPanel: UserInfoFilterFragment? = null
    var dataFilter: DashboardFilterFragment? = null


    private fun finishWithResult() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * Null counts as nothing chosen: each save path then shows a toast and returns without writing
     * PrefStore.
     */
    abstract fun getSelectedItems(): Set<String>?
    fun applyFilter() {
        if (filterKey != "dashboard") {
            if (getSelectedItems() == null) {
                Toast.makeText(
                    this@FilterActivity2, "Selected at least one vehicle", Toast.LENGTH_SHORT
                ).show()
                return
            }
            PrefStore.selectedOuidsForFilterReport = getSelectedItems() as Set<String>
            finishWithResult()
        }


        // The mode comes from the last onFilterChanged call; with a "dashboard" filterKey and no
        // mode set, applyFilter does nothing.
        if (transporterMode) {
            applyTransporterFilter(getSelectedItems(), isAllSelected())
        }

        if (clientMode) {
            applyClientFilter()
        }
    }

    abstract fun isAllSelected(): Boolean

    // The filter FAB applies the current selection.
    fun onFabMenuClicked() = applyFilter()

    private fun applyClientFilter() {
        if (getSelectedItems() == null) {
            Toast.makeText(
                this@FilterActivity2, "Selected at least one client", Toast.LENGTH_SHORT
            ).show()
            return
        }
        // The chosen clients are also turned into transporter keys through filterPanel; with no
        // filterPanel, null is stored as that value.
        PrefStore.selectedClientSet = getSelectedItems()
        getSelectedItems()?.let {
            PrefStore.selectedTransporterKeys = filterPanel?.getMapToTransporters(it)
        }
        PrefStore.isAllClientSelected = isAllSelected()
        finishWithResult()
    }

    private fun applyTransporterFilter(items: Set<String>?, allSelected: Boolean) {
        if (items == null || getSelectedItems() == null) {
            Toast.makeText(
                this@FilterActivity2, "Selected at least one transperter", Toast.LENGTH_SHORT
            ).show()
            return
        }
        PrefStore.isAllTransporterSelected = allSelected
        PrefStore.selectedTransporterKeys = items
        finishWithResult()

    }

    abstract fun openFilter(key: String)

    override fun onFilterChanged(key: String) {
        if (key == resources.getString(R.string.filter_transpoter)) {
            transporterMode = true
            clientMode = false // Disable client mode when transporter is selected
            // On the switch to the transporter list, the selection current at that moment is kept
            // as the client set.
            PrefStore.selectedClientSet = getSelectedItems()
            PrefStore.isAllClientSelected = isAllSelected()

        } else if (key == resources.getString(R.string.filter_Client)) {
            transporterMode = false
            clientMode =
                true  // Disable transporter mode when client is selected
        }
        // Keys other than these three return here, and an unknown key also leaves both modes
        // untouched.
        when (key) {
            resources.getString(R.string.filter_Client),
            resources.getString(R.string.filter_transpoter), "vehicles" -> openFilter(
                key
            )

            else -> return
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.filter_activity_menu, menu)
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.queryHint = resources.getString(R.string.search_user)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false hands submit to SearchView's default handling, since matching
            // already happens on every text change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                if (filterPanel != null) {
                    filterPanel!!.adapter?.filter?.filter(newText)
                }
                return true
            }
        })

        return super.onCreateOptionsMenu(menu)
    }
}
