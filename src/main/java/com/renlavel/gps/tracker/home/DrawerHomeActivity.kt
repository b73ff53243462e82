/*
 * Serves as the abstract base for the home screens that carry a navigation drawer, an options-menu
 * search box and switching between signed-in users. Drawer taps are routed in onDrawerItemSelected
 * to intents, dialogs or web pages, and subclasses supply the menu items through populateMenu. A
 * user switch, a drawer logout and an added user all start with loadInitialData, which unregisters
 * the device. The unregister observer then either signs in the user picked in LoggedUsersDialog
 * (when loggedIn is set) or logs out. Sign-in results branch into an OTP dialog or direct routing,
 * and a successful push registration relaunches the app. Search text filters listController's
 * vehicle adapter, and searchOpen tells the drawer whether to bring the keyboard back.
 */
package com.renlavel.gps.tracker.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.SearchManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.ui.binding.ClientUserBinding
import app.ui.binding.MainBinding
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.analyticsdashboard.AnalyticsDashboardActivity
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.filter.FilterActivity
import com.renlavel.gps.tracker.fuel.FuelPriceActivity
import com.renlavel.gps.tracker.geofence.GeofenceNameListActivity
import com.renlavel.gps.tracker.model.ClientTransporterData
import com.renlavel.gps.tracker.model.LoginedUserDao
import com.renlavel.gps.tracker.model.UserClientData
import com.renlavel.gps.tracker.report.SensorReportActivity
import com.renlavel.gps.tracker.settings.SettingsActivity
import com.renlavel.gps.tracker.simtrack.SimDetailAddActivity
import com.renlavel.gps.tracker.simtrackingreport.SimTrackingReportActivity
import com.renlavel.gps.tracker.subscription.SubscriptionActivity
import com.renlavel.gps.tracker.subscription.SubscriptionExpiredReport
import com.renlavel.gps.tracker.support.RaisedAnsweredTicketsActivity
import com.renlavel.gps.tracker.view.ContactUsActivity
import com.renlavel.gps.tracker.view.EnquiryFragment
import com.renlavel.gps.tracker.view.WebViewActivity
import app.report.AppConstants
import app.report.ErrorLogger
import app.report.LoggedUsersDialog
import app.report.LoginPresenter
import app.report.PrefStore
import app.report.UserClientHolder
import app.vehicle.AbstractVehicleListFragment

abstract class DrawerHomeActivity : BaseHomeActivity(), LoginPresenter.LoginNavigator,
    LoggedUsersDialog.UserSelectionListener {
    /**
     * Set in onCreate from the binding, and used to close the drawer and to attach the toggle.
     */
    lateinit var drawer: DrawerLayout
    lateinit var binding: MainBinding
    /**
     * Stays null until initViews binds the nav header, so every header update here goes through
     * safe calls and does nothing before that.
     */
    private var navHeaderBinding: ClientUserBinding? = null
    /**
     * The search field inside the options-menu SearchView. It is null until onCreateOptionsMenu
     * runs, so onNewIntent and clearSearch skip it until then.
     */
    private var searchText: EditText? = null


    /**
     * Never assigned in this class. Every use is null-safe, so search filtering and the timer stop
     * do nothing while it is null.
     */
    var listController: AbstractVehicleListFragment? = null
    /**
     * Set true by any query text change and false by clearSearch. The drawer toggle reads it to
     * decide whether to reopen the keyboard.
     */
    var searchOpen = false

    /**
     * Notification permission launcher
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (!granted) {
                // Only a refusal is reported; a grant needs no action.
                Toast.makeText(this, "Please allow notification permission", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    /**
     * Refreshed from UserClientHolder each time loadUserHeader runs.
     */
    private var userData: UserClientData? = null
    /**
     * Marks a pending user switch. When true, a successful unregister signs in loggedUser instead
     * of logging out. Both unregister outcomes reset it to false.
     */
    var loggedIn: Boolean = false
    /**
     * A new presenter is built for each user switch. The sign-in and OTP observers act through it,
     * so they do nothing while it is null.
     */
    var loginController: LoginPresenter? = null
    /**
     * Written only by onUserSelected. It supplies the credentials for the sign-in that follows the
     * unregister.
     */
    var loggedUser: LoginedUserDao? = null
        private set
    /**
     * Called for both the drawer menu in initViews and the options menu in onCreateOptionsMenu, so
     * implementations must cope with either menu.
     */
    abstract fun populateMenu(menu: Menu)
    override fun onCreate(savedInstanceState: Bundle?) {
        // The lateinit binding is assigned and set as content before super.onCreate, so base-class
        // code that reaches binding during onCreate finds it initialized.
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        
        drawer = binding.drawerLayout

        // Contact prefs are written here even if the header views are not bound yet. Only the view
        // updates depend on navHeaderBinding.
        loadUserHeader()

        setupListeners()

        // On Android 13 and above, this asks again on every create while the permission is not
        // granted.
        requestNotificationPermission()
        // Observers are registered with this activity as owner, so they stop delivering once it is
        // destroyed.
        observeViewModels2()


        // Ties the toolbar's navigation icon to the drawer. The overrides manage the soft keyboard
        // around drawer movement.
        val mDrawerToggle = object : ActionBarDrawerToggle(
            this,
            drawer,
            binding.appBar.toolbarLayout.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
                // Hides the keyboard as soon as the drawer starts sliding, so it does not cover
                // the drawer.
                hideKeyboard()
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                hideKeyboard()
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                // The keyboard comes back only when a search was in progress.
                if (searchOpen) showKeyboard(this@DrawerHomeActivity)
            }
        }

        drawer.addDrawerListener(mDrawerToggle)
        // Syncs the toolbar icon with the drawer's current open or closed state.
        mDrawerToggle.syncState()
    }

    /**
     * Loads the user header from the stored client data
     */
    private fun loadUserHeader() {
        userData = UserClientHolder()
            .userClientData

        // TextUtils.isEmpty is true for null as well as "". A missing URL therefore clears the
        // saved image URL instead of loading a logo.
        if (!TextUtils.isEmpty(userData?.imgUrl)) {
            // Loads the logo at 200 by 200 pixels. If navHeaderBinding is still null, the target
            // passed to Picasso is null.
            Picasso.get()
                .load(userData?.imgUrl)
                .resize(200, 200)
                .into(navHeaderBinding?.ivClientLogo)
            PrefStore.accessor.imageUrl = userData?.imgUrl
            navHeaderBinding?.tvClientName?.visibility = View.VISIBLE
            // Clears the placeholder background so the loaded logo shows alone.
            navHeaderBinding?.ivClientLogo?.background = null
        } else {
            PrefStore.accessor.imageUrl = null
        }
        // Save contact info to prefs
        PrefStore.accessor.contactNo = userData?.phoneNo
        PrefStore.accessor.contactEmail = userData?.email

        loadUserName()
    }

    private fun loadUserName() {
        // The name view is made visible only when a name is stored. The text is assigned either
        // way.
        if (PrefStore.accessor.userName != null)
            navHeaderBinding?.tvClientName?.visibility = View.VISIBLE

        navHeaderBinding?.tvClientName?.text =
            PrefStore.accessor.userName
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        // The drawer menu is filled by the subclass, and a null tint list keeps the icons' own
        // colours.
        val mDrawerList = binding.navViewLeft
        populateMenu(mDrawerList.menu)
        mDrawerList.itemIconTintList = null
        mDrawerList.background = null

        // Set version name
        try {
            // If the package lookup fails, the exception is printed and the version text keeps its
            // layout value.
            val pInfo =
                applicationContext.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            binding.appVersionText.text = "v " + pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // The header binding is created here, so header updates made before initViews runs find it
        // null.
        navHeaderBinding = ClientUserBinding.bind(binding.navHeader.root)
        binding.navViewLeft.background = null

        navHeaderBinding?.btnChangeUser?.setOnClickListener { onNavigationIconClick(it) }
        // Each drawer tap is handed to onDrawerItemSelected, which always reports the item as
        // handled.
        mDrawerList.setNavigationItemSelectedListener { onDrawerItemSelected(it) }
    }

    private fun onDrawerItemSelected(it: MenuItem): Boolean {
        // Each branch either yields an intent for the single startActivity at the end, or handles
        // the tap itself and returns true early. Unknown ids fall to else and do nothing.
        val intent = when (it.itemId) {
            R.id.nav_live -> getLiveMapIntent()
            R.id.nav_driver_list -> getLoginIntent()
            R.id.nav_fuel_summary -> getDashboardIntent()
            R.id.nav_add_sim_device -> Intent(this, SimDetailAddActivity::class.java)
            R.id.nav_sim_tracking_report -> Intent(this, SimTrackingReportActivity::class.java)
            R.id.nav_geofence -> Intent(this, GeofenceNameListActivity::class.java)
            R.id.nav_subscription_due_date -> Intent(this, SubscriptionActivity::class.java)
            R.id.nav_subscription_expired_report -> Intent(this, SubscriptionExpiredReport::class.java)
            R.id.nav_sensor_report -> Intent(this, SensorReportActivity::class.java)
            R.id.nav_km_summary -> {
                // CLIENT and SUPER_CLIENT roles get a toast and no navigation. Every other role,
                // including an unset one, continues.
                if (PrefStore.accessor.role == "CLIENT" ||
                    PrefStore.accessor.role == "SUPER_CLIENT"
                ) {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.Please_login_with_transporter),
                        Toast.LENGTH_LONG
                    ).show()
                    return true
                } else {
                    getTrackingIntent()
                }
            }
            R.id.nav_travel_summary -> {
                // Uses the same role gate as the km summary branch above.
                if (PrefStore.accessor.role == "CLIENT" ||
                    PrefStore.accessor.role == "SUPER_CLIENT"
                ) {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.Please_login_with_transporter),
                        Toast.LENGTH_LONG
                    ).show()
                    return true
                } else {
                    getSettingsIntent()
                }
            }

            R.id.nav_raise_ticket -> createRaisedTicketsIntent()

            R.id.nav_enquiry -> {
                showEnquiry()
                return true
            }

            R.id.nav_ans_ticket -> createAnsweredTicketsIntent()
            R.id.nav_check_fuel_price -> Intent(this, FuelPriceActivity::class.java)
            R.id.nav_settings -> {
                val intent = Intent(this, SettingsActivity::class.java)
                settingsLauncher.launch(intent)
                return true
            }
            // Clears the logger's session, then starts the unregister. When loggedIn is false, its
            // success branch calls logout().
            R.id.nav_logout -> {
                ErrorLogger.instance.logout()
                loadInitialData()
                // Passing false closes the drawer at once, without animation.
                drawer.closeDrawer(GravityCompat.START, false)
                return true
            }
            R.id.nav_analytics_dashboard ->
                Intent(this, AnalyticsDashboardActivity::class.java)


            R.id.contact_us_menu -> Intent(this, ContactUsActivity::class.java)

            R.id.privacy_policy_menu -> {
                val title = resources.getString(R.string.drawer_Privacy_policy)
                openWebPage("http://live.provider.example/gps/privacyPolicy", title)
                return true
            }
            R.id.check_RC -> {
                val title = resources.getString(R.string.drawer_check_vehicle)
                openWebPage(
                    "https://vahan.parivahan.gov.in/vahanservice/vahan/ui/statevalidation/homepage.xhtml",
                    title
                )
                return true
            }
            R.id.check_license -> {
                val title = resources.getString(R.string.drawer_check_license)
                openWebPage("https://parivahan.gov.in/rcdlstatus/?pur_cd=101", title)
                return true
            }
            else -> return true
        }
        startActivity(intent)
        return true
    }

    /**
     * Request notification permission (Android 13+)
     */
    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Older versions
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {

                notificationPermissionLauncher.launch(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            }
        }
    }


    /**
     * Registered as a field initializer, so it exists before the activity is created, as the
     * Activity Result API requires. Settings and the filter screen both return through it, and
     * RESULT_OK rebuilds the activity.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode == RESULT_OK) {
                // Recreate the activity
                recreate()
            }
        }

    /**
     * Closes the drawer and shows the logged users dialog
     **/
    private fun onNavigationIconClick(it: View) {
        // The drawer is closed first, so the dialog does not open over it.
        drawer.closeDrawer(GravityCompat.START)
        showUsersDialog()
    }

    /**
     * Show logged users dialog
     **/
    private fun showUsersDialog() {
        val dialog = LoggedUsersDialog.create()
        // This activity receives the dialog's choices through onUserSelected and onAddUser.
        dialog.setListener(this@DrawerHomeActivity)
        dialog.show(supportFragmentManager, "users")
    }

    private fun showEnquiry() {
        val enquiryFragment = EnquiryFragment.FACTORY.create("enquiry")
        enquiryFragment.show(supportFragmentManager, "enquiry")
    }

    /**
     * WebViewActivity reads the page from the "URL" extra and the title from "TITLE".
     */
    private fun openWebPage(url: String, title: String) {
        startActivity(
            Intent(this, WebViewActivity::class.java)
                .putExtra("URL", url)
                .putExtra("TITLE", title)
        )
    }

    /**
     * View model observers
     **/
    private fun observeViewModels2() {
        // The unregister result decides between a user switch and a logout, based on loggedIn as
        // set by onUserSelected.
        loginViewModel
            .unRegisterGcmResult
            .observe(this) { response ->
                when (response.state) {
                    State.LOADING -> loadingAnimation.show()
                    State.SUCCESS -> {
                        loadingAnimation.hide()

                        // After switching users sign in with the selected account, otherwise log out
                        if (loggedIn) {
                            // Cleared before signing in, so a later unregister success is treated
                            // as a logout unless another user is selected.
                            loggedIn = false
                            // Drops the stored key and ouid of the previous user before signing in
                            // the new one.
                            PrefStore.accessor.setKeyAndOuid(null)

                            loginController =
                                LoginPresenter(
                                    this@DrawerHomeActivity,
                                    this@DrawerHomeActivity,
                                    loginViewModel
                                )

                            // Uses the credentials saved by onUserSelected. If loggedUser is null,
                            // both arguments are null.
                            loginController?.login(
                                loggedUser?.userName ?: null,
                                loggedUser?.passworkd ?: null
                            )
                        } else {
                            logout()
                        }
                    }


                    State.ERROR -> {
                        loadingAnimation.hide()
                        // A failed unregister cancels the pending switch.
                        loggedIn = false
                        handleApiError(response.apiErrorModel?.exception)
                    }

                    else -> {}
                }
            }


        // ===============================
        // SIGN IN / LOGIN OBSERVER
        // ===============================
        loginViewModel.authTokenResult.observe(this) { response ->
            when (response.state) {

                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()

                    val data = response.apiResponseModel?.data

                    // When isPhAuth is true, the OTP dialog is shown; the sign-in completes on the
                    // OTP answer below, as on the direct path.
                    if (data?.isPhAuth == true) {
                        // ===============================
                        // OTP REQUIRED
                        // ===============================
                        loginController?.useOtpRequest(data.otpRequestData)
                        // With OTP, the sign-in is completed by authByOtpResult rather than here.
                        loginController?.showOtpDialog()

                    } else {
                        // ===============================
                        // DIRECT LOGIN
                        // ===============================
                        loginController?.onLoginSuccess(data)
                        loginController?.routeByRole()
                    }
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    response.apiErrorModel?.exception?.let {
                        // The exception is reported under the "Signin" tag before the shared error
                        // handling.
                        reportException(it, "Signin")
                    }
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }

        // The OTP answer of a switch to a phone-auth user completes its sign-in.
        loginViewModel.authByOtpResult.observe(this) { response ->
            when (response.state) {
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // Dismisses the OTP dialog before finishing the sign-in.
                    loginController?.view?.dismiss()
                    loginController?.onLoginSuccess(response.apiResponseModel?.data)
                    loginController?.routeByRole()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }

        // ===============================
        // FCM REGISTER OBSERVER
        // ===============================
        loginViewModel.gcmRegisterResult.observe(this) { response ->
            when (response.state) {

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // Registration success records that notifications are on, then relaunches the
                    // app through onUnauthorized.
                    PrefStore.accessor.isNotificationEnabled = true
                    onUnauthorized()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    response.apiErrorModel?.exception?.let {
                        // Reported under the "OnGcmRegister" tag before the shared error handling.
                        reportException(it, "OnGcmRegister")
                    }

                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }

        // ===============================
        // CLIENT TRANSPORTER OBSERVER
        // ===============================
        loginViewModel.clientTransporterResult.observe(this) { response ->
            when (response.state) {

                State.SUCCESS -> {
                    loadingAnimation.hide()

                    // Stores the whole response as JSON, then derives the username sets from the
                    // same data.
                    val gson = Gson()
                    val clientSet = HashSet<String?>()
                    val transporterSet = HashSet<String>()

                    val clientTransporterJson =
                        gson.toJson(response.apiResponseModel?.data)

                    PrefStore.accessor.setClientTransporter(clientTransporterJson)

                    // Null or non-list data yields empty derived sets.
                    for (client in (response.apiResponseModel?.data as? ArrayList<ClientTransporterData?>).orEmpty()) {
                        clientSet.add(client?.clientUsername)
                        client?.transporterUsernames?.let {
                            transporterSet.addAll(it)
                        }
                    }

                    PrefStore.accessor.setSelectedClientSet(clientSet)
                    PrefStore.accessor.setSelectedTransporterKeys(transporterSet)
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }


    }

    /**
     * Records the chosen user and marks the switch before unregistering, so the unregister success
     * branch signs this user in. The vehicle list timer is stopped first.
     */
    override fun onUserSelected(user: LoginedUserDao?) {
        loggedIn = true
        loggedUser = user
        listController?.stopTimer()
        loadInitialData()
    }

    /**
     * Unregisters this device by its Android ID. The next step depends on the unRegisterGcmResult
     * observer and loggedIn.
     */
    override fun loadInitialData() {
        loginViewModel.unRegisterGCM(getAndroidId())
    }

    /** Menu & Search Setup **/
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        // The filter action is hidden for transporters. onOptionsItemSelected also accepts it only
        // for CLIENT.
        if (PrefStore.accessor.role == Authorities.ROLE_TRANSPORTER.authority) {
            menu.findItem(R.id.action_filter).isVisible = false
        }
        populateMenu(menu)
        val searchMenu = menu.findItem(R.id.action_search)
        val sv = searchMenu.actionView as SearchView
        // Keeps the SearchView's own text field, so search intents and onResume can write to it
        // directly.
        searchText = sv.findViewById(com.razorpay.R.id.search_src_text)
        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        // Attaches this component's searchable configuration, so submitted searches can come back
        // as ACTION_SEARCH intents handled in onNewIntent.
        sv.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        setupSearch(sv)
        return true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only search intents are handled. Their query is copied into the search field.
        if (Intent.ACTION_SEARCH == intent?.action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            searchText?.setText(query)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_filter) {
            // Only the CLIENT role may open the filter. It goes through settingsLauncher, so an OK
            // result recreates this activity.
            if (PrefStore.accessor.role == "CLIENT") {
                val intent = Intent(
                    this,
                    FilterActivity::class.java
                )
                intent.putExtra("activity", "dashboard")

                settingsLauncher.launch(intent)

            } else {
                Toast.makeText(this, "Please login with Client", Toast.LENGTH_SHORT).show()
            }
        }
        // The super result is always returned, including after the filter branch.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Every resume empties the search field and marks search closed.
        clearSearch()
    }

    private fun clearSearch() {
        searchText?.setText("")
        searchOpen = false
    }

    override fun onUnauthorized() {
        relaunchApp()
    }

    /**
     * Restarts from the package's launch activity in a cleared task, then finishes this one, so no
     * earlier screens remain.
     */
    private fun relaunchApp() {
        val intent =
            packageManager.getLaunchIntentForPackage(applicationContext.packageName)
        intent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    fun setupSearch(sv: SearchView?) {
        // A returned false lets SearchView carry out its default close behaviour after filtering
        // is turned off.
        sv?.setOnCloseListener { onSearchClosed() }
        sv?.setOnSearchClickListener { onSearchOpened(it) }

        sv?.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                // A returned false leaves submission to SearchView's default action.
                override fun onQueryTextSubmit(query: String?) = false

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Each text change filters the vehicle adapter and marks search as open.
                    listController?.vehicleListAdapter?.filter?.filter(
                        newText
                    )
                    searchOpen = true
                    return true
                }
            }
        )
    }

    private fun onSearchClosed(): Boolean {
        listController?.vehicleListAdapter?.useFilter = false
        return false
    }

    private fun onSearchOpened(view: View) {
        listController?.vehicleListAdapter?.useFilter = true
    }

    /**
     * Open, so subclasses can change where raised tickets open. SINGLE_TOP with CLEAR_TOP reuses
     * an existing ticket screen on the stack instead of adding another.
     */
    open fun createRaisedTicketsIntent(): Intent {
        val intent = Intent(this, RaisedAnsweredTicketsActivity::class.java)
        intent.putExtra(AppConstants.instance.fromParam, "raisedtickets")
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }

    /**
     * Same screen and flags as raised tickets; only the "answeredtickets" value differs.
     */
    open fun createAnsweredTicketsIntent(): Intent {
        val intent = Intent(this, RaisedAnsweredTicketsActivity::class.java)
        intent.putExtra(AppConstants.instance.fromParam, "answeredtickets")
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }

    /**
     * Runs loadInitialData without setting loggedIn. Unless a switch is pending, the unregister
     * success path logs out.
     */
    override fun onAddUser() {
        loadInitialData()
    }
}
