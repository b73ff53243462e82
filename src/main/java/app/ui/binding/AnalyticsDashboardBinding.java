/*
 * Binds the analytics dashboard: a root relative layout holding two linear layouts, a toolbar
 * include and seven included sub-layouts that sit inside the view at slot 2. The public
 * constructor has mapBindings walk the view tree into a 12-slot array. The private constructor
 * passes the include bindings to the superclass, registers each one as contained, and clears the
 * tags of the views it keeps. invalidateAll, executeBindings and hasPendingBindings each pass
 * through to the seven includes, so the dashboard itself only tracks one dirty-flag word.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tracklinepro1.gps.R;

public class AnalyticsDashboardBinding extends AnalyticsBaseBinding {

    /**
     * Tells mapBindings to put the included layouts in slots 5 to 11, all under the view at slot
     * 2. Each slot is paired by position with a layout name and a layout resource.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2,
                new String[]{"mileage_layout", "duration_layout", "adas_dms_layout", "driver_layout",
                        "fuel_consume_layout", "fuel_fill_layout", "fuel_eject_layout"},
                new int[]{5, 6, 7, 8, 9, 10, 11},
                new int[]{R.layout.mileage_layout, R.layout.duration_layout,
                        R.layout.adas_dms_layout, R.layout.driver_layout,
                        R.layout.fuel_consume_layout, R.layout.fuel_fill_layout,
                        R.layout.fuel_eject_layout});
        // The view with id tl goes into slot 3, and the constructor wraps it in a ToolbarBinding
        // only when it is present.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl, 3);
    }

    private final LinearLayout summaryLayout;
    private final LinearLayout detailLayout;
    private final RelativeLayout rootLayout;

    /**
     * Starts at -1 with every bit set, so the binding counts as pending until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public AnalyticsDashboardBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the array size: slots 0 to 2 are the kept layouts, 3 is the toolbar, 4 is the
        // progress icon and 5 to 11 are the includes.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AnalyticsDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The includes are cast from their slots in superclass-parameter order, not slot order.
        // For example, adas_dms comes from slot 7 and fuel_eject from slot 11. The 7 passed first
        // is the local field count.
        super(bindingComponent, root, 7, (VehicleEventPieBinding) bindings[7],
                (VehicleEventCardBinding) bindings[8], (DurationBaseBinding) bindings[6],
                (FuelAnalyticsBinding) bindings[9], (FuelAnalyticsBinding2) bindings[11],
                (FuelAnalyticsBinding4) bindings[10], (DistanceBinding) bindings[5],
                bindings[3] != null ? ToolbarBinding.bind((View) bindings[3]) : null);
        // Registering each include as contained links it to this binding, so its rebinds are
        // driven from here.
        setContainedBinding(adasDmsLayout);
        setContainedBinding(driverLayout);
        setContainedBinding(durationLayout);
        setContainedBinding(fuelConsumeLayout);
        setContainedBinding(fuelEjectLayout);
        setContainedBinding(fuelFillLayout);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each kept view has its mapping tag cleared once it has been captured.
        this.rootLayout.setTag(null);
        // The progress icon is bound only if the slot is filled, and its binding is not kept.
        if (bindings[4] != null) {
            ProgressIconBinding.bind((View) bindings[4]);
        }
        this.summaryLayout = (LinearLayout) bindings[1];
        this.summaryLayout.setTag(null);
        this.detailLayout = (LinearLayout) bindings[2];
        this.detailLayout.setTag(null);
        setContainedBinding(mileageLayout);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 (bit 8) marks the dashboard itself dirty. Like the -1 start value, any nonzero
            // value makes hasPendingBindings true.
            mDirtyFlags = 256L;
        }
        // Every include is invalidated as well, so the next bind refreshes all seven.
        mileageLayout.invalidateAll();
        durationLayout.invalidateAll();
        adasDmsLayout.invalidateAll();
        driverLayout.invalidateAll();
        fuelConsumeLayout.invalidateAll();
        fuelFillLayout.invalidateAll();
        fuelEjectLayout.invalidateAll();
        requestRebind();
    }

    // Only the included layouts carry bindings; they are executed in turn.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The own flags are cleared under the lock before the includes run, because the
            // dashboard binds nothing of its own.
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(mileageLayout);
        ViewDataBinding.executeBindingsOn(durationLayout);
        ViewDataBinding.executeBindingsOn(adasDmsLayout);
        ViewDataBinding.executeBindingsOn(driverLayout);
        ViewDataBinding.executeBindingsOn(fuelConsumeLayout);
        ViewDataBinding.executeBindingsOn(fuelFillLayout);
        ViewDataBinding.executeBindingsOn(fuelEjectLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flags are checked first, then each include in the same order as
            // executeBindings; the method returns at the first one that is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mileageLayout.hasPendingBindings()) {
            return true;
        }
        if (durationLayout.hasPendingBindings()) {
            return true;
        }
        if (adasDmsLayout.hasPendingBindings()) {
            return true;
        }
        if (driverLayout.hasPendingBindings()) {
            return true;
        }
        if (fuelConsumeLayout.hasPendingBindings()) {
            return true;
        }
        if (fuelFillLayout.hasPendingBindings()) {
            return true;
        }
        if (fuelEjectLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
