/*
 * Binds an inflated call-list row to typed views: bind looks up the call button, the
 * assigned-vehicle text and the driver-name text by id, and stops at the first one missing. If all
 * three are found, it keeps them in public final fields, with the root view itself, cast to
 * LinearLayout, held as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class CallItemBinding {

  public final TextView btnCall;

  public final LinearLayout root;

  public final TextView tvAssignedVehicle;

  public final TextView tvDriverName;
  private CallItemBinding(LinearLayout rootView, TextView btnCall, LinearLayout root,
      TextView tvAssignedVehicle, TextView tvDriverName) {
    this.btnCall = btnCall;
    this.root = root;
    this.tvAssignedVehicle = tvAssignedVehicle;
    this.tvDriverName = tvDriverName;
  }


  @NonNull
  public static CallItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id
    // whose lookup failed, and the message below can name it.
    int id;
    missingId: {
      id = R.id.btn_call;
      TextView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      // The cast has no type check, so a root that is not a LinearLayout throws ClassCastException
      // here, before the last two lookups run.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_asigned_vehicle;
      TextView tvAssignedVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedVehicle == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      // The same root object fills both the first and second arguments; the root field is how
      // callers reach this row's root view.
      return new CallItemBinding(root, btnCall, root, tvAssignedVehicle, tvDriverName);
    }
    // id now holds the first required view that was not found
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
