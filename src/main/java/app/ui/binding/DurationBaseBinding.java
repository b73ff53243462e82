/*
 * Abstract data-binding base for the duration card. It holds a bar chart, the longest and shortest
 * duration layouts, and the DurationDTO that a subclass stores through setDuration and reads when
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.renlavel.gps.tracker.model.DurationDTO;

public abstract class DurationBaseBinding extends ViewDataBinding {
  /**
   * Refers to the same chart as duratoinBarchart, because the constructor assigns both from one
   * argument.
   */
  public final BarChart durationBarchart;
  @NonNull
  public final BarChart duratoinBarchart;

  @NonNull
  public final LinearLayout longestDurationLayout;

  @NonNull
  public final LinearLayout shortestDurationLayout;

  /**
   * Stored by setDuration and read in executeBindings; it may be null.
   */
  protected DurationDTO duration;

  protected DurationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart duratoinBarchart, LinearLayout longestDurationLayout,
      LinearLayout shortestDurationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duratoinBarchart = duratoinBarchart;
    this.longestDurationLayout = longestDurationLayout;
    this.shortestDurationLayout = shortestDurationLayout;
    this.durationBarchart = duratoinBarchart;
  }

  public abstract void setDuration(@Nullable DurationDTO duration);
}
