/*
 * Checks that a date-range filter layout with a RelativeLayout root holds all twelve of its
 * expected child views. bind looks them up by id in a fixed order and stops at the first one that
 * is absent. It keeps the title, the two date texts and the ok and cancel icons as public fields.
 * The other views must still exist, or binding fails with a NullPointerException naming the
 * missing id. No getter exposes the root, so callers must keep their own reference to the inflated
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class DateRangeFilterBinding {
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

  /**
   * Only five arguments are stored. The root and the other views are passed in because bind has
   * already required them to exist.
   */
  private DateRangeFilterBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout filterButtonLayout, @NonNull TextView filterDateFrom,
      @NonNull TextView filterDateFromDate, @NonNull TextView filterDateTo,
      @NonNull TextView filterDateToDate, @NonNull ImageView filterReportCancel,
      @NonNull ImageView filterReportOk, @NonNull TextView filterTitle,
      @NonNull LinearLayout filterTitleLayout, @NonNull View filterTitleSeparator,
      @NonNull ImageView middle, @NonNull RelativeLayout rlTop) {
    this.filterDateFromDate = filterDateFromDate;
    this.filterDateToDate = filterDateToDate;
    this.filterReportCancel = filterReportCancel;
    this.filterReportOk = filterReportOk;
    this.filterTitle = filterTitle;
  }

  @NonNull
  public static DateRangeFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The lookups run top to bottom. When one returns null, control breaks out with id still
    // holding that view's id, so the lookups after it never run.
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

      // The lookups after this one still expect filter_date_from_date to have been found above.
      // Reordering the lookups changes which id is reported when several views are missing, but
      // not whether binding succeeds.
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

      id = R.id.filter_title_layout;
      LinearLayout filterTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleLayout == null) {
        break missingId;
      }

      id = R.id.filter_title_separator;
      View filterTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleSeparator == null) {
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

      // The cast requires the root to be a RelativeLayout. Every child check has already passed at
      // this point, so a root of the wrong type fails with ClassCastException rather than
      // NullPointerException.
      return new DateRangeFilterBinding((RelativeLayout) rootView, filterButtonLayout,
          filterDateFrom, filterDateFromDate, filterDateTo, filterDateToDate, filterReportCancel,
          filterReportOk, filterTitle, filterTitleLayout, filterTitleSeparator, middle, rlTop);
    }
    // For example, if only filter_title is missing, eight lookups succeed, id is left as
    // R.id.filter_title, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
