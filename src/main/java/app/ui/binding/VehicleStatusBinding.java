/*
 * Binds a vehicle status layout of six TextViews: address, last update, since, speed, status and
 * vehicle number. bind first casts the root, then finds each TextView by id in that order. It
 * throws an exception naming the first absent id, or otherwise returns a binding that exposes all
 * six views as public fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

public final class VehicleStatusBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView lastUpdate;

  @NonNull
  public final TextView since;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView vehicleNo;

  /**
   * The root is received twice, as rootView and as root, and only rootView is stored.
   */
  private VehicleStatusBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull TextView address, @NonNull TextView lastUpdate, @NonNull TextView since,
      @NonNull TextView speed, @NonNull TextView status, @NonNull TextView vehicleNo) {
    this.rootView = rootView;
    this.address = address;
    this.lastUpdate = lastUpdate;
    this.since = since;
    this.speed = speed;
    this.status = status;
    this.vehicleNo = vehicleNo;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast before any lookup, so a root that is not a RelativeLayout fails with a
   * ClassCastException before any id is checked.
   */
  @NonNull
  public static VehicleStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    RelativeLayout root = (RelativeLayout) rootView;

    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that child's id,
    // for the message after the block.
    missingId: {
      id = R.id.tv_address;
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_lu;
      TextView lastUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastUpdate == null) {
        break missingId;
      }

      id = R.id.tv_since;
      TextView since = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (since == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView speed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_no;
      TextView vehicleNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleNo == null) {
        break missingId;
      }

      // The same root object is passed twice; the constructor keeps only the first.
      return new VehicleStatusBinding((RelativeLayout) rootView, root, address, lastUpdate, since,
          speed, status, vehicleNo);
    }
    // getResourceName gives the resource name of the first missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
