/*
 * Report menu fragment whose layout rows are linked to access authorities through field
 * annotations, and whose four intent hooks open the travel summary, km summary, status report and
 * driving behaviour screens. Instances come from the factory, which puts the vehicle's number,
 * type, id, analog flag and mileage into the fragment's arguments.
 */
package com.renlavel.gps.tracker.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import app.access.AccessRequiredAny;
import app.access.AccessRequired;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.DrivingBehaviour.DrivingBehaviourActivity;
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.kmSummary.GroupSummaryKMActivity;
import com.renlavel.gps.tracker.report.StatusReportActivity;

import app.report.AppConstants;

/**
 * The annotations take resource ids as arguments, which lint's NonConstantResourceId check flags;
 * this suppression turns that check off for the class.
 */
@SuppressLint("NonConstantResourceId")
public final class ReportMenuFragment extends ReportFilterBaseFragment {

    /**
     * AccessRequiredAny lists two authorities for a row, while AccessRequired below lists one;
     * each annotation also carries the layout id of its row.
     */
    @AccessRequiredAny(authorities = {Authorities.REPORTS_NO_ACCESS, Authorities.ROLE_CLIENT}, id = R.id.lnl_for_travel_summary)
    private LinearLayout lnlTravelSummary;

    @AccessRequiredAny(authorities = {Authorities.REPORTS_NO_ACCESS, Authorities.ROLE_CLIENT}, id = R.id.lnl_for_km_summary)
    private LinearLayout lnlnkmsummary;

    @AccessRequired(authorities = Authorities.FUEL_VIEW_AUTHORITY, id = R.id.lnl_fuel_chart_report)
    private LinearLayout fuelChartReport;

    @AccessRequired(authorities = Authorities.FUEL_VIEW_AUTHORITY, id = R.id.lnl_fuel_consumed_report)
    private LinearLayout fillConsumedReport;

    @AccessRequired(authorities = Authorities.FUEL_VIEW_AUTHORITY, id = R.id.lnl_fill_eject_report)
    private LinearLayout fillEjectReport;

    @AccessRequired(authorities = Authorities.TEMPERATURE_VIEW_AUTHORITY, id = R.id.lnl_temperature_report)
    private LinearLayout tempReport;

    @AccessRequired(authorities = Authorities.GEOFENCE_VIEW_AUTHORITY, id = R.id.lnl_geo_fence)
    private LinearLayout lnlGeofence;

    @AccessRequired(authorities = Authorities.ADAS_REPORT_AUTHORITY, id = R.id.lnl_adas)
    private LinearLayout adasReport;

    @AccessRequired(authorities = Authorities.DB_VIOLATION_REPORT_AUTHORITY, id = R.id.lnl_driving_behaviour)
    private LinearLayout dbReport;

    @AccessRequired(authorities = Authorities.E_LOCK_AUTHORITY, id = R.id.lnl_eLock)
    private LinearLayout eLockReport;

    @AccessRequired(authorities = Authorities.DMS_REPORT_AUTHORITY, id = R.id.lnl_dms)
    private LinearLayout dmsReport;

    @Override
    public Intent getTravelSummaryIntent() {
        // Each hook returns an explicit intent for one activity, using getActivity() as the
        // context, so it needs the fragment to be attached.
        return new Intent(getActivity(), TravelSummaryActivity.class);
    }

    @Override
    public Intent getKmSummaryIntent() {
        return new Intent(getActivity(), GroupSummaryKMActivity.class);
    }

    @Override
    public Intent getStatusReportIntent() {
        return new Intent(getActivity(), StatusReportActivity.class);
    }

    @Override
    public Intent getDrivingBehaviourIntent() {
        return new Intent(getActivity(), DrivingBehaviourActivity.class);
    }

    public static final class Factory {
        /**
         * The constructor is private, so FACTORY is the only instance.
         */
        private Factory() {
        }

        /**
         * The vehicle strings go under AppConstants keys, while the analog flag and mileage use
         * the literal keys "analog" and "mileage"; any reader must use the same keys. Null strings
         * are stored as given.
         */
        public final ReportFilterBaseFragment newInstance(String vehicleNo, String vehicleType, String vehicleId, boolean isAnalog, double mileage) {
            ReportFilterBaseFragment f = new ReportMenuFragment();
            Bundle b = new Bundle();
            b.putString(AppConstants.vehicleNoKey, vehicleNo);
            b.putString(AppConstants.vehicleTypeKey, vehicleType);
            b.putString(AppConstants.vehicleIdKey, vehicleId);
            b.putBoolean("analog", isAnalog);
            b.putDouble("mileage", mileage);
            f.setArguments(b);
            return f;
        }
    }

    public static final Factory FACTORY = new Factory();

    // Kotlin callers reach the factory without FACTORY
    public static ReportFilterBaseFragment newInstance(String vehicleNo, String vehicleType, String vehicleId, boolean isAnalog, double mileage) {
        // Passes the arguments unchanged to FACTORY, so both entry points build the same fragment.
        return FACTORY.newInstance(vehicleNo, vehicleType, vehicleId, isAnalog, mileage);
    }
}
