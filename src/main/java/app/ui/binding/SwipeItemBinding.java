/*
 * View binding for a list item whose FrameLayout root holds a background and a foreground
 * RelativeLayout. bind requires the date and type texts, the delete and status icons and both
 * layers. It throws a NullPointerException naming the first missing id. The instance exposes the
 * date, status icon, type and foreground view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

public final class SwipeItemBinding {
  public final TextView date;

  public final ImageView ivStatus;

  public final TextView type;

  public final RelativeLayout viewForeground;

  private SwipeItemBinding(final FrameLayout rootView,
                           final TextView date,
                           final ImageView deleteIcon,
                           final ImageView ivStatus,
                           final TextView type,
                           final RelativeLayout viewBackground,
                           final RelativeLayout viewForeground) {
    this.date = date;

    this.ivStatus = ivStatus;

    this.type = type;

    this.viewForeground = viewForeground;
  }

  public static SwipeItemBinding bind(final View rootView) {
    // id trails the lookup in progress. Example: with view_background absent, the chain stops
    // right after type is found and the message names view_background.
    int id;
    id = R.id.date;
    TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
    if (date != null) {
      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, R.id.delete_icon);
      if (deleteIcon != null) {
        id = R.id.iv_status;
        ImageView ivStatus = ViewBindings.findChildViewById(rootView, R.id.iv_status);
        if (ivStatus != null) {
          id = R.id.type;
          TextView type = ViewBindings.findChildViewById(rootView, R.id.type);
          if (type != null) {
            id = R.id.view_background;
            RelativeLayout viewBackground = ViewBindings.findChildViewById(rootView, R.id.view_background);
            if (viewBackground != null) {
              id = R.id.view_foreground;
              RelativeLayout viewForeground = ViewBindings.findChildViewById(rootView, R.id.view_foreground);
              if (viewForeground != null) {
                // The cast needs the item root to be a FrameLayout; otherwise ClassCastException
                // is thrown before any instance exists.
                return new SwipeItemBinding((FrameLayout) rootView, date, deleteIcon, ivStatus, type, viewBackground, viewForeground);
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
