/*
 * Binds a DurationDTO to the duration card: total duration, last duration, and a percentage
 * comparison with a colored up or down arrow. setDuration, or setVariable with id 1, stores the
 * DTO, sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the flags under
 * the lock and, when bit 0x1 or 0x2 is set, derives every text, color and drawable from the DTO
 * and writes them to three text views. invalidateAll sets bit 0x2 so the views refresh even
 * without a new DTO. The chart and the two layouts are passed to the base class and are not bound
 * here.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.DurationDTO;

import app.report.DisplayUtils;
import app.report.ViewBinders;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DurationBinding extends DurationBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.duration_barchart, 4);
        sViewsWithIds.put(R.id.longest_duration_layout, 5);
        sViewsWithIds.put(R.id.shortest_duration_layout, 6);
    }

    private final CardView cardView;
    private final TextView tvComparision;
    private final TextView tvTotalDuration;
    private final TextView tvLastDuration;

    private long mDirtyFlags = -1L;

    public DurationBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: 0 to 3 are the card and three text views, and 4 to 6 are the chart and the
        // longest and shortest layouts.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DurationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is watched, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0, (BarChart) bindings[4], (LinearLayout) bindings[5],
                (LinearLayout) bindings[6]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.tvTotalDuration = (TextView) bindings[1];
        this.tvTotalDuration.setTag(null);
        this.tvComparision = (TextView) bindings[2];
        this.tvComparision.setTag(null);
        this.tvLastDuration = (TextView) bindings[3];
        this.tvLastDuration.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the invalidate bit, and executeBindings treats it like a new DTO through
            // the 0x3 mask.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setDuration(@Nullable DurationDTO duration) {
        this.duration = duration;
        synchronized (this) {
            // Bit 0x1 marks the duration variable as changed.
            mDirtyFlags |= 0x1L;
        }
        // 1 is the same id that setVariable accepts for the duration.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read once, so every value below comes from the same DTO.
        DurationDTO duration = this.duration;
        int durationComparisionComparableInt = 0;
        Drawable comparisionDrawable = null;
        long durationTotalDuration;
        String stringFormatTvComparisionJavaLangStringDurationComparision;
        String lastDurationText;

        if ((dirtyFlags & 0x3L) != 0) {
            double durationComparision;
            long durationLastDuration;

            // A null DTO shows zeros. A comparison of 0 is not negative, so it shows green with
            // the upward arrow.
            if (duration != null) {
                durationComparision = duration.getComparision();
                durationTotalDuration = duration.getTotalDuration();
                durationLastDuration = duration.getLastDuration();
            } else {
                durationTotalDuration = 0;
                durationLastDuration = 0;
                durationComparision = 0;
            }

            boolean durationComparisionLessThanZero = durationComparision < 0;

            // Plain concatenation of the double: -12.5 gives "-12.5 %" and a null DTO gives "0.0
            // %".
            stringFormatTvComparisionJavaLangStringDurationComparision = durationComparision + " %";

            String durationLastDurationJavaLangString = DisplayUtils.formatDuration(durationLastDuration);

            // These bits only record the chosen branch in the local copy; they are not written
            // back to mDirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {
                if (durationComparisionLessThanZero) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            // A negative comparison is shown in red with a downward arrow, otherwise green with an upward arrow.
            durationComparisionComparableInt = getColorFromResource(tvComparision,
                    durationComparisionLessThanZero ? R.color.n_red_dot : R.color.n_green_dot);

            // For example, -3.0 picks the downward arrow, while 0.0 and above pick the upward one.
            // AppCompatResources is used to load the drawable.
            comparisionDrawable = durationComparisionLessThanZero
                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvComparision.getContext(), R.drawable.baseline_arrow_downward_24)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(tvComparision.getContext(), R.drawable.baseline_arrow_upward_24);

            // Built from the resource label, a space, and the formatted last duration.
            lastDurationText = tvLastDuration.getResources().getString(R.string.last_duration) + " "
                    + durationLastDurationJavaLangString;
        } else {
            // With neither bit set nothing is derived, and the write block below is skipped as
            // well.
            durationTotalDuration = 0;
            stringFormatTvComparisionJavaLangStringDurationComparision = null;
            lastDurationText = null;
        }

        // The views are written only when bit 0x1 or 0x2 was set. The total is handed to
        // ViewBinders.bindDuration as a raw long.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBinders.bindDuration(this.tvTotalDuration,
                    durationTotalDuration);
            TextViewBindingAdapter.setDrawableStart(this.tvComparision, comparisionDrawable);
            TextViewBindingAdapter.setText(this.tvComparision,
                    stringFormatTvComparisionJavaLangStringDurationComparision);
            this.tvComparision.setTextColor(durationComparisionComparableInt);
            TextViewBindingAdapter.setText(this.tvLastDuration, lastDurationText);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags matter, because it has no includes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // The ids are the ones the setters pass to notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        if (1 == variableId) {
            setDuration((DurationDTO) variable);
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
