/*
 * Inflates or binds activity_analytics_dashboard and hands out the binding of each included
 * section as a final field, set once by the constructor. The three inflate overloads all go
 * through ViewDataBinding.inflateInternal with the same layout id and differ only in parent,
 * attach flag and binding component; bind wraps a view that already exists. The layout has no
 * variables or observable fields, so setVariable and onFieldChange here always return false.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tracklinepro1.gps.R;

/**
 * Binding of activity_analytics_dashboard: the toolbar and the seven included section layouts of
 * the analytics dashboard. AnalyticsDashboardBinding is its implementation.
 */
public abstract class AnalyticsBaseBinding extends ViewDataBinding {

  @NonNull
  public final VehicleEventPieBinding adasDmsLayout;

  @NonNull
  public final VehicleEventCardBinding driverLayout;

  @NonNull
  public final DurationBaseBinding durationLayout;

  @NonNull
  public final FuelAnalyticsBinding fuelConsumeLayout;

  @NonNull
  public final FuelAnalyticsBinding2 fuelEjectLayout;

  @NonNull
  public final FuelAnalyticsBinding4 fuelFillLayout;

  @NonNull
  public final DistanceBinding mileageLayout;

  /**
   * The one nullable section, so callers must check it; the dashboard activity sets up its action
   * bar only when it is present.
   */
  @Nullable
  public final ToolbarBinding tl;

  /**
   * The section bindings come in already built and are only stored; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected AnalyticsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VehicleEventPieBinding adasDmsLayout, VehicleEventCardBinding driverLayout,
      DurationBaseBinding durationLayout, FuelAnalyticsBinding fuelConsumeLayout,
      FuelAnalyticsBinding2 fuelEjectLayout, FuelAnalyticsBinding4 fuelFillLayout,
      DistanceBinding mileageLayout, ToolbarBinding tl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adasDmsLayout = adasDmsLayout;
    this.driverLayout = driverLayout;
    this.durationLayout = durationLayout;
    this.fuelConsumeLayout = fuelConsumeLayout;
    this.fuelEjectLayout = fuelEjectLayout;
    this.fuelFillLayout = fuelFillLayout;
    this.mileageLayout = mileageLayout;
    this.tl = tl;
  }

  /** The dashboard layout declares no binding variables. */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // False tells data binding that the id was not taken, for every id passed.
    return false;
  }

  /** No observable field is bound in this layout. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  public static AnalyticsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload with the default component: no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnalyticsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<AnalyticsBaseBinding>inflateInternal(inflater,
        R.layout.activity_analytics_dashboard, null, false, component);
  }

  @NonNull
  public static AnalyticsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AnalyticsBaseBinding>inflateInternal(inflater,
        R.layout.activity_analytics_dashboard, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static AnalyticsBaseBinding bind(@NonNull View view) {
    // For a view inflated elsewhere; the layout id tells data binding which binding to build for
    // it, and the result is cast to this type.
    return (AnalyticsBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_analytics_dashboard);
  }
}
