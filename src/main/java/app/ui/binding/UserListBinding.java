/*
 * Binds a list section made of a select-all checkbox, its text and a RecyclerView. bind finds the
 * three views under an already inflated root and exposes each of them under two names. Lookup
 * stops at the first missing id and throws with that id's resource name, and the root must be a
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class UserListBinding {
  @NonNull
  public final CheckBox cbAllSelectedView;

  @NonNull
  public final TextView tvAllSelectedView;

  @NonNull
  public final RecyclerView userInfoRecyclerView;

  // The same views under the names the user filter screen reads.
  public final CheckBox allSelectedCheckBox;

  public final TextView allSelectedText;

  public final RecyclerView userInfoList;

  private UserListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAllSelectedView,
      @NonNull TextView tvAllSelectedView, @NonNull RecyclerView userInfoRecyclerView) {
    this.cbAllSelectedView = cbAllSelectedView;
    this.tvAllSelectedView = tvAllSelectedView;
    this.userInfoRecyclerView = userInfoRecyclerView;
    // The second names are set from the same parameters, so allSelectedCheckBox and
    // cbAllSelectedView are one CheckBox.
    this.allSelectedCheckBox = cbAllSelectedView;
    this.allSelectedText = tvAllSelectedView;
    this.userInfoList = userInfoRecyclerView;
  }

  @NonNull
  public static UserListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found; for a
    // root lacking only user_info_recyclerView, the first two lookups pass and the message names
    // that id.
    missingId: {
      id = R.id.cb_all_selected_view;
      CheckBox cbAllSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelectedView == null) {
        break missingId;
      }

      id = R.id.tv_all_selected_view;
      TextView tvAllSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelectedView == null) {
        break missingId;
      }

      id = R.id.user_info_recyclerView;
      RecyclerView userInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoRecyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all three lookups, so a wrong root type fails with
      // ClassCastException, not with a missing-view message.
      return new UserListBinding((LinearLayout) rootView, cbAllSelectedView, tvAllSelectedView,
          userInfoRecyclerView);
    }
    // getResourceName turns the saved id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
