/*
 * Fills the three text views of one coin report row from an ExpiringCoinReportDto. Setting the
 * report, or invalidating, raises bits in mDirtyFlags and requests a rebind; executeBindings later
 * takes and clears those bits and, if either relevant bit is set, copies the coin number, expiry
 * date and added date into the views. Every read or write of mDirtyFlags happens inside
 * synchronized (this), so a setter on one thread and a rebind on another see one consistent value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renlavel.gps.tracker.model.ExpiringCoinReportDto;

public class ExpiringCoinReportBindingImpl extends ExpiringCoinReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextView coinNoView;
    @NonNull
    private final TextView expiringOnView;
    @NonNull
    private final TextView addedOnView;

    public ExpiringCoinReportBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four bound views into an array: index 0 is the root
        // LinearLayout and 1 to 3 are the text views, in the order the constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ExpiringCoinReportBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);

        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 4.
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.layoutRoot = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.coinNoView = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.expiringOnView = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[3];
        this.addedOnView = textView3;
        textView3.setTag(null);

        // invalidateAll sets flag 4, so the first executeBindings writes all three views even
        // before setCoinReport is called; with coinReport still null they get null text.
        setRootTag(root);
        invalidateAll();
    }

    // 0x2: coin report changed, 0x4: everything invalidated
    private long mDirtyFlags;

    @Override
    public void setCoinNo(@Nullable String coinNo) {

    }


    @Override
    public void setCoinReport(@Nullable ExpiringCoinReportDto coinReport) {

        this.coinReport = coinReport;
        synchronized (this) {

            // Bit 2 marks the report as changed; it is ORed so a pending bit 4 from invalidateAll
            // is kept.
            this.mDirtyFlags |= 2;
        }
        // 1 is the same id that setVariable maps to setCoinReport.
        notifyPropertyChanged(1);
        super.requestRebind();

    }


    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock, so a setCoinReport that lands after this point sets
        // bit 2 again and requests another pass instead of being cleared unseen.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String addedOn = null;
        String androidStringTextviewJavaLangStringCoinReportExpiringOn = null;
        String androidStringTextviewJavaLangStringCoinReportCoinNo = null;
        ExpiringCoinReportDto coinReport = this.coinReport;
        // Mask 6 covers bits 2 and 4: after invalidateAll the flags are 4 and 4 & 6 = 4, after
        // setCoinReport alone 2 & 6 = 2, and with neither set j is 0 and no view is touched.
        long j = dirtyFlags & 6;
        if (j != 0) {
            // A null report leaves all three strings null, so the views are still written, with
            // null text, rather than skipped.
            if (coinReport != null) {
                addedOn = coinReport.getAddedOn();
                androidStringTextviewJavaLangStringCoinReportExpiringOn = coinReport.getExpiringOn();
                androidStringTextviewJavaLangStringCoinReportCoinNo = coinReport.getCoinNo();
            }
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.coinNoView, androidStringTextviewJavaLangStringCoinReportCoinNo);
            TextViewBindingAdapter.setText(this.expiringOnView, androidStringTextviewJavaLangStringCoinReportExpiringOn);
            TextViewBindingAdapter.setText(this.addedOnView, addedOn);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, that is from a setter or invalidateAll until
            // executeBindings clears them.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 4 alone already triggers every write in
            // executeBindings.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    // The ids are the ones the setters pass to notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted; any other id leaves the binding unchanged and returns false.
        if (1 == variableId) {
            setCoinReport((ExpiringCoinReportDto) variable);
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
