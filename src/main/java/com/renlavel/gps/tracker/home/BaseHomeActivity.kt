/*
 * Base class for the home screen that picks the start screen, shows announcement and subscription
 * dialogs, and offers Play in-app updates. onCreate runs the subclass's initViews, creates the two
 * view models, then either fetches authorities or opens the default screen at once. When
 * authorities are fetched, the authoritiesResult observer saves them and calls openDefaultScreen.
 * openDefaultScreen starts the chosen activity, then requests announcements and, for the
 * TRANSPORTER role, a subscription check. Those results come back through the LiveData observers
 * registered in observeViewModels, which turn them into dialogs. Separately, onStart checks a
 * Remote Config flag before asking Play for an immediate update.
 */
package com.renlavel.gps.tracker.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.announcement.AnnouncementViewModel
import com.renlavel.gps.tracker.enums.SelectDefaultActivity
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.login.LoginViewModel
import com.renlavel.gps.tracker.model.AnnouncementAllocationDetailData
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.view.SubscriptionFragment
import announcement.AnnouncementFragment
import app.report.AppConstants
import app.report.PrefStore as AppPreferences
import app.report.Logger
import java.util.Locale

/**
 * Base Activity for Home functionality
 *
 * Provides:
 * - Navigation logic (openDefaultScreen)
 * - Announcement handling
 * - Authorities fetching
 * - Subscription handling
 * - Common view model initialization
 *
 * Subclasses implement the abstract methods.
 */
abstract class BaseHomeActivity : BaseActivity(), SubscriptionFragment.SubscriptionListener {

    // ViewModels
    lateinit var loginViewModel: LoginViewModel
    lateinit var announcementViewModel: AnnouncementViewModel

    /**
     * Stays null until onCreate assigns the activity itself, and only this class can set it; the
     * update flow casts it to Activity and the update-result toast uses it.
     */
    var context: Context? = null
        private set

    /**
     * Created in onStart only when the remote update flag is true; it stays null otherwise, so the
     * safe calls below do nothing.
     */
    private var appUpdateManager: AppUpdateManager? = null

    /**
     * ===========================
     *  Abstract Methods - Override in child Activity
     * ===========================
     */

    /**
     * Called in onCreate after super.onCreate()
     */
    abstract fun initViews()

    /**
     * Runs in child activities; this class never calls it.
     */
    abstract fun setupListeners()

    /**
     * Called when onAcknowledged is triggered
     */
    protected abstract fun loadInitialData()

    /**
     * Get Intent to navigate to Vehicle List
     */
    abstract fun getVehicleListIntent(): Intent

    /**
     * Get Intent to navigate to Live Map
     */
    abstract fun getLiveMapIntent(): Intent

    /**
     * Like the other intent getters below, this is declared for subclasses; only the vehicle list
     * and live map intents are used here.
     */
    abstract fun getLoginIntent(): Intent

    abstract fun getDashboardIntent(): Intent

    abstract fun getSettingsIntent(): Intent

    abstract fun getTrackingIntent(): Intent

    /**
     * Create Announcement Dialog Fragment
     * @param data AnnouncementAllocationDetailData to display
     * @return AnnouncementFragment instance
     */
    abstract fun createAnnouncementDialog(data: AnnouncementAllocationDetailData?): AnnouncementFragment

    /**
     * Create Subscription Maintenance Dialog Fragment
     * @param subscriptionJson JSON string of the subscription response
     * @return SubscriptionFragment instance
     */
    abstract fun createMaintenanceDialog(subscriptionJson: String): SubscriptionFragment?

    /**
     * Called after the default screen has been opened
     */
    abstract fun onNavigationComplete()

    /**
     * ===========================
     *  Lifecycle Methods
     * ===========================
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize views first
        initViews()

        // Initialize ViewModels
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // Both providers are scoped to this activity, so a recreated activity gets the same view
        // model instances back.
        announcementViewModel = ViewModelProvider(this).get(AnnouncementViewModel::class.java)

        // Set after initViews, so subclass code inside initViews still sees context as null.
        context = this

        // Check if authorities are already fetched
        if (AppPreferences.accessor.authorities == null) {
            // Null means authorities were never stored; the authoritiesResult observer saves them
            // and then opens the default screen, so both branches end in openDefaultScreen.
            announcementViewModel.getAuthorities()
        } else {
            // The observers are registered after this call, but LiveData delivers results only
            // once the activity is started, so responses triggered here are still seen.
            openDefaultScreen()
        }

        // Observe ViewModel LiveData
        observeViewModels()
    }

    override fun onStart() {
        super.onStart()
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // The flag key is the lowercased fixed prefix followed by "_update"; a key missing from
        // Remote Config reads as false, which skips the update check.
        val key = "tracklinepro1".lowercase(Locale.getDefault()) + "_update"
        Logger.error("Update_Status=====" + firebaseRemoteConfig.getBoolean(key))
        if (!firebaseRemoteConfig.getBoolean(key)) {
            return
        }
        // Runs on every onStart, so the update check repeats each time the activity comes back to
        // the foreground.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
            Logger.info("updateCode executing")
            // Only an available update that Play allows as IMMEDIATE starts the flow; any other
            // state leaves the user in the app.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                try {
                    // The outcome comes back to onActivityResult under
                    // AppConstants.updateRequestCode.
                    appUpdateManager?.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        context as Activity,
                        AppConstants.updateRequestCode
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The acknowledgement callback from the base activity hands the initial loading to the
     * subclass.
     */
    override fun onAcknowledged() {
        loadInitialData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == AppConstants.updateRequestCode) {
            // Any result other than RESULT_OK for the update request, such as a cancel, only shows
            // a short toast; the flow is offered again on the next onStart.
            if (resultCode != RESULT_OK) {
                Toast.makeText(context, "not update", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * ===========================
     *  Navigation Logic
     * ===========================
     */


    private fun openDefaultScreen() {
        // A null preference gives null and falls through to the else branch; a stored name that
        // matches no constant makes valueOf throw IllegalArgumentException.
        val defaultActivity = AppPreferences.accessor.defaultActivity?.let { SelectDefaultActivity.valueOf(it) }
        when (defaultActivity) {
            SelectDefaultActivity.vehicleList -> {
                // This activity is not finished, so it stays beneath the started screen on the
                // back stack.
                startActivity(getVehicleListIntent())
            }

            SelectDefaultActivity.liveMap -> {
                startActivity(getLiveMapIntent())
            }

            else -> {
                // Stay on current screen
            }
        }

        // Allow child to handle post-navigation logic
        onNavigationComplete()

        // Fetch announcements
        announcementViewModel.getAnnouncement()

        // Check subscription for transporters
        val authorities = AppPreferences.accessor.role
        // The match is exact and case-sensitive; every other role skips the subscription check.
        if (authorities == "TRANSPORTER") {
            announcementViewModel.checkSubscription()
        }
    }

    /**
     * ===========================
     *  ViewModel Observers
     * ===========================
     */

    private fun observeViewModels() {

        // Announcement
        announcementViewModel.announcementResult.observe(this) { resultModel ->
            when (resultModel.state) {
                State.SUCCESS -> {
                    // Saved IDs of announcements already shown; for example, with saved IDs [3]
                    // and received IDs [3, 5], only announcement 5 gets a dialog, since nothing
                    // here adds IDs to the list.
                    val announcementIds = AppPreferences.accessor.announcementIds
                    val announcementDetailList = resultModel.apiResponseModel?.data?.announcementDetailList

                    announcementDetailList?.forEach { announcementData ->
                        // Skip if already shown
                        if (announcementIds?.contains(announcementData?.id) == true) {
                            return@forEach
                        }

                        try {
                            val dialog = createAnnouncementDialog(announcementData)
                            // Showing a dialog after the state is saved throws
                            // IllegalStateException, so the dialog is skipped when the state is
                            // saved; a null manager also fails this check.
                            if (hostFragmentManager?.isStateSaved == false) {
                                hostFragmentManager?.let { dialog.show(it, "announcement dialog") }
                            }
                        } catch (e: IllegalStateException) {
                            reportException(e, "Announcement")
                            e.printStackTrace()
                        }
                    }
                }
                State.ERROR -> {
                    resultModel.apiErrorModel?.exception?.let {
                        reportException(it, "Announcement")
                    }
                    handleApiError(resultModel.apiErrorModel?.exception)
                }
                else -> {}
            }
        }

        // Authorities
        announcementViewModel.authoritiesResult.observe(this) { resultModel ->
            when (resultModel.state) {
                State.SUCCESS -> {
                    val apiResponseModel = resultModel.apiResponseModel
                    // A null data field stores null, so the next onCreate fetches authorities
                    // again.
                    AppPreferences.accessor.authorities = apiResponseModel?.data
                    openDefaultScreen()
                }
                State.ERROR -> {
                    handleApiError(resultModel.apiErrorModel?.exception)
                }
                else -> {}
            }
        }

        // Subscription
        announcementViewModel.subscriptionResult.observe(this) { resultModel ->
            when (resultModel.state) {
                State.SUCCESS -> {
                    val list = resultModel.apiResponseModel?.subscriptionDataModels
                    // The dialog appears only when the response contains at least one subscription
                    // entry.
                    if (!list.isNullOrEmpty() && list.size > 0) {
                        try {
                            val supportFragmentManager = supportFragmentManager
                            // The whole response is serialized with Gson, so the subclass's
                            // fragment receives it as a single JSON string.
                            val json = Gson().toJson(resultModel.apiResponseModel, ApiResponseModel::class.java)
                            val maintenanceDialog = createMaintenanceDialog(json)
                            maintenanceDialog?.let {
                                // The fragment's callbacks go to this activity, which implements
                                // SubscriptionFragment.SubscriptionListener.
                                it.setListener(this)
                                it.show(supportFragmentManager, "fragment_maintenance")
                            }
                        } catch (e: Exception) {
                            reportException(e, "Subscription")
                            e.printStackTrace()
                        }
                    }
                }
                State.ERROR -> {
                    resultModel.apiErrorModel?.exception?.let {
                        reportException(it, "Subscription")
                    }
                    handleApiError(resultModel.apiErrorModel?.exception)
                }
                else -> {}
            }
        }
    }
}
