/*
 * Abstract data binding for the sno_textview layout, which holds a single TextView. The
 * three-argument inflate supplies the default binding component and delegates to the four-argument
 * one. That overload inflates the layout through the data binding framework and returns the
 * concrete binding as this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tracklinepro1.gps.R;

public abstract class SnoTextViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView snoText;

  protected SnoTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView snoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.snoText = snoText;
  }

  public static SnoTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SnoTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sno_textview, parent, attachToParent, component);
  }
}
