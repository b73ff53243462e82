/*
 * Shows a FuelAnalyticsDTO on a report card. setFuelAnalytics stores the object, sets dirty bit
 * 0x1 and requests a rebind. executeBindings later takes and clears the bits under the lock, reads
 * four doubles and fills three text views. lastFuelText receives the current fuel with its unit,
 * currentFuelText the mComparison percent with an arrow and a colour, and percentText the last
 * refill line. The chart and the two layouts from slots 4 to 6 go to the superclass and get no
 * values here.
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

import app.report.UnitLabels;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FuelAnalyticsBindingImpl2 extends FuelAnalyticsBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Ids without binding expressions and their slots in the bindings array: slot 4 is the
        // chart, 5 top_layout and 6 least_layout.
        viewIdMap.put(R.id.fuel_fill_chart, 4);
        viewIdMap.put(R.id.top_layout, 5);
        viewIdMap.put(R.id.least_layout, 6);
    }
    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView currentFuelText;
    @NonNull
    private final TextView lastFuelText;
    @NonNull
    private final TextView percentText;

    private long dirtyFlags = -1L;
    public FuelAnalyticsBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    private FuelAnalyticsBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the chart, then slot 6 (least_layout) before slot 5
        // (top_layout). Changing this order swaps which layout each superclass field holds.
        super(bindingComponent, root, 0
            , (BarChart) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.lastFuelText = (TextView) bindings[1];
        this.lastFuelText.setTag(null);
        this.currentFuelText = (TextView) bindings[2];
        this.currentFuelText.setTag(null);
        this.percentText = (TextView) bindings[3];
        this.percentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 rather than or-ing it, which replaces a pending 0x1; either bit makes
            // executeBindings recompute all values.
            dirtyFlags = 0x2L;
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
    public void setFuelAnalytics(@Nullable FuelAnalyticsDTO FuelAnalytics) {
        this.fuelAnalytics = FuelAnalytics;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a setFuelAnalytics that arrives mid-pass
        // queued for the next pass instead of lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FuelAnalyticsDTO fuelAnalytics = this.fuelAnalytics;
        double fuelAnalyticsComparison = 0.0;
        double fuelAnalyticsMComparison = 0.0;
        double fuelAnalyticsLastFuel = 0.0;
        double fuelAnalyticsMCurrentFuel = 0.0;
        boolean fuelAnalyticsComparisonR = false;
        boolean fuelAnalyticsMComparisonR = false;
        int comparisonColor = 0;
        Drawable comparisonArrow = null;
        String lastFuelRefilled = null;
        String currentFuel = null;
        String comparisonPercent = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null DTO all four values stay 0.0. The views then show 0.0 plus the
                // volume label, 0.0 % with an upward arrow in green, and Last Fuel Refilled 0.0
                // plus the label.
                if (fuelAnalytics != null) {
                    // read fuelAnalytics.mLastFuel
                    fuelAnalyticsLastFuel = fuelAnalytics.getMLastFuel();
                    // read fuelAnalytics.comparison
                    fuelAnalyticsComparison = fuelAnalytics.getComparison();
                    // read fuelAnalytics.mCurrentFuel
                    fuelAnalyticsMCurrentFuel = fuelAnalytics.getMCurrentFuel();
                    // read fuelAnalytics.mComparison
                    fuelAnalyticsMComparison = fuelAnalytics.getMComparison();
                }


                // read ("Last Fuel Refilled ") + (fuelAnalyticsLastFuel)
                lastFuelRefilled = ("Last Fuel Refilled ") + (fuelAnalyticsLastFuel);
                // read fuelAnalytics.comparison < 0.0
                fuelAnalyticsComparisonR = (fuelAnalyticsComparison) < (0.0);
                // read String.valueOf(fuelAnalytics.mCurrentFuel)
                currentFuel = String.valueOf(fuelAnalyticsMCurrentFuel);
                // read String.valueOf(fuelAnalytics.mComparison)
                comparisonPercent = String.valueOf(fuelAnalyticsMComparison);
                // read fuelAnalytics.mComparison < 0.0
                fuelAnalyticsMComparisonR = (fuelAnalyticsMComparison) < (0.0);
            if((dirtyFlags & 0x3L) != 0) {
                // The sign of comparison picks the text colour, while the sign of mComparison
                // picks the arrow, so the two can disagree. For example, comparison -2.0 with
                // mComparison 5.0 gives red text with an upward arrow. Only values strictly below
                // zero count as negative.
                if(fuelAnalyticsComparisonR) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(fuelAnalyticsMComparisonR) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // The refill line is a literal English prefix, the raw double, a space and the
                // volume label. mLastFuel 40.0 gives Last Fuel Refilled 40.0 followed by the
                // label.
                lastFuelRefilled = lastFuelRefilled + " ";
                // read (fuelAnalytics.comparison < 0.0) ? (R.color.n_red_dot) : (R.color.n_green_dot)
                comparisonColor = ViewDataBinding.getColorFromResource(currentFuelText,
                        fuelAnalyticsComparisonR ? R.color.n_red_dot : R.color.n_green_dot);
                // mCurrentFuel 25.5 becomes 25.5 followed by a space, and the volume label is
                // appended below.
                currentFuel = currentFuel + " ";
                // mComparison -4.0 becomes -4.0 %; no rounding is applied, so long fractions show
                // in full.
                comparisonPercent = comparisonPercent + " %";
                // read (fuelAnalytics.mComparison < 0.0) ? (downward arrow) : (upward arrow)
                comparisonArrow = androidx.appcompat.content.res.AppCompatResources.getDrawable(currentFuelText.getContext(),
                        fuelAnalyticsMComparisonR ? R.drawable.baseline_arrow_downward_24 : R.drawable.baseline_arrow_upward_24);
                // The volume label is looked up from the root view's context on each pass rather
                // than kept in a field.
                lastFuelRefilled = lastFuelRefilled + UnitLabels.volumeLabel(getRoot().getContext());
                currentFuel = currentFuel + UnitLabels.volumeLabel(getRoot().getContext());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.lastFuelText, currentFuel);
            TextViewBindingAdapter.setDrawableStart(this.currentFuelText, comparisonArrow);
            TextViewBindingAdapter.setText(this.currentFuelText, comparisonPercent);
            this.currentFuelText.setTextColor(comparisonColor);
            TextViewBindingAdapter.setText(this.percentText, lastFuelRefilled);
        }
    }

    // The ids are the ones the setters pass to notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // A non-null object that is not a FuelAnalyticsDTO throws ClassCastException; null is
            // passed on and bound as zeros.
            setFuelAnalytics((FuelAnalyticsDTO) variable);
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
