/*
 * Pairs an int coin count with a list of SimTrackingReportData rows. The list is stored and
 * returned as the same reference, so edits made through getTrackingData change this holder too,
 * and the list stays null until set.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

public final class SimTrackingData {
    private int coins;
    private List<SimTrackingReportData> trackingData;


    public final int getCoins() {
        return this.coins;
    }

    public final List<SimTrackingReportData> getTrackingData() {
        return this.trackingData;
    }

    public final void setCoins(int coins) {
        this.coins = coins;
    }

    public final void setTrackingData(List<SimTrackingReportData> trackingData) {
        this.trackingData = trackingData;
    }
}
