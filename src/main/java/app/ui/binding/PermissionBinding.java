/*
 * Binds a permission prompt layout with a LinearLayout root. It exposes ok and cancel texts, a
 * settings icon, and header and body texts. bind finds the five children by id in a fixed order
 * and throws a NullPointerException naming the first one that is absent. The root is not kept, so
 * callers must hold their own reference to the inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class PermissionBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvPermissionHeaderText;

  @NonNull
  public final TextView tvPermissionText;

  /**
   * The root is only cast and passed in. It is not stored, and no getter returns it.
   */
  private PermissionBinding(@NonNull LinearLayout root, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull ImageView ivSetting,
      @NonNull TextView tvPermissionHeaderText, @NonNull TextView tvPermissionText) {
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivSetting = ivSetting;
    this.tvPermissionHeaderText = tvPermissionHeaderText;
    this.tvPermissionText = tvPermissionText;
  }

  @NonNull
  public static PermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Ids are tried in order, from btn_cancel to tv_permission_text. A break leaves id at the
    // first lookup that returned null.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tv_permission_header_text;
      TextView tvPermissionHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionHeaderText == null) {
        break missingId;
      }

      id = R.id.tv_permission_text;
      TextView tvPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PermissionBinding((LinearLayout) rootView, btnCancel, btnOk, ivSetting,
          tvPermissionHeaderText, tvPermissionText);
    }
    // For example, if iv_setting is missing, the two button lookups succeed, id holds
    // R.id.iv_setting, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
