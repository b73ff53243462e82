/*
 * Binds the payment screen's layout. bind finds seven required child views by id and wraps them
 * together with the root, throwing a NullPointerException that names the first missing id. The
 * inflate overloads build the view tree from activity_payment_layout and then call bind on it.
 * getRoot and getRootLayout return the same root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

public final class PaymentLayoutBinding {
  private final RelativeLayout rootView;

  /**
   * A plain View, so any widget type under line_payment passes the check.
   */
  public final View linePayment;

  /**
   * Looked up under my_toolbar, not under an id named toolbar.
   */
  public final Toolbar toolbar;

  public final TextView orderId;

  public final ImageView paymentIcon;

  public final TextView paymentStatus;

  public final TextView paymentText;

  public final TextView paymentText2;

  private PaymentLayoutBinding(RelativeLayout rootView, View linePayment,
      Toolbar toolbar, TextView orderId, ImageView paymentIcon,
      TextView paymentStatus, TextView paymentText,
      TextView paymentText2) {
    this.rootView = rootView;
    this.linePayment = linePayment;
    this.toolbar = toolbar;
    this.orderId = orderId;
    this.paymentIcon = paymentIcon;
    this.paymentStatus = paymentStatus;
    this.paymentText = paymentText;
    this.paymentText2 = paymentText2;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /** The root again, under the name the payment screen calls. */
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  /**
   * Follows the same pattern as the other bindings here: id is updated before each lookup, the
   * first miss breaks out of the block, and the exception names that id. The root must itself be a
   * RelativeLayout, or the final cast throws.
   */
  public static PaymentLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.line_payment;
      View linePayment = ViewBindings.findChildViewById(rootView, id);
      if (linePayment == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.payment_icon;
      ImageView paymentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.payment_status;
      TextView paymentStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.payment_text;
      TextView paymentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.payment_text2;
      TextView paymentText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentText2 == null) {
        break missingId;
      }

      return new PaymentLayoutBinding((RelativeLayout) rootView, linePayment, toolbar, orderId,
          paymentIcon, paymentStatus, paymentText, paymentText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PaymentLayoutBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  public static PaymentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view by hand afterwards, so bind receives the layout's
    // own root rather than the parent. Passing attachToParent as true with a null parent throws a
    // NullPointerException on addView.
    View root = inflater.inflate(R.layout.activity_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
