/*
 * Runs the login screen. It links a LoginViewModel to a LoginPresenter, offers saved usernames
 * from Realm as autocomplete suggestions, limits stored logged-in users to five, and asks for fine
 * location permission through a disclosure fragment. onCreate may jump straight to home, then
 * creates the presenter and subscribes to the view model's LiveData results. The Realm is opened
 * only by setupUserSuggestions, so attemptLogin, saveUserLogin and updateUserPassword touch the
 * database only after that call. Each observer hides the loading animation, then moves on to the
 * next step or handles the error; subclasses supply the home Intent.
 */
package com.renlavel.gps.tracker.login

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.PermissionTypes
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ClientTransporterData
import com.renlavel.gps.tracker.model.LoginData
import com.renlavel.gps.tracker.model.LoginedUserDao
import com.renlavel.gps.tracker.model.OtpRequestData
import com.renlavel.gps.tracker.model.UserLoginDao
import com.renlavel.gps.tracker.view.PermissionDisclosureFragment
import app.report.LocationPermission
import app.report.LoginPresenter
import app.report.PrefStore.accessor as PrefStore
import app.report.RealmProvider
import listener.PermissionResultListener
import io.realm.Realm
import io.realm.RealmResults

abstract class LoginBaseActivity : BaseActivity(), LocationPermission.LocationCallback,
    LoginPresenter.LoginNavigator, PermissionResultListener<PermissionTypes> {

    /**
     * Scoped to this activity by ViewModelProvider and passed to the presenter, so calls made by
     * the presenter come back to the observers registered here.
     */
    private lateinit var viewModel: LoginViewModel
    /**
     * This activity owns the Realm instance. setupUserSuggestions replaces it, and onDestroy
     * closes it; while it is null, every Realm call in this class is skipped.
     */
    private var realm: Realm? = null
    /**
     * Assigned only in setupUserSuggestions; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var realmResults: RealmResults<UserLoginDao>
    /**
     * Maps username to saved password, rebuilt on each setupUserSuggestions call; other classes
     * can read it but only this class replaces it.
     */
    var userPasswordMap: MutableMap<String, String>? = null
        private set
    private var usernameAdapter: ArrayAdapter<*>? = null
    private var usernameList: MutableList<String>? = null
    open lateinit var loginUtilityRef: LoginPresenter

    /* ---------------------------------------------------------------
     * Lifecycle
     * ------------------------------------------------------------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]

        // finish() inside onUnauthorized does not stop onCreate, so the disclosure, presenter and
        // observers are still set up after the home screen is started.
        checkAutoLogin()

        if (!LocationPermission.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            showLocationDisclosure()
        }

        // Created after the view model exists, because the presenter drives it and the observers
        // below react to its results.
        loginUtilityRef = LoginPresenter(this, this, viewModel)

        observeViewModel()
    }

    override fun onDestroy() {
        // Nulling the field after closing makes any later Realm access here a no-op instead of
        // using a closed instance.
        realm?.close()
        realm = null
        super.onDestroy()
    }

    /* ---------------------------------------------------------------
     * Auto-login
     * ------------------------------------------------------------- */

    private fun checkAutoLogin() {
        if (PrefStore.isLoggedIn()) {
            // A stored logged-in flag skips the form and goes straight to the home Intent.
            onUnauthorized()
        }
    }

    /* ---------------------------------------------------------------
     * Username suggestions (Realm)
     * ------------------------------------------------------------- */

    fun setupUserSuggestions(userNameTxt: AutoCompleteTextView?) {
        // Closes the previous instance first, so calling this more than once does not leave open
        // Realms behind.
        realm?.close()
        realm = RealmProvider().getRealm()
        val realmQuery = realm?.where(UserLoginDao::class.java)

        userPasswordMap = HashMap()
        usernameList = ArrayList()
        // If realmQuery is null, realmResults stays unassigned and the isNotEmpty check below
        // throws.
        realmQuery?.findAll()?.let { realmResults = it }

        // With no saved logins, the map and list are reset to empty and no adapter is attached.
        if (realmResults.isNotEmpty()) {
            // A repeated username keeps the last password in the map but appears twice in the
            // list; a null name is added as the text "null".
            for (i in realmResults) {
                (userPasswordMap as HashMap<String?, String?>)[i?.userName] = i?.password
                (usernameList as ArrayList<String>).add("${i?.userName}")
            }

            usernameAdapter = ArrayAdapter(this, android.R.layout.simple_expandable_list_item_1, usernameList as List<Any?>)
            userNameTxt?.setAdapter(usernameAdapter)
            // A threshold of 1 shows suggestions after the first typed character.
            userNameTxt?.threshold = 1
        }
    }

    /**
     * Nothing happens when no view has focus, since there is no window token to hide the keyboard
     * from.
     */
    fun hideKeyboard2() {
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /* ---------------------------------------------------------------
     * Login
     * ------------------------------------------------------------- */

    fun attemptLogin(username: String?, password: String?) {
        // The loader stays visible until an observer handles the result or the limit dialog is
        // cancelled.
        loadingAnimation.show()

        val loggedInUsers = realm?.where(LoginedUserDao::class.java)?.findAll()
        var userExists = false

        // userExists ends true when any stored logged-in name equals username.
        loggedInUsers?.forEach {
            if (it.userName == username) {
                userExists = true
                return@forEach
            }
        }

        // Example: 5 stored users and a new name opens the dialog; 5 stored with a matching name,
        // or 4 stored, logs in directly.
        if ((loggedInUsers?.size ?: 0) >= 5 && !userExists) {
            AlertDialog.Builder(this)
                .setTitle("Alert")
                .setMessage("Maximum 5 logged in users are allowed.")
                .setPositiveButton("OK") { _, _ ->
                    realm?.beginTransaction()
                    // Confirming clears every stored logged-in user, not just one, and then logs
                    // in.
                    loggedInUsers?.deleteAllFromRealm()
                    realm?.commitTransaction()
                    loginUtilityRef.login(username, password)
                }
                .setOnCancelListener { loadingAnimation.hide() }
                .show()
        } else {
            loginUtilityRef.login(username, password)
        }
    }

    /* ---------------------------------------------------------------
     * Realm helpers
     * ------------------------------------------------------------- */

    /**
     * Returns the Intent used to navigate to the home screen after login.
     * Implemented by subclasses.
     */
    abstract fun getHomeIntent(): Intent

    /**
     * Writes one UserLoginDao from the two text fields inside a single transaction; nothing is
     * written while realm is null.
     */
    fun saveUserLogin(mUserName: AutoCompleteTextView, mPassword: EditText) {
        realm?.beginTransaction()
        val userLoginDao = UserLoginDao().apply {
            userName = mUserName.text.toString()
            password = mPassword.text.toString()
        }
        realm?.insertOrUpdate(userLoginDao)
        realm?.commitTransaction()
    }

    fun updateUserPassword(mUserName: AutoCompleteTextView, mPassword: EditText) {
        realm?.beginTransaction()
        // Updates the first match only; with no match, dao is null and the transaction commits
        // without changes.
        val dao = realm?.where(UserLoginDao::class.java)
            ?.equalTo("userName", mUserName.text.toString())
            ?.findFirst()
        dao?.password = mPassword.text.toString()
        realm?.commitTransaction()
    }

    /* ---------------------------------------------------------------
     * LoginNavigator callbacks
     * ------------------------------------------------------------- */

    override fun onUnauthorized() {
        // Also serves as the navigation step after auto-login and notification registration: it
        // opens home, hides the loader and closes this screen.
        startActivity(getHomeIntent())
        loadingAnimation.hide()
        finish()
    }

    /**
     * Passes the OTP request to the presenter before its dialog is shown, so the dialog has the
     * data it needs.
     */
    fun onOtpRequired(otpRequestData: OtpRequestData?) {
        loginUtilityRef.useOtpRequest(otpRequestData)
    }

    /* ---------------------------------------------------------------
     * ViewModel observation
     * ------------------------------------------------------------- */

    private fun observeViewModel() {
        viewModel.authTokenResult.observe(this) { response ->
            when (response.getState()) {
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val data = response.apiResponseModel?.data
                    // Only an explicit true takes the OTP path; false or null data goes to
                    // onLoginSuccess, possibly with null.
                    if (data?.isPhAuth == true) {
                        onOtpRequired(data.otpRequestData)
                        loginUtilityRef.showOtpDialog()
                    } else {
                        loginUtilityRef.onLoginSuccess(data)
                        loginUtilityRef.routeByRole()
                    }
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    // The error is reported under the "Signin" tag before the shared error
                    // handling runs.
                    response.apiErrorModel?.exception?.let { reportException(it, "Signin") }
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }

        viewModel.authByOtpResult.observe(this) { response ->
            when (response.getState()) {
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    loginUtilityRef.view?.dismiss()
                    // The success payload must be non-null LoginData; any other value makes this
                    // cast throw.
                    val loginData = response.apiResponseModel?.data as LoginData
                    loginUtilityRef.onLoginSuccess(loginData)
                    // Routing waits for loginHistoryResult, which calls routeByRole once history
                    // is recorded.
                    loginUtilityRef.recordLoginHistory()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }

        viewModel.gcmRegisterResult.observe(this) { response ->
            when (response.getState()) {
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // The notification flag is saved before navigating home, so the home screen
                    // already sees it as enabled.
                    PrefStore.setNotificationEnabled(true)
                    onUnauthorized()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    response.apiErrorModel?.exception?.let { reportException(it, "OnGcmRegister") }
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }

        viewModel.resendOtpResult.observe(this) { response ->
            when (response.getState()) {
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    Toast.makeText(this, "OTP Resent", Toast.LENGTH_SHORT).show()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }

        // Last step of the OTP path; on the password path without OTP, routeByRole is called
        // directly instead.
        viewModel.loginHistoryResult.observe(this) { response ->
            when (response.getState()) {
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    loginUtilityRef.routeByRole()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }

        viewModel.clientTransporterResult.observe(this) { response ->
            when (response.getState()) {
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val clientSet: MutableSet<String?> = HashSet()
                    val transporterSet: MutableSet<String?> = HashSet()

                    val clientTransporterDaos = response.apiResponseModel?.data
                    // The raw list is stored as JSON before the sets are built, so it is saved
                    // even if the loop finds nothing.
                    PrefStore.setClientTransporter(Gson().toJson(clientTransporterDaos))

                    // Data that is not an ArrayList makes the loop empty, and both sets are stored
                    // empty. Example: entries (A, [x, y]) and (A, [y]) give the client set {A} and
                    // the transporter set {x, y}.
                    for (clientTransporterDao in (clientTransporterDaos as? ArrayList<ClientTransporterData?>).orEmpty()) {
                        clientSet.add(clientTransporterDao?.clientUsername)
                        clientTransporterDao?.transporterUsernames?.let { transporterSet.addAll(it) }
                    }

                    val accessor = PrefStore
                    accessor.setSelectedClientSet(clientSet)
                    accessor.setSelectedTransporterKeys(transporterSet)
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }
    }

    /* ---------------------------------------------------------------
     * Location permission – using PermissionDisclosureFragment
     * ------------------------------------------------------------- */

    private fun showLocationDisclosure() {
        // Shown from onCreate only while fine location is not granted.
        val disclosure = PermissionDisclosureFragment.newInstance(PermissionTypes.LOCATION.permission)
        disclosure.setListener(this)
        // Not cancelable, so the user must answer through the fragment, which reports back through
        // onDataSubmit.
        disclosure.setCancelable(false)
        disclosure.show(supportFragmentManager, "prominent disclosure")
    }

    /* ---------------------------------------------------------------
     * LocationCallback
     * ------------------------------------------------------------- */

    override fun onResult(isLocationGranted: Boolean) {
        // Only a denial shows the long toast; a grant is silent.
        if (!isLocationGranted) {
            Toast.makeText(
                this,
                resources.getString(R.string.Please_provide_location_permission_for_better_results),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /* ---------------------------------------------------------------
     * PermissionResultListener (from PermissionDisclosureFragment)
     * ------------------------------------------------------------- */

    override fun onDataSubmit(data: PermissionTypes?) {
        Log.i("msg", "onDataSubmit")
        when (data) {
            // Only a LOCATION submission starts the permission check; null and other types are
            // ignored.
            PermissionTypes.LOCATION -> checkLocationPermission(this)
            else -> {}
        }
    }
}
