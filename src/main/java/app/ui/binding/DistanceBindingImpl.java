/*
 * Shows a DistanceDTO on a report card. setDistance stores the object, sets a dirty bit and asks
 * the data binding runtime for a rebind. The runtime later calls executeBindings, which takes and
 * clears the dirty bits under the object lock. It then writes the total distance, the signed
 * comparison percent with its arrow and colour, and the last-distance line into three text views.
 * The bar chart and the two layouts in slots 4 to 6 are handed to the superclass and get no values
 * here. The constructor ends with invalidateAll, so a first pass runs before any DTO is set and
 * shows zeros.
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
import com.renlavel.gps.tracker.model.DistanceDTO;

import app.report.UnitLabels;
import app.report.ViewBinders;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DistanceBindingImpl extends DistanceBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Views that carry no binding expression are found by id and put into these slots. Slots 0
        // to 3 come from the tags on the bound views, so mapBindings needs a size of 7 to reach
        // slot 6.
        viewIdMap.put(R.id.barchart, 4);
        viewIdMap.put(R.id.longest_distance_layout, 5);
        viewIdMap.put(R.id.shortest_distance_layout, 6);
    }

    private final CardView cardView;

    private final TextView distanceText;

    private final TextView lastDistanceText;

    private final TextView percentText;

    /**
     * Bit 0x1 means the distance variable changed and 0x2 means a full invalidation;
     * executeBindings recomputes everything when either bit is set. The -1 start value is replaced
     * by invalidateAll before the constructor returns.
     */
    private long dirtyFlags = -1L;

    public DistanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    private DistanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BarChart) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
        );
        // mapBindings found each bound view through its tag; once the view sits in its field, the
        // tag is cleared.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.distanceText = (TextView) bindings[1];
        this.distanceText.setTag(null);
        this.percentText = (TextView) bindings[2];
        this.percentText.setTag(null);
        this.lastDistanceText = (TextView) bindings[3];
        this.lastDistanceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside the lock, so a setDistance that lands during
        // this pass sets its bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DistanceDTO distance = this.distance;
        double distanceDistanceComparision = 0.0;
        double distanceLastTotalDistance = 0.0;
        boolean distanceComparisionNegative = false;
        Drawable comparisonArrow = null;
        int comparisonColor = 0;
        String distancePercent = null;
        String lastDistanceTravelled = null;


        if ((dirtyFlags & 0x3L) != 0) {


                // A null DTO leaves both values at 0.0, so the card shows 0.0 %, an upward arrow
                // in green and a last distance of 0.0.
                if (distance != null) {
                    // read distance.lastTotalDistance
                    distanceLastTotalDistance = distance.getLastTotalDistance();
                    // read distance.distanceComparision
                    distanceDistanceComparision = distance.getDistanceComparision();
                }


                // Built as the resource string, a space, the raw double, then a space and the unit
                // label further down. With 12.5 and a label km, the line ends in 12.5 km.
                lastDistanceTravelled = lastDistanceText.getResources().getString(R.string.last_distance_travelled)
                        + " " + distanceLastTotalDistance;
                // Plain double concatenation with no rounding: -3.5 gives -3.5 %, and a value such
                // as 1.0/3 shows every digit of the double.
                distancePercent = distanceDistanceComparision + " %";
                // read (distance.distanceComparision < 0.0)
                distanceComparisionNegative = (distanceDistanceComparision) < (0.0);
            if((dirtyFlags & 0x3L) != 0) {
                // Only values strictly below zero count as negative, so 0.0 and -0.0 both get the
                // upward arrow and the green colour.
                if(distanceComparisionNegative) {
                        dirtyFlags |= 0x8L | 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x10L;
                }
            }


                lastDistanceTravelled = lastDistanceTravelled + " ";
                // read (distance.distanceComparision < 0.0) ? (downward arrow) : (upward arrow)
                comparisonArrow = androidx.appcompat.content.res.AppCompatResources.getDrawable(percentText.getContext(),
                        distanceComparisionNegative ? R.drawable.baseline_arrow_downward_24 : R.drawable.baseline_arrow_upward_24);
                comparisonColor = ViewDataBinding.getColorFromResource(percentText,
                        distanceComparisionNegative ? R.color.n_red_dot : R.color.n_green_dot);
                lastDistanceTravelled = lastDistanceTravelled + UnitLabels.distanceLabel(getRoot().getContext());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Receives the DTO itself, null included, and sets the main distance text there, not
            // from values computed in this method.
            ViewBinders.bindDistance(this.distanceText, distance);
            TextViewBindingAdapter.setDrawableStart(this.percentText, comparisonArrow);
            TextViewBindingAdapter.setText(this.percentText, distancePercent);
            this.percentText.setTextColor(comparisonColor);
            TextViewBindingAdapter.setText(this.lastDistanceText, lastDistanceTravelled);
        }
    }

    @Override
    public void setDistance(@Nullable DistanceDTO Distance) {
        this.distance = Distance;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Id 1 is the id that setVariable routes to this setter, so listeners on that property are
        // told of the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of or-ing, which drops a pending 0x1; 0x2 alone still makes
            // executeBindings rebuild every value.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // The ids are the ones the setters pass to notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // A non-null object that is not a DistanceDTO throws ClassCastException here; null is
            // passed on and bound as zeros.
            setDistance((DistanceDTO) variable);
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
