/*
 * Gives typed access to the views of a fuel filter layout whose root is a RelativeLayout. The
 * static bind method looks up each required child by resource id in a fixed order. It stops at the
 * first id it cannot find and throws. Otherwise it hands every found view to the private
 * constructor, which keeps the two checkboxes, the date texts, the title, the cancel and submit
 * images and the two range labels as final fields. The layout is inflated elsewhere, and its root
 * must be passed to bind before any field is read.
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

public final class FuelCheckBinding {
  @NonNull
  public final CheckBox fuelEjectCheckBox;

  @NonNull
  public final CheckBox fuelFillCheckBox;

  @NonNull
  public final TextView filterDateFromTime;

  @NonNull
  public final TextView filterDateToTime;

  @NonNull
  public final ImageView filterReportCancel;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView toText;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView submitButton;

  /**
   * Parameters follow bind's lookup order. The root is stored privately and is reachable only
   * through getRoot.
   */
  private FuelCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox fuelEjectCheckBox, @NonNull CheckBox fuelFillCheckBox,
      @NonNull LinearLayout filterButtonLayout, @NonNull TextView filterDateFromTime,
      @NonNull TextView filterDateToTime, @NonNull ImageView filterReportCancel,
      @NonNull TextView filterTitle, @NonNull LinearLayout filterTitleLayout,
      @NonNull LinearLayout llCb, @NonNull TextView llFrom, @NonNull TextView llTo,
      @NonNull ImageView middle, @NonNull RelativeLayout rlTop,
      @NonNull ImageView submitButton, @NonNull TextView tvFrom, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.fuelEjectCheckBox = fuelEjectCheckBox;
    this.fuelFillCheckBox = fuelFillCheckBox;
    this.filterDateFromTime = filterDateFromTime;
    this.filterDateToTime = filterDateToTime;
    this.filterReportCancel = filterReportCancel;
    this.filterTitle = filterTitle;
    this.submitButton = submitButton;
    // The views under the tv_from and tv_to ids are exposed as fromText and toText.
    this.fromText = tvFrom;
    this.toText = tvTo;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelCheckBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the most recent lookup, so after a break it names the
    // view that was not found.
    int id;
    // Labeled block: any break skips the return and jumps to the error path after the block. On
    // the successful path control never reaches the throw.
    missingId: {
      id = R.id.cbFuelEject;
      // findChildViewById returns null when no descendant of rootView has this id. The generic
      // result is cast to the declared variable type at assignment, so a view of an unrelated
      // class under this id fails with ClassCastException rather than reaching the missing-id
      // message.
      CheckBox fuelEjectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fuelEjectCheckBox == null) {
        break missingId;
      }

      id = R.id.cbFuelFill;
      CheckBox fuelFillCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fuelFillCheckBox == null) {
        break missingId;
      }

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

      id = R.id.submit;
      ImageView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout. This cast runs only after every child lookup has
      // succeeded, so a wrong root type surfaces as ClassCastException, not as a missing-id error.
      return new FuelCheckBinding((RelativeLayout) rootView, fuelEjectCheckBox, fuelFillCheckBox,
          filterButtonLayout, filterDateFromTime, filterDateToTime, filterReportCancel, filterTitle,
          filterTitleLayout, llCb, llFrom, llTo, middle, rlTop, submitButton, tvFrom, tvTo);
    }
    // Example: if cbFuelEject is found but cbFuelFill is not, id still equals R.id.cbFuelFill
    // here. The message then ends with that view's full resource name in package:type/entry form.
    // Lookups after the failing one are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
