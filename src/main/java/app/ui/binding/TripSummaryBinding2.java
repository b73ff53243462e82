/*
 * Binds a trip summary card. bind casts the given view to the CardView root, then finds nine
 * required TextViews by id in a fixed order. It either returns a binding holding them or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

public final class TripSummaryBinding2 {
  public final TextView avgSpeed;

  public final TextView date;

  public final TextView finalVolume;

  public final TextView initVolume;

  public final TextView mTime;

  public final TextView mileage;

  public final TextView maxSpeed;

  /**
   * The CardView passed to bind itself, not a child found by id.
   */
  public final CardView root;

  public final TextView oTime;

  public final TextView vehicleNo;

  /**
   * Called with the same CardView for both rootView_ and root; the text views arrive in the order
   * their ids are checked, with maxSpeed before mileage.
   */
  private TripSummaryBinding2(CardView rootView_, CardView root,
      TextView avgSpeed, TextView date, TextView finalVolume,
      TextView initVolume, TextView mTime, TextView maxSpeed,
      TextView mileage, TextView oTime, TextView vehicleNo) {
    this.root = root;
    this.avgSpeed = avgSpeed;
    this.date = date;
    this.finalVolume = finalVolume;
    this.initVolume = initVolume;
    this.mTime = mTime;
    this.mileage = mileage;
    this.maxSpeed = maxSpeed;
    this.oTime = oTime;
    this.vehicleNo = vehicleNo;
  }

  /**
   * Checks the views in declaration order and stops at the first missing id. tv_max_speed is
   * required here too; its field is maxSpeed.
   */
  public static TripSummaryBinding2 bind(View rootView) {
    int id;
    missingId: {
      // Done before the first id is set, so a root that is not a CardView fails with
      // ClassCastException, never with the missing-view message.
      CardView root = (CardView) rootView;

      id = R.id.tv_avg_speed;
      TextView avgSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (avgSpeed == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_final_volume;
      TextView finalVolume = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (finalVolume == null) {
        break missingId;
      }

      id = R.id.tv_init_volume;
      TextView initVolume = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (initVolume == null) {
        break missingId;
      }

      id = R.id.tv_mTime;
      TextView mTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTime == null) {
        break missingId;
      }

      id = R.id.tv_max_speed;
      TextView maxSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxSpeed == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView mileage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.tv_o_Time;
      TextView oTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (oTime == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_no;
      // The local is named tvVehicleNo, but it ends up in the vehicleNo field.
      TextView tvVehicleNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      return new TripSummaryBinding2(root, root, avgSpeed, date, finalVolume,
          initVolume, mTime, maxSpeed, mileage, oTime, tvVehicleNo);
    }
    // id still holds the value from the failed lookup; for example, it holds R.id.tv_date when
    // tv_avg_speed was found and tv_date was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
