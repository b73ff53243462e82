/*
 * Abstract data-binding base that holds a bar chart and two linear layouts, and stores a
 * FuelAnalyticsDTO through a setter a subclass implements. Each view is reachable under two names:
 * barchart is fuelChart, topLayout is endLayout and leastLayout is startLayout. The constructor
 * assigns each pair the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.renlavel.gps.tracker.model.FuelAnalyticsDTO;

public abstract class FuelAnalyticsBinding extends ViewDataBinding {
  public final BarChart barchart;
  public final LinearLayout topLayout;
  public final LinearLayout leastLayout;
@NonNull
  public final BarChart fuelChart;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final LinearLayout endLayout;

  protected FuelAnalyticsDTO fuelData;

  protected FuelAnalyticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull BarChart fuelChart, @NonNull LinearLayout startLayout,
      @NonNull LinearLayout endLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuelChart = fuelChart;
    this.startLayout = startLayout;
    this.endLayout = endLayout;
    this.barchart = fuelChart;
    this.topLayout = endLayout;
    this.leastLayout = startLayout;
  }

  public abstract void setFuelData(@Nullable FuelAnalyticsDTO fuelData);
}
