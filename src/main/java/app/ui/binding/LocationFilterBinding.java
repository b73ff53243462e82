/*
 * Binds a location filter layout whose root is a RelativeLayout. It exposes the title, the date
 * and time texts, and the ok and cancel icons. bind walks nine child ids in a fixed order and also
 * requires several layout containers and a date label that it does not keep. The first missing id
 * ends binding with a NullPointerException whose message names that resource.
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

public final class LocationFilterBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView filterLocationCancel;

  @NonNull
  public final ImageView filterLocationOk;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  /**
   * The button layout, date label, title layout and date-time container are validated by bind but
   * are not kept as fields.
   */
  private LocationFilterBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout filterButtonLayout, @NonNull TextView filterDateFrom,
      @NonNull ImageView filterLocationCancel, @NonNull ImageView filterLocationOk,
      @NonNull TextView filterTitle, @NonNull LinearLayout filterTitleLayout,
      @NonNull LinearLayout rlDateTime, @NonNull TextView tvDate, @NonNull TextView tvTime) {
    this.root = root;
    this.filterLocationCancel = filterLocationCancel;
    this.filterLocationOk = filterLocationOk;
    this.filterTitle = filterTitle;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LocationFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each step assigns id before its lookup. That way, after a break, id always names the lookup
    // that returned null.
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

      id = R.id.filter_location_cancel;
      ImageView filterLocationCancel = ViewBindings.findChildViewById(rootView, id);
      if (filterLocationCancel == null) {
        break missingId;
      }

      id = R.id.filter_location_ok;
      ImageView filterLocationOk = ViewBindings.findChildViewById(rootView, id);
      if (filterLocationOk == null) {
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

      // The lookup is generic. If a view with this id exists but is not a LinearLayout, the
      // checked cast inserted at this assignment throws ClassCastException instead of taking the
      // missing-id path.
      id = R.id.rl_date_time;
      LinearLayout rlDateTime = ViewBindings.findChildViewById(rootView, id);
      if (rlDateTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups returned non-null. The root must be a
      // RelativeLayout for the cast to succeed.
      return new LocationFilterBinding((RelativeLayout) rootView, filterButtonLayout,
          filterDateFrom, filterLocationCancel, filterLocationOk, filterTitle, filterTitleLayout,
          rlDateTime, tvDate, tvTime);
    }
    // For example, if tv_time is the only view absent, the first eight lookups succeed, and the
    // message names the tv_time resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
