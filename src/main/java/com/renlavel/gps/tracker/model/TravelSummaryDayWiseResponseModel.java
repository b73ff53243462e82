/*
 * Pairs one day's travel summary with the date string it was reported for; both fields start null
 * and are set and read through plain accessors.
 */
package com.renlavel.gps.tracker.model;

public final class TravelSummaryDayWiseResponseModel {
    private String reportDate;
    private TravelSummaryModel travelSummaryModel;

    public final String getReportDate() {
        return this.reportDate;
    }

    public final TravelSummaryModel getTravelSummaryModel() {
        return this.travelSummaryModel;
    }

    public final void setReportDate(String str) {
        this.reportDate = str;
    }

    public final void setTravelSummaryModel(TravelSummaryModel travelSummaryModel) {
        this.travelSummaryModel = travelSummaryModel;
    }
}
