/*
 * Builds the action menu for one vehicle, shows it in a bottom sheet, and carries out whichever
 * action is picked for the selected vehicle. A swipe or confirm callback sets selectedVehicle and
 * opens the sheet. showBottomSheet chooses the school or default item list, and each tapped item
 * returns to onMenuItemSelected, which switches on the item id to start an activity, open a
 * dialog, or do nothing. Dialog results come back through the listener interfaces this class
 * implements, and parking or panic changes go out as SensorDTO messages through viewModel.
 * setRecyclerView must run before onViewCreated, and onAttach must run before anything reads
 * mContext.
 */
package app.vehicle

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listener.VehicleActionListener
import app.livemap.VehicleMenuItem
import app.report.AppConstants
import app.report.Logger
import app.report.PrefStore.accessor as PrefStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.analyticsdashboard.AnalyticsDashboardActivity
import com.renlavel.gps.tracker.driver.DriverSelectionDialogFragment
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.enums.DeviceTypes
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.livemap.LiveMapActivity
import com.renlavel.gps.tracker.lock.LockActivity
import com.renlavel.gps.tracker.maintenance.MaintenanceAlertActivity
import com.renlavel.gps.tracker.model.DefaultVehicleStatusCount
import com.renlavel.gps.tracker.model.DriverData
import com.renlavel.gps.tracker.model.SensorDTO
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.notifications.NotificationsActivity
import com.renlavel.gps.tracker.route.RouteActivity
import com.renlavel.gps.tracker.vault.VaultActivity
import com.renlavel.gps.tracker.view.AlphaAnimationAdapter
import com.renlavel.gps.tracker.view.AnimatedAdapterWrapper
import com.renlavel.gps.tracker.view.EmptyRecyclerView
import com.renlavel.gps.tracker.view.NearbyPlacesDialog
import com.renlavel.gps.tracker.view.PanicDialogFragment
import com.renlavel.gps.tracker.view.ParkDeviceDialog
import com.renlavel.gps.tracker.view.ReportFilterBaseFragment
import com.renlavel.gps.tracker.view.ReportMenuFragment
import com.renlavel.gps.tracker.view.ShareTimeDialog
import com.renlavel.gps.tracker.view.VehicleSwipeCallback
import com.renlavel.gps.tracker.view.WebViewActivity

/**
 * An abstract list fragment having the bottom sheet implementation
 *
 */
abstract class VehicleActionFragment : AbstractVehicleListFragment(),
    View.OnClickListener,
    VehicleActionListener, SwipeRefreshLayout.OnRefreshListener,
    ParkDeviceDialog.OnParkingChangedListener,
    PanicDialogFragment.PanicDialogListener, VehicleSwipeCallback.OnVehicleSwipeListener,
    ShareTimeDialog.OnShareListener, ReportFilterBaseFragment.FilterListener {

    /**
     * Nullable, and every use goes through ?., so a screen that never assigns it simply has no
     * pull-to-refresh.
     */
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Must be assigned through setRecyclerView before onViewCreated, which reads it; lateinit
     * throws if it is read unset.
     */
    lateinit var mRecyclerView: EmptyRecyclerView
    open lateinit var vehicleStatusCount: DefaultVehicleStatusCount
    lateinit var animationAdapter: AnimatedAdapterWrapper
    /**
     * Set true when the report menu opens and read in onResume to reopen it. Any handled menu item
     * other than 3 clears it, and so does showPanicDialog.
     */
    var pendingReportFilter: Boolean = false;
    lateinit var mContext: Context
    /**
     * Ends the spinner that onRefresh started once a vehicle list arrives.
     */
    override fun showVehicles(vehicleDataList: List<VehicleData?>?) {
        swipeRefreshLayout?.isRefreshing = false
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }
    /**
     * Each item id is the key that onMenuItemSelected switches on, so a new item needs a matching
     * branch there. Most items depend on authority strings. When PrefStore.authorities is null,
     * both the `== false` and the `== true` tests fail, so only live map, nearby, analytics and
     * the vehicle-based panic and dash cam items remain.
     */
    open fun getMenuItems(): List<VehicleMenuItem> {
        val authorities = PrefStore.authorities
        val items = ArrayList<VehicleMenuItem>()
        // Default items
        items.add(VehicleMenuItem(1,R.drawable.location_btm, getString(R.string.drawer_Live_Map)))

        // Example: if authorities contains the history no-access string, contains returns true,
        // `true == false` fails, and item 2 is left out. If the list lacks that string, the item
        // is shown.
        if (authorities?.contains(Authorities.HISTORY_NO_ACCESS.toString()) == false)
            items.add(VehicleMenuItem(2,R.drawable.vehicehistory_btm, getString(R.string.vehicle_history_title)))
        if (authorities?.contains(Authorities.REPORTS_NO_ACCESS.toString()) == false)
            items.add(VehicleMenuItem(3,R.drawable.report_btm, getString(R.string.vehicle_report_title)))
        if (authorities?.contains(Authorities.SHARE_NO_ACCESS.toString()) == false)
            items.add(VehicleMenuItem(5,R.drawable.share_btm, getString(R.string.bottomSheet_share)))
        if (authorities?.contains(Authorities.NOTIFICATION_NO_ACCESS.toString()) == false)
            items.add(VehicleMenuItem(6,R.drawable.notification_sidebar, getString(R.string.notification)))
        // Unlike the no-access checks above, this item is shown only when the authority is
        // present.
        if (authorities?.contains(Authorities.ROLE_TRANSPORTER.toString()) == true)
            items.add(VehicleMenuItem(7,R.drawable.service_alert_btm, getString(R.string.bottomSheet_servieAlerts)))

        if (authorities?.contains(Authorities.PARKING_NO_ACCESS.toString()) == false)
            items.add(VehicleMenuItem(9,R.drawable.parked_btm, getString(R.string.vehicle_parking)))
        items.add(VehicleMenuItem(10,R.drawable.nearby_btm, getString(R.string.near_by)))
        // The driver item also requires that the stored role is not "CLIENT".
        if (authorities?.contains(Authorities.DRIVER_NO_ACCESS.toString()) == false && PrefStore.role != "CLIENT"){
            items.add(VehicleMenuItem(14,R.drawable.btm_driver_icon, getString(R.string.drivers)))
        }
        // The panic item is offered only while the vehicle's packet meta reports panic. A null
        // meta gives null, which is not true, so the item is hidden.
        if (selectedVehicle.terminalPacketMeta?.isPanic==true){
            items.add(VehicleMenuItem(15, R.drawable.panic_badge, "Panic"))
        }
        // Items 11 and 13 share the dash cam label. Item 11 is keyed on deviceType and item 13 on
        // videoDeviceType, so one vehicle can show both.
        if (DeviceTypes.getByUiValue(selectedVehicle.deviceType) == DeviceTypes.HOWEN
            || DeviceTypes.getByUiValue(selectedVehicle.deviceType) == DeviceTypes.STREMAX) {
            items.add(VehicleMenuItem(11, R.drawable.dash_cam, getString(R.string.dash_cam)))
        }
        if (DeviceTypes.getByUiValue(selectedVehicle.videoDeviceType) == DeviceTypes.T9_4G) {
            items.add(VehicleMenuItem(13, R.drawable.dash_cam, getString(R.string.dash_cam)))
        }
        if (authorities?.contains(Authorities.VAULT_ACCESS_AUTHORITY.toString()) == true)
            items.add(VehicleMenuItem(12, R.drawable.lock_icon, "Vault"))
        items.add(VehicleMenuItem(16, R.drawable.analytics_ico, "Analytics"))

        // Both conditions are needed: the lock authority string and isLockFromApi being exactly
        // true. A null flag hides the item.
        if (authorities?.contains("USER_VEHICLE_LOCK_AUTHORITY") == true && selectedVehicle.isLockFromApi == true) {
            items.add(VehicleMenuItem(8,R.drawable.lock_btm, getString(R.string.lock_device)))
        }
        return items
    }
    // Pull-to-refresh is only enabled while the list is scrolled to the top
    private fun setupScrollListener() {
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // An empty list counts as scrolled to the top, so refresh stays enabled with no
                // rows. Example: a first child whose top is -12 disables refresh, while a top of 0
                // enables it.
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top

                swipeRefreshLayout?.isEnabled = (topRowVerticalPosition >= 0)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created fresh on every onCreate. The property is open so subclasses may supply their
        // own.
        vehicleStatusCount =  DefaultVehicleStatusCount()
    }

    /**
     * Open so subclasses can send history to another activity; onMenuItemSelected adds the vehicle
     * extras afterwards.
     */
    open fun getRouteIntent(): Intent {
        return Intent(activity, RouteActivity::class.java)
    }

    /**
     * Used both by the live map item and by the nearest-vehicle path in
     * onVehicleVisibilityChanged.
     */
    open fun getLiveMapIntent(): Intent {
        return Intent(activity, LiveMapActivity::class.java)
    }

    /**
     * Dispatches on item id. A null item or an unknown id ends in the else branch and returns
     * without clearing pendingReportFilter. Id 3 and an unreachable vehicle under id 1 also return
     * early. Every other branch falls through to the reset at the end.
     */
    open fun onMenuItemSelected(item: VehicleMenuItem?) {
        when (item?.id) {
            1 -> {
                // An unreachable vehicle has no usable position, so the user gets a toast and the
                // live map is never opened.
                if (VehicleStatus.getByUiValue(selectedVehicle.state) == VehicleStatus.UNREACHABLE) {
                    Toast.makeText(
                        mContext,
                        mContext.resources.getString(R.string.Location_is_not_available),
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                val liveMapIntent = getLiveMapIntent().apply {
                    putExtra(AppConstants.vehicleNoKey, selectedVehicle.vehicleNo)
                    putExtra(AppConstants.vehicleIdKey, selectedVehicle.vehicleId)
                }
                requireActivity().startActivity(liveMapIntent)
            }
            2 -> {
                val routeIntent = getRouteIntent().apply {
                    putExtra(AppConstants.vehicleNoKey, selectedVehicle.vehicleNo)
                    putExtra(AppConstants.vehicleIdKey, selectedVehicle.vehicleId)
                    putExtra(AppConstants.vehicleTypeKey, selectedVehicle.vehicleType)
                    // Mileage travels under a literal key rather than an AppConstants key, so the
                    // receiving activity must read that same literal.
                    putExtra("mileage", selectedVehicle.mileage)
                }
                requireActivity().startActivity(routeIntent)
            }
            3 -> {
                // Returns at once so pendingReportFilter, which showReportFilterDialog has just
                // set, is not cleared below.
                showReportFilterDialog()
                return
            }
            5 -> {
                val ft = requireActivity().supportFragmentManager
                val shareDialog = ShareTimeDialog.newInstance(selectedVehicle.vehicleId)
                shareDialog.listener = this
                shareDialog.show(ft, "fragment_time_to_live")
            }
            6, 7 -> {
                // Ids 6 and 7 share the same extras and differ only in the target activity.
                val notifIntent = if (item?.id == 6) {
                    Intent(activity, NotificationsActivity::class.java)
                } else {
                    Intent(
                        activity,
                        MaintenanceAlertActivity::class.java
                    )
                }
                notifIntent.apply {
                    putExtra(AppConstants.vehicleIdKey, selectedVehicle.vehicleId)
                    putExtra(AppConstants.vehicleNoKey, selectedVehicle.vehicleNo)
                }
                requireActivity().startActivity(notifIntent)
            }
            8 -> {
                val lockIntent = Intent(activity, LockActivity::class.java).apply {
                    putExtra(AppConstants.vehicleIdKey, selectedVehicle.vehicleId)
                    putExtra(AppConstants.vehicleNoKey, selectedVehicle.vehicleNo)
                    // Here the device type, not vehicleType, is sent under vehicleTypeKey.
                    putExtra(AppConstants.vehicleTypeKey, selectedVehicle.deviceType)
                    putExtra(AppConstants.apiLock, selectedVehicle.isLockFromApi)
                    putExtra(AppConstants.lockFlag, selectedVehicle.isLock)
                    putExtra(AppConstants.simNumber, selectedVehicle.simNo)
                    putExtra(
                        AppConstants.eLockFlag,
                        selectedVehicle.terminalPacketMeta?.isELock
                    )
                }
                requireActivity().startActivity(lockIntent)
            }
            9 -> {
                showParkingDialog()
            }
            10 -> {
                showNearbyDialog()
            }
            11 -> {
                // Maps the device type to a path segment in the stream URL. getMenuItems offers
                // item 11 only for these two device types, so the empty fallback is not reached
                // through that list.
                val camDeviceType =
                    if (DeviceTypes.getByUiValue(selectedVehicle.deviceType) == DeviceTypes.STREMAX) {
                        "streamx"
                    } else if (DeviceTypes.getByUiValue(selectedVehicle.deviceType) == DeviceTypes.HOWEN) {
                        "howen"
                    } else {
                        ""
                    }

                val cameraIntent = Intent(requireContext(), WebViewActivity::class.java).apply {
                    putExtra(
                        "URL",
                        "https://media.host.example/gps/web/video/$camDeviceType/live/stream?imei=${Uri.encode(selectedVehicle.imei)}"
                    )
                    putExtra(
                        "TITLE",
                        requireContext().getString(R.string.dash_cam)
                    )
                }
                startActivity(cameraIntent)
            }
            13 ->  {
                Logger.error("livestreamvideo==========https://media.host.example/gps/web/video/trueview/live/stream")
                val cameraIntent = Intent(requireContext(), WebViewActivity::class.java).apply {

                    // Both the video IMEI and the video user name are URL-encoded as separate
                    // query parameters.
                    putExtra("URL", "https://media.host.example/gps/web/video/trueview/live/stream?imei=${Uri.encode(selectedVehicle.videoDeviceImei)}&videoUser=${Uri.encode(selectedVehicle.videoDeviceUsrName)}")
                    putExtra("TITLE", requireContext().getString(R.string.dash_cam))
                }
                startActivity(cameraIntent)
            }
            12 -> {
                val vaultIntent = Intent(activity, VaultActivity::class.java).apply {
                    putExtra(AppConstants.vehicleIdKey, selectedVehicle.vehicleId)
                    putExtra(AppConstants.vehicleNoKey, selectedVehicle.vehicleNo)

                }

                startActivity(vaultIntent)
            }
            14->{
                showDriverDialog()
            }
            15->{
                showPanicDialog()
            }
            16->{
                val analyticsIntent = Intent(requireContext(), AnalyticsDashboardActivity::class.java).apply{
                    putExtra(AppConstants.vehicleIdKey, selectedVehicle.vehicleId)
                    putExtra(AppConstants.vehicleNoKey, selectedVehicle.vehicleNo)

                }
                startActivity(analyticsIntent)

            }
            else -> return
        }
        // Reached after every handled branch that does not return early, including the dialog
        // openers.
        pendingReportFilter=false
    }
    private  fun  showNearbyDialog() {
        // The dialog is centred on the selected vehicle's last coordinates and reports back to
        // this fragment.
        val dialogFragment = NearbyPlacesDialog.newInstance(
            selectedVehicle.lat,
            selectedVehicle.lng
        )
        dialogFragment.setListener(this)

        val ft = requireActivity().supportFragmentManager
        dialogFragment.show(ft, "nearByFragment")
    }
    @SuppressLint("InflateParams")
    open fun showBottomSheet() {
        // The inflated view has no parent yet because the dialog attaches it in setContentView,
        // hence the lint suppression. Items are laid out five per row.
        val dialog = BottomSheetDialog(requireActivity(), R.style.HomeBottomDialog)
        val view = requireActivity().layoutInflater.inflate(R.layout.bottom_sheet_dialog, null)
        val bottomsheetRecyclerView = view.findViewById<RecyclerView>(R.id.bottomsheet_recyclerView)
        bottomsheetRecyclerView.setHasFixedSize(true)
        val layoutManager = GridLayoutManager(mContext, 5)
        bottomsheetRecyclerView.layoutManager = layoutManager
        // Users with the school role get the reduced list. Both adapters route taps to the same
        // onMenuItemSelected, so ids must stay consistent between the two lists.
        if (Authorities.isAuthorityExist(Authorities.ROLE_SCHOOLUSER.toString())) {
            val schoolAdapter =
                BottomSheetAdapter(selectedVehicle,getSchoolMenuItems(), mContext, object : BottomSheetAdapter.OnItemClickListener {
                    override fun onItemClick(item: VehicleMenuItem) {
                        onMenuItemSelected(item)
                    }
                })
            bottomsheetRecyclerView.adapter = schoolAdapter
        }
        else {
            val defaultAdapter = BottomSheetAdapter(selectedVehicle,getMenuItems(), mContext,object : BottomSheetAdapter.OnItemClickListener {
                override fun onItemClick(item: VehicleMenuItem) {
                    onMenuItemSelected(item)
                }
            })
            bottomsheetRecyclerView.adapter = defaultAdapter
        }

        dialog.setContentView(view)
        dialog.show()
    }
    /**
     * A subset of getMenuItems with the same ids and authority checks. It never offers reports (id
     * 3), parking, drivers, lock or camera items, and it labels notifications with a different
     * string.
     */
    private fun getSchoolMenuItems(): List<VehicleMenuItem> {
        val authorities = PrefStore.authorities
        val items = ArrayList<VehicleMenuItem>()

        items.add(VehicleMenuItem(1,R.drawable.location_btm, getString(R.string.drawer_Live_Map)))

        if (authorities?.contains(Authorities.HISTORY_NO_ACCESS.toString()) == false)
            items.add(VehicleMenuItem(2,R.drawable.vehicehistory_btm, getString(R.string.vehicle_history_title)))

        if (authorities?.contains(Authorities.SHARE_NO_ACCESS.toString()) == false)
            items.add(VehicleMenuItem(5,R.drawable.share_btm, getString(R.string.bottomSheet_share)))

        if (authorities?.contains(Authorities.NOTIFICATION_NO_ACCESS.toString()) == false)
            items.add(VehicleMenuItem(6,R.drawable.notification_sidebar, getString(R.string.notifications_title)))

        items.add(VehicleMenuItem(10,R.drawable.nearby_btm, getString(R.string.near_by)))

        return items
    }
    open fun showDriverDialog(){
        // Only the vehicle id and number are passed. This fragment receives no result from the
        // driver dialog.
        DriverSelectionDialogFragment.newInstance(selectedVehicle.vehicleId,selectedVehicle.vehicleNo)
            .show(requireActivity().supportFragmentManager,"vehicle driver")
    }

    open fun showParkingDialog() {
        // A null terminalPacketMeta means no packet state is available, so a toast is shown
        // instead of a dialog. The let below runs only after this check.
        if (selectedVehicle.terminalPacketMeta==null){
            Toast.makeText(mContext,"vehicle is not connected",Toast.LENGTH_SHORT).show()
            return}
        val dialogFragment = selectedVehicle.terminalPacketMeta?.let {
            // The dialog starts from the vehicle's current parked state; the chosen value comes
            // back in onParkingToggled.
            ParkDeviceDialog.newInstance(it.isParked)
        }
        dialogFragment?.setListener(this)
        dialogFragment?.show(requireActivity().supportFragmentManager, "parkingFragment")
    }
     open fun showReportFilterDialog(){
         // Set before the dialog is shown so that onResume can reopen the menu if it is gone while
         // the flag is still true.
         pendingReportFilter=true;
         val dialog = ReportMenuFragment.newInstance(selectedVehicle.vehicleNo,selectedVehicle.vehicleType,
             selectedVehicle.vehicleId,selectedVehicle.isAnalog,selectedVehicle.mileage)
         // The report menu can only be closed through its own buttons; the result comes back through
         // FilterListener.
         dialog.isCancelable = false
         dialog.setFilterListener(this)
         // Uses parentFragmentManager, not the activity's manager as the other dialogs do.
         // onResume searches that same manager by this tag.
         dialog.show(parentFragmentManager,"report filter Dialog")
    }
    override fun onPermissionGranted() {}
    override fun onResume() {
        super.onResume()
        // Reopens the report menu only when the flag is still set and no fragment with this exact
        // tag exists in parentFragmentManager. Changing the tag in one place but not the other
        // would reopen it on every resume.
        if (pendingReportFilter && parentFragmentManager.findFragmentByTag("report filter Dialog") == null){
            showReportFilterDialog()
        }
    }
    /**
     * When the vehicle is hidden from the map, this opens external map directions between it and
     * its nearest neighbour. Otherwise it opens the live map with both vehicles.
     */
    override fun onVehicleVisibilityChanged(isHiddenFromMap: Boolean) {
        if (isHiddenFromMap) {
            // findNearest can return null, for example when no other vehicle qualifies, which
            // leads to the toast branch.
            val nearest = vehicleListAdapter.findNearest(selectedVehicle)
            if (nearest != null) {
                // The selected vehicle's "lat,lng" string goes into the origin parameter, and the
                // nearest vehicle's goes into destination.
                val destinationCoordinates = ("${selectedVehicle.lat}," +
                        selectedVehicle.lng)
                val originCoordinates = "${nearest.lat}," + nearest.lng

                val gmmIntentUri = Uri.parse(
                    "https://www.google.com/maps/dir/?api=1&origin="
                            + destinationCoordinates + "&destination=" + originCoordinates
                )
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // Restricts the intent to the Google Maps app. resolveActivity returning null
                // means it is not installed, and a toast is shown rather than starting an intent
                // nothing can handle.
                mapIntent.setPackage("com.google.android.apps.maps")
                if (mapIntent.resolveActivity(requireActivity().packageManager) != null) {

                    startActivity(mapIntent)
                } else {
                    Toast.makeText(
                        activity,
                        requireContext().getString(R.string.Google_Map_application_not_found), Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                Toast.makeText(
                    mContext, context?.getString(R.string.no_nearest_vehicle), Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            val nearestVehicle: VehicleData? = vehicleListAdapter.findNearest(selectedVehicle)
            if (nearestVehicle != null) {
                // The selected vehicle comes first and the nearest second. The pair is serialized
                // to JSON with Gson and passed under the literal key "nearest vehicles".
                val vehicleList = arrayListOf(selectedVehicle, nearestVehicle)
                val vehicleArray = Gson().toJson(vehicleList)
                val nearestIntent: Intent = getLiveMapIntent()
                nearestIntent.putExtra("nearest vehicles", vehicleArray)
                startActivity(nearestIntent)
            } else {
                Toast.makeText(
                    mContext, "no nearest vehicle", Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
    // The screens set and read the list view under these names (VehicleListFragment).
    fun setRecyclerView(recyclerView: EmptyRecyclerView) {
        mRecyclerView = recyclerView
    }

    /**
     * Throws UninitializedPropertyAccessException if called before setRecyclerView.
     */
    fun getRecyclerView(): EmptyRecyclerView = mRecyclerView

    /**
     * Pull-to-refresh asks for the fleet again, as the polling task does; showVehicles stops the
     * spinner when the list arrives.
     */
    override fun onRefresh() {
        viewModel.getVehicleInfoByTransporter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on mRecyclerView having been set beforehand, and on vehicleListAdapter already
        // existing when it is wrapped below.
        mRecyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
        // The list shows vehicleListAdapter through the alpha wrapper, fading each row on every
        // bind. Data changes still go to vehicleListAdapter.
        animationAdapter = AlphaAnimationAdapter(vehicleListAdapter)
        animationAdapter.setFirstOnly(false)
        // Row clicks on the underlying adapter are reported to this fragment.
        vehicleListAdapter.setClickListener(this)
        mRecyclerView.adapter=animationAdapter
        // Registers only when a layout was assigned; onRefresh then reloads the data.
        swipeRefreshLayout?.setOnRefreshListener(this)
        setupScrollListener()
    }
    override fun onParkingToggled(isParked: Boolean) {
        // Reports the new parked state for the selected vehicle's number, tagged with the
        // "Android" medium and the "PARKED" notification type, and viewModel sends it.
        val sensorDTO = SensorDTO().apply {
            vehicleNo= selectedVehicle.vehicleNo
            setParked(isParked)
            medium = "Android"
            notificationType="PARKED"
        }
        viewModel.sendSensor(sensorDTO)
    }

    override fun onVehicleSwiped(vehicleData: VehicleData?) {
        // A null vehicle keeps the previous selection, and the sheet still opens for that earlier
        // vehicle.
        if (null != vehicleData) this.selectedVehicle = vehicleData
        showBottomSheet()
    }

    override fun onPanicToggled(isPanic: Boolean) {
        // Built the same way as in onParkingToggled, but it carries the panic flag and its own
        // notification type.
        val sensorDTO = SensorDTO().apply {
            vehicleNo= selectedVehicle.vehicleNo
            setPanic(isPanic)
            medium = "Android"
            notificationType="PANIC_OFF"
        }
        viewModel.sendSensor(sensorDTO)
    }

    fun onCancel() {
        // Clears the command state held in viewModel.
        viewModel.resetCommand()
    }

    override fun onVehicleConfirmed(vehicleData: VehicleData?) {
        // Same rule as onVehicleSwiped: only a non-null vehicle replaces the selection before the
        // sheet opens.
        if (null != vehicleData) this.selectedVehicle = vehicleData
        showBottomSheet()
    }

    override fun onShare(driverIds: Long, drivers: List<DriverData>?)
    {
        // Passes the chosen driver ids and list from the share dialog, plus the selected vehicle's
        // number, address, id and coordinates, to utilityInterface.
        utilityInterface.shareLocation(driverIds, selectedVehicle.vehicleNo , drivers, selectedVehicle.address, selectedVehicle.vehicleId,
            selectedVehicle.lat, selectedVehicle.lng)
    }
    private fun showPanicDialog(){
        // Cleared before the connection check, so the flag is reset even when only the toast is
        // shown.
        pendingReportFilter=false
        if (selectedVehicle.terminalPacketMeta==null){
            Toast.makeText(mContext,"vehicle is not connected",Toast.LENGTH_SHORT).show()
            return}
        val dialogFragment = selectedVehicle.terminalPacketMeta?.let {
            // The dialog starts from the packet's current panic state; the result returns through
            // onPanicToggled.
            PanicDialogFragment.newInstance(it.isPanic)
        }
        dialogFragment?.setListener(this)
        dialogFragment?.show(requireActivity().supportFragmentManager, "panicFragment")
    }

}
