/*
 * Binds one lock history row: bind finds the address, date, card, state text, state icon and
 * vehicle number views under an already inflated root. The date, state text, state icon and
 * vehicle number are exposed as fields, each under two names. Lookup stops at the first id not
 * found and reports it by resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class LockHistoryBinding {
  @NonNull
  public final TextView lockDate;

  @NonNull
  public final TextView lockStateCondition;

  @NonNull
  public final ImageView lockStateIcon;

  @NonNull
  public final TextView lockVehicleNo;

  // The same views under the names the lock history adapter reads.
  public final TextView vehicleNo;

  public final TextView date;

  public final TextView stateCondition;

  public final ImageView stateIcon;

  private LockHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView lockAddress,
      @NonNull TextView lockDate, @NonNull CardView lockHistoryCardView,
      @NonNull TextView lockStateCondition, @NonNull ImageView lockStateIcon,
      @NonNull TextView lockVehicleNo) {
    this.lockDate = lockDate;
    this.lockStateCondition = lockStateCondition;
    this.lockStateIcon = lockStateIcon;
    this.lockVehicleNo = lockVehicleNo;
    // The second names come from the same parameters, so setting text through vehicleNo changes
    // the same TextView as lockVehicleNo.
    this.vehicleNo = lockVehicleNo;
    this.date = lockDate;
    this.stateCondition = lockStateCondition;
    this.stateIcon = lockStateIcon;
  }

  @NonNull
  public static LockHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup overwrites id first, so a break leaves the failing id for the message; for
    // example, a row without lock_state_icon reports that name even though the four earlier
    // lookups succeeded.
    missingId: {
      id = R.id.lock_address;
      TextView lockAddress = ViewBindings.findChildViewById(rootView, id);
      if (lockAddress == null) {
        break missingId;
      }

      id = R.id.lock_date;
      TextView lockDate = ViewBindings.findChildViewById(rootView, id);
      if (lockDate == null) {
        break missingId;
      }

      id = R.id.lock_history_card_view;
      CardView lockHistoryCardView = ViewBindings.findChildViewById(rootView, id);
      if (lockHistoryCardView == null) {
        break missingId;
      }

      id = R.id.lock_state_condition;
      TextView lockStateCondition = ViewBindings.findChildViewById(rootView, id);
      if (lockStateCondition == null) {
        break missingId;
      }

      id = R.id.lock_state_icon;
      ImageView lockStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockStateIcon == null) {
        break missingId;
      }

      id = R.id.lock_vehicle_no;
      TextView lockVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (lockVehicleNo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast happens only after all six children have been
      // found, so a wrong root type shows up as ClassCastException, not as a missing id.
      return new LockHistoryBinding((LinearLayout) rootView, lockAddress, lockDate,
          lockHistoryCardView, lockStateCondition, lockStateIcon, lockVehicleNo);
    }
    // Reached only through a break, because the block otherwise ends in the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
