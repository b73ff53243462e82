/*
 * Shows a vehicle's maintenance alerts in a list, lets the user swipe an alert away with a
 * four-second undo window, and opens an edit dialog when an alert is tapped. onCreate builds the
 * list and swipe handling, requests the alerts through MaintenanceViewModel, then subscribes to
 * its three LiveData streams. A swipe removes the row locally at once and schedules the server
 * delete on a Timer, and the undo action cancels that timer and reinserts the row. Saves from the
 * dialog return through onSubmit, and a successful save or a failed delete triggers a fresh fetch
 * so the list matches the server.
 */
package com.renlavel.gps.tracker.maintenance

import android.graphics.Color
import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.report.ProgressLoader
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.MaintenanceAlertData
import com.renlavel.gps.tracker.view.MaintenanceAlertDialogFragment
import com.renlavel.gps.tracker.view.MaintenanceAlertEditDialog
import java.util.Timer
import java.util.TimerTask

open class MaintenanceActivity : BaseActivity(), MaintenanceAlertAdapter.AlertClickListener,
    SwipeCallback.SwipeListener,
    MaintenanceAlertDialogFragment.MaintenanceAlertListener {
    /**
     * Name, item and index are all read from the swiped position before removal, because that
     * position no longer points at the same row once the adapter drops it; for example, swiping
     * index 2 stores 2, and undo reinserts at 2.
     */
    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder?, direction: Int, position: Int) {

        if (viewHolder is MaintenanceAlertAdapter.MaintenanceAlertViewHolder) {

            val name: String? = alertList?.get(viewHolder.getAdapterPosition())?.getUiValue()

            //backup of removed item for undo purpose
            val deletedAlert = alertList?.let {
                it.get(viewHolder.getAdapterPosition())
            }

            val deletedIndex: Int = viewHolder.getAdapterPosition()

            // A new Timer is made per swipe, so each deletion has its own undo window.
            val timer = Timer()
            // remove the item from recycler view
            adapter?.removeItem(viewHolder.adapterPosition)
            // showing snack bar with Undo option

            val snackbar = Snackbar
                .make(coordinatorLayout, name + " alert deleted !", Snackbar.LENGTH_LONG)
            // Undo only helps before the timer fires: cancelling stops the server delete, and the
            // saved item goes back at its old index.
            snackbar.setAction("UNDO", {
                timer.cancel()
                if (deletedAlert != null) {
                    adapter?.insertItem(deletedAlert, deletedIndex)
                }
            })
            snackbar.setActionTextColor(Color.YELLOW)
            snackbar.show()
            // After 4000 ms, on the Timer's own thread, the delete is sent with the item's
            // serviceEntityId; if the item lookup gave null, null is passed on.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    viewModel.deleteMaintenanceAlert(deletedAlert?.serviceEntityId)
                }
            }, 4000)
        }
    }

    /**
     * Passed unchanged to the list fetch, so a null value reaches the request as null.
     */
    var vehicleId: String? = null
    /**
     * Handed to the edit dialog together with the alert JSON.
     */
    var vehicleNumber: String? = null
    lateinit var viewModel: MaintenanceViewModel
    var adapter: MaintenanceAlertAdapter? = null
        private set
    lateinit var recyclerView: RecyclerView
    /**
     * Starts empty in onCreate and is the list given to the adapter; swipe handling reads items
     * from it by adapter position.
     */
    private var alertList: ArrayList<MaintenanceAlertData>? = null
    lateinit var coordinatorLayout: CoordinatorLayout
    /**
     * Order matters here: loadingAnimation and viewModel must exist before loadAlertList and the
     * observers use them.
     */
    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingAnimation = ProgressLoader(this)
        viewModel = ViewModelProvider(this).get(MaintenanceViewModel::class.java)
        recyclerView = findViewById(R.id.maintenance_alert_recycler_view)
        recyclerView.setHasFixedSize(true)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        recyclerView.setItemAnimator(DefaultItemAnimator())
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        alertList = ArrayList()
        adapter = MaintenanceAlertAdapter(this, alertList, this)
        recyclerView.adapter = adapter
        // Swipe handling is set up with 0 and ItemTouchHelper.LEFT, with this activity as listener
        // so swipes reach onItemSwiped.
        val itemTouchHelperCallback: ItemTouchHelper.SimpleCallback =
            SwipeCallback(0, ItemTouchHelper.LEFT, this)
        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView)
        loadAlertList()
        observeViewModel()
    }

    /**
     * The alert is turned into JSON with Gson for the dialog, and the activity registers itself as
     * listener so the dialog's submit reaches onSubmit.
     */
    override fun onAlertSelected(maintenanceAlertData: MaintenanceAlertData?) {
        val fragmentManager = this.supportFragmentManager
        val gson = Gson()
        val json = gson.toJson(maintenanceAlertData, MaintenanceAlertData::class.java)
        val dialogFragment =
            MaintenanceAlertEditDialog.FACTORY.newInstance(json, vehicleNumber, true)
        dialogFragment.listener = this
        dialogFragment.show(fragmentManager, "fragment_maintenance")
    }

    /**
     * The loader shown here is hidden by the save observer, which also reloads the list on
     * success.
     */
    override fun onSubmit(maintenanceAlertData: MaintenanceAlertData) {
        this.loadingAnimation?.show()
        this.viewModel.saveMaintenanceAlert(maintenanceAlertData);
    }

    /**
     * Each call starts a new fetch, and its result arrives through alertListResponse.
     */
    fun loadAlertList() {
        this.loadingAnimation?.show()
        this.viewModel.fetchMaintenanceAlertList(vehicleId)
    }

    private fun observeViewModel() {
        // Observers are bound to this activity's lifecycle, so updates only arrive while it is
        // active.
        viewModel.alertListResponse.observe(this) {
            when (it.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }
                State.SUCCESS -> {
                    this.loadingAnimation.hide()
                    val maintenanceAlertDataArrayList = it.apiResponseModel?.maintenanceAlertDataArrayList
                    // A null or empty result leaves the adapter untouched, so rows already shown
                    // stay on screen.
                    if (maintenanceAlertDataArrayList!= null && maintenanceAlertDataArrayList.size > 0) {
                        adapter?.setItems(maintenanceAlertDataArrayList as MutableList<MaintenanceAlertData>);
                    }
                }
                State.ERROR -> {
                    this.loadingAnimation.hide()
                    handleApiError(it.apiErrorModel?.exception)
                }
                else -> {}
            }
        }

        viewModel.saveResponse.observe(this) {
            when (it.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }
                State.SUCCESS -> {
                    this.loadingAnimation.hide()
                    // Refetching after a save brings in the alert as the server now holds it.
                    loadAlertList();
                }
                State.ERROR -> {
                    this.loadingAnimation.hide()
                    handleApiError(it.apiErrorModel?.exception)
                }
                else -> {}
            }
        }

        // A successful delete needs no UI change because the row went at swipe time; on failure
        // the list is reloaded to bring the row back.
        viewModel.deleteResponse.observe(this) {
            when (it.state) {
                State.ERROR -> {
                    loadAlertList();
                    handleApiError(it.apiErrorModel?.exception)
                }
                else -> {}
            }
        }
    }
}
