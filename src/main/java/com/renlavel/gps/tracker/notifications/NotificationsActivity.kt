/*
 * Shows a device's notifications in a list and opens a map app at the coordinates of the tapped
 * entry. onCreate reads the device id and list mode from the launching intent. It then builds the
 * toolbar, adapter and view model, asks once for auto-start permission, requests the data and
 * starts observing. The observer maps each LiveData state to the progress loader, replaces the
 * adapter's rows on success and passes errors to handleApiError. Taps go through openLocation,
 * which builds a geo URI or shows a toast instead.
 */
package com.renlavel.gps.tracker.notifications

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.NotificationResponse
import app.ui.binding.NotificationsBinding
import app.report.AppConstants
import app.report.ErrorLogger
import app.report.ProgressLoader

class NotificationsActivity : NotificationsBaseActivity() {
    lateinit var binding: NotificationsBinding

    override lateinit var loadingAnimation: ProgressLoader

    lateinit var viewModel: NotificationViewModel


    private lateinit var mAdapter: NotificationsAdapter
    /**
     * Passed unchanged to the view model, so it may be null.
     */
    private var deviceId: String? = null
    private var listMode = ""


    private fun observeNotifications() {
        // With this activity as lifecycle owner, updates arrive only while it is started, and the
        // newest value is delivered on registration even if it was posted earlier.
        viewModel.notificationsLiveData.observe(this) { response ->
            when (response.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    ErrorLogger.onRequestSuccess()

                    // The adapter's whole list is swapped for notificationsData from the response
                    // body, not appended to.
                    mAdapter.replaceNotifications(response.apiResponseModel?.notificationsData as MutableList<NotificationResponse>)


                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {
                }
            }
        }
    }


    /**
     * A null response or a null lat goes to the final toast branch; otherwise the map is centred
     * by the query part, not by the 0,0 prefix.
     */
    private fun openLocation(response: NotificationResponse?) {


        val uri: String

        // If there is a location specified, view it
        if (response?.lat != null) {
            val address = response.address
            if (!TextUtils.isEmpty(address)) {
                // Example: lat 12.5, lng 77.1 and address "Main St" give
                // geo:0,0?q=12.5,77.1(Main+St); the bracketed text labels the pin, and its spaces
                // become plus signs.
                uri = "geo:0,0?q=" + response.lat + "," + response.lng + "(" + address?.replace(' ', '+') + ")"
            } else {
                uri = "geo:0,0?q=" + response.lat + "," + response.lng
            }

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

            // Show the map if an app can handle it
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(
                    this,
                    this.resources.getString(R.string.Google_Maps_not_found),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // Otherwise show a Toast message
        else {
            Toast.makeText(this, this.resources.getString(R.string.No_location_has_been_specified), Toast.LENGTH_LONG).show()
        }

    }

    /**
     * The toolbar's navigation icon and the home menu item both close the screen.
     */
    private fun setupToolbar() {
        val toolbar = binding.toolbarLayout.toolbar

        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(R.string.notifications_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.back_action)
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = NotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both extras are read before the adapter is built, because listMode is one of its
        // constructor arguments.
        deviceId = intent.getStringExtra(AppConstants.vehicleIdKey)
        // Calling toString on a missing extra gives the text "null", never a null reference.
        listMode = intent.getStringExtra(AppConstants.vehicleNoKey).toString()

        setupToolbar()

        loadingAnimation = ProgressLoader(this)
        // ViewModelProvider keeps the same view model across configuration changes, but onCreate
        // still calls getNotifications on each creation.
        viewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)

        // The adapter starts empty; rows arrive only through replaceNotifications on success.
        mAdapter = NotificationsAdapter(
            this,
            ArrayList<NotificationResponse>(), listMode
        )


        // This will disable drawing of the lines that separate list items
        binding.notificationList.divider = null
        binding.notificationList.dividerHeight = 0

        binding.notificationList.adapter = mAdapter

        // The item is cast to a nullable NotificationResponse, so a null entry reaches
        // openLocation and shows the no-location toast.
        binding.notificationList.setOnItemClickListener { parent, view, position, id ->

            // Open a map to view the selected location
            val notification = mAdapter.getItem(position) as NotificationResponse?

            openLocation(notification)
        }

        // Ask once for auto-start permission on vendors that restrict background apps
        if (!PreferenceManager.getDefaultSharedPreferences(this)
                .getString("NOTIII", "defaultStringIfNothingFound")
                .equals("done", ignoreCase = true)
        ) {
            // The flag is written synchronously with commit before any settings screen is
            // launched, so later onCreate calls skip this block.
            PreferenceManager.getDefaultSharedPreferences(this)
                .edit().putString("NOTIII", "done").commit()
            Toast.makeText(
                this,
                resources.getString(R.string.Please_allow_for_auto_start_ON),
                Toast.LENGTH_LONG
            ).show()
            // Build.BRAND is compared without regard to case. Three brands get an explicit
            // component for their auto-start settings screen, and every other brand sees only the
            // toast.
            val manufacturer = Build.BRAND
            if (manufacturer.equals("xiaomi", ignoreCase = true)) {
                val intent = Intent()
                intent.component = ComponentName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
                )
                startActivity(intent)
            } else if (manufacturer.equals("Letv", ignoreCase = true)) {
                val intent = Intent()
                intent.component = ComponentName(
                    "com.letv.android.letvsafe",
                    "com.letv.android.letvsafe.AutobootManageActivity"
                )
                startActivity(intent)
            } else if (manufacturer.equals("Honor", ignoreCase = true)) {
                val intent = Intent()
                intent.component = ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity"
                )
                startActivity(intent)
            }
        }


        // The loader is shown directly here as well, before the view model posts its loading
        // state.
        loadingAnimation.show()
        viewModel.getNotifications(deviceId)
        // Observing after the request is started still receives the current state, because
        // LiveData hands its newest value to a new observer.
        observeNotifications()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        // Returns true for every item, marking each one as handled whatever the superclass
        // returned.
        return true
    }


}
