/*
 * Shows a menu of vehicle reports in a dialog and opens the chosen one. onCreate copies the
 * vehicle number, two identifier strings and the mileage out of the arguments. onViewCreated runs
 * the access check and registers this fragment as click listener on every row. onClick picks an
 * intent for the clicked row, either by building one for a fixed report activity or by asking the
 * subclass for one of four. It then adds the shared vehicle extras, starts the intent and
 * dismisses; the cancel row notifies the filter listener.
 */
package com.renlavel.gps.tracker.view;

import android.app.Dialog;
import android.content.Intent;

import com.renlavel.gps.tracker.com.renlavel.gps.tracker.report.ExpiringCoinReportActivity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.renlavel.gps.tracker.fuel.FuelChartReportActivity;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.report.AdasReportActivity;
import com.renlavel.gps.tracker.report.DMSReportActivity;
import com.renlavel.gps.tracker.report.DriverAssignmentReport;
import com.renlavel.gps.tracker.report.ELockReportActivity;
import com.renlavel.gps.tracker.report.FillAndEjectReportActivity;
import com.renlavel.gps.tracker.report.FuelConsumedReportActivity;
import com.renlavel.gps.tracker.report.GeofenceReportActivity;
import com.renlavel.gps.tracker.report.SensorReportActivity;
import com.renlavel.gps.tracker.report.SpeedVsDistanceReportActivity;
import com.renlavel.gps.tracker.temperature.TemperatureReportActivity;
import com.tracklinepro1.gps.R;

import app.report.AppConstants;
import app.vehicle.VehicleActionFragment;
import app.access.AccessChecker;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.ReportMenuBinding;

/**
 * Subclasses provide the status, km summary, travel summary and driving behaviour intents; every
 * other row is resolved here.
 */
public abstract class ReportFilterBaseFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Each vehicle field is null when the arguments bundle is missing or lacks its key.
     */
    private String vehicleNo;
    /**
     * Filled from AppConstants.vehicleTypeKey and passed on under that same key by the status and
     * locate rows.
     */
    private String vehicleId;
    /**
     * Filled from AppConstants.vehicleIdKey and passed on under that same key to every report.
     */
    private String vehicleName;
    /**
     * 0.0 when there are no arguments or no "mileage" entry; only the status report receives it.
     */
    private double mileage;
    /**
     * Kept between clicks; a click that assigns no intent leaves the previous value in place.
     */
    private Intent reportIntent;
    private FilterListener filterListener;
    public ReportMenuBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        String str = null;
        super.onCreate(bundle);
        Bundle bundle2 = getArguments();
        this.vehicleNo = bundle2 != null ? bundle2.getString(AppConstants.vehicleNoKey) : null;
        Bundle bundle3 = getArguments();
        this.vehicleId = bundle3 != null ? bundle3.getString(AppConstants.vehicleTypeKey) : null;
        Bundle bundle4 = getArguments();
        if (bundle4 != null) {
            str = bundle4.getString(AppConstants.vehicleIdKey);
        }
        this.vehicleName = str;
        Bundle bundle5 = getArguments();
        if (bundle5 != null) {
            bundle5.getBoolean("analog");
        }
        Bundle bundle6 = getArguments();
        this.mileage = bundle6 != null ? bundle6.getDouble("mileage") : 0.0d;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false and bound at once, so getBinding works from
        // onViewCreated onward.
        ReportMenuBinding bind = ReportMenuBinding.bind(layoutInflater.inflate(R.layout.report_filter_view, viewGroup, false));
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        setBinding(bind);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        AccessChecker.Companion.check(this, view);
        Dialog dialog = getDialog();
        Window window = null;
        // Both the dialog and its window can be null, for example when the fragment is shown
        // embedded rather than as a dialog; the background is set only when both exist.
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            window.setBackgroundDrawableResource(17170445);
        }
        // Eighteen rows, the cancel icon included, all route to onClick below.
        getBinding().statusReport.setOnClickListener(this);
        getBinding().cancelIcon.setOnClickListener(this);
        getBinding().locateReport.setOnClickListener(this);
        getBinding().geoFenceReport.setOnClickListener(this);
        getBinding().speedVsDistanceReport.setOnClickListener(this);
        getBinding().kmSummaryReport.setOnClickListener(this);
        getBinding().drivingBehaviourReport.setOnClickListener(this);
        getBinding().travelSummaryReport.setOnClickListener(this);
        getBinding().chartReport.setOnClickListener(this);
        getBinding().fillEjectReport.setOnClickListener(this);
        getBinding().tempReport.setOnClickListener(this);
        getBinding().adasReport.setOnClickListener(this);
        getBinding().dmsReport.setOnClickListener(this);
        getBinding().fuelConsumedReport.setOnClickListener(this);
        getBinding().eLockReport.setOnClickListener(this);
        getBinding().sensorReport.setOnClickListener(this);
        getBinding().driverAssignReport.setOnClickListener(this);
        getBinding().expiringCoinReport.setOnClickListener(this);
    }

    /**
     * Only valid after onCreateView has run setBinding. Before that, control passes to Intrinsics.throwUninitializedPropertyAccessException.
     */
    public final ReportMenuBinding getBinding() {
        ReportMenuBinding reportMenuBinding = this.binding;
        if (reportMenuBinding != null) {
            return reportMenuBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public void onClick(View view) {
        // A null view becomes a null id, which fails every test and ends in the same innermost
        // block as an unknown id.
        Integer num = view != null ? Integer.valueOf(view.getId()) : null;
        // Status row: the subclass supplies the intent, which may be null, hence the checks; that
        // intent also gets the vehicleTypeKey value and the mileage.
        if (num != null && num.intValue() == R.id.tv_status_report) {
            this.reportIntent = getStatusReportIntent();
            Intent intent = this.reportIntent;
            if (intent != null) {
                intent.putExtra(AppConstants.vehicleTypeKey, this.vehicleId);
            }
            Intent intent2 = this.reportIntent;
            if (intent2 != null) {
                intent2.putExtra("mileage", this.mileage);
            }
        } else if (num == null || num.intValue() != R.id.tv_locate_report) {
            if (num == null || num.intValue() != R.id.tv_Speed_vs_Distance_report) {
                if (num == null || num.intValue() != R.id.tv_km_summary_report) {
                    if (num == null || num.intValue() != R.id.tv_travel_summary_report) {
                        if (num == null || num.intValue() != R.id.tv_geo_fence_report) {
                            // The chart and temperature rows both pass "isTemp": false for the
                            // fuel chart activity and true for the temperature activity.
                            if (num != null && num.intValue() == R.id.tv_chart_report) {
                                this.reportIntent = new Intent(getActivity(), FuelChartReportActivity.class);
                                Intent intent3 = this.reportIntent;
                                if (intent3 != null) {
                                    intent3.putExtra("isTemp", false);
                                }
                            } else if (num != null && num.intValue() == R.id.tv_temp_report) {
                                this.reportIntent = new Intent(getActivity(), TemperatureReportActivity.class);
                                Intent intent4 = this.reportIntent;
                                if (intent4 != null) {
                                    intent4.putExtra("isTemp", true);
                                }
                            } else if (num == null || num.intValue() != R.id.tv_fill_eject_report) {
                                if (num == null || num.intValue() != R.id.tv_driving_behaviour) {
                                    if (num == null || num.intValue() != R.id.tv_dms_report) {
                                        if (num == null || num.intValue() != R.id.tv_adas_report) {
                                            if (num == null || num.intValue() != R.id.tv_fuel_consumed_report) {
                                                if (num == null || num.intValue() != R.id.tv_eLock_report) {
                                                    if (num == null || num.intValue() != R.id.tv_sensor_report) {
                                                        if (num == null || num.intValue() != R.id.tv_driver_assign_report) {
                                                            // Innermost block: reached by the expiring coin row,
                                                            // by cancel, by any unknown id and by a null view;
                                                            // only the expiring coin row assigns an intent here.
                                                            if (num != null && num.intValue() == R.id.tv_expiring_coin_report) {
                                                                this.reportIntent = new Intent(getActivity(), ExpiringCoinReportActivity.class);
                                                            }
                                                            // Cancel reports false to the filter listener and
                                                            // dismisses. It then still runs the shared tail
                                                            // below with whatever reportIntent already holds,
                                                            // which is null if no row was clicked earlier.
                                                            if (num != null && num.intValue() == R.id.cancel_icon) {
                                                                FilterListener filterListener2 = this.filterListener;
                                                                if (filterListener2 != null) {
                                                                    filterListener2.onFilterChanged(false);
                                                                }
                                                                dismiss();
                                                            }
                                                        } else {
                                                            this.reportIntent = new Intent(getActivity(), DriverAssignmentReport.class);
                                                        }
                                                    } else {
                                                        this.reportIntent = new Intent(getActivity(), SensorReportActivity.class);
                                                    }
                                                } else {
                                                    this.reportIntent = new Intent(getActivity(), ELockReportActivity.class);
                                                }
                                            } else {
                                                this.reportIntent = new Intent(getActivity(), FuelConsumedReportActivity.class);
                                            }
                                        } else {
                                            this.reportIntent = new Intent(getActivity(), AdasReportActivity.class);
                                        }
                                    } else {
                                        this.reportIntent = new Intent(getActivity(), DMSReportActivity.class);
                                    }
                                } else {
                                    // The driving behaviour, km summary and travel summary rows
                                    // take their intents from the subclass.
                                    this.reportIntent = getDrivingBehaviourIntent();
                                }
                            } else {
                                this.reportIntent = new Intent(getActivity(), FillAndEjectReportActivity.class);
                            }
                        } else {
                            this.reportIntent = new Intent(getActivity(), GeofenceReportActivity.class);
                        }
                    } else {
                        this.reportIntent = getTravelSummaryIntent();
                    }
                } else {
                    this.reportIntent = getKmSummaryIntent();
                }
            } else {
                this.reportIntent = new Intent(getActivity(), SpeedVsDistanceReportActivity.class);
            }
        } else {
            // Locate opens the history location screen with the vehicleTypeKey value and with
            // behaviourKey set to "locate".
            this.reportIntent = new Intent(getActivity(), HistoryLocationActivity.class);
            Intent intent5 = this.reportIntent;
            if (intent5 != null) {
                intent5.putExtra(AppConstants.vehicleTypeKey, this.vehicleId);
            }
            Intent intent6 = this.reportIntent;
            if (intent6 != null) {
                intent6.putExtra(AppConstants.behaviourKey, "locate");
            }
        }
        // Shared tail for every branch. For example, the locate row ends with four extras
        // (vehicleTypeKey, behaviourKey, vehicleNoKey and vehicleIdKey), and the status row with
        // vehicleTypeKey, mileage, vehicleNoKey and vehicleIdKey.
        Intent intent7 = this.reportIntent;
        if (intent7 != null) {
            intent7.putExtra(AppConstants.vehicleNoKey, this.vehicleNo);
        }
        Intent intent8 = this.reportIntent;
        if (intent8 != null) {
            intent8.putExtra(AppConstants.vehicleIdKey, this.vehicleName);
        }
        Intent intent9 = this.reportIntent;
        if (intent9 != null) {
            // requireActivity throws IllegalStateException if the fragment is no longer attached.
            requireActivity().startActivity(intent9);
        }
        // The menu closes after every click, whether or not a report was started.
        dismiss();
    }

    public abstract Intent getDrivingBehaviourIntent();

    public abstract Intent getKmSummaryIntent();

    public abstract Intent getStatusReportIntent();

    public abstract Intent getTravelSummaryIntent();

    public final void setBinding(ReportMenuBinding reportMenuBinding) {
        Intrinsics.checkNotNullParameter(reportMenuBinding, "<set-?>");
        this.binding = reportMenuBinding;
    }

    /**
     * The assignment compiles only because VehicleActionFragment implements FilterListener. Until
     * this is called the listener is null, and cancel skips the callback.
     */
    public final void setFilterListener(VehicleActionFragment vehicleActionFragment) {
        Intrinsics.checkNotNullParameter(vehicleActionFragment, "defaultVehicleListFragment");
        this.filterListener = vehicleActionFragment;
    }

    /**
     * The only call here passes false, from the cancel row.
     */
    public interface FilterListener {
        void onFilterChanged(boolean z);
    }
}
