/*
 * Binds the filter dialog layout: bind resolves twenty-four children under a RelativeLayout root
 * in a fixed order. Only if every one is found does it build an instance holding the ten check
 * boxes, the date and label text views, and the cancel and submit images. Seven layout containers
 * and other views are passed to the constructor only after being proved present, and get no
 * fields. getRoot returns the root view that bind received.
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

public final class FilterDialogBinding4 {

  /**
   * The same object bind received as rootView, cast to RelativeLayout; it is never looked up by
   * id.
   */
  private final RelativeLayout rootLayout;

  public final CheckBox cameraBlocking;

  public final CheckBox errorCode;

  public final CheckBox frdColli;

  public final CheckBox frdProxi;

  public final CheckBox ldwLeft;

  public final CheckBox ldwRight;

  public final CheckBox lowVisibility;

  public final CheckBox pedesColli;

  public final CheckBox sda;

  /**
   * selectAll is an ordinary check box here; nothing in this class ties its state to the other
   * nine.
   */
  public final CheckBox selectAll;

  public final TextView dateFromTime;

  public final TextView dateToTime;

  public final ImageView reportCancel;

  public final ImageView submit;

  public final TextView tvFrom;

  public final TextView tvTitle;

  public final TextView tvTo;
  /**
   * filterButtonLayout, filterTitleLayout, llCb, llFrom, llTo, middle and rlTop are accepted but
   * not assigned, so those views can be reached only by searching the hierarchy under getRoot().
   */
  private FilterDialogBinding4(RelativeLayout rootLayout, CheckBox cameraBlocking,
      CheckBox errorCode, CheckBox frdColli, CheckBox frdProxi, CheckBox ldwLeft,
      CheckBox ldwRight, CheckBox lowVisibility, CheckBox pedesColli, CheckBox sda,
      CheckBox selectAll, LinearLayout filterButtonLayout, TextView dateFromTime,
      TextView dateToTime, ImageView reportCancel, LinearLayout filterTitleLayout,
      LinearLayout llCb, TextView llFrom, TextView llTo, ImageView middle, RelativeLayout rlTop,
      ImageView submit, TextView tvFrom, TextView tvTitle, TextView tvTo) {
    this.rootLayout = rootLayout;
    this.cameraBlocking = cameraBlocking;
    this.errorCode = errorCode;
    this.frdColli = frdColli;
    this.frdProxi = frdProxi;
    this.ldwLeft = ldwLeft;
    this.ldwRight = ldwRight;
    this.lowVisibility = lowVisibility;
    this.pedesColli = pedesColli;
    this.sda = sda;
    this.selectAll = selectAll;
    this.dateFromTime = dateFromTime;
    this.dateToTime = dateToTime;
    this.reportCancel = reportCancel;
    this.submit = submit;
    this.tvFrom = tvFrom;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
  }

  @NonNull
  public RelativeLayout  getRoot() {
    return this.rootLayout;
  }

  @NonNull
  public static FilterDialogBinding4 bind(@NonNull View rootView) {
    // Each lookup writes its id before searching, so a break leaves id at the first child that was
    // absent. For example, if cb_frd_colli is missing, id holds R.id.cb_frd_colli and none of the
    // lookups after it run.
    int id;
    missingId: {
      id = R.id.cb_camera_blocking;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      CheckBox cameraBlocking = ViewBindings.findChildViewById(rootView, id);
      if (cameraBlocking == null) {
        break missingId;
      }

      id = R.id.cb_error_code;
      CheckBox errorCode = ViewBindings.findChildViewById(rootView, id);
      if (errorCode == null) {
        break missingId;
      }

      id = R.id.cb_frd_colli;
      CheckBox frdColli = ViewBindings.findChildViewById(rootView, id);
      if (frdColli == null) {
        break missingId;
      }

      id = R.id.cb_frd_proxi;
      CheckBox frdProxi = ViewBindings.findChildViewById(rootView, id);
      if (frdProxi == null) {
        break missingId;
      }

      id = R.id.cb_ldw_left;
      CheckBox ldwLeft = ViewBindings.findChildViewById(rootView, id);
      if (ldwLeft == null) {
        break missingId;
      }

      id = R.id.cb_ldw_right;
      CheckBox ldwRight = ViewBindings.findChildViewById(rootView, id);
      if (ldwRight == null) {
        break missingId;
      }

      id = R.id.cb_low_visibility;
      CheckBox lowVisibility = ViewBindings.findChildViewById(rootView, id);
      if (lowVisibility == null) {
        break missingId;
      }

      id = R.id.cb_pedes_colli;
      CheckBox pedesColli = ViewBindings.findChildViewById(rootView, id);
      if (pedesColli == null) {
        break missingId;
      }

      id = R.id.cb_sda;
      CheckBox sda = ViewBindings.findChildViewById(rootView, id);
      if (sda == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      // The containers and labels from here on are required even though only some of them end up
      // in fields; removing any of them from the layout still makes bind throw.
      id = R.id.filter_button_layout;
      LinearLayout filterButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonLayout == null) {
        break missingId;
      }

      id = R.id.filter_date_from_time;
      TextView dateFromTime = ViewBindings.findChildViewById(rootView, id);
      if (dateFromTime == null) {
        break missingId;
      }

      id = R.id.filter_date_to_time;
      TextView dateToTime = ViewBindings.findChildViewById(rootView, id);
      if (dateToTime == null) {
        break missingId;
      }

      id = R.id.filter_report_cancel;
      ImageView reportCancel = ViewBindings.findChildViewById(rootView, id);
      if (reportCancel == null) {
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

      // ll_from and ll_to are taken as TextView; the generic lookup casts at this assignment, so a
      // view of another type there throws ClassCastException.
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

      // The root is cast only here, after all twenty-four lookups have passed; a root that is not
      // a RelativeLayout throws ClassCastException at this point.
      return new FilterDialogBinding4((RelativeLayout) rootView, cameraBlocking, errorCode,
          frdColli, frdProxi, ldwLeft, ldwRight, lowVisibility, pedesColli, sda, selectAll,
          filterButtonLayout, dateFromTime, dateToTime, reportCancel, filterTitleLayout, llCb,
          llFrom, llTo, middle, rlTop, submit, tvFrom, tvTitle, tvTo);
    }
    // id now holds the first required view that was not found
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resolved name to the fixed prefix, giving a message of the form Missing
    // required view with ID: followed by package:id/name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
