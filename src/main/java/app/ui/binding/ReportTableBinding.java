/*
 * Abstract data-binding base for the report table screen. It keeps the binding of the toolbar
 * include. Its static inflate methods inflate the report table layout through
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tracklinepro1.gps.R;

public abstract class ReportTableBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * containerMain is accepted but not stored.
   */
  protected ReportTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerMain, ToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ReportTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, which is null unless one has been set.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportTableBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached. The cast succeeds only if the layout's binding
    // class extends this type.
    return (ReportTableBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_table_layout
            , null, false, component);
  }

}
