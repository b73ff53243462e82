/*
 * Provider that builds a new FuelViewModel on each get() call, passing no dependencies.
 */
package com.renlavel.gps.tracker.fuel;

import javax.inject.Provider;

public final class FuelViewModelFactory implements Provider<FuelViewModel> {

    public static FuelViewModel create() {
        return new FuelViewModel();
    }

    @Override
    public FuelViewModel get() {
        return create();
    }
}
