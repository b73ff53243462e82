package com.renlavel.gps.tracker.fuel;

import cc.a_2;

public final class FuelViewModelFactory implements a_2 {

    /**
     * Builds a new FuelViewModel on every call; nothing is cached here.
     */
    public static FuelViewModel create() {
        return new FuelViewModel();
    }
}
