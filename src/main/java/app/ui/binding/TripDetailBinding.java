/*
 * Finds the views of a trip detail layout under a root and exposes its value texts and two fuel
 * layouts as final fields. bind searches eleven child IDs in a fixed order, stops at the first one
 * that is absent and reports it by resource name. The private constructor is called only when all
 * of them are found. The root itself is not searched but cast, so it must be a RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class TripDetailBinding {
  @NonNull
  public final TextView arrivalValueView;

  @NonNull
  public final TextView departureValueView;

  @NonNull
  public final LinearLayout entryFuelLayout;

  @NonNull
  public final TextView entryFuelValueView;

  @NonNull
  public final LinearLayout exitFuelLayout;

  @NonNull
  public final TextView exitFuelValueView;

  @NonNull
  public final TextView haltsValueView;

  @NonNull
  public final TextView nameView;

  /**
   * Takes the root, the playback layout and the halts, arrival and departure layouts along with
   * the exposed views, but keeps only the eight exposed ones; this binding has no getRoot.
   */
  private TripDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout entryFuelLayout, @NonNull LinearLayout exitFuelLayout,
      @NonNull RelativeLayout layoutPlayback, @NonNull LinearLayout haltsLayout,
      @NonNull LinearLayout arrivalLayout, @NonNull LinearLayout departureLayout,
      @NonNull TextView arrivalValueView, @NonNull TextView departureValueView,
      @NonNull TextView entryFuelValueView, @NonNull TextView exitFuelValueView,
      @NonNull TextView haltsValueView, @NonNull TextView nameView) {
    this.arrivalValueView = arrivalValueView;
    this.departureValueView = departureValueView;
    this.entryFuelLayout = entryFuelLayout;
    this.entryFuelValueView = entryFuelValueView;
    this.exitFuelLayout = exitFuelLayout;
    this.exitFuelValueView = exitFuelValueView;
    this.haltsValueView = haltsValueView;
    this.nameView = nameView;
  }

  @NonNull
  public static TripDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.entry_fuel;
      LinearLayout entryFuelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (entryFuelLayout == null) {
        break missingId;
      }

      id = R.id.exit_fuel;
      LinearLayout exitFuelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (exitFuelLayout == null) {
        break missingId;
      }

      // layoutPlayback is the root itself, cast here before the halts lookup. A root of another
      // type throws ClassCastException at this point, after the two fuel lookups have already
      // passed.
      RelativeLayout layoutPlayback = (RelativeLayout) rootView;

      // The halts, arrival and departure layouts are not stored, but a missing one still fails the
      // bind.
      id = R.id.halts;
      LinearLayout haltsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (haltsLayout == null) {
        break missingId;
      }

      id = R.id.lnl_for_arrival;
      LinearLayout arrivalLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (arrivalLayout == null) {
        break missingId;
      }

      id = R.id.lnl_for_departure;
      LinearLayout departureLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (departureLayout == null) {
        break missingId;
      }

      id = R.id.tv_arribal_value;
      TextView arrivalValueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (arrivalValueView == null) {
        break missingId;
      }

      id = R.id.tv_departure_value;
      TextView departureValueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (departureValueView == null) {
        break missingId;
      }

      id = R.id.tv_entry_fuel_value;
      TextView entryFuelValueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (entryFuelValueView == null) {
        break missingId;
      }

      id = R.id.tv_exit_fuel_value;
      TextView exitFuelValueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exitFuelValueView == null) {
        break missingId;
      }

      id = R.id.tv_halts_value;
      TextView haltsValueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (haltsValueView == null) {
        break missingId;
      }

      id = R.id.tv_name_view;
      TextView nameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor; both casts refer to the same object.
      return new TripDetailBinding((RelativeLayout) rootView, entryFuelLayout, exitFuelLayout,
          layoutPlayback, haltsLayout, arrivalLayout, departureLayout, arrivalValueView,
          departureValueView, entryFuelValueView, exitFuelValueView, haltsValueView, nameView);
    }
    // Resolves the ID left by the failed lookup to its resource name and throws a
    // NullPointerException that carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
