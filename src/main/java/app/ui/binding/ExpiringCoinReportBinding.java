/*
 * Abstract data binding for one expiring-coin report row: inflate inflates
 * expiry_coin_report_layout through ViewDataBinding with the default binding component and casts
 * the result, while the subclass keeps the bound ExpiringCoinReportDto in coinReport and refreshes
 * the row's views when it is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.ExpiringCoinReportDto;

public abstract class ExpiringCoinReportBinding extends ViewDataBinding {

    protected ExpiringCoinReportDto coinReport;

    protected ExpiringCoinReportBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);

    }

    /**
     * Uses DataBindingUtil's default component, so callers need not pass one.
     */
    public static ExpiringCoinReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExpiringCoinReportBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast expects the data-binding library to produce a binding of this type for
        // expiry_coin_report_layout; any other binding class there would throw ClassCastException.
        return (ExpiringCoinReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.expiry_coin_report_layout, root, attachToRoot, component);
    }

    public abstract void setCoinReport(ExpiringCoinReportDto coinReportDto);
    public abstract void setCoinNo(String coinNo);
}
