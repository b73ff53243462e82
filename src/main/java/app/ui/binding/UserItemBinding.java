/*
 * Binds one user row. The root view itself is the LinearLayout kept as rootLayout, and bind looks
 * up the user icon and the name inside it by ID. It throws with the resource name of the first one
 * absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class UserItemBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  private UserItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull ImageView userIcon, @NonNull TextView userName) {
    this.rootLayout = rootLayout;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @NonNull
  public static UserItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when both children exist.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.iv_current_user;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The same root object is passed twice; only the second argument is stored.
      return new UserItemBinding((LinearLayout) rootView, rootLayout, userIcon, userName);
    }
    // id holds iv_current_user or tv_user_name, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
