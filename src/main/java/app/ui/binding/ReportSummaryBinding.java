/*
 * Binds a report summary layout rooted at a RelativeLayout. Source and destination addresses and
 * dates, distance, running time, and maximum and average speeds become public TextView fields. The
 * root itself is exposed as a public field rather than through a getter. bind casts the root
 * first, then resolves eleven child ids in order, and throws naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

public final class ReportSummaryBinding {
  @NonNull
  public final TextView avgSpeed;

  @NonNull
  public final TextView destinationDate;

  @NonNull
  public final TextView destinationAddress;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView maxSpeed;

  /**
   * Public because this class has no getRoot method, so callers read the root directly from this
   * field.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView runningTime;

  @NonNull
  public final TextView sourceAddress;

  @NonNull
  public final TextView sourceDate;

  /**
   * rootView and rootView0 receive the same object from bind, and the field is taken from
   * rootView0.
   */
  private ReportSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootView0, @NonNull LinearLayout llLayout,
      @NonNull LinearLayout consFuelLayout, @NonNull TextView avgSpeed, @NonNull TextView consFuel,
      @NonNull TextView destinationDate, @NonNull TextView destinationAddress,
      @NonNull TextView distance, @NonNull TextView maxSpeed, @NonNull TextView runningTime,
      @NonNull TextView sourceAddress, @NonNull TextView sourceDate) {
    this.rootView = rootView0;
    this.avgSpeed = avgSpeed;
    this.destinationDate = destinationDate;
    this.destinationAddress = destinationAddress;
    this.distance = distance;
    this.maxSpeed = maxSpeed;
    this.runningTime = runningTime;
    this.sourceAddress = sourceAddress;
    this.sourceDate = sourceDate;
  }

  @NonNull
  public static ReportSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a RelativeLayout therefore fails with
      // ClassCastException before any id is checked, unlike bindings that cast only at the end.
      RelativeLayout rootView0 = (RelativeLayout) rootView;

      id = R.id.ll;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.lnl_cons_fuel;
      LinearLayout consFuelLayout = ViewBindings.findChildViewById(rootView, id);
      if (consFuelLayout == null) {
        break missingId;
      }

      id = R.id.tv_avg_speed;
      TextView avgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (avgSpeed == null) {
        break missingId;
      }

      id = R.id.tv_cons_fuel;
      // Required like every other id here: a layout without tv_cons_fuel makes bind throw with its
      // name.
      TextView consFuel = ViewBindings.findChildViewById(rootView, id);
      if (consFuel == null) {
        break missingId;
      }

      id = R.id.tv_desti_date;
      TextView destinationDate = ViewBindings.findChildViewById(rootView, id);
      if (destinationDate == null) {
        break missingId;
      }

      id = R.id.tv_destination_address;
      TextView destinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (destinationAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.tv_max_speed;
      TextView maxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeed == null) {
        break missingId;
      }

      id = R.id.tv_running_time;
      TextView runningTime = ViewBindings.findChildViewById(rootView, id);
      if (runningTime == null) {
        break missingId;
      }

      id = R.id.tv_source_address;
      TextView sourceAddress = ViewBindings.findChildViewById(rootView, id);
      if (sourceAddress == null) {
        break missingId;
      }

      id = R.id.tv_source_date;
      TextView sourceDate = ViewBindings.findChildViewById(rootView, id);
      if (sourceDate == null) {
        break missingId;
      }

      // The root is passed twice, once cast again and once as the earlier rootView0, and both
      // refer to the same view.
      return new ReportSummaryBinding((RelativeLayout) rootView, rootView0, llLayout,
          consFuelLayout, avgSpeed, consFuel, destinationDate, destinationAddress, distance,
          maxSpeed, runningTime, sourceAddress, sourceDate);
    }
    // id names the lookup that returned null. For example, if tv_max_speed is absent, the message
    // ends with that entry and tv_running_time onward are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
