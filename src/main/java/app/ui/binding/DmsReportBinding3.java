/*
 * Data-binding base for dms_report_layout. The static inflate methods build it through
 * ViewDataBinding.inflateInternal, and a subclass supplies the two exposed views and implements
 * the abstract setters. Those setters write the protected analysisData and title fields, and the
 * getters read them back, so a getter returns null until the matching subclass setter has run.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO;

public abstract class DmsReportBinding3 extends ViewDataBinding {

    protected VideoAnalysisDataDTO analysisData;

    protected String title;

    public final ImageView typeImage;
    public final TextView locationText;

    protected DmsReportBinding3(
            Object bindingComponent,
            View root,
            int localeFieldCount,
            ImageView typeImage,
            TextView locationText
    ) {
        super(bindingComponent, root, localeFieldCount);
        this.typeImage = typeImage;
        this.locationText = locationText;
    }

    public static DmsReportBinding3 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passes DataBindingUtil's default component, so both overloads inflate the same layout,
        // with parent and attachToParent handed through unchanged.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DmsReportBinding3 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object bindingComponent
    ) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dms_report_layout, parent, attachToParent, bindingComponent);
    }

    /**
     * Subclasses store the value in analysisData and schedule the views to be rewritten from it.
     */
    public abstract void setAnalysisData(VideoAnalysisDataDTO analysisData);

    public abstract void setTitle(String title);

    public VideoAnalysisDataDTO getAnalysisData() {
        return analysisData;
    }

    public String getTitle() {
        return title;
    }
}
