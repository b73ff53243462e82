package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds the two total text views. The root is checked by the cast but not kept.
 */
public final class TotalSummaryBinding {
  @NonNull
  public final TextView totalDistance;

  /** The same view as totalDistance, under the name its caller reads. */
  public final TextView distanceText;

  @NonNull
  public final TextView totalDuration;

  /** The same view as totalDuration, under the name its caller reads. */
  public final TextView durationText;

  private TotalSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView totalDistance,
      @NonNull TextView totalDuration) {
    this.totalDistance = totalDistance;
    this.distanceText = totalDistance;
    this.totalDuration = totalDuration;
    this.durationText = totalDuration;
  }

  @NonNull
  public static TotalSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // id tracks the lookup in progress, so the error names the first missing view.
      id = R.id.total_distance_textview;
      TextView totalDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalDistance == null) {
        break missingId;
      }

      id = R.id.total_duration_textview;
      TextView totalDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalDuration == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though the constructor
      // discards it.
      return new TotalSummaryBinding((LinearLayout) rootView, totalDistance, totalDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
