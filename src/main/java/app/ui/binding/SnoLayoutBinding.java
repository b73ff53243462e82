/*
 * Data-binding implementation of ListLayoutBinding for a list screen with two RecyclerViews, a
 * ScrollView and an add button. mapBindings fills 12 slots from the view tree, and the private
 * constructor passes them, typed, to the superclass. The dirty-flag methods report when a rebind
 * is pending. No variables or observable fields exist, so executing the bindings does nothing
 * beyond clearing the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tracklinepro1.gps.R;

public class SnoLayoutBinding extends ListLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indices read in the private constructor; for example,
     * btn_add in slot 11 becomes the FloatingActionButton argument. Slot 0 (the root) and slot 3
     * (the progress icon) are not in this table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl, 1);
        sViewsWithIds.put(R.id.no_record_found, 2);
        sViewsWithIds.put(R.id.rl_s_no, 4);
        sViewsWithIds.put(R.id.header_sno, 5);
        sViewsWithIds.put(R.id.snO_recycler_view, 6);
        sViewsWithIds.put(R.id.sno_scrollview, 7);
        sViewsWithIds.put(R.id.sno_layout, 8);
        sViewsWithIds.put(R.id.header_container, 9);
        sViewsWithIds.put(R.id.row_data_recyclerView, 10);
        sViewsWithIds.put(R.id.btn_add, 11);
    }
    private long dirtyFlags = -1L;
    private final RelativeLayout root;

    public SnoLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 12 passed to mapBindings is the array length, one more than the highest slot, 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SnoLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , bindings[2] != null ? TextViewBinding.bind((View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ScrollView) bindings[7]
            , bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag below then attaches this binding to the root view.
        this.root.setTag(null);
        if (bindings[3] != null) {
            ProgressIconBinding.bind((View) bindings[3]);
        }
        super.setRootTag(root);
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
            // Any nonzero flag, including the initial -1, means bindings are still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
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
