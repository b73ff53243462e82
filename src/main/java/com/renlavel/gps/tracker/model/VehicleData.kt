/*
 * A vehicle tracking record whose fields are filled from JSON through the Gson name annotations,
 * and which also serves as a map cluster item placed at its lat and lng. Display helpers turn
 * deviceType, state and the nested terminal packet data into drawable ids, colour values, text and
 * view visibility. The status and type enums are cached in private fields and filled lazily, and
 * the state setter refreshes the status cache. The address is looked up at most once per object
 * through an async call, then cached on the object and shown in a TextView.
 */
package com.renlavel.gps.tracker.model

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.DeviceTypes
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.enums.VehicleType
import com.google.maps.android.clustering.ClusterItem
import listener.AddressLookupCallback
import app.listener.AddressResultListener
import app.api.AddressLookup
import app.vehicle.VehicleIcons
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.gson.annotations.SerializedName
import network.ApiException

/**
 * Works as a cluster item that reports only a position; title and snippet are always null.
 */
class VehicleData : ClusterItem{

    var speed: Int? = null

    var todayKm = 0

    var mileage = 0.0

    var vehicleNo: String? = null

    var deviceType: String? = null

    var odometer: Long = 0

    var todayDu: String? = null

    var elapsedTime: String? = null

    /**
     * Rebuilds the cached status enum on each assignment, so later reads of the icon or status
     * match the new state.
     */
    var state: String? = null
        set(state) {
            field = state
            setVehicleStatusEnum()
        }

    var since: String? = null

    var lastUpdated: String? = null

    var company: String? = null

    @SerializedName("active")
    var isActive: Boolean = false

    var lat = 0.0

    /**
     * Java callers see this setter as setLon, not setLng.
     */
    @set:JvmName("setLon")
    var lng = 0.0

    val maxTankCapacity: Int? = null

    var driverName: String? = null

    var vehicleType: String? = null

    var ouid: String? = null

    @SerializedName("ac")
    var isAc: Boolean = false

    var remark: String? = null

    var alias: String? = null

    var distanceFromLastStop: String? = null

    var durationFromLastStop: String? = null

    var address: String? = null
    /**
     * Marks a running address lookup. getAddressFromAPI starts a new lookup only when this is
     * exactly false, so a null value blocks any lookup.
     */
    var isGettingAddress: Boolean? = false

    var loadingStatus: String? = null

    var extraRemark: String? = null

    @SerializedName("acCompatible")
    var isAcCompatible: Boolean = false

    var driverPhoneNo: String? = null

    @SerializedName("lock")
    var isLock: Boolean = false

    var poi: String? = null

    @SerializedName("ignition")
    var isIgnition: Boolean = false

    var todayFuelConsumed: Double = 0.0

    var fuelRemain: Double = 0.0

    private var direction: Int? = null

    /**
     * Returns 0 when no direction has been set.
     */
    fun getDirection(): Int {
        return direction ?: 0
    }

    fun setDirection(direction: Int?) {
        this.direction = direction
    }

    @SerializedName("lockFromApi")
    var isLockFromApi: Boolean = false

    @SerializedName("lockEnable")
    var isLockEnable: Boolean = false

    var stoppageHaltTime: String? = null

    var imei: String? = null

    var simNo: String? = null

    var overspeed: Int = 0

    var transporterUsername: String? = null

    val transporterTz: String? = null

    private var devicePassword: String? = null

    @SerializedName("analog")
    var isAnalog: Boolean = false

    var icon: BitmapDescriptor? = null

    /**
     * Java callers see this setter as setIsSetSpeed.
     */
    @set:JvmName("setIsSetSpeed")
    var isSetSpeed: Boolean = true

    var sensorDetails: List<SensorDetails>? = null

    var sensor: Sensor? = null

    var vehicleId: String? = null

    val videoDeviceUsrName: String? = null

    val videoDeviceImei: String? = null

    val videoDeviceType: String? = null

    var terminalPacketMeta: TerminalPacketMeta? = null

    /**
     * COBAN devices always get the full icon, and a missing packet gets the mid icon. Otherwise a
     * disconnected battery wins over the level. For example, level 4 gives btry2, and 6 or -1
     * gives btry3.
     */
    val batteryIcon: Int
    get() {
        val vehicleType = DeviceTypes.getByUiValue(deviceType)
        if (vehicleType == DeviceTypes.COBAN) {
            return R.drawable.btry3
        }

        if (terminalPacketMeta == null) {
            return R.drawable.btry2
        }
        if (terminalPacketMeta?.isBatteryConnected == false) {
            return R.drawable.btry_disconnected
        }
        when (terminalPacketMeta?.battery) {
            0 -> return R.drawable.btry0
            1 -> return R.drawable.btry1
            2, 3, 4, 5 -> return R.drawable.btry2
            else -> return R.drawable.btry3
        }
    }

    /**
     * COBAN devices always show four bars, and a missing packet shows two. Any value outside 1 to
     * 4, such as 0, falls back to one bar.
     */
    fun getGSMSignalIcon(): Int {
        val vehicleType = DeviceTypes.getByUiValue(deviceType)
        if (vehicleType == DeviceTypes.COBAN) {
            return R.drawable.network4
        }
        if (terminalPacketMeta == null) {
            return R.drawable.network2
        }
        return when (terminalPacketMeta?.gsmSignals) {
            1 -> R.drawable.network1
            2 -> R.drawable.network2
            3 -> R.drawable.network3
            4 -> R.drawable.network4
            else -> R.drawable.network1
        }
    }

    /**
     * COBAN devices and a missing packet both show "20". Otherwise the satellite count is turned
     * into text, so 7 becomes "7".
     */
    val satelliteText: String
        get() {
            val vehicleType = DeviceTypes.getByUiValue(deviceType)
            if (vehicleType == DeviceTypes.COBAN) {
                return "20"
            }
            val num = if (terminalPacketMeta == null) "20" else terminalPacketMeta?.satellites
            return "" + num
        }

    /**
     * Builds the status cache on first use when the state setter has not already filled it.
     */
    fun getVehicleStatusEnum(): VehicleStatus? {
        return vehicleStatusEnum ?: setVehicleStatusEnum()
    }

    /**
     * Every space becomes a newline, so a date and time separated by a space show on two lines.
     */
    val lastUpdatedWith2Lines: String?
        get() {
            return lastUpdated?.replace(" ", "\n")
        }

    /**
     * The type cache is filled once and is not refreshed if vehicleType changes later.
     */
    fun getVehicleTypeEnum(): VehicleType? {
        return vehicleTypeEnum ?: setVehicleTypeEnum()
    }

    private var vehicleTypeEnum: VehicleType? = null
    private var vehicleStatusEnum: VehicleStatus? = null

    /**
     * Fills whichever cache is still empty before picking the icon from the status and type pair.
     */
    val vehicleIcon: Int
        get() {
            if (vehicleTypeEnum == null) {
                setVehicleTypeEnum()
            }
            if (vehicleStatusEnum == null) {
                setVehicleStatusEnum()
            }
            return VehicleIcons.iconFor(vehicleStatusEnum, vehicleTypeEnum)
    }

    /**
     * Stores the lookup result, which may be null, and returns it.
     */
    private fun setVehicleTypeEnum(): VehicleType? {
        vehicleTypeEnum = VehicleType.getByType(vehicleType)
        return vehicleTypeEnum
    }

    fun setVehicleStatusEnum(): VehicleStatus? {
        vehicleStatusEnum = VehicleStatus.getByUiValue(state)
        return vehicleStatusEnum
    }

    /**
     * Builds a new LatLng on each read from the current coordinates.
     */
    override val position: LatLng
        get() = LatLng(lat, lng)

    override val title: String?
        get() = null

    override val snippet: String?
        get() = null

    companion object {

        /**
         * Orders by the VehicleStatus ordinal, then by vehicleNo ignoring case. Both states must
         * map to a VehicleStatus, or the non-null assertion throws. A missing vehicleNo counts as
         * empty, so it sorts first.
         */
        val stateComparator = Comparator<VehicleData> { o1, o2 ->
            val s1 = VehicleStatus.getByUiValue(o1?.state)!!.ordinal
            // Holds the second vehicle's status ordinal, even though its name suggests a null
            // check.
            val o2IsNull = VehicleStatus.getByUiValue(o2?.state)!!.ordinal
            // Ordinals are small, so the plain difference gives the sign without overflow.
            var compare = s1 - o2IsNull
            if (compare == 0) {
                // Ignores case, so "ab12" and "AB12" compare as equal.
                compare = (o1?.vehicleNo ?: "").compareTo(
                    o2?.vehicleNo ?: "",
                    true
                )
            }
            compare
        }
    }

    /**
     * Returns elapsedTime, not the since field.
     */
    fun getSinceText() : String?{
        return elapsedTime
    }

    /**
     * Two records are equal when their vehicleNo values match, ignoring case, and two null numbers
     * also count as equal. An argument that is not a VehicleData throws on the cast.
     */
    override fun equals(other: Any?): Boolean {
        val vehicleData = other as VehicleData
        return vehicleNo.equals(vehicleData.vehicleNo, true)
    }

    /**
     * Despite the name, returns nothing. It hides the view for vehicles without AC support and
     * otherwise shows the on or off image.
     */
    fun getACDrawable(ivAc: ImageView) {
        if (isAcCompatible) {
            ivAc.visibility = View.VISIBLE
            ivAc.setImageResource(if (isAc) R.drawable.ac_on else R.drawable.ac_off)
        } else {
            ivAc.visibility = View.GONE
        }
    }

    /**
     * Starts a lookup only when no address is cached and none is running, and shows the searching
     * text meanwhile. The callback stores the result, clears the running flag on success, on a
     * null response and on an exception, and then always notifies the listener with the error and
     * the cached address, which may still be null.
     */
    fun getAddressFromAPI(mContext: Context, addressText: TextView, listener: AddressLookupCallback?) {
        if (this.address == null && this.isGettingAddress == false) {
            addressText.setText(mContext.resources.getString(R.string.searching))
            this.isGettingAddress = true
            val addressLookup = AddressLookup()
            addressLookup.lookupAddress(
                this.lat,
                this.lng,
                object : AddressResultListener {

                    override fun onApiResponse(
                        addressResponseModel: AddressResponseModel?,
                        error: ApiException?
                    ) {
                        try {
                            if (addressResponseModel != null) {
                                val address = addressResponseModel.addressFromResponse
                                // Caches the address so later calls skip the network and show it
                                // directly.
                                this@VehicleData.address = address
                                this@VehicleData.isGettingAddress = false
                                addressText.text = address

                            } else {
                                this@VehicleData.isGettingAddress = false
                            }
                        } catch (e: Exception) {
                            this@VehicleData.isGettingAddress = false

                        } finally {
                            listener?.onLookupComplete(error, this@VehicleData.address)
                        }
                    }

                    override fun onRefKApiResponse(
                        addressResponseModel: ApiResponseModel<HashMap<String, String>>?,
                        error: ApiException?
                    ) {
                    }
                })
        } else {
            // While a lookup runs, the searching text is shown again. Otherwise the cached address
            // is shown.
            addressText.text = if (this.address == null && this.isGettingAddress == true)
                mContext.resources.getString(R.string.searching) else this.address
        }
    }

    fun getStatusColor(context: Context): Int {
        // Status colours come from resources for the listed statuses, and any other known status
        // shows green.
        val status = VehicleStatus.getByUiValue(state) ?: return R.color.n_yellow_dot
        return when (status) {
            VehicleStatus.STOPPED -> context.resources.getColor(R.color.n_red_dot)
            VehicleStatus.UNREACHABLE -> context.resources.getColor(R.color.n_blue_dot)
            VehicleStatus.OVERSPEED -> context.resources.getColor(R.color.n_orange_dot)
            VehicleStatus.IDLE -> context.resources.getColor(R.color.n_yellow_dot)
            VehicleStatus.NEW -> context.resources.getColor(R.color.n_grey_dot)
            else -> context.resources.getColor(R.color.n_green_dot)
        }
    }

    /**
     * Returns a View visibility constant, matched against the UNREACHABLE status text.
     */
    fun isUnreachable(): Int {
        return if (state == VehicleStatus.UNREACHABLE.uiValue) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Telemetry from the device's last packet, read by the battery, GSM and satellite helpers. The
     * annotations map the JSON names onto these fields.
     */
    class TerminalPacketMeta {
        @get:JvmName("getpLoc")
        @set:JvmName("setpLoc")
        var pLoc: Array<Double>? = null

        var satellites: Int = 0

        var battery: Int = 0

        var gsmSignals: Int = 0

        @SerializedName("e_battery")
        var eBattery: Int = 0

        @SerializedName("parked")
        var isParked: Boolean = false

        @SerializedName("tempered")
        var isTempered: Boolean = false

        @SerializedName("panic")
        var isPanic: Boolean = false

        @SerializedName("batteryConnected")
        var isBatteryConnected: Boolean = false

        @SerializedName("e_seal")
        var isELock: Boolean = false
    }

    /**
     * An inner class, so each instance keeps a reference to its outer VehicleData. Temperature
     * defaults to 0, while the other readings stay null when absent.
     */
    inner class Sensor {
        var temp: Double = 0.toDouble()

        var load: Double? = null

        var fuel: Double? = null

        var fuelVoltage:Double? = null

        var loadVoltage: Double? = null

        var tempVoltage: Double? = null
    }

}
