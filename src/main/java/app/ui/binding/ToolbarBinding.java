package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

/**
 * Binds a layout with a RelativeLayout root holding my_toolbar. Other bindings use it for included
 * toolbars.
 */
public final class ToolbarBinding {
  @NonNull
  public final Toolbar toolbar;

  /** The same toolbar, under the name of its id (my_toolbar), as part of the callers read it. */
  @NonNull
  public final Toolbar myToolbar;

  /** The toolbar again, under the name the Java screens read it by (binding.toolbar.root). */
  @NonNull
  public final Toolbar root;

  /** The toolbar again, under the name the trip summary screen reads it by. */
  @NonNull
  public final Toolbar appBarToolbar;

  @NonNull
  private final RelativeLayout rootView;

  private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar) {
    this.toolbar = toolbar;
    this.myToolbar = toolbar;
    this.root = toolbar;
    this.appBarToolbar = toolbar;
    this.rootView = rootView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block; failure names my_toolbar.
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.my_toolbar);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.my_toolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ToolbarBinding((RelativeLayout) rootView, toolbar);
  }
}
