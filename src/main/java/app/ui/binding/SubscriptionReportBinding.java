/*
 * Binds the subscription report layout to typed views: a no-record view and a toolbar, each
 * wrapped in its own binding, a recycler for the report rows, and two spinners, one for
 * transporters and one for clients. inflate inflates the layout and passes its root to bind. bind
 * looks up each required view by id and throws a NullPointerException naming the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class SubscriptionReportBinding {

    private final RelativeLayout root;
    public final TextViewBinding noRecordView;
    public final RecyclerView reportRecycler;
    public final Spinner transportersSpinner;
    public final Spinner clientsSpinner;
    /**
     * tableLayout and tl hold the same ToolbarBinding, built from the view with id tl.
     */
    public final ToolbarBinding tableLayout;
    /** The same binding under its view id, as the subscription report reads it. */
    public final ToolbarBinding tl;

    private SubscriptionReportBinding(@NonNull RelativeLayout root, @NonNull TextViewBinding noRecordView1, @NonNull RecyclerView recyclerViewReport, @NonNull Spinner spnrTransporters, @NonNull Spinner sprClients, @NonNull ToolbarBinding tl) {
        this.root = root;
        this.noRecordView = noRecordView1;
        this.reportRecycler = recyclerViewReport;
        this.transportersSpinner = spnrTransporters;
        this.clientsSpinner = sprClients;
        this.tableLayout = tl;
        this.tl = tl;
    }

    /**
     * Views are looked up in the order no_record_found, recyclerView_report, spnr_transporters,
     * spr_clients, tl. id is set before each lookup, so the message names the first one that is
     * absent. rootView must be a RelativeLayout for the final cast.
     */
    public static SubscriptionReportBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.no_record_found;
            View noRecordFound = ViewBindings.findChildViewById(rootView, R.id.no_record_found);
            if (noRecordFound != null) {
                // The included view is wrapped only after its null check, so an absent
                // no_record_found is reported under its own id.
                TextViewBinding noRecordView1 = TextViewBinding.bind(noRecordFound);
                id = R.id.recyclerView_report;
                RecyclerView recyclerViewReport = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView_report);
                if (recyclerViewReport != null) {
                    id = R.id.spnr_transporters;
                    Spinner spnrTransporters = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spnr_transporters);
                    if (spnrTransporters != null) {
                        id = R.id.spr_clients;
                        Spinner sprClients = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spr_clients);
                        if (sprClients != null) {
                            id = R.id.tl;
                            View tl = ViewBindings.findChildViewById(rootView, R.id.tl);
                            if (tl != null) {
                                // The same holds for tl: ToolbarBinding.bind runs only on a view
                                // that was found.
                                ToolbarBinding tableLayout = ToolbarBinding.bind(tl);
                                return new SubscriptionReportBinding((RelativeLayout) rootView, noRecordView1, recyclerViewReport, spnrTransporters, sprClients, tableLayout);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SubscriptionReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_subscription_expired_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
