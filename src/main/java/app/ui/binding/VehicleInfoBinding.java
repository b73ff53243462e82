/*
 * Binds an already inflated LinearLayout with three text views for client, transporter and
 * vehicle, found under client_view, transpoter_view and vehicle_view. There is no inflate method;
 * bind requires all three ids and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.tracklinepro1.gps.R;

public final class VehicleInfoBinding {

  private final LinearLayout rootView;

  public final TextView clientView;

  public final TextView transporterView;

  public final TextView vehicleView;

  private VehicleInfoBinding(LinearLayout rootView, TextView clientView,
      TextView transporterView, TextView vehicleView) {
    this.rootView = rootView;
    this.clientView = clientView;
    this.transporterView = transporterView;
    this.vehicleView = vehicleView;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static VehicleInfoBinding bind(View rootView) {
    // Resolve each required child in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.client_view;
      TextView clientView = ViewBindings.findChildViewById(rootView, id);
      if (clientView == null) {
        break missingId;
      }

      // The layout id keeps the spelling transpoter_view while the field is transporterView;
      // renaming the id in the layout requires changing this reference too.
      id = R.id.transpoter_view;
      TextView transporterView = ViewBindings.findChildViewById(rootView, id);
      if (transporterView == null) {
        break missingId;
      }

      id = R.id.vehicle_view;
      TextView vehicleView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleView == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout.
      return new VehicleInfoBinding((LinearLayout) rootView, clientView, transporterView,
          vehicleView);
    }
    // id holds the failed lookup, which getResourceName turns into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
