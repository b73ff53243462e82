/*
 * Lists geofences with a search box in the action bar and opens one in detail when tapped. Typing
 * hides the add button and runs the adapter's filter on the text, and closing the search shows the
 * button again. A tapped item is kept in selectedGeofence, turned into JSON with Gson and passed
 * to GeofenceActivity as an Intent string extra.
 */
package com.renlavel.gps.tracker.geofence

import android.content.Intent
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import com.google.gson.Gson
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.GeoDetailData
import app.ui.binding.GeofenceNameListBinding

open class GeofenceListActivity : BaseActivity(), GeofenceNamesAdapter.OnItemClickListener<GeoDetailData> {
    /**
     * Must be assigned before the search callbacks fire, since they touch addGeofenceButton and
     * reading a lateinit before assignment throws.
     */
    lateinit var binding: GeofenceNameListBinding
    var adapter: GeofenceNamesAdapter? = null
    var geofences: List<GeoDetailData>? = null
    var helper: GeofenceNameAdapter? = null
    var selectedGeofence: GeoDetailData? = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.geofencelist_menu, menu)
        val searchItem: MenuItem = menu.findItem(R.id.action_search)
        val searchView: SearchView = searchItem.actionView as SearchView
        searchView.queryHint = resources.getString(R.string.search)
        searchView.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(newText: String): Boolean {
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    Log.d("onQueryTextChange: ", newText)
                    binding.addGeofenceButton.visibility = View.GONE
                    // A null adapter makes this a no-op, so the list stays unfiltered while the
                    // button is still hidden.
                    adapter?.filter?.filter(newText)
                    return true
                }

            })
        searchView.setOnCloseListener {
            // Show the add button again when the search view is closed
            binding.addGeofenceButton.visibility = View.VISIBLE
            false
        }
        return true
    }

    override fun onItemClick(value: GeoDetailData) {
        selectedGeofence = value
        val gson = Gson()
        val geofenceData = gson.toJson(value, GeoDetailData::class.java)
        val intent = Intent(this, GeofenceActivity::class.java)
        // The key, including its space, must match the one GeofenceActivity uses to read the JSON
        // back.
        intent.putExtra("selected geofence data", geofenceData)
        startActivity(intent)
    }
}
