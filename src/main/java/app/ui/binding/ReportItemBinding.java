/*
 * Binds a report list row under a RelativeLayout root. bind checks twelve child ids in a fixed
 * order and throws NullPointerException on the first one missing. The constructor keeps the root
 * plus nine of those children as public fields for the row's adapter to fill. The lookups run
 * after the root cast, so the root's type is checked before any child is.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class ReportItemBinding {

    /**
     * The row's root, the very view bind received.
     */
    public final RelativeLayout root;

    public final ImageView ivStatus;

    /**
     * The layout containing the consumed-fuel text, exposed alongside tvConsumedFuel.
     */
    public final LinearLayout lnlFuelConsumption;

    public final TextView reportEndAddress;

    public final TextView reportStartAddress;

    public final TextView reportTime;

    public final TextView reportTotalDistance;

    public final TextView reportTotalTime;

    public final TextView tvConsumedFuel;

    /**
     * The text view found under report_ac. Its lookup sits between the fuel layout and the address
     * texts in bind's order.
     */
    public final TextView reportAc;

    /**
     * The end-address icon, line_3 and side_line are accepted but not stored. Their
     * lookups in bind only check that the views exist.
     */
    private ReportItemBinding(RelativeLayout rootView, RelativeLayout root,
                              ImageView ivEndAddress, ImageView ivStatus,
                              RelativeLayout line3,
                              LinearLayout lnlFuelConsumption,
                              TextView reportAc,
                              TextView reportEndAddress, TextView reportStartAddress,
                              TextView reportTime, TextView reportTotalDistance,
                              TextView reportTotalTime, View sideLine,
                              TextView tvConsumedFuel) {
        // root and the rootView argument are the same view, both taken from bind's single
        // argument.
        this.root = root;
        this.ivStatus = ivStatus;
        this.lnlFuelConsumption = lnlFuelConsumption;
        this.reportEndAddress = reportEndAddress;
        this.reportStartAddress = reportStartAddress;
        this.reportTime = reportTime;
        this.reportTotalDistance = reportTotalDistance;
        this.reportTotalTime = reportTotalTime;
        this.tvConsumedFuel = tvConsumedFuel;
        this.reportAc = reportAc;
    }

    public static ReportItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
            // ClassCastException rather than with the missing-id message.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.iv_end_address;
            ImageView ivEndAddress = ViewBindings.findChildViewById(rootView, id);
            if (ivEndAddress == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            // line_3 is assigned to a RelativeLayout variable. If the view under that id is of
            // another type, the assignment throws ClassCastException instead of taking the break.
            id = R.id.line_3;
            RelativeLayout line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.lnl_fuel_consumption;
            LinearLayout lnlFuelConsumption = ViewBindings.findChildViewById(rootView, id);
            if (lnlFuelConsumption == null) {
                break missingId;
            }

            id = R.id.report_ac;
            TextView reportAc = ViewBindings.findChildViewById(rootView, id);
            if (reportAc == null) {
                break missingId;
            }

            id = R.id.report_end_address;
            TextView reportEndAddress = ViewBindings.findChildViewById(rootView, id);
            if (reportEndAddress == null) {
                break missingId;
            }

            id = R.id.report_start_address;
            TextView reportStartAddress = ViewBindings.findChildViewById(rootView, id);
            if (reportStartAddress == null) {
                break missingId;
            }

            id = R.id.report_time;
            TextView reportTime = ViewBindings.findChildViewById(rootView, id);
            if (reportTime == null) {
                break missingId;
            }

            id = R.id.report_total_distance;
            TextView reportTotalDistance = ViewBindings.findChildViewById(rootView, id);
            if (reportTotalDistance == null) {
                break missingId;
            }

            id = R.id.report_total_time;
            TextView reportTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (reportTotalTime == null) {
                break missingId;
            }

            id = R.id.side_line;
            // side_line is held as a plain View, so only its presence matters and any view type
            // passes.
            View sideLine = ViewBindings.findChildViewById(rootView, id);
            if (sideLine == null) {
                break missingId;
            }

            id = R.id.tv_consumed_fuel;
            TextView tvConsumedFuel = ViewBindings.findChildViewById(rootView, id);
            if (tvConsumedFuel == null) {
                break missingId;
            }

            // This is reached only when all twelve lookups returned non-null views.
            return new ReportItemBinding((RelativeLayout) rootView, root, ivEndAddress, ivStatus,
                    line3, lnlFuelConsumption, reportAc, reportEndAddress,
                    reportStartAddress, reportTime, reportTotalDistance, reportTotalTime,
                    sideLine, tvConsumedFuel);
        }
        String missingId;
        // The name of the first missing id goes into the message. For example, with report_time
        // absent, report_total_distance and the later ids are never searched, and report_time is
        // named.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
