/*
 * Abstract data binding for elock_table_layout that holds a report model and a title. Subclasses
 * supply the setters, and the static bind methods turn an already inflated view into the matching
 * binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.ELockReportResponseModel;

public abstract class ELockTableBinding extends ViewDataBinding {
    protected ELockReportResponseModel report;
    protected String title;

    protected ELockTableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount );
    }
    public abstract void setReport(ELockReportResponseModel report);
    public abstract void setTitle(String title);

    public static ELockTableBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ELockTableBinding bind(View view, Object component) {
        // The cast holds only if the view's binding for elock_table_layout is an
        // ELockTableBinding. The one-argument bind passes the default DataBindingComponent here.
        return (ELockTableBinding)bind(component, view, R.layout.elock_table_layout);
    }

    public ELockReportResponseModel getReport() {
        return report;
    }

    public String getTitle() {
        return title;
    }
}
