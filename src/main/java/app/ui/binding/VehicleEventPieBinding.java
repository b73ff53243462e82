/*
 * Base class for a data-bound card with two pie charts and two linear layouts; subclasses
 * implement setEvent for the VehicleEventDTO kept in event. Each view is stored twice.
 * adasDmsContainer aliases cardContainer, adasChart aliases chartPrimary and dmsChart aliases
 * chartSecondary. topLayout aliases rightContainer and leastLayout aliases leftContainer, all set
 * in the constructor.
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

public abstract class VehicleEventPieBinding extends ViewDataBinding {
  public final CardView adasDmsContainer;
  public final PieChart adasChart;
  public final PieChart dmsChart;
  public final LinearLayout topLayout;
  public final LinearLayout leastLayout;
  protected VehicleEventDTO event;

  @NonNull
  public final PieChart chartPrimary;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final PieChart chartSecondary;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  /**
   * Unlike the card binding's constructor, the primary chart comes before the card here, so
   * subclasses must pass their arguments in this order.
   */
  protected VehicleEventPieBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final PieChart chartPrimary, final CardView cardContainer,
      final PieChart chartSecondary, final LinearLayout leftContainer,
      final LinearLayout rightContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartPrimary = chartPrimary;
    this.cardContainer = cardContainer;
    this.chartSecondary = chartSecondary;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.adasDmsContainer = cardContainer;
    this.adasChart = chartPrimary;
    this.dmsChart = chartSecondary;
    this.topLayout = rightContainer;
    this.leastLayout = leftContainer;
  }

  public abstract void setEvent(@Nullable VehicleEventDTO event);
}
