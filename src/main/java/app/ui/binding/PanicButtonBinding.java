/*
 * Creates and binds the panic button violation screen: inflate loads
 * activity_panic_button_violation and passes its root to bind. bind checks six required children
 * and keeps the close text, the toolbar and the vehicle number text in fields. The two image views
 * and the message text are only checked to exist. getRoot returns the inflated RelativeLayout
 * root.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class PanicButtonBinding {

  private final RelativeLayout rootLayout;

  public final TextView btnClose;

  public final Toolbar toolbar;

  public final TextView vehicleNo;
  /**
   * ivSos, panicIv and tvMsg arrive only once bind has confirmed they exist; they are not stored.
   */
  private PanicButtonBinding(RelativeLayout rootLayout, TextView btnClose, ImageView ivSos,
      Toolbar toolbar, ImageView panicIv, TextView tvMsg, TextView vehicleNo) {
    this.rootLayout = rootLayout;
    this.btnClose = btnClose;
    this.toolbar = toolbar;
    this.vehicleNo = vehicleNo;
  }

  @NonNull
  public RelativeLayout  getRoot() {
    return this.rootLayout;
  }

  @NonNull
  public static PanicButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanicButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the inflated view itself rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_panic_button_violation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanicButtonBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so after a break it names the first of the six
    // children that was absent, and the later lookups are skipped.
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_sos;
      ImageView ivSos = ViewBindings.findChildViewById(rootView, id);
      if (ivSos == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.panic_iv;
      ImageView panicIv = ViewBindings.findChildViewById(rootView, id);
      if (panicIv == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.vehicle_no;
      TextView vehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNo == null) {
        break missingId;
      }
      // The root is cast to RelativeLayout only after all six lookups pass; another root type
      // throws ClassCastException here.
      return new PanicButtonBinding((RelativeLayout) rootView, btnClose, ivSos, toolbar, panicIv,
          tvMsg, vehicleNo);
    }
    // id now holds the first required view that was not found
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
