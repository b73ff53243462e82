/*
 * Hosts the geofence editor, which holds a map fragment and a bottom sheet with place-type, shape
 * and assignee spinners, plus a radius seek bar and a location search. onCreate inflates the
 * binding, reads the geofence passed as JSON in the intent and starts loading the map. It then
 * wires the listeners, builds the spinners, requests group names and subscribes to the view
 * model's save, update and group results. The drawing state lives in inherited fields: points,
 * center, radius and geometryType. The shape spinner and the cancel menu item reset this state,
 * and the seek bar resizes the circle. The assignee button opens a selection dialog fed by
 * assigneeIds and getPreselectedIds, and the shared isSubmitting flag guards it.
 */
package com.renlavel.gps.tracker.geofence

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.renlavel.gps.tracker.enums.AssigneeTypes
import com.renlavel.gps.tracker.enums.GeoJsonTypes
import com.renlavel.gps.tracker.enums.PlaceType
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.GeoDetailData
import com.renlavel.gps.tracker.model.ViewModelsResponse

import app.report.Logger
import app.report.PrefStore.accessor as PrefStore
import app.ui.binding.GeofenceActivityBinding
import com.tracklinepro1.gps.R

class GeofenceActivity : GeofenceBaseActivity() {

    private var mapFragment: SupportMapFragment? = null

    companion object {
        /**
         * Lives in the companion, so every instance of this activity shares it. The assignee
         * button sets it true, and only setSubmitting sets it false here, so further taps open no
         * dialog until then.
         */
        private var isSubmitting = false

        fun setSubmitting(value: Boolean) {
            isSubmitting = value
        }
    }

    /**
     * Full list offered in the selection dialog for the current assigneeType. It gives vehicle
     * keys from keyAndOuidMap, group names (the values of groupsById), or client or transporter
     * sets from PrefStore. Any other type gets an empty set.
     */
    private val assigneeIds: Set<String>?
        get() = when (assigneeType) {

            AssigneeTypes.VEHICLE ->
                PrefStore.keyAndOuidMap.keys

            AssigneeTypes.GROUP ->
                HashSet(groupsById.values)

            AssigneeTypes.CLIENT ->
                PrefStore.clients()

            AssigneeTypes.TRANSPORTER ->
                PrefStore.transporters()
            else ->
                hashSetOf()
        }

    /**
     * Converts selectedIds into the form the dialog lists. For VEHICLE it keeps the vehiclesById
     * keys whose value is selected. For GROUP it maps selected group keys to their names:
     * groupsById {g1=North, g2=South} with selectedIds {g2} yields {South}. Other types pass
     * selectedIds through unchanged.
     */
    private fun getPreselectedIds(): HashSet<String>? {
        return when (assigneeType) {
            AssigneeTypes.VEHICLE -> {
                vehiclesById
                    .filterValues { it in selectedIds }
                    .keys.toHashSet()
            }

            AssigneeTypes.GROUP -> {
                groupsById
                    .filterKeys { it in selectedIds }
                    .values.toHashSet()
            }

            else -> {
                selectedIds
            }
        }
    }

    /**
     * Fills the three info-sheet spinners: place types and shape labels use GeofenceSpinnerAdapter
     * (with flags true and false), and assigneeOptions uses a plain ArrayAdapter.
     */
    private fun setupSpinners() = with(binding) {

        infoLayout.placeTypeSpinner.setAdapter(
            GeofenceSpinnerAdapter(this@GeofenceActivity, PlaceType.getUiValues(this@GeofenceActivity), true)
        )

        val shapes = mutableListOf<String>()

        // Labels are added in GeoJsonTypes declaration order. ShapeSelectionListener reads
        // positions 0, 1 and 2 as circle, polygon and rectangle, so the two must stay in step.
        for (type in GeoJsonTypes.values()) {

            if (type == GeoJsonTypes.CIRCLE) {
                shapes.add(getString(R.string.circle))
            }
            if (type == GeoJsonTypes.POLYGON) {
                shapes.add(getString(R.string.polygon))
            }
            if (type == GeoJsonTypes.RECTANGLE) {
                shapes.add(getString(R.string.rectangle))
            }
        }

        infoLayout.shapeSpinner.setAdapter(GeofenceSpinnerAdapter(this@GeofenceActivity, shapes, false))

        infoLayout.assigneeTypeSpinner.setAdapter(
            ArrayAdapter(this@GeofenceActivity, R.layout.geofence_spinner_item, assigneeOptions)
        )

        infoLayout.placeTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?, position: Int, id: Long
            ) {
                // Changing place type redraws the place marker at the current center; nothing
                // happens until a center has been chosen.
                center?.let { addPlaceMarker(it) }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    private fun setupBottomSheet() {
        val behavior = BottomSheetBehavior.from(binding.infoLayout.bottomSheetLayout)
        // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully expanded.
        behavior.setState(3)
        behavior.addBottomSheetCallback(BottomSheetStateListener())
    }

    private fun observeViewModel() {

        // Save and update observers behave alike. While loading, the loader shows; on success a
        // toast appears and the activity closes. On error the loader hides and the exception goes
        // to handleApiError.
        viewModel.getSaveGeofenceResult().observe(this) {
            fun handleSaveResponse(it: ViewModelsResponse<ApiResponseModel<GeoDetailData>>) = when (it.state) {
                State.LOADING  -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    Toast.makeText(this, "Save Successfully", Toast.LENGTH_SHORT).show()
                    finish()

                }

                State.ERROR    -> {
                    loadingAnimation.hide()
                    handleApiError(it.apiErrorModel?.exception)
                }

                else           -> Unit
            }
            handleSaveResponse(it)
        }

        // Same flow as the save result, differing only in the toast text.
        viewModel.getUpdateGeofenceResult().observe(this) {
            fun handleUpdateResponse(it: ViewModelsResponse<ApiResponseModel<GeoDetailData>>) = when (it.state) {
                State.LOADING  -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    Toast.makeText(this, "Updated Successfully", Toast.LENGTH_SHORT).show()
                    finish()

                }

                State.ERROR    -> {
                    loadingAnimation.hide()
                    handleApiError(it.apiErrorModel?.exception)
                }

                else           -> Unit
            }
            handleUpdateResponse(it)
        }

        // Group names arrive as a map from group key to name; loading states are ignored here, so
        // no loader appears for this request.
        viewModel.getGroupNamesResult().observe(this) {
            fun handleDetailResponse(it: ViewModelsResponse<ApiResponseModel<Map<String, String>>>) = when (it.state) {
                State.SUCCESS -> {
                    // Replaces the whole map, and getPreselectedIds reads it for GROUP.
                    groupsById = it.apiResponseModel?.data as Map<String, String>
                }

                State.ERROR   -> {
                    handleApiError(it.apiErrorModel?.exception)
                }

                else          -> Unit
            }
            handleDetailResponse(it)
        }

    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setTitle(getString(R.string.geofences))
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.back_action)
        binding.toolbar.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GeofenceActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupBottomSheet()
        // The geofence to edit comes in as JSON under this extra key; Gson returns null when the
        // extra is missing.
        geofenceDetail = Gson().fromJson(intent.getStringExtra("selected geofence data"), GeoDetailData::class.java)
        binding.infoLayout.focusContainer.isFocusableInTouchMode = true
        points = ArrayList()
        mapFragment = (supportFragmentManager.findFragmentById(R.id.myMap) as SupportMapFragment?)
        // The map is delivered later through this activity's map callback, which is why map calls
        // elsewhere go through googleMap?.
        mapFragment?.getMapAsync(this)
        Log.d("oncreate", "oncreate")

        // Must be set before loadGroups and observeViewModel at the end of onCreate, which both
        // use it.
        viewModel = ViewModelProvider(this)[GeofenceViewModel::class.java]

        //region shape listener
        val shapeTouchListener = ShapeSelectionListener()
        val assigneeListener = AssigneeTypeSelectionListener()

        // Each spinner gets one object as both touch and selection listener, so selections
        // reported before any touch are ignored.
        binding.infoLayout.shapeSpinner.setOnTouchListener(shapeTouchListener)
        binding.infoLayout.shapeSpinner.onItemSelectedListener = shapeTouchListener

        binding.infoLayout.assigneeTypeSpinner.onItemSelectedListener = assigneeListener
        binding.infoLayout.assigneeTypeSpinner.setOnTouchListener(assigneeListener)
        //endregion

        binding.infoLayout.vehicleButton.setOnClickListener {
            // Blocks a second dialog while one is opening or shown; because the flag is static, it
            // also spans recreated instances.
            if (isSubmitting) return@setOnClickListener
            isSubmitting = true
            fragmentHost = GeofenceSelectionFragment.newInstance()
            fragmentHost?.dataList = assigneeIds ?: hashSetOf()  // Pass full list
            fragmentHost?.assigneeType = assigneeType  // Current type
            fragmentHost?.setSelectedItems(getPreselectedIds() ?: hashSetOf())  // Pre-selected items
            fragmentHost?.setCallback(this)
            fragmentHost?.show(supportFragmentManager, "vehicleDialog")
        }

        binding.radiusSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(
                seekBar: SeekBar, progress: Int, fromUser: Boolean
            ) {
                // Each seek bar step is 100 radius units with a floor of 100. Progress 0 gives 0,
                // which is raised to 100, and progress 7 gives 700.
                radius = progress * 100
                if (radius < 100) {
                    radius = 100
                }

                updateCircleRadius()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.btnSearch.setOnClickListener {

            // An empty query shows a prompt and skips the search.
            if (binding.etSearch.text.isEmpty()) {

                Toast.makeText(
                    this, getString(R.string.enter_loc), Toast.LENGTH_LONG
                ).show()

                return@setOnClickListener
            }

            searchLocation(binding.etSearch.text.toString())
        }

        setupSpinners()
        viewModel.loadGroups()
        observeViewModel()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.geofence_menu, menu)
        val searchView = ( menu.findItem(R.id.action_search).actionView as SearchView)
        searchView.queryHint = resources.getString(R.string.geofenceNameList_searchView_hint)
        searchView.setOnQueryTextListener(SearchQueryListener())
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.geofence_title_cancel_btn -> {
                // Cancel drops the drawn shape: it clears the map and points, hides the radius bar
                // and forgets the center. Shape and assignee choices are kept.
                googleMap?.clear()
                points?.clear()
                binding.radiusSeekbar.visibility = View.GONE
                center = null
            }

            R.id.geofence_title_save_btn -> {
                onSaveClicked()
            }

            else -> {}
        }

        // Both handled items still fall through to the superclass, so the return value comes from
        // it.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Ignores spinner selections until the user has touched the spinner. This way the selection a
     * spinner reports when its adapter is first set does not clear the map or change geometryType.
     */
    inner class ShapeSelectionListener : View.OnTouchListener, AdapterView.OnItemSelectedListener {
        private var touched = false

        override fun onItemSelected(
            parent: AdapterView<*>?, view: View?, position: Int, id: Long
        ) {

            if (touched) {

                when (position) {

                    // Circle only clears the map and shows the radius bar. Polygon and rectangle
                    // also hide the bar and empty points so a new outline starts fresh.
                    0 //circle
                    -> {
                        binding.radiusSeekbar.visibility = View.VISIBLE
                        googleMap?.clear()
                        geometryType = GeoJsonTypes.CIRCLE
                    }

                    1 //polygon
                    -> {
                        binding.radiusSeekbar.visibility = View.GONE
                        geometryType = GeoJsonTypes.POLYGON
                        points?.clear()
                        googleMap?.clear()
                    }

                    2 //rectangle
                    -> {
                        binding.radiusSeekbar.visibility = View.GONE
                        geometryType = GeoJsonTypes.RECTANGLE
                        points?.clear()
                        googleMap?.clear()
                    }
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            touched = true
            // Returning false leaves the touch to the spinner, so it still opens its dropdown.
            return false
        }
    }

    inner class AssigneeTypeSelectionListener : View.OnTouchListener, AdapterView.OnItemSelectedListener {
        private var touched = false

        override fun onItemSelected(
            parent: AdapterView<*>?, view: View?, position: Int, id: Long
        ) {
            if (touched) {
                // The type is looked up from the label at this position in assigneeOptions, the
                // same list the spinner adapter shows.
                assigneeType = AssigneeTypes.getTypeByValue(this@GeofenceActivity, assigneeOptions[position])
                updateAssigneeVisibility()
                // Selections from the previous type are dropped, since their ids do not belong to
                // the new type's list.
                selectedIds.clear()
                updateAssigneeLabel()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Same touch gate as ShapeSelectionListener: once set, it stays true for every later
            // selection.
            touched = true
            return false
        }
    }

    /**
     * Only logs the sheet's new state and slide offset; both lines share the same onStateChanged
     * prefix.
     */
    class BottomSheetStateListener : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {

            Logger.error("=======onStateChanged=========$newState")

        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

            Logger.error("=======onStateChanged=========$slideOffset")

        }

    }

    class SearchQueryListener : SearchView.OnQueryTextListener {
        /**
         * Returning true marks the submit as handled, so the SearchView takes no further action.
         * Text changes return false and keep the default behavior.
         */
        override fun onQueryTextSubmit(s: String): Boolean {
            return true
        }

        override fun onQueryTextChange(s: String): Boolean {
            return false
        }
    }
}
