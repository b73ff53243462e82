/*
 * Binds a subscription card whose root is a CardView. It exposes four text views for the vehicle
 * number, transporter, start and due values. bind finds these by id in a fixed order and throws a
 * NullPointerException naming the first one that is missing. The card root is not kept, so callers
 * must hold their own reference to it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class SubscriptionCardBinding {
  @NonNull
  public final TextView tvSubsDue;

  @NonNull
  public final TextView tvSubsStart;

  @NonNull
  public final TextView tvTransporter;

  @NonNull
  public final TextView tvVehicleNo;

  /**
   * The CardView root is only cast and passed in; no field or getter keeps it.
   */
  private SubscriptionCardBinding(@NonNull CardView rootView, @NonNull TextView tvSubsDue,
      @NonNull TextView tvSubsStart, @NonNull TextView tvTransporter,
      @NonNull TextView tvVehicleNo) {
    this.tvSubsDue = tvSubsDue;
    this.tvSubsStart = tvSubsStart;
    this.tvTransporter = tvTransporter;
    this.tvVehicleNo = tvVehicleNo;
  }

  @NonNull
  public static SubscriptionCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that returned null.
    missingId: {
      id = R.id.tv_subs_due;
      TextView tvSubsDue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsDue == null) {
        break missingId;
      }

      id = R.id.tv_subs_start;
      TextView tvSubsStart = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsStart == null) {
        break missingId;
      }

      id = R.id.tv_transporter;
      TextView tvTransporter = ViewBindings.findChildViewById(rootView, id);
      if (tvTransporter == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_no;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView. Any other root fails with ClassCastException
      // after all four texts were found.
      return new SubscriptionCardBinding((CardView) rootView, tvSubsDue, tvSubsStart, tvTransporter,
          tvVehicleNo);
    }
    // For example, if only tv_transporter is absent, the message names that resource, and
    // tv_vehicle_no is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
