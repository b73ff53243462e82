/*
 * Abstract data-binding base for elock_table_header_layout. Its bind methods hand an existing view
 * to ViewDataBinding's bind together with that layout id and cast the result.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tracklinepro1.gps.R;

public abstract class ElockTableHeaderBinding extends ViewDataBinding {

  protected ElockTableHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ElockTableHeaderBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ElockTableHeaderBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from elock_table_header_layout.
    return (ElockTableHeaderBinding)bind(component, view, R.layout.elock_table_header_layout);
  }
}
