/*
 * Binds the route screen, whose root is a DrawerLayout, to its playback controls, trip stats
 * header, stoppage detail sheet, toolbar and trip summary list. It also binds the stoppage and
 * overspeed range inputs, two switches, and several image and text buttons. inflate builds the
 * tree from the route_activity layout and passes it to bind. bind finds each child by id, wraps
 * four included sections in their own bindings, and throws on the first id it cannot find. Each
 * stored child view also has a second name, and the root is reachable both through getRoot and as
 * drawer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class RouteActivityBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final PlaybackControlsBinding btmView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView btnRedirectView;

  @NonNull
  public final ImageView btnTripSummary;

  @NonNull
  public final TextView btnView;

  /**
   * Not found by id: it is the root itself, cast during bind at the step between btn_view and
   * et_overspeed_range.
   */
  @NonNull
  public final DrawerLayout drawer;

  /**
   * Plain EditText fields; this class only exposes them and does not read or parse their text.
   */
  @NonNull
  public final EditText etOverspeedRange;

  @NonNull
  public final EditText etStoppageRange;

  @NonNull
  public final ImageView ivFilterStoppageOverspeed;

  @NonNull
  public final ImageView ivSatellite;

  @NonNull
  public final TripStatsBinding llTop;

  @NonNull
  public final RelativeLayout rlForStoppageOverspeed;

  @NonNull
  public final StoppageDetailBinding stoppageBottomSheet;

  @NonNull
  public final Switch switchDirection;

  @NonNull
  public final Switch switchUnr;

  /**
   * Its toolbar, myToolbar, root and appBarToolbar fields all point to the one Toolbar found by
   * the id my_toolbar.
   */
  @NonNull
  public final ToolbarBinding tl;

  @NonNull
  public final RecyclerView tripSummaryRecyclerview;

  // The names RouteActivity reads these views by.
  @NonNull
  public final RecyclerView tripSummaryList;

  @NonNull
  public final PlaybackControlsBinding bottomView;

  @NonNull
  public final StoppageDetailBinding stoppageSheet;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TripStatsBinding topSection;

  @NonNull
  public final ImageView satelliteIcon;

  @NonNull
  public final ImageView redirectButton;

  /** iv_filter_stoppage_overspeed: opens the stoppage / overspeed panel. */
  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView viewButton;

  @NonNull
  public final ImageView tripSummaryButton;

  @NonNull
  public final EditText stoppageRange;

  @NonNull
  public final EditText overspeedRange;

  @NonNull
  public final Switch directionSwitch;

  @NonNull
  public final Switch unrSwitch;

  @NonNull
  public final RelativeLayout stoppageOverspeedLayout;

  /**
   * Parameters follow bind's lookup order, with drawer at the place where bind casts the root, so
   * the same DrawerLayout arrives as both rootView and drawer.
   */
  private RouteActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull PlaybackControlsBinding btmView, @NonNull TextView btnClose,
      @NonNull ImageView btnRedirectView, @NonNull ImageView btnTripSummary,
      @NonNull TextView btnView, @NonNull DrawerLayout drawer, @NonNull EditText etOverspeedRange,
      @NonNull EditText etStoppageRange, @NonNull ImageView ivFilterStoppageOverspeed,
      @NonNull ImageView ivSatellite, @NonNull TripStatsBinding llTop,
      @NonNull LinearLayout lnlForEtViews, @NonNull LinearLayout lnlForImagesViews,
      @NonNull LinearLayout lnlForLables, @NonNull RelativeLayout rlForLablesAndEdts,
      @NonNull RelativeLayout rlForStoppageOverspeed,
      @NonNull StoppageDetailBinding stoppageBottomSheet, @NonNull Switch switchDirection,
      @NonNull Switch switchUnr, @NonNull ToolbarBinding tl,
      @NonNull RelativeLayout tripSummaryLayout, @NonNull RecyclerView tripSummaryRecyclerview,
      @NonNull TextView tripSummaryToolbar, @NonNull TextView tvDirection,
      @NonNull TextView tvOverspeedRange, @NonNull TextView tvStoppageRange,
      @NonNull TextView tvUnr) {
    this.rootView = rootView;
    this.btmView = btmView;
    this.btnClose = btnClose;
    this.btnRedirectView = btnRedirectView;
    this.btnTripSummary = btnTripSummary;
    this.btnView = btnView;
    this.drawer = drawer;
    this.etOverspeedRange = etOverspeedRange;
    this.etStoppageRange = etStoppageRange;
    this.ivFilterStoppageOverspeed = ivFilterStoppageOverspeed;
    this.ivSatellite = ivSatellite;
    this.llTop = llTop;
    this.rlForStoppageOverspeed = rlForStoppageOverspeed;
    this.stoppageBottomSheet = stoppageBottomSheet;
    this.switchDirection = switchDirection;
    this.switchUnr = switchUnr;
    this.tl = tl;
    this.tripSummaryRecyclerview = tripSummaryRecyclerview;
    // The second names are assigned from the same parameters; for example, toolbar and tl are one
    // ToolbarBinding instance.
    this.tripSummaryList = tripSummaryRecyclerview;
    this.bottomView = btmView;
    this.stoppageSheet = stoppageBottomSheet;
    this.toolbar = tl;
    this.topSection = llTop;
    this.satelliteIcon = ivSatellite;
    this.redirectButton = btnRedirectView;
    this.filterButton = ivFilterStoppageOverspeed;
    this.closeButton = btnClose;
    this.viewButton = btnView;
    this.tripSummaryButton = btnTripSummary;
    this.stoppageRange = etStoppageRange;
    this.overspeedRange = etOverspeedRange;
    this.directionSwitch = switchDirection;
    this.unrSwitch = switchUnr;
    this.stoppageOverspeedLayout = rlForStoppageOverspeed;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params;
    // the addView below attaches the layout's own root before bind runs.
    View root = inflater.inflate(R.layout.route_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found; the
    // drawer step is a cast, not a lookup, and leaves id unchanged.
    missingId: {
      id = R.id.btm_view;
      View btmView = ViewBindings.findChildViewById(rootView, id);
      if (btmView == null) {
        break missingId;
      }
      // Each nested bind runs right after its child is found and before the next lookup, so an
      // exception from inside the playback section surfaces before btn_close is checked.
      PlaybackControlsBinding binding_btmView = PlaybackControlsBinding.bind(btmView);

      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_redirect_view;
      ImageView btnRedirectView = ViewBindings.findChildViewById(rootView, id);
      if (btnRedirectView == null) {
        break missingId;
      }

      id = R.id.btn_trip_summary;
      ImageView btnTripSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnTripSummary == null) {
        break missingId;
      }

      id = R.id.btn_view;
      TextView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      // The root is cast here, between the btn_view and et_overspeed_range lookups, so a root of
      // another type throws ClassCastException at this point and the later ids are never checked.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.et_overspeed_range;
      EditText etOverspeedRange = ViewBindings.findChildViewById(rootView, id);
      if (etOverspeedRange == null) {
        break missingId;
      }

      id = R.id.et_stoppage_range;
      EditText etStoppageRange = ViewBindings.findChildViewById(rootView, id);
      if (etStoppageRange == null) {
        break missingId;
      }

      id = R.id.iv_filter_stoppage_overspeed;
      ImageView ivFilterStoppageOverspeed = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterStoppageOverspeed == null) {
        break missingId;
      }

      id = R.id.iv_satellite;
      ImageView ivSatellite = ViewBindings.findChildViewById(rootView, id);
      if (ivSatellite == null) {
        break missingId;
      }

      id = R.id.ll_top;
      View llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }
      TripStatsBinding binding_llTop = TripStatsBinding.bind(llTop);

      // These four layout groups must exist for bind to succeed; a missing one is reported by its
      // id like any other view.
      id = R.id.lnl_for_et_views;
      LinearLayout lnlForEtViews = ViewBindings.findChildViewById(rootView, id);
      if (lnlForEtViews == null) {
        break missingId;
      }

      id = R.id.lnl_for_images_views;
      LinearLayout lnlForImagesViews = ViewBindings.findChildViewById(rootView, id);
      if (lnlForImagesViews == null) {
        break missingId;
      }

      id = R.id.lnl_for_lables;
      LinearLayout lnlForLables = ViewBindings.findChildViewById(rootView, id);
      if (lnlForLables == null) {
        break missingId;
      }

      id = R.id.rl_for_lables_and_edts;
      RelativeLayout rlForLablesAndEdts = ViewBindings.findChildViewById(rootView, id);
      if (rlForLablesAndEdts == null) {
        break missingId;
      }

      id = R.id.rl_for_stoppage_overspeed;
      RelativeLayout rlForStoppageOverspeed = ViewBindings.findChildViewById(rootView, id);
      if (rlForStoppageOverspeed == null) {
        break missingId;
      }

      id = R.id.stoppage_bottom_sheet;
      View stoppageBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (stoppageBottomSheet == null) {
        break missingId;
      }
      // Like the other nested sections, this is bound immediately, and any exception from it stops
      // the remaining lookups.
      StoppageDetailBinding binding_stoppageBottomSheet = StoppageDetailBinding.bind(stoppageBottomSheet);

      id = R.id.switch_direction;
      Switch switchDirection = ViewBindings.findChildViewById(rootView, id);
      if (switchDirection == null) {
        break missingId;
      }

      id = R.id.switch_unr;
      Switch switchUnr = ViewBindings.findChildViewById(rootView, id);
      if (switchUnr == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      // ToolbarBinding.bind needs tl to be a RelativeLayout with a my_toolbar child, and otherwise
      // throws its own missing-view NullPointerException.
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      // The trip summary group is checked as trip_summary_layout, trip_summary_recyclerview and
      // trip_summary_toolbar, in that order.
      id = R.id.trip_summary_layout;
      RelativeLayout tripSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryLayout == null) {
        break missingId;
      }

      id = R.id.trip_summary_recyclerview;
      RecyclerView tripSummaryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryRecyclerview == null) {
        break missingId;
      }

      id = R.id.trip_summary_toolbar;
      TextView tripSummaryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryToolbar == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_overspeed_range;
      TextView tvOverspeedRange = ViewBindings.findChildViewById(rootView, id);
      if (tvOverspeedRange == null) {
        break missingId;
      }

      id = R.id.tv_stoppage_range;
      TextView tvStoppageRange = ViewBindings.findChildViewById(rootView, id);
      if (tvStoppageRange == null) {
        break missingId;
      }

      id = R.id.tv_unr;
      TextView tvUnr = ViewBindings.findChildViewById(rootView, id);
      if (tvUnr == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, because the drawer step already cast it to
      // DrawerLayout successfully.
      return new RouteActivityBinding((DrawerLayout) rootView, binding_btmView, btnClose,
          btnRedirectView, btnTripSummary, btnView, drawer, etOverspeedRange, etStoppageRange,
          ivFilterStoppageOverspeed, ivSatellite, binding_llTop, lnlForEtViews, lnlForImagesViews,
          lnlForLables, rlForLablesAndEdts, rlForStoppageOverspeed, binding_stoppageBottomSheet,
          switchDirection, switchUnr, binding_tl, tripSummaryLayout, tripSummaryRecyclerview,
          tripSummaryToolbar, tvDirection, tvOverspeedRange, tvStoppageRange, tvUnr);
    }
    // getResourceName turns the saved id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
