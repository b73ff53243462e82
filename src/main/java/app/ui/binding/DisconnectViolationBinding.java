/*
 * Gives typed access to the close button and toolbar of the btry_disconnect_voilation_layout
 * layout. The inflate methods build the view tree and hand its root to bind. Bind looks up both
 * children by id and throws, naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the root RelativeLayout and its two children; instances come only from bind, because the
 * constructor is private.
 */
public final class DisconnectViolationBinding {
  public final TextView closeButton;

  public final Toolbar toolbar;

  private final RelativeLayout rootView;

  private DisconnectViolationBinding(RelativeLayout rootView,
      TextView closeButton, Toolbar toolbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.toolbar = toolbar;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it.
   */
  public static DisconnectViolationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DisconnectViolationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here; when attachToParent is true the root is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.btry_disconnect_voilation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DisconnectViolationBinding bind(View rootView) {
    int id;
    // Leaving the block means the view with the current id is missing.
    missingId: {
      id = R.id.btn_close;
      // Lookups run in a fixed order and id always holds the one being tried, so the error names
      // the first absent view.
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DisconnectViolationBinding((RelativeLayout) rootView, closeButton, toolbar);
    }
    // getResourceName turns the int id into package:type/entry form, such as ...:id/my_toolbar
    // when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
