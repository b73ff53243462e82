/*
 * Abstract data-binding class for the activity_dms_report layout, holding a floating action
 * button, a pie chart, a TextViewBinding include, a LinearLayout container, a SnoDataRecyclerView
 * table and a toolbar include. The constructor stores these six objects, then points each alias
 * field at one of them, so several names reach the same instance. inflate hands the layout to
 * ViewDataBinding.inflateInternal, which returns the binding data binding creates for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.github.mikephil.charting.charts.PieChart;
import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.view.SnoDataRecyclerView;

public abstract class DmsReportBinding extends ViewDataBinding {

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final TextViewBinding emptyView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final SnoDataRecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding tableSummary;

  /** The same views under the names of their ids, as DMSReportActivity reads them. */
  @NonNull
  public final PieChart dmsPieChart;

  @NonNull
  public final TextViewBinding noDataLayout;

  @NonNull
  public final LinearLayout chartLayout;

  @NonNull
  public final SnoDataRecyclerView reportTable;

  @NonNull
  public final ToolbarBinding tl;

  /** The same views under the names AdasReportActivity and ExpiringCoinReportActivity read. */
  @NonNull
  public final TextViewBinding noRecordFound;

  @NonNull
  public final TextViewBinding emptyState;

  @NonNull
  public final FloatingActionButton filterBar;

  @NonNull
  public final SnoDataRecyclerView sno;

  /**
   * Aliases are set from the same parameters as the primary fields. emptyView, noDataLayout,
   * noRecordFound and emptyState are therefore one TextViewBinding, and recyclerView, reportTable
   * and sno are one table.
   */
  protected DmsReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton floatingButton, PieChart pieChart, TextViewBinding emptyView,
      LinearLayout container, SnoDataRecyclerView recyclerView, ToolbarBinding tableSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingButton = floatingButton;
    this.pieChart = pieChart;
    this.emptyView = emptyView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.tableSummary = tableSummary;
    this.dmsPieChart = pieChart;
    this.noDataLayout = emptyView;
    this.chartLayout = container;
    this.reportTable = recyclerView;
    this.tl = tableSummary;
    this.noRecordFound = emptyView;
    this.emptyState = emptyView;
    this.filterBar = floatingButton;
    this.sno = recyclerView;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app has set one.
   */
  @NonNull
  public static DmsReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DmsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and left unattached, so the caller must place getRoot
    // into a window or view hierarchy itself.
    return inflateInternal(inflater, R.layout.activity_dms_report, null, false, component);
    }
}
