package com.renlavel.gps.tracker.view

import android.os.Bundle
import app.report.PrefStore
import app.ui.binding.ContactUsBinding
import com.renlavel.gps.tracker.home.BaseActivity

/**
 * Contact us: shows the support phone number and email saved with the user's profile
 * (DrawerHomeActivity stores them), and dials the number from the call button.
 */
class ContactUsActivity : BaseActivity() {

    lateinit var binding: ContactUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(binding.titleBar.toolbar, title?.toString())
        val contactNo = PrefStore.accessor.contactNo
        binding.contactAttendentNo1.text = contactNo
        binding.tvEmail.text = PrefStore.accessor.contactEmail
        binding.callButton.setOnClickListener { makeCall(contactNo ?: "") }
    }
}
