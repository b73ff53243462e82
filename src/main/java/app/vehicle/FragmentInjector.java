package app.vehicle;

/**
 * Callback that receives a VehicleListFragment to supply its dependencies, invoked once from
 * InjectableFragment on attach.
 */
public interface FragmentInjector {
    void inject(VehicleListFragment vehicleListFragment);
}
