/*
 * Declares the fragment-scoped injection surface in the same pattern as the activity one: abstract
 * injectX methods per fragment type, and final overrides that forward each injector interface's
 * method to them. Hilt's FragmentComponent and the support package's FragmentComponent both appear
 * fully qualified because Java cannot import two types with the same simple name.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import app.vehicle.FragmentInjector;
import app.vehicle.VehicleListFragment;
import com.renlavel.gps.tracker.analyticsdashboard.AnalyticsFilterFragment;
import com.renlavel.gps.tracker.driver.DriverFragmentComponent;
import com.renlavel.gps.tracker.driver.DriverSelectionDialogFragment;
import com.renlavel.gps.tracker.fuel.CityFuelPriceFragment;
import com.renlavel.gps.tracker.fuel.CityFuelPriceFragmentInjector;
import com.renlavel.gps.tracker.fuel.FuelDataCallback;
import com.renlavel.gps.tracker.fuel.StateFuelPriceFragment;
import com.renlavel.gps.tracker.support.RaiseTicketFragment;
import com.renlavel.gps.tracker.view.ShareTimeDialog;
import com.renlavel.gps.tracker.view.ShareTimeDialogListener;
import selection.SearchDialogFragment;

/**
 * The fragment component's type: BaseApplication_HiltComponents.FragmentC in Hilt's shape. Each
 * Hilt fragment base casts it to its injector interface; a differently named method hands over to
 * AppComponent's inject method.
 */
public abstract class FragmentC implements GeneratedComponent, dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        FragmentInjector,
        DriverFragmentComponent,
        CityFuelPriceFragmentInjector,
        FuelDataCallback,
        com.renlavel.gps.tracker.support.FragmentComponent,
        ShareTimeDialogListener {

    public abstract void injectSelectionItem(ShareTimeDialog shareTimeDialog);

    /**
     * Overrides an inherited onShareTimeSelected by forwarding the dialog to injectSelectionItem;
     * nothing else runs in it.
     */
    @Override
    public final void onShareTimeSelected(ShareTimeDialog shareTimeDialog) {
        injectSelectionItem(shareTimeDialog);
    }

    public abstract void injectVehicleListFragment(VehicleListFragment vehicleListFragment);

    @Override
    public final void inject(VehicleListFragment vehicleListFragment) {
        injectVehicleListFragment(vehicleListFragment);
    }

    public abstract void injectDriverSelectionDialogFragment(DriverSelectionDialogFragment driverSelectionDialogFragment);

    /**
     * Forwards to the method named after the dialog class; the names differ so the final override
     * and the abstract method do not share one signature.
     */
    @Override
    public final void injectDriverFragment(DriverSelectionDialogFragment driverSelectionDialogFragment) {
        injectDriverSelectionDialogFragment(driverSelectionDialogFragment);
    }

    public abstract void injectRaiseTicketFragment(RaiseTicketFragment raiseTicketFragment);

    @Override
    public final void injectFragment(RaiseTicketFragment raiseTicketFragment) {
        injectRaiseTicketFragment(raiseTicketFragment);
    }

    public abstract void injectStateFuelPriceFragment(StateFuelPriceFragment stateFuelPriceFragment);

    /**
     * onFuelDataReady here only triggers injection of the given StateFuelPriceFragment.
     */
    @Override
    public final void onFuelDataReady(StateFuelPriceFragment stateFuelPriceFragment) {
        injectStateFuelPriceFragment(stateFuelPriceFragment);
    }

    /**
     * AnalyticsFilterFragment and SearchDialogFragment have abstract injection methods but no
     * forwarding override in this class.
     */
    public abstract void injectAnalyticsFilterFragment(AnalyticsFilterFragment analyticsFilterFragment);

    public abstract void injectCityFuelPriceFragment(CityFuelPriceFragment cityFuelPriceFragment);

    @Override
    public final void inject(CityFuelPriceFragment cityFuelPriceFragment) {
        injectCityFuelPriceFragment(cityFuelPriceFragment);
    }

    public abstract void injectSearchDialogFragment(SearchDialogFragment searchDialogFragment);
}
