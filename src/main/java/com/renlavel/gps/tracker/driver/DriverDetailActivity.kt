/*
 * Shows a form for adding a new driver or editing the driver already held by the base activity,
 * and saves it through the base activity's view model. onCreate fills the form either from that
 * driver or with today's date in every date field, then wires one click listener for Save and all
 * date fields. A date-field tap goes through onClick, which builds a fresh DatePickerDialog with
 * any min or max limit before showDatePicker opens it. updateDateLabel then writes the shared
 * calendar into currentView. Editing the date of birth recalculates the age field and warns when
 * the result is under 18.
 */
package com.renlavel.gps.tracker.driver

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.report.DateHelper
import app.ui.binding.DriverDetailBinding
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.DriverLicense
import com.renlavel.gps.tracker.model.DriverData
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DriverDetailActivity : DriverDetailBaseActivity(), View.OnClickListener  {

    /**
     * The date field that last opened the picker; updateDateLabel writes into it, so it must be
     * set by showDatePicker first or the lateinit access throws.
     */
    private lateinit var currentView: TextView
    /**
     * Kept from the loaded driver because copyFormToDriver never sets id; updateDriver puts it
     * back before saving.
     */
    private var driverId: String? = null

    fun getBinding(): DriverDetailBinding {
        return binding
    }

    fun setBinding(binding: DriverDetailBinding) {
        this.binding = binding
    }
    private lateinit var binding: DriverDetailBinding

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DriverDetailBinding.inflate(layoutInflater)
        setBinding(binding)
        setContentView(binding.rootLayout)

        // Appends a coloured " *" to the labels of the three fields that addDriver rejects when
        // empty.
        val drawableStar = SpannableString(" *")
        drawableStar.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 0, drawableStar.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvName.append(drawableStar)
        binding.tvPhoneNumber.append(drawableStar)
        binding.tvLastName.append(drawableStar)
        setupToolbar()
        bindClickListeners()

        // Spinner entries follow the enum's declaration order, so the index from
        // getIndexValueByDbValue in edit mode must match this order.
        val list = java.util.ArrayList<String>()
        for (licenseType in DriverLicense.values()) {
            list.add(licenseType.dbValue)
        }

        val arrayAdapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list)

        binding.sprLicenseDrive.adapter = arrayAdapter

        val form = binding
        // A non-null driver means edit mode; numbers are shown as text here and parsed back in
        // copyFormToDriver.
        driver?.let {
            statusMessage = it.vehicleNo
            driverId = it.id
            form.etFirstName.setText(it.firstName)
            form.etLastName.setText(it.lastName)
            form.tvDob.text = it.dob
            form.etAge.setText(it.age.toString())
            form.etAadhaar.setText(it.aadhaarNo)
            form.etLicense.setText(it.licenseNumber)
            form.etNumber.setText(it.phoneNo)
            form.etSalary.setText(it.salary.toString())
            form.etExperience.setText(it.experience.toString())
            form.sprLicenseDrive.setSelection(DriverLicense.getIndexValueByDbValue(it.licenseType))
            form.cbActive.isChecked = it.isEnabled
            form.cbLicenceAvailable.isChecked = it.isLicenseAvailable
            form.tvLicenseExpiry.text = it.licenseExpiry
            form.tvLicenseIssue.text = it.licenseIssue
            form.tvDateJoining.text = it.dateOfJoining
            form.tvDateLeaving.text = it.dateOfLeaving
            form.etMediclaimNo.setText(it.mediclaimNo)
            form.tvMediclaimExpiry.text = it.mediclaimExpiry
            form.etLifeInsuranceNo.setText(it.insuranceNo)
            form.tvLifeInsuranceExpiry.text = it.insuranceExpiry
            form.etAddress.setText(it.address)
        } ?: run {
            form.tvDob.text = DateHelper.dateFormat.format(calendar.time)
            form.tvLicenseIssue.text = DateHelper.dateFormat.format(calendar.time)
            form.tvLicenseExpiry.text = DateHelper.dateFormat.format(calendar.time)
            form.tvDateLeaving.text = DateHelper.dateFormat.format(calendar.time)
            form.tvDateJoining.text = DateHelper.dateFormat.format(calendar.time)
            form.tvMediclaimExpiry.text = DateHelper.dateFormat.format(calendar.time)
            form.tvLifeInsuranceExpiry.text = DateHelper.dateFormat.format(calendar.time)
        }

        // The watcher is attached only after the form is filled, so loading the stored birth date
        // does not trigger the age check or overwrite the age field.
        watchDateOfBirth(binding.tvDob)

    }

    /**
     * Nested rather than inner, so it receives the activity explicitly. Empty text is ignored, and
     * only the birth-date view triggers the age check.
     */
    class DobWatcher(private val view: TextView, private val activity: DriverDetailActivity) : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            if (editable.toString() != "") {
                if (view === activity.binding.tvDob) {
                    activity.checkDriverAge(editable.toString())
                }
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    }

    /**
     * Builds a fresh DriverData so copyFormToDriver has a target, then checks first name, last
     * name and phone in that order and reports only the first empty one.
     */
    private fun addDriver() {
        driver = DriverData()
        copyFormToDriver()
        val message = when {
            TextUtils.isEmpty(driver?.firstName) -> R.string.enter_first_name
            TextUtils.isEmpty(driver?.lastName) -> R.string.enter_last_name
            TextUtils.isEmpty(driver?.phoneNo) -> R.string.enter_phone_number
            else -> {
                loadingAnimation.show()
                driver?.let { viewModel.addDriver(it) }
                // On success driver stays non-null, so a later Save goes through updateDriver
                // instead.
                return //to avoid toast and not to nullify it
            }
        }
        Toast.makeText(this, getString(message), Toast.LENGTH_SHORT).show()
        // Reset after a failed check so the next Save takes the add path and validates again,
        // instead of updateDriver saving without checks.
        driver = null
    }

    private fun watchDateOfBirth(forUpdate: TextView) {
        forUpdate.addTextChangedListener(DobWatcher(forUpdate, this))
    }

    /**
     * Does nothing when driver is null; text fields are copied as-is, even when empty.
     */
    private fun copyFormToDriver() {
        driver?.let { driver ->
            driver.firstName = binding.etFirstName.text.toString()
            driver.lastName = binding.etLastName.text.toString()
            driver.aadhaarNo = binding.etAadhaar.text.toString()
            driver.licenseNumber = binding.etLicense.text.toString()
            driver.phoneNo = binding.etNumber.text.toString()
            driver.licenseType = binding.sprLicenseDrive.selectedItem.toString()
            driver.licenseIssue = binding.tvLicenseIssue.text.toString()
            driver.licenseExpiry = binding.tvLicenseExpiry.text.toString()
            driver.dateOfJoining = binding.tvDateJoining.text.toString()
            driver.dateOfLeaving = binding.tvDateLeaving.text.toString()
            driver.mediclaimNo = binding.etMediclaimNo.text.toString()
            driver.mediclaimExpiry = binding.tvMediclaimExpiry.text.toString()
            driver.insuranceNo = binding.etLifeInsuranceNo.text.toString()
            driver.insuranceExpiry = binding.tvLifeInsuranceExpiry.text.toString()
            driver.dob = binding.tvDob.text.toString()
            driver.isLicenseAvailable = binding.cbLicenceAvailable.isChecked
            driver.isEnabled = binding.cbActive.isChecked
            driver.address = binding.etAddress.text.toString()
        }

        // One try covers all three parses, so a single bad value zeroes all three. Example: age
        // "30", experience "", salary "5000" gives 0, 0 and 0.
        try {
            driver?.age = binding.etAge.text.toString().toInt()
            driver?.experience = binding.etExperience.text.toString().toInt()
            driver?.salary = binding.etSalary.text.toString().toInt()
        } catch (error : NumberFormatException){
            driver?.age = 0
            driver?.experience = 0
            driver?.salary = 0
        }
    }

    // When shouldSetMinDate is true, the picker starts from the date already shown in the view
    private fun showDatePicker(view: View, shouldSetMinDate: Boolean) {
        // The cast assumes every clicked view other than Save is a TextView; Save returns in
        // onClick before reaching here.
        currentView = view as TextView
        if (shouldSetMinDate && !TextUtils.isEmpty(currentView.text)) {
            calendar.time = DateHelper.instance.parseDate(currentView.text.toString().trim())
        }
        // Moves the already-built dialog to the calendar's date, which may have just been parsed
        // from the field.
        datePickerDialog?.datePicker?.updateDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE])
        datePickerDialog?.show()
    }

    override fun onClick(view: View) {
        // A new dialog on each tap means a min or max date set for one field never carries over to
        // another.
        datePickerDialog = DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        val datePicker = datePickerDialog?.datePicker

        when (view.id) {
            R.id.btn_update -> {
                // Routes Save to update or add depending on whether a driver is loaded; Save never
                // opens a picker.
                driver?.let { updateDriver() } ?: addDriver()
                return
            }

            // Dates that must already have happened cannot be picked in the future; these fields
            // then fall through to showDatePicker with true.
            R.id.et_dob, R.id.et_date_joining, R.id.et_license_issue -> datePicker?.maxDate = Calendar.getInstance().timeInMillis

            R.id.et_date_leaving -> {
                // Leaving cannot precede joining, and the picker opens at the joining date, not
                // the shown leaving date. Example: joining 10 Mar, leaving 20 Mar opens at 10 Mar.
                datePicker?.minDate = DateHelper.instance.parseDate(binding.tvDateJoining.text.toString()).time
                calendar.time = DateHelper.instance.parseDate(binding.tvDateJoining.text.toString())
                showDatePicker(view, false)
                return //to handle the show date separately and not do it in last statement
            }

            R.id.et_license_expiry -> {
                // Same rule for license expiry against issue date: the earliest allowed date and
                // the starting date are both the issue date.
                datePicker?.minDate = DateHelper.instance.parseDate(binding.tvLicenseIssue.text.toString()).time
                calendar.time = DateHelper.instance.parseDate(binding.tvLicenseIssue.text.toString())
                showDatePicker(view, false)
                return
            }
        }
        // Fields without a case above, such as the mediclaim and insurance expiry dates, have no
        // limits and open at the date they show.
        showDatePicker(view, true)
    }

    private fun bindClickListeners() {
        binding.apply {
            btnUpdate.setOnClickListener(this@DriverDetailActivity)
            tvLicenseIssue.setOnClickListener(this@DriverDetailActivity)
            tvLicenseExpiry.setOnClickListener(this@DriverDetailActivity)
            tvDob.setOnClickListener(this@DriverDetailActivity)
            tvMediclaimExpiry.setOnClickListener(this@DriverDetailActivity)
            tvDateJoining.setOnClickListener(this@DriverDetailActivity)
            tvDateLeaving.setOnClickListener(this@DriverDetailActivity)
            tvLifeInsuranceExpiry.setOnClickListener(this@DriverDetailActivity)
        }
    }

    /**
     * Only warns; a driver under 18 can still be saved.
     */
    private fun checkDriverAge(dob: String) {
        val age = calculateAge(DateHelper.instance.parseDate(dob))
        if (age < 18) {
            Toast.makeText(this,getString(R.string.driver_age_less), Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupToolbar() {
        val toolbar = binding.titleBar.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            // Reads driver when the toolbar is built, before the form is filled, so edit mode
            // depends on driver already being set by then.
            if (driver != null) {
                it.title = "${resources.getString(R.string.edit_driver)} ${driver?.firstName} ${driver?.lastName}"
            } else {
                it.title = resources.getString(R.string.add_new_driver)
            }
            it.setDisplayHomeAsUpEnabled(true)
        }

        toolbar.setNavigationIcon(R.drawable.back_action)
        toolbar.setNavigationOnClickListener { v -> navigateBack(this, v) }
    }

    /**
     * Closes the screen without saving anything.
     */
    private fun navigateBack(activity: DriverDetailActivity, view: View) {
        activity.finish()
    }

    /**
     * Unlike addDriver, runs no required-field checks before showing the loader and sending the
     * update.
     */
    private fun updateDriver() {
        copyFormToDriver()
        driver?.id = driverId
        loadingAnimation.show()
        driver?.let { viewModel.updateDriver(it) }
    }

    /**
     * Called through the base activity's override hook; it formats the shared calendar the same
     * way as the add-mode defaults.
     */
    override fun updateDateLabel() {
        currentView.text = DateHelper.dateFormat.format(calendar.time)
    }

    /**
     * A null date leaves the calendar at the current time, so calculateAge then yields 0.
     */
    private fun toCalendar(date: Date?): Calendar {
        val cal = Calendar.getInstance(Locale.US)
        date?.let {
            cal.time = date
        }
        return cal
    }

    /**
     * Subtracts years, then takes one off if this year's birthday is still ahead. Example: born 15
     * Aug 2000, today 10 Aug 2024 gives 24, same month and 15 > 10, so 23.
     */
    private fun calculateAge(date: Date?): Int {
        val dob = toCalendar(date)
        val current = toCalendar(Calendar.getInstance().time)
        var age = current[Calendar.YEAR] - dob[Calendar.YEAR]
        if (dob[Calendar.MONTH] > current[Calendar.MONTH] || dob[Calendar.MONTH] == current[Calendar.MONTH] && dob[Calendar.DATE] > current[Calendar.DATE]) {
            age--
        }
        // Writes the result into the age field, which copyFormToDriver later parses back.
        binding.etAge.setText(age.toString())
        return age
    }
}
