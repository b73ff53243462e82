/*
 * View binding for an item detail screen with a RelativeLayout root, built from
 * activity_vault_item_detail by inflate or inflateWithParent. bind requires a large image, a
 * toolbar and a detail text, and throws a NullPointerException naming the first missing id.
 * Callers reach the views through getRoot.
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

public final class VaultItemDetailBinding {
  private final RelativeLayout rootView;

  private VaultItemDetailBinding(final RelativeLayout rootView,
                                 final ImageView ivLarge,
                                 final Toolbar myToolbar,
                                 final TextView tvDetail) {
    this.rootView = rootView;

  }

  /**
   * Lookups run in the order iv_large, my_toolbar, tv_detail, and id follows them. So when both
   * the toolbar and the detail text are absent, the message names my_toolbar.
   */
  public static VaultItemDetailBinding bind(final View rootView) {
    int id;
    id = R.id.iv_large;
    ImageView ivLarge = ViewBindings.findChildViewById(rootView, R.id.iv_large);
    if (ivLarge != null) {
      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, R.id.my_toolbar);
      if (myToolbar != null) {
        id = R.id.tv_detail;
        TextView tvDetail = ViewBindings.findChildViewById(rootView, R.id.tv_detail);
        if (tvDetail != null) {
          return new VaultItemDetailBinding((RelativeLayout) rootView, ivLarge, myToolbar, tvDetail);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static VaultItemDetailBinding inflate(final LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static VaultItemDetailBinding inflateWithParent(final LayoutInflater inflater,
                                                         final ViewGroup parent,
                                                         final boolean attachToParent) {
    // With attach false, a non-null parent only supplies layout parameters for the inflated root.
    // parent may be null only when attachToParent is false.
    View viewRoot = inflater.inflate(R.layout.activity_vault_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(viewRoot);
    }
    return bind(viewRoot);
  }

  public RelativeLayout getRoot() {
    return rootView;
  }
}
