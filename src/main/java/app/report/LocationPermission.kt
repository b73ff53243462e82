/*
 * Asks for fine location access and reports the outcome through one stored callback. Callers must
 * call setCallback first, then ensureLocationPermission. On API 23 and above without the grant,
 * that call either shows an explanation dialog or requests the permission directly, using request
 * code 12. The system's answer must then be passed to onPermissionResult, which forwards only code
 * 12 to the callback. If the permission is already held or the API level is below 23, the callback
 * fires at once with true.
 */
package app.report

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.tracklinepro1.gps.R

object LocationPermission {

    /**
     * Lateinit, so calling ensureLocationPermission or onPermissionResult before setCallback
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var checkLocationPermission: LocationCallback

    private fun requestPermissionWithRationale(
        msgId: Int,
        requiredFlag: Int,
        context: Context,
        permissions: String
    ) {
        // The context is cast to Activity, so every request path here needs an Activity context,
        // not just any Context.
        val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, permissions)
        if (showRationale) {
            showRationaleDialog(msgId, requiredFlag, context, permissions)
        } else {
            requestPermission(requiredFlag, context, permissions)
        }
    }

    private fun requestPermission(
        requiredFlag: Int,
        context: Context,
        permissions: String
    ) {
        ActivityCompat.requestPermissions(
            context as Activity, arrayOf<String>(permissions),
            requiredFlag
        )
    }

    private fun showRationaleDialog(
        msgId: Int,
        requiredFlag: Int,
        context: Context,
        permission: String
    ) {
        AlertDialog.Builder(context)
            .setTitle(R.string.permission_heading)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setMessage(msgId)
            .setPositiveButton(context.resources.getString(R.string.call_ok)) { dialog, which ->
                onRationalePositive(requiredFlag, context, permission, dialog, which)
            }
            .setNegativeButton(context.resources.getString(R.string.block_device_cancel)) { dialog, which ->
                onRationaleNegative(dialog, which)
            }
            .show()
    }

    /**
     * Cancelling requests nothing and leaves the callback uncalled, so the caller gets no result
     * for this attempt.
     */
    private fun onRationaleNegative(dialog: DialogInterface, which: Int) {
        // nothing to do on cancel
    }

    private fun onRationalePositive(
        requiredFlag: Int,
        context: Context,
        permission: String,
        dialog: DialogInterface,
        which: Int
    ) {
        requestPermission(requiredFlag, context, permission)
    }

    fun onPermissionResult(flag: Int, grantResults: IntArray) {
        // 12 is the request code used for the location permission
        if (flag == 12) {
            // Only one permission is requested, so only the first entry is read; an empty array
            // counts as denied.
            val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            checkLocationPermission.onResult(granted)
        }
    }

    fun ensureLocationPermission(context: Context) {
        // Runtime permission requests start at API level 23; below it the branch treats the
        // permission as granted.
        val isAboveMarshmallow = Build.VERSION.SDK_INT >= 23
        if (isAboveMarshmallow && !isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestPermissionWithRationale(
                R.string.enable_location,
                12,
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } else {
            checkLocationPermission.onResult(true)
        }
    }

    fun isPermissionGranted(activity: Context, permission: String): Boolean {
        val permissionCheck = ContextCompat.checkSelfPermission(activity, permission)
        return permissionCheck == PackageManager.PERMISSION_GRANTED
    }

    /**
     * A null callback is ignored and the previous one is kept.
     */
    fun setCallback(callback: LocationCallback?) {
        callback?.let {
            checkLocationPermission = it
        }
    }

    interface LocationCallback {
        fun onResult(isPermissionGranted: Boolean)
    }
}
