/*
 * Data-binding subclass of SelectableListBinding for a list layout with one variable, a hint
 * string shown as the hint of the tvHint EditText. setHint stores the value in the inherited mHint
 * field, sets dirty bit 0 and requests a rebind. executeBindings reads and clears the flags under
 * a lock, then copies mHint into the EditText if bit 0 or bit 1 was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tracklinepro1.gps.R;

public class NoDataListBinding extends SelectableListBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only views without binding expressions are listed here. The root and the hint field in slots 0
   * and 1 are located by mapBindings through their tags, which the constructor then clears.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_nodata, 2);
    sViewsWithIds.put(R.id.chk_select_all, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.btn_submit, 5);
    sViewsWithIds.put(R.id.btn_cancel, 6);
  }

  /**
   * -1 marks everything dirty until the constructor's invalidateAll sets the flags to 0x2.
   */
  private long dirtyFlags = -1L;
  public NoDataListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private NoDataListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (android.widget.Button) bindings[5]
        , (android.widget.CheckBox) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags that mapBindings used to locate the bound views; setRootTag then stores this
    // binding on the root.
    this.rootView.setTag(null);

    this.tvHint.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setHint(@Nullable String Hint) {
    this.mHint = Hint;
    synchronized(this) {
      // The bit is OR-ed in, so a pending full-rebind bit 0x2 is kept. For example, flags of 0x2
      // become 0x3.
      dirtyFlags |= 0x1L;
    }
    // 2 is the property id for the hint; setVariable matches the same value.
    notifyPropertyChanged(2);
    super.requestRebind();
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are taken and cleared in one locked step. A setHint that runs after this point
      // sets a fresh bit and schedules another pass, so the change is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // mHint is read once into a local variable, so the value written below is the one read at this
    // moment.
    java.lang.String mHint = this.mHint;
    // Bit 0: hint changed; bit 1: full rebind requested.
    if ((dirtyFlags & 0x3L) != 0) {
      this.tvHint.setHint(mHint);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only bit 1. The 0x3 mask in executeBindings still matches it, so the hint is written
      // even if setHint was never called. For example, right after construction mHint is null and
      // tvHint.setHint(null) runs.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

    // The ids are the ones the setters pass to notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // Any value that is not a String makes this cast throw a ClassCastException.
            setHint((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // No observable field is bound in this layout.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
