/*
 * Binds a vehicle-check row under a RelativeLayout root. bind checks two container layouts and
 * eleven text views in a fixed order and throws NullPointerException on the first one missing.
 * Only the eleven text views are kept as public fields: eight value texts plus three label texts.
 * The instance keeps no reference to the root or the containers, so the caller has to hold the
 * view it passed in. The root's type is checked only in the final constructor call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class VehicleCheckBinding {

    /**
     * The check-status text. This and the seven value fields below each hold the view found under
     * the matching tv_ id in bind.
     */
    public final TextView tvCheckStatus;

    public final TextView tvEndDate;

    public final TextView tvFrequency;

    public final TextView tvSimNumber;

    public final TextView tvStartDate;

    public final TextView tvTrackCount;

    public final TextView tvVehicleNumber;

    public final TextView tvVehicleStatus;

    /** The three label views, kept for SimTrackingReportAdapter, which writes its values into them. */
    public final TextView tvLblFrequency;

    /**
     * The label found under tv_lbl_sim_no.
     */
    public final TextView tvLblSimNo;

    /**
     * The label found under tv_lbl_track_count.
     */
    public final TextView tvLblTrackCount;

    /**
     * Receives the root and both containers, but no field stores them. They serve only to pass
     * through bind's checks.
     */
    private VehicleCheckBinding(RelativeLayout root,
                                LinearLayout lnlLayoutTop, RelativeLayout lnlLayoutVehicleNo,
                                TextView tvCheckStatus, TextView tvEndDate,
                                TextView tvFrequency, TextView tvLblFrequency,
                                TextView tvLblSimNo, TextView tvLblTrackCount,
                                TextView tvSimNumber, TextView tvStartDate,
                                TextView tvTrackCount, TextView tvVehicleNumber,
                                TextView tvVehicleStatus) {

        this.tvCheckStatus = tvCheckStatus;
        this.tvEndDate = tvEndDate;
        this.tvFrequency = tvFrequency;
        this.tvSimNumber = tvSimNumber;
        this.tvStartDate = tvStartDate;
        this.tvTrackCount = tvTrackCount;
        this.tvVehicleNumber = tvVehicleNumber;
        this.tvVehicleStatus = tvVehicleStatus;
        this.tvLblFrequency = tvLblFrequency;
        this.tvLblSimNo = tvLblSimNo;
        this.tvLblTrackCount = tvLblTrackCount;
    }

    public static VehicleCheckBinding bind(View rootView) {
        // Holds the id most recently looked up, so the error path can report which view was
        // absent.
        int id;
        missingId:
        {
            // The two containers are checked first. If either is missing, bind fails before any
            // text view is searched.
            id = R.id.lnl_layout_top;
            LinearLayout lnlLayoutTop = ViewBindings.findChildViewById(rootView, id);
            if (lnlLayoutTop == null) {
                break missingId;
            }

            id = R.id.lnl_layout_vehicle_no;
            RelativeLayout lnlLayoutVehicleNo = ViewBindings.findChildViewById(rootView, id);
            if (lnlLayoutVehicleNo == null) {
                break missingId;
            }

            id = R.id.tv_check_status;
            TextView tvCheckStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckStatus == null) {
                break missingId;
            }

            id = R.id.tv_end_date;
            TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.tv_frequency;
            TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
            if (tvFrequency == null) {
                break missingId;
            }

            // Each label is looked up right after, or near, the value it describes. Every one must
            // exist for bind to succeed.
            id = R.id.tv_lbl_frequency;
            TextView tvLblFrequency = ViewBindings.findChildViewById(rootView, id);
            if (tvLblFrequency == null) {
                break missingId;
            }

            id = R.id.tv_lbl_sim_no;
            TextView tvLblSimNo = ViewBindings.findChildViewById(rootView, id);
            if (tvLblSimNo == null) {
                break missingId;
            }

            id = R.id.tv_lbl_track_count;
            TextView tvLblTrackCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLblTrackCount == null) {
                break missingId;
            }

            id = R.id.tv_sim_number;
            TextView tvSimNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSimNumber == null) {
                break missingId;
            }

            id = R.id.tv_start_date;
            TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            id = R.id.tv_track_count;
            TextView tvTrackCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTrackCount == null) {
                break missingId;
            }

            id = R.id.tv_vehicle_number;
            TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleNumber == null) {
                break missingId;
            }

            id = R.id.tv_vehicle_status;
            TextView tvVehicleStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleStatus == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout happens last, after all thirteen children were
            // found. A wrong root type therefore throws ClassCastException only when every child
            // exists.
            return new VehicleCheckBinding((RelativeLayout) rootView, lnlLayoutTop,
                    lnlLayoutVehicleNo, tvCheckStatus, tvEndDate, tvFrequency, tvLblFrequency,
                    tvLblSimNo, tvLblTrackCount, tvSimNumber, tvStartDate, tvTrackCount,
                    tvVehicleNumber, tvVehicleStatus);
        }
        String missingId;
        // Resolves the failed id to its resource name. For example, with tv_lbl_sim_no absent, the
        // lookups stop there and the message names tv_lbl_sim_no rather than any later id.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
