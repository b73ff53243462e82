/*
 * View binding for a geofence report screen with a FrameLayout root. inflate and inflateWithParent
 * build the view tree from activity_geofence_report and pass it to bind. bind requires a floating
 * action button, an included toolbar and a RecyclerView, and wraps the toolbar in its own
 * ToolbarBinding. If any is missing, bind throws a NullPointerException naming the first absent
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

public final class GeofenceReportBinding {
  private final FrameLayout rootView;

  public final FloatingActionButton reportFabMenu;

  /** The name the geofence report screen reads the filter button under. */
  public final FloatingActionButton reportFab;

  public final ToolbarBinding geofenceLayout;

  public final RecyclerView reportRecyclerView;

  private GeofenceReportBinding(final FrameLayout rootView,
                                final FloatingActionButton reportFabMenu,
                                final ToolbarBinding tl,
                                final RecyclerView vehicleGoefenceReportRecyclerView) {
    this.rootView = rootView;

    this.reportFabMenu = reportFabMenu;
    // Both fields get the same button reference, so listeners set through either name act on one
    // view.
    this.reportFab = reportFabMenu;

    this.geofenceLayout = tl;

    this.reportRecyclerView = vehicleGoefenceReportRecyclerView;
  }

  public static GeofenceReportBinding bind(final View rootView) {
    int id;
    id = R.id.report_fab_menu;
    FloatingActionButton reportFabMenu = ViewBindings.findChildViewById(rootView, R.id.report_fab_menu);
    if (reportFabMenu != null) {
      id = R.id.tl;
      // The included toolbar is found as a plain View and then wrapped by ToolbarBinding.bind.
      // geofenceLayout holds that nested binding, not the view itself.
      View tl = ViewBindings.findChildViewById(rootView, R.id.tl);
      if (tl != null) {
        ToolbarBinding geofenceLayout = ToolbarBinding.bind(tl);
        id = R.id.vehicle_goefence_report_recycler_view;
        RecyclerView reportRecyclerView = ViewBindings.findChildViewById(rootView, R.id.vehicle_goefence_report_recycler_view);
        if (reportRecyclerView != null) {
          return new GeofenceReportBinding((FrameLayout) rootView, reportFabMenu, geofenceLayout, reportRecyclerView);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static GeofenceReportBinding inflate(final LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static GeofenceReportBinding inflateWithParent(final LayoutInflater inflater,
                                                        final ViewGroup parent,
                                                        final boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which is then added to
    // parent by hand when asked. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View viewRoot = inflater.inflate(R.layout.activity_geofence_report, parent, false);
    if (attachToParent) {
      parent.addView(viewRoot);
    }
    return bind(viewRoot);
  }

  public FrameLayout getRoot() {
    return rootView;
  }
}
