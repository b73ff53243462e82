/*
 * Binds a summary panel whose root is a RelativeLayout. bind looks up nine child views by id in a
 * fixed order and, if all of them exist, builds an object exposing the root, three total
 * TextViews, the fuel row and the vehicle-number TextView. A missing view stops the lookups at
 * once and is reported by its resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class GroupSummaryBinding {
  public final RelativeLayout root;

  public final TextView totalDuration;

  public final TextView totalFuel;

  public final TextView totalKm;

  public final RelativeLayout fuelRow;

  public final TextView vehicleNumber;

  private GroupSummaryBinding(RelativeLayout rootView,
      TextView groupSummaryTotalDuration, TextView groupSummaryTotalFuel,
      TextView groupSummaryTotalKm, RelativeLayout groupSummaryLayout,
      RelativeLayout relativeLayout,
      RelativeLayout summaryDistanceRow, RelativeLayout summaryDurationRow,
      RelativeLayout summaryFuelRow, TextView tvLblDistance,
      TextView tvVehicleNumber) {
    // root is the same view as the rootView argument, because bind passes rootView cast to
    // RelativeLayout in both places.
    this.root = groupSummaryLayout;
    this.totalDuration = groupSummaryTotalDuration;
    this.totalFuel = groupSummaryTotalFuel;
    this.totalKm = groupSummaryTotalKm;
    this.fuelRow = summaryFuelRow;
    this.vehicleNumber = tvVehicleNumber;
  }

  public static GroupSummaryBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the id just searched, so only the
    // first missing view is named. For example, if total_fuel and total_km are both absent, the
    // message names group_summary_total_fuel.
    missingId: {
      id = R.id.group_summary_total_duration;
      TextView groupSummaryTotalDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupSummaryTotalDuration == null) {
        break missingId;
      }

      id = R.id.group_summary_total_fuel;
      TextView groupSummaryTotalFuel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupSummaryTotalFuel == null) {
        break missingId;
      }

      id = R.id.group_summary_total_km;
      TextView groupSummaryTotalKm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupSummaryTotalKm == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, because findChildViewById searches only below
      // rootView. A root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout groupSummaryLayout = (RelativeLayout) rootView;

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.summary_distance_row;
      RelativeLayout summaryDistanceRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryDistanceRow == null) {
        break missingId;
      }

      id = R.id.summary_duration_row;
      RelativeLayout summaryDurationRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryDurationRow == null) {
        break missingId;
      }

      id = R.id.summary_fuel_row;
      RelativeLayout summaryFuelRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryFuelRow == null) {
        break missingId;
      }

      id = R.id.tv_lbl_distance;
      TextView tvLblDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLblDistance == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      return new GroupSummaryBinding((RelativeLayout) rootView, groupSummaryTotalDuration,
          groupSummaryTotalFuel, groupSummaryTotalKm, groupSummaryLayout, relativeLayout,
          summaryDistanceRow, summaryDurationRow, summaryFuelRow, tvLblDistance, tvVehicleNumber);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
