/*
 * Binds a user list view tree to its add-user image button and its recycler view, throwing with
 * the missing id's resource name when either cannot be found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

public final class UserListBinding2 {
  public final ImageView btnAddUser;

  public final RecyclerView usersRecyclerView;

  /**
   * The LinearLayout root is received but not stored, so instances expose only the two children.
   */
  private UserListBinding2(LinearLayout rootView, ImageView btnAddUser,
      RecyclerView usersRecyclerView) {
    this.btnAddUser = btnAddUser;
    this.usersRecyclerView = usersRecyclerView;
  }

  public static UserListBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_user;
      ImageView btnAddUser = ViewBindings.findChildViewById(rootView, R.id.btn_add_user);
      if (btnAddUser == null) {
        break missingId;
      }

      id = R.id.users_recycler_view;
      RecyclerView usersRecyclerView = ViewBindings.findChildViewById(rootView, R.id.users_recycler_view);
      if (usersRecyclerView == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; the cast throws otherwise, after both lookups
      // succeeded.
      return new UserListBinding2((LinearLayout) rootView, btnAddUser, usersRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
