/*
 * Shows a vehicle's position on an osmdroid map in one of three modes picked by the launching
 * intent: one point for a chosen date-time ("locate"), one status-report location ("point"), or a
 * full route between two dates. onCreate reads the extras, then setupToolbar, setupMap (which
 * sends the first request or opens the date filter dialog) and observeViewModels, which reacts to
 * RouteViewModel's results. Successful responses become Polyline and Marker overlays. Tapping a
 * marker builds and fills an info window, looking up the address by reference key when the
 * coordinate lacks one. selectedMarker tracks the most recently opened window, so the scroll
 * listener and later taps can close or reopen it.
 */
package com.renlavel.gps.tracker.historyLocation

import android.annotation.SuppressLint
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.route.RouteViewModel
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.enums.VehicleType
import com.renlavel.gps.tracker.model.HistoryLocationRequestData
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.StatusReportDTO
import com.renlavel.gps.tracker.model.VehicleCoordinate
import com.renlavel.gps.tracker.view.DateTimeFilterFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.HistoryLocationBinding
import app.vehicle.VehicleIcons
import org.osmdroid.config.Configuration
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapController
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.infowindow.InfoWindow
import app.report.AppConstants
import app.report.ErrorLogger
import app.report.Logger
import app.report.PrefStore.accessor as PrefStore
import app.report.UnitLabels
import kotlin.math.PI
import kotlin.math.atan2

@AndroidEntryPoint
class HistoryLocationActivity : Hilt_HistoryLocationActivity(), DateTimeFilterFragment.OnCompleteListener {
    /**
     * Set in setupMap from the map view's controller and null before then, so every use goes
     * through ?.
     */
    var mapController: MapController? = null
    lateinit var routeViewModel: RouteViewModel
    private var vehicleNo: String? = null
    /**
     * Last point returned by the history-location request; when a new point arrives, the old
     * point's marker is found by relatedObject identity and removed.
     */
    var selectedCoordinate: VehicleCoordinate? = null
    private var vehicleType: String? = null
    private var filterDialog: DateTimeFilterFragment? = null
    /**
     * Behaviour extra from the intent. "locate" and "point" (ignoring case) select the
     * single-location flows; any other value, including null, loads a route.
     */
    private var mode: String? = null
    private var startDate: String? = null
    private var isStatus:Boolean = false
    private var endDate: String? = null
    private var statusReport: StatusReportDTO? = null
    /**
     * Marker whose info window was opened most recently; a tap on another marker closes this
     * window before opening the new one.
     */
    var selectedMarker: Marker? = null
    lateinit var binding: HistoryLocationBinding
    /**
     * Guards showFilterDialog against a second dialog; the observer in observeViewModels copies
     * every value the dialog posts to filterVisibleData into this field.
     */
    var filterShown = false
    /**
     * Address text from the reverse lookup; the marker-click handler drops and re-adds its
     * observer on each tap that needs a lookup.
     */
    var addressLiveData = MutableLiveData<String>()
    private val filterVisibleData = MutableLiveData(false)


    /**
     * Shows the loader and asks for one location; the result arrives through the
     * getHistoryLocation() observer.
     */
    private fun fetchHistoryLocation(       data: HistoryLocationRequestData) {
        loadingAnimation.show()
        routeViewModel.getHistoryLocationData(data)

    }

    /**
     * Logs the date range and vehicle number, then requests the route; the result comes back
     * through the getCoordinates() observer.
     */
    private fun fetchReport(data:ReportRequestData) {
        loadingAnimation.show()

        ErrorLogger.logRouteRequest(data.dateRange,vehicleNo)
        routeViewModel.getRouteCoordinates(       data )


    }



    /**
     * Draws the route as one polyline, gives each coordinate a heading, places an arrow every 15th
     * point and adds start and stop markers at the ends.
     */
    private fun drawRoute(route:ArrayList<VehicleCoordinate>){
        binding.mapView.apply {
            mapController?.setZoom(12)
            val geoPoints = ArrayList<GeoPoint>()
            var previous: VehicleCoordinate? = null
            val routePolyline = Polyline()
            route.forEach {
                geoPoints.add(GeoPoint(it.latitude,it.longitude))
            }
            routePolyline.setPoints(geoPoints)
            if (geoPoints.size>0){
                // Centres on the middle list element, e.g. index 20 of 40 points, which need not
                // be the geometric centre of the route.
                mapController?.animateTo(geoPoints.get(geoPoints.size / 2))
            }

            val themeColor = ContextCompat.getColor(this@HistoryLocationActivity, R.color.route_normal)

            routePolyline.setColor(themeColor)
            routePolyline.width = 7f

            binding.mapView.overlayManager.add(routePolyline)


            // Headings need at least two points, because the first point's heading is taken toward
            // route[1].
            if (route.size > 1) {
                var locationDistanceCounter = 0

                route.forEachIndexed { index,  it ->
                    var bearing = 0.0
                    if (index == 0){
                        // we used 1 index because i we used 0 than it will compare first vehicle geopoint with itself . since we know there must be 2 geopoints in the list , so using 1 is safe and necessary.
                        bearing = calculateBearing(route[1], it)
                    } else {
                        // previous is route[index - 1], so the heading runs from the prior point
                        // to this one.
                        bearing = calculateBearing(it, previous)
                    }
                    // calculateBearing returns values in [180, 540]; the modulo brings them to [0,
                    // 360), e.g. due east 450 becomes 90.
                    bearing %= 360
                    // Two identical consecutive points also give 0 (atan2(0, 0) is 0), so such
                    // points keep the previous heading instead of pointing north.
                    if ( bearing != 0.0) {
                        it.directionDegree = bearing.toInt()
                    } else {
                        previous?.let { prev ->
                            it.directionDegree = prev.directionDegree
                        }
                    }
                    // The counter is checked before it is incremented, so with 40 points the
                    // arrows land on indexes 15 and 30.
                    if (locationDistanceCounter == 15) {
                        addMarker(GeoPoint(it.latitude,it.longitude), 3,it)
                        locationDistanceCounter = 0
                    }
                    locationDistanceCounter++
                    previous = it
                }
            }

            // Start and stop markers are added after the polyline and arrows; they use the first
            // and last coordinates.
            if (geoPoints.size>0){
                addMarker(geoPoints[0], 1,route[0])
                addMarker(geoPoints[geoPoints.size - 1], 2,route[route.size - 1])

            }
            invalidate()
        }
    }


    /**
     * Registers observers for the three view-model streams and for filterVisibleData; each stream
     * branches on State and sends errors to handleApiError.
     */
    private fun observeViewModels(){

        routeViewModel.getCoordinates().observe(this){
             when (it.state) {
                State.LOADING -> loadingAnimation.show()

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val route = it.apiResponseModel?.data
                    // A null data field counts as no data: a toast is shown, and the existing
                    // overlays stay as they are.
                    if (route == null) {
                        Toast.makeText(
                            this,
                            resources.getString(R.string.No_data_found),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@observe
                    }
                    binding.includedTl.toolbar.title="Route"

                    this.drawRoute(route)}
                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(it.apiErrorModel?.exception)
                }
                else -> {}
            }

        }
        // Address results only update addressLiveData, which the marker-click handler observes;
        // LOADING is ignored, so lookups never show the loader.
        routeViewModel.getAddress().observe(this){
            when (it.state) {

                State.SUCCESS -> {
                    it.apiResponseModel?.data?.let { address ->
                        addressLiveData.value = address.toString()
                    }
                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(it.apiErrorModel?.exception)
                }
                else -> {}
            }

        }

        routeViewModel.getHistoryLocation().observe( this   ){
            when (it.state) {
                State.LOADING -> loadingAnimation.show()

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // Kept so that the marker for the old point can be removed after
                    // selectedCoordinate is replaced.
                    val previousCoordinate = selectedCoordinate
                    selectedCoordinate = it.apiResponseModel?.data ?: run {
                        Toast.makeText(
                            this,
                            resources.getString(R.string.No_data_found),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@observe
                    }
                    binding.mapView.apply {
                        if (previousCoordinate != null) {
                            InfoWindow.closeAllInfoWindowsOn(this)
                            // === removes only the marker built for that exact object and leaves
                            // every other marker in place.
                            overlays.removeAll { o -> o is Marker && o.relatedObject === previousCoordinate }
                        }
                    mapController?.setZoom(18)

                        addMarker( GeoPoint(selectedCoordinate?.latitude?:0.0,selectedCoordinate?.longitude?:0.0), behaviour = 0,coordinate = selectedCoordinate)
                        mapController?.animateTo(GeoPoint(selectedCoordinate?.latitude?:0.0,selectedCoordinate?.longitude?:0.0))
                    }
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(it.apiErrorModel?.exception)
                }

                else -> {}
            }

        }
    filterVisibleData.observe(this){
        filterShown = it
    }
    }

    private fun setupMap() {
        // osmdroid settings are loaded from the default shared preferences before the tile source
        // and controls are set.
        Configuration.getInstance().load(applicationContext , PreferenceManager.getDefaultSharedPreferences( applicationContext) )

        binding.mapView.apply {
            setTileSource(TileSourceFactory.MAPNIK )
            setBuiltInZoomControls(true)
            setMultiTouchControls(true)
            mapController = binding.mapView.controller as MapController
            mapController?.setZoom(15)
        }
        // In locate mode, a start date from the intent triggers the request at once through
        // onComplete; without one, the filter dialog asks for it.
        val isLocate =mode?.equals("locate",true) ?: false
        if (isLocate){
            binding.includedTl.toolbar.title= resources.getString(R.string.locate)
            startDate?.let {
                onComplete(dateTime = it)
                // The tap receiver and scroll listener below are installed on this path as well.
            }?: run {
                showFilterDialog(false)
            }
        }else if(mode?.equals("point",true)?:false){
            binding.includedTl.toolbar.title= resources.getString(R.string.locate)
            // startLocation is read as "lat,lng"; a null report falls back to 0.0, 0.0.
            val lat = statusReport?.startLocation?.split(",")?.get(0)
            val lng = statusReport?.startLocation?.split(",")?.get(1)
            addStatusMarker(point = GeoPoint(lat?.toDouble()?:0.0,lng?.toDouble()?:0.0), behaviour = 0,dto = statusReport)
            binding.mapView.apply {
                mapController?.animateTo(GeoPoint(lat?.toDouble()?:0.0,lng?.toDouble()?:0.0))
            }

        }
        else {
            // Route mode reads both dates from the intent and joins them with a hyphen into
            // dateRange, e.g. "S" and "E" give "S-E".
            startDate = intent.getStringExtra(AppConstants.startDate)
            endDate = intent.getStringExtra(AppConstants.endDate)
            val date = "${startDate}-${endDate}"
            val pref = PrefStore.getKeyAndOuidMap()
            val reportRequestData = ReportRequestData()
            reportRequestData.dateRange = date
            // The vehicle number is mapped to its ouid through the stored key map; an unknown
            // number gives null.
            reportRequestData.ouid = pref[vehicleNo]
            fetchReport(reportRequestData  )
        }

        // A single tap on the map closes all open info windows, and returning false leaves the tap
        // unconsumed.
        val mReceive: MapEventsReceiver = object : MapEventsReceiver {
            override fun singleTapConfirmedHelper(p: GeoPoint): Boolean {
                InfoWindow.closeAllInfoWindowsOn(binding.mapView)
                return false
            }

            override fun longPressHelper(p: GeoPoint): Boolean {
                return false
            }
        }

        binding.mapView.addMapListener(object : MapListener {
            override fun onScroll(event: ScrollEvent): Boolean {
                // Reopen the selected marker's info window so it follows the map
                selectedMarker?.run {
                    if (this.infoWindow!=null){
                        if (this.infoWindow.isOpen){
                            this.infoWindow.close()
                            this.showInfoWindow()
                        }
                    }
                }
                return true
            }

            override fun onZoom(event: ZoomEvent): Boolean {
                return  false
            }
        })

        binding.mapView.overlays.add(MapEventsOverlay( mReceive))




    }

    /**
     * The back arrow finishes the activity; the title set here is replaced with "Route" once a
     * route loads.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.includedTl.toolbar)
        supportActionBar?.title = getString(R.string.locate)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.includedTl.toolbar.setNavigationIcon(R.drawable.back_action)
        binding.includedTl.toolbar.setNavigationOnClickListener { finish() }
    }



    /**
     * The dialog cannot be cancelled, so the user must finish it; the activity receives the picked
     * date-time through onComplete.
     */
    private fun showFilterDialog(isShowImageAddress:Boolean){

        if (!filterShown) {
            filterShown = true

            filterDialog = DateTimeFilterFragment(filterVisibleData,vehicleNo,isShowImageAddress)
            filterDialog?.isCancelable = false

            filterDialog?.show( supportFragmentManager ,"location filter view")

        }
    }

    /**
     * behaviour chooses the icon: 0 is the vehicle's status icon, 1 is start, 2 is stop, 3 is a
     * rotated arrow and any other value uses resource id 0. coordinate is stored as relatedObject
     * for the click handler and for later removal.
     */
    @SuppressLint("SetTextI18n")
    fun addMarker(point: GeoPoint, behaviour: Int, coordinate: VehicleCoordinate? = null) {
        val pickup = Marker(binding.mapView)
        pickup.setPosition(point)
        pickup.setAnchor(0.5f, 1f)
        val icon = when(behaviour){
            0 ->
            {
                val status = VehicleStatus.getByUiValue(coordinate?.status)
                val type = VehicleType.getByType(vehicleType)
                VehicleIcons.iconFor(status, type)
            }
            1 -> R.drawable.play_start
            2 ->R.drawable.play_stop
            3 -> {
                // Only arrows are rotated, using the directionDegree set in drawRoute.
                pickup.rotation = coordinate?.directionDegree?.toFloat()?:0f
                R.drawable.route_arrow

                }

            else -> {0}
        }
        pickup.relatedObject = coordinate
        pickup.icon = ContextCompat.getDrawable(this@HistoryLocationActivity, icon)
        // Each tap builds a new VehicleInfoWindow and fills it from the tapped marker's
        // coordinate.
        pickup.setOnMarkerClickListener { marker, mapView ->
            val ifo= VehicleInfoWindow(binding.mapView)

            Logger.info("Openmap marker clicked.........")


            val coord = marker.relatedObject as VehicleCoordinate
            ifo.view.apply {
                val tvVehicleNo =   this.findViewById<TextView>(R.id.tv_info_vehicle_no)
                val tvAddress = this.findViewById<TextView>(R.id.tv_info_address)
                val tvSpeed = this.findViewById<TextView>(R.id.tv_info_speed)
                val tvDistance = this.findViewById<TextView>(R.id.tv_info_distance)
                val tvDuration = this.findViewById<TextView>(R.id.tv_info_duration)
                val tvTime = this.findViewById<TextView>(R.id.tv_info_time)
                val tvLatLng = this.findViewById<TextView>(R.id.tv_info_latlng)
                val ivCross = this.findViewById<ImageView>(R.id.iv_info)


                tvVehicleNo.text=vehicleNo

                // A missing address, or one containing "Not found", starts a lookup by refk. The
                // earlier observer is removed first, so only this tap's coordinate gets the
                // answer. A "Not Found" reply becomes "lat,lng" text, and the result is stored in
                // coord.address so later taps show it directly.
                coord.address.let {
                    if(it != null && !it.contains("Not found") ){
                        tvAddress.text=coord.address
                    }else{
                        addressLiveData.removeObservers(this@HistoryLocationActivity)
                        routeViewModel.getAddressByRefKey(coord.refk)
                        addressLiveData.observe(this@HistoryLocationActivity) {
                            if(it=="Not Found"){
                                coord.address = coord.latitude.toString() +","+coord.longitude.toString()
                            }else{
                                coord.address = it
                            }
                            tvAddress.text=coord.address
                        }
                    }
                }
                tvLatLng.text = coord.latitude.toString() + " , " + coord.longitude.toString()
                // Speed is truncated, not rounded, and "ph" is appended to the distance unit label.
                tvSpeed.text = "${coord.speed.toInt()} ${UnitLabels.distanceLabel(this@HistoryLocationActivity)}ph"
                // Distance is shown with two decimals and a fixed km unit.
                tvDistance.text = "${String.format("%.2f",coord.distance)} km"

                tvDuration.text = "${coord.duration}"
                // In locate mode the icon is tinted by status (running versus anything else) and
                // the status text is shown; in other modes both views are hidden.
                if (mode?.contains("locate")?:false){
                    ivCross.setColorFilter(if (coord.status==VehicleStatus.RUNNING.uiValue)getColor(
                        R.color.n_card_text_normal_speed) else getColor(
                        R.color.n_card_text_ovespeed))
                    tvTime.text = coord.status
                }else{
                    ivCross.visibility= View.GONE
                    tvTime.visibility= View.GONE
                }
            }

        marker.infoWindow = ifo
            // Closes the previous marker's window so that only one window is open at a time.
            selectedMarker?.run {
                if (this.infoWindow!=null){
                    if (this.infoWindow.isOpen){
                        this.infoWindow.close()
                    }
                }
            }
        selectedMarker = marker
        marker.showInfoWindow()
            //true if you intercepted the opening (no default InfoWindow)
            true

        }
        // invalidate makes the map redraw with the new overlay.
        binding.mapView.overlays.add(pickup)
        binding.mapView.invalidate()
    }

    /**
     * Status counterpart of addMarker: only behaviour 0 produces an icon, chosen from
     * dto.vehicleStatus, and the DTO becomes relatedObject.
     */
    fun addStatusMarker(point: GeoPoint, behaviour: Int, dto: StatusReportDTO? = null) {
        val pickup = Marker(binding.mapView)
        pickup.setPosition(point)
        pickup.setAnchor(0.5f, 1f)
        val icon = if (behaviour == 0){
            val status = VehicleStatus.getByUiValue(dto?.vehicleStatus)
            val type = VehicleType.getByType(vehicleType)
            VehicleIcons.iconFor(status, type)
        } else {
            0
        }
        pickup.relatedObject = dto
        pickup.icon = ContextCompat.getDrawable(this@HistoryLocationActivity, icon)
        pickup.setOnMarkerClickListener { marker, mapView ->
            val ifo= StatusInfoWindow(binding.mapView)

            Logger.info("Openmap marker clicked.........")


            val data = marker.relatedObject as StatusReportDTO
            ifo.view.apply {
                val tvVehicleNo =   this.findViewById<TextView>(R.id.tv_info_vehicle_no)
                val tvAddress = this.findViewById<TextView>(R.id.tv_info_address)
                val tvSpeed = this.findViewById<TextView>(R.id.tv_info_speed)
                val tvTime = this.findViewById<TextView>(R.id.tv_info_time)
                val tvLatLng = this.findViewById<TextView>(R.id.tv_info_latlng)
                val ivCross = this.findViewById<ImageView>(R.id.iv_info)


                tvVehicleNo.text=vehicleNo

                tvAddress.text = data.startAddress
                // dto is the same object stored as relatedObject, so these coordinates match the
                // data shown above them.
                val lat = dto?.startLocation?.split(",")?.get(0)
                val lng = dto?.startLocation?.split(",")?.get(1)
                tvLatLng.text = "$lat"+" , "+"$lng"
                // Speed is always shown as 0 for a status point.
                tvSpeed.text = "" + "0"+" ${UnitLabels.distanceLabel(this@HistoryLocationActivity)}"+ "ph"
                // The tint has three cases: running, idle (yellow) and any other status.
                ivCross.setColorFilter(if (data.vehicleStatus==VehicleStatus.RUNNING.uiValue)getColor(
                    R.color.n_card_text_normal_speed) else if (data.vehicleStatus == VehicleStatus.IDLE.uiValue) getColor(
                    R.color.n_yellow_dot) else getColor(R.color.n_card_text_ovespeed))
                tvTime.text = data.vehicleStatus
            }

            marker.infoWindow = ifo
            selectedMarker?.run {
                if (this.infoWindow!=null){
                    if (this.infoWindow.isOpen){
                        this.infoWindow.close()
                    }
                }
            }
            selectedMarker = marker
            marker.showInfoWindow()
            //true if you intercepted the opening (no default InfoWindow)
            true

        }
        binding.mapView.overlays.add(pickup)
        binding.mapView.invalidate()
    }

    /**
     * Heading in degrees from coordinate to currentPoint on a flat plane, with the longitude
     * difference as x and the latitude difference as y. The result is offset by 360, e.g. from
     * (0,0) to (1,1): atan2(1,1) = 45, so 405 is returned and callers reduce it modulo 360. A null
     * coordinate counts as (0,0).
     */
    fun calculateBearing ( currentPoint: VehicleCoordinate, coordinate: VehicleCoordinate?): Double {
        val deltaX = currentPoint.longitude - (coordinate?.longitude ?: 0.0)
        val deltaY = currentPoint.latitude - (coordinate?.latitude ?: 0.0)

        val angle = 360 + atan2(deltaX,deltaY) * 180 / PI


        return  angle
    }



    /**
     * Called by the filter dialog and directly by setupMap in locate mode; it pairs the date-time
     * with the vehicle's ouid.
     */
    override fun onComplete(dateTime: String) {





        val pref = PrefStore.getKeyAndOuidMap()


        val reportRequestData = HistoryLocationRequestData()


        reportRequestData.date =(dateTime)
        reportRequestData.ouid =pref[vehicleNo]
        fetchHistoryLocation(reportRequestData )


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = HistoryLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model and intent extras must be ready before setupMap, because setupMap
        // branches on mode, startDate and statusReport and may send a request.
        routeViewModel = ViewModelProvider(this)[RouteViewModel::class.java]

        vehicleNo = intent.getStringExtra(AppConstants.vehicleNoKey)
        vehicleType = intent.getStringExtra(AppConstants.vehicleTypeKey)
        startDate = intent.getStringExtra(AppConstants.startDate)
        mode = intent.getStringExtra(AppConstants.behaviourKey)
        isStatus = intent.getBooleanExtra("isStatus",false)
        @Suppress("DEPRECATION")
        statusReport = intent.getSerializableExtra("status report data") as StatusReportDTO?
        setupToolbar()
        setupMap()
        observeViewModels()
        // Launches with isStatus hide the report button; otherwise it reopens the filter dialog
        // with isShowImageAddress true.
        if (isStatus){
            binding.reportFab.visibility = View.GONE
        }
        binding.reportFab.setOnClickListener { showFilterDialog(true) }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops the dialog reference when the activity is destroyed.
        filterDialog=null

    }
}
