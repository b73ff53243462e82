/*
 * Data binding for a layout with a single LinearLayout container and no variables or observed
 * fields. The public constructor maps the root's tagged views, clears the container's tag, tags
 * the root with this binding and marks it dirty. executeBindings then only resets the dirty flag,
 * since there is nothing to bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleContainerBinding extends BaseDataBinding {
  /**
   * Bit 0x1 means a rebind is pending. invalidateAll sets it, executeBindings clears it to zero,
   * and hasPendingBindings reports any nonzero value.
   */
  private long dirtyFlags = -1;

  private final LinearLayout container;

  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;
  static {
    includes = null;
    viewsWithIds = null;
  }

  public SingleContainerBinding(final DataBindingComponent bindingComponent,
                                final View root) {
    // mapBindings is asked for one slot with no included layouts and no id-only views, so
    // bindings[0] is the single tagged view that the private constructor casts to LinearLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }

  private SingleContainerBinding(final DataBindingComponent bindingComponent,
                                 final View root, final Object[] bindings) {
    // The local field count of zero means this binding registers no observables for onFieldChange
    // to react to.
    super(bindingComponent, root,0
        );
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

    // This layout declares no variables.
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    // No observable field is bound in this layout.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
