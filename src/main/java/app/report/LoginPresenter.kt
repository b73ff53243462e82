/*
 * Runs the login flow for a screen: it builds the sign-in request, hands each network step to the
 * view model, and routes the result. login stores the request that onLoginSuccess later reads, so
 * it must run first. onLoginSuccess saves the session to PrefStore and a Realm record, which
 * routeByRole then reads to pick a path. The OTP dialog reports back through onSubmit and
 * onResend, which use the request that useOtpRequest set.
 */
package app.report

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import app.report.PrefStore.accessor as PrefStore
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.login.LoginViewModel
import com.renlavel.gps.tracker.model.GcmRegisterData
import com.renlavel.gps.tracker.model.LoginData
import com.renlavel.gps.tracker.model.LoginHistoryData
import com.renlavel.gps.tracker.model.LoginRequestData
import com.renlavel.gps.tracker.model.LoginedUserDao
import com.renlavel.gps.tracker.model.OtpRequestData
import com.renlavel.gps.tracker.model.UserClientData
import com.renlavel.gps.tracker.view.OtpDialogFragment
import java.util.Locale

class LoginPresenter(private var activity: AppCompatActivity?,
                     private var navigator: LoginNavigator?,
                     private val viewModel: LoginViewModel) : OtpDialogFragment.OtpListener {
  private var otpDialog: OtpDialogFragment? = null
  /**
   * Set only by login; if onLoginSuccess runs before any login call, reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var requestData: LoginRequestData
  private var otpRequest: OtpRequestData? = null
  private var loginHistory: LoginHistoryData? = null
  private val ref: DatabaseReference = FirebaseDatabase.getInstance().reference
  /**
   * login writes one entry under this child of the database root for each attempt.
   */
  private var apiRef: DatabaseReference = ref.child("ApiData")
  val view: OtpDialogFragment?
    get() = otpDialog

  /**
   * If loginHistory is null the ?. assignments do nothing and the view model receives null.
   */
  private fun sendLoginHistory() {
    val telephonyManager = activity
        ?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    // The model number is set only on API 26 and above; on older devices the field keeps whatever
    // value it already had.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) loginHistory?.deviceModelNumber = Build.MODEL
    loginHistory?.deviceMobileNumber = otpRequest?.getMobileNumber()
    viewModel.saveLoginHistoryData(loginHistory)
  }

  /**
   * Falls back to "Unknown" when the package lookup throws or versionName is null.
   */
  private fun getAppVersion(context: Context): String {
    var result = "Unknown"
    var pInfo: PackageInfo? = null
    try {
      pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
      e.printStackTrace()
    }

    if (pInfo != null && pInfo.versionName != null) {
      result = pInfo.versionName
    }

    return result
  }

  @SuppressLint("HardwareIds")
  private fun getDeviceId(): String? {
    // With no activity, a null resolver is passed to the lookup.
    return Settings.Secure.getString(activity?.getContentResolver(), Settings.Secure.ANDROID_ID)
  }

  /**
   * Runs asynchronously: a failed task or a null token is only logged, and nothing is registered.
   */
  private fun fetchFcmToken() {
    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(OnCompleteListener call@{ task: Task<String> ->
      if (!task.isSuccessful) {
        Logger.info("Fetching FCM registration token failed" + task.getException())
        return@call
      }
      val token = task.getResult()
      Logger.info("token -$token")
      if (token != null) {
        val gcmRegisterData = GcmRegisterData()
        gcmRegisterData.deviceId = getDeviceId()
        gcmRegisterData.gcmKey = token
        // If the activity has been cleared, appVersion stays null.
        gcmRegisterData.appVersion = activity?.let { getAppVersion(it) }
        Logger.info("appVersion -" + gcmRegisterData.appVersion)
        viewModel.registerGcm(gcmRegisterData)
      } else {
        Logger.error("gcm token is null....on login")
      }
    })
  }

  /** Keeps the OTP request that the sign-in answer carried, for submit, resend and the login history. */
  fun useOtpRequest(request: OtpRequestData?) {
    otpRequest = request
  }

  override fun onResend() {
    viewModel.resendOtp(otpRequest)
  }

  override fun onSubmit(otp: String?) {
    // Without a stored request the entered OTP is dropped and null goes to the view model.
    if (otpRequest != null) {
      otpRequest!!.otp = otp
    }
    viewModel.getAuthByOtp(otpRequest)
  }

  fun routeByRole() {
    // Reads the role that onLoginSuccess saved, so routing depends on that call having run.
    when (Authorities.getRoleByString(PrefStore.role)) {
      Authorities.ROLE_TRANSPORTER, Authorities.ROLE_TEMPUSER -> fetchFcmToken()
      else -> {
        // Any other role has notifications turned off and is then reported to the navigator as
        // unauthorized.
        PrefStore.isNotificationEnabled=false
        viewModel.getUserClientTransporterData()
        navigator?.onUnauthorized()
      }
    }
  }

  fun login(userName: String?, password: String?) {
    ErrorLogger.reset()
    requestData = LoginRequestData()
    requestData.username =userName
    requestData.password = password
    // the remote request log keeps only the user name
    val loggedRequest = LoginRequestData()
    loggedRequest.username = userName
    apiRef.child(DateHelper.instance.currentLogTime()).setValue(loggedRequest)
    viewModel.getAuthTokenAndUserData(requestData)
  }
  fun onLoginSuccess(data: LoginData?) {
    PrefStore.isLoggedIn = true
    PrefStore.accessToken = data?.token.toString()
    val json = Gson().toJson(data?.userClientData, UserClientData::class.java)
    PrefStore.clientDetail = json
    PrefStore.userProfileSetting = data?.userProfileSettingDTO
    PrefStore.userTimezone = data?.timezone
    PrefStore.role = data?.roleName.toString()
    PrefStore.authorities = data?.authorities
    PrefStore.userName = requestData.username
    PrefStore.userPassword = requestData.password
    if (data?.language != null) PrefStore.language = data.language
    else {
      // For example, a device set to English stores "en".
      val language = Locale.getDefault().language
      PrefStore.language = language
    }
    val realmPrimaryKey = LoginedUserDao()
    realmPrimaryKey.userName =requestData.username
    realmPrimaryKey.passworkd =requestData.password
    val realm = RealmProvider().getRealm()
    try {
      realm?.beginTransaction()
      realm?.copyToRealmOrUpdate(realmPrimaryKey)
      realm?.commitTransaction()
    } finally {
      // If an exception happens before the commit, the open transaction is rolled back; the Realm
      // is closed in every case.
      if (realm?.isInTransaction == true) realm.cancelTransaction()
      realm?.close()
    }
  }

  fun recordLoginHistory() {
    loginHistory = LoginHistoryData()
    // The user name comes from the OTP request, so useOtpRequest must have run first or it stays
    // null.
    loginHistory?.username = otpRequest?.getUsername()
    loginHistory?.cookies = true
    sendLoginHistory()
  }

  fun showOtpDialog() {
    otpDialog = OtpDialogFragment.companion.create()
    otpDialog?.setOtpListener(this)
    // The dialog cannot be cancelled, so it closes only through the OTP flow; it is shown only
    // while an activity is attached.
    otpDialog?.isCancelable=false
    activity?.supportFragmentManager?.let { otpDialog?.show(it, "otpDialog") }
  }

  interface LoginNavigator {
    fun onUnauthorized()
  }
}
