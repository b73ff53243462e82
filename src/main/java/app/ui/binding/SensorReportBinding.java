/*
 * Abstract data-binding holder for the sensor report layout, exposing its reportText view and a
 * sensorReport field for subclasses to fill through the two setters. Instances come from inflate,
 * which lets ViewDataBinding.inflateInternal build the layout and its binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.SensorReportData;

public abstract class SensorReportBinding extends ViewDataBinding {
    public final TextView reportText;
    protected SensorReportData sensorReport;

    protected SensorReportBinding(Object obj, View rootView, int elementId, TextView reportText) {
        super(obj, rootView, elementId);
        this.reportText = reportText;
    }

    public static SensorReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes androidx.databinding.DataBindingUtil.getDefaultComponent() as the binding component.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SensorReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object dataBindingComponent) {
        // The cast relies on inflateInternal returning a binding of this type for
        // sensor_report_layout. attachToParent is passed through, so the library itself does any
        // attaching.
        return (SensorReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sensor_report_layout, parent, attachToParent, dataBindingComponent);
    }

    public abstract void setSensorReport(SensorReportData report);

    public abstract void setText(String text);
}
