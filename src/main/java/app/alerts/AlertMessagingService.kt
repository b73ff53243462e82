/*
 * Turns incoming push messages into vehicle alerts and registers refreshed push tokens with the
 * tracking server. onCreate must run first: it creates the notification channels and starts the
 * text-to-speech engine, whose success callback applies the stored language. For each message,
 * onMessageReceived copies the user's sound, vibration and voice preferences into fields, parses
 * the data payload into NotificationData and hands it to showAlert. showAlert maps the alert type
 * to an icon and body text, may speak it, and then either posts a grouped notification on a
 * channel chosen from those preferences, or opens or raises a full-screen screen whose Intent a
 * subclass supplies.
 */
package app.alerts

import app.api.ApiService
import app.api.RetrofitClient
import app.api.TrackingApiRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import app.report.Logger
import app.report.PrefStore
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.renlavel.gps.tracker.enums.NotificationType
import com.renlavel.gps.tracker.model.GcmRegisterData
import com.renlavel.gps.tracker.model.NotificationData
import com.tracklinepro1.gps.R
import java.util.LinkedList
import java.util.Locale
import java.util.Random
import java.util.UUID

/**
 * Subclasses supply the four Intents used to open screens; the message parsing, channel set-up and
 * speech handling all live here.
 */
abstract class AlertMessagingService : FirebaseMessagingService() {

    /**
     * Begins as baseContext in onCreate and is replaced by a configuration context on API 27 and
     * above whenever applyLocale runs.
     */
    private var localizedContext: Context? = null
    private var utteranceParams: HashMap<String, String>? = null
    /**
     * Set only by applyLocale and also given to the speech engine, so spoken alerts use the same
     * language as the resources.
     */
    private var locale: Locale? = null
    /**
     * Created once in onCreate; it stays null until then, and every use goes through a null check.
     */
    private var speech: TextToSpeech? = null
    /**
     * The three flags below are reloaded from preferences on every message, so a settings change
     * takes effect on the next alert without restarting the service.
     */
    private var vibrationEnabled = false
    private var soundEnabled = false
    private var ttsEnabled = false
    /**
     * Language code last applied; showAlert compares it with the stored preference to see whether
     * the locale must be applied again.
     */
    private var languageCode: String? = null

    /**
     * Assigned only inside the API 26+ branch of createNotificationChannels and read only in that
     * same branch.
     */
    private lateinit var audioAttributes: AudioAttributes
    /**
     * Uses Android's vibration pattern format, where the first value is a delay and later values
     * alternate on and off, in milliseconds: wait 100, vibrate 200, pause 300, and so on, about
     * 2800 ms in total.
     */
    private val vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

    /**
     * Pairs the new push token with this device's Android ID so the server can address the device.
     */
    private fun registerGcmKey(gcmKey: String) {
        GcmRegisterData().apply {
            deviceId = getAndroidId()
            this.gcmKey = gcmKey
        }.let { data ->
            // the new token goes to the server, as sign-in registers it; a failed call leaves the old one
            CoroutineScope(Dispatchers.IO).launch {
                // runCatching keeps any exception from the repository call inside this coroutine;
                // no result is checked or retried.
                runCatching { TrackingApiRepository(RetrofitClient.createService(ApiService::class.java)).registerGcmDevice(data) }
            }
        }
    }

    /**
     * Posts a high-priority notification whose full-screen intent opens notificationIntent, on the
     * channel given by channelD.
     */
    private fun showNotification(
        title: String?,
        notificationIntent: Intent,
        channelD: String,
        vehicleNotificationData: NotificationData?,
    ) {
        // A random request code gives each alert its own PendingIntent, so a later alert does not
        // reuse an earlier one's target screen.
        val pendingIntent = PendingIntent.getActivity(this, Random().nextInt(), notificationIntent, PendingIntent.FLAG_IMMUTABLE)
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
            .notify(
                Random().nextInt(), NotificationCompat.Builder(this, channelD)
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentTitle(title)
                    .setAutoCancel(true)
                    .setSubText(vehicleNotificationData?.notiTime)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory("alarm")
                    .setCategory("event")
                    .setSound("android.resource://$packageName/${R.raw.alert_tone_cloud}".toUri())
                    .setFullScreenIntent(pendingIntent, true).build()
            )
    }

    /**
     * Builds the ordinary alert notification; the channel is picked from the panic flag and the
     * sound and vibration preferences.
     */
    private fun showGroupedNotification(
        resId: Int,
        body: String?,
        panicTrigger: Boolean,
        title: String?,
        vehicleNo: String?,
        vehicleNotificationData: NotificationData?,
        driverName: CharSequence?,
    ) {
        val re = vehicleNotificationData?.type?.let {
            NotificationType.findByType(it)
        }
        // For this type, showAlert has already opened the alert screen and passed an empty body
        // and icon 0, so stopping here avoids posting a blank notification.
        if (re == NotificationType.BATTERY_DISCONNECTION_HOOTER) return

        val notificationIntent = mainIntent()
        notificationIntent?.addFlags(67108864)
        // Request code 0 with FLAG_IMMUTABLE means these grouped alerts share one PendingIntent
        // that opens the main screen.
        val pendingIntent =
            PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
        // Panic wins over the preferences; otherwise the flags choose the channel, e.g. sound on
        // and vibration off gives "238114". These literals equal the companion constants, so each
        // must match a channel created in createNotificationChannels.
        val CHANNEL_ID = if (panicTrigger) {
            "238119"
        } else if (soundEnabled && vibrationEnabled) {
            "238115"
        } else if (soundEnabled) {
            "238114"
        } else if (vibrationEnabled) {
            "238116"
        } else {
            "23811"
        }

        // The expanded view shows the body first and the title second; the collapsed text joins
        // them with no separator.
        val style = with(NotificationCompat.InboxStyle()) {
            addLine(body)
            addLine(title)
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(resId)
            .setContentTitle(vehicleNo).setContentText("$body$title")
            .setSubText(vehicleNotificationData?.notiTime)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setStyle(style).build()

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // A random ID, so grouped alerts pile up instead of replacing one another.
        notificationManager.notify(Random().nextInt() + 1, notification)
    }

    /**
     * Applies the stored language to default locale, app resources and the speech engine; it runs
     * after the speech engine starts and again when showAlert sees the preference change.
     */
    private fun applyLocale() {
        // Stored before anything else, so showAlert's change check sees this language as applied
        // even if a later step has no effect.
        languageCode = PrefStore.accessor.language
        locale = Locale(languageCode)
        locale?.let {
            Locale.setDefault(it)
        }
        val config = applicationContext.resources.configuration
        // API 27 and above derive a new context from the configuration, while older versions
        // update the application's resources in place.
        if (Build.VERSION.SDK_INT >= 27) {
            locale?.let {
                config.setLocale(it)
            }
            localizedContext = localizedContext?.createConfigurationContext(config)
        } else {
            locale?.let {
                config.locale = it
            }
            applicationContext.resources
                .updateConfiguration(config, applicationContext.resources.displayMetrics)
        }
        locale?.let {
            // Speech is language-specific, so without this line alerts would be spoken in the
            // engine's previous language.
            speech?.language = it
        }
    }

    /**
     * On API 26 and below the alert screen is started directly; on newer versions it is raised
     * through a full-screen notification on channel "78922".
     */
    private fun notifyWithActivity(
        vehicleNo: String?,
        vehicleNotificationData: NotificationData?,
    ) {
        if (Build.VERSION.SDK_INT <= 26) {
            startActivity(alertIntent(vehicleNo))
        } else {
            showNotification(
                vehicleNo,
                alertIntent(vehicleNo),
                "78922",
                vehicleNotificationData
            )
        }
    }

    /**
     * title is the address chosen in onMessageReceived (or empty), and it becomes the second line
     * of the notification.
     */
    private fun showAlert(
        title: String?,
        vehicleNotificationData: NotificationData?,
    ) {
        val vehicleNo = vehicleNotificationData?.vehicleNo
        val body: String?
        val resId: Int
        var panicTrigger = false
        val appName = getString(R.string.app_name)
        // Built from vehicleNotificationData with safe calls, so a non-null type also proves the
        // data is non-null; this is why the named branches below use !!.
        val notificationType =
            vehicleNotificationData?.type?.let { NotificationType.findByType(it) }
        Log.d(
            "notification Type",
            notificationType.toString() + ""
        )
        // Reapplies the locale only when the stored language differs from the one last applied and
        // the speech engine exists.
        if (PrefStore.accessor.language != languageCode && speech != null) {
            //if language has changed, update the speech engine language
            applyLocale()
        }
        // Each branch sets the icon and body; a null type or one with no branch here, PARKED among
        // them, takes the else branch.
        when (notificationType) {
            NotificationType.OVERSPEED_NOTIFICAION -> {
                resId = R.drawable.report_overspeed
                // Example: an overSpeed value of 85 gives the overspeed string, a space, then
                // "85.".
                body = resources.getString(R.string.ntf_vehicle_overSpeed) + " " +
                        (vehicleNotificationData!!.overSpeed) + "."
            }

            NotificationType.IGNITION_ON_NOTIFICATION -> {
                resId = R.drawable.started_vehicle
                body = resources.getString(R.string.ntf_vehicle_started) + " !"
            }

            NotificationType.IGNITION_OFF_NOTIFICATION -> {
                resId = R.drawable.stopped_vehicle
                body = resources.getString(R.string.ntf_vehicle_stop) + "!"
            }

            NotificationType.ACCHANGE_NOTIFICATION -> {
                val msg = vehicleNotificationData?.message
                // The check is case-sensitive: a message containing "OFF" gives the AC-off text,
                // while "off" or a null message gives AC-on.
                body = if (msg != null && msg.contains("OFF")) {
                    resources.getString(R.string.ntf_vehicle_ac_off)
                } else {
                    resources.getString(R.string.ntf_vehicle_ac_on)
                }
                // The icon is chosen by looking for "OFF" in the incoming message, the same way
                // as the body text above.
                resId = if (msg != null && msg.contains("OFF")) {
                    R.drawable.fan_off
                } else {
                    R.drawable.fan_on
                }
            }

            NotificationType.IDLE_NOTIFICATION -> {
                resId = R.drawable.report_idle
                body = resources.getString(R.string.ntf_vehicle_idle)
            }

            NotificationType.PANIC -> {
                resId = R.drawable.panic_notiication
                body = resources.getString(R.string.ntf_vehicle_panic)
                panicTrigger = true
            }

            NotificationType.BATTERY_DISCONNECTION -> {
                resId = R.drawable.battery_disconnected_noti
                body = resources.getString(R.string.ntf_vehicle_Btry_disCo)
            }

            NotificationType.BATTERY_DISCONNECTION_HOOTER -> {
                // Opens or raises the alert screen right away; the empty body and icon 0 only fill
                // the required values, and showGroupedNotification drops this type.
                notifyWithActivity(vehicleNo, vehicleNotificationData)
                body = ""
                resId = 0
            }

            // Like the battery hooter but using panicBuzzerIntent; the return below skips speech
            // and the grouped notification.
            NotificationType.PANIC_BUZZER -> {
                if (Build.VERSION.SDK_INT <= 26) {
                    startActivity(panicBuzzerIntent(vehicleNo))
                } else {
                    showNotification(
                        vehicleNo,
                        panicBuzzerIntent(vehicleNo),
                        "78922",
                        vehicleNotificationData
                    )
                }
                return
            }

            NotificationType.GEO_FENCE_IN -> {
                resId = R.drawable.geofence_in
                // For these types the server's own message text is shown as-is instead of a local
                // string.
                body = vehicleNotificationData!!.message
            }

            NotificationType.GEO_FENCE_OUT -> {
                resId = R.drawable.geofence_out
                body = vehicleNotificationData!!.message
            }

            NotificationType.DROWSINESS -> {
                resId = R.drawable.drowsiness_icon
                body = resources.getString(R.string.drowsy)
            }

            NotificationType.DISTRACTION -> {
                resId = R.drawable.distracted_icon
                body = resources.getString(R.string.distracted)
            }

            NotificationType.YAWNING -> {
                resId = R.drawable.yawning_icon
                body = resources.getString(R.string.yawing)
            }

            NotificationType.PHONE_USAGE -> {
                resId = R.drawable.phone_use_icon
                body = resources.getString(R.string.using_phone)
            }

            NotificationType.SMOKING -> {
                resId = R.drawable.smoking_icon
                body = resources.getString(R.string.smoking)
            }

            NotificationType.DRIVER_ABSENCE -> {
                resId = R.drawable.driver_absence_icon
                body = resources.getString(R.string.driver_absent)
            }

            NotificationType.ABNORMAL_DELAY -> {
                resId = R.drawable.abnormal_delay
                body = vehicleNotificationData!!.message
            }

            NotificationType.LDW_LEFT -> {
                resId = R.drawable.ldw_left
                body = vehicleNotificationData!!.message
            }

            NotificationType.LDW_RIGHT -> {
                resId = R.drawable.ldw_right
                body = vehicleNotificationData!!.message
            }

            NotificationType.FORWARD_PROXIMITY -> {
                resId = R.drawable.frd_proximity
                body = vehicleNotificationData!!.message
            }

            NotificationType.FORWARD_COLLISION -> {
                resId = R.drawable.frd_collision
                body = vehicleNotificationData!!.message
            }

            NotificationType.PEDESTRIAN_COLLISION -> {
                resId = R.drawable.pedstrian_collision
                body = vehicleNotificationData!!.message
            }

            NotificationType.LOW_VISIBILITY -> {
                resId = R.drawable.low_visiblity
                body = vehicleNotificationData!!.message
            }

            NotificationType.ADAS_CAMERA_BLOCKING, NotificationType.DMS_CAMERA_BLOCKING -> {
                resId = R.drawable.adas_camera_blocking
                body = vehicleNotificationData!!.message
            }

            NotificationType.HARSH_ACCELERATION -> {
                resId = R.drawable.harsh_acceleration
                body = vehicleNotificationData!!.message
            }

            NotificationType.HARSH_BRAKING -> {
                resId = R.drawable.harsh_break
                body = vehicleNotificationData!!.message
            }

            NotificationType.HARSH_CORNERING -> {
                resId = R.drawable.harsh_cornering
                body = vehicleNotificationData!!.message
            }

            NotificationType.FUEL_FILL -> {
                resId = R.drawable.fuel_fill
                body = vehicleNotificationData!!.message
            }

            NotificationType.FUEL_EJECT -> {
                resId = R.drawable.fuel_eject
                body = vehicleNotificationData!!.message
            }

            NotificationType.CONTINUOUS_DRIVING -> {
                resId = R.drawable.continuious_driving_icon
                body = vehicleNotificationData!!.message
            }

            NotificationType.NIGHT_DRIVING -> {
                resId = R.drawable.night_driving_icon
                body = vehicleNotificationData!!.message
            }

            NotificationType.E_LOCKED_UNLOCKED -> {
                resId = R.drawable.elock_unlocked
                body = vehicleNotificationData!!.message
            }

            NotificationType.E_LOCKED_CLOSED -> {
                resId = R.drawable.elock_closed
                body = vehicleNotificationData!!.message
            }

            NotificationType.LOW_BATTERY -> {
                resId = R.drawable.low_battery
                body = vehicleNotificationData!!.message
            }

            NotificationType.TEMPERED -> {
                resId = R.drawable.elock_tempered
                body = vehicleNotificationData!!.message
            }

            NotificationType.TEMPERATURE_MAX_LIMIT1 -> {
                resId = R.drawable.tem_max
                body = vehicleNotificationData!!.message
            }

            NotificationType.TEMPERATURE_MIN_LIMIT1 -> {
                resId = R.drawable.min_temp
                body = vehicleNotificationData!!.message
            }

            NotificationType.PUSHPAKOM -> {
                resId = R.mipmap.appicon
                body = vehicleNotificationData!!.message
            }

            NotificationType.ROUTE_DEVIATION -> {
                body = vehicleNotificationData!!.message
                resId = R.mipmap.appicon
            }

            NotificationType.OVER_DRIVE_DAILY_DISTANCE -> {
                resId = R.drawable.over_drive_daily
                body = vehicleNotificationData!!.message
            }

            NotificationType.OVER_DRIVE_WEEKLY_DISTANCE -> {
                resId = R.drawable.over_drive_weekly
                body = vehicleNotificationData!!.message
            }

            NotificationType.UNDER_DRIVE_DAILY_DISTANCE -> {
                resId = R.drawable.under_drive_daily
                body = vehicleNotificationData!!.message
            }

            NotificationType.UNDER_DRIVE_WEEKLY_DISTANCE -> {
                resId = R.drawable.under_drive_weekly
                body = vehicleNotificationData!!.message
            }

            NotificationType.E_LOCK_UNAUTHORIZED_UNLOCK -> {
                resId = R.drawable.elock_unauthorized_unlock
                body = vehicleNotificationData!!.message
            }

            NotificationType.ABNORMAL_STOPPAGE -> {
                resId = R.drawable.abnormal_stop
                body = vehicleNotificationData!!.message
            }

            NotificationType.GEOFENCE_IDLE -> {
                resId = R.drawable.geofence_idle
                body = vehicleNotificationData!!.message
            }

            NotificationType.GEOFENCE_OVERSPEED -> {
                resId = R.drawable.geofence_overspeed
                body = vehicleNotificationData!!.message
            }

            NotificationType.GEOFENCE_ENTRY_RESTRICTION -> {
                resId = R.drawable.geofence_entry_r
                body = vehicleNotificationData!!.message
            }

            NotificationType.GEOFENCE_EXIT_RESTRICTION -> {
                resId = R.drawable.geofence_exit_r
                body = vehicleNotificationData!!.message
            }

            NotificationType.E_LOCK_BATTERY_NOTIFICATION -> {
                resId = R.drawable.elock_battery_low_icon
                body = vehicleNotificationData!!.message
            }

            NotificationType.SWIPE_TO_UNAUTHORIZE_CARD -> {
                resId = R.drawable.unauthorized_swipe_elock
                body = vehicleNotificationData!!.message
            }

            else -> {
                // The safe call lets a message with no parsed data still reach this point, with a
                // null body and the app icon.
                body = vehicleNotificationData?.message
                resId = R.mipmap.appicon
            }
        }

        // QUEUE_ADD queues behind anything still being spoken, so quick alerts are read in order
        // rather than cutting each other off. The vehicle number and body are joined with no
        // space, and the random UUID is the utterance ID.
        speech?.let {
            if (ttsEnabled)
                it.speak(
                    vehicleNo + body, TextToSpeech.QUEUE_ADD, null, UUID.randomUUID()
                        .toString()
                )
        }
        // PARKED still gets the default icon and speech above, but instead of the grouped
        // notification it opens the parking screen directly or by full-screen notification.
        if (notificationType != NotificationType.PARKED) {//for parking separate notification needed
            showGroupedNotification(
                resId,
                body,
                panicTrigger,
                title,
                vehicleNo,
                vehicleNotificationData,
                appName
            )
        } else {
            if (Build.VERSION.SDK_INT <= 26) {
                startActivity(parkingIntent(vehicleNo))
            } else {
                showNotification(
                    vehicleNo,
                    parkingIntent(vehicleNo),
                    "7892",
                    vehicleNotificationData
                )
            }
        }
    }

    /**
     * Screen for the battery-disconnection hooter alert, started from notifyWithActivity.
     */
    abstract fun alertIntent(
        vehicleNo: String?,
    ): Intent

    /**
     * Screen for the panic buzzer alert.
     */
    abstract fun panicBuzzerIntent(
        vehicleNo: String?,
    ): Intent

    /**
     * Screen for parking alerts.
     */
    abstract fun parkingIntent(
        vehicleNo: String?,
    ): Intent

    /**
     * Target of the content intent on grouped notifications.
     */
    abstract fun mainIntent(
    ): Intent?

    companion object {
        // Channel IDs; showAlert and showGroupedNotification repeat these values as literals, so a
        // change here must be made there too.
        private const val PARKING_NOTIFICATION_CHANNEL_ID = "7892"
        private const val PANIC_BUZZER_NOTIFICATION_CHANNEL_ID = "78922"
        private const val CHANNEL_ID_NONE = "23811"
        private const val CHANNEL_ID_SOUND_AND_VIBRATION = "238115"
        private const val CHANNEL_ID_ONLY_SOUND = "238114"
        private const val CHANNEL_ID_ONLY_VIBRATION = "238116"
        private const val CHANNEL_ID_PANIC_ALERT_SOUND = "238119"

        // Runs as the text-to-speech init listener; the engine's language is set only when it
        // reports SUCCESS, otherwise it stays unchanged.
        private fun onSpeechInitialised(
            ths: AlertMessagingService,
            status: Int,
        ) {
            if (status == TextToSpeech.SUCCESS) {
                ths.applyLocale()
            }
        }
    }

    /**
     * Channels exist only on API 26 (O) and above; on older versions NotificationCompat ignores
     * the channel ID passed to its builder.
     */
    private fun createNotificationChannels() {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Marks channel sounds as instant-communication sonification, so they play on the
            // notification audio path.
            audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()

            // The full-screen alert channels use high importance, so their notifications can sound
            // and pop up on screen.
            val importance2 = NotificationManager.IMPORTANCE_HIGH
            val disconnectionNotiChannel =
                NotificationChannel(
                    PANIC_BUZZER_NOTIFICATION_CHANNEL_ID,
                    "BtryDiscntAlert",
                    importance2
                )
            disconnectionNotiChannel.enableLights(true)
            disconnectionNotiChannel.lightColor = Color.RED
            disconnectionNotiChannel.vibrationPattern = vibrationPattern
            disconnectionNotiChannel.setSound(
                "android.resource://$packageName/${R.raw.alert_tone_cloud}".toUri(),
                audioAttributes
            )
            // Once created, a channel's sound, vibration and importance cannot be changed from
            // code, so edits to these settings reach only new installs or new channel IDs.
            notificationManager.createNotificationChannel(disconnectionNotiChannel)

            val panicButtonChannel =
                NotificationChannel(
                    PANIC_BUZZER_NOTIFICATION_CHANNEL_ID,
                    "panicButton",
                    importance2
                )
            panicButtonChannel.enableLights(true)
            panicButtonChannel.lightColor = Color.RED
            panicButtonChannel.vibrationPattern = vibrationPattern
            panicButtonChannel.setSound(
                "android.resource://$packageName/${R.raw.alert_tone_cloud}".toUri(),
                audioAttributes
            )
            notificationManager.createNotificationChannel(panicButtonChannel)

            val parkingAlertChannel =
                NotificationChannel(
                    PARKING_NOTIFICATION_CHANNEL_ID,
                    "parkingAlert",
                    importance2
                )
            parkingAlertChannel.enableLights(true)
            parkingAlertChannel.lightColor = Color.RED
            parkingAlertChannel.vibrationPattern = vibrationPattern
            // Asks that parking alerts sound even when Do Not Disturb is on.
            parkingAlertChannel.setBypassDnd(true)
            parkingAlertChannel.setSound(
                "android.resource://$packageName/${R.raw.alert_tone_cloud}".toUri(),
                audioAttributes
            )
            notificationManager.createNotificationChannel(parkingAlertChannel)

            val importance = NotificationManager.IMPORTANCE_HIGH

            // The channel showGroupedNotification uses when panicTrigger is set, whatever the
            // sound and vibration preferences are.
            val panicSoundChnl =
                NotificationChannel(CHANNEL_ID_PANIC_ALERT_SOUND, "panic sound", importance)
            panicSoundChnl.enableLights(true)
            panicSoundChnl.lightColor = Color.RED
            panicSoundChnl.vibrationPattern = vibrationPattern
            panicSoundChnl.setSound(
                "android.resource://$packageName/${R.raw.alert_tone_cloud}".toUri(),
                audioAttributes
            )
            notificationManager.createNotificationChannel(panicSoundChnl)

            // The four channels below follow the user's sound and vibration preferences and use
            // default importance, below the alert channels above.
            val importance1 = NotificationManager.IMPORTANCE_DEFAULT
            val mChannelNone =
                NotificationChannel(
                    CHANNEL_ID_NONE,
                    getString(R.string.app_name),
                    importance1
                )
            mChannelNone.enableLights(true)
            mChannelNone.lightColor = Color.RED
            // Sound and vibration both off: this channel neither sounds nor vibrates.
            mChannelNone.enableVibration(false)
            mChannelNone.setSound(null, null)
            notificationManager.createNotificationChannel(mChannelNone)

            val mChannelSoundOnly =
                NotificationChannel(CHANNEL_ID_ONLY_SOUND, "Only Sound", importance1)
            mChannelSoundOnly.enableLights(true)
            mChannelSoundOnly.lightColor = Color.RED
            mChannelSoundOnly.enableVibration(false)
            // Uses the device's default notification sound, not the alert tone used by the
            // full-screen channels.
            mChannelSoundOnly.setSound(
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                audioAttributes
            )
            notificationManager.createNotificationChannel(mChannelSoundOnly)

            val mChannelVibrateOnly =
                NotificationChannel(CHANNEL_ID_ONLY_VIBRATION, "Only Vibration", importance1)
            mChannelVibrateOnly.enableLights(true)
            mChannelVibrateOnly.lightColor = Color.RED
            mChannelVibrateOnly.enableVibration(true)
            mChannelVibrateOnly.setSound(null, null)
            mChannelVibrateOnly.vibrationPattern = vibrationPattern
            notificationManager.createNotificationChannel(mChannelVibrateOnly)

            val mChannelSoundAndVibration =
                NotificationChannel(
                    CHANNEL_ID_SOUND_AND_VIBRATION,
                    "Sound And Vibration",
                    importance1
                )
            mChannelSoundAndVibration.enableLights(true)
            mChannelSoundAndVibration.lightColor = Color.RED
            mChannelSoundAndVibration.enableVibration(true)
            mChannelSoundAndVibration.setSound(
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                audioAttributes
            )
            mChannelSoundAndVibration.vibrationPattern = vibrationPattern
            notificationManager.createNotificationChannel(mChannelSoundAndVibration)
        }
    }

    /**
     * The lint warning on reading a hardware-tied identifier is suppressed here; the value is sent
     * with push token registration.
     */
    @SuppressLint("HardwareIds")
    private fun getAndroidId() =
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Channels are created before any message can arrive, so every channel ID showAlert uses
     * already exists.
     */
    override fun onCreate() {
        super.onCreate()
        createNotificationChannels()
        LinkedList<Any>()
        utteranceParams = HashMap<String, String>().apply { this["utteranceId"] = "id" }
        // Sets the starting context that applyLocale reconfigures on API 27 and above.
        localizedContext = baseContext
        // The engine is built only once per service instance; its locale is applied later, from
        // the init callback.
        if (speech == null) {
            // The engine starts asynchronously, so alerts that arrive before it is ready are
            // spoken without the stored locale.
            speech = TextToSpeech(applicationContext) { status ->
                onSpeechInitialised(this, status)
            }
        }
    }

    /**
     * Runs for every push message; alerts are shown only when notifications are enabled, and the
     * notification payload is only logged.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        PrefStore.accessor.apply {
            vibrationEnabled = isVibrateNotificationEnabled
            soundEnabled = isSoundNotificationEnabled
            ttsEnabled = isVoiceNotificationEnabled
            Log.d("MyFirebaseMsgService", "From: ${remoteMessage.from}")
            // The key-value data payload is turned into JSON and parsed back by Gson, which
            // matches its keys to NotificationData fields.
            val notificationData = remoteMessage.data
            Logger.error("notificationdata: " + notificationData["data"])

            val gson = Gson()
            val jsonData = gson.toJson(notificationData)
            Logger.error("jsonData: $jsonData")

            // With notifications disabled, the three preference fields are still refreshed but no
            // alert is shown or spoken.
            if (isNotificationEnabled) {
                val jsonDataString = gson.fromJson(jsonData, NotificationData::class.java)
                Logger.error("jsonDataString: ${jsonDataString?.message}")
                jsonDataString.let {
                    // Types below 6 take the address as the notification title, e.g. type 2 shows
                    // the address while type 6 or above shows an empty title.
                    val driverName: String? = if (it.type < 6) {
                        it.address
                    } else {
                        ""
                    }
                    showAlert(driverName, jsonDataString)
                }
            }
            val notification = remoteMessage.notification
            if (notification != null) {
                Log.d("MyFirebaseMsgService", "Message_Notification_Body: " + notification.body)
            }
        }

    }

    /**
     * The token is always stored, but sent to the server only while notifications are enabled.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val accessor = PrefStore.accessor
        accessor.setFbToken(token)
        if (accessor.isNotificationEnabled)
            registerGcmKey(token)
    }

}
