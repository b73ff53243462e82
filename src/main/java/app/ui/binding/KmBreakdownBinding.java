/*
 * Binds an already-inflated km breakdown panel whose RelativeLayout root holds five labels, five
 * matching value texts and a bottom LinearLayout. bind looks up all eleven ids in order and throws
 * naming the first missing one. The constructor then keeps only the total label and the five value
 * texts, so the four range labels and the bottom layout serve only as presence checks. There is no
 * getRoot, because the root is not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class KmBreakdownBinding {
  /**
   * Named labelTotalKm here but filled from lbl_total_km.
   */
  @NonNull
  public final TextView labelTotalKm;

  /**
   * Each value field comes from the value_ id with the same bounds; for example, value40To60 comes
   * from value_40_60.
   */
  @NonNull
  public final TextView value0To40;

  @NonNull
  public final TextView value40To60;

  @NonNull
  public final TextView value60To80;

  @NonNull
  public final TextView value80Plus;

  @NonNull
  public final TextView valueTotalKm;

  /**
   * Arguments follow bind's lookup order, labels first and then values, which differs from the
   * field order.
   */
  private KmBreakdownBinding(@NonNull RelativeLayout rootView, @NonNull TextView lbl0To40,
      @NonNull TextView lbl40To60, @NonNull TextView lbl60To80, @NonNull TextView lbl80Plus,
      @NonNull TextView lblTotalKm, @NonNull LinearLayout llKmBottom,
      @NonNull TextView value0To40, @NonNull TextView value40To60, @NonNull TextView value60To80,
      @NonNull TextView value80Plus, @NonNull TextView valueTotalKm) {
    this.labelTotalKm = lblTotalKm;
    this.value0To40 = value0To40;
    this.value40To60 = value40To60;
    this.value60To80 = value60To80;
    this.value80Plus = value80Plus;
    this.valueTotalKm = valueTotalKm;
  }

  @NonNull
  public static KmBreakdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lbl_0_40;
      TextView lbl0To40 = ViewBindings.findChildViewById(rootView, id);
      if (lbl0To40 == null) {
        break missingId;
      }

      id = R.id.lbl_40_60;
      TextView lbl40To60 = ViewBindings.findChildViewById(rootView, id);
      if (lbl40To60 == null) {
        break missingId;
      }

      id = R.id.lbl_60_80;
      TextView lbl60To80 = ViewBindings.findChildViewById(rootView, id);
      if (lbl60To80 == null) {
        break missingId;
      }

      id = R.id.lbl_80_plus;
      TextView lbl80Plus = ViewBindings.findChildViewById(rootView, id);
      if (lbl80Plus == null) {
        break missingId;
      }

      id = R.id.lbl_total_km;
      TextView lblTotalKm = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalKm == null) {
        break missingId;
      }

      id = R.id.ll_km_bottom;
      LinearLayout llKmBottom = ViewBindings.findChildViewById(rootView, id);
      if (llKmBottom == null) {
        break missingId;
      }

      id = R.id.value_0_40;
      TextView value0To40 = ViewBindings.findChildViewById(rootView, id);
      if (value0To40 == null) {
        break missingId;
      }

      id = R.id.value_40_60;
      TextView value40To60 = ViewBindings.findChildViewById(rootView, id);
      if (value40To60 == null) {
        break missingId;
      }

      id = R.id.value_60_80;
      TextView value60To80 = ViewBindings.findChildViewById(rootView, id);
      if (value60To80 == null) {
        break missingId;
      }

      id = R.id.value_80_plus;
      TextView value80Plus = ViewBindings.findChildViewById(rootView, id);
      if (value80Plus == null) {
        break missingId;
      }

      id = R.id.value_total_km;
      TextView valueTotalKm = ViewBindings.findChildViewById(rootView, id);
      if (valueTotalKm == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout. On success all eleven views
      // exist, though only six are retained.
      return new KmBreakdownBinding((RelativeLayout) rootView, lbl0To40, lbl40To60, lbl60To80,
          lbl80Plus, lblTotalKm, llKmBottom, value0To40, value40To60, value60To80, value80Plus,
          valueTotalKm);
    }
    // If value_60_80 is missing, the eight lookups before it passed, id still holds
    // R.id.value_60_80, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
