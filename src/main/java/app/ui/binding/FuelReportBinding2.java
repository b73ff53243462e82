/*
 * Looks up the fuel report's views inside a view tree that was already inflated and keeps the five
 * text views that show values: the date, and the diesel and petrol price and change. The static
 * bind method checks fifteen child views by id in a fixed order. It throws as soon as one is
 * absent, so a layout that drops any of them fails at bind time rather than later. The labels and
 * linear layouts are only checked for presence; the constructor then lets them go.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class FuelReportBinding2 {
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dieselChangeValue;

  @NonNull
  public final TextView dieselPriceValue;

  @NonNull
  public final TextView petrolChangeValue;

  @NonNull
  public final TextView petrolPriceValue;

  /**
   * Takes every view that bind found, so the full set must exist, but stores only the five value
   * text views. The root and the other ten views are not kept in fields, so they cannot be reached
   * through this object.
   */
  private FuelReportBinding2(@NonNull final RelativeLayout rootView,
      @NonNull final TextView dieselChangeLabel, @NonNull final TextView dieselPriceLabel,
      @NonNull final TextView petrolChangeLabel, @NonNull final TextView petrolPriceLabel,
      @NonNull final LinearLayout avgSpeedLayout, @NonNull final LinearLayout maxSpeedLayout,
      @NonNull final LinearLayout stoppage2Layout, @NonNull final LinearLayout stoppage3Layout,
      @NonNull final LinearLayout stoppageArrivalLayout,
      @NonNull final LinearLayout stoppageDurationLayout, @NonNull final TextView dateText,
      @NonNull final TextView dieselChangeValue, @NonNull final TextView dieselPriceValue,
      @NonNull final TextView petrolChangeValue, @NonNull final TextView petrolPriceValue) {
    this.dateText = dateText;
    this.dieselChangeValue = dieselChangeValue;
    this.dieselPriceValue = dieselPriceValue;
    this.petrolChangeValue = petrolChangeValue;
    this.petrolPriceValue = petrolPriceValue;
  }

  @NonNull
  public static FuelReportBinding2 bind(@NonNull final View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was not
    // found, and that is the id the error message reports.
    int id;
    // Each lookup breaks out of this labeled block on null, so the code after the block runs only
    // for a missing view. Reaching the return at the end of the block means all fifteen lookups
    // succeeded.
    missingId: {
      id = R.id.lbl_diesel_change;
      final TextView dieselChangeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dieselChangeLabel == null) {
        break missingId;
      }

      id = R.id.lbl_diesel_price;
      final TextView dieselPriceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dieselPriceLabel == null) {
        break missingId;
      }

      id = R.id.lbl_petrol_change;
      final TextView petrolChangeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (petrolChangeLabel == null) {
        break missingId;
      }

      id = R.id.lbl_petrol_price;
      final TextView petrolPriceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (petrolPriceLabel == null) {
        break missingId;
      }

      id = R.id.ll_avg_speed;
      final LinearLayout avgSpeedLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (avgSpeedLayout == null) {
        break missingId;
      }

      id = R.id.ll_max_speed;
      final LinearLayout maxSpeedLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (maxSpeedLayout == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_2;
      final LinearLayout stoppage2Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stoppage2Layout == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_3;
      final LinearLayout stoppage3Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stoppage3Layout == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_arrival;
      final LinearLayout stoppageArrivalLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stoppageArrivalLayout == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_duration;
      final LinearLayout stoppageDurationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stoppageDurationLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      final TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_diesel_change_value;
      final TextView dieselChangeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dieselChangeValue == null) {
        break missingId;
      }

      id = R.id.tv_diesel_price_value;
      final TextView dieselPriceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dieselPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_petrol_change_value;
      final TextView petrolChangeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (petrolChangeValue == null) {
        break missingId;
      }

      id = R.id.tv_petrol_price_value;
      final TextView petrolPriceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (petrolPriceValue == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException
      // even when every child view is present.
      return new FuelReportBinding2((RelativeLayout) rootView, dieselChangeLabel, dieselPriceLabel,
          petrolChangeLabel, petrolPriceLabel, avgSpeedLayout, maxSpeedLayout, stoppage2Layout,
          stoppage3Layout, stoppageArrivalLayout, stoppageDurationLayout, dateText,
          dieselChangeValue, dieselPriceValue, petrolChangeValue, petrolPriceValue);
    }
    // Turns the numeric id into its full resource name, package and entry included. For example, a
    // layout without tv_date stops at that lookup and the message names that id.
    final String missingId = rootView.getResources().getResourceName(id);
    // A required view that is absent is reported as a NullPointerException carrying that name
    // rather than as a null return, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
