/*
 * Binds the route info panel from an existing view and offers no inflate method. The root is taken
 * as the frame, then two line containers and five text views are looked up in order. A
 * NullPointerException names the first one absent. Callers get the root and the address, distance,
 * duration, speed and time text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class RouteInfoLayoutBinding {
  private final RelativeLayout rootView;

  public final TextView routeInfoAddress;

  public final TextView routeInfoDistance;

  public final TextView routeInfoDuration;

  public final TextView routeInfoSpeed;

  public final TextView routeInfoTime;

  private RouteInfoLayoutBinding(RelativeLayout rootView,
      RelativeLayout routeInfoFrameLayout, LinearLayout line2,
      LinearLayout line3, TextView routeInfoAddress,
      TextView routeInfoDistance, TextView routeInfoDuration,
      TextView routeInfoSpeed, TextView routeInfoTime) {
    this.rootView = rootView;
    this.routeInfoAddress = routeInfoAddress;
    this.routeInfoDistance = routeInfoDistance;
    this.routeInfoDuration = routeInfoDuration;
    this.routeInfoSpeed = routeInfoSpeed;
    this.routeInfoTime = routeInfoTime;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The order of lookups decides which id is reported when several are absent. For example, with
   * both route_info_speed and route_info_time missing, only route_info_speed appears in the
   * message.
   */
  public static RouteInfoLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // The root doubles as the frame layout and must be a RelativeLayout, otherwise this cast
      // throws before any lookup.
      RelativeLayout routeInfoFrameLayout = (RelativeLayout) rootView;

      id = R.id.line_2;
      LinearLayout line2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      LinearLayout line3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.route_info_address;
      TextView routeInfoAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (routeInfoAddress == null) {
        break missingId;
      }

      id = R.id.route_info_distance;
      TextView routeInfoDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (routeInfoDistance == null) {
        break missingId;
      }

      id = R.id.route_info_duration;
      TextView routeInfoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (routeInfoDuration == null) {
        break missingId;
      }

      id = R.id.route_info_speed;
      TextView routeInfoSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (routeInfoSpeed == null) {
        break missingId;
      }

      id = R.id.route_info_time;
      TextView routeInfoTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (routeInfoTime == null) {
        break missingId;
      }

      return new RouteInfoLayoutBinding((RelativeLayout) rootView, routeInfoFrameLayout, line2,
          line3, routeInfoAddress, routeInfoDistance, routeInfoDuration, routeInfoSpeed,
          routeInfoTime);
    }
    // getResourceName turns the stored numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
