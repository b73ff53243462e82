/*
 * Binds a row header layout. bind requires a LinearLayout container and a TextView, checked in
 * that order, and throws an exception naming the first id that is absent. Both views are kept as
 * public fields. The root is cast to RelativeLayout and passed to the constructor twice; the
 * constructor stores neither copy.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

public final class RowHeaderBinding {
  @NonNull
  public final LinearLayout rowHeaderContainer;

  @NonNull
  public final TextView rowHeaderText;

  private RowHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rowHeaderContainer, @NonNull TextView rowHeaderText,
      @NonNull RelativeLayout root) {
    this.rowHeaderContainer = rowHeaderContainer;
    this.rowHeaderText = rowHeaderText;
  }

  @NonNull
  public static RowHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding that lookup's id,
    // for the exception message.
    missingId: {
      id = R.id.row_header_container;
      LinearLayout rowHeaderContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowHeaderContainer == null) {
        break missingId;
      }

      id = R.id.row_header_textView;
      TextView rowHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowHeaderText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails with a ClassCastException after
      // both children are found.
      RelativeLayout root = (RelativeLayout) rootView;

      return new RowHeaderBinding((RelativeLayout) rootView, rowHeaderContainer, rowHeaderText,
          root);
    }
    // getResourceName gives the resource name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
