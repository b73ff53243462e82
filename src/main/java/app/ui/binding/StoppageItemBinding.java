/*
 * Gives typed access to one stoppage row whose view the caller has already inflated. Bind casts
 * that view to RelativeLayout, checks eighteen child ids in a fixed order and throws, naming the
 * first missing one. The binding exposes seven text views and the root under two names. The
 * labels, icon and inner layouts are checked for presence only.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class StoppageItemBinding {
  /**
   * Taken from tv_arrival; each value field drops the id's prefix.
   */
  public final TextView arrivalText;

  public final TextView departureText;

  public final TextView addressText;

  public final TextView distanceText;

  public final TextView durationText;

  public final TextView parkingText;

  public final TextView stoppageCount;

  /**
   * Public here, unlike the private roots of the other bindings, so the row's adapter can read it
   * directly.
   */
  public final RelativeLayout rootView;

  /** The same root under the name the stoppage adapter reads it. */
  public final RelativeLayout root;

  /**
   * bind passes the same object for both root parameters.
   */
  private StoppageItemBinding(RelativeLayout root, RelativeLayout rootView, ImageView ivAddress,
      TextView lblArrival, TextView lblDeparture,
      TextView lblStoppageDistance, TextView lblStoppageDuration,
      LinearLayout llStoppage2, LinearLayout llStoppageArrival,
      LinearLayout llStoppageDeparture, LinearLayout llStoppageDistance,
      LinearLayout llStoppageDuration, RelativeLayout rlTop,
      TextView stoppageCount, TextView arrivalText, TextView departureText,
      TextView addressText, TextView distanceText, TextView durationText,
      TextView parkingText) {
    // The two assignments make rootView and root always refer to one view.
    this.rootView = rootView;
    this.root = root;
    this.arrivalText = arrivalText;
    this.departureText = departureText;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.durationText = durationText;
    this.parkingText = parkingText;
    this.stoppageCount = stoppageCount;
  }

  /**
   * Has no inflate counterpart, so the caller inflates the row layout and passes its root in.
   */
  public static StoppageItemBinding bind(View rootView) {
    // Casting first means a root of another type throws ClassCastException before any id is
    // checked.
    RelativeLayout root = (RelativeLayout) rootView;
    int id;
    // Leaving the block means the view with the current id is missing.
    missingId: {
      // id is reassigned before each lookup so the code after the block can name the one that
      // failed.
      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.lbl_arrival;
      TextView lblArrival = ViewBindings.findChildViewById(rootView, id);
      if (lblArrival == null) {
        break missingId;
      }

      id = R.id.lbl_departure;
      TextView lblDeparture = ViewBindings.findChildViewById(rootView, id);
      if (lblDeparture == null) {
        break missingId;
      }

      id = R.id.lbl_stoppage_distance;
      TextView lblStoppageDistance = ViewBindings.findChildViewById(rootView, id);
      if (lblStoppageDistance == null) {
        break missingId;
      }

      id = R.id.lbl_stoppage_duration;
      TextView lblStoppageDuration = ViewBindings.findChildViewById(rootView, id);
      if (lblStoppageDuration == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_2;
      LinearLayout llStoppage2 = ViewBindings.findChildViewById(rootView, id);
      if (llStoppage2 == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_arrival;
      LinearLayout llStoppageArrival = ViewBindings.findChildViewById(rootView, id);
      if (llStoppageArrival == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_departure;
      LinearLayout llStoppageDeparture = ViewBindings.findChildViewById(rootView, id);
      if (llStoppageDeparture == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_distance;
      LinearLayout llStoppageDistance = ViewBindings.findChildViewById(rootView, id);
      if (llStoppageDistance == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_duration;
      LinearLayout llStoppageDuration = ViewBindings.findChildViewById(rootView, id);
      if (llStoppageDuration == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.stoppage_count;
      // stoppage_count is exposed under that name, while the other value views come from tv_ ids.
      TextView stoppageCount = ViewBindings.findChildViewById(rootView, id);
      if (stoppageCount == null) {
        break missingId;
      }

      id = R.id.tv_arrival;
      TextView arrivalText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalText == null) {
        break missingId;
      }

      id = R.id.tv_departure;
      TextView departureText = ViewBindings.findChildViewById(rootView, id);
      if (departureText == null) {
        break missingId;
      }

      // tv_stoppage_address becomes addressText; the field names drop the stoppage part of each
      // id.
      id = R.id.tv_stoppage_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_stoppage_distance;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tv_stoppage_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // tv_stoppage_parking is the last lookup, so a row missing several views reports only the
      // earliest one in this list.
      id = R.id.tv_stoppage_parking;
      TextView parkingText = ViewBindings.findChildViewById(rootView, id);
      if (parkingText == null) {
        break missingId;
      }

      // root is passed twice, which is why the two public root fields hold the same view.
      return new StoppageItemBinding(root, root, ivAddress, lblArrival, lblDeparture,
          lblStoppageDistance, lblStoppageDuration, llStoppage2, llStoppageArrival,
          llStoppageDeparture, llStoppageDistance, llStoppageDuration, rlTop, stoppageCount,
          arrivalText, departureText, addressText, distanceText, durationText, parkingText);
    }
    // For example, a row without tv_departure yields a message ending in ...:id/tv_departure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
