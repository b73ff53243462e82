/*
 * Binds an already-inflated grid item whose LinearLayout root holds an image and a title. bind
 * requires both ids and otherwise throws with the missing id's name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class GridItemBinding {
  @NonNull
  public final ImageView gridItemImage;

  @NonNull
  public final TextView gridItemTitle;

  /**
   * The item's own root view, exposed as a public field because the class has no getRoot.
   */
  @NonNull
  public final LinearLayout root;

  private GridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView gridItemImage,
      @NonNull TextView gridItemTitle, @NonNull LinearLayout root) {
    this.gridItemImage = gridItemImage;
    this.gridItemTitle = gridItemTitle;
    this.root = root;
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grid_item_image;
      ImageView gridItemImage = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImage == null) {
        break missingId;
      }

      id = R.id.grid_item_title;
      TextView gridItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (gridItemTitle == null) {
        break missingId;
      }

      // root and the constructor's first argument are the same view. The cast fails with
      // ClassCastException unless the item's root is a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new GridItemBinding((LinearLayout) rootView, gridItemImage, gridItemTitle, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
