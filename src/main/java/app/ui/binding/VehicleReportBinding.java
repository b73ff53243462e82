/*
 * Binds the vehicle report screen, either by inflating vehicle_report or from its FrameLayout
 * root. It finds the chart, the fab menu and the recycler view directly. Three included layouts
 * are wrapped in binding classes of their own: the empty state, the bottom summary bar and the
 * layout under id tl. bind checks six ids in order and throws on the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class VehicleReportBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView reportRecyclerView;

  @NonNull
  public final TextViewBinding emptyState;

  @NonNull
  public final FloatingActionButton fabMenu;

  @NonNull
  public final TotalSummaryBinding bottomBar;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * The horizontal bar chart is required by bind but not stored, so it has no field here.
   */
  private VehicleReportBinding(@NonNull final FrameLayout rootLayout,
      @NonNull final HorizontalBarChart chart, @NonNull final TextViewBinding emptyState,
      @NonNull final FloatingActionButton fabMenu, @NonNull final TotalSummaryBinding bottomBar,
      @NonNull final ToolbarBinding toolbarLayout,
      @NonNull final RecyclerView reportRecyclerView) {
    this.rootLayout = rootLayout;
    this.emptyState = emptyState;
    this.fabMenu = fabMenu;
    this.bottomBar = bottomBar;
    this.toolbarLayout = toolbarLayout;
    this.reportRecyclerView = reportRecyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VehicleReportBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleReportBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached so that bind sees the layout's FrameLayout root; a true attachToParent
    // then requires a non-null parent.
    final View root = inflater.inflate(R.layout.vehicle_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleReportBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.chart;
      final HorizontalBarChart chart = (HorizontalBarChart) ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.no_record_found;
      // no_record_found is checked as a plain view and then wrapped by TextViewBinding.bind,
      // becoming the emptyState field.
      final View noRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (noRecordFound == null) {
        break missingId;
      }
      final TextViewBinding binding_emptyState = TextViewBinding.bind(noRecordFound);

      id = R.id.report_fab_menu;
      final FloatingActionButton fabMenu = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.repot_bottom_layout;
      // Looked up under repot_bottom_layout, which must match the layout id exactly. The view
      // found is wrapped by TotalSummaryBinding and kept as bottomBar.
      final View repotBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (repotBottomLayout == null) {
        break missingId;
      }
      final TotalSummaryBinding binding_bottomBar = TotalSummaryBinding.bind(repotBottomLayout);

      id = R.id.tl;
      // The view under id tl is passed to ToolbarBinding.bind, and the result is kept as
      // toolbarLayout.
      final View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      final ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(tl);

      id = R.id.vehicle_report_recycler_view;
      final RecyclerView reportRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reportRecyclerView == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException for any other root type, and
      // only after all six lookups have passed.
      return new VehicleReportBinding((FrameLayout) rootView, chart, binding_emptyState, fabMenu,
          binding_bottomBar, binding_toolbarLayout, reportRecyclerView);
    }
    // id holds the last id attempted, so the message names the first missing view, for example
    // no_record_found if the empty-state include is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
