/*
 * Shows tracked vehicles on a live map, fills a bottom sheet with one vehicle's live figures, and
 * lets the user measure a tapped path's distance or a tapped polygon's area. bindViews inflates
 * the binding, and onCreate uses it after super.onCreate returns, so it must be set by then.
 * onMapReady then wires the switches and buttons and picks which panels to show, and onResume sets
 * the refresh interval and starts refreshing. Measuring works through the base class's shared
 * measure-point list and its measuring, area-mode and measure-done flags. onMapClick appends
 * points, addRoutePoint draws them, and a tap on the first point's marker closes the shape.
 */
package com.renlavel.gps.tracker.livemap

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import app.api.AddressLookup
import app.access.AccessRequiredAny as Authority
import app.access.AccessRequired as RequiresAuthority
import com.google.maps.android.SphericalUtil
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renlavel.gps.tracker.driver.DriverSelectionDialogFragment
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.model.AddressResponseModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.notifications.NotificationsActivity
import com.renlavel.gps.tracker.route.RouteActivity
import com.renlavel.gps.tracker.view.MarkerIconGenerator
import com.tracklinepro1.gps.R
import app.ui.binding.MapsActivityBinding
import app.listener.AddressResultListener
import network.ApiException
import app.report.AppConstants
import app.report.BatteryIndicator
import app.report.DateHelper
import app.report.Logger
import app.report.PrefStore.accessor as PrefStore
import app.report.UnitLabels
import app.vehicle.VehicleIcons
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import java.text.DecimalFormat
import java.util.Locale

/**
 * Supplies the screen-specific views, intents and callbacks on top of LiveMapActivityBase, and
 * acts as the one click listener for the info sheet and map buttons.
 */
open class LiveMapActivity : LiveMapActivityBase(), View.OnClickListener {
    /**
     * Set only in bindViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MapsActivityBinding

    /**
     * Replaced for each search match in onQueryTextChange, so it holds the camera target of the
     * last matching vehicle.
     */
    lateinit var newCamPos: CameraPosition

    // Views below are shown or hidden by the user's authorities
    @Authority(authorities = [Authorities.DRIVER_NO_ACCESS, Authorities.ROLE_CLIENT], id = R.id.tv_driver)
    private var tvDriver: TextView? = null

    @Authority(authorities = [Authorities.HISTORY_NO_ACCESS], id = R.id.tv_history)
    private var tvHistory: TextView? = null

    @RequiresAuthority(authorities = [Authorities.USER_VEHICLE_LOCK_AUTHORITY], id = R.id.tv_lock)
    private var tvLock: TextView? = null

    @Authority(authorities = [Authorities.SHARE_NO_ACCESS], id = R.id.tv_share)
    private var tvShare: TextView? = null

    @Authority(authorities = [Authorities.NOTIFICATION_NO_ACCESS], id = R.id.tv_notification)
    private var tvNotification: TextView? = null

    /**
     * Holds the marker placed when the first measure point is tapped; drawRoute and finishRoute
     * remove it after labelling the closed shape.
     */
    private var marker: Marker? = null

    /**
     * One instance is attached to each map-option switch and dispatches on the switch id. The
     * satellite, traffic, scale and area branches return early, so only the cluster and
     * vehicle-number switches reach the marker refresh at the end.
     */
    inner class CheckedChangeListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            when (buttonView.id) {
                R.id.stch_satellite_view -> {
                    if (buttonView.isChecked) {
                        PrefStore.isSatelliteView = true
                    } else {
                        PrefStore.isSatelliteView = false
                    }
                    toggleSatellite(null)
                    return
                }
                R.id.stch_traffic_view -> {
                    // Traffic is stored as on only when the switch is checked and the map does not
                    // show traffic yet. Every other case stores and applies off.
                    if (buttonView.isChecked && getMap()?.isTrafficEnabled() != true) {
                        PrefStore.isTrafficView = true
                        getMap()?.setTrafficEnabled(true)
                        return
                    }
                    getMap()?.setTrafficEnabled(false)
                    PrefStore.isTrafficView = false
                    return
                }
                R.id.stch_cluster_view -> if (buttonView.isChecked) {
                    PrefStore.isClustering = true
                } else {
                    PrefStore.isClustering = false
                }
                R.id.stch_vehicle_no_view -> if (buttonView.isChecked) {
                    PrefStore.isVehicleNo = true
                } else {
                    PrefStore.isVehicleNo = false
                }
                // Unchecking the area switch here fires this listener's area branch at once if it
                // was checked, which clears the map and sets measuring off. The lines after it
                // then turn measuring back on in distance mode.
                R.id.stch_scale_view -> {
                    if (buttonView.isChecked) {
                        binding.stchAreaView.setChecked(false)
                        setMeasuring(true)
                        setAreaMode(false)
                        setMeasureDone(false)
                        startMeasuring()
                    } else {
                        // Turning distance measuring off clears the drawn segments and markers,
                        // zeroes the running total, empties the points and re-clusters so the
                        // vehicle markers come back.
                        clearMap()
                        setMeasuring(false)
                        setMeasuredDistance(0.0)
                        getMeasurePoints()?.clear()
                        getClusterManager().cluster()
                    }
                    return
                }
                R.id.stch_area_view -> {
                    if (buttonView.isChecked()) {
                        binding.stchScaleView.setChecked(false)
                        setMeasuring(true)
                        setAreaMode(true)
                        setMeasureDone(false)
                        startMeasuring()
                    } else {
                        // Unlike the scale branch, the measured distance is not reset, because
                        // area mode never adds to it.
                        clearMap()
                        setMeasuring(false)

                        getMeasurePoints()?.clear()
                        getClusterManager().cluster()
                    }
                    return
                }
            }
            // Markers are rebuilt so that createMarkerIcon picks up the new vehicle-number
            // preference.
            if (getVehicles() != null) refreshVehicleMarkers()

            // In list mode the map is cleared and the initial list is drawn again, so the new
            // cluster setting applies to it.
            if (isVehicleListMode() && getInitialVehicles() != null) {
                clearMap()
                showVehicles(getInitialVehicles())

            }
        }
    }

    /**
     * Vehicle id and number are passed as null when no vehicle data is loaded yet.
     */
    open fun showDriverDialog() {
        val driverSelectionDialogFragment =
            DriverSelectionDialogFragment.newInstance(
                getVehicleData()?.vehicleId, getVehicleData()?.vehicleNo
            )
        driverSelectionDialogFragment.show(supportFragmentManager, "vehicle driver")
    }

    /**
     * Giving all three speed bands and the indicator one colour makes the gauge show the vehicle's
     * status colour at any speed.
     */
    fun setSpeedColor(
        statusColor: Int
    ) {
        binding.liveInfoContainer.speedView.setLowSpeedColor(statusColor)
        binding.liveInfoContainer.speedView.setMediumSpeedColor(statusColor)
        binding.liveInfoContainer.speedView.setHighSpeedColor(statusColor)
        binding.liveInfoContainer.speedView.setIndicatorColor(statusColor)
    }

    /**
     * Closes an area measurement. It clears the map, draws a filled geodesic polygon through all
     * points, zooms to it, labels the first point with the area text and sets measure-done, so
     * onMapClick stops adding points. It is reached only from onMarkerClick with a non-empty point
     * list, which zoomToRoute needs.
     */
    private fun drawRoute() {
        getMap()?.clear()

        val polylineOptions = PolygonOptions()
        getMeasurePoints()?.let {
            polylineOptions.addAll(it)
        }
        polylineOptions.fillColor(0x40ff0000)
        polylineOptions.geodesic(true)
        polylineOptions.strokeWidth(2f)
        polylineOptions.strokeColor(Color.MAGENTA)

        val polyline = getMap()?.addPolygon(polylineOptions)

        polyline?.let { zoomToRoute(it) }

        getMeasurePoints()?.let {
            it.firstOrNull()?.let { latLng -> addMarker(latLng, getDistanceText()) }
        }
        marker?.remove()
        setMeasureDone(true)
    }

    /**
     * Clearing the info window adapter makes the default window show the title text. Returns null
     * when the map is not available.
     */
    private fun addMarker(latLng: LatLng, snippetText: String): Marker? {
        getMap()?.setInfoWindowAdapter(null)
        val marker =
            getMap()?.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .title(snippetText)
            )

        return marker
    }

    /**
     * Looks up the address for the vehicle's coordinates asynchronously. A null response is
     * ignored and the button stays visible; on success the button is hidden and the address text
     * is shown.
     */
    private fun showAddress() {
        val addLookup = AddressLookup()
        addLookup.lookupAddress(
            getVehicleData()?.lat, getVehicleData()?.lng,
            object : AddressResultListener {
                override fun onApiResponse(
                    response: AddressResponseModel?,
                    apiException: ApiException?
                ) {
                    if (response == null) return
                    binding.liveInfoContainer.btnAddress.visibility = View.GONE
                    binding.liveInfoContainer.tvLiveAddress.text = response?.addressFromResponse
                }

                override fun onRefKApiResponse(
                    response: ApiResponseModel<HashMap<String, String>>?,
                    apiException: ApiException?
                ) {
                }
            }
        )


    }

    override fun setupViews() {
        binding.lvWifi.setViewColor(Color.BLACK)
    }

    /**
     * The title is the vehicle number followed by the live-title string, or the string alone when
     * no number is set.
     */
    override fun initPresenter() {
        val tool = binding.toolbarLayout.myToolbar
        val vehicleNo: String
        if (TextUtils.isEmpty(this.vehicleNo)) {
            vehicleNo = resources.getString(R.string.vehicle_live_title)
        } else {
            vehicleNo = this.vehicleNo + resources.getString(R.string.vehicle_live_title)
        }
        setUpActionBar(tool, vehicleNo)
    }

    override fun bindViews() {

        // Every other method that touches the views relies on this assignment.
        binding = MapsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // For the client role, the action row's total weight is set to 4.
        if (PrefStore.role == Authorities.ROLE_CLIENT.authority
        ) binding.liveInfoContainer.llActions.weightSum = 4f

    }

    /**
     * When locked, the button offers the opposite action, so it shows the unlock icon and label;
     * false and null both show the lock action.
     */
    override fun onLockStateChanged(isLocked: Boolean?) {
        if (isLocked == true) {
            binding.liveInfoContainer.tvLock.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.unlock_icon,
                0,
                0
            )
            binding.liveInfoContainer.tvLock.text = resources.getString(R.string.unlock_device)
        } else {
            binding.liveInfoContainer.tvLock.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.lock_icon,
                0,
                0
            )
            binding.liveInfoContainer.tvLock.text = resources.getString(R.string.lock_device)
        }
    }

    override fun resolveVehicleData(data: VehicleData?): VehicleData? {
        return data
    }

    /**
     * Reacts only to a tap on a marker placed exactly at the first measure point. Area mode closes
     * the polygon with drawRoute and distance mode closes the path with finishRoute, each only
     * once, because both set measure-done. Returning false lets the map's default marker-tap
     * behaviour run as well.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        if (!(getMeasurePoints()).isNullOrEmpty()) {
            if (marker.getPosition() == getMeasurePoints()?.firstOrNull()) {
                if (isAreaMode()) {
                    if (!isMeasureDone()) {
                        drawRoute()
                    }
                } else {
                    if (!isMeasureDone()) {
                        finishRoute()
                    }
                }
            }
        }
        return false
    }

    /**
     * Refreshes the toolbar subtitle and every bottom-sheet field from the current vehicle data,
     * and returns early when there is none.
     */
    override fun onRouteUpdated() {
        val binding = this.binding
        val data = getVehicleData() ?: return

        // With 12-hour format the timestamp is converted by DateHelper; otherwise the stored
        // string is shown as it is.
        val fmt = PrefStore.isTwelveHourTimeFormat
        if (fmt) {
            binding.toolbarLayout.myToolbar.setSubtitle(
                DateHelper.toDateTime12h(getVehicleData()?.lastUpdated)
            )
        } else {
            binding.toolbarLayout.myToolbar.setSubtitle(getVehicleData()?.lastUpdated)
        }

        val unitSuf = UnitLabels.getDistSuffix(this)
        binding.liveInfoContainer.tvTodayKm.setText(data.todayKm.toString() + " " + unitSuf)

        // A missing distance shows as "0" followed by a space and the distance suffix.
        binding.liveInfoContainer.tvDistance.setText(
            (getVehicleData()?.distanceFromLastStop ?: "0")
                    + " "
                    + unitSuf
        )

        binding.liveInfoContainer.tvTodayDuration.setText(getVehicleData()?.todayDu ?: "00:00")
        binding.liveInfoContainer.tvStoppageDuration.setText(getVehicleData()?.durationFromLastStop ?: "00:00")

        // The elapsed time is written back onto the vehicle data object, computed from its since
        // value in the transporter's time zone.
        getVehicleData()?.apply {
            elapsedTime =
                DateHelper.instance.timeAgo(since, this@LiveMapActivity, getVehicleData()?.transporterTz)
        }

        binding.liveInfoContainer.speedView.setSpeedAt(getVehicleData()?.speed?.toFloat() ?: 0f)
        binding.liveInfoContainer.speedView.setUnit(UnitLabels.getSpeedShort(this))

        binding.liveInfoContainer.tvOdometer.setText(getVehicleData()?.odometer.toString() + "")

        getVehicleData()?.getACDrawable(binding.liveInfoContainer.ivAc)

        loadAddress(data, binding.liveInfoContainer.tvLiveAddress)

        // The marker icon is rebuilt on each update, so status, direction and the vehicle-number
        // label follow the latest data.
        setMarkerIcon(getVehicleMarker(), data.vehicleIcon)

        setSpeedColor(data.getStatusColor(this))
        BatteryIndicator.INSTANCE.bind(
            binding.liveInfoContainer.ivBtry, binding.liveInfoContainer.tvBtry, data
        )

        binding.liveInfoContainer.ivGsm.setImageResource(data.getGSMSignalIcon())
        binding.liveInfoContainer.tvSatellite.setText(data.satelliteText)
    }

    override fun onPointsSame() {

    }

    override fun vehicleDetailsIntent(): Intent {
        return Intent(this, LiveMapActivity::class.java)
    }

    override fun createDetailIntent(): Intent {
        return Intent(this, RouteActivity::class.java)
    }

    override fun createLockIntent(): Intent {
        return Intent(this, NotificationsActivity::class.java)
    }

    /**
     * Picks the icon from the vehicle's status and type. The vehicle number is drawn on it only
     * when that preference is on and data exists, and a missing direction counts as 0.
     */
    override fun createMarkerIcon(data: VehicleData?): com.google.android.gms.maps.model.BitmapDescriptor {
        val iconRes = VehicleIcons.iconFor(data?.getVehicleStatusEnum(), data?.getVehicleTypeEnum())

        var vehicleNo: String? = null
        if (PrefStore.isVehicleNo && data != null) vehicleNo = data.vehicleNo

        val bmp = getMarkerIconGenerator()
            .createIconBitmap(vehicleNo, iconRes, data?.getDirection() ?: 0)
        return com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bmp)
    }

    /**
     * Runs after onMapClick has appended latlng. The first point gets a marker labelled with the
     * current text. From the second point on, a segment joins the last two points. In distance
     * mode the whole total is summed again, and the new point gets a marker showing it.
     */
    private fun addRoutePoint(latlng: LatLng) {
        if (getMeasurePoints()?.size == 1) {
            marker = addMarker(latlng, getDistanceText())
        }

        // In area mode only the segment is drawn, because the area is computed from all points
        // when the text is built.
        if ((getMeasurePoints()?.size ?: 0) >= 2) {
            val polylineOptions = PolylineOptions()
            polylineOptions.add(
                getMeasurePoints()?.get(getMeasurePoints()?.size?.minus(2) ?: 0),
                getMeasurePoints()?.get(getMeasurePoints()?.size?.minus(1) ?: 0)
            )
            polylineOptions.width(2f)
            polylineOptions.color(Color.MAGENTA)
            getMap()?.addPolyline(polylineOptions)

            if (isAreaMode()) {
            } else {
                // The loop sums every segment again, so start from zero
                setMeasuredDistance(0.0)
                // The size check above guarantees the list is non-null with at least two points.
                // Example: gaps of 300 m and 450 m give 0.3 + 0.45 = 0.75 km.
                for (i in 1 until getMeasurePoints()?.size!!) {
                    val distance_gap =
                        SphericalUtil.computeDistanceBetween(
                            getMeasurePoints()?.get(i - 1), getMeasurePoints()?.get(i)
                        )
                    // Distances come back in metres and the total is kept in kilometres.
                    setMeasuredDistance(getMeasuredDistance() + distance_gap / 1000)
                }

                val locationMarker = addMarker(latlng, getDistanceText())
                locationMarker?.setIcon(
                    com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(
                        R.drawable.location_btm
                    )
                )
            }
        }
    }

    /**
     * Picks its form from the area switch, not the area-mode flag. In area form, the area in
     * square metres from computeArea is divided by each factor and rounded to two decimals with
     * the US locale, so 20235 gives 5.00 and 2.02.
     */
    private fun getDistanceText(): String {
        return if (binding.stchAreaView.isChecked()) {
            val distanceInMeters: Double = SphericalUtil.computeArea(getMeasurePoints())
            // Square metres to acres and hectares
            val areaSqFeet = String.format(
                Locale.US,
                "%.2f",
                distanceInMeters / 4047
            )
            val areaAcres = String.format(
                Locale.US,
                "%.2f",
                distanceInMeters / 10000
            )
            getResources().getString(R.string.Acres) + "=" + areaSqFeet + ", " +
                    getResources().getString(R.string.Hectares) + "=" + areaAcres
        } else {
            val decimalFormat = DecimalFormat("#.##")
            var value = decimalFormat.format(getMeasuredDistance()).toString()
            value = if (value.contains(",")) value.replace(',', '.') else value
            val unit = UnitLabels.getDistSuffix(this)
            // With the "m" suffix, the kilometre total is shown in metres: 1.2345 km formats as
            // "1.23", which becomes 1230.0.
            val displayValue = if (unit == "m") value.toDouble() * 1000 else value.toDouble()
            getResources().getString(R.string.distance) + " = " + displayValue + " " + unit
        }
    }

    /**
     * Closes a distance measurement. It redraws the points as an unfilled polygon, so the closing
     * edge appears, and adds the closing edge from the last point back to the first to the total.
     * Example: 0.75 km plus a 600 m closing gap gives 1.35 km.
     */
    private fun finishRoute() {
        getMap()?.clear()

        val polylineOptions = PolygonOptions()
        getMeasurePoints()?.let { polylineOptions.addAll(it) }
        polylineOptions.geodesic(true)
        polylineOptions.strokeWidth(2f)
        polylineOptions.strokeColor(Color.MAGENTA)
        val polyline = getMap()?.addPolygon(polylineOptions)

        polyline?.let { zoomToRoute(it) }

        val firstLatLng = getMeasurePoints()?.let { it.firstOrNull() }
        // last() cannot throw here, because onMarkerClick calls this only when the list is
        // non-empty.
        val lastLatLng = getMeasurePoints()?.let { it.last() }

        val distanceInMeters: Double =
            SphericalUtil.computeDistanceBetween(firstLatLng, lastLatLng)

        setMeasuredDistance(getMeasuredDistance() + distanceInMeters / 1000)

        getMeasurePoints()?.let {
            it.firstOrNull()?.let { latLng -> addMarker(latLng, getDistanceText()) }
        }

        marker?.remove()
        // If the total is still zero, for example when every tap hit the same spot, measure-done
        // stays false and more points can be added.
        if (getMeasuredDistance() > 0.0) setMeasureDone(true)
    }

    /**
     * Fits the camera to every polygon vertex with 40 pixels of padding.
     * LatLngBounds.Builder.build throws when no point was included, so callers must pass a polygon
     * with at least one point.
     */
    private fun zoomToRoute(polyline: Polygon) {
        val builder = LatLngBounds.Builder()
        for (latLng in polyline.getPoints()) {
            builder.include(latLng)
        }
        val bounds = builder.build()
        val cu = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, 40)
        getMap()?.animateCamera(cu)
    }

    /**
     * The checked-change listeners are attached before the switches are restored, so a restored
     * state that differs from the current one runs the listener, for example turning map traffic
     * on. The measuring switches are forced off, so a fresh screen never starts in measure mode.
     */
    fun setupListeners() {
        binding.stchVehicleNoView.setOnCheckedChangeListener(CheckedChangeListener())
        binding.stchAreaView.setOnCheckedChangeListener(CheckedChangeListener())
        binding.stchScaleView.setOnCheckedChangeListener(CheckedChangeListener())
        binding.stchClusterView.setOnCheckedChangeListener(CheckedChangeListener())
        binding.stchTrafficView.setOnCheckedChangeListener(CheckedChangeListener())
        binding.stchSatelliteView.setOnCheckedChangeListener(CheckedChangeListener())
        binding.stchClusterView.setChecked(PrefStore.isClustering)
        binding.stchVehicleNoView.setChecked(PrefStore.isVehicleNo)
        binding.stchTrafficView.setChecked(PrefStore.isTrafficView)
        binding.stchSatelliteView.setChecked(PrefStore.isSatelliteView)
        binding.stchScaleView.setChecked(false)
        binding.stchAreaView.setChecked(false)
        binding.liveInfoContainer.tvLock.setOnClickListener(this)
        binding.liveInfoContainer.tvDriver.setOnClickListener(this)
        binding.liveInfoContainer.tvHistory.setOnClickListener(this)
        binding.liveInfoContainer.tvNotification.setOnClickListener(this)
        binding.liveInfoContainer.tvShare.setOnClickListener(this)
        binding.ivSettingView.setOnClickListener(this)
        binding.ivShowAll.setOnClickListener(this)
        binding.ivSatellite.setOnClickListener(this)
        binding.ivTraffic.setOnClickListener(this)
        binding.stchScaleView.setOnClickListener(this)
        binding.stchAreaView.setOnClickListener(this)
        binding.liveInfoContainer.btnAddress.setOnClickListener(this)
    }

    /**
     * A single-vehicle screen recentres on that vehicle; otherwise the camera fits all vehicles.
     */
    fun showAllVehicles() {
        if (!TextUtils.isEmpty(vehicleId))
            focusVehicle()
        else zoomToAllVehicles()
    }

    /**
     * Submitting only hides the keyboard, and shows a toast when the vehicle list exists but is
     * empty. Typing filters on vehicle number, ignoring case. Each match starts a camera animation
     * at zoom 15.5 that keeps the current tilt and bearing. Each new animateCamera call cancels
     * the one before, so the camera ends on the last match. With no matches, the markers on the
     * map are left unchanged.
     */
    fun setupSearch(searchView: SearchView) {
        searchView.setOnCloseListener(SearchView.OnCloseListener { onSearchClosed() })
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                hideKeyboard()
                if (getVehicles() != null && getVehicles()?.isEmpty() == true) Toast.makeText(
                    this@LiveMapActivity,
                    "No search vehicle found", Toast.LENGTH_SHORT
                )
                    .show()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                searchText = newText.toString().trim()
                val tempVehicleList = ArrayList<VehicleData>()
                for (i in getVehicles().orEmpty()) {
                    if (i.vehicleNo != null && i.vehicleNo!!.contains(searchText, true)) {
                        setAutoFollow(true)
                        var latLngOnCamera = LatLng(i.lat, i.lng)
                        newCamPos = CameraPosition(
                            latLngOnCamera,
                            15.5f, getMap()?.getCameraPosition()?.tilt ?: 0f,
                            getMap()?.getCameraPosition()?.bearing ?: 0f
                        )
                        getMap()?.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(newCamPos))
                        tempVehicleList.add(i)
                    }
                }
                if (!tempVehicleList.isEmpty()) showVehicles(tempVehicleList)
                return true
            }
        })
    }

    /**
     * Shows every vehicle again. Returning false lets the SearchView carry out its default close
     * behaviour.
     */
    private fun onSearchClosed(
    ): Boolean {
        setShowAll(true)
        if (!getVehicles().isNullOrEmpty()) showVehicles(getVehicles())
        return false
    }

    fun setAutoFollow(enabled: Boolean) {

    }


    /**
     * Sets the tremble mode before moving the needle, then recolours the gauge for the status.
     */
    fun updateSpeedView(
        statusColor: Int,
        withTremble: Boolean,
        speed: Float
    ) {
        binding.liveInfoContainer.speedView.setWithTremble(withTremble)
        binding.liveInfoContainer.speedView.speedTo(speed, 0L)
        setSpeedColor(statusColor)
    }

    /**
     * The panel's visibility and the base class's settings flag always change together, so the
     * next tap reads the state that is actually shown.
     */
    fun toggleSettingView() {
        if (!isSettingsVisible()) {
            binding.lnlForImageViews.visibility = View.VISIBLE
            setSettingsVisible(true)
        } else {
            binding.lnlForImageViews.visibility = View.GONE
            setSettingsVisible(false)
        }
    }

    /**
     * Adds points only while a measuring switch is on and the shape is still open. The point is
     * appended before addRoutePoint, which reads the list size.
     */
    override fun onMapClick(latLng: LatLng) {
        if (binding.stchAreaView.isChecked() || binding.stchScaleView.isChecked())
            if (!isMeasureDone()) {
                getMeasurePoints()?.add(latLng)
                addRoutePoint(latLng)
            }
    }

    /**
     * Resets the gauge to 0 without tremble in the vehicle's status colour and refreshes its
     * marker icon.
     */
    override fun onAnimationEnd() {
        getVehicleData()?.let { vehicle ->
            val colorHue = vehicle.getStatusColor(this)
            updateSpeedView(colorHue, false, 0f)
            setMarkerIcon(
                getVehicleMarker(),
                vehicle.vehicleIcon
            )
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_lock -> toggleLock()
            R.id.tv_driver -> showDriverDialog()
            R.id.tv_history -> openHistory()
            R.id.tv_notification -> openNotifications()
            R.id.tv_share -> shareLocation()
            R.id.iv_setting_view -> toggleSettingView()
            R.id.iv_show_all -> showAllVehicles()
            R.id.iv_satellite -> toggleSatellite(binding.ivSatellite)
            R.id.iv_traffic -> toggleTraffic(binding.ivTraffic)
            R.id.btn_address -> showAddress()
        }
    }

    /**
     * Hides the row holding the cluster and vehicle-number switches.
     */
    override fun loadVehicleData() {
        binding.lnlClusterVehicleNo.visibility = View.GONE
    }

    /**
     * The marker generator is bound to a freshly inflated custom_marker layout with no parent. The
     * bottom sheet starts expanded, and each time it settles expanded or collapsed the camera pans
     * to the vehicle marker.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.info("on create live map...")
        super.onCreate(savedInstanceState)
        val generator: MarkerIconGenerator = getMarkerIconGenerator()
        val iconFactory: View =
            LayoutInflater.from(this).inflate(R.layout.custom_marker, null)
        generator.bindViews(iconFactory as ViewGroup)

        val bottomSheetBehavior = BottomSheetBehavior.from(binding.liveInfoContainer.rlInfoBottom)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if ((newState == BottomSheetBehavior.STATE_EXPANDED
                            || newState == BottomSheetBehavior.STATE_COLLAPSED)
                    && getVehicleMarker() != null
                ) {
                    // Move map camera to marker position (after transition)
                    getVehicleMarker()?.getPosition()?.let { carPos ->
                        getMap()?.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(carPos))
                    }
                }
            }
        })
    }

    /**
     * The search menu is added only when no vehicle number is set, that is, on the all-vehicles
     * view. Returning true shows the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (TextUtils.isEmpty(vehicleNo)) {
            menuInflater.inflate(R.menu.geofencelist_menu, menu)
            val searchVehicle: MenuItem = menu.findItem(R.id.action_search)
            val searchView = searchVehicle.actionView as SearchView
            searchView.setQueryHint(resources.getString(R.string.livemap_searchView_hint))
            setupSearch(searchView)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // The all-vehicles view refreshes at AppConstants.timeout and a single vehicle at
        // AppConstants.retryDelay.
        setRefreshInterval(if (TextUtils.isEmpty(vehicleId)) AppConstants.timeout else AppConstants.retryDelay)
        startRefresh()
    }

    /**
     * Listeners are wired only once the map exists, because the traffic switch's listener acts on
     * the map. The layout is then chosen in order. School users get the sheet without the gauge or
     * actions. A passed-in vehicle list hides the sheet and draws the list. Otherwise, with no
     * vehicle id, the sheet is hidden and the measuring switches are shown, and with an id the
     * sheet is shown.
     */
    override fun onMapReady(googleMap: com.google.android.gms.maps.GoogleMap) {
        super.onMapReady(googleMap)
        setupListeners()
        Logger.info("on onMapReady live map...")
        initMapViews()
        if (Authorities.isAuthorityExist(Authorities.ROLE_SCHOOLUSER.toString())) {
            binding.liveInfoContainer.root.visibility = View.VISIBLE
            binding.liveInfoContainer.speedView.visibility = View.GONE
            binding.liveInfoContainer.llActions.visibility = View.GONE
            binding.ivShowAll.setBackgroundResource(R.drawable.direction)
        } else if (getInitialVehicles() != null) {
            binding.liveInfoContainer.root.visibility = View.GONE
            binding.ivShowAll.setBackgroundResource(R.drawable.showall_selected)
            showVehicles(getInitialVehicles())
        } else {
            if (TextUtils.isEmpty(vehicleId)) {
                binding.liveInfoContainer.root.visibility = View.GONE
                binding.stchAreaView.setVisibility(View.VISIBLE)
                binding.stchScaleView.setVisibility(View.VISIBLE)
                binding.ivShowAll.setBackgroundResource(R.drawable.showall_selected)
            } else {
                binding.liveInfoContainer.root.visibility = View.VISIBLE
                binding.ivShowAll.setBackgroundResource(R.drawable.direction)
            }
        }
    }

    /**
     * Hides the lock action from the info sheet.
     */
    override fun handleUnlocked() {
        binding.liveInfoContainer.tvLock.setVisibility(View.GONE)
    }

}
