/*
 * Abstract data-binding base that holds the views of a selectable list layout. Subclasses find the
 * views, pass them up through the constructor and implement setHint. The hint value lives in the
 * shared mHint field: a subclass writes it in setHint and reads it in executeBindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectableListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox chkSelectAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText tvHint;

  @NonNull
  public final TextView tvNodata;

  /**
   * Last value given to setHint; it stays null until a hint is set.
   */
  protected String mHint;

  protected SelectableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSubmit, CheckBox chkSelectAll, RecyclerView recyclerView,
      RelativeLayout rootView, EditText tvHint, TextView tvNodata) {
    // _localFieldCount is the number of observable fields the subclass tracks; NoDataListBinding
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.chkSelectAll = chkSelectAll;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.tvHint = tvHint;
    this.tvNodata = tvNodata;
  }

  public abstract void setHint(@Nullable String hint);
}
