/*
 * Binds the e-lock report screen: a RelativeLayout root with a serial-number column, a table with
 * its own header, a floating menu button, a no-record view and an included toolbar. bind looks up
 * ten children by id in order and stops at the first missing one with a NullPointerException
 * naming it; three of them are included layouts, each wrapped in its own binding class through
 * that class's bind. The two scroll views are stored twice, under names that differ only in case,
 * so each pair always holds one object. inflate and inflateInternal inflate activity_elock_report
 * and hand the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.tracklinepro1.gps.R;

public final class ElockReportBinding {

    /**
     * Returned by getRoot; the constructor receives it from the cast in bind's final call.
     */
    private final RelativeLayout rootView;

    public final TextView headerSno;

    public final TextViewBinding noRecordFound;

    public final FloatingActionButton reportFabMenu;

    public final LinearLayout snoLayout;

    public final ScrollView snoScrollview;

    public final LinearLayout table;

    public final ElockTableHeaderBinding tableHeader;

    public final ScrollView tableScrollview;

    public final ToolbarBinding tlInclude;

    public final LinearLayout rlSNo;

    /**
     * The same ScrollView as snoScrollview; the constructor fills both from one argument.
     */
    public final ScrollView snoScrollView;

    /**
     * The same ScrollView as tableScrollview; the constructor fills both from one argument.
     */
    public final ScrollView tableScrollView;

    /**
     * rootView2 is received but not stored.
     */
    private ElockReportBinding(RelativeLayout rootView, TextView headerSno, RelativeLayout rootView2,
                               TextViewBinding noRecordFound, FloatingActionButton reportFabMenu,
                               LinearLayout rlSNo, LinearLayout snoLayout, ScrollView snoScrollview,
                               LinearLayout table, ElockTableHeaderBinding tableHeader,
                               ScrollView tableScrollview, ToolbarBinding tlInclude) {

        this.rootView = rootView;
        this.headerSno = headerSno;
        this.noRecordFound = noRecordFound;
        this.reportFabMenu = reportFabMenu;
        this.snoLayout = snoLayout;
        this.snoScrollview = snoScrollview;
        this.table = table;
        this.tableHeader = tableHeader;
        this.tableScrollview = tableScrollview;
        this.tlInclude = tlInclude;
        this.rlSNo = rlSNo;
        this.snoScrollView = snoScrollview;
        this.tableScrollView = tableScrollview;
    }

    /**
     * Control reaches the constructor only when all ten lookups succeed; otherwise it leaves the
     * nesting with id holding the failed lookup's id, so a missing table_scrollview, for example,
     * leaves id at R.id.table_scrollview for the message.
     */
    public static ElockReportBinding bind(View rootView) {
        int id = R.id.header_sno;
        TextView headerSno = (TextView) ViewBindings.findChildViewById(rootView, R.id.header_sno);
        if (headerSno != null) {

            // This cast runs after header_sno is found but before the other lookups, so a
            // non-RelativeLayout root that has a header_sno child throws ClassCastException here.
            RelativeLayout rootView2 = (RelativeLayout) rootView;

            id = R.id.no_record_found;
            View noRecordFound = ViewBindings.findChildViewById(rootView, R.id.no_record_found);

            if (noRecordFound != null) {
                // no_record_found is an included layout; its view is wrapped by
                // TextViewBinding.bind, and the constructor stores that binding rather than the
                // view.
                TextViewBinding viewNoRecordFound = TextViewBinding.bind(noRecordFound);

                id = R.id.report_fab_menu;
                FloatingActionButton reportFabMenu = (FloatingActionButton) ViewBindings.findChildViewById(rootView,
                        R.id.report_fab_menu);
                if (reportFabMenu != null) {

                    id = R.id.rl_s_no;
                    // rl_s_no is required; the rlSNo field keeps it.
                    LinearLayout rlSNo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rl_s_no);
                    if (rlSNo != null) {

                        id = R.id.sno_layout;
                        LinearLayout snoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.sno_layout);

                        if (snoLayout != null) {

                            id = R.id.sno_scrollview;
                            ScrollView snoScrollview = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.sno_scrollview);

                            if (snoScrollview != null) {

                                id = R.id.table;
                                LinearLayout linearTable = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.table);

                                if (linearTable != null) {

                                    id = R.id.table_header;
                                    View tableHeader = ViewBindings.findChildViewById(rootView, R.id.table_header);

                                    if (tableHeader != null) {
                                        // The table header is likewise an included layout, bound
                                        // through ElockTableHeaderBinding.bind and stored as that
                                        // binding.
                                        ElockTableHeaderBinding viewTableHeader = ElockTableHeaderBinding.bind(tableHeader);

                                        id = R.id.table_scrollview;
                                        ScrollView tableScrollview = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.table_scrollview);

                                        if (tableScrollview != null) {

                                            id = R.id.tl;
                                            View tl = ViewBindings.findChildViewById(rootView, R.id.tl);

                                            if (tl != null) {
                                                // The toolbar include is wrapped the same way and
                                                // stored as tlInclude.
                                                ToolbarBinding tlInclude = ToolbarBinding.bind(tl);
                                                return new ElockReportBinding((RelativeLayout) rootView, headerSno,
                                                        rootView2, viewNoRecordFound, reportFabMenu,
                                                        rlSNo, snoLayout, snoScrollview, linearTable,
                                                        viewTableHeader, tableScrollview, tlInclude);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ElockReportBinding inflateInternal(LayoutInflater inflater) {
        return inflateInternal(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
     * the root itself when attachToParent is true; that case needs a non-null parent.
     */
    public static ElockReportBinding inflateInternal(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_elock_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The same as inflateInternal(inflater): no parent and no attach.
     */
    public static ElockReportBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, null, false);
    }

    public static ElockReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, parent, attachToParent);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
