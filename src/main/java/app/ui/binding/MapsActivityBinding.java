/*
 * Holds the views of the map screen. inflate builds the activity_maps layout, and bind finds the
 * image buttons, map-option switches, wifi indicator, mode text and three included layouts,
 * wrapping the live-info, trip-stats and toolbar includes in their own binding classes. bind
 * checks children in a fixed order and throws on the first one missing, so an instance exists only
 * when every listed view exists. getRoot returns the FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.view.LVWifi;
import androidx.viewbinding.ViewBindings;

public final class MapsActivityBinding {
    /**
     * The root view as cast in bind, and the value getRoot returns.
     */
    private final FrameLayout rootView;

    public final ImageView ivSatellite;

    public final ImageView ivSettingView;

    public final ImageView ivShowAll;

    public final ImageView ivTraffic;

    /**
     * The binding for the included live-info panel. It is the same object as liveInfoContainer.
     */
    public final LiveVehicleBinding liveInfo;

    public final LinearLayout lnlClusterVehicleNo;

    public final LinearLayout lnlForSwitchViews;

    public final LVWifi lvWifi;

    public final Switch stchAreaView;

    public final Switch stchClusterView;

    public final Switch stchSatelliteView;

    public final Switch stchScaleView;

    public final Switch stchTrafficView;

    public final Switch stchVehicleNoView;

    /**
     * The binding built from the included toolbar_layout view by ToolbarBinding.bind.
     */
    public final ToolbarBinding toolbarLayout;

    /** The live vehicle panel, under the name of its id (live_info_container). */
    public final LiveVehicleBinding liveInfoContainer;

    public final LinearLayout lnlForImageViews;

    /**
     * tripStats, rlWifiLayout, tvMode and rootFrame are accepted here but never
     * assigned to fields.
     */
    private MapsActivityBinding(FrameLayout rootView, ImageView ivSatellite,
                                ImageView ivSettingView, ImageView ivShowAll,
                                ImageView ivTraffic, LiveVehicleBinding liveInfo
            , TripStatsBinding tripStats, LinearLayout lnlClusterVehicleNo,
                                LinearLayout lnlForImageViews,
                                LinearLayout lnlForSwitchViews, LVWifi lvWifi,
                                RelativeLayout rlWifiLayout, Switch stchAreaView,
                                Switch stchClusterView, Switch stchSatelliteView,
                                Switch stchScaleView, Switch stchTrafficView,
                                Switch stchVehicleNoView,
                                ToolbarBinding toolbarLayout, TextView tvMode, FrameLayout rootFrame) {
        this.rootView = rootView;

        this.ivSatellite = ivSatellite;
        this.ivSettingView = ivSettingView;
        this.ivShowAll = ivShowAll;
        this.ivTraffic = ivTraffic;
        this.liveInfo = liveInfo;
        this.lnlClusterVehicleNo = lnlClusterVehicleNo;
        this.lnlForSwitchViews = lnlForSwitchViews;
        this.lvWifi = lvWifi;
        this.stchAreaView = stchAreaView;
        this.stchClusterView = stchClusterView;
        this.stchSatelliteView = stchSatelliteView;
        this.stchScaleView = stchScaleView;
        this.stchTrafficView = stchTrafficView;
        this.stchVehicleNoView = stchVehicleNoView;
        this.toolbarLayout = toolbarLayout;
        this.liveInfoContainer = liveInfo;
        this.lnlForImageViews = lnlForImageViews;
    }

    public static MapsActivityBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach. The caller adds the returned root wherever
        // it is needed.
        return inflate(inflater, null, false);
    }

    public static MapsActivityBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because true would make inflate return the
        // parent instead of the layout root. Attaching is done afterwards with addView. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_maps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MapsActivityBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Each lookup assigns id first, so the error path below can name whichever view was
            // missing.
            id = R.id.iv_satellite;
            ImageView ivSatellite = ViewBindings.findChildViewById(rootView, id);
            if (ivSatellite == null) {
                break missingId;
            }

            id = R.id.iv_setting_view;
            ImageView ivSettingView = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingView == null) {
                break missingId;
            }

            id = R.id.iv_show_all;
            ImageView ivShowAll = ViewBindings.findChildViewById(rootView, id);
            if (ivShowAll == null) {
                break missingId;
            }

            id = R.id.iv_traffic;
            ImageView ivTraffic = ViewBindings.findChildViewById(rootView, id);
            if (ivTraffic == null) {
                break missingId;
            }

            id = R.id.live_info_container;
            // The include is found as a plain View and handed to LiveVehicleBinding.bind. bind
            // catches nothing, so anything that call throws propagates out of this bind unchanged.
            View liveInfoContainerBinding = ViewBindings.findChildViewById(rootView, id);
            if (liveInfoContainerBinding == null) {
                break missingId;
            }
            LiveVehicleBinding liveInfo = LiveVehicleBinding.bind(liveInfoContainerBinding);

            id = R.id.ll_top;
            View llTopBinding = ViewBindings.findChildViewById(rootView, id);
            if (llTopBinding == null) {
                break missingId;
            }
            // The view with id ll_top is wrapped in a TripStatsBinding. Any exception from that
            // bind also propagates directly.
            TripStatsBinding tripStats = TripStatsBinding.bind(llTopBinding);

            id = R.id.lnl_cluster_vehicleNo;
            LinearLayout lnlClusterVehicleNo = ViewBindings.findChildViewById(rootView, id);
            if (lnlClusterVehicleNo == null) {
                break missingId;
            }

            id = R.id.lnl_for_image_views;
            LinearLayout lnlForImageViews = ViewBindings.findChildViewById(rootView, id);
            if (lnlForImageViews == null) {
                break missingId;
            }

            id = R.id.lnl_for_switch_views;
            LinearLayout lnlForSwitchViews = ViewBindings.findChildViewById(rootView, id);
            if (lnlForSwitchViews == null) {
                break missingId;
            }

            id = R.id.lv_wifi;
            LVWifi lvWifi = ViewBindings.findChildViewById(rootView, id);
            if (lvWifi == null) {
                break missingId;
            }

            id = R.id.rl_wifi_layout;
            // A missing rl_wifi_layout aborts bind just like any exposed view, even though the
            // binding has no field for it.
            RelativeLayout rlWifiLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlWifiLayout == null) {
                break missingId;
            }

            // The six switches are checked in the order area, cluster, satellite, scale, traffic,
            // vehicle number. Only the first one missing is reported.
            id = R.id.stch_area_view;
            Switch stchAreaView = ViewBindings.findChildViewById(rootView, id);
            if (stchAreaView == null) {
                break missingId;
            }

            id = R.id.stch_cluster_view;
            Switch stchClusterView = ViewBindings.findChildViewById(rootView, id);
            if (stchClusterView == null) {
                break missingId;
            }

            id = R.id.stch_satellite_view;
            Switch stchSatelliteView = ViewBindings.findChildViewById(rootView, id);
            if (stchSatelliteView == null) {
                break missingId;
            }

            id = R.id.stch_scale_view;
            Switch stchScaleView = ViewBindings.findChildViewById(rootView, id);
            if (stchScaleView == null) {
                break missingId;
            }

            id = R.id.stch_traffic_view;
            Switch stchTrafficView = ViewBindings.findChildViewById(rootView, id);
            if (stchTrafficView == null) {
                break missingId;
            }

            id = R.id.stch_vehicle_no_view;
            Switch stchVehicleNoView = ViewBindings.findChildViewById(rootView, id);
            if (stchVehicleNoView == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            // The toolbar include is bound after all the switches, so a missing switch is reported
            // before a toolbar problem would surface.
            ToolbarBinding toolbarLayout =
                    ToolbarBinding.bind(toolbarLayoutView);

            // tv_mode must be present for bind to succeed, like every other lookup in this block.
            id = R.id.tv_mode;
            TextView tvMode = ViewBindings.findChildViewById(rootView, id);
            if (tvMode == null) {
                break missingId;
            }

            // rootFrame is the same object as rootView, cast a second time.
            FrameLayout rootFrame = (FrameLayout) rootView;

            // The root is cast to FrameLayout only here, after every child lookup succeeded. A
            // wrong root type therefore shows up as ClassCastException only when all children
            // exist.
            return new MapsActivityBinding((FrameLayout) rootView, ivSatellite, ivSettingView,
                    ivShowAll, ivTraffic, liveInfo, tripStats, lnlClusterVehicleNo,
                    lnlForImageViews, lnlForSwitchViews, lvWifi, rlWifiLayout, stchAreaView,
                    stchClusterView, stchSatelliteView, stchScaleView, stchTrafficView,
                    stchVehicleNoView, toolbarLayout, tvMode, rootFrame);
        }
        String missingId;
        // getResourceName turns the numeric id into its full resource name for the message. For
        // example, a missing tv_mode produces a message ending in the resource name of tv_mode.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
