/*
 * Binds an already-inflated password dialog with a RelativeLayout root. bind requires two text
 * views used as cancel and ok controls, a password EditText and a tv_password text, checking the
 * four ids in order and throwing with the name of the first one missing. The constructor keeps all
 * of them except tvPassword.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class PasswordDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The cancel and ok controls are typed as TextView and come from ids btn_password_cancel and
   * btn_password_ok.
   */
  @NonNull
  public final TextView btnPasswordCancel;

  @NonNull
  public final TextView btnPasswordOk;

  @NonNull
  public final EditText etPassword;

  private PasswordDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnPasswordCancel, @NonNull TextView btnPasswordOk,
      @NonNull EditText etPassword, @NonNull TextView tvPassword) {
    this.rootView = rootView;
    this.btnPasswordCancel = btnPasswordCancel;
    this.btnPasswordOk = btnPasswordOk;
    this.etPassword = etPassword;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_password_cancel;
      TextView btnPasswordCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordCancel == null) {
        break missingId;
      }

      id = R.id.btn_password_ok;
      TextView btnPasswordOk = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordOk == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // tv_password must be present for bind to succeed, even though the constructor drops it.
      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      return new PasswordDialogBinding((RelativeLayout) rootView, btnPasswordCancel,
          btnPasswordOk, etPassword, tvPassword);
    }
    // If et_password is absent, both button lookups succeeded, id holds R.id.et_password and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
