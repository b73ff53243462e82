/*
 * Shows and edits the profile of one tracked vehicle, chosen from the vehicle-number-to-OUID map
 * kept in PrefStore. onCreate loads that map, fills the three spinners, registers observers on
 * ProfileViewModel and fetches the first vehicle's profile. Tapping the vehicles text opens a
 * searchable popup, and a choice there triggers another fetch. A successful vehiclesResult fills
 * the form through displayVehicleData, and the update button validates the form and sends a
 * VehicleProfileUpdate. When vehicleResult succeeds, the stored map is re-keyed by the new vehicle
 * number, saved back as JSON, and the screen closes. selectedVehicleKey and vehicleId carry the
 * current vehicle between fetch, edit and update.
 */
package com.renlavel.gps.tracker.profile

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.renlavel.gps.tracker.enums.LoadingStatus
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.enums.VehicleType
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.model.VehicleProfileUpdate
import com.tracklinepro1.gps.R

import app.report.PrefStore
import app.ui.binding.VehicleProfileBinding

class VehicleProfileActivity :
    VehicleProfileActivityBase(),
    View.OnClickListener,
    AdapterView.OnItemSelectedListener {

    /**
     * These hold the exact lists given to the spinner adapters, so displayVehicleData can turn a
     * value into a spinner position with indexOf.
     */
    private var vehicleTypeValues: List<String>? = null
    private var loadingStatusValues: List<String>? = null
    private var overspeedValues: List<*>? = null

    private fun setUpUpdateButton() {
        binding.updateButton.setOnClickListener(this)
    }

    private fun setUpSpinners() {
        vehicleTypeValues = VehicleType.getUiValues(this)
        var adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, vehicleTypeValues as List<Any?>)
        binding.vehicleTypeSpinner.adapter = adapter

        loadingStatusValues = LoadingStatus.getUiValues()
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, loadingStatusValues as List<Any?>)
        binding.loadingStateSpinner.adapter = adapter

        // Overspeed choices are Ints, and onClick reads the selection back through
        // toString().toInt(), so 60 becomes "60" and then 60 again.
        overspeedValues = mutableListOf<Any?>( 40 , 50 , 60 , 65 , 70, 80 , 90 , 100 ,120 ,140 )
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1 ,overspeedValues as List<Any?>)
        binding.overSpeedSpinner.adapter = adapter
    }

    private var listView: ListView? = null
    private var itemAdapter: ArrayAdapter<Any>? = null

    private var searchEditText: EditText? = null
    /**
     * Recreated each time the dropdown opens and read by SearchTextWatcher, which is why the
     * getter is public; filtering changes what getItem returns for a given position.
     */
    var vehicleAdapter: ArrayAdapter<String>? = null
        private set


    private fun showVehicleDropdown(activity: VehicleProfileActivity, vehiclesList: ArrayList<String>, view: View) {
        vehicleAdapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, vehiclesList)
        val inflater = LayoutInflater.from(activity)
        val popupView = inflater.inflate(R.layout.custom_spinner_layout, null)

        // Retrieve the screen width
        val display = activity.windowManager.defaultDisplay
        val screenSize = android.graphics.Point()
        display.getSize(screenSize)
        val screenWidth = screenSize.x

        // Set the width of the popup window to be slightly smaller than the screen width
        val popupWidth = screenWidth - 250

        // Initialize the popup window with the calculated width
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Width is the screen width in pixels minus 250, so a 1080 px wide display gives an 830 px
        // popup; the focusable flag passed above lets the search field take keyboard input.
        popupWindow.width = popupWidth // Set the width of the popup window
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.animationStyle = android.R.style.Animation_Dialog

        popupWindow.showAsDropDown(activity.binding.vehiclesText)

        // Each opening inflates a new layout and attaches a new SearchTextWatcher to its fresh
        // field.
        searchEditText = popupView.findViewById(R.id.edit_text)
        listView = popupView.findViewById(com.razorpay.R.id.list_item)

        // Set adapter for the ListView
        listView?.adapter = vehicleAdapter

        // Filter the list as the user types
        searchEditText?.addTextChangedListener(SearchTextWatcher(activity))

        // Set up the ListView click listener
        listView?.setOnItemClickListener { parent, _, position, _ ->
            onVehicleSelected(activity, popupWindow, parent, position)
        }
    }



    private fun onVehicleSelected(activity: VehicleProfileActivity, popupWindow: PopupWindow, parent: AdapterView<*>?, position: Int) {
        // Items are read through vehicleAdapter rather than the original list, because after
        // filtering the clicked position refers to the filtered items; with "KA01" and "KA02"
        // filtered to "KA02", position 0 gives "KA02".
        activity.binding.vehiclesText.text = activity.vehicleAdapter?.getItem(position)
        activity.selectedVehicleKey = activity.vehicleAdapter?.getItem(position)
        // A key with no OUID in the map skips the fetch, but the text still changes and the popup
        // still closes.
        val vehicleOUID = activity.keysAndvalues[activity.vehicleAdapter?.getItem(position)]

        // Fetch vehicle profile using the selected vehicle OUID
        if (vehicleOUID != null) {
            activity.viewModel.fetchVehicleProfile(vehicleOUID)
        }
        popupWindow.dismiss()
    }

    private fun observeViewModel() {
        viewModel.vehiclesResult.observe(this) {
            when (it.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }
                State.SUCCESS -> {
                    loadingAnimation.dismiss()
                    // Only the first VehicleData of the returned list is shown.
                    it.apiResponseModel?.vehicleDataList?.get(0)?.let {
                            vehicleData -> displayVehicleData(vehicleData)
                    }
                }
                State.ERROR -> {
                    loadingAnimation.dismiss()
                    handleApiError(it.apiErrorModel?.exception)
                }

                else -> {}
            }
        }

        viewModel.vehicleResult.observe(this) {
            when (it.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }
                State.SUCCESS -> {
                    loadingAnimation.dismiss()
                    val vehicleData = it.apiResponseModel?.data
                    // Remove old entry
                    keysAndvalues.remove(selectedVehicleKey)
                    // Add new entry
                    if (vehicleData != null) {
                        vehicleData.ouid?.let { ouid ->
                            keysAndvalues[vehicleData.vehicleNo.toString()] = ouid
                        }
                    }
                    // Save updated keysAndvalues to preferences
                    val gson = Gson().run {
                        // The whole map is written back as JSON so the next load of this screen
                        // sees the new vehicle number; the activity then closes.
                        toJson(keysAndvalues)
                    }
                    PrefStore.accessor.setKeyAndOuid(gson)
                    Toast.makeText(this, resources.getString(R.string.update_success), Toast.LENGTH_SHORT).show()
                    finish()
                }
                State.ERROR -> {
                    loadingAnimation.dismiss()
                    handleApiError(it.apiErrorModel?.exception)
                }
                else -> {}
            }
        }
    }

    // Method to display VehicleData fields in UI elements
    fun displayVehicleData(vehicleData: VehicleData) {
        binding.vehicleNameInput.setText(vehicleData.vehicleNo)
        binding.vehicleAliasNameInput.setText(vehicleData.alias)
        // vehicleId is kept for the next onClick, which sends it with the update.
        vehicleId = vehicleData.vehicleId

        vehicleTypeValues?.let {
            // The stored English type is translated to the UI language first, so it matches the
            // localized strings in vehicleTypeValues.
            val index = it.indexOf(VehicleType.getEnglishToAnyTranslation(this,vehicleData.vehicleType))
            binding.vehicleTypeSpinner.setSelection(index)
        }

        binding.vehicleOdometerInput.setText(vehicleData.odometer.toString())
        binding.vehicleMileageInput.setText(vehicleData.mileage.toString())
        binding.driverNoInput.setText(vehicleData.driverPhoneNo)

        overspeedValues?.let {
            // Matching uses equals against the Int list, so a position is found when overspeed is
            // one of the listed speeds with the same type.
            val index = it.indexOf(vehicleData.overspeed)
            binding.overSpeedSpinner.setSelection(index)
        }

        loadingStatusValues?.let {
            val index = it.indexOf(vehicleData.loadingStatus)
            binding.loadingStateSpinner.setSelection(index)
        }
        binding.remark1Input.setText(vehicleData.remark)
        binding.remark2Input.setText(vehicleData.extraRemark)
    }


    /**
     * Filled from PrefStore in onCreate and must not be read before that; its keys are also the
     * entries shown in the dropdown.
     */
    lateinit var keysAndvalues: MutableMap<String, String>// Vehicle number to vehicle OUID
    lateinit var viewModel: ProfileViewModel
    private var vehicleId: String? = null
    lateinit var binding: VehicleProfileBinding

    override fun onClick(view: View?) {
        // Checks run in the order odometer, mileage, name, and the first failure shows its toast
        // and returns without sending anything; an empty or "12.5" odometer fails toInt, while
        // "12.5" is a valid mileage.
        val name = binding.vehicleNameInput.text.toString()
        val alias_name = binding.vehicleAliasNameInput.text.toString()
        val odometer = try {
            binding.vehicleOdometerInput.text.toString().toInt()
        } catch (e: NumberFormatException) {
            Toast.makeText(this, resources.getString(R.string.Fill_Odometer_field), Toast.LENGTH_SHORT).show()
            return
        }

        val mileage = try {
            binding.vehicleMileageInput.text.toString().toDouble()
        } catch (e: NumberFormatException) {
            Toast.makeText(this, resources.getString(R.string.Fill_Mileage_field), Toast.LENGTH_SHORT).show()
            return
        }


        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, resources.getString(R.string.Fill_Name), Toast.LENGTH_SHORT).show()
            return
        }

        val vehicleProfileUpdate = VehicleProfileUpdate()
        vehicleProfileUpdate.vehicleId = vehicleId
        vehicleProfileUpdate.newVehicleNo = name
        vehicleProfileUpdate.newAliasName = alias_name
        // The localized spinner text is converted back to English, mirroring the translation in
        // displayVehicleData.
        vehicleProfileUpdate.vehicleType = VehicleType.getLocalizedTypeToEnglish(this,binding.vehicleTypeSpinner.selectedItem.toString())
        vehicleProfileUpdate.overspeed = binding.overSpeedSpinner.selectedItem.toString().toInt()
        // When the loading spinner is hidden, loadingStatus is left as the new object holds it.
        if(binding.loadingStateSpinner.visibility == View.VISIBLE) {
            vehicleProfileUpdate.loadingStatus = binding.loadingStateSpinner.selectedItem.toString()
        }
        vehicleProfileUpdate.driverPhoneNo = binding.driverNoInput.text.toString()
        vehicleProfileUpdate.mileage = mileage
        vehicleProfileUpdate.remark1 = binding.remark1Input.text.toString()
        vehicleProfileUpdate.remark2 = binding.remark2Input.text.toString()
        vehicleProfileUpdate.odometer = odometer
        // The vehicleResult observer dismisses the animation on success or error.
        loadingAnimation.show()
        viewModel.updateVehicleProfile(vehicleProfileUpdate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned first, since every later step reads it.
        binding = VehicleProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar =  binding.toolbarLayout.myToolbar
        setUpActionBar(toolbar,this.resources.getString(R.string.setting_vehicle_profile))

        // Spinners are filled before observers and the first fetch so the value lists exist when
        // displayVehicleData runs.
        setUpSpinners()

        keysAndvalues = PrefStore.accessor.getKeyAndOuidMap()
        val vehiclesList =  ArrayList<String>()
        // vehiclesList is a copy of the keys at start-up and is not refreshed when keysAndvalues
        // changes later.
        vehiclesList.addAll(keysAndvalues.keys)


        viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]

        // observeViewModel reads viewModel, so it must follow the assignment above.
        observeViewModel()

        // With stored vehicles, the first key is selected and fetched at once; with none, the form
        // stays empty and the dropdown opens an empty list.
        if(vehiclesList.isNotEmpty()) {
            binding.vehiclesText.setText(vehiclesList[0])
            selectedVehicleKey = vehiclesList[0]
            val vehicleOUID = keysAndvalues[vehiclesList[0]]

            // Fetch vehicle profile using the selected vehicle OUID
            if (vehicleOUID != null) {
                viewModel.fetchVehicleProfile(vehicleOUID)
            }
        }
        binding.vehiclesText.setOnClickListener {
            showVehicleDropdown(this@VehicleProfileActivity,vehiclesList,it)
        }
        setUpUpdateButton()
    }

    /**
     * Key of the vehicle currently shown; the update observer removes this key from keysAndvalues
     * before adding the new number.
     */
    var selectedVehicleKey: String? = null
        private set
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        selectedVehicleKey = itemAdapter?.getItem(position) as String?
        loadingAnimation.show()
        // A null or unknown key gives no OUID, so no fetch is made.
        val vehicleOUID = keysAndvalues[selectedVehicleKey]

        // Fetch vehicle profile using the selected vehicle OUID
        if (vehicleOUID != null) {
            viewModel.fetchVehicleProfile(vehicleOUID)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
