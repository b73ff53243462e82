/*
 * Binds the speed-versus-distance report screen: a FrameLayout root with a pie chart, a recycler
 * view, a floating menu button, a progress icon and layout, and an included toolbar. bind looks
 * the six children up in a fixed order, stops at the first missing one with a NullPointerException
 * naming its id, and wraps the toolbar include with ToolbarBinding.bind. The constructor keeps
 * four of them, the pie chart under two names. The inflate methods inflate
 * activity_speed_vs_distance_reprot_layout and pass its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.github.mikephil.charting.charts.PieChart;
import com.tracklinepro1.gps.R;

public final class SpeedDistanceReportBinding {

    private final FrameLayout rootView;

    public final PieChart pieChart;

    /** The same view as pieChart, under the name its caller reads. */
    public final PieChart pieChartView;

    public final FloatingActionButton reportFabMenu;

    public final RecyclerView speedDistanceRecyclerView;

    public final ToolbarBinding tlInclude;

    /**
     * ivProgressIcon and rlProgressLayout are taken to match bind's lookups but not stored, so the
     * progress views can't be reached through this binding.
     */
    private SpeedDistanceReportBinding(FrameLayout rootView, ImageView ivProgressIcon,
                                       PieChart pieChart, FloatingActionButton reportFabMenu,
                                       RelativeLayout rlProgressLayout,
                                       RecyclerView speedDistanceRecyclerView, ToolbarBinding tlInclude) {

        this.rootView = rootView;
        this.pieChart = pieChart;
        this.pieChartView = pieChart;
        this.reportFabMenu = reportFabMenu;
        this.speedDistanceRecyclerView = speedDistanceRecyclerView;
        this.tlInclude = tlInclude;
    }

    public static SpeedDistanceReportBinding bind(View view) {
        int id = R.id.iv_progress_icon;
        ImageView ivProgressIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_progress_icon);

        if (ivProgressIcon != null) {

            id = R.id.pieChart_view;
            // The chart's layout id is pieChart_view, so a missing chart makes the exception name
            // that id.
            PieChart pieChartView = (PieChart) ViewBindings.findChildViewById(view, R.id.pieChart_view);

            if (pieChartView != null) {

                id = R.id.report_fab_menu;
                FloatingActionButton reportFabMenu = (FloatingActionButton) ViewBindings.findChildViewById(view,
                        R.id.report_fab_menu);

                if (reportFabMenu != null) {

                    id = R.id.rl_progress_layout;
                    RelativeLayout rlProgressLayout = (RelativeLayout) ViewBindings.findChildViewById(view,
                            R.id.rl_progress_layout);

                    if (rlProgressLayout != null) {

                        id = R.id.speed_distance_report_recyclerview;
                        RecyclerView speedDistanceReportRecyclerview = (RecyclerView) ViewBindings.findChildViewById(view,
                                R.id.speed_distance_report_recyclerview);
                        if (speedDistanceReportRecyclerview != null) {

                            id = R.id.tl;
                            View tl = ViewBindings.findChildViewById(view, R.id.tl);

                            if (tl != null) {
                                // The toolbar include is wrapped in its own binding, which is what
                                // tlInclude holds.
                                ToolbarBinding tlIncluding = ToolbarBinding.bind(tl);

                                // The FrameLayout cast comes last, after all six lookups have
                                // succeeded.
                                return new SpeedDistanceReportBinding((FrameLayout) view, ivProgressIcon,
                                        pieChartView, reportFabMenu, rlProgressLayout,
                                        speedDistanceReportRecyclerview, tlIncluding);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Goes straight to the three-argument overload with no parent and no attach, as
     * inflateInternal(inflater) does.
     */
    public static SpeedDistanceReportBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, null, false);
    }

    public static SpeedDistanceReportBinding inflateInternal(LayoutInflater inflater) {
        return inflateInternal(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
     * the root itself when attachToParent is true; that case needs a non-null parent.
     */
    public static SpeedDistanceReportBinding inflateInternal(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_speed_vs_distance_reprot_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
