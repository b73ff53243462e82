/*
 * Holds one constant carrying a fixed date-time string, which is final, has no setter and is read
 * through getDbLaunchDate.
 */
package com.renlavel.gps.tracker.enums;

public enum  NewTravelSummaryLaunchDate {
   
    NAVILAP("19/11/2022 11:59");

    private final String dbLaunchDate;

    NewTravelSummaryLaunchDate(String dbLaunchDate) {
        this.dbLaunchDate = dbLaunchDate;
    }

    public String getDbLaunchDate() {
        return this.dbLaunchDate;
    }
}
