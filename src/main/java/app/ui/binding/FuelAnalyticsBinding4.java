/*
 * Abstract data-binding base for a fuel analytics screen. A subclass passes in one bar chart and
 * two linear layouts, and binds a FuelAnalyticsDTO through setFuelAnalytics.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.renlavel.gps.tracker.model.FuelAnalyticsDTO;

public abstract class FuelAnalyticsBinding4 extends ViewDataBinding {
  public final BarChart fuelFillChart;
  public final LinearLayout topLayout;
  public final LinearLayout leastLayout;
  public final BarChart barChart;

  public final LinearLayout filterLayout;

  public final LinearLayout summaryLayout;

  /**
   * Protected so subclasses can read and assign the bound DTO; this class itself never assigns it.
   */
  protected FuelAnalyticsDTO fuelAnalytics;

  protected FuelAnalyticsBinding4(final Object bindingComponentToken,
                                  final View root, final int localFieldCount,
                                  final BarChart barChart,
                                  final LinearLayout filterLayout,
                                  final LinearLayout summaryLayout) {
    super(bindingComponentToken, root,localFieldCount
        );
    this.barChart = barChart;
    this.filterLayout = filterLayout;
    this.summaryLayout = summaryLayout;
    // fuelFillChart, topLayout and leastLayout share the objects of barChart, summaryLayout and
    // filterLayout. topLayout pairs with summaryLayout and leastLayout with filterLayout, the
    // reverse of the argument order.
    this.fuelFillChart = barChart;
    this.topLayout = summaryLayout;
    this.leastLayout = filterLayout;
  }

  public abstract void setFuelAnalytics(final FuelAnalyticsDTO fuelAnalytics);
}
