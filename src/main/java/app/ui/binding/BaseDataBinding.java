/*
 * Abstract ViewDataBinding subclass whose constructor hands the binding component, root view and
 * count unchanged to the superclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {
  protected BaseDataBinding(Object bindingComponent, View root, int count) {
    super(bindingComponent, root, count);
  }
}
