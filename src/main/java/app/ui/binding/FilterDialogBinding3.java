/*
 * View binding for a filter dialog whose root is a RelativeLayout. The static bind method looks up
 * each required child by id in a fixed order. Only when every lookup succeeds does it build an
 * instance through the private constructor, which keeps the root and the date, time, button, title
 * and spinner views as fields. A missing view stops the walk and raises a NullPointerException
 * naming the first id not found. getRoot returns the root afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

public final class FilterDialogBinding3 {
  /**
   * Set from the view passed to bind, which casts it to RelativeLayout before the constructor
   * runs.
   */
  private final RelativeLayout rootView;

  /**
   * Date text of the range start. filterDateFromTime holds its time, and the two to fields mirror
   * them for the range end.
   */
  public final TextView filterDateFromDate;

  public final TextView filterDateFromTime;

  public final TextView filterDateToDate;

  public final TextView filterDateToTime;

  /**
   * reportCancel and reportOk are bound from the ids filter_report_cancel and filter_report_ok, so
   * the field names drop the filter prefix.
   */
  public final ImageView reportCancel;

  public final ImageView reportOk;

  /**
   * title is bound from filter_title and typeSpinner from sensor_spnr_type, so these field names
   * differ from their layout ids.
   */
  public final TextView title;

  public final Spinner typeSpinner;

  /**
   * Called only from bind, which has already null-checked every argument. The root and the eight
   * views exposed as fields are therefore never null.
   */
  private FilterDialogBinding3(final RelativeLayout rootView,
                               final LinearLayout filterButtonLayout,
                               final TextView filterDateFrom,
                               final TextView filterDateFromDate,
                               final TextView filterDateFromTime,
                               final TextView filterDateTo,
                               final TextView filterDateToDate,
                               final TextView filterDateToTime,
                               final ImageView filterReportCancel,
                               final ImageView filterReportOk,
                               final TextView filterTitle,
                               final LinearLayout filterTitleLayout,
                               final View filterTitleSeparator,
                               final TextView filterType,
                               final ImageView middle,
                               final RelativeLayout rlTop,
                               final RelativeLayout rlType,
                               final Spinner sensorSpnrType) {
    this.rootView = rootView;

    this.filterDateFromDate = filterDateFromDate;

    this.filterDateFromTime = filterDateFromTime;

    this.filterDateToDate = filterDateToDate;

    this.filterDateToTime = filterDateToTime;

    this.reportCancel = filterReportCancel;

    this.reportOk = filterReportOk;

    this.title = filterTitle;

    this.typeSpinner = sensorSpnrType;
  }

  /**
   * Each view is found beneath rootView with ViewBindings.findChildViewById. One null check is
   * nested per view, so the return is reached only when all seventeen lookups succeed.
   */
  public static FilterDialogBinding3 bind(final View rootView) {
    // id is overwritten just before each lookup with the id about to be tried. When a lookup
    // returns null, id still holds that value after control leaves the nested blocks.
    int id;
    id = R.id.filter_button_layout;
    LinearLayout filterButtonLayout = ViewBindings.findChildViewById(rootView, R.id.filter_button_layout);
    if (filterButtonLayout != null) {
      id = R.id.filter_date_from;
      TextView filterDateFrom = ViewBindings.findChildViewById(rootView, R.id.filter_date_from);
      if (filterDateFrom != null) {
        id = R.id.filter_date_from_date;
        TextView filterDateFromDate = ViewBindings.findChildViewById(rootView, R.id.filter_date_from_date);
        if (filterDateFromDate != null) {
          id = R.id.filter_date_from_time;
          TextView filterDateFromTime = ViewBindings.findChildViewById(rootView, R.id.filter_date_from_time);
          if (filterDateFromTime != null) {
            id = R.id.filter_date_to;
            TextView filterDateTo = ViewBindings.findChildViewById(rootView, R.id.filter_date_to);
            if (filterDateTo != null) {
              id = R.id.filter_date_to_date;
              TextView filterDateToDate = ViewBindings.findChildViewById(rootView, R.id.filter_date_to_date);
              if (filterDateToDate != null) {
                id = R.id.filter_date_to_time;
                TextView filterDateToTime = ViewBindings.findChildViewById(rootView, R.id.filter_date_to_time);
                if (filterDateToTime != null) {
                  id = R.id.filter_report_cancel;
                  ImageView filterReportCancel = ViewBindings.findChildViewById(rootView, R.id.filter_report_cancel);
                  if (filterReportCancel != null) {
                    id = R.id.filter_report_ok;
                    ImageView filterReportOk = ViewBindings.findChildViewById(rootView, R.id.filter_report_ok);
                    if (filterReportOk != null) {
                      id = R.id.filter_title;
                      TextView filterTitle = ViewBindings.findChildViewById(rootView, R.id.filter_title);
                      if (filterTitle != null) {
                        id = R.id.filter_title_layout;
                        LinearLayout filterTitleLayout = ViewBindings.findChildViewById(rootView, R.id.filter_title_layout);
                        if (filterTitleLayout != null) {
                          id = R.id.filter_title_separator;
                          // The separator is requested as a plain View, so any widget type
                          // carrying this id satisfies the check.
                          View filterTitleSeparator = ViewBindings.findChildViewById(rootView, R.id.filter_title_separator);
                          if (filterTitleSeparator != null) {
                            id = R.id.filter_type;
                            TextView filterType = ViewBindings.findChildViewById(rootView, R.id.filter_type);
                            if (filterType != null) {
                              id = R.id.middle;
                              ImageView middle = ViewBindings.findChildViewById(rootView, R.id.middle);
                              if (middle != null) {
                                id = R.id.rl_top;
                                RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, R.id.rl_top);
                                if (rlTop != null) {
                                  id = R.id.rl_type;
                                  RelativeLayout rlType = ViewBindings.findChildViewById(rootView, R.id.rl_type);
                                  if (rlType != null) {
                                    id = R.id.sensor_spnr_type;
                                    Spinner sensorSpnrType = ViewBindings.findChildViewById(rootView, R.id.sensor_spnr_type);
                                    if (sensorSpnrType != null) {
                                      // The cast requires the layout root to be a RelativeLayout.
                                      // Any other root type throws ClassCastException here instead
                                      // of the missing-view error.
                                      return new FilterDialogBinding3((RelativeLayout) rootView, filterButtonLayout, filterDateFrom, filterDateFromDate, filterDateFromTime, filterDateTo, filterDateToDate, filterDateToTime, filterReportCancel, filterReportOk, filterTitle, filterTitleLayout, filterTitleSeparator, filterType, middle, rlTop, rlType, sensorSpnrType);
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only after some lookup returned null. Example: if filter_date_to_date is absent, the
    // walk stops at that check with id equal to R.id.filter_date_to_date. getResourceName then
    // turns it into a package:id/filter_date_to_date string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is raised rather than a null result, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same root view that was passed to bind.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }
}
