/*
 * Binds a payment dialog layout whose root is a LinearLayout. It exposes the close and pay buttons
 * and a message text. bind requires seven child views in a fixed order, including a button layout,
 * title, separator and info text that are not kept. The first absent view stops binding with a
 * NullPointerException naming its resource id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class PaymentDialogBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final TextView tvMsg;

  /**
   * Only the root, the two buttons and tvMsg are stored. The other four arguments show that those
   * views were present when bind ran.
   */
  private PaymentDialogBinding(@NonNull LinearLayout root, @NonNull Button btnClose,
      @NonNull Button btnPay, @NonNull LinearLayout filterButtonLayout,
      @NonNull TextView filterTitle, @NonNull View filterTitleSeparator, @NonNull TextView tvInfo,
      @NonNull TextView tvMsg) {
    this.root = root;
    this.btnClose = btnClose;
    this.btnPay = btnPay;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block sends every failed lookup to the single throw after it, with id
    // identifying the failure.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.filter_button_layout;
      LinearLayout filterButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonLayout == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      // The separator is looked up as a plain View, so any view type carrying this id satisfies
      // the check.
      id = R.id.filter_title_separator;
      View filterTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleSeparator == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast throws ClassCastException otherwise, even though
      // every child was found.
      return new PaymentDialogBinding((LinearLayout) rootView, btnClose, btnPay, filterButtonLayout,
          filterTitle, filterTitleSeparator, tvInfo, tvMsg);
    }
    // getResourceName turns the numeric id into its resource name, for example the name of btn_pay
    // if that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
