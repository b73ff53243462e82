/*
 * Declares the injection method that HiltExpiringCoinReportActivity calls on its generated
 * component.
 */
package com.renlavel.gps.tracker.com.renlavel.gps.tracker.report;

public interface ExpiringCoinReportComponent {

    void injectExpiringCoinReportActivity(ExpiringCoinReportActivity activity);

}
