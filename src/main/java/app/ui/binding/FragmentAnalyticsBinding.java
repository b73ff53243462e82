/*
 * Passes every view up to FilterBaseBinding unchanged, then stores nine of them a second time
 * under other names. Each alias refers to the same view object as its parent field, so for example
 * filterApplyButton and btnApply are one ImageView and a change through either name shows on
 * screen. Only nine views get an alias; tvSelectVehicle and the date-from, date-to and title views
 * keep their parent names alone.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The analytics filter (anlytics_filter_dialog_layout) as AnalyticsFilterFragment sees it: the same
 * views as FilterBaseBinding, under the names the fragment uses. FilterBinding is its
 * implementation.
 */
public abstract class FragmentAnalyticsBinding extends FilterBaseBinding {
  @NonNull public final TextView filterDateFromDate;
  @NonNull public final TextView filterDateToDate;
  @NonNull public final TextView filterClient;
  @NonNull public final TextView filterTransporter;
  @NonNull public final TextView filterVehicle;
  @NonNull public final TextView filterClientLabel;
  @NonNull public final TextView filterTransporterLabel;
  @NonNull public final ImageView filterApplyButton;
  @NonNull public final ImageView filterCancelButton;

  protected FragmentAnalyticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnApply, ImageView btnClose, LinearLayout filterButtonLayout,
      TextView filterDateFrom, TextView filterDateFromText, TextView filterDateFromTime,
      TextView filterDateTo, TextView filterDateToText, TextView filterDateToTime,
      TextView filterTitle, LinearLayout filterTitleLayout, View filterTitleSeparator,
      ImageView middle, RelativeLayout rlTop, TextView tvClient, TextView tvTransporter,
      TextView tvVehicle, TextView tvSelectClient, TextView tvSelectTransporter,
      TextView tvSelectVehicle) {
    // The parent constructor has to run first; the aliases below read the parameters, which hold
    // the same objects as the parent fields.
    super(_bindingComponent, _root, _localFieldCount, btnApply, btnClose, filterButtonLayout,
        filterDateFrom, filterDateFromText, filterDateFromTime, filterDateTo, filterDateToText,
        filterDateToTime, filterTitle, filterTitleLayout, filterTitleSeparator, middle, rlTop,
        tvClient, tvTransporter, tvVehicle, tvSelectClient, tvSelectTransporter, tvSelectVehicle);
    // The date aliases point at the Text views, filterDateFromText and filterDateToText, not at
    // filterDateFrom or filterDateTo.
    this.filterDateFromDate = filterDateFromText;
    this.filterDateToDate = filterDateToText;
    this.filterClient = tvClient;
    this.filterTransporter = tvTransporter;
    this.filterVehicle = tvVehicle;
    this.filterClientLabel = tvSelectClient;
    this.filterTransporterLabel = tvSelectTransporter;
    this.filterApplyButton = btnApply;
    this.filterCancelButton = btnClose;
  }
}
