/*
 * Data-binding implementation for a report screen with a pie chart. The public constructor lets
 * mapBindings collect up to 8 views into an array, and the private constructor hands those slots,
 * cast by type, to DmsReportBinding. The remaining methods only track whether a rebind is pending.
 * The layout has no variables and no observed fields, so executeBindings has nothing to set and
 * only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tracklinepro1.gps.R;

public class DmsPieChartBinding extends DmsReportBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns. Slots 0 and 3 are not listed;
     * the constructor reads them as the root and as an optional progress icon.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl, 1);
        sViewsWithIds.put(R.id.no_record_found, 2);
        sViewsWithIds.put(R.id.pie_chart_ll, 4);
        sViewsWithIds.put(R.id.dms_pie_chart, 5);
        sViewsWithIds.put(R.id.snoDataRecyclerView, 6);
        sViewsWithIds.put(R.id.btn_add, 7);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to the single bit 0x1. executeBindings later sets it to 0.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout root;

    public DmsPieChartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DmsPieChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included layouts in slots 2 and 1 are wrapped in their own bindings only when
        // present; otherwise null reaches the superclass for them.
        super(bindingComponent, root, 0
            , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.github.mikephil.charting.charts.PieChart) bindings[5]
            , bindings[2] != null ? TextViewBinding.bind((View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[4]
            , (com.renlavel.gps.tracker.view.SnoDataRecyclerView) bindings[6]
            , bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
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
