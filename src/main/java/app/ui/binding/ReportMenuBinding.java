/*
 * Binds an already inflated report menu layout, rooted at a LinearLayout, to typed view
 * references. bind looks up every required view by id under the root in a fixed order and builds
 * the binding only when all of them are found. The cancel icon and the text view of each report
 * entry end up in public fields for callers to use. The row containers, the title layout and the
 * title text must also be present for bind to succeed. This class has no inflate method, so the
 * caller inflates the layout and passes its root to bind; any absent view makes bind throw a
 * NullPointerException that names the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class ReportMenuBinding {

    /**
     * Private and read through getRoot; it is the view given to bind, cast to LinearLayout.
     */
    private final LinearLayout root;
    /**
     * The cancel_icon image, the only non-text view kept in a field.
     */
    public final ImageView cancelIcon;
    /**
     * Each text field from here on holds one of the tv_ views looked up in bind. The constructor
     * maps it onto a shorter name, so a field's source id is read from the assignments, not
     * guessed from the field name.
     */
    public final TextView adasReport;
    /**
     * Holds the view with id tv_chart_report.
     */
    public final TextView chartReport;
    public final TextView dmsReport;
    public final TextView driverAssignReport;
    public final TextView drivingBehaviourReport;
    /**
     * Holds tv_eLock_report, whose id keeps its mixed case.
     */
    public final TextView eLockReport;
    public final TextView expiringCoinReport;
    public final TextView fillEjectReport;
    public final TextView fuelConsumedReport;
    public final TextView geoFenceReport;
    public final TextView kmSummaryReport;
    /**
     * Holds tv_locate_report. bind looks up no lnl_ container for this entry, only the text view
     * itself.
     */
    public final TextView locateReport;
    public final TextView sensorReport;
    /**
     * Holds tv_Speed_vs_Distance_report; the capitals are part of the id.
     */
    public final TextView speedVsDistanceReport;
    /**
     * Holds tv_status_report, which also has no lnl_ container lookup in bind.
     */
    public final TextView statusReport;
    public final TextView tempReport;
    public final TextView travelSummaryReport;

    /**
     * Parameters arrive in the same order bind looks the views up. Only root, cancelIcon and the
     * tv_ text views are assigned to fields.
     */
    private ReportMenuBinding(@NonNull LinearLayout root, @NonNull ImageView cancelIcon, @NonNull RelativeLayout filterTitleLayout, @NonNull LinearLayout lnlAdas, @NonNull LinearLayout lnlDms, @NonNull LinearLayout lnlDriverAssignReport, @NonNull LinearLayout lnlDrivingBehaviour, @NonNull LinearLayout lnlELock, @NonNull LinearLayout lnlExpiringCoinReport, @NonNull LinearLayout lnlFillEjectReport, @NonNull LinearLayout lnlForKmSummary, @NonNull LinearLayout lnlForSpeedDitstance, @NonNull LinearLayout lnlForTravelSummary, @NonNull LinearLayout lnlFuelChartReport, @NonNull LinearLayout lnlFuelConsumedReport, @NonNull LinearLayout lnlGeoFence, @NonNull LinearLayout lnlSensorReport, @NonNull LinearLayout lnlTemperatureReport, @NonNull TextView reportFilterTitle, @NonNull TextView tvAdasReport, @NonNull TextView tvChartReport, @NonNull TextView tvDmsReport, @NonNull TextView tvDriverAssignReport, @NonNull TextView tvDrivingBehaviour, @NonNull TextView tvELockReport, @NonNull TextView tvExpiringCoinReport, @NonNull TextView tvFillEjectReport, @NonNull TextView tvFuelConsumedReport, @NonNull TextView tvGeoFenceReport, @NonNull TextView tvKmSummaryReport, @NonNull TextView tvLocateReport, @NonNull TextView tvSensorReport, @NonNull TextView tvSpeedVsDistanceReport, @NonNull TextView tvStatusReport, @NonNull TextView tvTempReport, @NonNull TextView tvTravelSummaryReport) {
        this.root = root;
        this.cancelIcon = cancelIcon;
        this.adasReport = tvAdasReport;
        this.chartReport = tvChartReport;
        this.dmsReport = tvDmsReport;
        this.driverAssignReport = tvDriverAssignReport;
        // The parameter tvDrivingBehaviour comes from the id tv_driving_behaviour and is stored as
        // drivingBehaviourReport.
        this.drivingBehaviourReport = tvDrivingBehaviour;
        this.eLockReport = tvELockReport;
        this.expiringCoinReport = tvExpiringCoinReport;
        this.fillEjectReport = tvFillEjectReport;
        this.fuelConsumedReport = tvFuelConsumedReport;
        this.geoFenceReport = tvGeoFenceReport;
        this.kmSummaryReport = tvKmSummaryReport;
        this.locateReport = tvLocateReport;
        this.sensorReport = tvSensorReport;
        this.speedVsDistanceReport = tvSpeedVsDistanceReport;
        this.statusReport = tvStatusReport;
        this.tempReport = tvTempReport;
        this.travelSummaryReport = tvTravelSummaryReport;
    }

    /**
     * rootView must be a LinearLayout, and every id looked up below must exist under it, or bind
     * fails. ViewBindings.findChildViewById searches the views under rootView. Each step stores
     * the id it is about to search for, so after a null result id still names that view. The
     * success path returns from the innermost branch.
     */
    public static ReportMenuBinding bind(@NonNull View rootView) {
        int id;
        // The label is never the target of a break. Control leaves the block normally only when
        // some lookup returned null, and then goes on to the throw.
        missingId:
        {
            // cancel_icon is checked first. If it is absent, the message names it even when every
            // other view is absent too; reordering the lookups changes which id is reported, not
            // the result when all are found.
            id = R.id.cancel_icon;
            ImageView cancelIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cancel_icon);
            if (cancelIcon != null) {
                // A view with this id that is not a RelativeLayout makes the cast throw
                // ClassCastException instead of producing the missing-view message; the same holds
                // for each typed cast below.
                id = R.id.filter_title_layout;
                RelativeLayout filterTitleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.filter_title_layout);
                if (filterTitleLayout != null) {
                    // The lnl_ row containers are checked one by one; any absent container makes
                    // bind throw even if its text view exists.
                    id = R.id.lnl_adas;
                    LinearLayout lnlAdas = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnl_adas);
                    if (lnlAdas != null) {
                        id = R.id.lnl_dms;
                        LinearLayout lnlDms = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnl_dms);
                        if (lnlDms != null) {
                            id = R.id.lnl_driver_assign_report;
                            LinearLayout lnlDriverAssignReport = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnl_driver_assign_report);
                            if (lnlDriverAssignReport != null) {
                                id = R.id.lnl_driving_behaviour;
                                LinearLayout lnlDrivingBehaviour = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnl_driving_behaviour);
                                if (lnlDrivingBehaviour != null) {
                                    // Resource ids are case-sensitive, so lnl_eLock must match the
                                    // layout exactly.
                                    id = R.id.lnl_eLock;
                                    LinearLayout lnlELock = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnl_eLock);
                                    if (lnlELock != null) {
                                        id = R.id.lnl_expiring_coin_report;
                                        LinearLayout lnlExpiringCoinReport = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnl_expiring_coin_report);
                                        if (lnlExpiringCoinReport != null) {
                                            id = R.id.lnl_fill_eject_report;
                                            LinearLayout lnlFillEjectReport = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnl_fill_eject_report);
                                            if (lnlFillEjectReport != null) {
                                                id = R.id.lnl_for_km_summary;
                                                LinearLayout lnlForKmSummary = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnl_for_km_summary);
                                                if (lnlForKmSummary != null) {
                                                    // The ID is spelled as it stands in R.id.
                                                    // Renaming it means changing the layout and this
                                                    // reference together.
                                                    id = R.id.lnlForSpeedDitstance;
                                                    LinearLayout lnlForSpeedDitstance = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnlForSpeedDitstance);
                                                    if (lnlForSpeedDitstance != null) {
                                                        // Each further container follows the same pattern:
                                                        // set id, search, and go deeper only on a non-null
                                                        // result.
                                                        id = R.id.lnl_for_travel_summary;
                                                        LinearLayout lnlForTravelSummary = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnl_for_travel_summary);
                                                        if (lnlForTravelSummary != null) {
                                                            id = R.id.lnl_fuel_chart_report;
                                                            LinearLayout lnlFuelChartReport = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnl_fuel_chart_report);
                                                            if (lnlFuelChartReport != null) {
                                                                id = R.id.lnl_fuel_consumed_report;
                                                                LinearLayout lnlFuelConsumedReport = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnl_fuel_consumed_report);
                                                                if (lnlFuelConsumedReport != null) {
                                                                    id = R.id.lnl_geo_fence;
                                                                    LinearLayout lnlGeoFence = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnl_geo_fence);
                                                                    if (lnlGeoFence != null) {
                                                                        id = R.id.lnl_sensor_report;
                                                                        LinearLayout lnlSensorReport = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnl_sensor_report);
                                                                        if (lnlSensorReport != null) {
                                                                            // lnl_temperature_report is the last container
                                                                            // checked before the title text.
                                                                            id = R.id.lnl_temperature_report;
                                                                            LinearLayout lnlTemperatureReport = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnl_temperature_report);
                                                                            if (lnlTemperatureReport != null) {
                                                                                // The title text must exist for bind to succeed,
                                                                                // although no field holds it.
                                                                                id = R.id.report_filter_title;
                                                                                TextView reportFilterTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.report_filter_title);
                                                                                if (reportFilterTitle != null) {
                                                                                    // From here on come the tv_ text views that end up
                                                                                    // in public fields.
                                                                                    id = R.id.tv_adas_report;
                                                                                    TextView tvAdasReport = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_adas_report);
                                                                                    if (tvAdasReport != null) {
                                                                                        id = R.id.tv_chart_report;
                                                                                        TextView tvChartReport = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_chart_report);
                                                                                        if (tvChartReport != null) {
                                                                                            id = R.id.tv_dms_report;
                                                                                            TextView tvDmsReport = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_dms_report);
                                                                                            if (tvDmsReport != null) {
                                                                                                id = R.id.tv_driver_assign_report;
                                                                                                TextView tvDriverAssignReport = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_driver_assign_report);
                                                                                                if (tvDriverAssignReport != null) {
                                                                                                    id = R.id.tv_driving_behaviour;
                                                                                                    TextView tvDrivingBehaviour = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_driving_behaviour);
                                                                                                    if (tvDrivingBehaviour != null) {
                                                                                                        // Like lnl_eLock, tv_eLock_report must match the
                                                                                                        // layout's mixed case exactly.
                                                                                                        id = R.id.tv_eLock_report;
                                                                                                        TextView tvELockReport = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_eLock_report);
                                                                                                        if (tvELockReport != null) {
                                                                                                            id = R.id.tv_expiring_coin_report;
                                                                                                            TextView tvExpiringCoinReport = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_expiring_coin_report);
                                                                                                            if (tvExpiringCoinReport != null) {
                                                                                                                id = R.id.tv_fill_eject_report;
                                                                                                                TextView tvFillEjectReport = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_fill_eject_report);
                                                                                                                if (tvFillEjectReport != null) {
                                                                                                                    id = R.id.tv_fuel_consumed_report;
                                                                                                                    TextView tvFuelConsumedReport = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_fuel_consumed_report);
                                                                                                                    if (tvFuelConsumedReport != null) {
                                                                                                                        id = R.id.tv_geo_fence_report;
                                                                                                                        TextView tvGeoFenceReport = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_geo_fence_report);
                                                                                                                        if (tvGeoFenceReport != null) {
                                                                                                                            id = R.id.tv_km_summary_report;
                                                                                                                            TextView tvKmSummaryReport = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_km_summary_report);
                                                                                                                            if (tvKmSummaryReport != null) {
                                                                                                                                // tv_locate_report is required here even though no
                                                                                                                                // lnl_ container for it is looked up.
                                                                                                                                id = R.id.tv_locate_report;
                                                                                                                                TextView tvLocateReport = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_locate_report);
                                                                                                                                if (tvLocateReport != null) {
                                                                                                                                    id = R.id.tv_sensor_report;
                                                                                                                                    TextView tvSensorReport = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sensor_report);
                                                                                                                                    if (tvSensorReport != null) {
                                                                                                                                        // The capitalised id must match the layout exactly;
                                                                                                                                        // the view is stored as speedVsDistanceReport.
                                                                                                                                        id = R.id.tv_Speed_vs_Distance_report;
                                                                                                                                        TextView tvSpeedVsDistanceReport = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_Speed_vs_Distance_report);
                                                                                                                                        if (tvSpeedVsDistanceReport != null) {
                                                                                                                                            id = R.id.tv_status_report;
                                                                                                                                            TextView tvStatusReport = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_status_report);
                                                                                                                                            if (tvStatusReport != null) {
                                                                                                                                                id = R.id.tv_temp_report;
                                                                                                                                                TextView tvTempReport = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_temp_report);
                                                                                                                                                if (tvTempReport != null) {
                                                                                                                                                    // tv_travel_summary_report is the last lookup, so it
                                                                                                                                                    // is named in the message only when every earlier
                                                                                                                                                    // view was found.
                                                                                                                                                    id = R.id.tv_travel_summary_report;
                                                                                                                                                    TextView tvTravelSummaryReport = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_travel_summary_report);
                                                                                                                                                    if (tvTravelSummaryReport != null) {
                                                                                                                                                        // Most arguments share a type, LinearLayout or
                                                                                                                                                        // TextView, so swapping two of them would still
                                                                                                                                                        // compile and quietly store the wrong view in a
                                                                                                                                                        // field; the order must match the constructor's
                                                                                                                                                        // parameter list.
                                                                                                                                                        return new ReportMenuBinding((LinearLayout) rootView, cancelIcon, filterTitleLayout, lnlAdas, lnlDms, lnlDriverAssignReport, lnlDrivingBehaviour, lnlELock, lnlExpiringCoinReport, lnlFillEjectReport, lnlForKmSummary, lnlForSpeedDitstance, lnlForTravelSummary, lnlFuelChartReport, lnlFuelConsumedReport, lnlGeoFence, lnlSensorReport, lnlTemperatureReport, reportFilterTitle, tvAdasReport, tvChartReport, tvDmsReport, tvDriverAssignReport, tvDrivingBehaviour, tvELockReport, tvExpiringCoinReport, tvFillEjectReport, tvFuelConsumedReport, tvGeoFenceReport, tvKmSummaryReport, tvLocateReport, tvSensorReport, tvSpeedVsDistanceReport, tvStatusReport, tvTempReport, tvTravelSummaryReport);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. id then holds that view's id, and
        // getResourceName turns it into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException whose message carries the resource name,
        // not as a checked exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the LinearLayout that was passed to bind.
     */
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
