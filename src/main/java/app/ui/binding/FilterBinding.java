/*
 * Binds the analytics filter screen and routes its clicks to an AnalyticsFilterFragment. The
 * public constructor maps the view tree into 21 slots, with slots 8 to 20 found by the ids listed
 * in sViewsWithIds and slot 0 as the root. All the views are handed to the
 * FragmentAnalyticsBinding constructor. setClickHandler stores the fragment, sets dirty bit 0x1
 * and requests a rebind. executeBindings then installs that fragment as the click listener of
 * seven views whenever bit 0x1 or the invalidate bit 0x2 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.analyticsdashboard.AnalyticsFilterFragment;

public class FilterBinding extends FragmentAnalyticsBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array; slots 1 to 7 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_title_layout, 8);
        sViewsWithIds.put(R.id.filter_title, 9);
        sViewsWithIds.put(R.id.filter_title_separator, 10);
        sViewsWithIds.put(R.id.rl_top, 11);
        sViewsWithIds.put(R.id.middle, 12);
        sViewsWithIds.put(R.id.filter_date_from, 13);
        sViewsWithIds.put(R.id.filter_date_from_time, 14);
        sViewsWithIds.put(R.id.filter_date_to, 15);
        sViewsWithIds.put(R.id.filter_date_to_time, 16);
        sViewsWithIds.put(R.id.tv_select_client, 17);
        sViewsWithIds.put(R.id.tv_select_transporter, 18);
        sViewsWithIds.put(R.id.tv_select_Vehicle, 19);
        sViewsWithIds.put(R.id.filter_button_layout, 20);
    }

    /**
     * Starts at -1, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public FilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 20
        // (filter_button_layout) is the third argument.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (ImageView) bindings[6],
                (LinearLayout) bindings[20], (TextView) bindings[13], (TextView) bindings[1],
                (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[2],
                (TextView) bindings[16], (TextView) bindings[9], (LinearLayout) bindings[8],
                (View) bindings[10], (ImageView) bindings[12], (RelativeLayout) bindings[11],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19]);
        // Tags are cleared on the root and on exactly the seven views that later get the click
        // listener.
        btnApply.setTag(null);
        btnClose.setTag(null);
        filterDateFromText.setTag(null);
        filterDateToText.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        tvClient.setTag(null);
        tvTransporter.setTag(null);
        tvVehicle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit, and it reaches executeBindings through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setClickHandler(@Nullable AnalyticsFilterFragment ClickHandler) {
        // Stored in the base-class field that executeBindings reads.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 5 is the property id reported for the click handler.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    // The fragment handles clicks for every clickable view of the filter.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null handler is passed on too, which clears the listener on all seven views.
        AnalyticsFilterFragment clickHandler = this.clickHandler;

        if ((dirtyFlags & 0x3L) != 0) {
            // The fragment is passed as the listener itself, so it must implement
            // View.OnClickListener.
            this.btnApply.setOnClickListener(clickHandler);
            this.btnClose.setOnClickListener(clickHandler);
            this.filterDateFromText.setOnClickListener(clickHandler);
            this.filterDateToText.setOnClickListener(clickHandler);
            this.tvClient.setOnClickListener(clickHandler);
            this.tvTransporter.setOnClickListener(clickHandler);
            this.tvVehicle.setOnClickListener(clickHandler);
        }
    }
}
