/*
 * Abstract data-binding base that adds no views or variables. It only forwards the component
 * token, root and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {
  protected PlainBinding(final Object bindingComponentToken, final View root,
                         final int localFieldCount) {
    super(bindingComponentToken, root,localFieldCount
        );
  }
}
