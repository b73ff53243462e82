/*
 * Binds the SIM tracking report screen, a RelativeLayout root with a toolbar and a recycler view.
 * Every inflate variant inflates activity_sim_tracking_report and passes the root to bind, which
 * finds my_toolbar and then recyclerView_sim_report and throws a NullPointerException naming the
 * first one missing. The binding holds only these references, all set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class SimTrackingReportBinding {

    private final RelativeLayout root;

    public final Toolbar myToolbar;

    public final RecyclerView recyclerViewSimReport;

    private SimTrackingReportBinding(RelativeLayout root, Toolbar myToolbar,
                                     RecyclerView recyclerViewSimReport) {
        this.root = root;
        this.myToolbar = myToolbar;
        this.recyclerViewSimReport = recyclerViewSimReport;
    }

    /**
     * The cast to RelativeLayout happens only after both children are found, so a root of another
     * type fails with ClassCastException only when both lookups have succeeded.
     */
    public static SimTrackingReportBinding bind(View rootView) {
        int id = R.id.my_toolbar;
        Toolbar myToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.my_toolbar);
        if (myToolbar != null) {

            id = R.id.recyclerView_sim_report;
            RecyclerView recyclerViewSimReport = (RecyclerView) ViewBindings.findChildViewById(rootView,
                    R.id.recyclerView_sim_report);
            if (recyclerViewSimReport != null) {
                return new SimTrackingReportBinding((RelativeLayout) rootView, myToolbar,
                        recyclerViewSimReport);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The name the activities call. */
    public static SimTrackingReportBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater);
    }

    public static SimTrackingReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, parent, attachToParent);
    }

    /**
     * Inflates with no parent and does not attach.
     */
    public static SimTrackingReportBinding inflateInternal(LayoutInflater inflater) {
        return inflateInternal(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
     * the root itself when attachToParent is true; that case needs a non-null parent.
     */
    public static SimTrackingReportBinding inflateInternal(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sim_tracking_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the RelativeLayout that bind received and cast.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
