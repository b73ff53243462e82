/*
 * Holds typed references to the views of the fuel chart report layout: a filter container, five
 * tab text views, a line chart, a toolbar, a no-record view, a floating action button and a table.
 * A caller either calls inflate, which inflates the layout and passes the new root to bind, or
 * passes an existing root straight to bind. bind fetches each required view by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find, so a binding object exists
 * only when every view is present. The tab and toolbar fields are second names for views that are
 * already held under other fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.evrencoskun.tableview.TableView;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.github.mikephil.charting.charts.LineChart;
import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class FuelChartReportBinding {

    /**
     * Private and read through getRoot; it is the view given to bind, cast to RelativeLayout.
     */
    private final RelativeLayout root;
    public final LinearLayout filterContainer;
    public final TextView fuel;
    public final TextView mileage;
    public final TextView speed;
    public final TextView status;
    public final TextView rawFuel;
    public final LineChart lineChart;

    /** The names the fuel chart screen reads the five chart tabs under (ignition is status). */
    public final TextView fuelTab;
    /**
     * Like fuelTab, these hold the very objects in rawFuel, speed, status and mileage, so text or
     * listeners set through either name affect the same view.
     */
    public final TextView rawFuelTab;
    public final TextView speedTab;
    public final TextView ignitionTab;
    public final TextView mileageTab;

    /**
     * toolbar and myToolbar both hold the my_toolbar view.
     */
    public final Toolbar toolbar;

    /** The name the fuel chart and temperature screens read the toolbar under. */
    public final Toolbar myToolbar;
    /**
     * The no_record_found view wrapped by TextViewBinding.bind, not the raw view.
     */
    public final TextViewBinding noRecordView;
    public final FloatingActionButton reportFab;
    public final TableView tableView;

    /**
     * bind passes each distinct view once, and the assignments below store some of them under a
     * second field; a new alias for an existing view only needs another assignment here.
     */
    private FuelChartReportBinding(@NonNull RelativeLayout root, @NonNull LinearLayout filterContainer, @NonNull TextView idFuel, @NonNull TextView idMileage, @NonNull TextView idSpeed, @NonNull TextView idStatus, @NonNull TextView idrawFuel, @NonNull LineChart lineChart, @NonNull Toolbar myToolbar, @NonNull TextViewBinding noRecordView1, @NonNull FloatingActionButton reportFabMenu, @NonNull TableView tableView) {
        this.root = root;
        this.filterContainer = filterContainer;
        this.fuel = idFuel;
        this.mileage = idMileage;
        this.speed = idSpeed;
        this.status = idStatus;
        this.rawFuel = idrawFuel;
        this.lineChart = lineChart;
        this.fuelTab = idFuel;
        this.rawFuelTab = idrawFuel;
        this.speedTab = idSpeed;
        this.ignitionTab = idStatus;
        this.mileageTab = idMileage;
        this.toolbar = myToolbar;
        this.myToolbar = myToolbar;
        this.noRecordView = noRecordView1;
        this.reportFab = reportFabMenu;
        this.tableView = tableView;
    }

    /**
     * Before each lookup, id is set to the id being searched for. A null result skips the rest of
     * the nesting, so id still names that view when control leaves the labelled block. For
     * example, if idSpeed is absent, id stays R.id.idSpeed and the message names it, even if later
     * views are also absent. The block has no break: falling out of it without returning is the
     * failure path.
     */
    public static FuelChartReportBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.filter_container;
            LinearLayout filterContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.filter_container);
            if (filterContainer != null) {
                id = R.id.idFuel;
                TextView fuel = (TextView) ViewBindings.findChildViewById(rootView, R.id.idFuel);
                if (fuel != null) {
                    id = R.id.idMileage;
                    TextView mileage = (TextView) ViewBindings.findChildViewById(rootView, R.id.idMileage);
                    if (mileage != null) {
                        id = R.id.idSpeed;
                        TextView speed = (TextView) ViewBindings.findChildViewById(rootView, R.id.idSpeed);
                        if (speed != null) {
                            id = R.id.idStatus;
                            TextView status = (TextView) ViewBindings.findChildViewById(rootView, R.id.idStatus);
                            if (status != null) {
                                id = R.id.idrawFuel;
                                TextView rawFuel = (TextView) ViewBindings.findChildViewById(rootView, R.id.idrawFuel);
                                if (rawFuel != null) {
                                    id = R.id.line_chart;
                                    LineChart lineChart = (LineChart) ViewBindings.findChildViewById(rootView, R.id.line_chart);
                                    if (lineChart != null) {
                                        id = R.id.my_toolbar;
                                        Toolbar myToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.my_toolbar);
                                        if (myToolbar != null) {
                                            id = R.id.no_record_found;
                                            // Fetched as a plain View and null-checked before
                                            // TextViewBinding.bind wraps it, so an absent
                                            // no_record_found is reported under its own id here.
                                            View noRecordFound = ViewBindings.findChildViewById(rootView, R.id.no_record_found);
                                            if (noRecordFound != null) {
                                                TextViewBinding noRecordView1 = TextViewBinding.bind(noRecordFound);
                                                id = R.id.report_fab_menu;
                                                FloatingActionButton reportFabMenu = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.report_fab_menu);
                                                if (reportFabMenu != null) {
                                                    id = R.id.table_view;
                                                    TableView tableView = (TableView) ViewBindings.findChildViewById(rootView, R.id.table_view);
                                                    if (tableView != null) {
                                                        // The cast requires rootView to be a RelativeLayout;
                                                        // any other root type fails here with a
                                                        // ClassCastException, and only after every lookup
                                                        // has succeeded.
                                                        return new FuelChartReportBinding((RelativeLayout) rootView, filterContainer, fuel, mileage, speed, status, rawFuel, lineChart, myToolbar, noRecordView1, reportFabMenu, tableView);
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
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FuelChartReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no parent-derived layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FuelChartReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the inflated root itself, which bind needs;
        // the parent, when given, still supplies layout params.
        View root = inflater.inflate(R.layout.activity_fuel_chart_report_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
