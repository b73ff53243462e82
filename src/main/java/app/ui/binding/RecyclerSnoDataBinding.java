/*
 * Declares the fields of a data-binding class for the view_sno_data_recycler layout: two
 * RecyclerViews, a header, a title and a content layout. A concrete subclass fills them through
 * the protected constructor. The static inflate methods go through ViewDataBinding.inflateInternal
 * and cast its result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;

public abstract class RecyclerSnoDataBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final LinearLayout headerLayout;

  public final RecyclerView listView;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  protected RecyclerSnoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LinearLayout headerLayout, TextView titleText,
      LinearLayout contentLayout, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.listView = listView;
  }

  public static RecyclerSnoDataBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the binding component currently set as default in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerSnoDataBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast assumes the binding class produced for view_sno_data_recycler is a subclass of this
    // one; otherwise it throws ClassCastException.
    return (RecyclerSnoDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_sno_data_recycler, root, attachToRoot, bindingComponent);
  }
}
