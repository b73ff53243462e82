/*
 * Draws a vehicle's recorded route on a Google map, splits it into trips at stoppages, replays it
 * with a moving marker and exports it as a spreadsheet or PDF. drawCompleteRoute resets the
 * per-route state, and buildRouteOverlays walks the coordinates once to fill routePoints3, a queue
 * of pending polylines and markers, and the trip summaries. It then draws the route line and that
 * queue and installs the click listeners. Playback runs on the main-looper handler as a chain:
 * startAnimation posts playbackStep, which calls animateMarker, which reposts playbackStep when
 * each segment ends and animating is still true. Report export stores the type and file name
 * first, so that onExportResult knows what to write once the file picker returns.
 */
package app.livemap

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.route.RouteViewModel
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.model.AddressResponseModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.LocationRequestData
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.model.RouteTripSummaryModel
import com.renlavel.gps.tracker.model.StoppageModel
import com.renlavel.gps.tracker.model.VehicleCoordinate
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.route.RouteSummaryAdapter
import com.renlavel.gps.tracker.view.RouteFilterDialog
import com.tracklinepro1.gps.R
import app.api.AddressLookup
import app.listener.AddressResultListener
import network.ApiException
import app.report.AppConstants
import app.report.DateHelper
import app.report.DurationUnit
import app.report.ErrorLogger
import app.report.HoursMinutesFormatter
import app.report.Logger
import app.report.MapMarkerState
import app.report.OverlayType
import app.report.PrefStore
import app.report.ReportExporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subclasses supply the icons, the rotation choice and the panel callbacks (started, stopped,
 * moved, stop reached, ready, finished); this class decides when each of them fires.
 */
abstract class RouteMapActivity : LiveMapActivity2(),
    RouteSummaryAdapter.OnSummaryClickListener,
    GoogleMap.OnMapLongClickListener,
    RouteFilterDialog.OnCompleteListener {

    /**
     * Read by the playback chain after every segment; setting it false lets the current segment
     * finish and then ends the chain.
     */
    var animating = false
        private set

    private var vehicleMarker: Marker? = null
    /**
     * Remembers whether the previous playback step was on a stoppage point, so updateStoppageState
     * can also skip the first moving point after it.
     */
    private var wasStoppage = false
    /**
     * Kept so onDestroy and the end of each segment can remove the pending interpolation callback.
     */
    private var animateRunnable: Runnable? = null

    var handler: Handler? = null
    /**
     * Recreated on every startAnimation; lateinit, so onDestroy checks isInitialized before
     * removing it.
     */
    private lateinit var playbackRunnable: Runnable
    private var animationStep = 0

    lateinit var routeViewModel: RouteViewModel
    /**
     * Set by parseStartAt; when true, only stoppages of at least the typed minutes split trips and
     * get markers.
     */
    private var hasStopTime = false

    var showUnreached = false
    var addressCache: HashMap<String, String>? = null
    var loading = false

    /**
     * Clones of the points of the trip being built; each split turns them into one summary and
     * then empties the list.
     */
    private var stopCoordinates: MutableList<VehicleCoordinate?> = ArrayList()
    /**
     * Filled by addTripSummary during buildRouteOverlays and handed to the adapter only when not
     * fetching.
     */
    private var tripSummaries: MutableList<RouteTripSummaryModel>? = null

    var routeSummaryAdapter: RouteSummaryAdapter? = null
    /**
     * Set by onSummaryClick while a single trip is redrawn; it suppresses new stoppage markers and
     * summary replacement.
     */
    var fetching = false

    private var reportExporter: ReportExporter? = null
    /**
     * Assigned only by buildRouteOverlays when there are at least two coordinates, the same
     * condition drawCompleteRoute checks before reading it.
     */
    private lateinit var routeBounds: LatLngBounds

    var filterApplied = false
    val statusLiveData = MutableLiveData<Boolean>()

    /**
     * Drives the step delay in playbackStep as 5 * (100 - playbackSpeed) ms, so a higher value
     * means faster playback.
     */
    var playbackSpeed = 0
    private var animatedMarker: Marker? = null
    /**
     * Index of the playback segment start in routeCoordinates; it advances by one per step.
     */
    private var currentIndex = 0

    var fitCamera = true
    private var reportType: String? = null
    private var reportFileName: String? = null
    // Renamed on the JVM so that it does not clash with the private setDateLabel(String) below.
    @set:JvmName("assignDateLabel")
    var dateLabel: String? = null

    var routeCoordinates = ArrayList<VehicleCoordinate>()
    /**
     * Points of the base route line, from the first point buildRouteOverlays walks to the last;
     * startAnimation places the playback marker on its first entry.
     */
    val routePoints3: MutableList<LatLng> = ArrayList()

    var animationStartTime = SystemClock.uptimeMillis()
    private val interpolator: Interpolator = LinearInterpolator()

    /**
     * Polylines and markers queued by buildRouteOverlays and addMarker, added to the map only in
     * the drawing block of drawCompleteRoute.
     */
    private val overlays = ArrayList<MapMarkerState>()
    var startAtText: String? = ""
    var speedLimitText: String? = ""

    /**
     * Departure time of the last split stoppage; addTripSummary uses it as the next trip's start
     * instead of the first point's time.
     */
    private var lastDepartureTime = ""

    /**
     * Carries the address fetched for a clicked marker from routeViewModel back to the marker
     * click handler.
     */
    val addressLiveData = MutableLiveData<String>()

    abstract fun createMarkerIcon(iconType: Int): BitmapDescriptor?

    abstract fun isRotateMarker(): Boolean

    protected abstract fun onStartRoute()

    protected abstract fun onRouteStopped()

    abstract fun onVehicleMoved(coordinate: VehicleCoordinate?)

    abstract fun showTotalDistance(distance: Double?)

    abstract fun showReportLoading()

    abstract fun clearRouteView()

    abstract fun onRouteReady()

    abstract fun createStopIcon(currentCoordinate: VehicleCoordinate?): BitmapDescriptor

    abstract fun onRouteFinished()

    abstract fun onStopReached(coordinate: VehicleCoordinate?)

    abstract fun onRouteStepDone()

    // -- The names the route screen reads these members by ---------------------------------------

    /** The vehicle number the route is shown for (read back as vehicleIdValue). */
    fun setVehicleId(vehicleNumber: String?) {
        // vehicleNo is inherited and is not declared here.
        vehicleNo = vehicleNumber
    }

    val vehicleTypeValue: String?
        get() = vehicleType

    val isFilterApplied: Boolean
        get() = filterApplied

    fun isFitCamera(): Boolean = fitCamera

    /** Minimum stoppage time (minutes, as typed) that the route marks; read by parseStartAt. */
    var stoppageRangeTime: String?
        get() = startAtText
        set(value) {
            startAtText = value
        }

    /** Speed from which a segment is drawn as overspeed (as typed). */
    var overspeedLimit: String?
        get() = speedLimitText
        set(value) {
            speedLimitText = value
        }

    fun toggleAnimation() = togglePlayback()

    fun toggleSatelliteView(view: ImageView) = toggleSatellite(view)

    /** Looks up the addresses of the given refks (as text); entries that are not numbers are skipped. */
    fun fetchAddresses(refks: Set<String?>) {
        val refKList = HashSet<Int>()
        // For example {"12", "abc", null} yields {12}.
        refks.forEach { refk -> refk?.toIntOrNull()?.let { refKList.add(it) } }
        fetchAddresses(refKList)
    }

    /** Taps on the route map are handled by the listener drawCompleteRoute sets. */
    override fun onMapClick(latLng: LatLng) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model, handler, exporter and cache must exist before any route is drawn or
        // exported.
        routeViewModel = ViewModelProvider(this)[RouteViewModel::class.java]
        handler = Handler(mainLooper)
        reportExporter = ReportExporter(this, vehicleIdValue)
        addressCache = HashMap()

        // Every file-creation result goes to onExportResult, which reads reportType and
        // reportFileName set before the picker opened.
        createFileLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult -> onExportResult(result) }
    }

    override fun displayVehicle(vehicle: VehicleData) {}

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val roles = PrefStore.accessor.authorities
        // The export menu is shown only when a role list is stored and it lacks the no-access
        // role; with no list stored there is no menu.
        if (roles != null && !roles.contains(Authorities.REPORTS_NO_ACCESS.toString())) {
            menuInflater.inflate(R.menu.history_playback_menu, menu)
        }
        return true
    }

    override fun onDestroy() {
        // Pending interpolation and playback callbacks are removed so the handler does not touch
        // the map after the activity is gone.
        if (animateRunnable != null) {
            handler?.removeCallbacks(animateRunnable!!)
        }
        if (::playbackRunnable.isInitialized) {
            handler?.removeCallbacks(playbackRunnable)
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_packet_excel -> exportExcel()
            R.id.item_packet_pdf -> exportPdf()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns the minimum stoppage minutes typed into startAtText. Text that parses sets
     * hasStopTime; text that does not parse clears it and returns 0. Empty text leaves hasStopTime
     * unchanged and returns 0.
     */
    private fun parseStartAt(): Int {
        var speedSkip = 0
        try {
            if (!TextUtils.isEmpty(startAtText)) {
                hasStopTime = true
                speedSkip = startAtText?.toInt() ?: 0
            }
        } catch (e: NumberFormatException) {
            hasStopTime = false
        }

        return speedSkip
    }

    @SuppressLint("PotentialBehaviorOverride")
    open fun drawCompleteRoute(coordinates: ArrayList<VehicleCoordinate>) {

        // The overlays are rebuilt from scratch on every call, and the results are drawn on the
        // main thread.
        CoroutineScope(Dispatchers.Main.immediate).launch {

            resetRouteState(coordinates)

            buildRouteOverlays()

            // Map objects are drawn on the main thread
            withContext(Dispatchers.Main) {

                loadingAnimation.hide()

                val routePadding = 100
                // A single point gives no bounds to fit, and routeBounds is only built for two or
                // more points.
                if (routeCoordinates.size > 1) {
                    val update = CameraUpdateFactory.newLatLngBounds(routeBounds, routePadding)
                    googleMap?.animateCamera(update)
                }

                // The base route is drawn in the normal color, and the queued overspeed and
                // unreached segments are drawn over the same stretches afterwards.
                val polyOptions = PolylineOptions()
                    .addAll(routePoints3)
                    .color(ContextCompat.getColor(
                        this@RouteMapActivity,
                        R.color.route_normal))
                    .width(AppConstants.maxAttempts.toFloat())
                googleMap?.addPolyline(polyOptions)

                Logger.error("====mapRouteEntities========${overlays.size}")

                for (item in overlays) {
                    if (item.type == OverlayType.polyline) {
                        val polyline = item.polyline
                        if (polyline != null) {
                            googleMap?.addPolyline(polyline)
                        }
                    } else {
                        // Each marker's tag is its coordinate, so the click listener can read the
                        // coordinate and address back.
                        val m = item.marker
                        if (m != null) {
                            Logger.error("==========markerAdded=========$")
                            val marker = googleMap?.addMarker(m)
                            marker?.setTag(item.coordinate)
                        }
                    }
                }

                // Clicking a marker stops playback and remembers the marker for openInMaps. The
                // coordinate's address is fetched by refk when missing, and the result then goes
                // to the stoppage panel or the info window.
                googleMap?.setOnMarkerClickListener { marker ->
                    stopAnimation()
                    vehicleMarker = marker
                    val latLng = marker.getPosition()
                    googleMap?.animateCamera(
                        CameraUpdateFactory.newLatLng(latLng),
                        200,
                        null)
                    val coord =
                        marker.getTag() as VehicleCoordinate
                    val address = coord.address
                    // An address counts as missing when it is null or contains "Not found".
                    if (address == null || address.contains("Not found")) {
                        val refKey = coord.refk
                        routeViewModel.getAddressByRefKey(refKey)
                        // Dropping earlier observers means only the most recently clicked marker
                        // receives the fetched address.
                        addressLiveData.removeObservers(this@RouteMapActivity)
                        addressLiveData.observe(this@RouteMapActivity) { address ->
                            if ("Not Found" == address) {
                                // When the lookup answers "Not Found", the coordinates themselves
                                // become the address text, e.g. "12.5,77.6".
                                coord.address = "${coord.latitude},${coord.longitude}"
                            } else {
                                coord.address = address
                            }
                            if (coord.isStoppage) {
                                onStopReached(coord)
                            } else {
                                clearRouteView()
                                onRouteReady()
                                marker.showInfoWindow()
                                setMapClickListener()
                            }
                            onRouteStepDone()
                        }
                    } else {
                        if (coord.isStoppage) {
                            onStopReached(coord)
                        } else {
                            clearRouteView()
                            onRouteReady()
                            marker.showInfoWindow()
                            setMapClickListener()
                        }
                        onRouteStepDone()
                    }
                    true
                }

                // The last point's running total is the route distance; for an empty route null is
                // passed.
                showTotalDistance(routeCoordinates.lastOrNull()?.totalDistance)

                if (!fetching) {
                    // While a single trip is redrawn, the adapter keeps the full route's trip
                    // list.
                    tripSummaries?.let { routeSummaryAdapter?.setSummaries(it) }
                }

                // A tap on empty map closes the point panel and returns to the route view.
                googleMap?.setOnMapClickListener { latLng ->
                    clearRouteView()
                    onRouteReady()
                }

            }
        }
    }

    /** Resets the state left by the previous route */
    private fun resetRouteState(coordinates: ArrayList<VehicleCoordinate>) {
        lastDepartureTime = ""
        routeCoordinates = coordinates
        routePoints3.clear()
        overlays.clear()
        stopCoordinates = ArrayList()
        tripSummaries = ArrayList()
    }

    /** Build route polylines + markers */
    private fun buildRouteOverlays() {

        // At least two points are needed to form a segment, so for shorter routes routeBounds and
        // routePoints3 stay empty.
        if (routeCoordinates.size <= 1) return

        var totalDistance = 0.0
        var speedLimit = 0.0
        var isSpeedSet = false

        try {
            speedLimitText?.let {
                speedLimit = it.toDouble()
                isSpeedSet = true
            }
        } catch (ignored: NumberFormatException) {}

        val startPosition = parseStartAt()

        val builder = LatLngBounds.Builder()
        builder.include(LatLng(routeCoordinates[0].latitude, routeCoordinates[0].longitude))

        // The first point is skipped when the route begins at a stoppage
        val startAt = if (routeCoordinates[0].stoppageModel != null) 2 else 1
        // prev always trails current by one, so every loop step handles one segment from prev to
        // current.
        var prev = routeCoordinates[startAt - 1]

        for (i in startAt..routeCoordinates.lastIndex) {

            val current = routeCoordinates[i]
            val latLng = LatLng(current.latitude, current.longitude)

            routePoints3.add(latLng)
            builder.include(latLng)

            // Fix address if missing
            if (current.address == null || current.address == "Not found") {
                // Only missing addresses are filled from addressCache, which fetchAddresses loads
                // keyed by refk as text.
                if (addressCache?.containsKey(current.refk.toString()) == true) {
                    current.address = addressCache?.get(current.refk.toString())
                }
            }

            // Overspeed and unreachable segments
            if ((isSpeedSet && prev.speed >= speedLimit)
                || (showUnreached && prev.isUnr)
            ) {

                // The colour depends on the segment's starting point. For example, with a limit of
                // 80 and prev at 85, the prev-to-current segment is overspeed; when prev is
                // unreached and showUnreached is on, black is chosen instead.
                val statusLatLng = LatLng(prev.latitude, prev.longitude)

                val polyline = PolylineOptions().apply {
                    add(statusLatLng)
                    add(latLng)

                    if (prev.isUnr && showUnreached) {
                        color(ContextCompat.getColor(
                            this@RouteMapActivity, R.color.black))
                    } else if (isSpeedSet && prev.speed >= speedLimit) {
                        color(ContextCompat.getColor(
                            this@RouteMapActivity, R.color.route_overspeed))
                    }

                    width(AppConstants.maxAttempts.toFloat())
                }
                val state = MapMarkerState()
                state.polyline = polyline
                state.type = OverlayType.polyline
                overlays.add(state)
            }

            val distance =
                calculateDistance(
                    current.latitude, current.longitude,
                    prev.latitude, prev.longitude
                )

            val duration = getTimeDifference(
                prev.added, current.added,
                DurationUnit.SECOND)

            totalDistance += distance
            // Distance and duration accumulate along the route. For example, prev.totalDistance
            // 12.5 plus a 0.3 segment gives 12.8, which addTripSummary later subtracts to get trip
            // lengths.
            current.totalDistance = distance + prev.totalDistance
            val newDuration = duration
            current.totalDuration = newDuration + prev.totalDuration
            var bearing = bearingBetweenLatLngs(current, prev)

            bearing %= 360

            // A bearing of exactly 0 keeps prev's direction, so the heading does not snap north.
            current.directionDegree = if (bearing != 0.0) {
                bearing.toInt()
            } else {
                prev.directionDegree
            }

            // Direction markers on every 30th point
            if (i % 30 == 0) {
                addMarker(3, current)
            }

            // Stoppage logic
            current.stoppageModel?.let { stoppage ->
                if (prev.stoppageModel == null) {
                    val stopMinutes = stoppageMinutes(current)
                    if (hasStopTime) {
                        // A stoppage shorter than the typed minimum neither ends the trip nor gets
                        // a marker, so the points keep gathering into the current trip.
                        if (!fetching && stopMinutes >= startPosition) {
                            val clone = cloneCoordinate(current)

                            // The stop point closes the current trip, its departure time opens the
                            // next trip, and the buffer is emptied for it.
                            stopCoordinates.add(clone)
                            addTripSummary(stopCoordinates)
                            lastDepartureTime = clone?.stoppageModel?.departureTime.toString()
                            stopCoordinates.clear()
                            // Gives this stoppage the next number in StoppageModel's shared
                            // counter, which onSummaryClick resets before a redraw.
                            current.stoppageModel?.setIndex()

                            addMarker(5, current)
                        }
                    } else {
                        val clone = cloneCoordinate(current)
                        stopCoordinates.add(clone)
                        addTripSummary(stopCoordinates)
                        lastDepartureTime = clone?.stoppageModel?.departureTime.toString()
                        stopCoordinates.clear()
                        current.stoppageModel?.setIndex()
                        if (!fetching) {
                            addMarker(5, current)
                        }
                    }
                }
            } ?: run {
                // A moving last point closes the final trip, but only when points are buffered;
                // otherwise it just starts a new buffer.
                if (
                    routeCoordinates.last() == current
                ) {
                    if (stopCoordinates.size > 0) {
                        val clone = cloneCoordinate(current)
                        stopCoordinates.add(clone)
                        addTripSummary(stopCoordinates)
                        return@run
                    }
                }
                val clone = cloneCoordinate(current)
                stopCoordinates.add(clone)
            }

            if (i == routeCoordinates.lastIndex)
                break

            prev = current
        }

        // Built from the first point and every point the loop reached, so the camera fits the
        // whole route.
        routeBounds = builder.build()
        Log.i("TOTAL_DISTANCE", totalDistance.toString())

        // Queued after the loop, so the start and end markers run through addMarker last for their
        // points and set their isStoppage flag.
        addMarker(0, routeCoordinates.first())

        addMarker(1, routeCoordinates.last())
    }

    private fun onExportResult(result: ActivityResult) {
        // Cancelling the picker writes nothing. The chosen URI receives either format, using the
        // name and date label stored before the picker opened.
        if (result.resultCode == RESULT_OK) {
            if ("excel" == reportType) {
                val intent = result.data
                val uri = intent?.data
                if (uri != null) {
                    reportExporter?.exportRouteSpreadsheet(reportFileName.toString(),
                        uri,
                        routeCoordinates,
                        dateLabel.toString())
                }
            } else if ("pdf" == reportType) {
                val intent = result.data
                val uri = intent?.data
                if (uri != null) {
                    reportExporter?.exportRoutePdf(reportFileName.toString(),
                        uri,
                        routeCoordinates,
                        dateLabel.toString())
                }
            }
        }
    }

    /**
     * Moves animatedMarker in a straight line from d to c over durationInMs. The latitude and
     * longitude are blended by the interpolated fraction v; e.g. at v 0.25 the marker is a quarter
     * of the way. The runnable reposts itself with no delay until v reaches 1.
     */
    private fun animateMarker(d: VehicleCoordinate, c: VehicleCoordinate, durationInMs: Int) {
        val toPosition = LatLng(c.latitude, c.longitude)
        var lat: Double
        var lng: Double
        var v: Double
        animationStartTime = SystemClock.uptimeMillis()

        animateRunnable = object : Runnable {
            override fun run() {
                val elapsed = SystemClock.uptimeMillis() - animationStartTime
                v = interpolator.getInterpolation(elapsed.toFloat() / durationInMs).toDouble()
                lng = v * toPosition.longitude + (1 - v) * d.longitude
                lat = v * toPosition.latitude + (1 - v) * d.latitude

                val newPos = LatLng(lat, lng)
                animatedMarker?.setPosition(newPos)

                if (v < 1) {
                    handler?.postDelayed(this, 0)
                } else {
                    // Once the segment is done, the next playbackStep is queued only if playback
                    // is still on; otherwise the chain ends here.
                    animationStep = 0
                    if (animating && animateRunnable != null) {
                        handler?.removeCallbacks(animateRunnable!!)
                        handler?.postDelayed(playbackRunnable, 0)
                    }
                }
            }
        }
        animateRunnable?.let { handler?.post(it) }
    }

    private fun startAnimation() {
        // Playback that reached the last point starts over, and the old moving marker is removed
        // first.
        if (currentIndex == routeCoordinates.size - 1) {
            currentIndex = 0
            animatedMarker?.remove()
        }

        // Starting from the beginning creates a new moving marker at the first drawn point and
        // zooms the camera to it.
        if (currentIndex == 0) {
            val firstPoint = routePoints3[currentIndex]
            val animateOptions = MarkerOptions()
                .icon(createMarkerIcon(2))
                .position(firstPoint)

            if (isRotateMarker()) {
                val rotation = routeCoordinates.getOrNull(0)?.directionDegree?.toFloat() ?: 0f
                animateOptions.rotation(rotation)
                animateOptions.anchor(0.5f, 0.5f)
            }

            animatedMarker = googleMap?.addMarker(animateOptions)
            animating = false
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(firstPoint, 10f))
        }
        vehicleMarker?.let {
            if (it.isInfoWindowShown()) {
                it.hideInfoWindow()
            }
        }

        animating = true
        animatedMarker?.hideInfoWindow()
        onStartRoute()

        // The runnable is created before it is posted, because animateMarker reposts this same
        // runnable after each segment.
        playbackRunnable = Runnable { playbackStep() }
        handler?.post(playbackRunnable)
    }

    /**
     * One playback step. It follows the camera to the segment start unless that point is a
     * stoppage or comes right after one, then animates to the next point and advances the index.
     */
    private fun playbackStep() {
        if (currentIndex >= routeCoordinates.size - 1) {
            stopAnimation()
            return
        }

        // For example, speed 90 gives a 50 ms segment; 100 or more would give 0 or less, so 30 ms
        // is used.
        var delay = 5 * (100 - playbackSpeed)
        if (delay <= 0) delay = 30

        val prev = routeCoordinates.getOrNull(currentIndex)
        val next = routeCoordinates.getOrNull(currentIndex + 1)

        if (prev != null && updateStoppageState(prev)) {
            val latLng = LatLng(prev.latitude, prev.longitude)
            animatedMarker?.setTag(prev)

            if (isRotateMarker() && prev.directionDegree != 0) {
                animatedMarker?.setRotation(next?.directionDegree?.toFloat() ?: 0f)
            }
            // With speed 80 the delay is 100 ms, so the camera pans in 400 ms; delays under 60 ms
            // get a 100 ms pan.
            val durationMillis = if (delay >= 60) {
                400
            } else {
                100
            }
            googleMap?.animateCamera(CameraUpdateFactory.newLatLng(latLng), durationMillis, null)
            onVehicleMoved(prev)
        }

        // When the index reaches the last point, the next step calls stopAnimation instead of
        // animating.
        if (animating && prev != null && next != null) {
            animateMarker(prev, next, delay)
        }

        currentIndex++
    }

    /**
     * Only clears the flag and notifies the subclass; a segment already running finishes its
     * movement.
     */
    fun stopAnimation() {
        animating = false
        onRouteStopped()
    }

    fun togglePlayback() {
        // Playback needs a drawn route; otherwise the user is shown "no record" text.
        if (routeCoordinates.size > 1 && routePoints3.size > 0) {
            if (animating) {
                stopAnimation()
            } else {
                startAnimation()
            }
        } else {
            Toast.makeText(this, resources.getString(R.string.No_record_found), Toast.LENGTH_SHORT).show()
        }
    }

    fun clearRouteCoordinates() {
        routeCoordinates.clear()
        routePoints3.clear()
    }

    /**
     * Trip summaries keep clones, so resetting their totalDistance in addTripSummary leaves the
     * route points unchanged.
     */
    private fun cloneCoordinate(coordinate: VehicleCoordinate): VehicleCoordinate? {
        return try {
            coordinate.clone() as VehicleCoordinate
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
            null
        }
    }

    private fun setDateLabel(value: String) {
        // For example "x/y" becomes "x-y", which is then used in export file names.
        dateLabel = value.replace("/", "-")
    }

    /**
     * Returns true only for a moving point whose predecessor in playback was also moving. A
     * stoppage point sets the flag and returns false; the first moving point after it clears the
     * flag and also returns false.
     */
    private fun updateStoppageState(coordinate: VehicleCoordinate): Boolean {
        return if (coordinate.stoppageModel == null) {
            if (wasStoppage) {
                wasStoppage = false
                false
            } else {
                true
            }
        } else {
            wasStoppage = true
            false
        }
    }

    /**
     * Reads halt time as "hours:minutes"; for example "01:25" gives 85 minutes. With no halt time
     * it is 0.
     */
    private fun stoppageMinutes(coordinate: VehicleCoordinate): Int {
        val parts = coordinate.stoppageModel?.stoppageHaltTime?.split(":")
        return (parts?.get(0)?.toInt() ?: 0) * 60 + (parts?.get(1)?.toInt() ?: 0)
    }

    private fun exportExcel() {
        // The name joins the vehicle id, the date label, the report title and the spreadsheet
        // extension; the type is stored for onExportResult.
        val reportFileName =
            vehicleIdValue + dateLabel + "-" + getString(R.string.Packet_Report) + getExcelExtension()
        reportType = "excel"
        this.reportFileName = reportFileName
        createFile(reportFileName, "")
    }

    private fun exportPdf() {
        val reportFileName = vehicleIdValue + dateLabel + "-" + getString(R.string.Packet_Report) +
                "." + getString(R.string.pdf)
        this.reportFileName = reportFileName
        reportType = "pdf"
        createFile(reportFileName, "pdf")
    }

    /**
     * The old route stays on screen with a loading state until routeViewModel delivers the new
     * coordinates for the chosen date range.
     */
    private fun applyFilter(filter: RouteFilterObject) {
        clearPendingMarkers()
        showReportLoading()
        filter.dateRange?.let { setDateLabel(it) }
        ErrorLogger.log(filter.dateRange, vehicleIdValue)
        val reportRequestData = ReportRequestData()
        reportRequestData.dateRange = filter.dateRange
        // The ouid is looked up in the stored key-to-ouid map by vehicle id.
        reportRequestData.ouid =
            PrefStore.accessor.getKeyAndOuidMap()[vehicleIdValue]
        routeViewModel.getRouteCoordinates(reportRequestData)
    }

    fun openInMaps() {
        // Opens the last clicked marker's position in the Google Maps app; if no marker has been
        // clicked, nothing happens.
        if (vehicleMarker != null) {
            val lat = vehicleMarker?.getPosition()
            val mapUri =
                "geo:" + lat?.latitude + "," + lat?.longitude + "?q=" + lat?.latitude + "," + lat?.longitude
            val gmmIntentUri = Uri.parse(mapUri)
            val mapIntent = Intent(
                Intent.ACTION_VIEW,
                gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        }
    }

    fun buildAddressText(
        coordinate: VehicleCoordinate): String {
        val data = StringBuilder()
        // A moving point shows just its address. A point with neither address nor POI gets "Not
        // found". A stoppage shows its POI on one line and then the address.
        if (coordinate.stoppageModel == null && !TextUtils.isEmpty(coordinate.address)) {
            return data.append(coordinate.address).toString()
        } else if (TextUtils.isEmpty(
                coordinate.address) && TextUtils.isEmpty(
                coordinate.stoppageModel?.poi)) {
            return "Not found"
        }
        if (!TextUtils.isEmpty(coordinate.stoppageModel?.poi)) {
            data.append(coordinate.stoppageModel?.poi).append("\n")
        }
        if (!TextUtils.isEmpty(coordinate.address)) {
            data.append(coordinate.address)
        }
        return data.toString()
    }

    /**
     * Queues a marker: 0 start, 1 end, 2 playback, 3 direction, 5 stoppage.
     */
    @SuppressLint("PotentialBehaviorOverride")
    fun addMarker(
        type: Int, currentCoordinate: VehicleCoordinate) {
        // Nothing is drawn here. The options join the overlay queue, which drawCompleteRoute adds
        // to the map.
        val currentlatLng = LatLng(currentCoordinate.latitude, currentCoordinate.longitude)
        var markerOptions: MarkerOptions
        when (type) {
            0, 1 -> {
                markerOptions = MarkerOptions()
                    .icon(createMarkerIcon(type))
                    .position(currentlatLng)
            }

            // Direction markers always rotate to the point's heading, whatever isRotateMarker
            // returns.
            3 -> markerOptions = MarkerOptions()
                .icon(createMarkerIcon(type))
                .rotation(currentCoordinate.directionDegree.toFloat())
                .position(currentlatLng)

            5 -> markerOptions = MarkerOptions()
                .icon(createStopIcon(currentCoordinate))
                .position(currentlatLng)

            else -> {
                markerOptions = MarkerOptions()
                    .icon(createMarkerIcon(type))
                    .position(currentlatLng)
                if (isRotateMarker()) {
                    markerOptions.rotation(currentCoordinate.directionDegree.toFloat())
                    markerOptions.anchor(0.5f, 0.5f)
                }
            }
        }
        // The flag is stored on the shared coordinate, so the last marker queued for a point
        // decides whether a click on it opens the stoppage panel.
        currentCoordinate.isStoppage = type == 5
        val markerState = MapMarkerState()
        markerState.marker = markerOptions
        markerState.type = OverlayType.marker
        markerState.coordinate = currentCoordinate
        overlays.add(markerState)
    }

    fun fetchAddresses(refKList: HashSet<Int>) {
        val requestData = LocationRequestData()
        requestData.refks = refKList
        val add = AddressLookup()
        add.lookupRefKAddress(requestData, object : AddressResultListener {
            override fun onApiResponse(response: AddressResponseModel?, tyException: ApiException?) {
            }

            override fun onRefKApiResponse(
                response: ApiResponseModel<HashMap<String, String>>?, tyException: ApiException?) {
                // The cache is replaced by the response, then the whole route is redrawn so that
                // buildRouteOverlays can fill missing addresses from it.
                addressCache = response?.data
                drawCompleteRoute(routeCoordinates)
            }
        })
    }

    fun hideKeyboard3() {
        currentFocus?.let {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    override fun onSummaryClick(list: List<VehicleCoordinate>) {
        // Draws only the clicked trip's points, with stoppage numbering restarted and the full
        // trip list kept in the adapter.
        fetching = true
        StoppageModel.resetIndex()
        googleMap?.clear()
        drawCompleteRoute(list as ArrayList<VehicleCoordinate>)
        // If playback was running, it restarts from the start of the trip.
        if (animating) {
            currentIndex = 0
            startAnimation()
        }
        onRouteFinished()
    }

    /**
     * Turns one trip's buffered points into a summary row. The list must not be empty, because its
     * first and last entries give the trip's ends.
     */
    fun addTripSummary(coordinates: List<VehicleCoordinate?>) {
        val summaryList: MutableList<VehicleCoordinate> = ArrayList()
        val tripSummary = RouteTripSummaryModel()

        // After the first split, a trip starts at the previous stoppage's departure time instead
        // of at its first point's time.
        tripSummary.sourceDate =
            if (lastDepartureTime == "")
                coordinates[0]?.added
            else lastDepartureTime

        tripSummary.destinationDate =
            coordinates[coordinates.size - 1]?.added

        tripSummary.sourceAddress =
            coordinates[0]?.address

        tripSummary.destinationAddress =
            coordinates[coordinates.size - 1]?.address

        // Source position of the trip
        tripSummary.latitude =
            coordinates[0]?.latitude ?: 0.0

        tripSummary.longitude =
            coordinates[0]?.longitude ?: 0.0

        // For example, first point 12.5 and last point 30.0 give 17.5. This is computed before the
        // loop below resets the clones' totals to 0.
        val tripDistance =
            coordinates[coordinates.size - 1]?.let {
                it.totalDistance - (coordinates[0]?.totalDistance ?: 0.0)
            } ?: 0.0

        tripSummary.distance =
            DateHelper.instance.formatMoney(tripDistance)

        var maxSpeed = 0.0
        var avgSpeed = 0.0
        for (coordinate in coordinates) {
            if (coordinate == null) continue

            val speed = coordinate.speed
            avgSpeed += speed

            if (maxSpeed < speed) {
                maxSpeed = speed
            }
            coordinate.totalDistance = 0.0
            summaryList.add(coordinate)
        }
        tripSummary.maxSpeed = "" + maxSpeed.toInt()
        // Divides by the whole list size, nulls included; for example speeds 20, 40 and 60 give
        // "40.0", with a max of "60".
        tripSummary.avgSpeed =
            "" + avgSpeed / coordinates.size

        val startTime =
            if (lastDepartureTime == "") coordinates[0]?.added
            else lastDepartureTime
        val endTime =
            coordinates[coordinates.size - 1]?.added
        // Running time spans the same start and end as the dates above, in seconds, formatted as
        // hours and minutes.
        val totalSeconds =
            getTimeDifference(startTime, endTime, DurationUnit.SECOND)

        val totalHours =
            HoursMinutesFormatter.instance.formatSecondsAsHoursMinutes(totalSeconds)
        tripSummary.runningTime =
            totalHours
        tripSummary.list =
            summaryList.toMutableList()

        tripSummaries?.add(tripSummary)
    }

    override fun onComplete(filterObject: RouteFilterObject?) {
        // A new filter clears the minimum stoppage time, so the next parse reads empty text. The
        // loading view is shown even when no filter is given.
        startAtText = null
        if (filterObject != null) {
            applyFilter(filterObject)
        }
        loadingAnimation.show()
    }

    override fun prepareDisplay() {}
}
