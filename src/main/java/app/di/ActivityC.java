/*
 * Declares the activity-scoped injection surface: one public abstract injectX method per activity
 * type, plus final overrides that meet the per-activity injector interfaces by forwarding to those
 * methods. A caller holding this component as one of its interfaces calls that interface's method,
 * and the override passes the same instance to the matching abstract method, which a concrete
 * subclass must implement. No state is kept, and no call order matters beyond that single
 * hand-off. The forwarding methods carry the interfaces' names (inject, injectActivity, accept,
 * and the on-prefixed ones), while each target is named injectX after the class it takes.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import com.renlavel.gps.tracker.DrivingBehaviour.DrivingBehaviourActivity;
import com.renlavel.gps.tracker.DrivingBehaviour.DrivingBehaviourActivityInjector;
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivityInjector;
import com.renlavel.gps.tracker.analyticsdashboard.AnalyticsDashboardActivity;
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.report.ExpiringCoinReportActivity;
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.report.ExpiringCoinReportComponent;
import com.renlavel.gps.tracker.driver.DriverDetailActivity;
import com.renlavel.gps.tracker.driver.DriverDetailComponent;
import com.renlavel.gps.tracker.driver.DriverListActivity;
import com.renlavel.gps.tracker.driver.DriverListComponent;
import com.renlavel.gps.tracker.fuel.FuelChartReportActivity;
import com.renlavel.gps.tracker.fuel.FuelChartReportActivityInjector;
import com.renlavel.gps.tracker.fuel.FuelPriceActivity;
import com.renlavel.gps.tracker.fuel.FuelPriceActivityInjector;
import com.renlavel.gps.tracker.fuelsummary.DayWiseFuelSummaryInjector;
import com.renlavel.gps.tracker.fuelsummary.DayWiseFuelSummaryReportActivity;
import com.renlavel.gps.tracker.fuelsummary.FuelSummaryActivity;
import com.renlavel.gps.tracker.fuelsummary.FuelSummaryActivityInjector;
import com.renlavel.gps.tracker.geofence.GeofenceActivity;
import com.renlavel.gps.tracker.geofence.GeofenceActivityEntryPoint;
import com.renlavel.gps.tracker.geofence.GeofenceNameListActivity;
import com.renlavel.gps.tracker.geofence.GeofenceNameListEntryPoint;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivityInjector;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.home.HomeActivityInjector;
import com.renlavel.gps.tracker.kmSummary.DayWiseKmActivity;
import com.renlavel.gps.tracker.kmSummary.GroupSummaryKMActivity;
import com.renlavel.gps.tracker.livemap.LiveMapActivity;
import com.renlavel.gps.tracker.livemap.LiveMapActivityInjector;
import com.renlavel.gps.tracker.lock.LockActivity;
import com.renlavel.gps.tracker.lock.LockActivityComponent;
import com.renlavel.gps.tracker.lock.LockHistoryActivity;
import com.renlavel.gps.tracker.lock.LockHistoryActivityComponent;
import com.renlavel.gps.tracker.login.LoginActivity;
import com.renlavel.gps.tracker.login.LoginActivityComponent;
import com.renlavel.gps.tracker.maintenance.ActivityInjector;
import com.renlavel.gps.tracker.maintenance.MaintenanceAlertActivity;
import com.renlavel.gps.tracker.notifications.NotificationsActivity;
import com.renlavel.gps.tracker.notifications.NotificationsActivityInjector;
import com.renlavel.gps.tracker.payment.PaymentActivity;
import com.renlavel.gps.tracker.payment.PaymentActivityInjector;
import com.renlavel.gps.tracker.profile.ProfileActivity;
import com.renlavel.gps.tracker.profile.ProfileActivityInjector;
import com.renlavel.gps.tracker.profile.VehicleProfileActivity;
import com.renlavel.gps.tracker.profile.VehicleProfileActivityInjector;
import com.renlavel.gps.tracker.report.AdasReportActivity;
import com.renlavel.gps.tracker.report.AdasReportListener;
import com.renlavel.gps.tracker.report.DMSReportActivity;
import com.renlavel.gps.tracker.report.DmsReportCallback;
import com.renlavel.gps.tracker.report.DriverAssignmentReport;
import com.renlavel.gps.tracker.report.DriverAssignmentReportInjector;
import com.renlavel.gps.tracker.report.ELockReportActivity;
import com.renlavel.gps.tracker.report.ELockReportInjector;
import com.renlavel.gps.tracker.report.FillAndEjectReportActivity;
import com.renlavel.gps.tracker.report.FillAndEjectReportListener;
import com.renlavel.gps.tracker.report.FuelConsumedReportActivity;
import com.renlavel.gps.tracker.report.FuelConsumedReportCallback;
import com.renlavel.gps.tracker.report.GeofenceReportActivity;
import com.renlavel.gps.tracker.report.GeofenceReportCallback;
import com.renlavel.gps.tracker.report.SensorReportActivity;
import com.renlavel.gps.tracker.report.SensorReportCallback;
import com.renlavel.gps.tracker.report.SpeedVsDistanceReportActivity;
import com.renlavel.gps.tracker.report.SpeedVsDistanceReportCallback;
import com.renlavel.gps.tracker.report.StatusReportActivity;
import com.renlavel.gps.tracker.report.StatusReportActivityInjector;
import com.renlavel.gps.tracker.route.RouteActivity;
import com.renlavel.gps.tracker.route.RouteActivityInjector;
import com.renlavel.gps.tracker.settings.SettingsActivity;
import com.renlavel.gps.tracker.settings.SettingsActivityInjector;
import com.renlavel.gps.tracker.simtrack.SimDetailAddActivity;
import com.renlavel.gps.tracker.simtrack.SimDetailAddActivityInjector;
import com.renlavel.gps.tracker.simtrack.SimTrackScheduleActivity;
import com.renlavel.gps.tracker.simtrack.SimTrackScheduleActivityInjector;
import com.renlavel.gps.tracker.simtrackingreport.SimTrackingReportActivity;
import com.renlavel.gps.tracker.simtrackingreport.SimTrackingReportActivityInjector;
import com.renlavel.gps.tracker.stoppageSummary.StoppageSummaryInjector;
import com.renlavel.gps.tracker.stoppageSummary.StopppageSummaryActivity;
import com.renlavel.gps.tracker.subscription.SubscriptionActivity;
import com.renlavel.gps.tracker.subscription.SubscriptionActivityInjector;
import com.renlavel.gps.tracker.subscription.SubscriptionExpiredReport;
import com.renlavel.gps.tracker.subscription.SubscriptionExpiredReportInjector;
import com.renlavel.gps.tracker.support.RaisedAnsweredTicketsActivity;
import com.renlavel.gps.tracker.support.RaisedTicketsActivityComponent;
import com.renlavel.gps.tracker.support.TicketChatActivity;
import com.renlavel.gps.tracker.support.TicketChatActivityComponent;
import com.renlavel.gps.tracker.temperature.TemperatureReportActivity;
import com.renlavel.gps.tracker.temperature.TemperatureReportInjector;
import com.renlavel.gps.tracker.tripSummary.TripSummaryActivity;
import com.renlavel.gps.tracker.tripSummary.TripSummaryInjector;
import com.renlavel.gps.tracker.vault.VaultActivity;
import com.renlavel.gps.tracker.vault.VaultActivityInjector;
import com.renlavel.gps.tracker.vault.VaultImageUploadActivity;
import com.renlavel.gps.tracker.vault.VaultImageUploadInjector;
import com.renlavel.gps.tracker.view.ParkingViolationListener;
import com.renlavel.gps.tracker.view.ParkingVoilationActivity;

/**
 * The activity component's type: BaseApplication_HiltComponents.ActivityC in Hilt's shape. The
 * hilt-android runtime reaches it through its entry points (view model factory, fragment builder),
 * and each Hilt base casts it to its own injector interface; where that interface names its method
 * differently, the method here hands over to AppComponent's inject method.
 */
public abstract class ActivityC implements GeneratedComponent, ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DrivingBehaviourActivityInjector,
        TravelSummaryActivityInjector,
        ExpiringCoinReportComponent,
        DriverDetailComponent,
        DriverListComponent,
        FuelChartReportActivityInjector,
        FuelPriceActivityInjector,
        DayWiseFuelSummaryInjector,
        FuelSummaryActivityInjector,
        GeofenceActivityEntryPoint,
        GeofenceNameListEntryPoint,
        HistoryLocationActivityInjector,
        HomeActivityInjector,
        LiveMapActivityInjector,
        LockActivityComponent,
        LockHistoryActivityComponent,
        LoginActivityComponent,
        ActivityInjector,
        NotificationsActivityInjector,
        PaymentActivityInjector,
        ProfileActivityInjector,
        VehicleProfileActivityInjector,
        AdasReportListener,
        DmsReportCallback,
        DriverAssignmentReportInjector,
        ELockReportInjector,
        FillAndEjectReportListener,
        FuelConsumedReportCallback,
        GeofenceReportCallback,
        SensorReportCallback,
        SpeedVsDistanceReportCallback,
        StatusReportActivityInjector,
        RouteActivityInjector,
        SettingsActivityInjector,
        SimDetailAddActivityInjector,
        SimTrackScheduleActivityInjector,
        SimTrackingReportActivityInjector,
        StoppageSummaryInjector,
        SubscriptionActivityInjector,
        SubscriptionExpiredReportInjector,
        RaisedTicketsActivityComponent,
        TicketChatActivityComponent,
        TemperatureReportInjector,
        TripSummaryInjector,
        VaultActivityInjector,
        VaultImageUploadInjector,
        ParkingViolationListener {

    // Implemented by a concrete subclass, like every abstract method here; the override below is
    // how an inherited onSpeedVsDistanceSelected reaches it.
    public abstract void injectSpeedVsDistanceReportActivity(SpeedVsDistanceReportActivity speedVsDistanceReportActivity);

    // Being final, this method cannot be overridden to skip injection; the name reads like a
    // selection callback, but its whole effect is the call below.
    @Override
    public final void onSpeedVsDistanceSelected(SpeedVsDistanceReportActivity speedVsDistanceReportActivity) {
        // The argument is passed with no null check, so a null reaches the abstract method
        // unchanged.
        injectSpeedVsDistanceReportActivity(speedVsDistanceReportActivity);
    }

    // Nothing in this class forwards to this method, so it is reached by its own name; the same
    // holds for every target that has no final override after it.
    public abstract void injectSimDetailAddActivity(SimDetailAddActivity simDetailAddActivity);

    // Also reached by its own name; no final override in this class takes a VaultActivity.
    public abstract void injectVaultActivity(VaultActivity vaultActivity);

    // Target for RouteActivity, reached through the injectActivity overload just below.
    public abstract void injectRouteActivity(RouteActivity routeActivity);

    // injectActivity is overloaded three times here, for RouteActivity, MaintenanceAlertActivity
    // and SettingsActivity; Java picks the overload by the argument's declared type, so a caller
    // holding only an Activity reference matches none of them.
    @Override
    public final void injectActivity(RouteActivity routeActivity) {
        injectRouteActivity(routeActivity);
    }

    // Reached by its own name; no override in this class takes a DayWiseKmActivity.
    public abstract void injectDayWiseKmActivity(DayWiseKmActivity dayWiseKmActivity);

    // DrivingBehaviourActivity's target; the inject overload below is the first of twenty that
    // share that name and differ only by parameter type.
    public abstract void injectDrivingBehaviourActivity(DrivingBehaviourActivity drivingBehaviourActivity);

    // Because this is final, a subclass implements injectDrivingBehaviourActivity but cannot
    // change the forwarding, so every call through inject with this type reaches the same target.
    @Override
    public final void inject(DrivingBehaviourActivity drivingBehaviourActivity) {
        injectDrivingBehaviourActivity(drivingBehaviourActivity);
    }

    public abstract void injectGeofenceActivity(GeofenceActivity geofenceActivity);

    // GeofenceActivity and GeofenceNameListActivity get separate inject overloads, so each
    // geofence screen is routed to its own target by its static type.
    @Override
    public final void inject(GeofenceActivity geofenceActivity) {
        injectGeofenceActivity(geofenceActivity);
    }

    // Subscription screens use two targets: this one for SubscriptionActivity and a later one for
    // SubscriptionExpiredReport, each behind its own inject overload.
    public abstract void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity);

    @Override
    public final void inject(SubscriptionActivity subscriptionActivity) {
        injectSubscriptionActivity(subscriptionActivity);
    }

    // Paired with the GeofenceActivity target above; each of the two is chosen only by its
    // parameter type.
    public abstract void injectGeofenceNameListActivity(GeofenceNameListActivity geofenceNameListActivity);

    @Override
    public final void inject(GeofenceNameListActivity geofenceNameListActivity) {
        injectGeofenceNameListActivity(geofenceNameListActivity);
    }

    public abstract void injectMaintenanceAlertActivity(MaintenanceAlertActivity maintenanceAlertActivity);

    // Second injectActivity overload; it maps MaintenanceAlertActivity onto its target the same
    // way the RouteActivity one does.
    @Override
    public final void injectActivity(MaintenanceAlertActivity maintenanceAlertActivity) {
        injectMaintenanceAlertActivity(maintenanceAlertActivity);
    }

    // LiveMapActivity has no forwarding override here; its target is reached by name.
    public abstract void injectLiveMapActivity(LiveMapActivity liveMapActivity);

    public abstract void injectSensorReportActivity(SensorReportActivity sensorReportActivity);

    // accept is overloaded for SensorReportActivity and FuelConsumedReportActivity; the argument's
    // declared type decides which target runs, and a call with a plain Activity fits neither.
    @Override
    public final void accept(SensorReportActivity sensorReportActivity) {
        injectSensorReportActivity(sensorReportActivity);
    }

    // The SimTrackScheduleActivity and LockActivity targets have no forwarding override in this
    // class.
    public abstract void injectSimTrackScheduleActivity(SimTrackScheduleActivity simTrackScheduleActivity);

    public abstract void injectLockActivity(LockActivity lockActivity);

    // StatusReportActivity's target; its forwarding overload below adds nothing but the call.
    public abstract void injectStatusReportActivity(StatusReportActivity statusReportActivity);

    @Override
    public final void inject(StatusReportActivity statusReportActivity) {
        injectStatusReportActivity(statusReportActivity);
    }

    // DriverDetailActivity's target has no forwarding override here.
    public abstract void injectDriverDetailActivity(DriverDetailActivity driverDetailActivity);

    public abstract void injectGeofenceReportActivity(GeofenceReportActivity geofenceReportActivity);

    // Only forwards to the geofence report target; despite the name, no selection state is read or
    // kept.
    @Override
    public final void onGeofenceSelected(GeofenceReportActivity geofenceReportActivity) {
        injectGeofenceReportActivity(geofenceReportActivity);
    }

    public abstract void injectVaultImageUploadActivity(VaultImageUploadActivity vaultImageUploadActivity);

    public abstract void injectFuelConsumedReportActivity(FuelConsumedReportActivity fuelConsumedReportActivity);

    // Second accept overload, mirroring the SensorReportActivity one above; both forward their
    // argument unchanged.
    @Override
    public final void accept(FuelConsumedReportActivity fuelConsumedReportActivity) {
        injectFuelConsumedReportActivity(fuelConsumedReportActivity);
    }

    // In the fuel group, FuelSummaryActivity, FuelPriceActivity, FuelChartReportActivity and
    // DayWiseFuelSummaryReportActivity all forward through inject overloads, while
    // FuelConsumedReportActivity uses accept.
    public abstract void injectFuelSummaryActivity(FuelSummaryActivity fuelSummaryActivity);

    @Override
    public final void inject(FuelSummaryActivity fuelSummaryActivity) {
        injectFuelSummaryActivity(fuelSummaryActivity);
    }

    public abstract void injectFuelPriceActivity(FuelPriceActivity fuelPriceActivity);

    @Override
    public final void inject(FuelPriceActivity fuelPriceActivity) {
        injectFuelPriceActivity(fuelPriceActivity);
    }

    // TemperatureReportActivity's target; forwarding is by the inject overload after it.
    public abstract void injectTemperatureReportActivity(TemperatureReportActivity temperatureReportActivity);

    @Override
    public final void inject(TemperatureReportActivity temperatureReportActivity) {
        injectTemperatureReportActivity(temperatureReportActivity);
    }

    public abstract void injectStopppageSummaryActivity(StopppageSummaryActivity stopppageSummaryActivity);

    @Override
    public final void inject(StopppageSummaryActivity stopppageSummaryActivity) {
        injectStopppageSummaryActivity(stopppageSummaryActivity);
    }

    // AnalyticsDashboardActivity has a target but no forwarding override in this class.
    public abstract void injectAnalyticsDashboardActivity(AnalyticsDashboardActivity analyticsDashboardActivity);

    public abstract void injectNotificationsActivity(NotificationsActivity notificationsActivity);

    @Override
    public final void inject(NotificationsActivity notificationsActivity) {
        injectNotificationsActivity(notificationsActivity);
    }

    public abstract void injectDMSReportActivity(DMSReportActivity dMSReportActivity);

    // onDmsSelected only runs injection for the DMS report activity; nothing else happens in it.
    @Override
    public final void onDmsSelected(DMSReportActivity dMSReportActivity) {
        injectDMSReportActivity(dMSReportActivity);
    }

    // DriverListActivity's target, like DriverDetailActivity's, is reached by its own name.
    public abstract void injectDriverListActivity(DriverListActivity driverListActivity);

    public abstract void injectSettingsActivity(SettingsActivity settingsActivity);

    // Third injectActivity overload, for SettingsActivity.
    @Override
    public final void injectActivity(SettingsActivity settingsActivity) {
        injectSettingsActivity(settingsActivity);
    }

    // TravelSummaryActivity's target, reached through the inject overload below.
    public abstract void injectTravelSummaryActivity(TravelSummaryActivity travelSummaryActivity);

    @Override
    public final void inject(TravelSummaryActivity travelSummaryActivity) {
        injectTravelSummaryActivity(travelSummaryActivity);
    }

    // ProfileActivity has no forwarding override; its target is called by name.
    public abstract void injectProfileActivity(ProfileActivity profileActivity);

    public abstract void injectFuelChartReportActivity(FuelChartReportActivity fuelChartReportActivity);

    @Override
    public final void inject(FuelChartReportActivity fuelChartReportActivity) {
        injectFuelChartReportActivity(fuelChartReportActivity);
    }

    // DriverAssignmentReport is routed like the activity types: this target plus an inject
    // overload that forwards to it.
    public abstract void injectDriverAssignmentReport(DriverAssignmentReport driverAssignmentReport);

    @Override
    public final void inject(DriverAssignmentReport driverAssignmentReport) {
        injectDriverAssignmentReport(driverAssignmentReport);
    }

    // HomeActivity's target; like each target here it takes the concrete activity type, so a
    // supertype reference must be cast before the call.
    public abstract void injectHomeActivity(HomeActivity homeActivity);

    @Override
    public final void inject(HomeActivity homeActivity) {
        injectHomeActivity(homeActivity);
    }

    public abstract void injectRaisedAnsweredTicketsActivity(RaisedAnsweredTicketsActivity raisedAnsweredTicketsActivity);

    // The interface method is named injectRaisedTicketsActivity while the target is named after
    // RaisedAnsweredTicketsActivity; giving both the same name would put a final and an abstract
    // method with one signature in this class, which does not compile.
    @Override
    public final void injectRaisedTicketsActivity(RaisedAnsweredTicketsActivity raisedAnsweredTicketsActivity) {
        injectRaisedAnsweredTicketsActivity(raisedAnsweredTicketsActivity);
    }

    // DayWiseFuelSummaryReportActivity's target, reached from the inject overload below.
    public abstract void injectDayWiseFuelSummaryReportActivity(DayWiseFuelSummaryReportActivity dayWiseFuelSummaryReportActivity);

    @Override
    public final void inject(DayWiseFuelSummaryReportActivity dayWiseFuelSummaryReportActivity) {
        injectDayWiseFuelSummaryReportActivity(dayWiseFuelSummaryReportActivity);
    }

    // TripSummaryActivity's target; the overload that follows forwards to it unchanged.
    public abstract void injectTripSummaryActivity(TripSummaryActivity tripSummaryActivity);

    @Override
    public final void inject(TripSummaryActivity tripSummaryActivity) {
        injectTripSummaryActivity(tripSummaryActivity);
    }

    public abstract void injectAdasReportActivity(AdasReportActivity adasReportActivity);

    // onAdasReportRequested only forwards to the Adas report target.
    @Override
    public final void onAdasReportRequested(AdasReportActivity adasReportActivity) {
        injectAdasReportActivity(adasReportActivity);
    }

    public abstract void injectHistoryLocationActivity(HistoryLocationActivity historyLocationActivity);

    @Override
    public final void inject(HistoryLocationActivity historyLocationActivity) {
        injectHistoryLocationActivity(historyLocationActivity);
    }

    // The LockHistoryActivity and LoginActivity targets have no forwarding override; both are
    // reached by name.
    public abstract void injectLockHistoryActivity(LockHistoryActivity lockHistoryActivity);

    public abstract void injectLoginActivity(LoginActivity loginActivity);

    // PaymentActivity's target is reached through inject rather than by a name of its own.
    public abstract void injectPaymentActivity(PaymentActivity paymentActivity);

    @Override
    public final void inject(PaymentActivity paymentActivity) {
        injectPaymentActivity(paymentActivity);
    }

    // ExpiringCoinReportActivity's target has no forwarding override in this class.
    public abstract void injectExpiringCoinReportActivity(ExpiringCoinReportActivity expiringCoinReportActivity);

    public abstract void injectFillAndEjectReportActivity(FillAndEjectReportActivity fillAndEjectReportActivity);

    // onFillEjectReport forwards the fill-and-eject report activity to its target and does nothing
    // more.
    @Override
    public final void onFillEjectReport(FillAndEjectReportActivity fillAndEjectReportActivity) {
        injectFillAndEjectReportActivity(fillAndEjectReportActivity);
    }

    // GroupSummaryKMActivity, like DayWiseKmActivity, has a target with no forwarding override.
    public abstract void injectGroupSummaryKMActivity(GroupSummaryKMActivity groupSummaryKMActivity);

    public abstract void injectParkingVoilationActivity(ParkingVoilationActivity parkingVoilationActivity);

    // onParkingViolation only forwards the activity to its injection target.
    @Override
    public final void onParkingViolation(ParkingVoilationActivity parkingVoilationActivity) {
        injectParkingVoilationActivity(parkingVoilationActivity);
    }

    // SubscriptionExpiredReport's target, the second of the subscription pair noted earlier.
    public abstract void injectSubscriptionExpiredReport(SubscriptionExpiredReport subscriptionExpiredReport);

    @Override
    public final void inject(SubscriptionExpiredReport subscriptionExpiredReport) {
        injectSubscriptionExpiredReport(subscriptionExpiredReport);
    }

    // The TicketChatActivity, SimTrackingReportActivity and VehicleProfileActivity targets below
    // have no forwarding override here.
    public abstract void injectTicketChatActivity(TicketChatActivity ticketChatActivity);

    public abstract void injectSimTrackingReportActivity(SimTrackingReportActivity simTrackingReportActivity);

    // VehicleProfileActivity's target; ProfileActivity has its own separate one above.
    public abstract void injectVehicleProfileActivity(VehicleProfileActivity vehicleProfileActivity);

    public abstract void injectELockReportActivity(ELockReportActivity eLockReportActivity);

    // Last of the twenty inject overloads; like the rest it forwards the ELockReportActivity
    // without a null check.
    @Override
    public final void inject(ELockReportActivity eLockReportActivity) {
        injectELockReportActivity(eLockReportActivity);
    }
}
