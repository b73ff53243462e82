/*
 * Lets the user draw a geofence on a Google map as a circle, a rectangle or a tapped polygon,
 * choose who it is assigned to, and hand the result to GeofenceViewModel to create or update. Map
 * setup in onMapReady runs initFromIntent, which either starts a point-of-interest circle from
 * intent extras or redraws an existing geofenceDetail through loadGeofenceDetail. Later map taps
 * feed center or points according to geometryType. onSaveClicked validates, then a save method
 * copies the shape into geofenceDetail, and assignTargets and saveGeofence add assignee, name and
 * type before the view model call. The fields center, radius, points, selectedIds, assigneeType
 * and geometryType are shared by all of these steps, and drawing does nothing visible until
 * googleMap is set.
 */
package com.renlavel.gps.tracker.geofence

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.location.Geocoder
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.AssigneeTypes
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.enums.GeoJsonTypes
import com.renlavel.gps.tracker.enums.PlaceType
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.GeoDetailData
import app.ui.binding.GeofenceActivityBinding
import app.report.AppConstants
import app.report.Logger
import app.report.PrefStore
import kotlin.math.cos
import kotlin.math.sqrt

/**
 * Receives the map-ready, map-tap and marker-tap callbacks from the Maps SDK, and the chosen ids
 * from the selection dialog through SelectionCallback.
 */
open class GeofenceEditActivity : BaseActivity(), com.google.android.gms.maps.OnMapReadyCallback, com.google.android.gms.maps.GoogleMap.OnMapClickListener,
    com.google.android.gms.maps.GoogleMap.OnMarkerClickListener, SelectItemsDialogFragment.SelectionCallback {

    lateinit var binding: GeofenceActivityBinding

    /**
     * Set from the launch intent; the value "poi" switches both initFromIntent and assignTargets
     * into point-of-interest mode.
     */
    private var intentType //  poi
            : String? = null
    /**
     * Read from intent extras only in point-of-interest mode, where they become the circle center.
     */
    private var poiLat = 0.0
    private var poiLng = 0.0

    lateinit var viewModel: GeofenceViewModel
    /**
     * Shape vertices. Polygon taps append here, and for a rectangle it holds two opposite corners.
     * It stays null until loadGeofenceDetail assigns it, and while it is null, points?.add in
     * onMapClick adds nothing.
     */
    var points: MutableList<LatLng>? = null
    var googleMap: com.google.android.gms.maps.GoogleMap? = null
        private set
    /**
     * Options of the last marker built, by either showFirstPointMarker or addPlaceMarker.
     */
    private var markerOptions: com.google.android.gms.maps.model.MarkerOptions? = null
    /**
     * Center of the circle or rectangle. A null value means no shape has been placed yet, which
     * onSaveClicked rejects for circles.
     */
    var center: LatLng? = null
    private var circle: com.google.android.gms.maps.model.Circle? = null
    private var poiName: String? = null
    /**
     * Circle radius in metres, read by drawCircle, updateCircleRadius and saveCircleGeofence. It
     * is overwritten from the stored radius when a circle is loaded.
     */
    var radius = 100
    /**
     * Added on each side of the center, so the drawn rectangle spans about twice this value in
     * each direction.
     */
    private var rectangleSideMeters = 200

    private var geofenceName: String? = null
    /**
     * Ids the geofence is assigned to. onSelectionSaved replaces the whole set, and a HashSet
     * keeps ids unique, so an id added twice in point-of-interest mode is stored once.
     */
    var selectedIds: HashSet<String> = HashSet()
        private set
    var fragmentHost: GeofenceSelectionFragment? = null
    private var poi = false

    /**
     * Record being edited. A null id on it means a new geofence, which leads saveGeofence to
     * create instead of update.
     */
    var geofenceDetail: GeoDetailData? = null
    /**
     * The single place marker; addPlaceMarker removes the previous one so at most one shows.
     */
    private var marker: com.google.android.gms.maps.model.Marker? = null
    /**
     * Read once when the activity is constructed. onSelectionSaved matches selections against its
     * keys and keeps its values.
     */
    val vehiclesById: Map<String, String> = PrefStore.accessor.getKeyAndOuidMap()
    /**
     * Starts empty. onSelectionSaved matches selections against its values and keeps its keys.
     */
    var groupsById: Map<String, String> = HashMap()

    private val launchIntent: Intent?
        get() = intent

    var geometryType: GeoJsonTypes = GeoJsonTypes.CIRCLE
    var assigneeType: AssigneeTypes = AssigneeTypes.CLIENT

    /**
     * Picks the default assignee from the stored roles: a reseller gets CLIENT, and anyone else,
     * or no stored roles at all, gets All_Vehicles. It then either starts point-of-interest mode
     * or loads an existing record.
     */
    private fun initFromIntent() {
       assigneeType = PrefStore.accessor.getAuthorities()?.let {
            if (it.contains(Authorities.ROLE_RESELLER.toString())) {
                AssigneeTypes.CLIENT
            } else {
                AssigneeTypes.All_Vehicles
            }
        } ?: AssigneeTypes.All_Vehicles
        updateAssigneeVisibility()

        intentType = launchIntent?.getStringExtra(AppConstants.geofenceUser)

        if (intentType != null && intentType == "poi") {
            binding.details.assigneeLabel.visibility = View.GONE
            binding.details.assigneeSelector.visibility = View.GONE
            binding.radiusSeekBar.visibility = View.VISIBLE
            // Falls back to the fixed default when the extra is absent.
            poiLat = launchIntent?.getDoubleExtra(AppConstants.latitudeKey, 28.5355) ?: 28.5355
            poiLng = launchIntent?.getDoubleExtra(AppConstants.longitudeKey, 77.3910) ?: 77.3910
            center = poiLat.let { LatLng(it, poiLng) }
            poi = true
            poiName = launchIntent?.getStringExtra(AppConstants.vehicleIdKey)

            // The same extra is kept in poiName, and assignTargets adds it again at save time.
            launchIntent?.getStringExtra(AppConstants.vehicleIdKey)?.let { selectedIds.add(it) }

            // Safe to draw here because this method is only reached from onMapReady, after
            // googleMap is set.
            drawCircle(radius)
        } else {
            if (geofenceDetail != null) {
                loadGeofenceDetail()
            }
        }
    }

    /**
     * Sets assignType and geoAssignTo on geofenceDetail just before saving. Point-of-interest mode
     * always assigns to the selected vehicle. Otherwise, with All_Vehicles chosen, a client user
     * assigns to CLIENT with no id list, and a transporter user assigns to TRANSPORTER with only
     * their own user name. Every other choice keeps assigneeType and selectedIds as they are.
     */
    private fun assignTargets() {
        when (intentType) {
            "poi" -> {
                poiName?.let { selectedIds.add(it) }
                geofenceDetail?.isPoi = poi
                geofenceDetail?.assignType = AssigneeTypes.VEHICLE
                geofenceDetail?.geoAssignTo = selectedIds
                return
            }

            else -> {
                when {
                    // Checked before the transporter case, so a user holding both roles is saved
                    // as CLIENT.
                    PrefStore.accessor.getAuthorities()?.contains(Authorities.ROLE_CLIENT.toString()) == true &&
                            (assigneeType == AssigneeTypes.All_Vehicles) -> {
                        geofenceDetail?.assignType = AssigneeTypes.CLIENT
                        geofenceDetail?.geoAssignTo = null
                    }

                    PrefStore.accessor.getAuthorities()?.contains(Authorities.ROLE_TRANSPORTER.toString()) == true &&
                            (assigneeType == AssigneeTypes.All_Vehicles) -> {
                        geofenceDetail?.assignType = AssigneeTypes.TRANSPORTER
                        // Clearing first makes the user name the only id, whatever was selected
                        // before.
                        selectedIds.clear()
                        PrefStore.accessor.getUserName()?.let { selectedIds.add(it) }
                        geofenceDetail?.geoAssignTo = selectedIds
                    }

                    else -> {
                        geofenceDetail?.assignType = assigneeType
                        geofenceDetail?.geoAssignTo = selectedIds
                    }
                }
            }
        }
    }

    /**
     * Callers create geofenceDetail first, which is why the non-null assertions below hold.
     */
    private fun saveGeofence() {
        assignTargets()
        geofenceDetail?.createdBy = PrefStore.accessor.getUserName()
        geofenceDetail?.name = binding.details.geofenceNameInput.text.toString().trim()
        geofenceDetail?.geometryType = geometryType
        // Indexes PlaceType.entries by spinner position, so the spinner items must follow the
        // enum's order.
        geofenceDetail?.type = PlaceType.entries[binding.details.placeTypeSpinner.selectedItemPosition].type
        if (geofenceDetail?.id == null) viewModel.saveGeofence(geofenceDetail!!) else viewModel.updateGeofence(
            geofenceDetail!!
        )
    }

    /**
     * Clearing the map removes any earlier circle, polygon, polyline and marker before the new
     * circle is added. The camera then fits the circle, and a marker goes on its center. center
     * must be set, or the final assertion throws.
     */
    private fun drawCircle(circleRadius: Int) {
        googleMap?.clear()

        val c = com.google.android.gms.maps.model.CircleOptions()
        center?.let { c.center(it) }
        c.radius(circleRadius.toDouble())// meters
        c.strokeWidth(1f)
        c.strokeColor(Color.BLACK)
        c.fillColor(0x40FF0000)
        circle = googleMap?.addCircle(c)
        boundsOf(circle)?.let {
            googleMap?.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(it, 20))
        }
        addPlaceMarker(center!!)
    }

    /**
     * Redraws the whole closed polygon from points and puts the place marker on the last vertex.
     * points must be non-null and non-empty, since last() runs first.
     */
    private fun drawPolygon() {
        googleMap?.clear()

        points!!.last().let { addPlaceMarker(it) }
        Logger.error("=====geofencePointSize=========" + points?.size)
        val p = points
        if (p == null) return
        val o = com.google.android.gms.maps.model.PolygonOptions()
        o.addAll(p)
        o.fillColor(0x40FF0000)
        // Geodesic edges follow great-circle paths between vertices, not straight screen lines.
        o.geodesic(true)
        o.strokeWidth(1f)
        o.strokeColor(Color.BLACK)
        val polygon = googleMap?.addPolygon(o)
        // After drawing polygon, zoom to it
        polygon?.let { zoomToPolygon(it) }

    }

    /**
     * Marks the first polygon vertex so the user can see where the shape began.
     */
    private fun showFirstPointMarker() {
        val p = points
        markerOptions = if ((p != null) && (p[0] != null)) com.google.android.gms.maps.model.MarkerOptions().position(p[0])
            .title(getString(R.string.completed)) else null
        if (markerOptions != null) googleMap?.addMarker(markerOptions!!)
    }

    /**
     * Converts metres to degree offsets around center. For example, 200 m gives a latitude offset
     * of 200 / 111111 ≈ 0.0018°, and at 60° latitude, where cos is 0.5, a longitude offset of
     * about 0.0036°. Does not clear the map itself, so callers do that.
     */
    private fun drawRectangleAround(sideMeters: Int) {
        val centerPoint = center!!

        // Approximate metres-to-degrees conversion around the center
        val latOffset = sideMeters / 111_111.0
        val lonOffset = sideMeters / (111_111.0 * cos(Math.toRadians(centerPoint.latitude)))

        val topLat = centerPoint.latitude + latOffset
        val bottomLat = centerPoint.latitude - latOffset
        val leftLng = centerPoint.longitude - lonOffset
        val rightLng = centerPoint.longitude + lonOffset

        val o = com.google.android.gms.maps.model.PolygonOptions().add(LatLng(topLat, leftLng))   // top-left
            .add(LatLng(topLat, rightLng))  // top-right
            .add(LatLng(bottomLat, rightLng))  // bottom-right
            .add(LatLng(bottomLat, leftLng))   // bottom-left

        o.strokeWidth(1f)
        o.strokeColor(Color.BLACK)
        o.fillColor(Color.argb(50, 255, 0, 0))
        val polygon = googleMap?.addPolygon(o)

        polygon?.let { zoomToPolygon(it) }
        // Replaces the stored points with the bottom-left and top-right corners, the two-corner
        // form that onSaveClicked checks and loadGeofenceDetail reads back. points must already be
        // non-null for the marker call.
        points?.clear()
        points?.add(LatLng(bottomLat, leftLng))
        points?.add(LatLng(topLat, rightLng))
        addPlaceMarker(points!!.last())
    }

    /**
     * Builds the other two corners by swapping coordinates. For p1 = (10, 20) and p2 = (11, 21),
     * p3 = (11, 20) and p4 = (10, 21), and the order p2, p3, p1, p4 traces the outline without
     * crossing. It neither clears the map nor places a marker.
     */
    fun drawRectangle(p1: LatLng?, p2: LatLng?) {
        val p3 = LatLng(p2!!.latitude, p1!!.longitude)
        val p4 = LatLng(p1.latitude, p2.longitude)

        val o =
            com.google.android.gms.maps.model.PolygonOptions().add(p2).add(p3).add(p1).add(p4).also {
                it.strokeWidth(1f)
                it.strokeColor(Color.BLACK)
                it.fillColor(Color.argb(50, 255, 0, 0))
            }

        val polygon = googleMap?.addPolygon(o)
        // After drawing polygon, zoom to it
        polygon?.let { zoomToPolygon(it) }
    }

    @SuppressLint("SuspiciousIndentation")
    fun addPlaceMarker(latLng: LatLng) {
        // The icon comes from the place type selected in the spinner. The drawable must be a
        // BitmapDrawable for the cast, and it is scaled to 50×50 pixels.
        val selectedType = PlaceType.entries[binding.details.placeTypeSpinner.selectedItemPosition]
        marker?.remove()
        val drawable = resources.getDrawable(
            selectedType.icon, theme
        )
        val scaledBitmap: Bitmap = Bitmap.createScaledBitmap(
            (drawable as BitmapDrawable).bitmap, 50, 50, false
        )
        markerOptions =
            com.google.android.gms.maps.model.MarkerOptions().position(latLng).title(PlaceType.getBySpanishType(this, selectedType.uiValue).toString())
                .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(scaledBitmap))
        marker = googleMap?.addMarker(markerOptions!!)
    }

    /**
     * Draws only the edge between the two newest taps, so each tap adds one line without redrawing
     * the shape. The first tap gets a start marker instead, because no edge exists yet.
     */
    fun drawLastSegment() {
        if (points?.size == 1) showFirstPointMarker()
        if ((points?.size ?: 0) < 2) return

        val lastTwoPoints = arrayOf(points!![points!!.size - 2], points!!.last())
        val polylineOptions = com.google.android.gms.maps.model.PolylineOptions()
        polylineOptions.add(*lastTwoPoints)
        polylineOptions.width(5f)
        polylineOptions.color(-0xff01)
        googleMap?.addPolyline(polylineOptions)?.let {
            val builder = LatLngBounds.Builder()
            polylineOptions.getPoints().forEach { latLng -> builder.include(latLng) }
            builder.build()
        }
    }

    /**
     * Includes the points at radius·√2 toward bearings 45° and 225°, the north-east and south-west
     * corners of the square around the circle. For radius 100 that is about 141.4 m diagonally,
     * which is 100 m north and 100 m east.
     */
    private fun boundsOf(drawnCircle: com.google.android.gms.maps.model.Circle?): LatLngBounds? {
        if (drawnCircle != null) {
            val builder = LatLngBounds.Builder()
            builder.include(com.google.maps.android.SphericalUtil.computeOffset(drawnCircle.getCenter(), drawnCircle.getRadius() * sqrt(2.0), 45.0))
            builder.include(com.google.maps.android.SphericalUtil.computeOffset(drawnCircle.getCenter(), drawnCircle.getRadius() * sqrt(2.0), 225.0))
            return builder.build()
        }
        return null
    }

    /**
     * Fits the camera to every vertex with 40 px of padding.
     */
    private fun zoomToPolygon(polygon: com.google.android.gms.maps.model.Polygon) {
        val builder = LatLngBounds.Builder()
        for (point in polygon.getPoints()) {
            builder.include(point)
        }
        val bounds = builder.build()
        val padding = 40 // padding in pixels
        googleMap?.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, padding))
    }

    /**
     * A circle is stored as one point, the center, plus the radius.
     */
    private fun saveCircleGeofence() {
        if (geofenceDetail == null) geofenceDetail = GeoDetailData()
        geofenceDetail?.radius = radius.toDouble()
        val points = ArrayList<GeoDetailData.GeoFencePoint>()
        // GeoFencePoint is an inner class, so it is created through the geofenceDetail instance.
        val point: GeoDetailData.GeoFencePoint? = geofenceDetail?.GeoFencePoint()
        point?.lat = center?.latitude
        point?.lng = center?.longitude
        if (point != null) points.add(point)
        geofenceDetail?.points = points
        saveGeofence()
    }

    /**
     * Used for both polygons and rectangles, so a rectangle is stored as its two corner points.
     */
    private fun savePolygonGeofence() {
        if (geofenceDetail == null) geofenceDetail = GeoDetailData()
        val points = ArrayList<GeoDetailData.GeoFencePoint>()
        if (this.points != null) for (latLng in this.points!!) {
            val point: GeoDetailData.GeoFencePoint? = geofenceDetail?.GeoFencePoint()
            point?.lat = latLng.latitude
            point?.lng = latLng.longitude
            if (point != null) points.add(point)
        }
        geofenceDetail?.points = points
        saveGeofence()
    }

    /**
     * Fills the form, spinners, selection and map from geofenceDetail. Stored points must be
     * present with lat and lng set, because the conversion asserts them non-null.
     */
    private fun loadGeofenceDetail() {
        Log.d("detailDataD", "" + geofenceDetail)
        geofenceName = geofenceDetail?.name?.trim()
        binding.details.geofenceNameInput.setText(geofenceName)

        points = geofenceDetail?.points?.map { point -> LatLng(point.lat!!, point.lng!!) } as MutableList<LatLng>

        // Handle geometry type
        geometryType = geofenceDetail?.geometryType ?: GeoJsonTypes.CIRCLE

        Logger.error("======assignedType=========" + geofenceDetail?.assignType)
        // Handle assigneeType, default to last option if null
        assigneeType = geofenceDetail?.assignType
            ?: AssigneeTypes.getTypeByValue(this, getAssigneeOptions().last())!!

        updateAssigneeVisibility()
        Logger.error("======assignedType=========" + resources.getString(assigneeType.resourceId))
        Logger.error("======assignedType=========" + getAssigneeOptions())
        // Selects by matching the localized label, so the label must appear in getAssigneeOptions
        // for the current role.
        binding.details.assigneeTypeSpinner.setSelection(
            getAssigneeOptions().indexOf(
                resources.getString(
                    assigneeType.resourceId
                )
            )
        )
        // Set spinners to match loaded geofence
        binding.details.geometryTypeSpinner.setSelection(
            GeoJsonTypes.values().indexOf(geofenceDetail?.geometryType)
        )
        // A missing type is looked up as 0.
        binding.details.placeTypeSpinner.setSelection(
            PlaceType.values().indexOf(
                PlaceType.getType(
                    geofenceDetail?.type ?: 0
                )
            )
        )

        // Adds to the current set, so ids already in selectedIds are kept.
        geofenceDetail?.geoAssignTo?.let {
            selectedIds.addAll(it)
        }
        updateAssigneeLabel()

        when (geometryType) {
            GeoJsonTypes.CIRCLE -> {
                binding.radiusSeekBar.visibility = View.VISIBLE
                radius = geofenceDetail?.radius?.toInt() ?: 0
                // A circle's center is its first stored point. With a missing point, it falls back
                // to 0, 0.
                val firstPoint = geofenceDetail?.points?.get(0)
                center = LatLng(firstPoint?.lat ?: 0.0, firstPoint?.lng ?: 0.0)
                binding.details.geometryTypeSpinner.setSelection(0)
                drawCircle(radius)
            }

            GeoJsonTypes.POLYGON -> {
                drawPolygon()
                binding.details.geometryTypeSpinner.setSelection(1)
            }

            GeoJsonTypes.RECTANGLE -> {
                geofenceDetail?.points?.let {
                    // At least two stored points with non-null lat/lng are required. The last two
                    // points, the newest pair, are used as opposite corners.
                    val p1 = LatLng(it.last().lat!!, it.last().lng!!)
                    val p2 = LatLng(it[it.size - 2].lat!!, it[it.size - 2].lng!!)
                    drawRectangle(p2, p1)
                }
            }
        }
    }

    /**
     * Takes only the first geocoder match and recenters the circle there. An empty result list
     * throws on get(0), and the catch shows the not-found message.
     */
    fun searchLocation(searchStr: String) {
        if (searchStr.isNotEmpty()) {
            val geocoder = Geocoder(this)
            try {
                val addressList = geocoder.getFromLocationName(searchStr, 1)
                val address = addressList?.get(0)
                center = LatLng(address?.latitude ?: 0.0, address?.longitude ?: 0.0)
                drawCircle(radius)
                binding.radiusSeekBar.visibility = View.VISIBLE
            } catch (e: Exception) {
                Toast.makeText(this, getString(R.string.address_not_found), Toast.LENGTH_LONG)
                    .show()
                e.printStackTrace()
            }
        }
    }

    // Assign text for assignee spinner
    fun getAssigneeOptions(): ArrayList<String> {
        // Options depend on the first matching role. A reseller sees client, vehicle and
        // transporter; a client sees all vehicles, vehicle and transporter; anyone else sees all
        // vehicles and vehicle. Group is always appended last.
        val options = ArrayList<String>()
        val authorities = PrefStore.accessor.getAuthorities()
        when {
            authorities?.contains(Authorities.ROLE_RESELLER.toString()) == true -> {
                options.add(resources.getString(AssigneeTypes.CLIENT.resourceId))
                options.add(resources.getString(AssigneeTypes.VEHICLE.resourceId))
                options.add(resources.getString(AssigneeTypes.TRANSPORTER.resourceId))
            }

            authorities?.contains(Authorities.ROLE_CLIENT.toString()) == true -> {
                options.add(resources.getString(AssigneeTypes.All_Vehicles.resourceId))
                options.add(resources.getString(AssigneeTypes.VEHICLE.resourceId))
                options.add(resources.getString(AssigneeTypes.TRANSPORTER.resourceId))
            }

            else -> {
                options.add(resources.getString(AssigneeTypes.All_Vehicles.resourceId))
                options.add(resources.getString(AssigneeTypes.VEHICLE.resourceId))
            }
        }
        options.add(resources.getString(AssigneeTypes.GROUP.resourceId))
        return options
    }

    // === Callbacks ===

    fun onSaveClicked() {
        // Checks run in order: assignees, name, then shape; the first failure shows a message and
        // stops. Choosing All_Vehicles needs no selected ids.
        Logger.error("====selectedVehicles========" + selectedIds.size)
        // Value validation
        if (assigneeType != AssigneeTypes.All_Vehicles) {
            if (selectedIds.size == 0) {
                Toast.makeText(this, getString(R.string.select_items), Toast.LENGTH_SHORT).show()
                return
            }
        }
        val geofenceName = binding.details.geofenceNameInput.text
        if (TextUtils.isEmpty(geofenceName)) {
            Toast.makeText(this, getString(R.string.enter_geofence_name), Toast.LENGTH_SHORT)
                .show()
            return
        }

        // Geometry-specific validation
        when (geometryType) {
            GeoJsonTypes.POLYGON -> {
                // A polygon needs at least three tapped points before it can be saved.
                if (((points?.size) ?: 0) < 3) {
                    Toast.makeText(this, getString(R.string.draw_polygon), Toast.LENGTH_SHORT)
                        .show()
                    return
                }
            }

            GeoJsonTypes.CIRCLE -> {
                if (center == null) {
                    Toast.makeText(this, getString(R.string.draw_circle), Toast.LENGTH_SHORT)
                        .show()
                    return
                }
            }

            GeoJsonTypes.RECTANGLE -> {
                // A rectangle is saved from its two opposite corners.
                if (((points?.size) ?: 0) < 2) {
                    Toast.makeText(this, getString(R.string.draw_rectangle), Toast.LENGTH_SHORT)
                        .show()
                    return
                }
            }
        }

        when (geometryType) {
            GeoJsonTypes.POLYGON -> savePolygonGeofence()
            GeoJsonTypes.CIRCLE -> saveCircleGeofence()
            // Rectangles reuse the polygon save path, storing their corner points.
            GeoJsonTypes.RECTANGLE -> savePolygonGeofence()
        }
    }

    /**
     * Changes the radius of the existing circle in place, so the center marker stays, then refits
     * the camera. Without a circle it asks the user to choose a center.
     */
    fun updateCircleRadius() {
        val currentCircle = circle
        if (currentCircle != null) {
            currentCircle.setRadius(radius.toDouble())
            boundsOf(circle)?.let { bounds ->
                googleMap?.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, 20))
            }
        } else {
            Toast.makeText(this, getString(R.string.choose_center), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows the type name followed by the count, so three selected vehicles read as the vehicles
     * string plus "(3)". All_Vehicles leaves the label unchanged.
     */
    @SuppressLint("SetTextI18n")
    fun updateAssigneeLabel() {
        when (assigneeType) {
            AssigneeTypes.VEHICLE -> {
                binding.details.assigneeLabel.text = "${resources.getString(R.string.vehicles)}(${selectedIds.size})"
            }

            AssigneeTypes.GROUP -> {
                binding.details.assigneeLabel.text = "${resources.getString(R.string.groups)}(${selectedIds.size})"
            }

            AssigneeTypes.CLIENT -> {
                binding.details.assigneeLabel.text = "${resources.getString(R.string.clients)}(${selectedIds.size})"
            }

            AssigneeTypes.TRANSPORTER -> {
                binding.details.assigneeLabel.text =
                    "${resources.getString(R.string.transporters)}(${selectedIds.size})"
            }

            else -> {}
        }
    }

    fun updateAssigneeVisibility() {
        // Compares the stored role string, not the authorities list used elsewhere.
        val transporterLabel = if (PrefStore.accessor.getRole() == "TRANSPORTER")
            resources.getString(R.string.transporter) else null
        // Hides the selector for All_Vehicles. It also hides it for a transporter user whose
        // chosen type's label equals the transporter string.
        val shouldShow = assigneeType != AssigneeTypes.All_Vehicles &&
                transporterLabel != resources.getString(assigneeType.resourceId)

        val visibility = if (shouldShow) View.VISIBLE else View.GONE
        binding.details.assigneeLabel.visibility = visibility
        binding.details.assigneeSelector.visibility = visibility
    }


    // === Google Maps callbacks ===
    override fun onMapClick(latLng: LatLng) {
        // A tap means something different per shape: a polygon gains a vertex, a circle moves its
        // center, and a rectangle is rebuilt around the tap.
        when (geometryType) {
            GeoJsonTypes.POLYGON -> {
                points?.add(latLng)
                drawLastSegment()
            }

            GeoJsonTypes.CIRCLE -> {
                googleMap?.clear()
                center = latLng
                drawCircle(radius)
                binding.radiusSeekBar.visibility = View.VISIBLE

            }

            GeoJsonTypes.RECTANGLE -> {
                // Needed here because drawRectangleAround does not clear the map itself.
                googleMap?.clear()
                center = latLng
                drawRectangleAround(rectangleSideMeters)
                // The radius control is hidden because the rectangle size is fixed by
                // rectangleSideMeters.
                binding.radiusSeekBar.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the shared selection data kept in PrefStore, so the next screen starts without it.
        PrefStore.accessor.removeSelectedGeofenceData()
        PrefStore.accessor.removeSelectedOuids()
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: com.google.android.gms.maps.GoogleMap) {
        // The listeners are attached before initFromIntent, so setup draws on a ready map and
        // later taps are received.
        this.googleMap = googleMap
        this.googleMap?.setMyLocationEnabled(true)
        this.googleMap?.setOnMarkerClickListener(this)
        this.googleMap?.setOnMapClickListener(this)
        initFromIntent()
    }

    /**
     * Converts dialog choices into stored ids. For vehicles, keys are matched and values kept:
     * with {"k1":"o1","k2":"o2"} and a choice of {"k2"}, the result is {"o2"}. For groups, values
     * are matched and keys kept. Any other type keeps the choices as given. An empty choice clears
     * the set and shows a message.
     */
    override fun onSelectionSaved(selectedItems: HashSet<String>) {
        if (selectedItems.size > 0) {
            selectedIds = when (assigneeType) {
                AssigneeTypes.VEHICLE -> {
                    vehiclesById
                        .filter { (k, _) -> k in selectedItems }
                        .values.toHashSet()
                }

                AssigneeTypes.GROUP -> {
                    groupsById
                        .filter { (_, v) -> v in selectedItems }
                        .keys.toHashSet()
                }

                else -> {
                    selectedItems
                }
            }
        } else {
            selectedIds.clear()
            Toast.makeText(this, getString(R.string.no_item_selected), Toast.LENGTH_SHORT).show()
        }
        updateAssigneeLabel()
        fragmentHost?.dismiss()
    }

    override fun onMarkerClick(marker: com.google.android.gms.maps.model.Marker): Boolean {
        // In polygon mode, tapping a marker redraws the full closed polygon from points. Returning
        // false lets the map run its default marker handling.
        if (geometryType == GeoJsonTypes.POLYGON) drawPolygon()
        marker.getPosition()
        return false
    }
}
