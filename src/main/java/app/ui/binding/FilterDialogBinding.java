/*
 * Looks up every view of the report filter layout under a given root and wraps the ones callers
 * need in one immutable holder. The static bind method searches the root for each required ID in a
 * fixed order and fails on the first ID that is absent. Only after every lookup succeeds does it
 * call the private constructor, so an instance never exists with a missing view. Four checkboxes,
 * the from and to time and label texts, the title and the cancel and submit images are public
 * final fields, and the root comes back through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the report filter layout.
 */
public final class FilterDialogBinding {
    /**
     * Kept private and handed out only through getRoot; it is the same object that was passed to
     * bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView cancelButton;
    @NonNull
    public final CheckBox cbAcceleration;
    @NonNull
    public final CheckBox cbBreaking;
    @NonNull
    public final CheckBox cbCornering;
    @NonNull
    public final CheckBox cbOverspeed;
    @NonNull
    public final TextView fromLabelView;
    @NonNull
    public final TextView fromTimeView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView toLabelView;
    @NonNull
    public final TextView toTimeView;
    @NonNull
    public final ImageView submitButton;

    /**
     * Receives the root and all eighteen views bind found, but stores only the root and the eleven
     * exposed views. The button, title and checkbox layouts, the from, to and middle views and the
     * top layout are passed in only so that bind can require them.
     */
    private FilterDialogBinding(@NonNull RelativeLayout rootLayout, @NonNull CheckBox cbAcceleration,
                                @NonNull CheckBox cbBreaking, @NonNull CheckBox cbCornering,
                                @NonNull CheckBox cbOverspeed, @NonNull LinearLayout filterButtonLayout,
                                @NonNull TextView fromTimeView, @NonNull TextView toTimeView, @NonNull ImageView cancelButton,
                                @NonNull TextView titleView, @NonNull LinearLayout filterTitleLayout, @NonNull LinearLayout filterCb,
                                @NonNull TextView filterFrom, @NonNull TextView filterTo, @NonNull ImageView middle,
                                @NonNull RelativeLayout rlTop, @NonNull ImageView submitButton, @NonNull TextView fromLabelView,
                                @NonNull TextView toLabelView) {
        this.rootLayout = rootLayout;
        this.cbAcceleration = cbAcceleration;
        this.cbBreaking = cbBreaking;
        this.cbCornering = cbCornering;
        this.cbOverspeed = cbOverspeed;
        this.fromTimeView = fromTimeView;
        this.toTimeView = toTimeView;
        this.cancelButton = cancelButton;
        this.titleView = titleView;
        this.submitButton = submitButton;
        this.fromLabelView = fromLabelView;
        this.toLabelView = toLabelView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Binds the filter layout views.
     */
    @NonNull
    public static FilterDialogBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; when a lookup returns null, the break leaves it
        // set to that ID, and the code after the block turns it into the error message.
        int id;
        // Every lookup runs inside this labeled block so that one break can jump past the
        // constructor call to the shared failure path. The order also decides which view is
        // reported: if both cbCornering and submit are missing, the exception names cbCornering
        // because it is searched first.
        missingId:
        {
            id = R.id.cbAcceleration;
            // Each result is cast to the widget type the binding expects, so a view of another
            // type under this ID throws ClassCastException instead of the missing-view error.
            CheckBox cbAcceleration = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbAcceleration == null) {
                break missingId;
            }

            id = R.id.cbBreaking;
            CheckBox cbBreaking = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbBreaking == null) {
                break missingId;
            }

            id = R.id.cbCornering;
            CheckBox cbCornering = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbCornering == null) {
                break missingId;
            }

            id = R.id.cbOverspeed;
            CheckBox cbOverspeed = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbOverspeed == null) {
                break missingId;
            }

            // This layout and the others that are not kept as fields are still required here, so
            // removing any of them from the layout makes bind throw.
            id = R.id.filter_button_layout;
            LinearLayout filterButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterButtonLayout == null) {
                break missingId;
            }

            id = R.id.filter_date_from_time;
            TextView fromTimeView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fromTimeView == null) {
                break missingId;
            }

            id = R.id.filter_date_to_time;
            TextView toTimeView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toTimeView == null) {
                break missingId;
            }

            id = R.id.filter_report_cancel;
            ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.filter_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.filter_title_layout;
            LinearLayout filterTitleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterTitleLayout == null) {
                break missingId;
            }

            id = R.id.ll_cb;
            LinearLayout filterCb = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterCb == null) {
                break missingId;
            }

            id = R.id.ll_from;
            TextView filterFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterFrom == null) {
                break missingId;
            }

            id = R.id.ll_to;
            TextView filterTo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterTo == null) {
                break missingId;
            }

            id = R.id.middle;
            ImageView middle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (middle == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.submit;
            ImageView submitButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.tv_from;
            TextView fromLabelView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fromLabelView == null) {
                break missingId;
            }

            id = R.id.tv_to;
            TextView toLabelView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toLabelView == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded. The root itself is cast rather
            // than searched, so a root that is not a RelativeLayout fails here with
            // ClassCastException.
            return new FilterDialogBinding((RelativeLayout) rootView, cbAcceleration, cbBreaking,
                    cbCornering, cbOverspeed, filterButtonLayout, fromTimeView, toTimeView,
                    cancelButton, titleView, filterTitleLayout, filterCb, filterFrom, filterTo,
                    middle, rlTop, submitButton, fromLabelView, toLabelView);
        }
        // Converts the numeric ID left by the failed lookup into its resource name for the
        // message; the exception is a NullPointerException even though nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
