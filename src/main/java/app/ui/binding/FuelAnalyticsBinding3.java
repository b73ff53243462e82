/*
 * Renders fuel analytics values into a card. setFuelAnalytics stores the DTO and marks it dirty,
 * and a later executeBindings turns its numbers into text, a colour and an arrow drawable for
 * three text views. Dirty state lives in mDirtyFlags, guarded by this, so a DTO set while a pass
 * is running is kept for the next pass. invalidateAll runs from the constructor, which forces a
 * full first pass even before any DTO is set.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.report.UnitLabels;
import androidx.appcompat.content.res.AppCompatResources;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.FuelAnalyticsDTO;

public class FuelAnalyticsBinding3 extends FuelAnalyticsBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have no binding tag the fixed slots 4 to 6 of the seven-slot bindings
     * array. Tagged views fill slots 0 to 3, which is why the constructor reads the text views
     * from indices 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fuel_eject_chart, 4);
        sViewsWithIds.put(R.id.top_layout, 5);
        sViewsWithIds.put(R.id.least_layout, 6);
    }
    // views
    private final CardView cardView;
    private final TextView currentFuelText;
    private final TextView comparisonText;
    private final TextView lastFuelText;
    // variables
    private long mDirtyFlags = -1L;

    public FuelAnalyticsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FuelAnalyticsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.github.mikephil.charting.charts.BarChart) bindings[4]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[5]
        );
        this.cardView = (CardView) bindings[0];
        // Each binding tag is only needed to locate its view during mapping, so it is cleared once
        // the view is stored.
        this.cardView.setTag(null);
        this.currentFuelText = (TextView) bindings[1];
        this.currentFuelText.setTag(null);
        this.comparisonText = (TextView) bindings[2];
        this.comparisonText.setTag(null);
        this.lastFuelText = (TextView) bindings[3];
        this.lastFuelText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setFuelAnalytics(FuelAnalyticsDTO FuelAnalytics) {
        // Sets bit 0x1 under the lock, announces property id 1 (the same id setVariable accepts)
        // and schedules a rebind rather than binding at once.
        this.fuelAnalytics = FuelAnalytics;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a change arriving mid-pass sets
            // fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String comparisonObservableString = null;
        String lastFuelIssueTimeObservableString = null;
        String comparisonObservableString1 = null;
        Drawable comparisonObservableDrawable = null;
        int comparisonObservableDrawableComparisonTextAndroidColorRedDotComparisonTextAndroidColorGreenD = 0;
        FuelAnalyticsDTO FuelAnalytics = this.fuelAnalytics;

        // Bit 0x1 (new DTO) and bit 0x2 (invalidateAll) both cause a full recompute. With a null
        // DTO every number stays 0.0, giving "0.0 " plus the volume label, "0.0 %", the red colour
        // and the non-downward arrow.
        if ((dirtyFlags & 0x3L) != 0) {
            double mLastFuel = 0.0D;
            double comparison = 0.0D;
            double mCurrentFuel = 0.0D;
            double mComparison = 0.0D;

            if (FuelAnalytics != null) {
                mLastFuel = FuelAnalytics.getMLastFuel();
                comparison = FuelAnalytics.getComparison();
                mCurrentFuel = FuelAnalytics.getMCurrentFuel();
                mComparison = FuelAnalytics.getMComparison();
            }

            lastFuelIssueTimeObservableString = this.lastFuelText.getResources().getString(
                    R.string.last_fuel_pilferage, mLastFuel, UnitLabels.volumeLabel(getRoot().getContext()));

            boolean FuelpilferageFlag = comparison < 0;
            String mComparison5 = String.valueOf(mCurrentFuel);
            String mComparison7 = String.valueOf(mComparison);
            boolean mMComparison = mComparison < 0;

            if((dirtyFlags & 0x3L) != 0) {
                if(FuelpilferageFlag) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            if((dirtyFlags & 0x3L) != 0) {
                if(mMComparison) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            // text colour follows the sign of the comparison value
            int colorRes;
            // For example, a comparison of -3.0 selects the green colour, while 0.0 or any
            // positive value selects red.
            if(FuelpilferageFlag) {
                colorRes = R.color.n_green_dot;
            }
            else {
                colorRes = R.color.n_red_dot;
            }
            comparisonObservableDrawableComparisonTextAndroidColorRedDotComparisonTextAndroidColorGreenD =
                    ViewDataBinding.getColorFromResource(this.comparisonText, colorRes);

            mComparison5 = mComparison5 + " ";
            mComparison7 = mComparison7 + " ";

            // arrow direction follows the sign of the percentage change
            Context context = this.comparisonText.getContext();
            int arrowRes;
            // A percentage of -12.5 picks the downward arrow; zero or above picks the other
            // drawable.
            if (mMComparison) {
                arrowRes = R.drawable.baseline_arrow_downward_24_fuel_pilferage;
            } else {
                arrowRes = R.drawable.baseline_arrow_fuelpilferage;
            }
            comparisonObservableDrawable = AppCompatResources.getDrawable(context, arrowRes);

            // With a current fuel of 40.0 this yields "40.0 " followed by the volume label, and a
            // percentage of -12.5 yields "-12.5 %", because the space is appended before the
            // suffix.
            comparisonObservableString1 = mComparison5 + UnitLabels.volumeLabel(getRoot().getContext());
            comparisonObservableString = mComparison7 + "%";
        }
        // All five view updates run in one block under the same condition, so the texts, colour
        // and arrow always come from the same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.currentFuelText, comparisonObservableString1);
            BindingAdapters.setCompoundDrawable(this.comparisonText, comparisonObservableDrawable);
            BindingAdapters.setText(this.comparisonText, comparisonObservableString);
            this.comparisonText.setTextColor(comparisonObservableDrawableComparisonTextAndroidColorRedDotComparisonTextAndroidColorGreenD);
            BindingAdapters.setText(this.lastFuelText, lastFuelIssueTimeObservableString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the flags
            // start at -1 and invalidateAll then sets 0x2.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bits are replaced by the full-refresh bit,
            // which executeBindings treats the same as a new DTO.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // The ids are the ones the setters pass to notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable is not part of this layout;
        // a value of another type under id 1 throws ClassCastException on the cast.
        if (1 == variableId) {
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
