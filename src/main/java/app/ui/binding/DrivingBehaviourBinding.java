/*
 * Binds a driving-behaviour card. It maps the card's views, and when an event is set it records a
 * dirty bit and requests a rebind. The rebind pass, executeBindings, then writes the event's total
 * count, trend and last-event count into three text views. The pie chart and the two efficiency
 * layouts are located and handed to the superclass, but nothing here fills them. The dirty flags
 * are read and written under the object lock, so a setter and a rebind pass never lose each
 * other's bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.report.ViewBinders;
import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.VehicleEventDTO;
import adapters.BindingAdapters;

public class DrivingBehaviourBinding extends VehicleEventCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the views found by id rather than by binding tag to their slots in the bindings array.
     * Slots 0 to 3 hold the card and the three text views.
     */
    private static final SparseIntArray sViewsWithIds;

    private final TextView totalCountText;

    private final TextView comparisonText;

    private final TextView lastEventText;
    // 0x1: event changed, 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.driving_behaviour_chart, 4);
        sViewsWithIds.put(R.id.most_efficient_layout, 5);
        sViewsWithIds.put(R.id.least_efficient_layout, 6);
    }

    public DrivingBehaviourBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, indices 0 to 6, which is exactly the range the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DrivingBehaviourBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (com.github.mikephil.charting.charts.PieChart) bindings[4]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[5]
        );
        // Clears the binding tags that mapBindings used to locate these views, so the tags do not
        // stay on the views.
        this.cardContainer.setTag(null);
        this.totalCountText = (TextView) bindings[1];
        this.totalCountText.setTag(null);
        this.comparisonText = (TextView) bindings[2];
        this.comparisonText.setTag(null);
        this.lastEventText = (TextView) bindings[3];
        this.lastEventText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills the texts even if setEvent is
        // never called.
        invalidateAll();
    }

    @Override
    public void setEvent(VehicleEventDTO Event) {
        this.event = Event;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id setVariable accepts for the event.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the lock. A setEvent that arrives during this pass then leaves
        // its bit set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Double comparision = null;
        Integer lastEventCount = null;
        VehicleEventDTO event = this.event;
        Integer totalEventCount = null;
        String stringValueOfTotalEventCount = null;
        String eventLastEventCount = null;

        // Either bit triggers a rebind of all three texts. With event null, safeUnbox turns the
        // null total into 0, so totalCountText shows "0". The concatenation yields "Last Event
        // Count null", and bindTrend receives null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (event != null) {
                // read event.comparision
                comparision = event.getComparision();
                // read event.lastEventCount
                lastEventCount = event.getLastEventCount();
                // read event.totalEventCount
                totalEventCount = event.getTotalEventCount();
            }


            // read ("Last Event Count ") + (event.lastEventCount)
            eventLastEventCount = "Last Event Count " + lastEventCount;
            // read String.valueOf(event.totalEventCount)
            stringValueOfTotalEventCount = String.valueOf(ViewDataBinding.safeUnbox(totalEventCount));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.totalCountText, stringValueOfTotalEventCount);
            ViewBinders.bindTrend(this.comparisonText, comparision);
            BindingAdapters.setText(this.lastEventText, eventLastEventCount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true right after construction because invalidateAll leaves 0x2 set, and
            // stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // The ids are the ones the setters pass to notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setEvent((VehicleEventDTO) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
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
