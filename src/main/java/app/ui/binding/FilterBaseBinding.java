/*
 * Inflates or binds anlytics_filter_dialog_layout and holds its twenty views as final fields set
 * once by the constructor. Its one binding variable comes in through setVariable, which routes id
 * 5 to the abstract setClickHandler; the concrete binding stores it in the protected clickHandler
 * field that getClickHandler returns. Every other id is refused. The inflate overloads and bind
 * all use the same layout id with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlavel.gps.tracker.analyticsdashboard.AnalyticsFilterFragment;
import com.tracklinepro1.gps.R;

/**
 * Binding of anlytics_filter_dialog_layout, the analytics dashboard filter (client, transporter,
 * vehicles and date range). Its one variable, clickHandler (id 5), is the fragment that handles
 * the clicks. FilterBinding is its implementation.
 */
public abstract class FilterBaseBinding extends ViewDataBinding {
  /**
   * setVariable compares against this id; a variable passed under any other id is ignored and
   * reported as not taken.
   */
  private static final int CLICK_HANDLER_VARIABLE_ID = 5;

  @NonNull public final ImageView btnApply;
  @NonNull public final ImageView btnClose;
  @NonNull public final LinearLayout filterButtonLayout;
  @NonNull public final TextView filterDateFrom;
  @NonNull public final TextView filterDateFromText;
  @NonNull public final TextView filterDateFromTime;
  @NonNull public final TextView filterDateTo;
  @NonNull public final TextView filterDateToText;
  @NonNull public final TextView filterDateToTime;
  @NonNull public final TextView filterTitle;
  @NonNull public final LinearLayout filterTitleLayout;
  @NonNull public final View filterTitleSeparator;
  @NonNull public final ImageView middle;
  @NonNull public final RelativeLayout rlTop;
  @NonNull public final TextView tvClient;
  @NonNull public final TextView tvTransporter;
  @NonNull public final TextView tvVehicle;
  @NonNull public final TextView tvSelectClient;
  @NonNull public final TextView tvSelectTransporter;
  @NonNull public final TextView tvSelectVehicle;

  /**
   * Null until setClickHandler runs, and set back to null when null is passed.
   */
  @Nullable
  protected AnalyticsFilterFragment clickHandler;

  protected FilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnApply, ImageView btnClose, LinearLayout filterButtonLayout,
      TextView filterDateFrom, TextView filterDateFromText, TextView filterDateFromTime,
      TextView filterDateTo, TextView filterDateToText, TextView filterDateToTime,
      TextView filterTitle, LinearLayout filterTitleLayout, View filterTitleSeparator,
      ImageView middle, RelativeLayout rlTop, TextView tvClient, TextView tvTransporter,
      TextView tvVehicle, TextView tvSelectClient, TextView tvSelectTransporter,
      TextView tvSelectVehicle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.filterButtonLayout = filterButtonLayout;
    this.filterDateFrom = filterDateFrom;
    this.filterDateFromText = filterDateFromText;
    this.filterDateFromTime = filterDateFromTime;
    this.filterDateTo = filterDateTo;
    this.filterDateToText = filterDateToText;
    this.filterDateToTime = filterDateToTime;
    this.filterTitle = filterTitle;
    this.filterTitleLayout = filterTitleLayout;
    this.filterTitleSeparator = filterTitleSeparator;
    this.middle = middle;
    this.rlTop = rlTop;
    this.tvClient = tvClient;
    this.tvTransporter = tvTransporter;
    this.tvVehicle = tvVehicle;
    this.tvSelectClient = tvSelectClient;
    this.tvSelectTransporter = tvSelectTransporter;
    this.tvSelectVehicle = tvSelectVehicle;
  }

  /**
   * Abstract, so the concrete binding decides how the handler is kept and applied to the views.
   */
  public abstract void setClickHandler(@Nullable AnalyticsFilterFragment clickHandler);

  @Nullable
  public AnalyticsFilterFragment getClickHandler() {
    return clickHandler;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The cast is unchecked: a non-null value of another type throws ClassCastException, while
    // null passes and clears the handler.
    if (variableId == CLICK_HANDLER_VARIABLE_ID) {
      setClickHandler((AnalyticsFilterFragment) variable);
      return true;
    }
    // For example id 4 returns false and leaves clickHandler as it was.
    return false;
  }

  /** No observable field is bound in this layout. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  public static FilterBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<FilterBaseBinding>inflateInternal(inflater,
        R.layout.anlytics_filter_dialog_layout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; the caller adds the returned root view.
    return ViewDataBinding.<FilterBaseBinding>inflateInternal(inflater,
        R.layout.anlytics_filter_dialog_layout, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static FilterBaseBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, cast to this type.
    return (FilterBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.anlytics_filter_dialog_layout);
  }
}
