/*
 * Abstract data-binding base that adds nothing and only forwards its three constructor arguments
 * to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseActivityBinding extends ViewDataBinding {
  protected BaseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
