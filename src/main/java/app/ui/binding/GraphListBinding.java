/*
 * Declares the data-binding base for a graph list row. It holds an icon view, a title view and
 * three bindable fields: count, position and graphListData. The setters for position and graph
 * data are left abstract for a subclass to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renlavel.gps.tracker.model.GraphListData;

public abstract class GraphListBinding extends ViewDataBinding {
  @Bindable
  protected Integer count;

  @Bindable
  protected Integer position;

  @Bindable
  protected GraphListData graphListData;

  public final ImageView icon;

  public final TextView title;

  /**
   * The first three arguments pass unchanged to ViewDataBinding, where _localFieldCount sizes the
   * set of observable locals the superclass tracks.
   */
  protected GraphListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setGraphListData(@Nullable GraphListData graphListData);
}
