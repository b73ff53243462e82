/*
 * Turns the inflated schedule screen layout into one object whose fields point straight at its
 * views: a schedule button, a frequency input, four date and time labels, a vehicle spinner and an
 * AppCompat toolbar. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each required view by id in a fixed order, and the first absent id aborts with a
 * NullPointerException naming it. The toolbar is exposed under two field names and the root under
 * two getters, each pair referring to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class SimTrackBinding {
    /**
     * Private, reached through getRoot or getRootLayout, which return this same object. bind casts
     * the root to RelativeLayout, so any other root type throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView btnSchedule;

    @NonNull
    public final EditText etFrequency;

    /**
     * The four filter fields are TextView labels, not inputs. bind casts each to TextView, so any
     * TextView subclass at those ids passes.
     */
    @NonNull
    public final TextView filterDateFromDate;

    @NonNull
    public final TextView filterDateFromTime;

    @NonNull
    public final TextView filterDateToDate;

    @NonNull
    public final TextView filterDateToTime;

    /**
     * The AppCompat Toolbar class, not the platform one. bind casts my_toolbar to it, so a
     * platform Toolbar in the layout would throw ClassCastException.
     */
    @NonNull
    public final Toolbar myToolbar;

    /** The same view as myToolbar, under the name its caller reads. */
    public final Toolbar toolbar;

    @NonNull
    public final Spinner sprVehicles;

    /**
     * Called only from bind once every lookup succeeds. lnlScheduleDetail is required by bind but
     * kept in no field.
     */
    private SimTrackBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView btnSchedule,
            @NonNull EditText etFrequency, @NonNull TextView filterDateFromDate,
            @NonNull TextView filterDateFromTime, @NonNull TextView filterDateToDate,
            @NonNull TextView filterDateToTime, @NonNull LinearLayout lnlScheduleDetail,
            @NonNull Toolbar myToolbar, @NonNull Spinner sprVehicles) {
        this.rootLayout = rootLayout;
        this.btnSchedule = btnSchedule;
        this.etFrequency = etFrequency;
        this.filterDateFromDate = filterDateFromDate;
        this.filterDateFromTime = filterDateFromTime;
        this.filterDateToDate = filterDateToDate;
        this.filterDateToTime = filterDateToTime;
        this.myToolbar = myToolbar;
        // Both toolbar fields get the same object, so setting a title through either shows on the
        // one Toolbar.
        this.toolbar = myToolbar;
        this.sprVehicles = sprVehicles;
    }

    /**
     * Same object as getRootLayout.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /** The root again, under the name the SIM tracking screen calls. */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static SimTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the inflater. Attaching happens through addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_sim_track_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimTrackBinding bind(@NonNull View rootView) {
        // The first required view that is missing breaks out with its id to the error below.
        int id;
        // A failed lookup breaks out with id holding the failing id, skipping the return. Example:
        // if et_frequency is absent, btn_schedule having passed, the throw names et_frequency.
        missingId: {
            id = R.id.btn_schedule;
            TextView btnSchedule = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnSchedule == null) {
                break missingId;
            }

            id = R.id.et_frequency;
            EditText etFrequency = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etFrequency == null) {
                break missingId;
            }

            id = R.id.filter_date_from_date;
            TextView filterDateFromDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterDateFromDate == null) {
                break missingId;
            }

            id = R.id.filter_date_from_time;
            TextView filterDateFromTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterDateFromTime == null) {
                break missingId;
            }

            id = R.id.filter_date_to_date;
            TextView filterDateToDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterDateToDate == null) {
                break missingId;
            }

            id = R.id.filter_date_to_time;
            TextView filterDateToTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterDateToTime == null) {
                break missingId;
            }

            // Required for bind to succeed, but passed to the constructor only, so callers cannot
            // reach this container through the binding.
            id = R.id.lnl_schedule_detail;
            LinearLayout lnlScheduleDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnlScheduleDetail == null) {
                break missingId;
            }

            id = R.id.my_toolbar;
            Toolbar myToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (myToolbar == null) {
                break missingId;
            }

            id = R.id.spr_vehicles;
            Spinner sprVehicles = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (sprVehicles == null) {
                break missingId;
            }

            return new SimTrackBinding((RelativeLayout) rootView, btnSchedule, etFrequency,
                    filterDateFromDate, filterDateFromTime, filterDateToDate, filterDateToTime,
                    lnlScheduleDetail, myToolbar, sprVehicles);
        }
        // getResourceName yields package:type/entry, so the message ends with the missing id, for
        // example id/spr_vehicles with its package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
