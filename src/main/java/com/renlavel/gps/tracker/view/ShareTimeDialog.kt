/*
 * Shows a dialog where the user picks how long a shared link should live and then hands that
 * duration, together with the vehicle's drivers, to a listener. newInstance puts the vehicle id
 * into the arguments, and onCreate reads it back. onViewCreated then wires the buttons and radio
 * group, creates the view model, requests the vehicle's drivers and starts observing the result.
 * Each loading, success or error state drives the loader, and a success fills the drivers list.
 * Radio changes set ttlSeconds, and OK passes both values on before dismissing.
 */
package com.renlavel.gps.tracker.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ShareReportBinding
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.driver.DriverViewModel
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.DriverData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import app.report.ProgressLoader

/**
 * Hosts the time picker and forwards the chosen lifetime plus fetched drivers through
 * OnShareListener.
 */
class ShareTimeDialog : HiltFragmentBase(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    var listener: OnShareListener? = null
    private var vehicleId: String? = null
    // Lifetime of the shared link in seconds, picked from the radio group
    private var ttlSeconds: Long = 0

    lateinit var binding: ShareReportBinding
    lateinit var viewModel: DriverViewModel
    var loader: ProgressLoader? = null
    /**
     * Stays null until a SUCCESS response arrives, so OK before then sends null drivers.
     */
    private var drivers: List<DriverData>? = null

    private fun observeDrivers() {
        viewModel.vehicleDriverResult.observe(this) { response ->
            handleResponse(
                response
            )
        }
    }

    private fun handleResponse(response: ViewModelsResponse<ApiResponseModel<List<DriverData>>>) {
        // States other than LOADING, SUCCESS and ERROR are ignored.
        when (response.state) {
            State.LOADING -> {
                loader?.showWithFragment()
            }

            State.SUCCESS -> {
                loader?.hide()
                setDrivers(response.apiResponseModel?.data)
            }

            // Hides the loader and passes the exception to the host activity's handleApiError.
            State.ERROR -> {
                loader?.hide()
                (activity as BaseActivity?)?.handleApiError(response.apiErrorModel?.exception)
            }

            else -> {}
        }
    }

    fun setDrivers(data: List<DriverData?>?) {
        // A null response body leaves drivers null.
        drivers = data as List<DriverData>?
    }

    interface OnShareListener {
        fun onShare(ttlSeconds: Long, drivers: List<DriverData>?)
    }

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        vehicleId = arguments?.getString("vehicleId")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_time_to_live_share, container, false)
        this.binding = ShareReportBinding.bind(view)
        // Makes the window background transparent so only the inflated layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.shareCancelButton.setOnClickListener(this)
        binding.shareOkButton.setOnClickListener(this)
        binding.radioGroup.setOnCheckedChangeListener(this)
        loader = ProgressLoader(activity, view)
        viewModel = ViewModelProvider(this)[DriverViewModel::class.java]
        viewModel.getVehicleDriver(vehicleId)

        observeDrivers()
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Maps the checked button to seconds, e.g. one week is 7*24*60*60 = 604800. An unknown id
        // returns early and leaves the previous value, which starts at 0 when nothing is picked.
        ttlSeconds = when (group?.checkedRadioButtonId) {
            R.id.radio_once -> 5 * 60L
            R.id.radio_one_hr -> 60 * 60L
            R.id.radio_twelve_hr -> 12 * 60 * 60L
            R.id.radio_one_day -> 24 * 60 * 60L
            R.id.radio_one_week -> 7 * 24 * 60 * 60L
            R.id.radio_two_week -> 2 * 7 * 24 * 60 * 60L
            else -> return
        }
    }

    /**
     * Buttons are matched by view id; any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.share_report_cancel -> dismiss()

            R.id.share_report_ok -> {
                listener?.onShare(ttlSeconds, drivers)
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Builds the dialog with the vehicle id stored under "vehicleId", which onCreate reads
         * back.
         */
        fun newInstance(vehicleId: String?): ShareTimeDialog {
            val fragment = ShareTimeDialog()
            val arguments = Bundle()
            arguments.putString("vehicleId", vehicleId)
            fragment.arguments = arguments
            return fragment
        }
    }
}
