/*
 * Binds the report filter panel to eight checkboxes, the from and to date texts, cancel and submit
 * images, and title and label texts. bind looks up twenty-two children under an already inflated
 * root in a fixed order and stops at the first one missing. The constructor stores fifteen of them
 * as fields, and fourteen of those can also be reached under a second name. Both names hold the
 * same view object, so callers may use either.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class ReportFilterBinding {
  /**
   * Typed as RelativeLayout because bind casts the given root to that type; getRoot hands back
   * this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name follows the id cb_cemera_blocking as spelled; cameraBlocking below is the same
   * CheckBox.
   */
  @NonNull
  public final CheckBox cbCemeraBlocking;

  @NonNull
  public final CheckBox cbDistraction;

  @NonNull
  public final CheckBox cbDriverAbsence;

  @NonNull
  public final CheckBox cbDrowsiness;

  @NonNull
  public final CheckBox cbPhoneUsing;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final CheckBox cbSmoking;

  @NonNull
  public final CheckBox cbYawning;

  /**
   * From and to date texts of the filter range; dateFromTime and dateToTime below refer to these
   * same two views.
   */
  @NonNull
  public final TextView filterDateFromTime;

  @NonNull
  public final TextView filterDateToTime;

  @NonNull
  public final ImageView filterReportCancel;

  /**
   * The one stored view with no second name, so callers reach it only as submit.
   */
  @NonNull
  public final ImageView submit;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTo;

  // The same views under the names DmsReportFilterFragment reads.
  @NonNull
  public final CheckBox cameraBlocking;

  @NonNull
  public final CheckBox distraction;

  @NonNull
  public final CheckBox driverAbsence;

  @NonNull
  public final CheckBox drowsiness;

  @NonNull
  public final CheckBox phoneUsing;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final CheckBox smoking;

  @NonNull
  public final CheckBox yawning;

  /**
   * These second names are final and set from the same parameters in the constructor, so they can
   * never drift apart from the cb- and filter-prefixed fields.
   */
  @NonNull
  public final TextView dateFromTime;

  @NonNull
  public final TextView dateToTime;

  @NonNull
  public final ImageView reportCancel;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toLabel;

  /**
   * Parameters follow bind's lookup order, so adding a view means adding it at the same place in
   * the lookup sequence, in this parameter list and in the constructor call at the end of bind.
   */
  private ReportFilterBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCemeraBlocking,
      @NonNull CheckBox cbDistraction, @NonNull CheckBox cbDriverAbsence,
      @NonNull CheckBox cbDrowsiness, @NonNull CheckBox cbPhoneUsing, @NonNull CheckBox cbSelectAll,
      @NonNull CheckBox cbSmoking, @NonNull CheckBox cbYawning,
      @NonNull LinearLayout filterButtonLayout, @NonNull TextView filterDateFromTime,
      @NonNull TextView filterDateToTime, @NonNull ImageView filterReportCancel,
      @NonNull LinearLayout filterTitleLayout, @NonNull LinearLayout llCb, @NonNull TextView llFrom,
      @NonNull TextView llTo, @NonNull ImageView middle, @NonNull RelativeLayout rlTop,
      @NonNull ImageView submit, @NonNull TextView tvFrom, @NonNull TextView tvTitle,
      @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.cbCemeraBlocking = cbCemeraBlocking;
    this.cbDistraction = cbDistraction;
    this.cbDriverAbsence = cbDriverAbsence;
    this.cbDrowsiness = cbDrowsiness;
    this.cbPhoneUsing = cbPhoneUsing;
    this.cbSelectAll = cbSelectAll;
    this.cbSmoking = cbSmoking;
    this.cbYawning = cbYawning;
    this.filterDateFromTime = filterDateFromTime;
    this.filterDateToTime = filterDateToTime;
    this.filterReportCancel = filterReportCancel;
    this.submit = submit;
    this.tvFrom = tvFrom;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
    // The second names are assigned after the first ones, from the same parameters.
    this.cameraBlocking = cbCemeraBlocking;
    this.distraction = cbDistraction;
    this.driverAbsence = cbDriverAbsence;
    this.drowsiness = cbDrowsiness;
    this.phoneUsing = cbPhoneUsing;
    this.selectAll = cbSelectAll;
    this.smoking = cbSmoking;
    this.yawning = cbYawning;
    this.dateFromTime = filterDateFromTime;
    this.dateToTime = filterDateToTime;
    this.reportCancel = filterReportCancel;
    this.fromLabel = tvFrom;
    this.title = tvTitle;
    this.toLabel = tvTo;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each of the twenty-two steps sets id before searching, so a break carries the failing id
    // out; for example, if only tv_to were missing, twenty-one lookups would succeed and the
    // message would name tv_to.
    missingId: {
      id = R.id.cb_cemera_blocking;
      CheckBox cbCemeraBlocking = ViewBindings.findChildViewById(rootView, id);
      if (cbCemeraBlocking == null) {
        break missingId;
      }

      id = R.id.cb_distraction;
      CheckBox cbDistraction = ViewBindings.findChildViewById(rootView, id);
      if (cbDistraction == null) {
        break missingId;
      }

      id = R.id.cb_driver_absence;
      CheckBox cbDriverAbsence = ViewBindings.findChildViewById(rootView, id);
      if (cbDriverAbsence == null) {
        break missingId;
      }

      id = R.id.cb_drowsiness;
      CheckBox cbDrowsiness = ViewBindings.findChildViewById(rootView, id);
      if (cbDrowsiness == null) {
        break missingId;
      }

      id = R.id.cb_phone_using;
      CheckBox cbPhoneUsing = ViewBindings.findChildViewById(rootView, id);
      if (cbPhoneUsing == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.cb_smoking;
      CheckBox cbSmoking = ViewBindings.findChildViewById(rootView, id);
      if (cbSmoking == null) {
        break missingId;
      }

      id = R.id.cb_yawning;
      CheckBox cbYawning = ViewBindings.findChildViewById(rootView, id);
      if (cbYawning == null) {
        break missingId;
      }

      // Container views such as filter_button_layout are required just like the widgets, so a
      // layout without any of them fails bind with the same missing-view message.
      id = R.id.filter_button_layout;
      LinearLayout filterButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonLayout == null) {
        break missingId;
      }

      id = R.id.filter_date_from_time;
      TextView filterDateFromTime = ViewBindings.findChildViewById(rootView, id);
      if (filterDateFromTime == null) {
        break missingId;
      }

      id = R.id.filter_date_to_time;
      TextView filterDateToTime = ViewBindings.findChildViewById(rootView, id);
      if (filterDateToTime == null) {
        break missingId;
      }

      id = R.id.filter_report_cancel;
      ImageView filterReportCancel = ViewBindings.findChildViewById(rootView, id);
      if (filterReportCancel == null) {
        break missingId;
      }

      id = R.id.filter_title_layout;
      LinearLayout filterTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleLayout == null) {
        break missingId;
      }

      id = R.id.ll_cb;
      LinearLayout llCb = ViewBindings.findChildViewById(rootView, id);
      if (llCb == null) {
        break missingId;
      }

      id = R.id.ll_from;
      TextView llFrom = ViewBindings.findChildViewById(rootView, id);
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.ll_to;
      TextView llTo = ViewBindings.findChildViewById(rootView, id);
      if (llTo == null) {
        break missingId;
      }

      id = R.id.middle;
      ImageView middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // This id is reported under the name submit in the message if it is missing.
      id = R.id.submit;
      ImageView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a wrong root type throws ClassCastException only
      // after every id has been found.
      return new ReportFilterBinding((RelativeLayout) rootView, cbCemeraBlocking, cbDistraction,
          cbDriverAbsence, cbDrowsiness, cbPhoneUsing, cbSelectAll, cbSmoking, cbYawning,
          filterButtonLayout, filterDateFromTime, filterDateToTime, filterReportCancel,
          filterTitleLayout, llCb, llFrom, llTo, middle, rlTop, submit, tvFrom, tvTitle, tvTo);
    }
    // getResourceName turns the saved id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
