/*
 * Concrete data binding with a RelativeLayout root that fills ReportTableBinding's constructor
 * from the views mapBindings finds. sViewsWithIds gives toolbar_layout slot 1 and container slot
 * 2, so three slots are mapped, with the root at 0. The dirty flag follows the usual pattern for a
 * layout with no variables: invalidateAll sets it and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tracklinepro1.gps.R;

public class ElockTableHeaderBindingImplLegacy extends ReportTableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay below the count of 3 that the public constructor gives to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.container, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    // This layout declares no variables.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    public ElockTableHeaderBindingImplLegacy(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ElockTableHeaderBindingImplLegacy(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to FrameLayout. Slot 1 is wrapped with ToolbarBinding.bind only when it
        // was found, so a layout without toolbar_layout passes null here instead of throwing.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (((bindings[1]) != null) ? ToolbarBinding.bind((android.view.View) bindings[1])
                : null)
            );
        mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the scheduled rebind runs executeBindings.
        invalidateAll();
    }
}
