/*
 * Wraps the maintenance alert screen. inflate builds the view tree, and bind treats the root
 * itself as the frame. It then requires a progress icon, a recycler view, a floating action
 * button, a progress layout and an included toolbar, stopping at the first missing id with a
 * NullPointerException that names it. Callers get the frame (under two names), the button and the
 * toolbar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.tracklinepro1.gps.R;

public final class MaintenanceAlertActivityBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout maintenanceAlertFrame;

  /** The same view as maintenanceAlertFrame, under the name its caller reads. */
  public final CoordinatorLayout coordinatorLayout;

  public final FloatingActionButton maintenanceFab;

  public final ToolbarBinding toolbar;

  private MaintenanceAlertActivityBinding(CoordinatorLayout rootView,
      CoordinatorLayout maintenanceAlertFrame, ImageView maintenanceAlertImg,
      RecyclerView maintenanceAlertRecyclerView,
      FloatingActionButton maintenanceFab,
      RelativeLayout maintenanceAlertRlProgressBar, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.maintenanceAlertFrame = maintenanceAlertFrame;
    this.coordinatorLayout = maintenanceAlertFrame;
    this.maintenanceFab = maintenanceFab;
    this.toolbar = toolbar;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static MaintenanceAlertActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MaintenanceAlertActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand so that bind receives the layout's root.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.maintenance_alert_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MaintenanceAlertActivityBinding bind(View rootView) {
    int id;
    missingId: {
      // The root needs no lookup because it is the frame. It must be a CoordinatorLayout, or this
      // cast throws ClassCastException before any child is checked.
      CoordinatorLayout maintenanceAlertFrame = (CoordinatorLayout) rootView;

      id = R.id.iv_progress_icon;
      ImageView maintenanceAlertImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (maintenanceAlertImg == null) {
        break missingId;
      }

      id = R.id.maintenance_alert_recycler_view;
      RecyclerView maintenanceAlertRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (maintenanceAlertRecyclerView == null) {
        break missingId;
      }

      id = R.id.maintenance_fab;
      FloatingActionButton maintenanceFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (maintenanceFab == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout maintenanceAlertRlProgressBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (maintenanceAlertRlProgressBar == null) {
        break missingId;
      }

      // The toolbar is found by the id tl and wrapped by ToolbarBinding.bind only after the null
      // check, so that call never receives null.
      id = R.id.tl;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new MaintenanceAlertActivityBinding((CoordinatorLayout) rootView,
          maintenanceAlertFrame, maintenanceAlertImg, maintenanceAlertRecyclerView, maintenanceFab,
          maintenanceAlertRlProgressBar, binding_toolbar);
    }
    // Because id is reassigned before every lookup, it names the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
