/*
 * Binds one lock report row: a report model and a title string feed ten views, eight from the
 * report and one from the title, plus the container. Each setter stores its value, marks a dirty
 * bit and requests a rebind. Later, executeBindings takes and clears the bits under the object
 * lock and writes only the views whose source changed. Every missing value shows as "--", and the
 * location is built from latitude and longitude as "lat,lng".
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.renlavel.gps.tracker.model.ELockReportResponseModel;

public class LockReportItemBinding extends ELockTableBinding {

    /**
     * With no included layouts and no id-only views, the ten slots that mapBindings fills hold
     * exactly the bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout containerLayout;
    private final TextView titleText;
    private final TextView addedText;
    private final TextView statusText;
    private final TextView viaText;
    private final TextView extraText;
    private final TextView locationText;
    private final TextView addressText;
    private final TextView unAuthorizedText;
    private final TextView tripNameText;

    // Dirty bits: 0x1 report, 0x2 title, 0x4 everything.
    private long mDirtyFlags = -1L;

    public LockReportItemBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the number of view slots mapBindings fills; indexes 0 to 9 match the casts in the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LockReportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each view is taken from its slot and then has its tag cleared.
        containerLayout = (LinearLayout) bindings[0];
        containerLayout.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        addedText = (TextView) bindings[2];
        addedText.setTag(null);
        statusText = (TextView) bindings[3];
        statusText.setTag(null);
        viaText = (TextView) bindings[4];
        viaText.setTag(null);
        extraText = (TextView) bindings[5];
        extraText.setTag(null);
        locationText = (TextView) bindings[6];
        locationText.setTag(null);
        addressText = (TextView) bindings[7];
        addressText.setTag(null);
        unAuthorizedText = (TextView) bindings[8];
        unAuthorizedText.setTag(null);
        tripNameText = (TextView) bindings[9];
        tripNameText.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Marks everything dirty, so the first pass writes all views even if neither setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void setReport(ELockReportResponseModel report) {
        // The inherited field is written outside the lock; only the dirty bit is guarded, and the
        // rebind reads both later.
        this.report = report;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the id that setVariable maps back to setReport.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags in one locked step means a setter that runs while views
        // are being written marks new work instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ELockReportResponseModel report = this.report;
        String title = this.title;
        // Mask 5 is the report bit plus the everything bit, so a fresh invalidateAll counts as a
        // report change.
        long reportDirty = dirtyFlags & 5L;
        String address;
        boolean tripNameMissing;
        boolean unAuthorized;
        boolean extraMissing;
        boolean viaMissing;
        boolean statusMissing;
        boolean addedMissing;
        boolean addressMissing;
        boolean notUnAuthorized;
        String location;
        boolean locationMissing;
        String tripName;
        String extra;
        String via;
        String status;
        String added;
        if (reportDirty != 0L) {
            Double lng;
            Boolean unAuthorizedValue;
            Double lat;
            // A null report leaves every value null, and each report view then shows "--".
            if (report != null) {
                lng = report.getLng();
                tripName = report.getTripName();
                unAuthorizedValue = report.getUnAuthorized();
                extra = report.getExtra();
                lat = report.getLat();
                via = report.getVia();
                status = report.getStatus();
                added = report.getAdded();
                address = report.getAddress();
            } else {
                address = null;
                lat = null;
                lng = null;
                tripName = null;
                unAuthorizedValue = null;
                extra = null;
                via = null;
                status = null;
                added = null;
            }
            tripNameMissing = tripName == null;
            // safeUnbox turns a null Boolean into false, so a missing flag is treated like false.
            unAuthorized = ViewDataBinding.safeUnbox(unAuthorizedValue);
            extraMissing = extra == null;
            // String concatenation prints a null lat as "null,", but that text is used only when
            // both coordinates are present.
            String latText = lat + ",";
            viaMissing = via == null;
            statusMissing = status == null;
            addedMissing = added == null;
            addressMissing = address == null;
            if (reportDirty != 0L) {
                // The bits set from here on record which branch each value took; of them only
                // 0x800 is read again, to choose the unauthorized label.
                dirtyFlags |= tripNameMissing ? 1024L : 512L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= extraMissing ? 16384L : 8192L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= viaMissing ? 64L : 32L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= statusMissing ? 65536L : 32768L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= addedMissing ? 262144L : 131072L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= addressMissing ? 1048576L : 524288L;
            }
            notUnAuthorized = !unAuthorized;
            // Example: lat 28.6 and lng 77.2 give "28.6,77.2"; if either is null, location stays
            // null and later becomes "--".
            location = (lat == null || lng == null) ? null : latText + lng;
            if ((dirtyFlags & 5L) != 0L) {
                if (notUnAuthorized) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            locationMissing = location == null;
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= locationMissing ? 16L : 8L;
            }
        } else {
            address = null;
            notUnAuthorized = false;
            location = null;
            viaMissing = false;
            locationMissing = false;
            tripName = null;
            unAuthorized = false;
            extra = null;
            via = null;
            status = null;
            added = null;
            tripNameMissing = false;
            extraMissing = false;
            statusMissing = false;
            addedMissing = false;
            addressMissing = false;
        }
        // Mask 6 is the title bit plus the everything bit, so a report-only change leaves
        // titleText untouched.
        long titleDirty = dirtyFlags & 6L;
        boolean titleMissing;
        if (titleDirty != 0L) {
            titleMissing = title == null;
            if (titleDirty != 0L) {
                dirtyFlags |= titleMissing ? 256L : 128L;
            }
        } else {
            titleMissing = false;
        }
        long reportChanged = 5L & dirtyFlags;
        // Each null value is replaced with "--" before any view is written.
        if (reportChanged != 0L) {
            if (locationMissing) {
                location = "--";
            }
            if (viaMissing) {
                via = "--";
            }
            if (tripNameMissing) {
                tripName = "--";
            }
            if (extraMissing) {
                extra = "--";
            }
            if (statusMissing) {
                status = "--";
            }
            if (addedMissing) {
                added = "--";
            }
            if (addressMissing) {
                address = "--";
            }
        } else {
            address = null;
            tripName = null;
            location = null;
            extra = null;
            via = null;
            status = null;
            added = null;
        }
        long titleChanged = dirtyFlags & 6L;
        if (titleChanged != 0L) {
            if (titleMissing) {
                title = "--";
            }
        } else {
            title = null;
        }
        // 0x800 is set only when the report flag was true, so the label then reads "true"; for
        // false or null it becomes "--" below.
        String unAuthorizedLabel = (dirtyFlags & 0x800L) != 0L ? String.valueOf(unAuthorized) : null;
        if (reportChanged != 0L) {
            if (notUnAuthorized) {
                unAuthorizedLabel = "--";
            }
        } else {
            unAuthorizedLabel = null;
        }
        if (titleChanged != 0L) {
            // The title and the report views are written in separate passes, each only when its
            // own mask matched.
            TextViewBindingAdapter.setText(titleText, title);
        }
        if (reportChanged != 0L) {
            TextViewBindingAdapter.setText(addedText, added);
            TextViewBindingAdapter.setText(statusText, status);
            TextViewBindingAdapter.setText(viaText, via);
            TextViewBindingAdapter.setText(extraText, extra);
            TextViewBindingAdapter.setText(locationText, location);
            TextViewBindingAdapter.setText(addressText, address);
            TextViewBindingAdapter.setText(unAuthorizedText, unAuthorizedLabel);
            TextViewBindingAdapter.setText(tripNameText, tripName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-ones value, means a rebind is still owed.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed: 0x4 alone already matches both mask 5 and
            // mask 6.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    // The ids are the ones the setters pass to notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // For any id other than 1 or 6 the method returns false and changes nothing.
        boolean variableSet = true;
        if (1 == variableId) {
            setReport((ELockReportResponseModel) variable);
        }
        else if (6 == variableId) {
            setTitle((String) variable);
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
