package com.renlavel.gps.tracker.TravelSummary;

/**
 * Implemented by the activity component; inject() in TravelSummaryHiltActivity casts to it.
 */
public interface TravelSummaryActivityInjector {
    /**
     * Injects dependencies into the target.
     *
     * @param target The target of injection which needs dependencies.
     */
    void inject(TravelSummaryActivity target);
}
