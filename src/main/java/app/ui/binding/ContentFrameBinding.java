/*
 * Binds an already-inflated layout with a RelativeLayout root that must contain a content frame, a
 * no-record-found include and a toolbar include, but keeps only the two include bindings. bind
 * checks the three ids in order, wraps each include with its own binding's bind, and throws naming
 * the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class ContentFrameBinding {
  @NonNull
  public final TextViewBinding noRecordFound;

  /**
   * Built from the include with id tl, not from an id named after this field.
   */
  @NonNull
  public final ToolbarBinding tableSummary;

  /** The same toolbar include, under the name the home screens read it by. */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * The root and the content frame are passed in but not stored, so this class has no getRoot;
   * they only have to be present for bind to succeed.
   */
  private ContentFrameBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull TextViewBinding noRecordFound,
      @NonNull ToolbarBinding tableSummary) {
    this.noRecordFound = noRecordFound;
    this.tableSummary = tableSummary;
    this.toolbarLayout = tableSummary;
  }

  @NonNull
  public static ContentFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.no_record_found;
      View noRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (noRecordFound == null) {
        break missingId;
      }
      TextViewBinding binding_noRecordFound = TextViewBinding.bind(noRecordFound);

      id = R.id.tl;
      View tableSummary = ViewBindings.findChildViewById(rootView, id);
      if (tableSummary == null) {
        break missingId;
      }
      ToolbarBinding binding_tableSummary = ToolbarBinding.bind(tableSummary);

      return new ContentFrameBinding((RelativeLayout) rootView, contentFrame,
          binding_noRecordFound, binding_tableSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
