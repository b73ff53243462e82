package com.renlavel.gps.tracker.support;

import cc.a_2;

/**
 * Builds a new SupportViewModel on every call. No instance is cached.
 */
public final class SupportViewModelFactory implements a_2 {
    public static SupportViewModel create() {
        return new SupportViewModel();
    }
}
