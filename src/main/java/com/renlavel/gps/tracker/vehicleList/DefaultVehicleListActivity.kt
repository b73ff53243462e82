/*
 * Shows a vehicle list fragment under a toolbar with a search box and a filter action, and acts as
 * a Hilt component host so that fragment can build its own component. onCreate inflates the
 * layout, sets up the toolbar and then places the list through showVehicleList. Building the
 * options menu wires the SearchView so that every text change goes to the list adapter's filter,
 * and opening or closing the search toggles the adapter's useFilter flag. A search intent
 * delivered to onNewIntent puts its query back into the search field.
 */
package com.renlavel.gps.tracker.vehicleList

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.filter.FilterActivity
import com.renlavel.gps.tracker.home.BaseActivity
import app.access.AccessChecker
import app.report.AppConstants
import app.vehicle.AbstractVehicleListFragment
import app.vehicle.VehicleListFragment
import app.ui.binding.VehicleListBinding
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

open class DefaultVehicleListActivity : BaseActivity(), GeneratedComponentManager<Any> {

    /**
     * The list (VehicleListFragment) is a Hilt fragment: it builds its component from its host's,
     * so this screen hands out an activity component the way HomeActivity's Hilt base does.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    /**
     * The component manager is created lazily on the first request and then reused for every later
     * call.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    private var searchEditText: EditText? = null
    /**
     * Stays null until showVehicleList runs, so the search callbacks use safe calls and do nothing
     * before that.
     */
    var fragment: AbstractVehicleListFragment? = null
    lateinit var binding: VehicleListBinding

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.vehicle_list)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.back_action)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    fun setupSearchView(searchView: androidx.appcompat.widget.SearchView) {
        // Returning false keeps SearchView's default close behaviour of clearing and collapsing
        // the field.
        searchView.setOnCloseListener {
            fragment?.vehicleListAdapter?.useFilter = false
            false
        }
        searchView.setOnSearchClickListener {
            fragment?.vehicleListAdapter?.useFilter = true
        }
        searchView.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String?): Boolean = false

            override fun onQueryTextChange(s: String?): Boolean {
                // Each edit, including clearing the text, reruns the adapter's filter with the
                // current query.
                fragment?.vehicleListAdapter?.filter?.filter(s)
                return true
            }
        })
    }

    /**
     * Finishing here skips the back-stack entry added in showVehicleList, which would otherwise
     * pop the list on back and leave the frame empty.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VehicleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This is null when the caller sent no status extra, and it is passed unchanged to
        // showVehicleList.
        val value = intent.getStringExtra(AppConstants.vehicleStatusKey)
        setupToolbar()
        showVehicleList(value)
    }

    /**
     * Open so that subclasses can place a different list; every call replaces the frame's content
     * with a new fragment tagged "list_fragment".
     */
    open fun showVehicleList(filterStatus: String?) {
        fragment = VehicleListFragment()
        supportFragmentManager.beginTransaction().run {
            replace(R.id.vehicle_content_frame, fragment as VehicleListFragment, "list_fragment")
            addToBackStack(null)
            commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        AccessChecker.checkAccess(this, null, menu)
        val searchMenuItem = menu.findItem(R.id.action_search)
        // The cast expects the search item's action view to be an androidx SearchView; any other
        // view type throws a ClassCastException.
        val searchView = searchMenuItem.actionView as androidx.appcompat.widget.SearchView
        searchView.queryHint = resources.getString(R.string.home_search_view_hint)
        // Keeps the search view's text field so onNewIntent can write a query into it.
        searchEditText = searchView.findViewById(com.razorpay.R.id.search_src_text) as EditText
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        setupSearchView(searchView)

        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (Intent.ACTION_SEARCH == intent.action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            // searchEditText is null until the menu has been created, and in that case the query
            // is dropped.
            searchEditText?.setText(query)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The filter item opens FilterActivity marked with "dashboard"; every item, this one
        // included, still goes to super for the return value.
        if (item.itemId == R.id.action_filter) {
            val intent = Intent(this, FilterActivity::class.java)
            intent.putExtra("activity", "dashboard")
            startActivity(intent)
        }
        return super.onOptionsItemSelected(item)
    }
}
