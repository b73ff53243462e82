package com.renlavel.gps.tracker.home;

/**
 * inject casts the component returned by r() to this interface before injecting fields.
 */
public interface HomeActivityInjector {

    void inject(HomeActivity activity);
}
