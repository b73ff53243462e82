/*
 * Gives typed access to fifteen child views of maintenance_alert_edit_dialog plus its
 * RelativeLayout root. The constructor is private, so bind is the only way to get an instance: it
 * looks up each child by id in a fixed order and either builds the binding from all of them or
 * throws a NullPointerException naming the first id it could not find. getRoot returns the root
 * view that bind was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

/**
 * Holds typed references to the views of R.layout.maintenance_alert_edit_dialog that the
 * maintenance alert dialog reads.
 */
public final class MaintenanceAlertEditDialogBinding {
    /**
     * Private and reached only through getRoot; it is the view passed to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView filterTitle;

    @NonNull
    public final TextView filterDateFromDate;

    @NonNull
    public final TextView filterDateToDate;

    @NonNull
    public final ImageView filterReportCancel;

    @NonNull
    public final ImageView filterReportOk;

    @NonNull
    public final TextView tvLastDate;

    @NonNull
    public final EditText tvOdometer;

    @NonNull
    public final EditText tvNextOdometer;

    @NonNull
    public final TextView tvExpiryDate;

    @NonNull
    public final EditText tvRemark;

    @NonNull
    public final Spinner typeSpinner;

    @NonNull
    public final RelativeLayout rlDate;

    @NonNull
    public final RelativeLayout rlService;

    @NonNull
    public final RelativeLayout rlOdometer;

    @NonNull
    public final RelativeLayout rlType;

    /**
     * Only bind calls this, after every lookup has found its view, so no field is ever null.
     */
    private MaintenanceAlertEditDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView filterTitle,
            @NonNull TextView filterDateFromDate, @NonNull TextView filterDateToDate,
            @NonNull ImageView filterReportCancel, @NonNull ImageView filterReportOk,
            @NonNull TextView tvLastDate, @NonNull EditText tvOdometer, @NonNull EditText tvNextOdometer,
            @NonNull TextView tvExpiryDate, @NonNull EditText tvRemark, @NonNull Spinner typeSpinner,
            @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlService,
            @NonNull RelativeLayout rlOdometer, @NonNull RelativeLayout rlType) {
        this.rootView = rootView;
        this.filterTitle = filterTitle;
        this.filterDateFromDate = filterDateFromDate;
        this.filterDateToDate = filterDateToDate;
        this.filterReportCancel = filterReportCancel;
        this.filterReportOk = filterReportOk;
        this.tvLastDate = tvLastDate;
        this.tvOdometer = tvOdometer;
        this.tvNextOdometer = tvNextOdometer;
        this.tvExpiryDate = tvExpiryDate;
        this.tvRemark = tvRemark;
        this.typeSpinner = typeSpinner;
        this.rlDate = rlDate;
        this.rlService = rlService;
        this.rlOdometer = rlOdometer;
        this.rlType = rlType;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaintenanceAlertEditDialogBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; when a lookup fails, the break leaves it on that id, and
        // the code after the block turns it into the error message.
        int id;
        // Labeled block: each failed lookup breaks out, and only a run where all fifteen views are
        // found reaches the return inside. The order of lookups decides which id is reported: if
        // both tv_odometer and spnr_type are missing, the message names tv_odometer.
        missingId: {
            id = R.id.filter_title;
            TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
            if (filterTitle == null) {
                break missingId;
            }
            id = R.id.filter_date_from_date;
            TextView filterDateFromDate = ViewBindings.findChildViewById(rootView, id);
            if (filterDateFromDate == null) {
                break missingId;
            }
            id = R.id.filter_date_to_date;
            TextView filterDateToDate = ViewBindings.findChildViewById(rootView, id);
            if (filterDateToDate == null) {
                break missingId;
            }
            id = R.id.filter_report_cancel;
            ImageView filterReportCancel = ViewBindings.findChildViewById(rootView, id);
            if (filterReportCancel == null) {
                break missingId;
            }
            id = R.id.filter_report_ok;
            ImageView filterReportOk = ViewBindings.findChildViewById(rootView, id);
            if (filterReportOk == null) {
                break missingId;
            }
            id = R.id.tv_last_date;
            TextView tvLastDate = ViewBindings.findChildViewById(rootView, id);
            if (tvLastDate == null) {
                break missingId;
            }
            id = R.id.tv_odometer;
            EditText tvOdometer = ViewBindings.findChildViewById(rootView, id);
            if (tvOdometer == null) {
                break missingId;
            }
            id = R.id.tv_next_odometer;
            EditText tvNextOdometer = ViewBindings.findChildViewById(rootView, id);
            if (tvNextOdometer == null) {
                break missingId;
            }
            id = R.id.tv_expiry_date;
            TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiryDate == null) {
                break missingId;
            }
            id = R.id.tv_remark;
            EditText tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }
            // The field is named typeSpinner but the id is spnr_type, so a missing spinner is
            // reported as spnr_type.
            id = R.id.spnr_type;
            Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (typeSpinner == null) {
                break missingId;
            }
            id = R.id.rl_date;
            RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
            if (rlDate == null) {
                break missingId;
            }
            id = R.id.rl_service;
            RelativeLayout rlService = ViewBindings.findChildViewById(rootView, id);
            if (rlService == null) {
                break missingId;
            }
            id = R.id.rl_odometer;
            RelativeLayout rlOdometer = ViewBindings.findChildViewById(rootView, id);
            if (rlOdometer == null) {
                break missingId;
            }
            id = R.id.rl_type;
            RelativeLayout rlType = ViewBindings.findChildViewById(rootView, id);
            if (rlType == null) {
                break missingId;
            }
            // The root is cast only after all lookups succeed; a root of another type throws
            // ClassCastException here instead of the NullPointerException below.
            return new MaintenanceAlertEditDialogBinding((RelativeLayout) rootView, filterTitle,
                    filterDateFromDate, filterDateToDate, filterReportCancel, filterReportOk, tvLastDate,
                    tvOdometer, tvNextOdometer, tvExpiryDate, tvRemark, typeSpinner, rlDate, rlService,
                    rlOdometer, rlType);
        }
        // getResourceName gives the full name in the form package:id/entry, for example ending in
        // id/tv_remark, which is easier to trace than the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so id is always the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
