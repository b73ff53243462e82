/*
 * Polls the view model for the transporter's vehicles on a timer while the fragment is visible.
 * Each result is filtered by role off the main thread, then passed to the adapter and to the
 * subclass's showVehicles. onCreate builds the view model and registers the observers before
 * onResume starts polling. onStop cancels the timer, and onDestroy cancels any filtering job still
 * running. The refreshEnabled and initialDelay fields are shared between the lifecycle callbacks
 * and the timer thread, and a successful update triggers one extra fetch.
 */
package app.vehicle

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.home.VehicleViewModel
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.home.HomeFragment
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.UserClientData
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import com.renlavel.gps.tracker.view.NearbyPlacesDialog
import app.report.AppConstants
import app.report.ErrorLogger
import app.report.Logger
import app.report.PrefStore
import app.report.VehicleFilter
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class AbstractVehicleListFragment : HomeFragment(), NearbyPlacesDialog.OnVehicleVisibilityListener {
    /**
     * Cleared on the first successful list delivery, so subclasses can tell the first load from
     * later refreshes.
     */
    var firstLoad = true
    private var timer: Timer? = null
    /**
     * True from onCreate and each onResume until the first timer tick; while it is true,
     * startPolling shows the presenter's loading view.
     */
    private var refreshEnabled = false
    /**
     * Delay in milliseconds before the first tick; onResume sets it to 0 so polling starts at
     * once.
     */
    private var initialDelay: Long = 0
    /**
     * Coroutine that filters and publishes one result; a success that arrives while it is still
     * active is dropped, not queued.
     */
    private var loadJob: Job? = null
    lateinit var viewModel: VehicleViewModel

    lateinit var vehicleListAdapter: VehicleListAdapter
    lateinit var selectedVehicle: VehicleData

    abstract fun showVehicles(vehicles: List<VehicleData?>?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment rather than the activity, so each fragment instance gets its own
        // view model.
        viewModel = ViewModelProvider(this)[VehicleViewModel::class.java]
        refreshEnabled = true
        // Both observers use the fragment as lifecycle owner, so results are delivered only while
        // it is at least started.
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The filtering job runs on Dispatchers.IO in its own scope, outside the fragment's
        // lifecycle, so it is cancelled here explicitly.
        loadJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        refreshEnabled = true
        initialDelay = 0
        startPolling()
    }

    /**
     * A cancelled java.util.Timer cannot schedule new tasks, so a fresh Timer replaces any
     * previous one, and cancelling the old one first keeps two schedules from running at once.
     */
    private fun resetTimer(): Timer? {
        if (timer == null) timer = Timer() else {
            timer?.cancel()
            timer = Timer()
        }
        return timer
    }

    private fun observeViewModel() {
        viewModel.vehicleInfoResult.observe(this) { responseModel: ViewModelsResponse<ApiResponseModel<Map<String, VehicleData>>> ->
            when (responseModel.state) {
                State.SUCCESS -> {
                    ErrorLogger.reset()
                    if (loadJob?.isActive == true) return@observe
                    loadJob = CoroutineScope(Dispatchers.IO).launch {
                        // A fresh ArrayList: showVehicles (VehicleListFragment) counts the
                        // states of an ArrayList, and toList() gives other list types for 0 or 1
                        // vehicles.
                        val vehicleList = VehicleFilter.filterForRole(
                            responseModel.apiResponseModel?.vehicleDataList?.toMutableList()
                        )
                        updateVehicleList(vehicleList)
                        withContext(Dispatchers.Main) {
                            if (firstLoad) firstLoad = false
                            // Hides the loading view that startPolling showed.
                            presenter?.hide()
                            vehicleListAdapter.setVehicles(vehicleList as MutableList<VehicleData>)
                            showVehicles(vehicleList)
                        }
                    }
                }

                State.ERROR -> {
                    if (responseModel.apiErrorModel != null) {
                        // Only a non-null exception is reported to Crashlytics, but the error
                        // still goes to the activity, with a null exception if there is none.
                        if (responseModel.apiErrorModel?.exception != null) logError(
                            responseModel.apiErrorModel?.exception!!, "VehicleList"
                        )
                    }
                    val baseActivity: BaseActivity? = activity as BaseActivity?
                    if (baseActivity != null) {
                        baseActivity.handleApiError(responseModel.apiErrorModel?.exception)
                    }
                }

                else -> {}
            }
        }
        viewModel.updateResult.observe(this) { responseModel: ViewModelsResponse<ApiResponseModel<Any>> ->
            when (responseModel.state) {
                State.SUCCESS -> {
                    // Shows the returned data as toast text, then refetches the list so the change
                    // appears without waiting for the next tick.
                    if (responseModel.apiResponseModel?.getData() != null) Toast.makeText(
                        activity, "" + responseModel.apiResponseModel!!.getData(), Toast.LENGTH_SHORT
                    ).show()
                    viewModel.getVehicleInfoByTransporter()
                }

                State.ERROR -> (activity as BaseActivity).handleApiError(responseModel.apiErrorModel?.exception)
                else -> {}
            }
        }
    }

    private fun logError(
        throwable: Exception, errorMessage: String
    ) {
        // Logging to Crashlytics
        FirebaseCrashlytics.getInstance().apply {
            // The stored username becomes the user id and also the value of a custom key named by
            // the tag passed in, for example "VehicleList".
            setUserId(PrefStore.accessor.getUserName().toString())
            setCustomKey(errorMessage, PrefStore.accessor.getUserName().toString())
            recordException(throwable)
        }
    }

    private fun startPolling() {
        if (refreshEnabled) {
            presenter?.showWithFragment()
        }
        timer = resetTimer()
        // Fixed-rate schedule: with initialDelay 0 and a period P of AppConstants.socketTimeout
        // ms, ticks fire at 0, P, 2P and so on. The task runs on the timer's thread and only
        // requests a fetch, and results return through the observers. The first tick clears
        // refreshEnabled, so the loading view is shown once per resume.
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (refreshEnabled) {
                    refreshEnabled = false
                    initialDelay = 30000L
                }
                viewModel.getVehicleInfoByTransporter()
            }
        }, initialDelay, AppConstants.socketTimeout.toLong())
    }

    override fun onStop() {
        Logger.info("on stop home .... timer should cancel")
        // Stops polling once the fragment is no longer visible; the next onResume builds a new
        // timer.
        timer?.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val clientJson = PrefStore.accessor.clientDetail
        // A stored client detail that is null yields null here, which takes the showLoading(false)
        // path.
        val clientData: UserClientData? = Gson().fromJson(clientJson, UserClientData::class.java)

        if (clientData != null) {
            val username = clientData.username
            // Six fixed usernames, compared ignoring case, get showLoading(true); any other
            // client, or no client record, gets showLoading(false).
            if (username.equals("fleetalpha", true) || username.equals("fleetbeta", true) ||
                username.equals("fleetgamma", true) || username.equals("fleetdelta", true) ||
                username.equals("fleetepsilon", true) || username.equals("fleetzeta", true)
            ) {
                showLoading(true)
                return
            }
        }
        showLoading(false)
    }

    abstract fun showLoading(show: Boolean)

    /**
     * Lets callers stop polling outside onStop; the next onResume replaces the timer in any case.
     */
    fun stopTimer() {
        timer?.cancel()
    }
}
