/*
 * Binds the lock screen layout. inflate builds the view tree from lock_activity, and bind finds
 * the history, lock and unlock buttons, two status text views, the button container and the
 * toolbar include. All seven lookups must succeed, or bind throws naming the first missing id. The
 * container is published under two field names that refer to one view, so callers may read either.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.tracklinepro1.gps.R;

public final class LockActivityBinding {

  private final RelativeLayout rootView;

  /**
   * historyButton, lockButton and unlockButton come from btn_history, btn_lock and btn_unlock.
   */
  public final Button historyButton;

  public final Button lockButton;

  public final Button unlockButton;

  public final LinearLayout lockContainer;

  public final ToolbarBinding toolbar;

  /**
   * Bound from tv_status, which is a different view from statusText.
   */
  public final TextView tvStatus;

  /** The status label (lbl_status). */
  public final TextView statusText;

  /** The same view as lockContainer, under the name its caller reads. */
  public final LinearLayout buttonContainer;

  /**
   * Arguments follow bind's lookup order. lockContainer is assigned to two fields, so
   * lockContainer and buttonContainer are the same reference.
   */
  private LockActivityBinding(RelativeLayout rootView, Button historyButton, Button lockButton,
                                 Button unlockButton, TextView statusText, LinearLayout lockContainer, ToolbarBinding toolbar, TextView tvStatus) {
    this.rootView = rootView;
    this.historyButton = historyButton;
    this.lockButton = lockButton;
    this.unlockButton = unlockButton;
    this.lockContainer = lockContainer;
    this.toolbar = toolbar;
    this.tvStatus = tvStatus;
    this.statusText = statusText;
    this.buttonContainer = lockContainer;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static LockActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching happens solely through the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lock_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockActivityBinding bind(View rootView) {
    // Resolve each required child in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_history;
      Button historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.btn_lock;
      Button lockButton = ViewBindings.findChildViewById(rootView, id);
      if (lockButton == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      Button unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      // lbl_status is looked up before lock_container, so if both are missing the message names
      // lbl_status.
      id = R.id.lbl_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.lock_container;
      LinearLayout lockContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockContainer == null) {
        break missingId;
      }

      // The include is found by id first and then bound on its own; any exception from
      // ToolbarBinding.bind is not caught here.
      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(tl);

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root.
      return new LockActivityBinding((RelativeLayout) rootView, historyButton, lockButton,
          unlockButton, statusText, lockContainer, toolbar, tvStatus);
    }
    // id still holds the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public RelativeLayout getRoot() {
    return rootView;
  }
}
