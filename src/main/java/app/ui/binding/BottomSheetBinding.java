/*
 * Wraps a layout whose root is a LinearLayout holding one image and one text child. bind looks
 * both children up by id and returns a binding with direct references to them, or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetBinding {
  public final LinearLayout root;

  public final ImageView icon;

  public final TextView text;

  private BottomSheetBinding(LinearLayout rootView, ImageView bottomsheetImageView,
      TextView bottomsheetTextView, LinearLayout root) {
    this.root = root;
    this.icon = bottomsheetImageView;
    this.text = bottomsheetTextView;
  }

  public static BottomSheetBinding bind(View rootView) {
    int id;
    // Each failed lookup leaves this labeled block with id still holding the id just searched. For
    // example, if the image exists but the text view does not, id is bottomsheet_textView when the
    // message below is built.
    missingId: {
      id = R.id.bottomsheet_imageView;
      ImageView bottomsheetImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetImageView == null) {
        break missingId;
      }

      id = R.id.bottomsheet_textView;
      TextView bottomsheetTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetTextView == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new BottomSheetBinding((LinearLayout) rootView, bottomsheetImageView,
          bottomsheetTextView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
