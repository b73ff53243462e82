/*
 * Data binding for a fuel analytics card that turns a FuelAnalyticsDTO into text, a color and an
 * arrow icon on three text views. setFuelData and invalidateAll set bits in dirtyFlags and request
 * a rebind; executeBindings later takes and clears those bits under the object's lock, derives the
 * display strings and writes them through BindingAdapters. The chart and the two layouts are only
 * handed to the superclass and are not touched during binding.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.FuelAnalyticsDTO;

import adapters.BindingAdapters;
import app.report.UnitLabels;
import androidx.appcompat.content.res.AppCompatResources;

public class FuelAnalyticsBindingImpl extends FuelAnalyticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to slots in the array mapBindings fills: the chart and the two layouts
        // sit at 4 to 6, while slots 0 to 3 hold the card and three text views found without ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barchart, 4);
        sViewsWithIds.put(R.id.top_layout, 5);
        sViewsWithIds.put(R.id.least_layout, 6);
    }

    private final CardView cardView;
    private final TextView currentFuelText;
    private final TextView comparisonText;
    private final TextView lastFuelText;
    /**
     * Bit 0x1 marks a new fuelData value and 0x2 a full invalidation; executeBindings treats
     * either as a reason to rebind all text.
     */
    private long dirtyFlags = -1L;

    // Constructors
    public FuelAnalyticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for seven slots, matching the highest index 6 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }

    private FuelAnalyticsBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        super(bindingComponent, root, 0,
                (BarChart) bindings[4],  // barchart
                (LinearLayout) bindings[6],  // least_layout
                (LinearLayout) bindings[5]   // top_layout
        );

        this.cardView = (CardView) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate this view.
        this.cardView.setTag(null);

        this.currentFuelText = (TextView) bindings[1];
        this.currentFuelText.setTag(null);

        this.comparisonText = (TextView) bindings[2];
        this.comparisonText.setTag(null);

        this.lastFuelText = (TextView) bindings[3];
        this.lastFuelText.setTag(null);

        setRootTag(root);
        // Sets dirtyFlags to 0x2 and schedules the first binding, so the text views are filled
        // even before any DTO is set.
        invalidateAll();
    }

    @Override
    public void setFuelData(@Nullable FuelAnalyticsDTO fuelData) {
        this.fuelData = fuelData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        FuelAnalyticsDTO fuel = fuelData;
        // Masks both 0x1 and 0x2, so a full invalidation recomputes everything just like a data
        // change.
        long dataDirty = dirty & 0x3L;

        String lastFuelConsumed = null;
        String currentFuelValue = null;
        String comparisonPercent = null;
        Drawable comparisonIcon = null;
        int comparisonTextColor = 0;

        if (dataDirty != 0) {
            double lastFuel = 0;
            double comparison = 0;
            double current = 0;
            double mComparison = 0;

            // With a null DTO all four values stay 0.0, giving a green color, an upward arrow and
            // the text "0.0 %".
            if (fuel != null) {
                lastFuel = fuel.getMLastFuel();
                comparison = fuel.getComparison();
                current = fuel.getMCurrentFuel();
                mComparison = fuel.getMComparison();
            }

            lastFuelConsumed = "Last Fuel Consumed " + lastFuel;
            boolean isNegative = comparison < 0;

            currentFuelValue = String.valueOf(current);
            String comparisonValue = String.valueOf(mComparison);

            boolean isNegativeM = mComparison < 0;
            if (dataDirty != 0) dirty |= isNegative ? 0x8L : 0x4L;
            if ((dirty & 0x3L) != 0) dirty |= isNegativeM ? 0x20L : 0x10L;

            lastFuelConsumed = lastFuelConsumed + " " ;
            // Color follows getComparison while the arrow and percentage follow getMComparison, so
            // they can disagree: comparison -2 with mComparison 3.5 shows "3.5 %" in red with an
            // upward arrow.
            comparisonTextColor = getColorFromResource(comparisonText, isNegative ? R.color.n_red_dot : R.color.n_green_dot);
            currentFuelValue = currentFuelValue + " ";
            comparisonPercent = comparisonValue + " %";

            comparisonIcon = AppCompatResources.getDrawable(
                    comparisonText.getContext(),
                    isNegativeM ? R.drawable.baseline_arrow_downward_24 : R.drawable.baseline_arrow_upward_24);

            // For lastFuel 12.5 this yields "Last Fuel Consumed 12.5 " followed by the volume
            // label read from the root's context.
            lastFuelConsumed = lastFuelConsumed + UnitLabels.volumeLabel(getRoot().getContext());
            currentFuelValue = currentFuelValue + UnitLabels.volumeLabel(getRoot().getContext());
        }

        if ((dirty & 0x3L) != 0) {
            BindingAdapters.setText(currentFuelText, currentFuelValue);
            BindingAdapters.setCompoundDrawable(comparisonText, comparisonIcon);
            BindingAdapters.setText(comparisonText, comparisonPercent);
            comparisonText.setTextColor(comparisonTextColor);
            BindingAdapters.setText(lastFuelText, lastFuelConsumed);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1 before invalidateAll runs, counts as pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // The ids are the ones the setters pass to notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setFuelData((FuelAnalyticsDTO) variable);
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
