/*
 * Declares an abstract data-binding base for a selection screen with three bindable inputs: an
 * adapter, a search string and selection data. Subclasses implement the setters, while the getters
 * here only return the protected fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renlavel.gps.tracker.model.SelectionData;

import selection.SelectionAdapter;

public abstract class SelectionDataBinding extends ViewDataBinding {
  @Bindable
  protected SelectionAdapter selectedItem;

  @Bindable
  protected String searchText;

  @Bindable
  protected SelectionData selectionData;

  /**
   * Passes straight to ViewDataBinding; unlike the other bindings here, it declares no view fields
   * of its own.
   */
  protected SelectionDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSelectedItem(@Nullable SelectionAdapter selectedItem);

  public abstract void setSearchText(@Nullable String searchText);

  public abstract void setSelectionData(@Nullable SelectionData selectionData);

  /**
   * These getters read the fields directly and are marked Nullable, so callers must expect null.
   */
  @Nullable
  public SelectionAdapter getSelectedItem() {
    return selectedItem;
  }

  @Nullable
  public String getSearchText() {
    return searchText;
  }

  @Nullable
  public SelectionData getSelectionData() {
    return selectionData;
  }
}
