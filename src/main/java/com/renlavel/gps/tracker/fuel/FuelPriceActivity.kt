/*
 * Shows fuel prices in two tabs, a city view and a state view, each swapped into `frame_layout`.
 * `onCreate` builds the layout and toolbar, registers itself as the tab listener, stores
 * `supportFragmentManager` in `hostFragmentManager` and commits the city fragment as the first
 * screen. After that, `onTabSelected` builds a new fragment for the chosen tab and replaces the
 * current one.
 */
package com.renlavel.gps.tracker.fuel

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import app.ui.binding.FuelPriceBinding
import com.tracklinepro1.gps.R

class FuelPriceActivity : HiltFuelPriceActivityBase(), TabLayout.OnTabSelectedListener {
    private var fragmentManager: FragmentManager? = null

    lateinit var binding: FuelPriceBinding

    private var currentFragment: Fragment? = null

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "Fuel Price"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The back arrow calls `finish()` directly, so it closes this screen without depending on
        // up navigation from the action bar.
        binding.toolbar.setNavigationIcon(R.drawable.back_action)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (tab.position) {
            0 -> {
                // Each selection builds a new fragment, so nothing from the tab's previous
                // instance is reused.
                currentFragment = CityFuelPriceFragment()
            }

            1 -> {
                currentFragment = StateFuelPriceFragment()
            }

            else -> {

            }
        }
        if (currentFragment != null) {
            // The safe call on `hostFragmentManager` means no transaction runs if the manager is
            // still null.
            hostFragmentManager?.beginTransaction()?.replace(R.id.frame_layout, currentFragment!!)
                ?.commit()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    /**
     * This property is stored in the private `fragmentManager` field and stays null until
     * `onCreate` assigns it.
     */
    override var hostFragmentManager: FragmentManager?
        get() = fragmentManager
        set(fragmentManager) {
        this.fragmentManager = fragmentManager
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FuelPriceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        binding.tabLayout.addOnTabSelectedListener(this)
        currentFragment = CityFuelPriceFragment()
        // This assignment must come before the commit below and before any tab selection, or the
        // transactions are skipped.
        hostFragmentManager = supportFragmentManager
        hostFragmentManager?.beginTransaction()
            ?.replace(R.id.frame_layout, currentFragment as CityFuelPriceFragment)?.commit()
    }
}
