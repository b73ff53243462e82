/*
 * Presents a form for raising a support ticket and hands the finished ticket to the host activity.
 * On creation it asks ProfileViewModel for the user's profile and shows a progress loader until
 * the observer in observeProfile stores the result in profileData. The submit handler then takes
 * phone and email from that profile, the description from the text field and the type from
 * typeSpinner. The host must implement TicketSubmitListener, because onAttach casts the context to
 * it. Users with the "CLIENT" role also see client and transporter spinners filled from PrefStore
 * sets.
 */
package com.renlavel.gps.tracker.support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.report.PrefStore.accessor as PrefStore
import app.report.ProgressLoader
import app.ui.binding.AddTicketBinding
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.enums.TicketType
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.MyProfileData
import com.renlavel.gps.tracker.model.TicketDetailData
import com.renlavel.gps.tracker.profile.ProfileActivity
import com.renlavel.gps.tracker.profile.ProfileViewModel
import com.tracklinepro1.gps.R

class RaiseTicketFragment : HiltFragmentBase() {
    private var listener: TicketSubmitListener? = null
    lateinit var binding: AddTicketBinding

    /**
     * Filled only for the "CLIENT" role in onViewCreated, where each set becomes the items of its
     * spinner.
     */
    private var clientEmails: Set<String>? = null
    private var clientMobiles: Set<String>? = null
    private var typeMap: Map<String, String>? = null

    var progressDialog: ProgressLoader? = null
    lateinit var viewModel: ProfileViewModel
    var profileData: MyProfileData? = null

    interface TicketSubmitListener {
        fun onTicketSubmit(ticketDetailData: TicketDetailData)
    }

    /**
     * Registered in onCreate with the fragment as lifecycle owner, so it exists before
     * onViewCreated calls fetchProfileData; the SUCCESS and ERROR branches close the loader shown
     * there.
     */
    private fun observeProfile() {
        viewModel.profileResult.observe(this)
        { result ->
            when (result.state) {
                State.LOADING -> {
                    progressDialog?.showWithFragment()
                }

                State.SUCCESS -> {
                    progressDialog?.hide()
                    // Stays null until this branch runs, and onSubmitClicked treats a null profile
                    // as a missing phone and email.
                    profileData = result.apiResponseModel?.data
                }

                State.ERROR -> {
                    // The exception goes to the host's handleApiError, so the host must be a
                    // BaseActivity or the cast throws.
                    progressDialog?.hide()
                    (activity as BaseActivity).handleApiError(result.apiErrorModel?.exception)
                }

                else -> {}
            }
        }
    }

    private fun onSubmitClicked(v: View) {
        // Get values from UI
        val phone = profileData?.myProfileMobileNumber ?: ""
        val email = profileData?.myProfileEmailId ?: ""
        val description = binding.descriptionEdit.text.toString()

        // A missing phone or email sends the user to ProfileActivity to fill them in, and no
        // ticket is built; this also happens if submit is pressed before the profile has loaded.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(email)) {
            val intent = Intent(activity, ProfileActivity::class.java)
            startActivity(intent)
            return
        }

        if (TextUtils.isEmpty(description)) {
            Toast.makeText(
                activity,
                context?.resources?.getString(R.string.enter_desc),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val ticketDetailData = TicketDetailData()
        ticketDetailData.phoneNo = phone
        ticketDetailData.email = email
        ticketDetailData.description = description
        // The spinner shows localized labels, and TicketType converts the chosen label back to its
        // English form before it goes into the ticket.
        ticketDetailData.type =
            TicketType.getLocalizedTypeToEnglish(this, binding.typeSpinner.selectedItem.toString())

        // With a null listener the ticket is dropped, but the form still closes.
        listener?.onTicketSubmit(ticketDetailData)
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement TicketSubmitListener.
        listener = context as TicketSubmitListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once here; its keys become the items of keySpinner in onViewCreated.
        typeMap = PrefStore.keyAndOuidMap
        viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        observeProfile()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.raise_ticket_dialog_layout, container, false)
        binding = AddTicketBinding.bind(view)
        progressDialog = ProgressLoader(activity, binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shown before the request so the loader covers the gap until observeProfile sees the
        // first state.
        progressDialog?.showWithFragment()
        viewModel.fetchProfileData()

        // Setup Spinners
        val typeList = TicketType.getListOfUiValues(this)
        binding.typeSpinner.adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, typeList)
        binding.keySpinner.adapter =
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                ArrayList(typeMap?.keys)
            )

        // Check if user is a client
        if (PrefStore.role == "CLIENT") {
            clientEmails = PrefStore.selectedClientSet
            clientMobiles = PrefStore.selectedTransporterKeys

            binding.clientSpinner.visibility = View.VISIBLE
            binding.clientLabel.visibility = View.VISIBLE
            binding.transporterLabel.visibility = View.VISIBLE
            binding.transporterSpinner.visibility = View.VISIBLE

            binding.clientSpinner.adapter =
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_1,
                    ArrayList(clientEmails)
                )
            binding.transporterSpinner.adapter =
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_1,
                    ArrayList(clientMobiles)
                )
        }

        binding.submitButton.setOnClickListener { onSubmitClicked(it) }
    }

    companion object {
        fun create() = RaiseTicketFragment()

        // The name RaisedAnsweredTicketsActivity calls.
        fun newInstance() = create()
    }

}
