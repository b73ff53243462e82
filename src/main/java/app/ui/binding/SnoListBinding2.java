/*
 * Data-binding class for a driver assignment report list layout with thirteen binding slots. The
 * public constructor has mapBindings fill a slot array using two static tables. One table gives
 * the included header layout, and the other maps view ids to slot indexes. The private constructor
 * passes those slots to the superclass and adopts the header as a contained binding. It ends with
 * invalidateAll, which marks this binding dirty, cascades to the header and requests a rebind. The
 * later executeBindings clears the flags and executes the header's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tracklinepro1.gps.R;

public class SnoListBinding2 extends DriverAssignmentReportBinding  {

    /**
     * The slot array has 13 entries. Slot 1 includes driver_assignment_header_layout, which fills
     * slot 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1
                , new String[] {"driver_assignment_header_layout"}
                , new int[] {5}
                , new int[] { R.layout.driver_assignment_header_layout});
        // Maps view ids to slot indexes 2, 3 and 6 through 12. Slots 0, 1, 4 and 5 are not in this
        // map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl, 2);
        sViewsWithIds.put(R.id.no_record_found, 3);
        sViewsWithIds.put(R.id.rl_s_no, 6);
        sViewsWithIds.put(R.id.header_sno, 7);
        sViewsWithIds.put(R.id.snO_recycler_view, 8);
        sViewsWithIds.put(R.id.sno_scrollview, 9);
        sViewsWithIds.put(R.id.sno_layout, 10);
        sViewsWithIds.put(R.id.row_data_recyclerView, 11);
        sViewsWithIds.put(R.id.btn_add, 12);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before any binding has run.
     * Bit 0x1 is set by a header change, and 0x2 is set by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SnoListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must return 13 slots, because the private constructor reads indexes 0
        // through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SnoListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super is the number of observed local fields, which matches the single
        // case in onFieldChange. Slots 3 and 2 are wrapped in their bindings only when present;
        // otherwise null is passed.
        super(bindingComponent, root, 1
                , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[12]
                , (android.widget.TextView) bindings[7]
                , bindings[3] != null ? TextViewBinding.bind((android.view.View) bindings[3]) : null
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.ScrollView) bindings[9]
                , (app.ui.binding.BaseDataBinding) bindings[5]
                , bindings[2] != null ? ToolbarBinding.bind((android.view.View) bindings[2]) : null
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags on the root and on slot 1 are cleared before setRootTag stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        if(bindings[4] != null)
        {
            // The result is not kept. This call only requires the progress icon inside slot 4, and
            // it throws if that icon is absent.
            ProgressIconBinding.bind((android.view.View) bindings[4]);
        }
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the header as a child of this binding, which ties its rebinds to this one.
        setContainedBinding(this.headerInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock, and nothing here reads them. Any dirty state
            // therefore leads to the same work, which is executing the header's bindings.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(headerInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits with 0x2 rather than OR-ing into them. The header is then
            // invalidated, and a single rebind is scheduled.
            mDirtyFlags = 0x2L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that writes them. Pending work in the header
            // also counts, even when this binding is clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // This layout declares no variables.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    // Field 0 is the included header binding; any change to it marks this binding dirty.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding. Changes to any other local field id are reported as
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderInclude((BaseDataBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderInclude(BaseDataBinding headerInclude, int fieldId) {
        // Only fieldId 0 sets the 0x1 bit and returns true. Any other property change on the
        // header is ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to the header, so both bindings observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }
}
