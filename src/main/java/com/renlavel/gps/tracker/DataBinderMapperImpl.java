/*
 * Lets Android data binding build the binding object for each of 29 layouts. A layout resource id
 * is first turned into a local constant from 1 to 29 through INTERNAL_LAYOUT_ID_LOOKUP. A switch
 * on that constant then checks that the root view's tag equals the single accepted
 * "layout/<name>_0" string and constructs the matching binding class. getLayoutId does the
 * reverse, from tag to resource id, through the separate InnerLayoutIdLookup table, and
 * collectDependencies adds the base adapters mapper. Adding or removing a layout needs matching
 * changes to a constant, both tables and a switch case.
 */
package com.renlavel.gps.tracker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tracklinepro1.gps.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.AnalyticsDashboardBinding;
import app.ui.binding.DmsPieChartBinding;
import app.ui.binding.SnoListBinding2;
import app.ui.binding.ElockTableHeaderBindingImplLegacy;
import app.ui.binding.SnoLayoutBinding;
import app.ui.binding.EventChartBinding;
import app.ui.binding.GraphListItemBinding;
import app.ui.binding.FilterBinding;
import app.ui.binding.DmsReportBindingImpl;
import app.ui.binding.SingleLinearLayoutBinding;
import app.ui.binding.SingleContainerBinding;
import app.ui.binding.DriverAssignmentReportBinding3;
import app.ui.binding.DrivingBehaviourBinding;
import app.ui.binding.DurationBinding;
import app.ui.binding.ElockTableHeaderBindingImpl;
import app.ui.binding.LockReportItemBinding;
import app.ui.binding.ExpiringCoinReportBindingImpl;
import app.ui.binding.NoDataListBinding;
import app.ui.binding.FuelAnalyticsBindingImpl;
import app.ui.binding.FuelAnalyticsBinding3;
import app.ui.binding.FuelAnalyticsBindingImpl2;
import app.ui.binding.DmsReportBinding2;
import app.ui.binding.DistanceBindingImpl;
import app.ui.binding.SelectionItemBinding2;
import app.ui.binding.LinearLayoutBindingImpl;
import app.ui.binding.SensorReportBinding2;
import app.ui.binding.SelectionDataBinding2;
import app.ui.binding.TextBinding;
import app.ui.binding.SnoListBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must stay
   * free to mean the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYANALYTICSDASHBOARD = 1;

  private static final int LAYOUT_ACTIVITYDMSREPORT = 2;

  private static final int LAYOUT_ACTIVITYDRIVERASSIGNMENTREPORT = 3;

  private static final int LAYOUT_ACTIVITYREPORTTABLELAYOUT = 4;

  private static final int LAYOUT_ACTIVITYSENSORREPORT = 5;

  private static final int LAYOUT_ADASDMSLAYOUT = 6;

  private static final int LAYOUT_ANALYTICLIST = 7;

  private static final int LAYOUT_ANLYTICSFILTERDIALOGLAYOUT = 8;

  private static final int LAYOUT_DMSREPORTLAYOUT = 9;

  private static final int LAYOUT_DMSREPORTTABLEHEADER = 10;

  private static final int LAYOUT_DRIVERASSIGNMENTHEADERLAYOUT = 11;

  private static final int LAYOUT_DRIVERASSIGNMENTREPORTLAYOUT = 12;

  private static final int LAYOUT_DRIVERLAYOUT = 13;

  private static final int LAYOUT_DURATIONLAYOUT = 14;

  private static final int LAYOUT_ELOCKTABLEHEADERLAYOUT = 15;

  private static final int LAYOUT_ELOCKTABLELAYOUT = 16;

  private static final int LAYOUT_EXPIRYCOINREPORTLAYOUT = 17;

  private static final int LAYOUT_FRAGMENTSELECTION = 18;

  private static final int LAYOUT_FUELCONSUMELAYOUT = 19;

  private static final int LAYOUT_FUELEJECTLAYOUT = 20;

  private static final int LAYOUT_FUELFILLLAYOUT = 21;

  private static final int LAYOUT_LAYOUTTABLEREPORT = 22;

  private static final int LAYOUT_MILEAGELAYOUT = 23;

  private static final int LAYOUT_MULTISELECTIONITEMLAYOUT = 24;

  private static final int LAYOUT_SENSORREPORTHEADERLAYOUT = 25;

  private static final int LAYOUT_SENSORREPORTLAYOUT = 26;

  private static final int LAYOUT_SINGLESELECTIONITEMLAYOUT = 27;

  private static final int LAYOUT_SNOTEXTVIEW = 28;

  private static final int LAYOUT_VIEWSNODATARECYCLER = 29;

  /**
   * Sized for the 29 layouts below. It is filled once when the class loads and only read after
   * that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each entry links an R.layout id to its local constant. A layout missing from this table
    // makes getDataBinder return null for it, even if it has a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_analytics_dashboard, LAYOUT_ACTIVITYANALYTICSDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dms_report, LAYOUT_ACTIVITYDMSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driver_assignment_report, LAYOUT_ACTIVITYDRIVERASSIGNMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_table_layout, LAYOUT_ACTIVITYREPORTTABLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensor_report, LAYOUT_ACTIVITYSENSORREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adas_dms_layout, LAYOUT_ADASDMSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.analytic_list, LAYOUT_ANALYTICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.anlytics_filter_dialog_layout, LAYOUT_ANLYTICSFILTERDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dms_report_layout, LAYOUT_DMSREPORTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dms_report_table_header, LAYOUT_DMSREPORTTABLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_assignment_header_layout, LAYOUT_DRIVERASSIGNMENTHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_assignment_report_layout, LAYOUT_DRIVERASSIGNMENTREPORTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_layout, LAYOUT_DRIVERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duration_layout, LAYOUT_DURATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.elock_table_header_layout, LAYOUT_ELOCKTABLEHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.elock_table_layout, LAYOUT_ELOCKTABLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expiry_coin_report_layout, LAYOUT_EXPIRYCOINREPORTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selection, LAYOUT_FRAGMENTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuel_consume_layout, LAYOUT_FUELCONSUMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuel_eject_layout, LAYOUT_FUELEJECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuel_fill_layout, LAYOUT_FUELFILLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_table_report, LAYOUT_LAYOUTTABLEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mileage_layout, LAYOUT_MILEAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_selection_item_layout, LAYOUT_MULTISELECTIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sensor_report_header_layout, LAYOUT_SENSORREPORTHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sensor_report_layout, LAYOUT_SENSORREPORTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_selection_item_layout, LAYOUT_SINGLESELECTIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sno_textview, LAYOUT_SNOTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sno_data_recycler, LAYOUT_VIEWSNODATARECYCLER);
  }

  /**
   * Returns a list holding one base adapters mapper, so the data binding runtime can also consult
   * that mapper for layouts and ids this class does not handle.
   */
  @Override
  public List<DataBinderMapper> collectDependencies(
  ) {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that is not in the table gives 0, which skips the tag check and falls through to
    // return null, for example for a layout that belongs to the base adapters mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so views of unrelated
      // layouts are never required to have a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A handled layout whose root view has no tag fails with an exception, not a null return,
        // so the caller cannot mistake it for a layout this mapper does not know.
        throw new RuntimeException("view must have a tag");
      }
      // Each constant from 1 to 29 has a case, and every case either returns a binding or throws.
      // The return below is therefore reached only for layouts missing from the table.
      switch(localizedLayoutId) {
        // Every case follows the same pattern: the tag must equal exactly the one string for that
        // layout. Any other tag throws IllegalArgumentException with the layout name and the tag
        // received, and never falls through to another case.
        case  LAYOUT_ACTIVITYANALYTICSDASHBOARD: {
          if("layout/activity_analytics_dashboard_0".equals(tag)) {
            return new AnalyticsDashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_analytics_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDMSREPORT: {
          if("layout/activity_dms_report_0".equals(tag)) {
            // Binding class names do not follow layout names here (activity_dms_report yields
            // DmsPieChartBinding), so check this switch, not the name, to find which class a
            // layout produces.
            return new DmsPieChartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dms_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVERASSIGNMENTREPORT: {
          if("layout/activity_driver_assignment_report_0".equals(tag)) {
            // activity_driver_assignment_report yields SnoListBinding2, and view_sno_data_recycler
            // further down yields the separate SnoListBinding.
            return new SnoListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driver_assignment_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTTABLELAYOUT: {
          if("layout/activity_report_table_layout_0".equals(tag)) {
            // activity_report_table_layout yields ElockTableHeaderBindingImplLegacy, while
            // elock_table_header_layout yields ElockTableHeaderBindingImpl. These are two distinct
            // classes, so changing one case leaves the other alone.
            return new ElockTableHeaderBindingImplLegacy(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_table_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENSORREPORT: {
          if("layout/activity_sensor_report_0".equals(tag)) {
            return new SnoLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sensor_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ADASDMSLAYOUT: {
          if("layout/adas_dms_layout_0".equals(tag)) {
            return new EventChartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adas_dms_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ANALYTICLIST: {
          if("layout/analytic_list_0".equals(tag)) {
            return new GraphListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for analytic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ANLYTICSFILTERDIALOGLAYOUT: {
          if("layout/anlytics_filter_dialog_layout_0".equals(tag)) {
            return new FilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for anlytics_filter_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DMSREPORTLAYOUT: {
          if("layout/dms_report_layout_0".equals(tag)) {
            // dms_report_layout yields DmsReportBindingImpl, while layout_table_report further
            // down yields the distinct DmsReportBinding2.
            return new DmsReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dms_report_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DMSREPORTTABLEHEADER: {
          if("layout/dms_report_table_header_0".equals(tag)) {
            return new SingleLinearLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dms_report_table_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DRIVERASSIGNMENTHEADERLAYOUT: {
          if("layout/driver_assignment_header_layout_0".equals(tag)) {
            return new SingleContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for driver_assignment_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DRIVERASSIGNMENTREPORTLAYOUT: {
          if("layout/driver_assignment_report_layout_0".equals(tag)) {
            return new DriverAssignmentReportBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for driver_assignment_report_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DRIVERLAYOUT: {
          if("layout/driver_layout_0".equals(tag)) {
            return new DrivingBehaviourBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for driver_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DURATIONLAYOUT: {
          if("layout/duration_layout_0".equals(tag)) {
            return new DurationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for duration_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ELOCKTABLEHEADERLAYOUT: {
          if("layout/elock_table_header_layout_0".equals(tag)) {
            return new ElockTableHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for elock_table_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ELOCKTABLELAYOUT: {
          if("layout/elock_table_layout_0".equals(tag)) {
            return new LockReportItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for elock_table_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPIRYCOINREPORTLAYOUT: {
          if("layout/expiry_coin_report_layout_0".equals(tag)) {
            return new ExpiringCoinReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expiry_coin_report_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTION: {
          if("layout/fragment_selection_0".equals(tag)) {
            return new NoDataListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FUELCONSUMELAYOUT: {
          if("layout/fuel_consume_layout_0".equals(tag)) {
            // The three fuel layouts, consume, eject and fill, each map to their own class:
            // FuelAnalyticsBindingImpl, FuelAnalyticsBinding3 and FuelAnalyticsBindingImpl2
            // respectively.
            return new FuelAnalyticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuel_consume_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FUELEJECTLAYOUT: {
          if("layout/fuel_eject_layout_0".equals(tag)) {
            return new FuelAnalyticsBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fuel_eject_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FUELFILLLAYOUT: {
          if("layout/fuel_fill_layout_0".equals(tag)) {
            return new FuelAnalyticsBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for fuel_fill_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABLEREPORT: {
          if("layout/layout_table_report_0".equals(tag)) {
            return new DmsReportBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_table_report is invalid. Received: " + tag);
        }
        case  LAYOUT_MILEAGELAYOUT: {
          if("layout/mileage_layout_0".equals(tag)) {
            return new DistanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mileage_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTISELECTIONITEMLAYOUT: {
          if("layout/multi_selection_item_layout_0".equals(tag)) {
            return new SelectionItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for multi_selection_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SENSORREPORTHEADERLAYOUT: {
          if("layout/sensor_report_header_layout_0".equals(tag)) {
            return new LinearLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sensor_report_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SENSORREPORTLAYOUT: {
          if("layout/sensor_report_layout_0".equals(tag)) {
            return new SensorReportBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for sensor_report_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLESELECTIONITEMLAYOUT: {
          if("layout/single_selection_item_layout_0".equals(tag)) {
            return new SelectionDataBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for single_selection_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SNOTEXTVIEW: {
          if("layout/sno_textview_0".equals(tag)) {
            return new TextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sno_textview is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSNODATARECYCLER: {
          if("layout/view_sno_data_recycler_0".equals(tag)) {
            return new SnoListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sno_data_recycler is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. A null result tells the caller
    // this mapper has no binding for the layout.
    return null;
  }

  /**
   * Overload for layouts inflated as several root views. It uses the tag of the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup, so a null or empty array returns null and views[0] below can
    // always be indexed.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, so an unknown layoutId returns null
    // without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this mapper has a multi-root case. For any handled layout, this overload
      // throws if the first view has no tag and otherwise returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Compares the boxed value with null before unboxing, so a missing tag returns 0 instead of
    // throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The bindings number their variables per class (id 1 is distance in one and event in another),
   * so only id 0, which stands for every variable, has a name of its own.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, 0 returns "_all", and any other id, such as 1, returns null.
    return localId == 0 ? "_all" : null;
  }

  /** Root tag of each layout in the table above to its layout id. */
  private static class InnerLayoutIdLookup {
    /**
     * Must list the same 29 layouts as INTERNAL_LAYOUT_ID_LOOKUP, with the exact tag strings the
     * switch compares against. Being held in a static nested class, this map is built on the first
     * getLayoutId call rather than when the outer class loads.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(29);

    static {
      sKeys.put("layout/activity_analytics_dashboard_0", R.layout.activity_analytics_dashboard);
      sKeys.put("layout/activity_dms_report_0", R.layout.activity_dms_report);
      sKeys.put("layout/activity_driver_assignment_report_0", R.layout.activity_driver_assignment_report);
      sKeys.put("layout/activity_report_table_layout_0", R.layout.activity_report_table_layout);
      sKeys.put("layout/activity_sensor_report_0", R.layout.activity_sensor_report);
      sKeys.put("layout/adas_dms_layout_0", R.layout.adas_dms_layout);
      sKeys.put("layout/analytic_list_0", R.layout.analytic_list);
      sKeys.put("layout/anlytics_filter_dialog_layout_0", R.layout.anlytics_filter_dialog_layout);
      sKeys.put("layout/dms_report_layout_0", R.layout.dms_report_layout);
      sKeys.put("layout/dms_report_table_header_0", R.layout.dms_report_table_header);
      sKeys.put("layout/driver_assignment_header_layout_0", R.layout.driver_assignment_header_layout);
      sKeys.put("layout/driver_assignment_report_layout_0", R.layout.driver_assignment_report_layout);
      sKeys.put("layout/driver_layout_0", R.layout.driver_layout);
      sKeys.put("layout/duration_layout_0", R.layout.duration_layout);
      sKeys.put("layout/elock_table_header_layout_0", R.layout.elock_table_header_layout);
      sKeys.put("layout/elock_table_layout_0", R.layout.elock_table_layout);
      sKeys.put("layout/expiry_coin_report_layout_0", R.layout.expiry_coin_report_layout);
      sKeys.put("layout/fragment_selection_0", R.layout.fragment_selection);
      sKeys.put("layout/fuel_consume_layout_0", R.layout.fuel_consume_layout);
      sKeys.put("layout/fuel_eject_layout_0", R.layout.fuel_eject_layout);
      sKeys.put("layout/fuel_fill_layout_0", R.layout.fuel_fill_layout);
      sKeys.put("layout/layout_table_report_0", R.layout.layout_table_report);
      sKeys.put("layout/mileage_layout_0", R.layout.mileage_layout);
      sKeys.put("layout/multi_selection_item_layout_0", R.layout.multi_selection_item_layout);
      sKeys.put("layout/sensor_report_header_layout_0", R.layout.sensor_report_header_layout);
      sKeys.put("layout/sensor_report_layout_0", R.layout.sensor_report_layout);
      sKeys.put("layout/single_selection_item_layout_0", R.layout.single_selection_item_layout);
      sKeys.put("layout/sno_textview_0", R.layout.sno_textview);
      sKeys.put("layout/view_sno_data_recycler_0", R.layout.view_sno_data_recycler);
    }
  }
}
