/*
 * Binds the vehicle selection screen: bind resolves six children of a RelativeLayout root in
 * order, namely four buttons, a recycler view and a toolbar. It stores each of them in a public
 * field along with the root. Any absent child stops the lookups and raises an error naming that
 * child's resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class VehicleSelectionBinding {

  /**
   * The same object as the view passed to bind; returned by getRoot.
   */
  private final RelativeLayout rootLayout;

  public final Button btnCancelSelectedAndDialog;

  public final Button btnSaveSelected;

  public final Button btnSee;

  public final Button btnToSelectAll;

  /**
   * Found under id multiSelected_fragment_recycler_view, whose name differs from the field's.
   */
  public final RecyclerView recyclerView;

  /**
   * Comes from vehicle_selection_toolbar as the androidx Toolbar type, so the view in the layout
   * must be that class or a subclass for the cast at lookup to succeed.
   */
  public final Toolbar toolbar;
  private VehicleSelectionBinding(RelativeLayout rootLayout, Button btnCancelSelectedAndDialog,
      Button btnSaveSelected, Button btnSee, Button btnToSelectAll, RecyclerView recyclerView,
      Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.btnCancelSelectedAndDialog = btnCancelSelectedAndDialog;
    this.btnSaveSelected = btnSaveSelected;
    this.btnSee = btnSee;
    this.btnToSelectAll = btnToSelectAll;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout  getRoot() {
    return this.rootLayout;
  }

  @NonNull
  public static VehicleSelectionBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the message after the block can name the one that failed; a
    // layout without btn_see leaves id at R.id.btn_see, and the last three lookups never run.
    int id;
    missingId: {
      id = R.id.btn_cancel_selected_and_dialog;
      Button btnCancelSelectedAndDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSelectedAndDialog == null) {
        break missingId;
      }

      id = R.id.btn_save_selected;
      Button btnSaveSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSelected == null) {
        break missingId;
      }

      id = R.id.btn_see;
      Button btnSee = ViewBindings.findChildViewById(rootView, id);
      if (btnSee == null) {
        break missingId;
      }

      id = R.id.btn_to_select_all;
      Button btnToSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnToSelectAll == null) {
        break missingId;
      }

      id = R.id.multiSelected_fragment_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vehicle_selection_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only here, after all six children are found; a root of any other type
      // throws ClassCastException.
      return new VehicleSelectionBinding((RelativeLayout) rootView, btnCancelSelectedAndDialog,
          btnSaveSelected, btnSee, btnToSelectAll, recyclerView, toolbar);
    }
    // id now holds the first required view that was not found
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName resolves the id through the root's resources, and the resulting name is
    // appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
