package com.renlavel.gps.tracker.fuel;

import cc.a_2;

import tb.d_2;

public final class FuelViewModelKeyProvider implements a_2 {
    /**
     * The key is derived only from the class-name string, so it changes whenever that string
     * changes.
     */
    public static String getKey() {
        return d_2.d(FuelViewModelClassName.getClassName());
    }
}
