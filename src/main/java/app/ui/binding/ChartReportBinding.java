/*
 * Abstract data-binding base for a report screen with a pie chart, two recycler views and scroll
 * containers; its only constructor forwards the binding component, root and local field count to
 * ViewDataBinding and keeps no reference to the six views it is given, so a subclass has to hold
 * any of them it needs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

public abstract class ChartReportBinding extends ViewDataBinding {

    protected ChartReportBinding(Object bindingComponent,
                                 View root,
                                 int localFieldCount,
                                 PieChart pieChartView,
                                 RecyclerView reportRecyclerView,
                                 HorizontalScrollView scrollView,
                                 RecyclerView speedDistanceRecyclerView,
                                 LinearLayout sppedDistancePieChartLayout,
                                 ScrollView statusPieChartView) {
        super(bindingComponent, root, localFieldCount);

    }
}
