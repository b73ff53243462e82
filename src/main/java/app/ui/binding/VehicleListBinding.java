/*
 * View binding for a vehicle list screen whose RelativeLayout root holds a toolbar and a content
 * FrameLayout. inflate and inflateWithParent build the tree from vehicle_list_activity and hand it
 * to bind, which throws a NullPointerException naming the first missing id. The binding exposes
 * the toolbar and the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

public final class VehicleListBinding {
  private final RelativeLayout rootView;

  public final Toolbar toolbar;

  private VehicleListBinding(final RelativeLayout rootView,
                             final Toolbar myToolbar,
                             final FrameLayout vehicleContentFrame) {
    this.rootView = rootView;

    // toolbar is bound from the my_toolbar id, under a shorter name.
    this.toolbar = myToolbar;
  }

  public static VehicleListBinding bind(final View rootView) {
    int id;
    id = R.id.my_toolbar;
    Toolbar myToolbar = ViewBindings.findChildViewById(rootView, R.id.my_toolbar);
    if (myToolbar != null) {
      id = R.id.vehicle_content_frame;
      // The content frame is a required view; bind throws when it is absent, just as for the
      // toolbar.
      FrameLayout vehicleContentFrame = ViewBindings.findChildViewById(rootView, R.id.vehicle_content_frame);
      if (vehicleContentFrame != null) {
        return new VehicleListBinding((RelativeLayout) rootView, myToolbar, vehicleContentFrame);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same as inflateWithParent with a null parent and no attaching, so the inflated root gets no
   * layout parameters from a parent.
   */
  public static VehicleListBinding inflate(final LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static VehicleListBinding inflateWithParent(final LayoutInflater inflater,
                                                     final ViewGroup parent,
                                                     final boolean attachToParent) {
    View viewRoot = inflater.inflate(R.layout.vehicle_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(viewRoot);
    }
    return bind(viewRoot);
  }

  public RelativeLayout getRoot() {
    return rootView;
  }
}
