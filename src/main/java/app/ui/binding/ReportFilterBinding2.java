/*
 * Maps a report filter form, rooted at a RelativeLayout, to typed fields: date range texts, cancel
 * and OK images, a type spinner, odometer and remark edit texts, date texts and the row containers
 * that group them. bind resolves thirty-one child ids one after another, all inside a labeled
 * block. A missing id breaks out to an exception naming it. If every id resolves, all the views
 * plus the cast root go to the private constructor, which assigns the public fields. No inflate
 * method is provided, so callers inflate the layout themselves and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

public final class ReportFilterBinding2 {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final TextView filterDateFromDate;

  @NonNull
  public final TextView filterDateToDate;

  @NonNull
  public final ImageView filterReportCancel;

  @NonNull
  public final ImageView filterReportOk;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final TextView lastDate;

  @NonNull
  public final EditText nextOdometer;

  @NonNull
  public final EditText odometer;

  @NonNull
  public final EditText remark;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlOdometer;

  @NonNull
  public final RelativeLayout rlService;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final Spinner typeSpinner;

  /**
   * Parameters mirror bind's lookup order, with the tv_ value views and tx_ labels at the end. The
   * root and the fields declared above are assigned from them.
   */
  private ReportFilterBinding2(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout filterButtonLayout, @NonNull TextView filterDateFrom,
      @NonNull TextView filterDateFromDate, @NonNull TextView filterDateTo,
      @NonNull TextView filterDateToDate, @NonNull ImageView filterReportCancel,
      @NonNull ImageView filterReportOk, @NonNull TextView filterTitle,
      @NonNull View filterTitleSeparator, @NonNull LinearLayout llTitle, @NonNull ImageView middle,
      @NonNull ImageView middleRemark, @NonNull ImageView middleService,
      @NonNull ImageView middleType, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlOdometer, @NonNull RelativeLayout rlService,
      @NonNull LinearLayout rlTop, @NonNull RelativeLayout rlType, @NonNull Spinner typeSpinner,
      @NonNull TextView expiryDate, @NonNull TextView lastDate, @NonNull EditText nextOdometer,
      @NonNull EditText odometer, @NonNull EditText remark, @NonNull TextView typeLabel,
      @NonNull TextView expiryDateLabel, @NonNull TextView lastDateLabel,
      @NonNull TextView nextOdometerLabel, @NonNull TextView odometerLabel,
      @NonNull TextView remarkLabel) {
    this.rootView = rootView;
    this.expiryDate = expiryDate;
    this.filterDateFromDate = filterDateFromDate;
    this.filterDateToDate = filterDateToDate;
    this.filterReportCancel = filterReportCancel;
    this.filterReportOk = filterReportOk;
    this.filterTitle = filterTitle;
    this.lastDate = lastDate;
    this.nextOdometer = nextOdometer;
    this.odometer = odometer;
    this.remark = remark;
    this.rlDate = rlDate;
    this.rlOdometer = rlOdometer;
    this.rlService = rlService;
    this.rlType = rlType;
    this.typeSpinner = typeSpinner;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportFilterBinding2 bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies the id whose lookup returned
    // null.
    int id;
    // Any break leaves this block and falls through to the throw below. Only a complete set of
    // views reaches the return.
    missingId: {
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

      id = R.id.filter_date_from_date;
      TextView filterDateFromDate = ViewBindings.findChildViewById(rootView, id);
      if (filterDateFromDate == null) {
        break missingId;
      }

      id = R.id.filter_date_to;
      TextView filterDateTo = ViewBindings.findChildViewById(rootView, id);
      if (filterDateTo == null) {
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

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.filter_title_separator;
      // filter_title_separator only has to exist, so a view of any class is accepted under this
      // id.
      View filterTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleSeparator == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.middle;
      // The assigned type acts as a requirement: the middle id must be an ImageView or a subclass,
      // or the implicit cast fails.
      ImageView middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.middle_remark;
      ImageView middleRemark = ViewBindings.findChildViewById(rootView, id);
      if (middleRemark == null) {
        break missingId;
      }

      id = R.id.middle_service;
      ImageView middleService = ViewBindings.findChildViewById(rootView, id);
      if (middleService == null) {
        break missingId;
      }

      id = R.id.middle_type;
      ImageView middleType = ViewBindings.findChildViewById(rootView, id);
      if (middleType == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_odometer;
      RelativeLayout rlOdometer = ViewBindings.findChildViewById(rootView, id);
      if (rlOdometer == null) {
        break missingId;
      }

      id = R.id.rl_service;
      RelativeLayout rlService = ViewBindings.findChildViewById(rootView, id);
      if (rlService == null) {
        break missingId;
      }

      id = R.id.rl_top;
      // rl_top is taken as a LinearLayout, unlike the other rl_ ids, which are RelativeLayouts.
      // The layout must therefore use a LinearLayout or a subclass for this id.
      LinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_type;
      RelativeLayout rlType = ViewBindings.findChildViewById(rootView, id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.spnr_type;
      // spnr_type must be a Spinner, and it is exposed as typeSpinner.
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.tv_last_date;
      TextView lastDate = ViewBindings.findChildViewById(rootView, id);
      if (lastDate == null) {
        break missingId;
      }

      id = R.id.tv_next_odometer;
      // tv_next_odometer, tv_odometer and tv_remark must be EditText views, while tv_expiry_date
      // and tv_last_date only need to be TextView.
      EditText nextOdometer = ViewBindings.findChildViewById(rootView, id);
      if (nextOdometer == null) {
        break missingId;
      }

      id = R.id.tv_odometer;
      EditText odometer = ViewBindings.findChildViewById(rootView, id);
      if (odometer == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.tx_expiry_date;
      // Each tx_ id is required as well. A layout without, for example, tx_remark makes bind throw
      // with that name.
      TextView expiryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateLabel == null) {
        break missingId;
      }

      id = R.id.tx_last_date;
      TextView lastDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastDateLabel == null) {
        break missingId;
      }

      id = R.id.tx_next_odometer;
      TextView nextOdometerLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextOdometerLabel == null) {
        break missingId;
      }

      id = R.id.tx_odometer;
      TextView odometerLabel = ViewBindings.findChildViewById(rootView, id);
      if (odometerLabel == null) {
        break missingId;
      }

      id = R.id.tx_remark;
      TextView remarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (remarkLabel == null) {
        break missingId;
      }

      // The root cast happens only after all thirty-one lookups succeed. A root that is not a
      // RelativeLayout therefore fails here with ClassCastException.
      return new ReportFilterBinding2((RelativeLayout) rootView, filterButtonLayout, filterDateFrom,
          filterDateFromDate, filterDateTo, filterDateToDate, filterReportCancel, filterReportOk,
          filterTitle, filterTitleSeparator, llTitle, middle, middleRemark, middleService,
          middleType, rlDate, rlOdometer, rlService, rlTop, rlType, typeSpinner, expiryDate,
          lastDate, nextOdometer, odometer, remark, typeLabel, expiryDateLabel, lastDateLabel,
          nextOdometerLabel, odometerLabel, remarkLabel);
    }
    // Example: if every id through tv_type resolves but tx_expiry_date does not, id holds
    // R.id.tx_expiry_date and the exception names it. tx_last_date and the ids after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
