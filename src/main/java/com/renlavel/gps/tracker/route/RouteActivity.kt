/*
 * Plays back a vehicle's recorded route on a Google map, relying on the HiltRouteActivity base for
 * route state such as routeCoordinates, drawCompleteRoute, address fetching and the animation
 * controls. On creation it reads the vehicle number and type from the intent, wires listeners,
 * opens a filter dialog and starts observing route and address responses. A successful route
 * response either requests addresses for coordinates lacking one or draws the whole route at once.
 * During playback the base calls hooks such as onVehicleMoved and onStopReached, which fill the
 * top bar and the stoppage bottom sheet. The seek bar sets playback speed, and a side panel
 * redraws the route with new stoppage, overspeed and display options.
 */
package com.renlavel.gps.tracker.route

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.enums.VehicleType
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.model.StoppageModel
import com.renlavel.gps.tracker.model.VehicleCoordinate
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.view.RouteFilterDialog
import com.tracklinepro1.gps.R
import app.ui.binding.RouteActivityBinding
import app.report.AppConstants
import app.report.DateHelper
import app.report.Logger
import app.report.PrefStore
import app.report.ProgressLoader
import app.report.UnitLabels
import app.vehicle.VehicleIcons

/**
 * The activity is its own seek bar and click listener, so every playback-speed change and button
 * tap arrives in onProgressChanged and onClick below.
 */
@SuppressLint("SetTextI18n")
class RouteActivity : HiltRouteActivity(), SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    lateinit var binding: RouteActivityBinding
    /**
     * Stays null until the end of onCreate, so clearRouteView checks for null before reading its
     * state.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<RelativeLayout>? = null
    /** Whether the stoppage / overspeed panel is open. */
    private var stoppageOverspeedFilter = false


    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RouteActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)


        val inflater = LayoutInflater.from(this)
        // Inflated with no parent because the view is never shown; markerIconGenerator renders it
        // into the numbered stop bitmaps built in createStopIcon.
        val view: View = inflater.inflate(R.layout.stoppage_custom_marker, null)
        markerIconGenerator.bindViews(view as ViewGroup)
        // Either extra may be absent, leaving the vehicle id or type null.
        setVehicleId(intent.getStringExtra(AppConstants.vehicleNoKey))
        vehicleType = intent.getStringExtra(AppConstants.vehicleTypeKey)
        setupToolbar()
        setClickListeners()
        loadingAnimation = ProgressLoader(this)

        initializeMap(savedInstanceState)
        val adapter = RouteSummaryAdapter(this)
        routeSummaryAdapter = adapter

        adapter.setItemClickListener(this)

        binding.tripSummaryList.setLayoutManager(LinearLayoutManager(this))
        binding.tripSummaryList.setAdapter(routeSummaryAdapter)
        binding.bottomView.speedSeekBar.setOnSeekBarChangeListener(this)




        // Opened with applyStatus false on first launch; the filter button reopens it with true.
        showFilterDialog()


        bottomSheetBehavior = BottomSheetBehavior.from(binding.stoppageSheet.bottomSheet)
        observeViewModels()
    }


    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.title = vehicleIdValue + " " + getString(R.string.vehicle_history_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.toolbar.setNavigationIcon(R.drawable.back_action)
        binding.toolbar.toolbar.setNavigationOnClickListener {
            // Back navigation is ignored while the trip summary drawer is open, so the first tap
            // does not leave the screen from inside the drawer.
            if (!binding.drawer.isDrawerOpen(GravityCompat.START)) finish()
        }
    }

    private fun setClickListeners() {
        binding.bottomView.playButton.setOnClickListener(this)
        binding.satelliteIcon.setOnClickListener(this)
        binding.redirectButton.setOnClickListener(this)
        binding.bottomView.filterStoppageOverspeedButton.setOnClickListener(this)
        binding.filterButton.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
        binding.viewButton.setOnClickListener(this)
        binding.tripSummaryButton.setOnClickListener(this)
    }


    private fun observeViewModels() {
        routeViewModel.routeResponse.observe(
            this
        ) {
            when (it.state) {
                State.SUCCESS -> {


                    binding.bottomView.speedSeekBar.visibility = View.VISIBLE
                    // Each new route restarts playback at speed 50, with the seek bar moved to
                    // match.
                    playbackSpeed = 50
                    binding.bottomView.speedSeekBar.progress = 50

                    // Stop numbering is reset before any drawing, here and again in applyFilters.
                    StoppageModel.resetIndex()


                    routeCoordinates = it.apiResponseModel?.data ?: arrayListOf()
                    if (routeCoordinates.size > 0) {
                        Logger.error("=======routeListSize============" + routeCoordinates.size)

                        val directionList: ArrayList<VehicleCoordinate> = ArrayList()

                        // coordinates whose address is still missing
                        for (coordinate in routeCoordinates) {
                            // A coordinate needs a lookup when its address is null or contains
                            // "Not found"; one with a real address is skipped.
                            if (coordinate.address == null || coordinate.address!!.contains("Not found")) directionList.add(
                                coordinate
                            )
                        }


                        // Lookups are keyed by refk rather than by coordinate; a null refk maps to
                        // a null entry.
                        val refIdList: ArrayList<String?> =
                            ArrayList(
                                directionList.map { item: VehicleCoordinate? -> item?.refk?.toString() }
                            )

                        // Duplicates collapse here, e.g. three coordinates with refk 7, 7 and 9
                        // give the set {"7", "9"}, so only two lookups are requested.
                        val noDuplicatesList: Set<String?> = HashSet(refIdList)

                        // The route is drawn directly only when no coordinate needs an address.
                        if (noDuplicatesList.isNotEmpty()) {
                            fetchAddresses(noDuplicatesList)
                        } else {
                            drawCompleteRoute(routeCoordinates)
                        }
                    } else {
                        loadingAnimation.hide()
                        Toast.makeText(
                            this,
                            R.string.No_data_found,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(it.apiErrorModel?.exception)
                }

                else -> {}
            }
        }


        routeViewModel.addressResponse.observe(
            this
        ) {
            when (it.state) {
                // The response data is stored as its toString() form. A null data is not stored.
                State.SUCCESS -> it.apiResponseModel?.data?.let { address ->
                    addressLiveData.value = address.toString()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(it.apiErrorModel?.exception)
                }

                else -> {}
            }
        }

        // statusLiveData is also handed to RouteFilterDialog, so values the dialog posts are
        // copied into filterApplied here.
        statusLiveData.observe(
            this
        ) { filterApplied = it!! }
    }


    override fun createStopIcon(vehicleOldDataModel: VehicleCoordinate?): BitmapDescriptor {
        return (BitmapDescriptorFactory.fromBitmap(
            markerIconGenerator.createTextBitmap(vehicleOldDataModel?.stoppageModel?.index.toString() + "")
        ))
    }

    override fun isRotateMarker(): Boolean {
        // Every vehicle type except Asset gets a rotating marker.
        return (VehicleType.getByType(vehicleTypeValue) != VehicleType.Asset)
    }

    override fun onStartRoute() {
        binding.redirectButton.visibility = View.GONE
        binding.bottomView.playButton.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.pause
            )
        )
        binding.topSection.timeText.visibility = View.VISIBLE
    }

    override fun createMarkerIcon(vehicleLiveData: VehicleData?): BitmapDescriptor? {
        return null
    }

    override fun createMarkerIcon(i: Int): BitmapDescriptor {
        // Codes 0 and 1 give the start and stop pins, 2 the running icon for this vehicle type,
        // and any other code a route arrow when isFitCamera() is true, otherwise a blank 1×1
        // bitmap so the point shows no visible arrow.
        return when (i) {
            0 -> (BitmapDescriptorFactory.fromResource(R.drawable.play_start))
            1 -> (BitmapDescriptorFactory.fromResource(R.drawable.play_stop))
            2 -> (BitmapDescriptorFactory
                .fromResource(
                    VehicleIcons.iconFor(
                        VehicleStatus.RUNNING,
                        VehicleType.getByType(
                            vehicleTypeValue
                        )
                    )
                ))

            else -> (if (isFitCamera()) BitmapDescriptorFactory.fromResource(R.drawable.route_arrow)
            else BitmapDescriptorFactory
                .fromBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)))
        }
    }

    override fun resolveVehicleData(currentData: VehicleData?): VehicleData? {
        return null
    }

    override fun renderCurrentVehicle() {
    }

    fun showFilterDialog(applyStatus: Boolean = false) {
        // Sets filterApplied before showing the non-cancelable dialog and stops any running
        // playback first.
        if (!this.isFilterApplied) {
            filterApplied = true
            stopAnimation()

            val bids = RouteFilterDialog(
                statusLiveData,
                vehicleIdValue,
                applyStatus
            )
            bids.setCancelable(false)
            bids.show(supportFragmentManager, "fragment_route")
        }
    }

    /**
     * Resets the options panel: clears both range fields, syncs the two switches to the current
     * settings and closes the panel; button handlers and onStopReached call it as a common reset
     * step.
     */
    override fun onRouteReady() {
        hideKeyboard3()
        binding.stoppageRange.setText("")
        binding.overspeedRange.setText("")

        // The direction switch mirrors isFitCamera(), the same flag createMarkerIcon uses to
        // choose between arrows and blank icons.
        binding.directionSwitch.isChecked = isFitCamera()
        binding.unrSwitch.isChecked = this.showUnreached
        binding.stoppageOverspeedLayout.visibility = View.GONE
        stoppageOverspeedFilter = false
    }

    override fun onRouteStopped() {
        binding.bottomView.playButton.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.play
            )
        )
    }

    override fun onMapLongClick(latLng: LatLng) {
    }

    /**
     * The open/closed state lives in stoppageOverspeedFilter; the keyboard is hidden only when the
     * panel closes.
     */
    private fun toggleStoppageOverspeedFilter() {
        if (!stoppageOverspeedFilter) {
            binding.stoppageOverspeedLayout.visibility = View.VISIBLE
            stoppageOverspeedFilter = true
        } else {
            hideKeyboard3()
            binding.stoppageOverspeedLayout.visibility = View.GONE
            stoppageOverspeedFilter = false
        }
    }

    /**
     * Copies the panel's raw text and switch values into the base fields, then stops playback,
     * clears pending markers and redraws the full route from the coordinates already loaded, with
     * no new request.
     */
    private fun applyFilters() {
        clearRouteView()
        // Both ranges are stored as unparsed strings; an empty field stores an empty string.
        stoppageRangeTime = binding.stoppageRange.text.toString()
        overspeedLimit = binding.overspeedRange.text.toString()
        showUnreached = binding.unrSwitch.isChecked
        fitCamera = binding.directionSwitch.isChecked

        hideKeyboard3()
        binding.stoppageOverspeedLayout.visibility = View.GONE
        stoppageOverspeedFilter = false

        StoppageModel.resetIndex()
        stopAnimation()
        clearPendingMarkers()
        // With no coordinates loaded, the panel still closes and only a toast is shown.
        if (routeCoordinates.isNotEmpty()) {
            loadingAnimation.show()
            drawCompleteRoute(routeCoordinates)
        } else Toast.makeText(this, resources.getString(R.string.No_data_found), Toast.LENGTH_SHORT)
            .show()
    }

    override fun onRouteFinished() {
        binding.drawer.closeDrawer(GravityCompat.START)
    }

    override fun clearRouteView() {
        // Collapses the stoppage sheet only when it is fully expanded, and hides the redirect
        // button until onRouteStepDone shows it again.
        if (bottomSheetBehavior != null && bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
        binding.redirectButton.visibility = View.GONE
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Play, satellite and close first reset the options panel through onRouteReady, so its
            // unsaved input is discarded.
            R.id.iv_play -> restartPlayback()


            R.id.iv_satellite -> {
                onRouteReady()
                toggleSatelliteView(binding.satelliteIcon)
            }

            R.id.btn_redirect_view -> openInMaps()

            // Passes true, unlike the first automatic opening in onCreate.
            R.id.iv_filter -> showFilterDialog(true)
            R.id.iv_filter_stoppage_overspeed -> toggleStoppageOverspeedFilter()
            R.id.btn_view -> applyFilters()

            R.id.btn_close -> onRouteReady()
            R.id.btn_trip_summary -> binding.drawer.openDrawer(GravityCompat.START)

            else -> {}
        }
    }

    private fun restartPlayback() {
        onRouteReady()
        toggleAnimation()
    }

    override fun onStopReached(vehicleOldDataModel: VehicleCoordinate?) {
        onRouteReady()
        // Every stop reached expands the sheet, even if the user had collapsed it for the previous
        // stop.
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        val sheet = binding.stoppageSheet
        // Fields read from a null stoppage model stay empty or show "null", depending on whether
        // toString() is applied.
        sheet.address.text = vehicleOldDataModel?.let { buildAddressText(it) }
        sheet.parking.text =
            vehicleOldDataModel?.stoppageModel?.stoppageHaltTime
        sheet.speed.text =
            vehicleOldDataModel?.stoppageModel?.averageSpeed.toString() + ""
        sheet.arrival.text =
            vehicleOldDataModel?.stoppageModel?.arrivalTime
                ?.replace(" ", "\n")
        sheet.departure.text =
            vehicleOldDataModel?.stoppageModel?.departureTime
                ?.replace(" ", "\n")
        sheet.lastDistance.text =
            vehicleOldDataModel?.stoppageModel?.distanceFromPrevious.toString() + " " + UnitLabels.formatter.distanceUnitLabel(this)
        sheet.totalDistance.text =
            vehicleOldDataModel?.totalDistance?.let { DateHelper.instance.formatMoney(it) } + " " + UnitLabels.formatter.distanceUnitLabel(this)
        sheet.lastDuration.text =
            vehicleOldDataModel?.stoppageModel?.durationFromPrevious
        sheet.totalDuration.text =
            vehicleOldDataModel?.totalDuration?.let { DateHelper.instance.formatElapsedColon(it) }
        sheet.index.text = vehicleOldDataModel?.stoppageModel?.number.toString() + ""
    }

    override fun onVehicleMoved(vehicleOldDataModel: VehicleCoordinate?) {
        binding.topSection.speedText.text =
            vehicleOldDataModel?.speed.toString() + " " + UnitLabels.formatter.speedUnitLabel(this)
        binding.topSection.distanceText.text =
            vehicleOldDataModel?.totalDistance?.let { DateHelper.instance.formatMoney(it) } + " " + UnitLabels.formatter.distanceUnitLabel(this)

        // The raw added string is shown unless the twelve-hour preference is on, in which case it
        // is reformatted.
        if (PrefStore.isTwelveHourTimeFormat()) {
            binding.topSection.timeText.text = DateHelper.toDateTime12h(
                vehicleOldDataModel?.added
            )
        } else {
            binding.topSection.timeText.text = vehicleOldDataModel?.added
        }
    }

    override fun showTotalDistance(totalDistance: Double?) {
        binding.topSection.distanceText.text = totalDistance?.let { DateHelper.instance.formatMoney(it) } +
                " " + UnitLabels.formatter.distanceUnitLabel(this)
    }

    override fun showReportLoading() {
        // Clears the base's coordinates and shows placeholder zeros and "NA" while a new report
        // loads.
        super.clearRouteCoordinates()
        binding.topSection.speedText.text =
            "0" + UnitLabels.formatter.speedUnitLabel(this)
        binding.topSection.distanceText.text =
            "0" + UnitLabels.formatter.distanceUnitLabel(this)
        binding.topSection.timeText.text = "NA"
    }

    override fun onComplete(geofenceList: RouteFilterObject?) {
        super.onComplete(geofenceList)
        // After the base handles the filter result, the stoppage range field is emptied.
        binding.stoppageRange.setText("")
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        return false
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Speed follows the seek bar on every change, from the user or from code, e.g. the reset
        // to 50 on a new route.
        this.playbackSpeed = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // ignored
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // ignored
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean { // handle arrow click here
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            // Home finishes the activity; the method returns true for every item, so all menu
            // selections count as handled.
            android.R.id.home -> finish()

            else -> {}
        }
        return true
    }

    override fun onRouteStepDone() {
        // Shows the redirect button, which onStartRoute and clearRouteView hide again.
        binding.redirectButton.visibility = View.VISIBLE
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The base sets up the map first, then the map click listener is added and the compass
        // turned off.
        super.onMapReady(googleMap)
        setMapClickListener()
        disableCompass()
    }
}
