/*
 * Checks that a RelativeLayout root contains a progress icon image. If the icon is absent, bind
 * throws a NullPointerException naming the id. The returned object keeps no references to the
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class ProgressIconBinding {
  private ProgressIconBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProgressIcon,
      @NonNull RelativeLayout progressLayout) {
  }

  @NonNull
  public static ProgressIconBinding bind(@NonNull View rootView) {
    // The icon is the only child checked, so this is the only way bind can fail apart from the
    // cast below.
    ImageView ivProgressIcon = ViewBindings.findChildViewById(rootView, R.id.iv_progress_icon);
    if (ivProgressIcon == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_progress_icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is passed twice, once as the root and once as the progress layout. The root must be
    // a RelativeLayout.
    RelativeLayout layout = (RelativeLayout) rootView;
    return new ProgressIconBinding(layout, ivProgressIcon, layout);
  }
}
