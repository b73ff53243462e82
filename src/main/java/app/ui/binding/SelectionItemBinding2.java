/*
 * Fills a single check box from two bound variables, a SelectionData object and a text string.
 * Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings later
 * takes and clears the bits under the object's lock and updates the check box only for the
 * variables whose bits are set. Bit 0x1 marks the selection, 0x2 marks the text, and 0x4, set by
 * invalidateAll, forces both.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlavel.gps.tracker.model.SelectionData;

import app.report.ViewBinders;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SelectionItemBinding2 extends SelectionItemBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * clears the flags.
   */
  private long mDirtyFlags = -1;

  public SelectionItemBinding2(DataBindingComponent bindingComponent, View root) {
    // Asks for one binding slot; slot 0 holds the check box, which the private constructor passes
    // to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private SelectionItemBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (CheckBox) bindings[0]);
    this.checkBox.setTag(null);

    setRootTag(root);
    // Marks everything dirty so the first pass applies both the text and the selection value.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags together under the lock means a setter that runs during this
    // pass sets its bit again for the next pass, so that change is not lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String stateValue = null;
    SelectionData state = this.selection;
    java.lang.String textPath = this.text;

    // 0x5 is the selection bit or the invalidate bit. With a null selection, stateValue stays
    // null, and that null is what gets applied below.
    if ((dirtyFlags & 0x5L) != 0) {
            if (state != null) {
                // read state.value
                stateValue = state.getValue();
            }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBinders.bindText(this.checkBox, textPath);
    }
    // Runs after the text binding, so when both bits are set, as after invalidateAll, the
    // selection value is the last thing applied to the check box.
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(checkBox, stateValue);
    }
  }

    @Override
    public void setSelection(@Nullable SelectionData selection) {
        this.selection= selection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String text) {
        this.text= text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    // The ids are the ones the setters pass to notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setSelection((SelectionData) variable);
        }
        else if (8 == variableId) {
            setText((String) variable);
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
