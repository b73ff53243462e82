/*
 * Binds the filter options panel, a RelativeLayout holding six check boxes, from/to date and time
 * fields, a range spinner and ok/cancel image buttons. There is no inflate method here, so the
 * caller must supply an already inflated view whose root is a RelativeLayout. bind checks 26 child
 * ids in a fixed order and throws on the first one absent. Only the check boxes, the four
 * date/time text views, the two image buttons and the title are exposed as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.tracklinepro1.gps.R;

public final class FilterOptionsBinding {

  private final RelativeLayout rootView;

  /**
   * The six check boxes map one-to-one to the ids cb_ac, cb_idle, cb_off, cb_on, cb_overspeed and
   * cb_unr, in the order bind looks them up.
   */
  public final CheckBox acCheckBox;

  public final CheckBox idleCheckBox;

  public final CheckBox offCheckBox;

  public final CheckBox onCheckBox;

  public final CheckBox overspeedCheckBox;

  public final CheckBox unrCheckBox;

  /**
   * Each bound has separate text views for its date part and its time part. The filter_date_from
   * and filter_date_to labels next to them are only checked for presence by bind.
   */
  public final TextView dateFromDate;

  public final TextView dateFromTime;

  public final TextView dateToDate;

  public final TextView dateToTime;

  /**
   * cancelButton and okButton are ImageViews bound from filter_report_cancel and filter_report_ok,
   * so click handling attaches to images rather than Button widgets.
   */
  public final ImageView cancelButton;

  public final ImageView okButton;

  /**
   * Bound from filter_title.
   */
  public final TextView titleText;

  /**
   * Receives every view bind resolved, in lookup order, but keeps only the root and the thirteen
   * views exposed as fields.
   */
  private FilterOptionsBinding(RelativeLayout rootView, CheckBox acCheckBox,
      CheckBox idleCheckBox, CheckBox offCheckBox, CheckBox onCheckBox,
      CheckBox overspeedCheckBox, CheckBox unrCheckBox, LinearLayout filterButtonLayout,
      TextView filterDateFrom, TextView dateFromDate, TextView dateFromTime,
      TextView filterDateTo, TextView dateToDate, TextView dateToTime, TextView filterRange,
      RelativeLayout filterRangeLayout, ImageView cancelButton, ImageView okButton,
      TextView titleText, LinearLayout titleLayout, View titleSeparator, TextView filterType,
      ImageView middle, LinearLayout optionsLayout, RelativeLayout rlTop, RelativeLayout rlType,
      Spinner rangeSpinner) {
    this.rootView = rootView;
    this.acCheckBox = acCheckBox;
    this.idleCheckBox = idleCheckBox;
    this.offCheckBox = offCheckBox;
    this.onCheckBox = onCheckBox;
    this.overspeedCheckBox = overspeedCheckBox;
    this.unrCheckBox = unrCheckBox;
    this.dateFromDate = dateFromDate;
    this.dateFromTime = dateFromTime;
    this.dateToDate = dateToDate;
    this.dateToTime = dateToTime;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.titleText = titleText;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * Runs every lookup, including views no field exposes. A layout missing, for instance, rl_type
   * therefore fails here with that id's name instead of binding partially.
   */
  public static FilterOptionsBinding bind(View rootView) {
    // Resolve each required child in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cb_ac;
      CheckBox acCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (acCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_idle;
      CheckBox idleCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (idleCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_off;
      CheckBox offCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (offCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_on;
      CheckBox onCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (onCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_overspeed;
      CheckBox overspeedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (overspeedCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_unr;
      CheckBox unrCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (unrCheckBox == null) {
        break missingId;
      }

      // Layout containers from here on are required as well, even though callers get no reference
      // to them.
      id = R.id.filter_button_layout;
      LinearLayout filterButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonLayout == null) {
        break missingId;
      }

      id = R.id.filter_date_from;
      TextView filterDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (filterDateFrom == null) {
        break missingId;
      }

      // Each from/to group is looked up label first, then date, then time, so a missing label is
      // reported before its fields.
      id = R.id.filter_date_from_date;
      TextView dateFromDate = ViewBindings.findChildViewById(rootView, id);
      if (dateFromDate == null) {
        break missingId;
      }

      id = R.id.filter_date_from_time;
      TextView dateFromTime = ViewBindings.findChildViewById(rootView, id);
      if (dateFromTime == null) {
        break missingId;
      }

      id = R.id.filter_date_to;
      TextView filterDateTo = ViewBindings.findChildViewById(rootView, id);
      if (filterDateTo == null) {
        break missingId;
      }

      id = R.id.filter_date_to_date;
      TextView dateToDate = ViewBindings.findChildViewById(rootView, id);
      if (dateToDate == null) {
        break missingId;
      }

      id = R.id.filter_date_to_time;
      TextView dateToTime = ViewBindings.findChildViewById(rootView, id);
      if (dateToTime == null) {
        break missingId;
      }

      id = R.id.filter_range;
      TextView filterRange = ViewBindings.findChildViewById(rootView, id);
      if (filterRange == null) {
        break missingId;
      }

      id = R.id.filter_range_layout;
      RelativeLayout filterRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterRangeLayout == null) {
        break missingId;
      }

      id = R.id.filter_report_cancel;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.filter_report_ok;
      ImageView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.filter_title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.filter_title_separator;
      View titleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (titleSeparator == null) {
        break missingId;
      }

      id = R.id.filter_type;
      TextView filterType = ViewBindings.findChildViewById(rootView, id);
      if (filterType == null) {
        break missingId;
      }

      // findChildViewById's generic result is cast to the declared type on assignment. A view of
      // another class under middle, or under any id here, therefore fails with ClassCastException
      // rather than returning null.
      id = R.id.middle;
      ImageView middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_type;
      RelativeLayout rlType = ViewBindings.findChildViewById(rootView, id);
      if (rlType == null) {
        break missingId;
      }

      // The range spinner is the last lookup, so reaching the return below means all 26 ids were
      // found.
      id = R.id.spnr_range;
      Spinner rangeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rangeSpinner == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout.
      return new FilterOptionsBinding((RelativeLayout) rootView, acCheckBox, idleCheckBox,
          offCheckBox, onCheckBox, overspeedCheckBox, unrCheckBox, filterButtonLayout,
          filterDateFrom, dateFromDate, dateFromTime, filterDateTo, dateToDate, dateToTime,
          filterRange, filterRangeLayout, cancelButton, okButton, titleText, titleLayout,
          titleSeparator, filterType, middle, optionsLayout, rlTop, rlType, rangeSpinner);
    }
    // id still holds the failed lookup; getResourceName turns it into the package:id/name string
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same view as getRootView.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }
}
