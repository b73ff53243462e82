/*
 * Binds a vehicle driver panel rooted at a RelativeLayout. An assign-driver text, a cancel icon
 * and a recycler view are exposed as fields, and bind also requires a progress icon, a progress
 * layout, a title layout and a title text to be present. The inflate overloads create the layout
 * from its resource and call bind. bind looks up seven ids in order and throws on the first one
 * that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

public final class VehicleDriverBinding {
  /**
   * Typed as TextView, not Button, so the layout may declare any TextView subclass under
   * btn_assign_driver.
   */
  @NonNull
  public final TextView assignDriverButton;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView vehicleDriverRecyclerView;

  /**
   * Parameters follow bind's lookup order. The root, the assign text, the cancel icon and the
   * recycler view are assigned to fields.
   */
  private VehicleDriverBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView assignDriverButton, @NonNull ImageView cancelIcon,
      @NonNull ImageView ivProgressIcon, @NonNull TextView reportFilterTitle,
      @NonNull RelativeLayout rlProgressLayout, @NonNull RelativeLayout titleLayout,
      @NonNull RecyclerView vehicleDriverRecyclerView) {
    this.rootView = rootView;
    this.assignDriverButton = assignDriverButton;
    this.cancelIcon = cancelIcon;
    this.vehicleDriverRecyclerView = vehicleDriverRecyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent contributes only layout params. It is attached by addView
    // afterwards when attachToParent is set.
    View root = inflater.inflate(R.layout.vehicle_driver_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleDriverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_assign_driver;
      TextView assignDriverButton = ViewBindings.findChildViewById(rootView, id);
      if (assignDriverButton == null) {
        break missingId;
      }

      id = R.id.cancel_icon;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.iv_progress_icon;
      ImageView ivProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.report_filter_title;
      TextView reportFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportFilterTitle == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.vehicle_driver_recycler_view;
      RecyclerView vehicleDriverRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDriverRecyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The cast runs only after all seven lookups succeed.
      return new VehicleDriverBinding((RelativeLayout) rootView, assignDriverButton, cancelIcon,
          ivProgressIcon, reportFilterTitle, rlProgressLayout, titleLayout, vehicleDriverRecyclerView);
    }
    // Example: if cancel_icon resolves but iv_progress_icon does not, id equals
    // R.id.iv_progress_icon here and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
