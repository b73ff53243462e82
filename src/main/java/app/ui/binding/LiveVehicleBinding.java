/*
 * Looks up the views of a live vehicle panel inside a given root and keeps them in public final
 * fields, or throws a NullPointerException naming the first required id it cannot find. The static
 * bind method is the only way to build an instance: it checks each id in a fixed order, casts
 * every hit to its widget type and hands all of them to the private constructor. The constructor
 * then stores several views twice, once under a live-prefixed name and once under a shorter name.
 * Both fields of such a pair refer to one view object, so a change made through either name shows
 * under both.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.view.CustomSpeedView;

import androidx.viewbinding.ViewBindings;

public final class LiveVehicleBinding {
  /**
   * Holds the same object as rootViewLayout and rlInfoBottom, because bind passes the cast root
   * for both the root and the rootViewLayout parameters.
   */
  private final RelativeLayout rootView;

  public final LinearLayout btmOptionsLnl;

  public final TextView btnAddress;

  public final ImageView ivAc;

  public final ImageView ivBattery;

  public final ImageView ivGsmSignal;

  /**
   * Not found by a child lookup: this is the view handed to bind itself, cast to RelativeLayout.
   */
  public final RelativeLayout rootViewLayout;

  /**
   * bind casts the view found under speedView_live to this custom type, so a different widget
   * under that id fails with a ClassCastException rather than with the missing-view message.
   */
  public final CustomSpeedView speedView;

  public final TextView tvBattery;

  public final TextView tvDriver;

  public final TextView tvHistory;

  public final TextView tvLiveAddress;

  public final TextView tvLiveLastDuration;

  public final TextView tvLiveLastKm;

  public final TextView tvLiveOdometer;

  public final TextView tvLiveTodayDuration;

  public final TextView tvLiveTodayKm;

  public final TextView tvLock;

  public final TextView tvNotification;

  public final TextView tvSatellite;

  public final TextView tvShare;

  // The same views under the names the live map screen reads them by
  public final ImageView ivBtry;

  /**
   * Same object as ivGsmSignal.
   */
  public final ImageView ivGsm;

  /**
   * Same object as btmOptionsLnl.
   */
  public final LinearLayout llActions;

  /**
   * Same object as rootViewLayout, and therefore the root of the binding.
   */
  public final RelativeLayout rlInfoBottom;

  public final TextView tvBtry;

  /**
   * Same object as tvLiveLastKm, although the names differ.
   */
  public final TextView tvDistance;

  public final TextView tvOdometer;

  /**
   * Same object as tvLiveLastDuration.
   */
  public final TextView tvStoppageDuration;

  /**
   * Same object as tvLiveTodayDuration; likewise tvTodayKm matches tvLiveTodayKm and tvOdometer
   * matches tvLiveOdometer.
   */
  public final TextView tvTodayDuration;

  public final TextView tvTodayKm;

  /**
   * Receives every view bind looked up, but assigns only some of them to fields. The layout
   * containers, labels, dot images and tvLine are parameters with no field of their own.
   */
  private LiveVehicleBinding(RelativeLayout rootView, LinearLayout addressLayout,
      LinearLayout btmOptionsLnl, TextView btnAddress,
      LinearLayout durationFromLastStopLayout, RelativeLayout durationLayout,
      LinearLayout fromLastStopLayout, ImageView ivAc, ImageView ivBtry,
      ImageView ivGsmSignal, ImageView ivTotalDuration,
      ImageView ivTotalKm, TextView lblToday,
      LinearLayout linearLayoutHorizontal, RelativeLayout rootViewLayout,
      CustomSpeedView speedView, ImageView todayKmDot1Iv,
      ImageView todayKmDot2Iv, LinearLayout todayKmLayout,
      ImageView totalDurationDot1Iv, ImageView totalDurationDot2Iv,
      LinearLayout totalDurationLayout, RelativeLayout totalKmLayout,
      TextView tvBtry, TextView tvDriver, TextView tvHistory,
      TextView tvLine, TextView tvLiveAddress,
      TextView tvLiveLastDuration, TextView tvLiveLastKm,
      TextView tvLiveOdometer, TextView tvLiveTodayDuration,
      TextView tvLiveTodayKm, TextView tvLock, TextView tvNotification,
      TextView tvSatellite, TextView tvShare) {
    this.rootView = rootView;
    this.btmOptionsLnl = btmOptionsLnl;
    this.btnAddress = btnAddress;
    this.ivAc = ivAc;
    // The battery icon field is filled from the ivBtry parameter, which bind looks up under
    // iv_btry; the ivBtry field below receives the same view.
    this.ivBattery = ivBtry;
    this.ivGsmSignal = ivGsmSignal;
    this.rootViewLayout = rootViewLayout;
    this.speedView = speedView;
    // Likewise, tvBattery and tvBtry both take the view found under tv_btry.
    this.tvBattery = tvBtry;
    this.tvDriver = tvDriver;
    this.tvHistory = tvHistory;
    this.tvLiveAddress = tvLiveAddress;
    this.tvLiveLastDuration = tvLiveLastDuration;
    this.tvLiveLastKm = tvLiveLastKm;
    this.tvLiveOdometer = tvLiveOdometer;
    this.tvLiveTodayDuration = tvLiveTodayDuration;
    this.tvLiveTodayKm = tvLiveTodayKm;
    this.tvLock = tvLock;
    this.tvNotification = tvNotification;
    this.tvSatellite = tvSatellite;
    this.tvShare = tvShare;
    // From here on, each assignment gives a second name to a view already stored above; no new
    // view is taken.
    this.ivBtry = ivBtry;
    this.ivGsm = ivGsmSignal;
    this.llActions = btmOptionsLnl;
    this.rlInfoBottom = rootViewLayout;
    this.tvBtry = tvBtry;
    this.tvDistance = tvLiveLastKm;
    this.tvOdometer = tvLiveOdometer;
    this.tvStoppageDuration = tvLiveLastDuration;
    this.tvTodayDuration = tvLiveTodayDuration;
    this.tvTodayKm = tvLiveTodayKm;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Requires the root to contain every listed id as a descendant and to be a RelativeLayout
   * itself. Lookups run top to bottom and stop at the first miss, so only that id is reported even
   * if later ones are missing as well. Example: if address_layout is found but btm_options_lnl is
   * not, id still holds R.id.btm_options_lnl when the block is left, and the message names that
   * resource.
   */
  public static LiveVehicleBinding bind(View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Every break leaves this labelled block and skips the return, landing on the exception below;
    // the only normal way out of the block is the return.
    missingId: {
      // Views like this one are demanded by the check even though no field of the binding holds
      // them, so removing any of them from the layout makes bind throw.
      id = R.id.address_layout;
      LinearLayout addressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.btm_options_lnl;
      LinearLayout btmOptionsLnl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btmOptionsLnl == null) {
        break missingId;
      }

      id = R.id.btn_address;
      TextView btnAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAddress == null) {
        break missingId;
      }

      id = R.id.duration_from_last_stop_layout;
      LinearLayout durationFromLastStopLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (durationFromLastStopLayout == null) {
        break missingId;
      }

      id = R.id.duration_layout;
      RelativeLayout durationLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.from_last_stop_layout;
      LinearLayout fromLastStopLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fromLastStopLayout == null) {
        break missingId;
      }

      id = R.id.iv_ac;
      ImageView ivAc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAc == null) {
        break missingId;
      }

      id = R.id.iv_btry;
      ImageView ivBtry = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtry == null) {
        break missingId;
      }

      id = R.id.iv_gsm_signal;
      ImageView ivGsmSignal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGsmSignal == null) {
        break missingId;
      }

      id = R.id.iv_tatal_duration;
      ImageView ivTatalDuration = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTatalDuration == null) {
        break missingId;
      }

      id = R.id.iv_tatal_km;
      ImageView ivTatalKm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTatalKm == null) {
        break missingId;
      }

      id = R.id.lbl_today;
      TextView lblToday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblToday == null) {
        break missingId;
      }

      id = R.id.linear_layout_horizontal;
      LinearLayout linearLayoutHorizontal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHorizontal == null) {
        break missingId;
      }

      // The root is taken here without a lookup and without updating id; if it is not a
      // RelativeLayout, the cast throws ClassCastException instead of the missing-view message.
      RelativeLayout rootViewLayout = (RelativeLayout) rootView;

      id = R.id.speedView_live;
      CustomSpeedView speedView = (CustomSpeedView) ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.today_km_dot1_iv;
      ImageView todayKmDot1Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (todayKmDot1Iv == null) {
        break missingId;
      }

      id = R.id.today_km_dot2_iv;
      ImageView todayKmDot2Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (todayKmDot2Iv == null) {
        break missingId;
      }

      id = R.id.today_km_layout;
      LinearLayout todayKmLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (todayKmLayout == null) {
        break missingId;
      }

      id = R.id.total_duration_dot1_iv;
      ImageView totalDurationDot1Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (totalDurationDot1Iv == null) {
        break missingId;
      }

      id = R.id.total_duration_dot2_iv;
      ImageView totalDurationDot2Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (totalDurationDot2Iv == null) {
        break missingId;
      }

      id = R.id.total_duration_layout;
      LinearLayout totalDurationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (totalDurationLayout == null) {
        break missingId;
      }

      id = R.id.total_km_layout;
      RelativeLayout totalKmLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (totalKmLayout == null) {
        break missingId;
      }

      id = R.id.tv_btry;
      TextView tvBtry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtry == null) {
        break missingId;
      }

      id = R.id.tv_driver;
      TextView tvDriver = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // Required as well, so a layout without tv_line cannot be bound.
      id = R.id.tv_line;
      TextView tvLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_live_address;
      TextView tvLiveAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_live_last_duration;
      TextView tvLiveLastDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLastDuration == null) {
        break missingId;
      }

      id = R.id.tv_live_last_km;
      TextView tvLiveLastKm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLastKm == null) {
        break missingId;
      }

      id = R.id.tv_live_odometer;
      TextView tvLiveOdometer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOdometer == null) {
        break missingId;
      }

      id = R.id.tv_live_today_duration;
      TextView tvLiveTodayDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTodayDuration == null) {
        break missingId;
      }

      id = R.id.tv_live_today_km;
      TextView tvLiveTodayKm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTodayKm == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_satellite;
      TextView tvSatellite = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSatellite == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // rootViewLayout appears twice: first as the binding's root, then again as the
      // rootViewLayout view.
      return new LiveVehicleBinding(rootViewLayout, addressLayout, btmOptionsLnl,
          btnAddress, durationFromLastStopLayout, durationLayout, fromLastStopLayout, ivAc, ivBtry,
          ivGsmSignal, ivTatalDuration, ivTatalKm, lblToday, linearLayoutHorizontal,
          rootViewLayout, speedView, todayKmDot1Iv, todayKmDot2Iv, todayKmLayout, totalDurationDot1Iv,
          totalDurationDot2Iv, totalDurationLayout, totalKmLayout, tvBtry, tvDriver, tvHistory,
          tvLine, tvLiveAddress, tvLiveLastDuration, tvLiveLastKm, tvLiveOdometer, tvLiveTodayDuration,
          tvLiveTodayKm, tvLock, tvNotification, tvSatellite, tvShare);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form that
    // Resources uses, so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to catch it; a layout that lacks one
    // of these views fails here, at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
