/*
 * Abstract data-binding base for a distance screen. A subclass passes in one bar chart and two
 * linear layouts, and binds a DistanceDTO through setDistance into the protected distance field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.renlavel.gps.tracker.model.DistanceDTO;

public abstract class DistanceBinding extends ViewDataBinding {
  public final BarChart barchart;
  public final LinearLayout longestDistanceLayout;
  public final LinearLayout shortestDistanceLayout;
  public final BarChart barChart;

  public final LinearLayout filterLayout;

  public final LinearLayout summaryLayout;

  protected DistanceDTO distance;

  protected DistanceBinding(final Object bindingComponentToken, final View root,
                            final int localFieldCount, final BarChart barChart,
                            final LinearLayout filterLayout,
                            final LinearLayout summaryLayout) {
    super(bindingComponentToken, root,localFieldCount
        );
    // barchart, longestDistanceLayout and shortestDistanceLayout receive the same three objects as
    // barChart, filterLayout and summaryLayout. Each pair is two names for one view, so a change
    // made through either name shows through the other.
    this.barChart = barChart;
    this.filterLayout = filterLayout;
    this.summaryLayout = summaryLayout;
    this.barchart = barChart;
    this.longestDistanceLayout = filterLayout;
    this.shortestDistanceLayout = summaryLayout;
  }

  public abstract void setDistance(final DistanceDTO distance);
}
