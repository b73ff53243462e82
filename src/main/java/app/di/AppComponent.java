/*
 * Builds a dependency graph in the shape Hilt expects, as five nested scopes (singleton,
 * activity-retained, activity, fragment, view model), each reached through a builder that the
 * enclosing scope returns. The singleton holds the state that every scope shares: a memoized
 * Retrofit.Builder, and a memoized ApiService built from it plus an OkHttpClient. Activity and
 * fragment scopes hand out the view-model factory, which pairs a set of class-name keys with a
 * name-keyed map of id-switched providers. Each provider creates a view model from its module,
 * then sets its data store and repository from the singleton. Builders that take an argument need
 * it before build().
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.renlavel.gps.tracker.BaseApplication;
import com.renlavel.gps.tracker.DrivingBehaviour.DrivingBehaviourActivity;
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryViewModel;
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryViewModelFactory;
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryViewModelKey;
import com.renlavel.gps.tracker.analyticsdashboard.AnalyticsDashboardActivity;
import com.renlavel.gps.tracker.analyticsdashboard.AnalyticsFilterFragment;
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.analyticsdashboard.AnalyticsViewModel;
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.announcement.AnnouncementViewModel;
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.driver.DriverViewModel;
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.enquiry.EnquiryViewModel;
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.home.VehicleViewModel;
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.report.ExpiringCoinReportActivity;
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.route.RouteViewModel;
import com.renlavel.gps.tracker.driver.DriverDetailActivity;
import com.renlavel.gps.tracker.driver.DriverListActivity;
import com.renlavel.gps.tracker.driver.DriverSelectionDialogFragment;
import com.renlavel.gps.tracker.fuel.FuelChartReportActivity;
import com.renlavel.gps.tracker.fuel.FuelPriceActivity;
import com.renlavel.gps.tracker.fuel.FuelViewModel;
import com.renlavel.gps.tracker.fuel.FuelViewModelFactory;
import com.renlavel.gps.tracker.fuel.FuelViewModelKeyProvider;
import com.renlavel.gps.tracker.fuel.StateFuelPriceFragment;
import com.renlavel.gps.tracker.fuel.CityFuelPriceFragment;
import com.renlavel.gps.tracker.fuelsummary.DayWiseFuelSummaryReportActivity;
import com.renlavel.gps.tracker.fuelsummary.FuelSummaryActivity;
import com.renlavel.gps.tracker.fuelsummary.FuelSummaryViewModel;
import com.renlavel.gps.tracker.fuelsummary.FuelSummaryViewModelProvider;
import com.renlavel.gps.tracker.fuelsummary.FuelSummaryViewModelKeyProvider;
import com.renlavel.gps.tracker.geofence.GeofenceActivity;
import com.renlavel.gps.tracker.geofence.GeofenceNameListActivity;
import com.renlavel.gps.tracker.geofence.GeofenceViewModel;
import com.renlavel.gps.tracker.geofence.GeofenceViewModelFactory;
import com.renlavel.gps.tracker.geofence.GeofenceViewModelKey;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.kmSummary.DayWiseKmActivity;
import com.renlavel.gps.tracker.kmSummary.GroupSummaryKMActivity;
import com.renlavel.gps.tracker.kmSummary.KmSummaryViewModel;
import com.renlavel.gps.tracker.kmSummary.KmSummaryViewModelFactory;
import com.renlavel.gps.tracker.kmSummary.KmSummaryViewModelKeyProvider;
import com.renlavel.gps.tracker.livemap.LiveMapActivity;
import com.renlavel.gps.tracker.lock.LockActivity;
import com.renlavel.gps.tracker.lock.LockHistoryActivity;
import com.renlavel.gps.tracker.lock.LockViewModel;
import com.renlavel.gps.tracker.lock.LockViewModelKey;
import com.renlavel.gps.tracker.lock.LockViewModelProvider;
import com.renlavel.gps.tracker.login.LoginActivity;
import com.renlavel.gps.tracker.login.LoginViewModel;
import com.renlavel.gps.tracker.login.LoginViewModelKey;
import com.renlavel.gps.tracker.login.LoginViewModelProvider;
import com.renlavel.gps.tracker.maintenance.MaintenanceAlertActivity;
import com.renlavel.gps.tracker.maintenance.MaintenanceViewModel;
import com.renlavel.gps.tracker.maintenance.MaintenanceViewModelFactory;
import com.renlavel.gps.tracker.maintenance.MaintenanceViewModelKey;
import com.renlavel.gps.tracker.notifications.NotificationViewModel;
import com.renlavel.gps.tracker.notifications.NotificationViewModelFactory;
import com.renlavel.gps.tracker.notifications.NotificationViewModelClassNameProvider;
import com.renlavel.gps.tracker.notifications.NotificationsActivity;
import com.renlavel.gps.tracker.payment.PaymentActivity;
import com.renlavel.gps.tracker.payment.PaymentViewModel;
import com.renlavel.gps.tracker.payment.PaymentViewModelFactory;
import com.renlavel.gps.tracker.payment.PaymentViewModelClassNameProvider;
import com.renlavel.gps.tracker.profile.ProfileActivity;
import com.renlavel.gps.tracker.profile.ProfileViewModel;
import com.renlavel.gps.tracker.profile.ProfileViewModelFactory;
import com.renlavel.gps.tracker.profile.ProfileViewModelKeyProvider;
import com.renlavel.gps.tracker.profile.VehicleProfileActivity;
import com.renlavel.gps.tracker.report.AdasReportActivity;
import com.renlavel.gps.tracker.report.DMSReportActivity;
import com.renlavel.gps.tracker.report.DriverAssignmentReport;
import com.renlavel.gps.tracker.report.ELockReportActivity;
import com.renlavel.gps.tracker.report.FillAndEjectReportActivity;
import com.renlavel.gps.tracker.report.FuelConsumedReportActivity;
import com.renlavel.gps.tracker.report.GeofenceReportActivity;
import com.renlavel.gps.tracker.report.ReportViewModel;
import com.renlavel.gps.tracker.report.ReportViewModelFactory;
import com.renlavel.gps.tracker.report.ReportViewModelKeyProvider;
import com.renlavel.gps.tracker.report.SensorReportActivity;
import com.renlavel.gps.tracker.report.SpeedVsDistanceReportActivity;
import com.renlavel.gps.tracker.report.StatusReportActivity;
import com.renlavel.gps.tracker.route.RouteActivity;
import com.renlavel.gps.tracker.settings.SettingsActivity;
import com.renlavel.gps.tracker.settings.SettingsViewModel;
import com.renlavel.gps.tracker.settings.SettingsViewModelKeyProvider;
import com.renlavel.gps.tracker.settings.SettingsViewModelProvider;
import com.renlavel.gps.tracker.simtrack.SimDetailAddActivity;
import com.renlavel.gps.tracker.simtrack.SimTrackScheduleActivity;
import com.renlavel.gps.tracker.simtrack.SimTrackViewModel;
import com.renlavel.gps.tracker.simtrack.SimTrackViewModelDecodedName;
import com.renlavel.gps.tracker.simtrack.SimTrackViewModelFactory;
import com.renlavel.gps.tracker.simtrackingreport.SimTackingReportViewModel;
import com.renlavel.gps.tracker.simtrackingreport.SimTackingReportViewModelDecodedName;
import com.renlavel.gps.tracker.simtrackingreport.SimTackingReportViewModelFactory;
import com.renlavel.gps.tracker.simtrackingreport.SimTrackingReportActivity;
import com.renlavel.gps.tracker.stoppageSummary.StoppageViewModel;
import com.renlavel.gps.tracker.stoppageSummary.StoppageViewModelFactory;
import com.renlavel.gps.tracker.stoppageSummary.StoppageViewModelKey;
import com.renlavel.gps.tracker.stoppageSummary.StopppageSummaryActivity;
import com.renlavel.gps.tracker.subscription.SubscriptionActivity;
import com.renlavel.gps.tracker.subscription.SubscriptionExpiredReport;
import com.renlavel.gps.tracker.subscription.SubscriptionViewModel;
import com.renlavel.gps.tracker.subscription.SubscriptionViewModelFactory;
import com.renlavel.gps.tracker.subscription.SubscriptionViewModelNameProvider;
import com.renlavel.gps.tracker.support.RaisedAnsweredTicketsActivity;
import com.renlavel.gps.tracker.support.SupportViewModel;
import com.renlavel.gps.tracker.support.SupportViewModelFactory;
import com.renlavel.gps.tracker.support.SupportViewModelNameProvider;
import com.renlavel.gps.tracker.support.TicketChatActivity;
import com.renlavel.gps.tracker.support.RaiseTicketFragment;
import com.renlavel.gps.tracker.temperature.TemperatureReportActivity;
import com.renlavel.gps.tracker.tripSummary.TripSummaryActivity;
import com.renlavel.gps.tracker.tripSummary.TripSummaryViewModel;
import com.renlavel.gps.tracker.tripSummary.TripSummaryViewModelProvider;
import com.renlavel.gps.tracker.tripSummary.TripSummaryViewModelKeyProvider;
import com.renlavel.gps.tracker.vault.VaultActivity;
import com.renlavel.gps.tracker.vault.VaultImageUploadActivity;
import com.renlavel.gps.tracker.vault.VaultViewModel;
import com.renlavel.gps.tracker.vault.VaultViewModelFactory;
import com.renlavel.gps.tracker.vault.VaultViewModelKeyProvider;
import com.renlavel.gps.tracker.view.ParkingVoilationActivity;
import com.renlavel.gps.tracker.view.ShareTimeDialog;

import app.api.ApiService;
import app.api.AuthInterceptor;
import app.api.TrackingApiRepository;
import app.module.DataStoreModule;
import app.module.NetworkModule;
import app.module.RepositoryModule;
import app.module.RetrofitModule;
import app.vehicle.VehicleListFragment;
import selection.SearchDialogFragment;

import okhttp3.OkHttpClient;

import app.analytics.AnalyticsViewModelKey;
import app.analytics.AnalyticsViewModelProvider;
import app.announcement.AnnouncementViewModelKey;
import app.announcement.AnnouncementViewModelProvider;
import app.driver.DriverViewModelKey;
import app.driver.DriverViewModelProvider;
import app.enquiry.EnquiryViewModelKey;
import app.enquiry.EnquiryViewModelProvider;
import app.home.VehicleViewModelKey;
import app.home.VehicleViewModelProvider;
import app.route.RouteViewModelKey;
import app.route.RouteViewModelProvider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import retrofit2.Retrofit;

/**
 * Holds no state of its own. Everything is reached through builder() and the nested classes below,
 * whose private constructors keep code outside AppComponent from wiring a component any other way.
 */
public final class AppComponent {

    /**
     * Returns a fresh, stateless Builder on each call. Two builder().build() calls yield two
     * separate singletons, each with its own memoized Retrofit.Builder and ApiService, so objects
     * taken from different graphs never share those instances.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        /**
         * Private, so AppComponent.builder() is the only way to get a Builder.
         */
        private Builder() {
        }

        /**
         * The argument is passed to Preconditions.checkNotNull and then dropped. The Builder has no field to keep
         * it, so build() wires the same graph whether or not this is called.
         */
        @Deprecated
        public Builder applicationContextModule(ApplicationContextModule applicationContextModule){
            // A null argument makes checkNotNull throw NullPointerException before this method
            // returns.
            Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /** Creates an instance of {@link SingletonC} that can be used to inject dependencies. */
        public SingletonC build() {
            // The constructor runs initialize(), which only wraps the two singleton providers. No
            // Retrofit.Builder, OkHttpClient or ApiService exists until something first calls
            // get() on them, so building the component does no network setup.
            return new SingletonComponentImpl();
        }
    }

    /**
     * Root scope. Its two provider fields are the values memoized for the life of the graph. Inner
     * scopes reach them through the static helpers getDataStoreProvider, getNetworkService and
     * getRepository, which take the component as an argument so that static nested classes can
     * call them without an outer instance.
     */
    private static final class SingletonComponentImpl extends SingletonC{

        /**
         * Wrapped by DoubleCheck in initialize(). The first get() runs
         * DataStoreModule.provideDataStore(), and every later get(), from any thread, returns that
         * same Retrofit.Builder. AuthInterceptor and every view model receive this one instance.
         */
        private Provider<Retrofit.Builder> dataStoreProvider;

        /**
         * Also wrapped by DoubleCheck. Its first get() runs SwitchingProvider case 1, which pulls
         * dataStoreProvider itself, so whichever of the two is asked for first, the data store is
         * created before the ApiService.
         */
        private Provider<ApiService> networkProvider;

        /**
         * Self reference handed to every inner builder and SwitchingProvider, so static nested
         * classes can reach this instance.
         */
        private final SingletonComponentImpl singletonCImpl = this;

        private SingletonComponentImpl() {
            // The constructor is private and only Builder.build() calls it, and initialize() runs
            // before the object is returned, so no caller can observe the provider fields as null.
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // Both providers are only wrapped here, not invoked, so the order of the two
            // assignments does not matter: case 1 reads dataStoreProvider at get() time, after
            // both fields are set. DoubleCheck stores a result only when get() returns normally,
            // so if a module method throws, the next get() tries again instead of returning a
            // cached failure.
            this.dataStoreProvider =
                    DoubleCheck.provider(new SwitchingProvider<Retrofit.Builder>(singletonCImpl, 0));
            this.networkProvider =
                    DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 1));
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // New builder per call. Every retained component it yields points at this singleton,
            // so all of them share one Retrofit.Builder and one ApiService.
            return new ActivityRetainedCBuilder(singletonCImpl);
        }

        @Override
        public void injectApplication(BaseApplication application) {

        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // Nothing is contributed to this set. Collections.emptySet() returns an immutable set,
            // so a caller can read it but cannot add to it.
            return Collections.emptySet();
        }

        /**
         * One provider class serves both singleton bindings, told apart by id: 0 for the
         * Retrofit.Builder and 1 for the ApiService. initialize() wraps each instance in
         * DoubleCheck, so the case for a given id runs once per component, unless an earlier run
         * threw.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonComponentImpl singletonCImpl;
            /**
             * Fixed at construction; it alone decides which case get() takes.
             */
            private final int id;

            SwitchingProvider(SingletonComponentImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {

                // Any id other than 0 or 1 lands in default: new SwitchingProvider<>(c, 2).get()
                // throws AssertionError(2). A new singleton binding needs a case here and a
                // matching wrapped field in initialize().
                switch (id){
                    case 0:
                        // Takes no inputs, which makes the data store the root of the network
                        // chain.
                        return (T) DataStoreModule.provideDataStore();
                    case 1:
                        // ApiService needs the shared data store and an OkHttpClient from
                        // getNetworkService. That OkHttpClient is built again each time this case runs, and
                        // building it reads the data store a second time through createDataSource.
                        // The data store binding (id 0) therefore must never depend on ApiService,
                        // or get() would call itself without end.
                        return (T) NetworkModule.provideApiService(
                                getDataStoreProvider(singletonCImpl).get(),
                                getNetworkService(singletonCImpl));
                    default:
                        throw new AssertionError(id);
                }
            }
        }

        /**
         * Bridge for case 1. Nothing memoizes the result here, so each call runs
         * provideNetworkService and creates a new AuthInterceptor around the shared data store.
         */
        static OkHttpClient getNetworkService(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.provideNetworkService();
        }

        /**
         * Used by every inject*Members method in ViewModelCImpl. The result is not memoized:
         * RepositoryModule.provideRepository runs on each call, while the ApiService handed to it
         * is the one memoized instance.
         */
        static TrackingApiRepository getRepository(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.provideRepository();
        }

        /**
         * Returns the memoized provider, not a value. Callers call get() and all receive the same
         * Retrofit.Builder.
         */
        static Provider<Retrofit.Builder> getDataStoreProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.dataStoreProvider;
        }

        /**
         * Chain for the OkHttpClient: data store, then a new AuthInterceptor wrapping it, then
         * RetrofitModule.provideRetrofit. It runs each time SwitchingProvider case 1 runs.
         */
        private OkHttpClient provideNetworkService() {
            return RetrofitModule.provideRetrofit(createDataSource());
        }

        private TrackingApiRepository provideRepository() {
            // If the graph has not used ApiService yet, this call triggers case 1, and with it the
            // AuthInterceptor and the OkHttpClient. Later calls reuse the same ApiService.
            return RepositoryModule.provideRepository(networkProvider.get());
        }

        private AuthInterceptor createDataSource() {
           // Reads the memoized data store, so every AuthInterceptor made here wraps the same
           // Retrofit.Builder that the view models receive.
           return new AuthInterceptor(dataStoreProvider.get());
        }
    }

    /**
     * Its only input is the singleton. build() can be called repeatedly, and each call yields a new
     * retained component.
     */
    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {

        /**
         * Kept only to pass into each ActivityRetainedCImpl that this builder creates.
         */
        private final SingletonComponentImpl singletonCImpl;

        private ActivityRetainedCBuilder(SingletonComponentImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ActivityRetainedC build() {
            // Needs no input from the caller, so unlike the activity, fragment and view-model
            // builders, this build() has no builder requirement to fail.
            return new ActivityRetainedCImpl(singletonCImpl);
        }
    }

    /**
     * Scope between the singleton and the activities. Its own binding is the retained lifecycle.
     * It passes itself and the singleton to each ActivityCBuilder, so activity components built
     * under it share both.
     */
    private static final class ActivityRetainedCImpl extends ActivityRetainedC{

        /**
         * Self reference handed to activity builders and to the lifecycle provider.
         */
        private final ActivityRetainedCImpl  activityRetainedCImpl = this;
        private final SingletonComponentImpl  singletonCImpl;
        /**
         * Set in initialize(). Through DoubleCheck, every getActivityRetainedLifecycle() call on
         * this component returns one lifecycle object, while each other retained component gets
         * its own.
         */
        private Provider<ActivityRetainedLifecycle> lifecycleProvider;

        private ActivityRetainedCImpl(SingletonComponentImpl  singletonCImpl) {
            this.singletonCImpl = singletonCImpl;

            // Runs before the constructor returns, so getActivityRetainedLifecycle() never meets a
            // null provider.
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // Single binding with id 0. Like the singleton's providers, it goes through DoubleCheck.provider
            // before being stored.
            this.lifecycleProvider =
                    DoubleCheck.provider(
                            new SwitchingProvider<ActivityRetainedLifecycle>(
                                   singletonCImpl, activityRetainedCImpl, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // New builder per call. Activity components built through any of these builders share
            // this retained component and its one lifecycle object.
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The first call creates the lifecycle through
            // ActivityRetainedComponentManager_Lifecycle_Factory.newInstance(); every later call
            // returns that same object.
            return lifecycleProvider.get();
        }

        private static final class SwitchingProvider<T> implements Provider<T> {

            private final int id;

            SwitchingProvider(
                    SingletonComponentImpl singletonCImpl,
                    ActivityRetainedCImpl activityRetainedCImpl,
                    int id) {
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                if (id == 0) {
                    return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                }

                // Reached for any id other than 0; for example, id 1 throws AssertionError(1).
                // initialize() only ever passes id 0.
                throw new AssertionError(id);
            }
        }
    }

    /**
     * Two-step builder: activity(activity) must come before build(). One builder holds one activity, and
     * calling activity() again replaces it.
     */
    private static final class ActivityCBuilder implements ActivityComponentBuilder {
        /**
         * Both outer components pass unchanged into each ActivityCImpl that this builder creates.
         */
        private final SingletonComponentImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        /**
         * Null until the setter runs.
         */
        private Activity activity;

        private ActivityCBuilder(
                SingletonComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // A null activity throws NullPointerException here, instead of surfacing later at
            // build().
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityC build() {
            // If activity() was never called, the field is still null and this throws
            // IllegalStateException naming Activity, so no activity component is created without
            // one.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Activity scope. It keeps the two outer components, creates fragment builders that point back
     * at it, and supplies the view-model factory that its fragments also use.
     */
    private static final class ActivityCImpl extends ActivityC {
        /**
         * Self reference given to each FragmentCBuilder, so fragment components send their factory
         * requests here.
         */
        private final ActivityCImpl activityCImpl = this;
        private final SingletonComponentImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ActivityCImpl(
                SingletonComponentImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl,
                Activity activity) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public void injectSpeedVsDistanceReportActivity(SpeedVsDistanceReportActivity speedVsDistanceReportActivity) {

        }

        @Override
        public void injectSimDetailAddActivity(SimDetailAddActivity simDetailAddActivity) {

        }

        @Override
        public void injectVaultActivity(VaultActivity vaultActivity) {

        }

        @Override
        public void injectRouteActivity(RouteActivity routeActivity) {

        }

        @Override
        public void injectDayWiseKmActivity(DayWiseKmActivity dayWiseKmActivity) {

        }

        @Override
        public void injectDrivingBehaviourActivity(DrivingBehaviourActivity drivingBehaviourActivity) {

        }

        @Override
        public void injectGeofenceActivity(GeofenceActivity geofenceActivity) {

        }

        @Override
        public void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity) {

        }

        @Override
        public void injectGeofenceNameListActivity(GeofenceNameListActivity geofenceNameListActivity) {

        }

        @Override
        public void injectMaintenanceAlertActivity(MaintenanceAlertActivity maintenanceAlertActivity) {

        }

        @Override
        public void injectLiveMapActivity(LiveMapActivity liveMapActivity) {

        }

        @Override
        public void injectSensorReportActivity(SensorReportActivity sensorReportActivity) {

        }

        @Override
        public void injectSimTrackScheduleActivity(SimTrackScheduleActivity simTrackScheduleActivity) {

        }

        @Override
        public void injectLockActivity(LockActivity lockActivity) {

        }

        @Override
        public void injectStatusReportActivity(StatusReportActivity statusReportActivity) {

        }

        @Override
        public void injectDriverDetailActivity(DriverDetailActivity driverDetailActivity) {

        }

        @Override
        public void injectGeofenceReportActivity(GeofenceReportActivity geofenceReportActivity) {

        }

        @Override
        public void injectVaultImageUploadActivity(VaultImageUploadActivity vaultImageUploadActivity) {

        }

        @Override
        public void injectFuelConsumedReportActivity(FuelConsumedReportActivity fuelConsumedReportActivity) {

        }

        @Override
        public void injectFuelSummaryActivity(FuelSummaryActivity fuelSummaryActivity) {

        }

        @Override
        public void injectFuelPriceActivity(FuelPriceActivity fuelPriceActivity) {

        }

        @Override
        public void injectTemperatureReportActivity(TemperatureReportActivity temperatureReportActivity) {

        }

        @Override
        public void injectStopppageSummaryActivity(StopppageSummaryActivity stopppageSummaryActivity) {

        }

        @Override
        public void injectAnalyticsDashboardActivity(AnalyticsDashboardActivity analyticsDashboardActivity) {

        }

        @Override
        public void injectNotificationsActivity(NotificationsActivity notificationsActivity) {

        }

        @Override
        public void injectDMSReportActivity(DMSReportActivity dmsReportActivity) {

        }

        @Override
        public void injectDriverListActivity(DriverListActivity driverListActivity) {

        }

        @Override
        public void injectSettingsActivity(SettingsActivity settingsActivity) {

        }

        @Override
        public void injectTravelSummaryActivity(TravelSummaryActivity travelSummaryActivity) {

        }

        @Override
        public void injectProfileActivity(ProfileActivity profileActivity) {

        }

        @Override
        public void injectFuelChartReportActivity(FuelChartReportActivity fuelChartReportActivity) {

        }

        @Override
        public void injectDriverAssignmentReport(DriverAssignmentReport driverAssignmentReport) {

        }

        @Override
        public void injectHomeActivity(HomeActivity homeActivity) {

        }

        @Override
        public void injectRaisedAnsweredTicketsActivity(RaisedAnsweredTicketsActivity raisedAnsweredTicketsActivity) {

        }

        @Override
        public void injectDayWiseFuelSummaryReportActivity(DayWiseFuelSummaryReportActivity dayWiseFuelSummaryReportActivity) {

        }

        @Override
        public void injectTripSummaryActivity(TripSummaryActivity tripSummaryActivity) {

        }

        @Override
        public void injectAdasReportActivity(AdasReportActivity adasReportActivity) {

        }

        @Override
        public void injectHistoryLocationActivity(HistoryLocationActivity historyLocationActivity) {

        }

        @Override
        public void injectLockHistoryActivity(LockHistoryActivity lockHistoryActivity) {

        }

        @Override
        public void injectLoginActivity(LoginActivity loginActivity) {

        }

        @Override
        public void injectPaymentActivity(PaymentActivity paymentActivity) {

        }

        @Override
        public void injectExpiringCoinReportActivity(ExpiringCoinReportActivity expiringCoinReportActivity) {

        }

        @Override
        public void injectFillAndEjectReportActivity(FillAndEjectReportActivity fillAndEjectReportActivity) {

        }

        @Override
        public void injectGroupSummaryKMActivity(GroupSummaryKMActivity groupSummaryKMActivity) {

        }

        @Override
        public void injectParkingVoilationActivity(ParkingVoilationActivity parkingVoilationActivity) {

        }

        @Override
        public void injectSubscriptionExpiredReport(SubscriptionExpiredReport subscriptionExpiredReport) {

        }

        @Override
        public void injectTicketChatActivity(TicketChatActivity ticketChatActivity) {

        }

        @Override
        public void injectSimTrackingReportActivity(SimTrackingReportActivity simTrackingReportActivity) {

        }

        @Override
        public void injectVehicleProfileActivity(VehicleProfileActivity vehicleProfileActivity) {

        }

        @Override
        public void injectELockReportActivity(ELockReportActivity eLockReportActivity) {

        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // New builder per call. Every fragment component built through it holds this activity
            // component.
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * Builds a new factory on every call, from the key set below and a new ViewModelCBuilder.
         * The 26 keys line up one for one, in the same order, with the 26 map entries in
         * ViewModelCImpl.getHiltViewModelMap(). Add or remove a view model in both places.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // The ViewModelCBuilder is created without a SavedStateHandle. Whoever builds a
            // view-model component from it must call savedStateHandle() first, or build() throws.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        /**
         * Hilt's view-model factory checks the name of a requested class against this set to
         * decide whether to serve it from getHiltViewModelMap(). Each key comes from a static
         * method on a per-view-model class. A lookup succeeds only when that string equals the
         * literal map key; for example, the fuel key must read
         * com.renlavel.gps.tracker.fuel.FuelViewModel. The size passed to SetBuilder only presizes
         * its storage, so a wrong count does not throw.
         */
        public Set<String> getViewModelKeys() {
            // 26 equals the number of .add(...) calls that follow; change it together with the list.
            return SetBuilder.<String>newSetBuilder(26)
                    .add(AnalyticsViewModelKey.getViewModelKey())
                    .add(AnnouncementViewModelKey.getViewModelKey())
                    .add(DriverViewModelKey.getViewModelKey())
                    .add(EnquiryViewModelKey.getViewModelKey())
                    .add(FuelSummaryViewModelKeyProvider.getViewModelKey())
                    .add(FuelViewModelKeyProvider.getKey())
                    .add(GeofenceViewModelKey.getViewModelKey())
                    .add(KmSummaryViewModelKeyProvider.provideViewModelKey())
                    .add(LockViewModelKey.getViewModelKey())
                    .add(LoginViewModelKey.getViewModelKey())
                    .add(MaintenanceViewModelKey.getViewModelClassKey())
                    .add(NotificationViewModelClassNameProvider.getProvidedNotificationViewModelClassName())
                    .add(PaymentViewModelClassNameProvider.getProvidedPaymentViewModelClassName())
                    .add(ProfileViewModelKeyProvider.getViewModelKey())
                    .add(ReportViewModelKeyProvider.getViewModelKey())
                    .add(RouteViewModelKey.getViewModelKey())
                    .add(SettingsViewModelKeyProvider.getViewModelKey())
                    .add(SimTackingReportViewModelDecodedName.getDecodedClassName())
                    .add(SimTrackViewModelDecodedName.getDecodedClassName())
                    .add(StoppageViewModelKey.getKey())
                    .add(SubscriptionViewModelNameProvider.getName())
                    .add(SupportViewModelNameProvider.getKey())
                    .add(TravelSummaryViewModelKey.getViewModelKey())
                    .add(TripSummaryViewModelKeyProvider.getViewModelKey())
                    .add(VaultViewModelKeyProvider.getKey())
                    .add(VehicleViewModelKey.getViewModelKey())
                    .build();
        }
    }

    /**
     * Two-step builder like ActivityCBuilder: fragment(fragment) must come before build(). Every fragment
     * component built here shares the given activity component.
     */
    private static final class FragmentCBuilder implements FragmentComponentBuilder{
        /**
         * All three pass unchanged into each FragmentCImpl.
         */
        private final SingletonComponentImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        /**
         * Null until the setter runs.
         */
        private Fragment fragment;

        private FragmentCBuilder(
                SingletonComponentImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            // A null fragment throws NullPointerException here; a later call replaces the earlier
            // fragment.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentC build() {
            // Throws IllegalStateException naming Fragment if fragment() was never called.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * Fragment scope. It keeps the activity component, because the view-model factory it hands out
     * comes from there.
     */
    private static final class FragmentCImpl extends FragmentC {
        private final ActivityCImpl activityCImpl;
        private FragmentCImpl(
                SingletonComponentImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl,
                Fragment fragment) {
            this.activityCImpl = activityCImpl;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates instead of building its own factory, so a fragment and its host activity
            // work from the same key set. Each call still yields a new factory and a new
            // ViewModelCBuilder.
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectSelectionItem(ShareTimeDialog shareTimeDialog) {

        }

        @Override
        public void injectVehicleListFragment(VehicleListFragment vehicleListFragment) {

        }

        @Override
        public void injectDriverSelectionDialogFragment(DriverSelectionDialogFragment driverSelectionDialogFragment) {

        }

        @Override
        public void injectRaiseTicketFragment(RaiseTicketFragment raiseTicketFragment) {

        }

        @Override
        public void injectStateFuelPriceFragment(StateFuelPriceFragment stateFuelPriceFragment) {

        }

        @Override
        public void injectAnalyticsFilterFragment(AnalyticsFilterFragment analyticsFilterFragment) {

        }

        @Override
        public void injectCityFuelPriceFragment(CityFuelPriceFragment cityFuelPriceFragment) {

        }

        @Override
        public void injectSearchDialogFragment(SearchDialogFragment searchDialogFragment) {

        }
    }

    /**
     * Two-step builder: savedStateHandle(handle) must come before build(). The handle set here is what build() passes to
     * the new ViewModelCImpl.
     */
    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        /**
         * Both pass unchanged into each ViewModelCImpl that this builder creates.
         */
        private final SingletonComponentImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        /**
         * Null until the setter runs.
         */
        private SavedStateHandle savedStateHandle;

        private ViewModelCBuilder(
                SingletonComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            // A null handle throws NullPointerException here; a second call replaces the first.
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelC build() {
            // Throws IllegalStateException naming SavedStateHandle if savedStateHandle() was never
            // called. Once the handle is set, repeated build() calls each make a new component
            // with that same handle.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
        }
    }

    /**
     * View-model scope. initialize() fills 26 provider fields, and getHiltViewModelMap() exposes
     * them by class name. Each provider, when asked, creates a view model and sets its data store
     * and repository from the singleton.
     */
    private static final class ViewModelCImpl extends ViewModelC {
        private final SingletonComponentImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        /**
         * Self reference stored in every SwitchingProvider, so the static provider class can call
         * this component's inject methods.
         */
        private final ViewModelCImpl viewModelCImpl = this;
        /**
         * Like the 25 provider fields after it, this is set once in initialize() and read through
         * the map. Each get() runs the module's creating method again and injects that result, so
         * two requests for the same class never share one creating call.
         */
        private Provider<AnalyticsViewModel> analyticsViewModelProvider;

        private Provider<AnnouncementViewModel> announcementViewModelProvider;

        private Provider<DriverViewModel> driverViewModelProvider;

        private Provider<EnquiryViewModel> enquiryViewModelProvider;

        private Provider<FuelSummaryViewModel> fuelSummaryViewModelProvider;

        private Provider<FuelViewModel> fuelViewModelProvider;

        private Provider<GeofenceViewModel> geofenceViewModelProvider;

        private Provider<KmSummaryViewModel> kmSummaryViewModelProvider;

        private Provider<LockViewModel> lockViewModelProvider;

        private Provider<LoginViewModel> loginViewModelProvider;

        private Provider<MaintenanceViewModel> maintenanceViewModelProvider;

        private Provider<NotificationViewModel> notificationViewModelProvider;

        private Provider<PaymentViewModel> paymentViewModelProvider;

        private Provider<ProfileViewModel> profileViewModelProvider;

        private Provider<ReportViewModel> reportViewModelProvider;

        private Provider<RouteViewModel> routeViewModelProvider;

        private Provider<SettingsViewModel> settingsViewModelProvider;

        private Provider<SimTackingReportViewModel> simTrackingReportViewModelProvider;

        private Provider<SimTrackViewModel> simTrackViewModelProvider;

        private Provider<StoppageViewModel> stoppageViewModelProvider;

        private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

        private Provider<SupportViewModel> supportViewModelProvider;

        private Provider<TravelSummaryViewModel> travelSummaryViewModelProvider;

        private Provider<TripSummaryViewModel> tripSummaryViewModelProvider;

        private Provider<VaultViewModel> vaultViewModelProvider;

        private Provider<VehicleViewModel> vehicleViewModelProvider;

        private ViewModelCImpl(
                SingletonComponentImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl,
                SavedStateHandle savedStateHandleParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;

            // The map built by getHiltViewModelMap() captures the field values at the moment it is
            // built, so the providers must exist first. Running initialize() in the constructor
            // guarantees that.
            initialize(savedStateHandleParam);

        }

        /**
         * Each id must match the case in SwitchingProvider.get() that builds the field's type. For
         * example, id 5 goes to fuelViewModelProvider, and case 5 builds it with
         * FuelViewModelFactory.create(). Unlike the singleton's providers, these are stored
         * without DoubleCheck.provider.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandle savedStateHandleParam) {
            // Ids 0 to 25 follow the order of getViewModelKeys() and of the map entries, which is
            // alphabetical by simple class name: FuelSummaryViewModel (4) comes before
            // FuelViewModel (5), and SimTackingReportViewModel (17) before SimTrackViewModel (18).
            // Lookups go by name, not position, but keeping one order makes a gap or a duplicate
            // easy to spot across the three lists.
            this.analyticsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            this.announcementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
            this.driverViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
            this.enquiryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
            this.fuelSummaryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
            this.fuelViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
            this.geofenceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
            this.kmSummaryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
            this.lockViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
            this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
            this.maintenanceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
            this.notificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
            this.paymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
            this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
            this.reportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
            this.routeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
            this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
            this.simTrackingReportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
            this.simTrackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
            this.stoppageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
            this.subscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
            this.supportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
            this.travelSummaryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
            this.tripSummaryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
            this.vaultViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
            this.vehicleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
        }

        /**
         * Keys are the fully qualified class names, character for character as imported. This
         * includes the doubled "com.renlavel.gps.tracker.com.renlavel.gps.tracker" prefix on
         * some packages and the "SimTacking" spelling. Renaming or moving one of these classes
         * means changing its string here too; the compiler does not check these strings.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // 26 equals the number of .put(...) entries. The raw Provider casts let each typed
            // provider sit in a map whose values are declared as Provider<ViewModel>.
            return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(26)
                    .put("com.renlavel.gps.tracker.com.renlavel.gps.tracker.analyticsdashboard.AnalyticsViewModel", (Provider) analyticsViewModelProvider)
                    .put("com.renlavel.gps.tracker.com.renlavel.gps.tracker.announcement.AnnouncementViewModel", (Provider) announcementViewModelProvider)
                    .put("com.renlavel.gps.tracker.com.renlavel.gps.tracker.driver.DriverViewModel", (Provider) driverViewModelProvider)
                    .put("com.renlavel.gps.tracker.com.renlavel.gps.tracker.enquiry.EnquiryViewModel", (Provider) enquiryViewModelProvider)
                    .put("com.renlavel.gps.tracker.fuelsummary.FuelSummaryViewModel", (Provider) fuelSummaryViewModelProvider)
                    .put("com.renlavel.gps.tracker.fuel.FuelViewModel", (Provider) fuelViewModelProvider)
                    .put("com.renlavel.gps.tracker.geofence.GeofenceViewModel", (Provider) geofenceViewModelProvider)
                    .put("com.renlavel.gps.tracker.kmSummary.KmSummaryViewModel", (Provider) kmSummaryViewModelProvider)
                    .put("com.renlavel.gps.tracker.lock.LockViewModel", (Provider) lockViewModelProvider)
                    .put("com.renlavel.gps.tracker.login.LoginViewModel", (Provider) loginViewModelProvider)
                    .put("com.renlavel.gps.tracker.maintenance.MaintenanceViewModel", (Provider) maintenanceViewModelProvider)
                    .put("com.renlavel.gps.tracker.notifications.NotificationViewModel", (Provider) notificationViewModelProvider)
                    .put("com.renlavel.gps.tracker.payment.PaymentViewModel", (Provider) paymentViewModelProvider)
                    .put("com.renlavel.gps.tracker.profile.ProfileViewModel", (Provider) profileViewModelProvider)
                    .put("com.renlavel.gps.tracker.report.ReportViewModel", (Provider) reportViewModelProvider)
                    .put("com.renlavel.gps.tracker.com.renlavel.gps.tracker.route.RouteViewModel", (Provider) routeViewModelProvider)
                    .put("com.renlavel.gps.tracker.settings.SettingsViewModel", (Provider) settingsViewModelProvider)
                    .put("com.renlavel.gps.tracker.simtrackingreport.SimTackingReportViewModel", (Provider) simTrackingReportViewModelProvider)
                    .put("com.renlavel.gps.tracker.simtrack.SimTrackViewModel", (Provider) simTrackViewModelProvider)
                    .put("com.renlavel.gps.tracker.stoppageSummary.StoppageViewModel", (Provider) stoppageViewModelProvider)
                    .put("com.renlavel.gps.tracker.subscription.SubscriptionViewModel", (Provider) subscriptionViewModelProvider)
                    .put("com.renlavel.gps.tracker.support.SupportViewModel", (Provider) supportViewModelProvider)
                    .put("com.renlavel.gps.tracker.TravelSummary.TravelSummaryViewModel", (Provider) travelSummaryViewModelProvider)
                    .put("com.renlavel.gps.tracker.tripSummary.TripSummaryViewModel", (Provider) tripSummaryViewModelProvider)
                    .put("com.renlavel.gps.tracker.vault.VaultViewModel", (Provider) vaultViewModelProvider)
                    .put("com.renlavel.gps.tracker.com.renlavel.gps.tracker.home.VehicleViewModel", (Provider) vehicleViewModelProvider)
                    .build();
        }

        /**
         * Worked path for one request: Hilt looks up com.renlavel.gps.tracker.fuel.FuelViewModel
         * in the map and gets fuelViewModelProvider, whose id is 5. Its get() takes case 5, calls
         * FuelViewModelFactory.create(), and passes the result to injectFuelViewModel, which sets
         * the data store and the repository on that object and returns it.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {

            /**
             * Needed because each case calls a static inject method that takes the component
             * explicitly.
             */
            private final ViewModelCImpl viewModelCImpl;

            private final int id;

            SwitchingProvider(
                    SingletonComponentImpl singletonCImpl,
                    ActivityRetainedCImpl activityRetainedCImpl,
                    ViewModelCImpl viewModelCImpl,
                    int id) {
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Each case has the same two steps: create the view model through its module's
                // static method, then pass it through the matching static inject method, which
                // returns the object it was given after setting its members. The unchecked cast to
                // T holds because initialize() pairs each id with a field of the matching type.
                switch (id) {

                    // Ids 0 to 3, 15 and 25 create view models whose classes sit in the doubled
                    // com.renlavel.gps.tracker.com.renlavel.gps.tracker packages, through creator
                    // classes in app.*. Every other id uses a creator in the view model's own
                    // package.
                    case 0:
                        return (T) injectAnalyticsViewModel(this.viewModelCImpl, AnalyticsViewModelProvider.createViewModel());
                    case 1:
                        return (T) injectAnnouncementViewModel(this.viewModelCImpl, AnnouncementViewModelProvider.createViewModel());
                    case 2:
                        return (T) injectDriverViewModel(this.viewModelCImpl, DriverViewModelProvider.createViewModel());
                    case 3:
                        return (T) injectEnquiryViewModel(this.viewModelCImpl, EnquiryViewModelProvider.createViewModel());
                    case 4:
                        return (T) injectFuelSummaryViewModel(this.viewModelCImpl, FuelSummaryViewModelProvider.createViewModel());
                    case 5:
                        return (T) injectFuelViewModel(this.viewModelCImpl, FuelViewModelFactory.create());
                    case 6:
                        return (T) injectGeofenceViewModel(this.viewModelCImpl, GeofenceViewModelFactory.create());

                    case 7:
                        // Creating-method names differ by module (create, createViewModel,
                        // newKmSummaryViewModel, newViewModel, createNotificationViewModel and
                        // others), so copy the exact name from the module when editing a case.
                        return (T) injectKmSummaryViewModel(this.viewModelCImpl, KmSummaryViewModelFactory.newKmSummaryViewModel());

                    case 8:
                        return (T) injectLockViewModel(this.viewModelCImpl, LockViewModelProvider.createViewModel());

                    case 9:
                        // The login view model also gets a repository, so if nothing has used
                        // ApiService before, opening login is what builds the whole network chain.
                        return (T) injectLoginViewModel(this.viewModelCImpl, LoginViewModelProvider.createViewModel());

                    case 10:
                        return (T) injectMaintenanceViewModel(this.viewModelCImpl, MaintenanceViewModelFactory.newViewModel());

                    case 11:
                        return (T) injectNotificationViewModel(this.viewModelCImpl, NotificationViewModelFactory.createNotificationViewModel());

                    case 12:
                        return (T) injectPaymentViewModel(this.viewModelCImpl, PaymentViewModelFactory.createPaymentViewModel());

                    case 13:
                        return (T) injectProfileViewModel(this.viewModelCImpl, ProfileViewModelFactory.create());

                    case 14:
                        return (T) injectReportViewModel(this.viewModelCImpl, ReportViewModelFactory.createViewModel());

                    case 15:
                        return (T) injectRouteViewModel(this.viewModelCImpl, RouteViewModelProvider.createViewModel());

                    case 16:
                        return (T) injectSettingsViewModel(this.viewModelCImpl, SettingsViewModelProvider.create());

                    case 17:
                        // The type and the inject method use the SimTacking spelling, while the
                        // field uses simTracking. Id 17 in initialize() ties them together.
                        return (T) injectSimTackingReportViewModel(this.viewModelCImpl, SimTackingReportViewModelFactory.createViewModel());
                    case 18:
                        return (T) injectSimTrackViewModel(this.viewModelCImpl, SimTrackViewModelFactory.createViewModel());

                    case 19:
                        return (T) injectStoppageViewModel(this.viewModelCImpl, StoppageViewModelFactory.createViewModel());

                    case 20:
                        return (T) injectSubscriptionViewModel(this.viewModelCImpl, SubscriptionViewModelFactory.create());

                    case 21:
                        return (T) injectSupportViewModel(this.viewModelCImpl, SupportViewModelFactory.create());

                    case 22:
                        // The package segment TravelSummary is capitalized in the import and in
                        // the map key alike. Key lookup compares strings case-sensitively, so the
                        // two must match exactly.
                        return (T) injectTravelSummaryViewModel(this.viewModelCImpl, TravelSummaryViewModelFactory.createViewModel());

                    case 23:
                        return (T) injectTripSummaryViewModel(this.viewModelCImpl, TripSummaryViewModelProvider.createViewModel());

                    case 24:
                        return (T) injectVaultViewModel(this.viewModelCImpl, VaultViewModelFactory.create());

                    case 25:
                        return (T) injectVehicleViewModel(this.viewModelCImpl, VehicleViewModelProvider.createViewModel());

                    default:
                        // Reached only for an id outside 0 to 25. initialize() passes no such id,
                        // so reaching this means a provider was given an id that has no case.
                        throw new AssertionError(id);
                }
            }
        }

        /**
         * Static form of member injection, callable from the static SwitchingProvider. It forwards
         * to the instance method and returns that method's result, which is the object passed in.
         */
        static AnalyticsViewModel injectAnalyticsViewModel(ViewModelCImpl viewModelCImpl, AnalyticsViewModel analyticsViewModel) {
            return viewModelCImpl.injectAnalyticsMembers(analyticsViewModel);
        }

        /**
         * Sets the data store first, then the repository. If the graph has not used ApiService
         * yet, the getRepository call is what builds it through SwitchingProvider case 1. By then
         * the data store is already memoized from the line above, so case 1 reuses it.
         */
        private AnalyticsViewModel injectAnalyticsMembers(AnalyticsViewModel analyticsViewModel) {
            ViewModelInjector.injectDataStore(analyticsViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(analyticsViewModel, singletonCImpl.getRepository(singletonCImpl));
            return analyticsViewModel;
        }

        static AnnouncementViewModel injectAnnouncementViewModel(ViewModelCImpl viewModelCImpl, AnnouncementViewModel announcementViewModel) {
            return viewModelCImpl.injectAnnouncementMembers(announcementViewModel);
        }

        private AnnouncementViewModel injectAnnouncementMembers(AnnouncementViewModel announcementViewModel) {
            // Every *Members method passes the same Retrofit.Builder, since it comes from the
            // memoized provider. The repository, by contrast, comes from a separate
            // RepositoryModule call each time.
            ViewModelInjector.injectDataStore(announcementViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(announcementViewModel, singletonCImpl.getRepository(singletonCImpl));
            return announcementViewModel;
        }

        static DriverViewModel injectDriverViewModel(ViewModelCImpl viewModelCImpl, DriverViewModel driverViewModel) {
            return viewModelCImpl.injectDriverMembers(driverViewModel);
        }

        private DriverViewModel injectDriverMembers(DriverViewModel driverViewModel) {
            ViewModelInjector.injectDataStore(driverViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(driverViewModel, singletonCImpl.getRepository(singletonCImpl));
            return driverViewModel;
        }

        static EnquiryViewModel injectEnquiryViewModel(ViewModelCImpl viewModelCImpl, EnquiryViewModel enquiryViewModel) {
            return viewModelCImpl.injectEnquiryMembers(enquiryViewModel);
        }

        private EnquiryViewModel injectEnquiryMembers(EnquiryViewModel enquiryViewModel) {
            ViewModelInjector.injectDataStore(enquiryViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(enquiryViewModel, singletonCImpl.getRepository(singletonCImpl));
            return enquiryViewModel;
        }

        static FuelSummaryViewModel injectFuelSummaryViewModel(ViewModelCImpl viewModelCImpl, FuelSummaryViewModel fuelSummaryViewModel) {
            return viewModelCImpl.injectFuelSummaryMembers(fuelSummaryViewModel);
        }

        private FuelSummaryViewModel injectFuelSummaryMembers(FuelSummaryViewModel fuelSummaryViewModel) {
            ViewModelInjector.injectDataStore(fuelSummaryViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(fuelSummaryViewModel, singletonCImpl.getRepository(singletonCImpl));
            return fuelSummaryViewModel;
        }

        static FuelViewModel injectFuelViewModel(ViewModelCImpl viewModelCImpl, FuelViewModel fuelViewModel) {
            return viewModelCImpl.injectFuelMembers(fuelViewModel);
        }

        private FuelViewModel injectFuelMembers(FuelViewModel fuelViewModel) {
            // Completes the case 5 path: both setters run on the object that
            // FuelViewModelFactory.create() returned, and that object is what the map's provider
            // hands back.
            ViewModelInjector.injectDataStore(fuelViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(fuelViewModel, singletonCImpl.getRepository(singletonCImpl));
            return fuelViewModel;
        }

        static GeofenceViewModel injectGeofenceViewModel(ViewModelCImpl viewModelCImpl, GeofenceViewModel geofenceViewModel) {
            return viewModelCImpl.injectGeofenceMembers(geofenceViewModel);
        }

        private GeofenceViewModel injectGeofenceMembers(GeofenceViewModel geofenceViewModel) {
            ViewModelInjector.injectDataStore(geofenceViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(geofenceViewModel, singletonCImpl.getRepository(singletonCImpl));
            return geofenceViewModel;
        }

        static KmSummaryViewModel injectKmSummaryViewModel(ViewModelCImpl viewModelCImpl, KmSummaryViewModel kmSummaryViewModel) {
            return viewModelCImpl.injectKmSummaryMembers(kmSummaryViewModel);
        }

        /**
         * The view model arrives already created by case 7, so any work done while creating it
         * runs before the data store and the repository are handed over here.
         */
        private KmSummaryViewModel injectKmSummaryMembers(KmSummaryViewModel kmSummaryViewModel) {
            ViewModelInjector.injectDataStore(kmSummaryViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(kmSummaryViewModel, singletonCImpl.getRepository(singletonCImpl));
            return kmSummaryViewModel;
        }

        static LockViewModel injectLockViewModel(ViewModelCImpl viewModelCImpl, LockViewModel lockViewModel) {
            return viewModelCImpl.injectLockMembers(lockViewModel);
        }

        private LockViewModel injectLockMembers(LockViewModel lockViewModel) {
            ViewModelInjector.injectDataStore(lockViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(lockViewModel, singletonCImpl.getRepository(singletonCImpl));
            return lockViewModel;
        }

        static LoginViewModel injectLoginViewModel(ViewModelCImpl viewModelCImpl, LoginViewModel loginViewModel) {
            return viewModelCImpl.injectLoginMembers(loginViewModel);
        }

        private LoginViewModel injectLoginMembers(LoginViewModel loginViewModel) {
            // The login view model gets the same Retrofit.Builder that AuthInterceptor wraps, so
            // both work from one object.
            ViewModelInjector.injectDataStore(loginViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(loginViewModel, singletonCImpl.getRepository(singletonCImpl));
            return loginViewModel;
        }

        static MaintenanceViewModel injectMaintenanceViewModel(ViewModelCImpl viewModelCImpl, MaintenanceViewModel maintenanceViewModel) {
            return viewModelCImpl.injectMaintenanceMembers(maintenanceViewModel);
        }

        private MaintenanceViewModel injectMaintenanceMembers(MaintenanceViewModel maintenanceViewModel) {
            ViewModelInjector.injectDataStore(maintenanceViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(maintenanceViewModel, singletonCImpl.getRepository(singletonCImpl));
            return maintenanceViewModel;
        }

        static NotificationViewModel injectNotificationViewModel(ViewModelCImpl viewModelCImpl, NotificationViewModel notificationViewModel) {
            return viewModelCImpl.injectNotificationMembers(notificationViewModel);
        }

        private NotificationViewModel injectNotificationMembers(NotificationViewModel notificationViewModel) {
            ViewModelInjector.injectDataStore(notificationViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(notificationViewModel, singletonCImpl.getRepository(singletonCImpl));
            return notificationViewModel;
        }

        static PaymentViewModel injectPaymentViewModel(ViewModelCImpl viewModelCImpl, PaymentViewModel paymentViewModel) {
            return viewModelCImpl.injectPaymentMembers(paymentViewModel);
        }

        private PaymentViewModel injectPaymentMembers(PaymentViewModel paymentViewModel) {
            ViewModelInjector.injectDataStore(paymentViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(paymentViewModel, singletonCImpl.getRepository(singletonCImpl));
            return paymentViewModel;
        }

        static ProfileViewModel injectProfileViewModel(ViewModelCImpl viewModelCImpl, ProfileViewModel profileViewModel) {
            return viewModelCImpl.injectProfileMembers(profileViewModel);
        }

        private ProfileViewModel injectProfileMembers(ProfileViewModel profileViewModel) {
            ViewModelInjector.injectDataStore(profileViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(profileViewModel, singletonCImpl.getRepository(singletonCImpl));
            return profileViewModel;
        }

        static ReportViewModel injectReportViewModel(ViewModelCImpl viewModelCImpl, ReportViewModel reportViewModel) {
            return viewModelCImpl.injectReportMembers(reportViewModel);
        }

        private ReportViewModel injectReportMembers(ReportViewModel reportViewModel) {
            ViewModelInjector.injectDataStore(reportViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(reportViewModel, singletonCImpl.getRepository(singletonCImpl));
            return reportViewModel;
        }

        static RouteViewModel injectRouteViewModel(ViewModelCImpl viewModelCImpl, RouteViewModel routeViewModel) {
            return viewModelCImpl.injectRouteMembers(routeViewModel);
        }

        private RouteViewModel injectRouteMembers(RouteViewModel routeViewModel) {
            ViewModelInjector.injectDataStore(routeViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(routeViewModel, singletonCImpl.getRepository(singletonCImpl));
            return routeViewModel;
        }

        static SettingsViewModel injectSettingsViewModel(ViewModelCImpl viewModelCImpl, SettingsViewModel settingsViewModel) {
            return viewModelCImpl.injectSettingsMembers(settingsViewModel);
        }

        private SettingsViewModel injectSettingsMembers(SettingsViewModel settingsViewModel) {
            ViewModelInjector.injectDataStore(settingsViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(settingsViewModel, singletonCImpl.getRepository(singletonCImpl));
            return settingsViewModel;
        }

        static SimTackingReportViewModel injectSimTackingReportViewModel(ViewModelCImpl viewModelCImpl, SimTackingReportViewModel simTackingReportViewModel) {
            // Forwards to injectSimTrackingReportMembers, even though its own name uses the
            // SimTacking spelling.
            return viewModelCImpl.injectSimTrackingReportMembers(simTackingReportViewModel);
        }

        private SimTackingReportViewModel injectSimTrackingReportMembers(SimTackingReportViewModel simTackingReportViewModel) {
            // The method name says SimTracking and the type says SimTacking. Only the type has to
            // match for this to compile.
            ViewModelInjector.injectDataStore(simTackingReportViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(simTackingReportViewModel, singletonCImpl.getRepository(singletonCImpl));
            return simTackingReportViewModel;
        }

        static SimTrackViewModel injectSimTrackViewModel(ViewModelCImpl viewModelCImpl, SimTrackViewModel simTrackViewModel) {
            return viewModelCImpl.injectSimTrackMembers(simTrackViewModel);
        }

        private SimTrackViewModel injectSimTrackMembers(SimTrackViewModel simTrackViewModel) {
            ViewModelInjector.injectDataStore(simTrackViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(simTrackViewModel, singletonCImpl.getRepository(singletonCImpl));
            return simTrackViewModel;
        }

        static StoppageViewModel injectStoppageViewModel(ViewModelCImpl viewModelCImpl, StoppageViewModel stoppageViewModel) {
            return viewModelCImpl.injectStoppageMembers(stoppageViewModel);
        }

        private StoppageViewModel injectStoppageMembers(StoppageViewModel stoppageViewModel) {
            ViewModelInjector.injectDataStore(stoppageViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(stoppageViewModel, singletonCImpl.getRepository(singletonCImpl));
            return stoppageViewModel;
        }

        static SubscriptionViewModel injectSubscriptionViewModel(ViewModelCImpl viewModelCImpl, SubscriptionViewModel subscriptionViewModel) {
            return viewModelCImpl.injectSubscriptionMembers(subscriptionViewModel);
        }

        private SubscriptionViewModel injectSubscriptionMembers(SubscriptionViewModel subscriptionViewModel) {
            ViewModelInjector.injectDataStore(subscriptionViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(subscriptionViewModel, singletonCImpl.getRepository(singletonCImpl));
            return subscriptionViewModel;
        }

        static SupportViewModel injectSupportViewModel(ViewModelCImpl viewModelCImpl, SupportViewModel supportViewModel) {
            return viewModelCImpl.injectSupportMembers(supportViewModel);
        }

        private SupportViewModel injectSupportMembers(SupportViewModel supportViewModel) {
            ViewModelInjector.injectDataStore(supportViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(supportViewModel, singletonCImpl.getRepository(singletonCImpl));
            return supportViewModel;
        }

        static TravelSummaryViewModel injectTravelSummaryViewModel(ViewModelCImpl viewModelCImpl, TravelSummaryViewModel travelSummaryViewModel) {
            return viewModelCImpl.injectTravelSummaryMembers(travelSummaryViewModel);
        }

        private TravelSummaryViewModel injectTravelSummaryMembers(TravelSummaryViewModel travelSummaryViewModel) {
            ViewModelInjector.injectDataStore(travelSummaryViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(travelSummaryViewModel, singletonCImpl.getRepository(singletonCImpl));
            return travelSummaryViewModel;
        }

        static TripSummaryViewModel injectTripSummaryViewModel(ViewModelCImpl viewModelCImpl, TripSummaryViewModel tripSummaryViewModel) {
            return viewModelCImpl.injectTripSummaryMembers(tripSummaryViewModel);
        }

        private TripSummaryViewModel injectTripSummaryMembers(TripSummaryViewModel tripSummaryViewModel) {
            ViewModelInjector.injectDataStore(tripSummaryViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(tripSummaryViewModel, singletonCImpl.getRepository(singletonCImpl));
            return tripSummaryViewModel;
        }

        static VaultViewModel injectVaultViewModel(ViewModelCImpl viewModelCImpl, VaultViewModel vaultViewModel) {
            return viewModelCImpl.injectVaultMembers(vaultViewModel);
        }

        private VaultViewModel injectVaultMembers(VaultViewModel vaultViewModel) {
            ViewModelInjector.injectDataStore(vaultViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(vaultViewModel, singletonCImpl.getRepository(singletonCImpl));
            return vaultViewModel;
        }

        /**
         * Last of the 26 pairs. A new view model needs all of these: a provider field, an id in
         * initialize(), a SwitchingProvider case, a static and an instance inject method like
         * these, a key in getViewModelKeys() and an entry in getHiltViewModelMap().
         */
        static VehicleViewModel injectVehicleViewModel(ViewModelCImpl viewModelCImpl, VehicleViewModel vehicleViewModel) {
            return viewModelCImpl.injectVehicleMembers(vehicleViewModel);
        }

        private VehicleViewModel injectVehicleMembers(VehicleViewModel vehicleViewModel) {
            // Same order as every other *Members method, so if this is the first view model the
            // graph creates, the repository call here is the one that builds the ApiService.
            ViewModelInjector.injectDataStore(vehicleViewModel, singletonCImpl.getDataStoreProvider(singletonCImpl).get());
            ViewModelInjector.injectRepository(vehicleViewModel, singletonCImpl.getRepository(singletonCImpl));
            return vehicleViewModel;
        }

    }
}
