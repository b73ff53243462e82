/*
 * Provider that returns a new SupportViewModel on every get call, through the static create.
 */
package com.renlavel.gps.tracker.support;

import javax.inject.Provider;

public final class SupportViewModelFactory implements Provider<SupportViewModel> {
    public static SupportViewModel create() {
        return new SupportViewModel();
    }

    @Override
    public SupportViewModel get() {
        return create();
    }
}
