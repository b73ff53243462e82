/*
 * Binds a small LinearLayout of four text views for address, location, temperature and time,
 * inflated from temperature_line_marker_layout. inflate and bind follow the same path as the other
 * screens here. The root is not stored and no getter returns it, so a caller that inflates through
 * this class must take the view from the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.tracklinepro1.gps.R;

public final class TemperatureMarkerBinding {

  public final TextView addressView;

  public final TextView locationView;

  public final TextView temperatureView;

  public final TextView timeView;

  /**
   * The root argument is checked by the cast in bind but not stored.
   */
  private TemperatureMarkerBinding(LinearLayout rootView, TextView addressView,
      TextView locationView, TextView temperatureView, TextView timeView) {
    this.addressView = addressView;
    this.locationView = locationView;
    this.temperatureView = temperatureView;
    this.timeView = timeView;
  }

  /**
   * Only this three-argument form exists. parent may be null when attachToParent is false, because
   * it is then passed only to the inflater.
   */
  public static TemperatureMarkerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.temperature_line_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemperatureMarkerBinding bind(View rootView) {
    // Resolve each required child in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tv_address;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView temperatureView = ViewBindings.findChildViewById(rootView, id);
      if (temperatureView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout.
      return new TemperatureMarkerBinding((LinearLayout) rootView, addressView, locationView,
          temperatureView, timeView);
    }
    // id holds the lookup that returned null; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
