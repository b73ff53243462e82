/*
 * Abstract data-binding base for a fuel analytics layout that exposes a bar chart and two linear
 * layouts and declares the setter through which a FuelAnalyticsDTO reaches a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.renlavel.gps.tracker.model.FuelAnalyticsDTO;

public abstract class FuelAnalyticsBinding2 extends ViewDataBinding {
    /**
     * Refers to the same BarChart instance as barChart; the constructor assigns both from one
     * argument.
     */
    public final BarChart fuelEjectChart;

    // Views (from layout ids)
    public final BarChart barChart;
    public final LinearLayout leastLayout;
    public final LinearLayout topLayout;

    // Backing data for data-binding (transport is FuelAnalyticsDTO)
    @Nullable
    protected FuelAnalyticsDTO fuelAnalytics;

    protected FuelAnalyticsBinding2(Object _bindingComponent, View _root,
                                    int _localFieldCount,
                                    BarChart barChart,
                                    LinearLayout leastLayout,
                                    LinearLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
        this.leastLayout = leastLayout;
        this.topLayout = topLayout;
        this.fuelEjectChart = barChart;
    }

    /**
     * Left to subclasses; this base class itself never writes fuelAnalytics.
     */
    public abstract void setFuelAnalytics(@Nullable FuelAnalyticsDTO fuelAnalytics);
}
