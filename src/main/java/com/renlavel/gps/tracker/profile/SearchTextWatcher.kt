/*
 * Passes each text change in the vehicle search box to the activity's vehicleAdapter filter, so
 * the popup list narrows while typing; nothing happens when no adapter exists.
 */
package com.renlavel.gps.tracker.profile

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(private val activity: VehicleProfileActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        activity.vehicleAdapter?.filter?.filter(s)
    }

    override fun afterTextChanged(s: Editable) {}
}
