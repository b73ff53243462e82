/*
 * Holds typed references to the views of a filter dialog laid out under a RelativeLayout root. The
 * static bind method looks up each required child by id, stops at the first one it cannot find and
 * throws with that id's resource name; otherwise it builds the instance through the private
 * constructor. Callers reach the dialog's date text views, the title and the image buttons through
 * the public final fields, and the root through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

public final class FilterDialogBinding2 {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView filterDateFromDate;

  @NonNull
  public final TextView filterDateFromTime;

  @NonNull
  public final TextView filterDateTo;

  @NonNull
  public final TextView filterDateToDate;

  @NonNull
  public final TextView filterDateToTime;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView okButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView middle;

  /**
   * Receives every looked-up view, including several that bind only requires to exist; only the
   * root and the views exposed as public fields are stored, so the others cannot be read from an
   * instance.
   */
  private FilterDialogBinding2(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout filterButtonLayout, @NonNull TextView filterDateFrom,
      @NonNull TextView filterDateFromDate, @NonNull TextView filterDateFromTime,
      @NonNull TextView filterDateTo, @NonNull TextView filterDateToDate,
      @NonNull TextView filterDateToTime, @NonNull ImageView cancelButton,
      @NonNull ImageView okButton, @NonNull TextView title,
      @NonNull LinearLayout titleLayout, @NonNull View titleSeparator,
      @NonNull ImageView middle, @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.filterDateFromDate = filterDateFromDate;
    this.filterDateFromTime = filterDateFromTime;
    this.filterDateTo = filterDateTo;
    this.filterDateToDate = filterDateToDate;
    this.filterDateToTime = filterDateToTime;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.title = title;
    this.middle = middle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Checks fourteen child ids in a fixed order, starting with filter_button_layout, so when
   * several are missing the exception names the first one in that order.
   */
  @NonNull
  public static FilterDialogBinding2 bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return below and falling
    // through to the exception code; only when all fourteen views exist does control reach the
    // constructor call.
    missingId: {
      id = R.id.filter_button_layout;
      LinearLayout filterButtonLayout = ViewBindings.findChildViewById(rootView, R.id.filter_button_layout);
      if (filterButtonLayout == null) {
        break missingId;
      }

      id = R.id.filter_date_from;
      TextView filterDateFrom = ViewBindings.findChildViewById(rootView, R.id.filter_date_from);
      if (filterDateFrom == null) {
        break missingId;
      }

      id = R.id.filter_date_from_date;
      TextView filterDateFromDate = ViewBindings.findChildViewById(rootView, R.id.filter_date_from_date);
      if (filterDateFromDate == null) {
        break missingId;
      }

      id = R.id.filter_date_from_time;
      TextView filterDateFromTime = ViewBindings.findChildViewById(rootView, R.id.filter_date_from_time);
      if (filterDateFromTime == null) {
        break missingId;
      }

      id = R.id.filter_date_to;
      TextView filterDateTo = ViewBindings.findChildViewById(rootView, R.id.filter_date_to);
      if (filterDateTo == null) {
        break missingId;
      }

      id = R.id.filter_date_to_date;
      TextView filterDateToDate = ViewBindings.findChildViewById(rootView, R.id.filter_date_to_date);
      if (filterDateToDate == null) {
        break missingId;
      }

      id = R.id.filter_date_to_time;
      TextView filterDateToTime = ViewBindings.findChildViewById(rootView, R.id.filter_date_to_time);
      if (filterDateToTime == null) {
        break missingId;
      }

      id = R.id.filter_report_cancel;
      // The view with id filter_report_cancel is exposed as cancelButton and filter_report_ok as
      // okButton, so field names and layout ids differ here.
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, R.id.filter_report_cancel);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.filter_report_ok;
      ImageView okButton = ViewBindings.findChildViewById(rootView, R.id.filter_report_ok);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.filter_title);
      if (title == null) {
        break missingId;
      }

      id = R.id.filter_title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.filter_title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.filter_title_separator;
      View titleSeparator = ViewBindings.findChildViewById(rootView, R.id.filter_title_separator);
      if (titleSeparator == null) {
        break missingId;
      }

      id = R.id.middle;
      ImageView middle = ViewBindings.findChildViewById(rootView, R.id.middle);
      if (middle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, R.id.rl_top);
      if (rlTop == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a RelativeLayout; any other view type fails
      // here with a ClassCastException even though every child was found.
      return new FilterDialogBinding2((RelativeLayout) rootView, filterButtonLayout,
          filterDateFrom, filterDateFromDate, filterDateFromTime, filterDateTo,
          filterDateToDate, filterDateToTime, cancelButton, okButton, title, titleLayout,
          titleSeparator, middle, rlTop);
    }
    // getResourceName returns the package:type/entry form, so a missing filter_date_to yields a
    // message ending in id/filter_date_to preceded by the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
