/*
 * Base class for a data-bound card that holds a pie chart between two linear layouts; subclasses
 * implement setEvent for the VehicleEventDTO kept in event. The constructor stores each view
 * twice, once under a neutral name and once under an alias: driverContainer is cardContainer,
 * drivingBehaviourChart is chartPrimary, mostEfficientLayout is rightContainer and
 * leastEfficientLayout is leftContainer. Either name therefore reaches the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.renlavel.gps.tracker.model.VehicleEventDTO;

public abstract class VehicleEventCardBinding extends ViewDataBinding {
  public final CardView driverContainer;
  public final PieChart drivingBehaviourChart;
  public final LinearLayout mostEfficientLayout;
  public final LinearLayout leastEfficientLayout;
  protected VehicleEventDTO event;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final PieChart chartPrimary;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  protected VehicleEventCardBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final CardView cardContainer, final PieChart chartPrimary,
      final LinearLayout leftContainer, final LinearLayout rightContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.chartPrimary = chartPrimary;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.driverContainer = cardContainer;
    this.drivingBehaviourChart = chartPrimary;
    // Right maps to most efficient and left to least efficient, so swapping these two lines would
    // swap which container callers fill under each alias.
    this.mostEfficientLayout = rightContainer;
    this.leastEfficientLayout = leftContainer;
  }

  public abstract void setEvent(@Nullable VehicleEventDTO event);
}
