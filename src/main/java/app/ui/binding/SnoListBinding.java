/*
 * Binds a layout holding two RecyclerViews, a header text and two LinearLayouts. The layout has no
 * bound variables, so its rebind cycle only clears a flag. The static map tells the framework
 * which view ID fills which slot, and the private constructor hands those slots to the superclass
 * fields in the order the superclass expects.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;

public class SnoListBinding extends RecyclerSnoDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sNoTagBinding;
    @Nullable
    private static final SparseIntArray sNoSparseIds;
    @NonNull
    private final RelativeLayout rootLayout;
    private long pendingBindings = 0xFFFFFFFFFFFFFFFFL;

    static {
        sNoTagBinding = null;

        // Maps each view ID to its slot in the bindings array. Slot 0 is reserved for the root,
        // which is why the array has six entries.
        sNoSparseIds = new SparseIntArray();
        sNoSparseIds.put(R.id.rl_s_no, 1);
        sNoSparseIds.put(R.id.header_sno, 2);
        sNoSparseIds.put(R.id.sno_recycler_view, 3);
        sNoSparseIds.put(R.id.header_container, 4);
        sNoSparseIds.put(R.id.data_recycler_view, 5);
    }

    public SnoListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sNoTagBinding, sNoSparseIds));
    }

    private SnoListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
                           @NonNull Object[] bindings) {
        // The superclass argument order differs from the slot order: the data recycler view in
        // slot 5 comes first and the header text in slot 2 comes third. A new ID must therefore be
        // added both to the map and at the matching argument position.
        super(bindingComponent, root, 0, (RecyclerView) bindings[5], (LinearLayout) bindings[4],
                (TextView) bindings[2], (LinearLayout) bindings[1], (RecyclerView) bindings[3]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, so hasPendingBindings reports true until the first executeBindings
        // pass clears it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from variables, so a pass only resets the flags.
        synchronized (this) {
            pendingBindings = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingBindings != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingBindings = 1L;
        }
        requestRebind();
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
