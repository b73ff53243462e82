/*
 * Drives a Google Map of tracked vehicles. initMaps finds the map fragment and requests the map;
 * onMapReady stores it, sets the zoom limits and a cluster manager, and marks the camera to be
 * fitted once. onCreate reads the vehicle number, the id and an optional JSON vehicle list from
 * the intent, then starts observing the view model; a Timer started by startVehicleTracking
 * re-queries it at a fixed rate unless such a list was passed in. Results are ignored until the
 * map is ready, then plotted as a fleet by showMarkers or passed as one vehicle to the subclass
 * hooks.
 */
package app.livemap

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.maps.android.clustering.ClusterManager
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.home.VehicleViewModel
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.VehicleCoordinate
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.model.VehicleDataCluster
import com.renlavel.gps.tracker.view.MarkerIconGenerator
import app.report.AppConstants
import app.report.DateHelper
import app.report.DurationUnit
import app.report.ErrorLogger
import app.report.Logger
import app.report.PrefStore
import app.report.UnitLabels
import app.report.UserClientHolder
import java.util.Date
import java.util.LinkedList
import java.util.Queue
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import app.livemap.VehicleInfoWindowAdapter as LiveMapInfoWindowAdapter

/**
 * Base activity for the live map screens: map setup, observation of vehicle data from
 * [VehicleViewModel], the refresh timer, map type / traffic toggles, marker rendering and
 * Google Maps navigation.
 */
abstract class LiveMapActivity2 :
    BaseActivity(),
    OnMapReadyCallback,
    GoogleMap.OnMapClickListener,
    GoogleMap.OnMarkerClickListener {

    // -- Map state ------------------------------------------------------------------------------

    var googleMap: GoogleMap? = null
        private set
    /**
     * False from initMaps until onMapReady runs; vehicle results that arrive while it is false are
     * not plotted.
     */
    var mapReady = false
        private set
    private var mapFragment: SupportMapFragment? = null
    private var clusterManager: ClusterManager<VehicleData>? = null
    /**
     * Rebuilt by showMarkers whenever the camera still has to be fitted, and read again by
     * zoomToRoutePoints.
     */
    private var boundsBuilder: LatLngBounds.Builder? = null
    var routePoints: MutableList<LatLng>? = null
        private set

    // -- Vehicle identity / data ----------------------------------------------------------------

    var vehicleId: String? = null
        private set
    var vehicleNo: String? = null
    var vehicleType: String? = null
    var selectedVehicle: VehicleData? = null
    var vehicleList: ArrayList<VehicleData>? = null
    var nearestVehicles: ArrayList<VehicleData>? = null
        private set
    /**
     * Holds vehicles that arrive after the first flush into displayQueue; receiveVehicles moves
     * them only once, so later entries stay here.
     */
    var pendingVehicles: Queue<VehicleData?>? = null
        private set
    var displayQueue: Queue<VehicleData?>? = null
        private set
    // Renamed on the JVM so that it does not clash with getMarkerIconGenerator() below.
    @get:JvmName("markerIconGeneratorProperty")
    lateinit var markerIconGenerator: MarkerIconGenerator
    /**
     * Assigned in onCreate before observeVehicleInfo runs, because the observer and the refresh
     * calls use it.
     */
    lateinit var viewModel: VehicleViewModel

    // -- Flags / settings -----------------------------------------------------------------------

    var followVehicle = false
    /**
     * Set in onMapReady so that the first plot fits the camera to its vehicles; showMarkers clears
     * it after fitting.
     */
    var fitBoundsPending = false
    /**
     * Once true, receiveVehicles no longer moves pending vehicles into displayQueue and returns
     * before calling renderCurrentVehicle.
     */
    var queueFlushed = false
    var nearbyMode = false
    /**
     * Checked by each timer tick; while true the tick skips its server request.
     */
    var refreshing = false
    /**
     * Turned on in onCreate only for a fixed set of account usernames; it lets showLocation ask
     * the API for an address.
     */
    private var addressLookupEnabled = false
    /**
     * Refresh period in milliseconds, read once when startVehicleTracking schedules the timer, so
     * a new value takes effect only on the next start.
     */
    var refreshIntervalMs = 5000

    // -- Timer + camera -------------------------------------------------------------------------

    var refreshTimer: Timer? = null
        private set
    var lastBearing = 0.0

    private val boundsOfIndia = LatLngBounds(LatLng(23.63936, 68.14712), LatLng(28.20453, 97.34466))

    /** Free-text filter applied by the map activities when searching by vehicle number. */
    var searchText: String = ""

    // -- The names the route and live-tracking screens read these members by --------------------

    /** The vehicle number this screen was opened for (read from the intent in onCreate). */
    val vehicleIdValue: String?
        get() = vehicleNo

    val vehicleNoValue: String?
        get() = vehicleNo

    fun isFitBoundsPending(): Boolean = fitBoundsPending

    fun isVehicleStale(vehicle: VehicleData?, status: VehicleStatus): Boolean = isVehicleUnavailable(vehicle, status)

    fun getMarkerIcon(vehicle: VehicleData?): BitmapDescriptor? = createMarkerIcon(vehicle)

    // -- The names the live map screen reads the map, its vehicles and its tools by -------------

    /** Points tapped while measuring a distance or an area. */
    private val measurePointList: ArrayList<LatLng> = ArrayList()
    private var measuringOn = false
    private var areaModeOn = false
    private var measureFinished = false
    /** Sum of the measured segments, in kilometres. */
    private var measuredKm = 0.0
    private var settingsShown = false

    fun getMap(): GoogleMap? = googleMap

    fun getVehicleData(): VehicleData? = selectedVehicle

    fun getVehicles(): List<VehicleData>? = vehicleList

    /** The vehicle list the screen was opened with ("nearest vehicles"), or null. */
    fun getInitialVehicles(): List<VehicleData>? = nearestVehicles

    /**
     * True when the intent carried a JSON vehicle list; in that case startVehicleTracking and
     * refreshVehicles do nothing.
     */
    fun isVehicleListMode(): Boolean = nearestVehicles != null

    fun getMarkerIconGenerator(): MarkerIconGenerator = markerIconGenerator

    /** Set in onMapReady; the map tools are wired only after that. */
    fun getClusterManager(): ClusterManager<VehicleData> = checkNotNull(clusterManager)

    fun getMeasurePoints(): MutableList<LatLng>? = measurePointList

    fun getMeasuredDistance(): Double = measuredKm

    fun setMeasuredDistance(km: Double) {
        measuredKm = km
    }

    fun setMeasuring(measuring: Boolean) {
        measuringOn = measuring
    }

    fun isMeasuring(): Boolean = measuringOn

    fun setAreaMode(areaMode: Boolean) {
        areaModeOn = areaMode
    }

    fun isAreaMode(): Boolean = areaModeOn

    fun setMeasureDone(done: Boolean) {
        measureFinished = done
    }

    fun isMeasureDone(): Boolean = measureFinished

    /**
     * Starts a new measurement: the map and the earlier points and total are cleared, and the map's taps (a tap on
     * the first point's marker closes the shape) come to this screen again instead of the cluster manager.
     */
    fun startMeasuring() {
        clearMap()
        setMapListeners()
        measurePointList.clear()
        measuredKm = 0.0
    }

    fun clearMap() = clearPendingMarkers()

    fun setSettingsVisible(visible: Boolean) {
        settingsShown = visible
    }

    fun isSettingsVisible(): Boolean = settingsShown

    /** Plots the given vehicles (clustered or not, as the user set) and redraws the clusters. */
    fun showVehicles(vehicles: List<VehicleData>?) {
        // The list is copied because showMarkers takes an ArrayList.
        showMarkers(vehicles?.let { ArrayList(it) })
        clusterManager?.cluster()
    }

    fun refreshVehicleMarkers() = showVehicles(vehicleList)

    /** Closing the search shows every vehicle again. */
    fun setShowAll(showAll: Boolean) {
        if (showAll) searchText = ""
    }

    /**
     * With the satellite button, switches between the normal and satellite map. Without it (from
     * the settings switch) applies the stored satellite setting.
     */
    fun toggleSatellite(view: ImageView?) {
        if (view != null) {
            mapType(view)
        } else {
            // Hybrid is used for satellite, so this matches the types that mapType switches
            // between.
            googleMap?.setMapType(if (PrefStore.accessor.isSatelliteView) GoogleMap.MAP_TYPE_HYBRID else GoogleMap.MAP_TYPE_NORMAL)
        }
    }

    fun toggleTraffic(view: ImageView) = mapTrafic(view)

    fun setRefreshInterval(intervalMs: Int) {
        refreshIntervalMs = intervalMs
    }

    fun startRefresh() = startVehicleTracking()

    fun initializeMap(bundle: Bundle?) = initMaps(bundle)

    fun initMapViews() = setMapListeners()

    fun loadAddress(vehicle: VehicleData, addressView: TextView) = showLocation(vehicle, addressView)

    /** Moves the camera to the vehicle this screen follows. */
    fun focusVehicle() {
        val vehicle = selectedVehicle ?: return
        googleMap?.animateCamera(CameraUpdateFactory.newLatLng(LatLng(vehicle.lat, vehicle.lng)))
    }

    /** Fits the camera to every vehicle on the map. */
    fun zoomToAllVehicles() {
        val vehicles = vehicleList
        // An empty or null list leaves the camera where it is, since building bounds from no
        // points would throw.
        if (vehicles.isNullOrEmpty()) return
        val builder = LatLngBounds.Builder()
        vehicles.forEach { builder.include(LatLng(it.lat, it.lng)) }
        // The 100 px padding keeps the outermost markers off the screen edges.
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100))
    }

    // -- Extension points overridden by subclasses ----------------------------------------------

    /** Prepares a received vehicle before it is queued. */
    abstract fun resolveVehicleData(vehicleData: VehicleData?): VehicleData?

    /** Called after a received vehicle has been queued. */
    abstract fun renderCurrentVehicle()

    /** Shows a single vehicle when the live-map animation is switched off. */
    abstract fun displayVehicle(vehicle: VehicleData)

    /** Called when a vehicle arrives while the camera still has to be fitted to it. */
    abstract fun prepareDisplay()

    /** Build the marker icon to plot for [vehicle]. */
    abstract fun createMarkerIcon(vehicle: VehicleData?): BitmapDescriptor?

    /** The screen opened when a vehicle marker is tapped, or `null` if not applicable. */
    open fun vehicleDetailsIntent(): Intent? = null

    // -------------------------------------------------------------------------------------------

    /** Registers this activity as a listener of the map. */
    open fun setMapListeners() {
        googleMap?.setOnMapClickListener(this)
        googleMap?.setOnMarkerClickListener(this)
    }

    private fun receiveVehicles(vehicle: VehicleData?) {
        // The subclass gets the first say on the vehicle; a null input stays null and is queued as
        // null.
        val prepared = vehicle?.let(::resolveVehicleData)
        // While the camera still has to be fitted, the vehicle goes straight to the display queue,
        // becomes the selected vehicle and the subclass prepares the display behind the loading
        // animation.
        if (fitBoundsPending) {
            loadingAnimation.show()
            displayQueue?.add(prepared)
            selectedVehicle = prepared
            prepareDisplay()
        } else {
            pendingVehicles?.add(prepared)
            // After the first flush, new vehicles only pile up in pendingVehicles and the subclass
            // is not asked to render.
            if (queueFlushed) return
            pendingVehicles?.let { displayQueue?.addAll(it) }
            pendingVehicles?.clear()
            queueFlushed = true
        }
        renderCurrentVehicle()
    }

    private fun calculateBearing(vehicleData: VehicleData) {
        // Vehicles of type "Asset" always get direction 360 instead of a computed heading.
        if (vehicleData.vehicleType == "Asset") {
            vehicleData.setDirection(360)
            return
        }

        // pLoc holds the earlier position with longitude at index 0 and latitude at index 1;
        // missing entries count as 0.0.
        vehicleData.terminalPacketMeta?.pLoc?.takeIf { it.isNotEmpty() }?.let { pLoc ->
            val diffLng = vehicleData.lng - (pLoc[0] ?: 0.0)
            val diffLat = vehicleData.lat - (pLoc[1] ?: 0.0)
            // atan2 of the longitude and latitude steps gives a compass-style angle: moving east
            // by 1 with no latitude change gives 90, and moving west gives -90, which the next
            // line turns into 270.
            val degrees = Math.atan2(diffLng, diffLat) * 180 / Math.PI
            vehicleData.setDirection(((degrees + 360.0) % 360.0).toInt())
        }
    }

    private fun openTerminalDetailsActivity(vehicleData: VehicleData?) {
        if (vehicleData == null) return
        // When the subclass supplies no details screen the tap does nothing, since the extras and
        // startActivity are applied only to a non-null intent.
        val intent = vehicleDetailsIntent()
        intent?.apply {
            putExtra(AppConstants.vehicleIdKey, vehicleData.vehicleId)
            putExtra(AppConstants.vehicleNoKey, vehicleData.vehicleNo)
            putExtra(AppConstants.vehicleTypeKey, vehicleData.vehicleType)
            putExtra(AppConstants.phKey, vehicleData.driverPhoneNo)
        }
        if (intent != null) startActivity(intent)
    }

    fun isVehicleUnavailable(vehicle: VehicleData?, status: VehicleStatus): Boolean = try {
        // Minutes since the last update; an unparseable or missing timestamp counts as 0 minutes,
        // which makes the result false.
        val vehicleMinutes =
            DateHelper.instance.parseDateTimeSeconds(vehicle?.lastUpdated)?.let {
                DateHelper.instance.elapsedUnits(it, Date(), TimeUnit.MINUTES)
            } ?: 0L
        (status == VehicleStatus.RUNNING || status == VehicleStatus.OVERSPEED) && vehicleMinutes > 15L
    } catch (e: NullPointerException) {
        false
    }

    private fun findMobileNo() {
        // Looks the id up in the stored map keyed by vehicle number; vehicleId becomes null when
        // there is no entry.
        vehicleId = PrefStore.accessor.keyAndOuidMap[vehicleNo]
    }

    /**
     * Opens Google Maps navigation to the currently selected vehicle.
     */
    fun openNavigateGoogleMaps() {
        val mVehicle = selectedVehicle
        if (mVehicle != null) {
            // The google.navigation URI starts turn-by-turn navigation to the vehicle's latitude
            // and longitude.
            val gmmIntentUri = Uri.parse("google.navigation:q=${mVehicle.lat},${mVehicle.lng}")
            val intent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            intent.setPackage("com.google.android.apps.maps")
            // With the package pinned to Google Maps, resolveActivity is null when that app is not
            // installed, and a toast is shown instead of a crash from startActivity.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(this, resources.getString(R.string.Google_Maps_not_found), Toast.LENGTH_LONG)
                    .show()
            }
        } else {
            Toast.makeText(this, resources.getString(R.string.No_location_has_been_specified), Toast.LENGTH_LONG)
                .show()
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    fun setMapClickListener() {
        // Installs the info window adapter without checking the info-window preference that
        // showMarkers reads.
        googleMap?.setInfoWindowAdapter(LiveMapInfoWindowAdapter(this))
    }

    @SuppressLint("PotentialBehaviorOverride")
    fun showMarkers(vehicleDataCluster: ArrayList<VehicleData>?) {
        // Hands marker taps to the cluster manager, replacing this activity's own listener until
        // setMapListeners runs again.
        googleMap?.setOnMarkerClickListener(clusterManager)
        val showInfoWindow = PrefStore.accessor.isLiveMapInfoWindow
        if (showInfoWindow) {
            googleMap?.setInfoWindowAdapter(LiveMapInfoWindowAdapter(this))
        } else {
            googleMap?.setInfoWindowAdapter(null)
        }
        if (fitBoundsPending) {
            // A fresh builder, so bounds from an earlier fit do not widen this one.
            boundsBuilder = LatLngBounds.Builder()
        }
        val isClustering = PrefStore.accessor.isClustering
        // Old cluster items are dropped so that each call plots exactly the list it is given.
        clusterManager?.clearItems()
        val markers = clusterManager?.markerManager
        val markerCollection = markers?.newCollection()
        vehicleDataCluster?.forEach {
            // The heading has to be set before the icon is built, as the subclass may draw it
            // rotated.
            calculateBearing(it)
            val icon = createMarkerIcon(it)
            it.icon = icon
            if (isClustering) {
                clusterManager?.addItem(it)
            } else {
                Logger.error("=====marker")
                val options =
                    MarkerOptions()
                        .icon(icon)
                        .position(LatLng(it.lat, it.lng))
                // The vehicle is stored as the marker's tag so the click listener below can find
                // it again.
                markerCollection?.addMarker(options)?.tag = it
            }
            if (fitBoundsPending) {
                boundsBuilder?.include(it.position)
            }
        }
        if (fitBoundsPending) {
            val bounds = boundsBuilder?.build()
            val width = resources.displayMetrics.widthPixels
            val height = resources.displayMetrics.heightPixels
            // Fits to the full screen size with 200 px padding; with one vehicle the bounds are a
            // single point, and the zoom is then capped by the maximum set in onMapReady.
            bounds?.let { googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(it, width, height, 200)) }
            fitBoundsPending = false
        }
        if (isClustering) {
            clusterManager?.cluster()
            // Tapping a cluster zooms to the bounds of its items with 50 px padding; the exception
            // is caught so a failed camera move does not crash the screen.
            clusterManager?.setOnClusterClickListener { cluster ->
                val builder = LatLngBounds.builder()
                cluster.items?.forEach {
                    it?.let { v -> builder.include(v.position) }
                }
                val bounds = builder.build()
                try {
                    googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                true
            }
            clusterManager?.setOnClusterItemClickListener {
                // Returning false lets the map run its default tap behaviour, which shows the info
                // window; otherwise the details screen opens and the tap is consumed.
                if (showInfoWindow) {
                    false
                } else {
                    openTerminalDetailsActivity(it)
                    true
                }
            }
        } else {
            markerCollection?.setOnMarkerClickListener {
                openTerminalDetailsActivity(it.tag as VehicleData?)
                // Returns false, so the map still runs its default tap behaviour after the details
                // screen has been started.
                false
            }
        }
    }

    fun clearPendingMarkers() {
        // Before onMapReady there is no map; GoogleMap.clear removes every marker and shape drawn
        // on it.
        if (mapReady) googleMap?.clear()
    }

    fun mapType(view: ImageView) {
        // Toggles only between normal and hybrid; any other map type is left unchanged.
        when (googleMap?.getMapType()) {
            GoogleMap.MAP_TYPE_NORMAL -> googleMap?.setMapType(GoogleMap.MAP_TYPE_HYBRID)
            GoogleMap.MAP_TYPE_HYBRID -> googleMap?.setMapType(GoogleMap.MAP_TYPE_NORMAL)
        }
    }

    /** Hides the map's compass button. */
    fun disableCompass() {
        googleMap?.uiSettings?.setCompassEnabled(false)
    }

    fun disableAllGestures() {
        googleMap?.uiSettings?.setAllGesturesEnabled(false)
    }

    fun mapTrafic(ivTraffic: ImageView) {
        // The non-null check comes first, so the !! cannot fail here; with no map the else branch
        // still switches the icon to selected.
        if (googleMap != null && this.googleMap!!.isTrafficEnabled) {
            googleMap?.setTrafficEnabled(false)
            ivTraffic.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.traffic_deselected))
        } else {
            googleMap?.setTrafficEnabled(true)
            ivTraffic.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.traffic_selected))
        }
    }

    fun initMaps(bundle: Bundle?) {
        // Stays false until getMapAsync calls back onMapReady.
        mapReady = false
        val fm = hostFragmentManager
        val fragment = fm?.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment = fragment
        // The fragment is retained only on first creation, not when the activity is restored from
        // a saved state.
        if (bundle == null && fragment != null) {
            fragment.setRetainInstance(true)
        }
        // onMapReady is called asynchronously once the map is loaded.
        mapFragment?.getMapAsync(this)
        Logger.debug("initializeMap")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Created before the observer is registered, because the icon code may use it.
        markerIconGenerator = MarkerIconGenerator(this)
        viewModel = ViewModelProvider(this).get(VehicleViewModel::class.java)
        vehicleNo = intent.getStringExtra(AppConstants.vehicleNoKey)
        vehicleId = intent.getStringExtra(AppConstants.vehicleIdKey)
        val nearestVehiclesString = intent.getStringExtra("nearest vehicles")
        if (nearestVehiclesString != null) {
            // The extra is a JSON array of vehicles; the type token gives Gson the list element
            // type.
            nearestVehicles = Gson().fromJson(nearestVehiclesString, VehicleListTypeToken().type)
        }
        // When only the vehicle number is passed, the id is recovered from the stored mapping.
        if (vehicleId == null && vehicleNo != null) {
            findMobileNo()
        }
        vehicleType = intent.getStringExtra(AppConstants.vehicleTypeKey)
        intent.getStringExtra(AppConstants.phKey)
        pendingVehicles = LinkedList<VehicleData?>()
        displayQueue = LinkedList<VehicleData?>()
        ErrorLogger.initialize()
        routePoints = ArrayList<LatLng>()
        val userData = UserClientHolder().loadUserClientData()
        userData?.let {
            val username = it.username
            // Address lookup through the API is allowed only when the stored username matches one
            // of these names, ignoring case.
            addressLookupEnabled =
                username.equals("clientalpha", ignoreCase = true) ||
                username.equals("clientbravo", ignoreCase = true) ||
                username.equals("clientcharlie", ignoreCase = true) ||
                username.equals("clientdelta", ignoreCase = true) ||
                username.equals("clientecho", ignoreCase = true) ||
                username.equals("clientfoxtrot", ignoreCase = true)
        }
        // Registered last, so every field the observer reads is already set.
        observeVehicleInfo()
    }

    override fun onStop() {
        super.onStop()
        // Stops the periodic requests while the screen is not visible; startVehicleTracking
        // creates a new timer, because a cancelled Timer cannot be scheduled again.
        refreshTimer?.cancel()
    }

    fun startVehicleTracking() {
        // Nothing is polled when the screen was opened with a fixed vehicle list.
        if (nearestVehicles != null) return
        val timer = refreshTimer
        if (timer != null) {
            timer.cancel()
            refreshTimer = null
        }
        val newTimer = Timer()
        refreshTimer = newTimer
        val interval = refreshIntervalMs
        // With the default 5000 ms the first request goes out 5 s after the start and then every 5
        // s; the task runs on the Timer's own thread.
        newTimer.scheduleAtFixedRate(object : TimerTask() {
            @SuppressLint("SuspiciousIndentation")
            override fun run() {
                if (!refreshing) {
                    refreshVehicles()
                }
            }
        }, interval.toLong(), interval.toLong())
    }

    /** Re-query the server for the latest vehicle position(s). */
    fun refreshVehicles() {
        if (nearestVehicles != null) return
        val id = vehicleId
        // Without a vehicle id every vehicle of the transporter is fetched; otherwise only that
        // vehicle is fetched.
        if (TextUtils.isEmpty(id)) {
            viewModel.getVehicleInfoByTransporter()
        } else {
            id?.let { viewModel.getVehicleInfoByVehicleId(it) }
        }
    }

    fun zoomToRoutePoints() {
        // Uses the builder left by the last fitted showMarkers; if none was built, nothing
        // happens.
        val bounds = boundsBuilder?.build()
        bounds?.let { googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(it, 200)) }
    }

    fun getVehicleMarkerIcon(vehicle: VehicleData): BitmapDescriptor {
        // Running is green, idle yellow, overspeed red, and any other or unknown status gray.
        val vehicleStatus = VehicleStatus.getByUiValue(vehicle.state)
        return when (vehicleStatus) {
            VehicleStatus.RUNNING -> BitmapDescriptorFactory.fromResource(R.drawable.live_map_green)
            VehicleStatus.IDLE -> BitmapDescriptorFactory.fromResource(R.drawable.live_map_yellow)
            VehicleStatus.OVERSPEED -> BitmapDescriptorFactory.fromResource(R.drawable.live_map_red)
            else -> BitmapDescriptorFactory.fromResource(R.drawable.live_map_gray)
        }
    }

    fun observeVehicleInfo() {
        val liveData = viewModel.vehicleInfoResult
        liveData.observe(this) {
            when (it.state) {
                State.SUCCESS -> {
                    // Results that arrive before the map is ready are dropped; the next timer tick
                    // fetches again.
                    if (mapReady) {
                        vehicleList = it.apiResponseModel?.vehicleDataList
                        routePoints?.clear()
                        nearbyMode = false
                        onVehicleInfoReceived(it.apiResponseModel?.vehicleDataList)
                        val updatedList = ArrayList<VehicleData>()
                        // Vehicles in the NEW state are removed: a response of three vehicles with
                        // one NEW leaves two, and the response list itself is refilled in place.
                        vehicleList?.forEach { veh ->
                            if (VehicleStatus.getByUiValue(veh.state) != VehicleStatus.NEW) {
                                updatedList.add(veh)
                            }
                        }
                        vehicleList?.clear()
                        vehicleList?.addAll(updatedList)
                        if ((vehicleList?.size ?: 0) > 0) {
                            // No vehicle id means the fleet view: every vehicle, or only those
                            // whose number contains the search text, is plotted on a cleared map.
                            if (TextUtils.isEmpty(vehicleId)) {
                                val vehiclesToShow =
                                    if (searchText.isEmpty()) {
                                        vehicleList
                                    } else {
                                        vehicleList?.filter { veh ->
                                            veh.vehicleNo?.contains(searchText, ignoreCase = true) == true
                                        }?.let { ArrayList(it) }
                                    }
                                clearPendingMarkers()
                                showMarkers(vehiclesToShow)
                            } else {
                                // With an id, only the first remaining vehicle is used, either
                                // queued for animation or shown directly by the subclass.
                                if (PrefStore.accessor.isLiveMapAnimation) {
                                    receiveVehicles(updatedList[0])
                                } else {
                                    displayVehicle(updatedList[0])
                                }
                            }
                        } else {
                            // Shown when the response had no vehicles or all of them were NEW.
                            Toast.makeText(
                                this,
                                resources.getString(R.string.Location_is_not_available),
                                Toast.LENGTH_LONG,
                            ).show()
                        }
                    }
                }

                State.ERROR -> {
                    // Errors are passed to BaseActivity with the exception from the error model,
                    // which may be null.
                    handleApiError(it.apiErrorModel?.exception)
                }

                else -> {}
            }
        }
    }

    fun onVehicleInfoReceived(k0: ArrayList<VehicleData>?) {
    }

    fun bearingBetweenLatLngs(currentPoint: VehicleCoordinate, previousPoint: VehicleCoordinate): Double {
        // Returns atan2 in degrees plus 360, without reducing it, so values lie above 180 and up
        // to 540: due north gives 360 and due east gives 450.
        return Math.atan2(
            currentPoint.longitude - previousPoint.longitude,
            currentPoint.latitude - previousPoint.latitude,
        ) * 180 / Math.PI + 360
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        Logger.debug("onMapReady")
        this.googleMap = googleMap
        this.mapReady = true
        var currentZoom = 18f
        // Zoom can go to 20 instead of 18 only when the preference is on and the screen is for a
        // single vehicle number.
        if (PrefStore.accessor.isZoomInEnabled && !TextUtils.isEmpty(vehicleNo)) {
            currentZoom = 20f
        }
        googleMap.setMaxZoomPreference(currentZoom)
        googleMap.setMinZoomPreference(2f)
        // Makes the first plot fit the camera to the vehicles it shows.
        fitBoundsPending = true
        val mapFragmentView = mapFragment?.view?.findViewById<View>(Integer.parseInt("1"))
        if (mapFragmentView != null) {
            // Moves the map's location button to the top of the map.
            val locationButton =
                (mapFragmentView.parent as View).findViewById<View>(Integer.parseInt("5"))
            // The button is pinned to the top of its RelativeLayout parent with a 160 px top and
            // 30 px right margin.
            val layoutParams = locationButton.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            layoutParams.setMargins(0, 160, 30, 0)
        }
        // The blue location dot is turned on only when fine location permission has already been
        // granted; no permission request is made here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true)
        }
        val manager = ClusterManager<VehicleData>(this, googleMap)
        clusterManager = manager
        // The cluster manager must see camera idle events to re-cluster after zooming and panning.
        googleMap.setOnCameraIdleListener(manager)
        googleMap.setOnMarkerClickListener(clusterManager)
        // The custom renderer decides how the vehicles and their clusters are drawn.
        val clusterRenderer = VehicleDataCluster(this, googleMap, clusterManager)
        clusterManager?.setRenderer(clusterRenderer)
    }

    fun showLocation(vehicle: VehicleData, addressView: TextView) {
        val currentAddress = StringBuilder()
        currentAddress.append("")
        // POI text takes priority; without it the stored address is used, then an API lookup if
        // allowed, otherwise "Not found".
        if (TextUtils.isEmpty(vehicle.poi)) {
            if (TextUtils.isEmpty(vehicle.address)) {
                if (addressLookupEnabled) {
                    vehicle.getAddressFromAPI(this, addressView, null)
                } else {
                    currentAddress.append("Not found")
                }
            } else {
                currentAddress.append(vehicle.address)
            }
        } else {
            val poi = vehicle.poi
            // "At " is added unless the POI text already contains "from": POI "Depot" with address
            // "Main Road" gives "At Depot" and "Main Road" on the next line.
            if (poi != null && !poi.contains("from")) {
                currentAddress.append("At ")
            }
            currentAddress.append(vehicle.poi)
            currentAddress.append("\n")
            if (!TextUtils.isEmpty(vehicle.address)) {
                currentAddress.append(vehicle.address)
            }
        }
        // The view is always set, even to an empty string, when the address comes from the API
        // lookup started above.
        addressView.setText(currentAddress.toString())
    }

    companion object {
        fun calculateDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val loc1 = Location("Location1")
            loc1.latitude = lat2
            loc1.longitude = lng2

            val loc2 = Location("LocationB")
            loc2.latitude = lat1
            loc2.longitude = lng1

            // Location.distanceTo gives metres along the ellipsoid, and swapping the two points
            // does not change the value.
            var meters = loc1.distanceTo(loc2).toDouble()
            // A NaN distance gives 0.0 instead of passing NaN on to the unit conversion.
            if (meters.isNaN()) return 0.0
            // Distances above 10 km count as zero: points 12 km apart give the converted value of
            // 0 metres.
            if (meters > 10000.0) meters = 0.0
            // The metres are passed to the shared formatter for conversion before they are
            // returned.
            return UnitLabels.formatter.convertDistance(meters)
        }

        fun getTimeDifference(startTime: String?, endTime: String?, timeUnit: DurationUnit): Long {
            var difference = 0L
            try {
                val start = DateHelper.instance.parseDateTimeSeconds(startTime)
                val end = DateHelper.instance.parseDateTimeSeconds(endTime)
                val time =
                    (if (end != null) {
                        // A missing end time gives 0; a missing start time counts as zero
                        // milliseconds.
                        end.time - (start?.time ?: 0L)
                    } else 0L)

                // TimeUnit conversion truncates: 90 seconds with MINUTE gives 1, and 59 minutes
                // with HOUR gives 0.
                when {
                    timeUnit === DurationUnit.MINUTE -> {
                        difference = TimeUnit.MILLISECONDS.toMinutes(time)
                    }
                    timeUnit === DurationUnit.SECOND -> {
                        difference = TimeUnit.MILLISECONDS.toSeconds(time)
                    }
                    timeUnit === DurationUnit.HOUR -> {
                        difference = TimeUnit.MILLISECONDS.toHours(time)
                    }
                    timeUnit === DurationUnit.DAY -> {
                        difference = TimeUnit.MILLISECONDS.toDays(time)
                    }
                }
            } catch (e: Exception) {
            }
            // A parse failure or a unit that matches none of the branches returns 0.
            return difference
        }
    }
}
