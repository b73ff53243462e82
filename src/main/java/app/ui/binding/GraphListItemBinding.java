/*
 * Binds one graph list row. A position and a GraphListData object are pushed in through setters,
 * and each setter marks a dirty bit and asks the framework for a rebind. executeBindings later
 * reads the marked bits and refreshes only the affected views. pendingBindings is the state shared
 * between the setters and executeBindings, and every access to it is synchronized on the binding.
 * The icon is chosen from the position and count, while the two text views are filled from the
 * data object.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.report.ViewBinders;

import com.renlavel.gps.tracker.model.GraphListData;

import adapters.BindingAdapters;

public class GraphListItemBinding extends GraphListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sNoTagBinding;
    @Nullable
    private static final SparseIntArray sNoSparseIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView valueView;
    /**
     * Bit flags of pending work: 2 for the position, 4 for the data object and 8 for a full
     * refresh. The all-ones start value is replaced with 8 by invalidateAll before the constructor
     * returns.
     */
    private long pendingBindings = 0xFFFFFFFFFFFFFFFFL;

    static {
        sNoTagBinding = null;
        sNoSparseIds = null;
    }

    public GraphListItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the row's views into a four-slot array that the private constructor then unpacks by
        // index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sNoTagBinding, sNoSparseIds));
    }

    private GraphListItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
                                 @NonNull Object[] bindings) {
        // Slot 0 is the root, 1 the icon, 2 the value text and 3 the title. The icon and title go
        // to the superclass fields, and each view's tag is cleared once the view has been located.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3]);
        this.icon.setTag(null);
        this.title.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        valueView = (TextView) bindings[2];
        valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setGraphListData(@Nullable GraphListData graphListData) {
        this.graphListData = graphListData;
        synchronized (this) {
            pendingBindings |= 4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            pendingBindings |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags in one synchronized step, so a setter that runs while the
            // views are being updated sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = pendingBindings;
            pendingBindings = 0;
        }
        // Copies the fields into locals before any view is touched; count comes from the
        // superclass and is not set by this class.
        Integer size1 = count;
        Integer position1 = position;
        GraphListData graphListData = this.graphListData;

        int count = 0;
        int position = 0;
        java.lang.String vehicleNo = null;
        java.lang.String value = null;

        // Mask 0xb covers bits 1, 2 and 8. After a lone setPosition the flags are 2; 2 & 0xb is 2,
        // so the icon is rebound, while 2 & 0xc is 0, so the texts are left alone.
        if ((dirtyFlags & 0xbL) != 0) {

            // safeUnbox turns a null count or position into 0, so bindImage always receives plain
            // ints.
            count = ViewDataBinding.safeUnbox(size1);

            position = ViewDataBinding.safeUnbox(position1);
        }

        // Mask 0xc covers bits 4 and 8, so only a new data object or a full invalidate refreshes
        // the two texts.
        if ((dirtyFlags & 0xcL) != 0) {


            // With null data both strings stay null, and both text views are bound with null.
            if (graphListData != null) {

                value = graphListData.getValue();

                vehicleNo = graphListData.getVehicleNo();
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {

            ViewBinders.bindImage(this.icon, position, count);

        }

        if ((dirtyFlags & 0xcL) != 0) {


            BindingAdapters.bindText(this.title, value);
            BindingAdapters.bindText(this.valueView, vehicleNo);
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
            // Sets only bit 8, which lies in both masks, so the next pass redraws the icon and
            // both texts.
            pendingBindings = 8L;
        }
        requestRebind();
    }

    // The ids are the ones the setters pass to notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setGraphListData((GraphListData) variable);
        }
        else if (3 == variableId) {
            setPosition((Integer) variable);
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
