/*
 * Wraps a column header layout whose root must be a FrameLayout, resolving its single required
 * text view once in bind and exposing it as columnHeader.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class ColumnHeaderBinding2 {

  public final TextView columnHeader;
  private ColumnHeaderBinding2(FrameLayout rootView, FrameLayout root, TextView columnHeader) {
    this.columnHeader = columnHeader;
  }


  @NonNull
  public static ColumnHeaderBinding2 bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of another type fails with ClassCastException
    // rather than with the missing-view error.
    FrameLayout root = (FrameLayout) rootView;

    int id = R.id.column_header_textView;
    TextView columnHeader = ViewBindings.findChildViewById(rootView, id);
    if (columnHeader == null) {
      // getResourceName turns the numeric id into its package:type/name form, so the message names
      // the absent view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ColumnHeaderBinding2((FrameLayout) rootView, root, columnHeader);
  }
}
