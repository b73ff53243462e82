/*
 * Abstract data binding for driver_assignment_report_layout. It holds the model variable and the
 * one text view that callers reach directly. Its inflate methods ask the data binding runtime to
 * inflate the layout and build the concrete subclass, which implements setModel and setTitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.DriverAssignmentReportResponseModel;

public abstract class DriverAssignmentReportBinding2 extends ViewDataBinding {
  protected DriverAssignmentReportResponseModel model;

  @NonNull
  public final TextView reportText;

  protected DriverAssignmentReportBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView reportText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportText = reportText;
  }

  public abstract void setModel(@Nullable DriverAssignmentReportResponseModel model);

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static DriverAssignmentReportBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component held by DataBindingUtil, which is null unless one was
    // set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static DriverAssignmentReportBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.driver_assignment_report_layout, root, attachToRoot, component);
  }
}
