/*
 * Base activity that gives screens a shared set of helpers: locale wrapping, location-permission
 * forwarding, file creation, API error toasts, logout, dialing, Crashlytics reporting and location
 * sharing. Location permission needs a fixed order: checkLocationPermission stores the callback in
 * LocationPermission, and onRequestPermissionsResult later passes the grant results back to it.
 * handleApiError writes every error under the ApiData node of the Firebase database, then picks a
 * toast from the error code or the network cause. Subclasses must assign createFileLauncher
 * themselves, and loadingAnimation and hostFragmentManager are set in onCreate.
 */
package com.renlavel.gps.tracker.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.tracklinepro1.gps.R
import app.report.AppConstants
import app.report.DateHelper
import app.report.ErrorLogger
import app.report.LocationPermission
import app.report.Logger
import app.report.PrefStore.accessor as PrefStore
import app.report.ProgressLoader
import com.renlavel.gps.tracker.model.DriverData
import listeners.LocationShareListener
import locale.LocaleContextWrapper
import network.ApiException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.Charset

/**
 * Abstract, so only subclasses are created; it also implements LocationShareListener, and Java
 * screens can call shareLocation as that listener.
 */
abstract class BaseActivity : AppCompatActivity(), LocationShareListener {
    companion object {
    }

    /**
     * Each handleApiError call writes to a child of apiDataRef keyed by DateHelper's current log
     * time, so two errors with the same time key overwrite each other.
     */
    private val rootRef: DatabaseReference = FirebaseDatabase.getInstance().reference
    private var apiDataRef: DatabaseReference = rootRef.child("ApiData")

    override fun attachBaseContext(newBase: Context) {
        Log.i("msg", "attachBaseContext")
        // LocaleHelper changes the context first, and LocaleContextWrapper then wraps that result
        // before the activity attaches it.
        super.attachBaseContext(LocaleContextWrapper.wrap(LocaleHelper.INSTANCE.attachBaseContext(newBase)))

    }

    fun checkLocationPermission(callback: LocationPermission.LocationCallback) {
        Log.i("msg", "checkLocationPermission")
        // The callback is stored before the request so the result forwarded from
        // onRequestPermissionsResult can reach it.
        LocationPermission.setCallback(callback)
        LocationPermission.ensureLocationPermission(this)
    }

    fun createFile(fileName: String?, type: String) {
        Log.i("msg", "createFile")
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "application/$type"
        intent.putExtra(Intent.EXTRA_TITLE, fileName)
        // The file type becomes the MIME subtype, so type "pdf" gives "application/pdf". If no
        // subclass has assigned createFileLauncher, the call does nothing.
        createFileLauncher?.launch(intent)
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        return Settings.Secure.getString(
            contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    fun getExcelExtension(): String {
        // The stored preference chooses between the xlsx and xls extension from AppConstants.
        return if (PrefStore.isDownloadExcelInXlsx())
            AppConstants.instance.getXlsxExtension()
        else
            AppConstants.instance.getXlsExtension()

    }

    /**
     * Reading this before onCreate throws, because lateinit has no value until then.
     */
    open lateinit var loadingAnimation: ProgressLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the field is already non-null while the superclass runs its
        // own creation.
        hostFragmentManager = supportFragmentManager
        super.onCreate(savedInstanceState)
        loadingAnimation = ProgressLoader(this)

    }

    open var hostFragmentManager: FragmentManager? = null

    /**
     * Null by default; only a subclass that registers a launcher lets createFile open the document
     * picker.
     */
    open var createFileLauncher: ActivityResultLauncher<Intent>? = null


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        Log.i("msg", "onRequestPermissionsResult")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LocationPermission.onPermissionResult(requestCode, grantResults)

    }

    open fun handleApiError(
        exception: ApiException?,
    ) {
        Log.i("msg", "handleApiError")
        // The error model's string form is stored for every call, even one that shows no toast; a
        // null exception stores the text "null".
        val timeRef = apiDataRef.child(DateHelper.instance.currentLogTime())
        timeRef.setValue(exception?.errorModel().toString())
        // A missing cause means the server answered, so the code in the error model decides the
        // message; a present cause means a network failure.
        if (exception?.cause == null
        ) {
            val errorModel = exception?.errorModel()
            val code = errorModel?.code
            // Codes 401 and 208 force a fresh login: toast, then logout, which clears the session
            // and restarts the app.
            if (code == 401 ||
                code == 208
            ) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.Please_login_again),
                    Toast.LENGTH_LONG
                )
                    .show()
                logout()
                return
            } else if (code == 209) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.Incorrect_Username_or_Password),
                    Toast.LENGTH_LONG
                )
                    .show()
                // For 209, logout runs only for a logged-in user, so a failed login attempt just
                // shows the toast.
                if (!PrefStore.isLoggedIn()) return
                else logout()
            } else if (code == 110 || code == 100)
                Toast.makeText(this, resources.getString(R.string.No_data_found), Toast.LENGTH_LONG)
                    .show()
            else if (code == 406
                || code == 403
            ) {
                // Two known server messages map to localized strings; any other message is shown
                // unchanged.
                Toast.makeText(
                    this,
                    when (errorModel?.message) {
                        "User does not exists" -> getString(R.string.user_not_Exist)
                        "Password does not match" -> getString(R.string.pwd_not_match)
                        else -> errorModel?.message
                    },
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else if (code == 400) {
                var message = ""
                if (errorModel?.errorList != null) {
                    // For 400, the messages in errorList are joined with no separator, so
                    // ["a","b"] gives "ab"; a null or empty list falls back to the top-level
                    // message. A code that matches no branch shows nothing.
                    if ((errorModel?.errorList?.size ?: 0) > 0) {
                        for (`object` in errorModel?.errorList.orEmpty()) {
                            message += `object`.message
                        }
                        Toast.makeText(this, message, Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        Toast.makeText(
                            this,
                            errorModel?.message,
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                } else {
                    Toast.makeText(
                        this,
                        errorModel?.message,
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        } else {
            var errorMessage = ""
            if (exception?.cause is SocketTimeoutException) {
                errorMessage =
                    resources.getString(R.string.Unable_to_connect_Please_try_again_after_some_time)
            } else if (exception?.cause is ConnectException || exception?.cause is UnknownHostException) {
                errorMessage =
                    resources.getString(R.string.Please_check_your_internet_connection)
            } else if (exception?.cause is NoRouteToHostException) {
                errorMessage =
                    resources.getString(R.string.Unable_to_connect_Please_try_again)
            } else {
                // Only causes other than the three network types are sent to ErrorLogger, and
                // their raw message is shown.
                ErrorLogger.logError(exception?.message)
                errorMessage = "error: ${exception?.message}"
            }
            Toast.makeText(
                this,
                errorMessage,
                Toast.LENGTH_LONG
            )
                .show()
        }
    }

    fun hideKeyboard() {
        Log.i("msg", "hideKeyBoard")
        val inputManager = getSystemService(
            INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // With no focused view the window token is null.
        inputManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    fun logout() {
        Log.i("msg", "logout")
        PrefStore.clearSession()
        val i = packageManager
            .getLaunchIntentForPackage(applicationContext.packageName)
        // Clearing the task and starting a new one removes every activity in the old stack, so
        // Back cannot return to a logged-in screen.
        i?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(i)
        finish()
    }

    fun makeCall(ph: CharSequence) {
        Log.i("msg", "makeACall")
        var msg = R.string.No_phone_number_added
        // The message is switched to the permission hint before dialing, so it shows only if
        // startActivity throws; an empty number shows the no-number hint.
        if (!TextUtils.isEmpty(ph)) {
            msg =
                R.string.Please_provide_Phone_call_permission_from_Settings
            try {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$ph")
                startActivity(intent)
                return
            } catch (ignored: Exception) {
            }
        }
        Toast.makeText(
            this, getString(msg),
            Toast.LENGTH_LONG
        ).show()
    }

    fun reportException(
        throwable: Exception,
        keyValue: String
    ) {
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        // The user name serves as both the user id and the value of the given custom key.
        firebaseCrashlytics.setUserId(PrefStore.getUserName().toString())
        firebaseCrashlytics.setCustomKey(keyValue, PrefStore.getUserName().toString())
        firebaseCrashlytics.recordException(throwable)
    }

    // No wildcards, so the Java screens below see this as the override of LocationShareListener's
    // shareLocation(long, String, List<DriverData>, ...).
    @JvmSuppressWildcards
    override fun shareLocation(
        time: Long,
        deviceNo: String?,
        driverNames: List<DriverData?>?,
        address: String?,
        deviceId: String?,
        lat: Double?,
        long: Double?
    ) {
        Log.i("msg", "shareLocation")
        try {
            ErrorLogger.logShare(time, deviceNo)
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            var shareLocation =
                "https://play.google.com/store/apps/details?id=com.example.gpsapp\nVehicle No: $deviceNo"
            for (driverName in driverNames.orEmpty()) {
                // A null or empty phone number is written as "NA".
                val phoneNo = if (TextUtils.isEmpty(driverName?.phoneNo)) {
                    "NA"
                } else {
                    driverName?.phoneNo
                }
                // trimIndent drops the blank first and last lines of the raw string, so each
                // driver adds "\n" plus first and last name with no space between, for example
                // "\nAB: NA"; a null driver gives "nullnull: NA".
                shareLocation += "${
                    """
                    
                    ${driverName?.firstName}${driverName?.lastName}: $phoneNo
                    """.trimIndent()
                }"
            }
            shareLocation += "\nLocation: $address"
            // a 300-second share sends a static map link, any other duration a live-track link
            if (time != 300L) {
                // device id and expiry time in epoch seconds, Base64-encoded
                val shareUrl = "$deviceId,${(System.currentTimeMillis() / 1000 + time)}"
                val encryptedUrl =
                    Base64.encodeToString(shareUrl.toByteArray(Charset.forName("UTF-8")), 0)
                shareLocation += "\nLive Track: http://live.share-host.example/gps/public/share?encodedUrl=$encryptedUrl"
            } else {
                shareLocation += "\nmap: http://maps.google.com/maps?q=loc:$lat,$long"
            }
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareLocation)
            startActivity(Intent.createChooser(shareIntent, "Share With"))
            Logger.error("SHAREURL===============$shareLocation")
        } catch (e: Exception) {
        }
    }

    open fun setUpActionBar(toolbar: Toolbar, title: String?) {
        Log.i("msg", "setUpActionBar")
        setSupportActionBar(toolbar)
        // The title is applied even when null.
        title.also {
            supportActionBar?.title = it
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.back_action)
        // The back icon finishes this activity rather than navigating up through a parent.
        toolbar.setNavigationOnClickListener(View.OnClickListener {
            finish()
        })
    }

    open fun showKeyboard(activity: Activity?) {
        Log.i("msg", "showKeyboard")
        // The activity must be non-null; otherwise imm is null and the cast below throws.
        val imm = activity?.getSystemService(INPUT_METHOD_SERVICE)
        (imm as InputMethodManager).toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            0
        )
    }

}
