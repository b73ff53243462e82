/*
 * View binding for a vehicle summary item whose root is a FrameLayout. bind looks up eighteen IDs
 * in a fixed order and stops at the first that is absent, throwing a NullPointerException carrying
 * that view's resource name. Ten of the found views are stored as fields: the inner container, the
 * travel summary icon, the kilometre text and the seven tv_ texts. The six labels, ll_km_bottom
 * and rl_top must exist but are not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class VehicleSummaryBinding {
  /**
   * This is the item_views_container child, not the root passed to bind, which is never stored.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView travelSummaryIcon;

  @NonNull
  public final TextView kmValue;

  @NonNull
  public final TextView tvIdle;

  @NonNull
  public final TextView tvRunning;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvStoppage;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final TextView tvInactive;

  @NonNull
  public final TextView tvOverSpeed;

  /**
   * Takes the root and all eighteen views but stores only ten; the other nine parameters exist
   * only so bind must find them.
   */
  private VehicleSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView travelSummaryIcon,
      @NonNull TextView kmValue, @NonNull TextView lblIdle, @NonNull TextView lblInactive,
      @NonNull TextView lblOverspeed, @NonNull TextView lblRunning, @NonNull TextView lblStop,
      @NonNull TextView lblStoppage, @NonNull LinearLayout llKmBottom,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvIdle, @NonNull TextView tvInactive,
      @NonNull TextView tvOverSpeed, @NonNull TextView tvRunning, @NonNull TextView tvStop,
      @NonNull TextView tvStoppage, @NonNull TextView tvVehicleNumber) {
    this.rootLayout = rootLayout;
    this.travelSummaryIcon = travelSummaryIcon;
    this.kmValue = kmValue;
    this.tvIdle = tvIdle;
    this.tvRunning = tvRunning;
    this.tvStop = tvStop;
    this.tvStoppage = tvStoppage;
    this.tvVehicleNumber = tvVehicleNumber;
    this.tvInactive = tvInactive;
    this.tvOverSpeed = tvOverSpeed;
  }

  @NonNull
  public static VehicleSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // id always holds the ID under test, so if both lbl_idle and tv_stop are gone, the exception
      // names lbl_idle.
      id = R.id.item_views_container;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.iv_travel_summary;
      ImageView travelSummaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (travelSummaryIcon == null) {
        break missingId;
      }

      id = R.id.km_value;
      TextView kmValue = ViewBindings.findChildViewById(rootView, id);
      if (kmValue == null) {
        break missingId;
      }

      id = R.id.lbl_idle;
      TextView lblIdle = ViewBindings.findChildViewById(rootView, id);
      if (lblIdle == null) {
        break missingId;
      }

      id = R.id.lbl_inactive;
      TextView lblInactive = ViewBindings.findChildViewById(rootView, id);
      if (lblInactive == null) {
        break missingId;
      }

      id = R.id.lbl_overspeed;
      TextView lblOverspeed = ViewBindings.findChildViewById(rootView, id);
      if (lblOverspeed == null) {
        break missingId;
      }

      id = R.id.lbl_running;
      TextView lblRunning = ViewBindings.findChildViewById(rootView, id);
      if (lblRunning == null) {
        break missingId;
      }

      id = R.id.lbl_stop;
      TextView lblStop = ViewBindings.findChildViewById(rootView, id);
      if (lblStop == null) {
        break missingId;
      }

      id = R.id.lbl_stoppage;
      TextView lblStoppage = ViewBindings.findChildViewById(rootView, id);
      if (lblStoppage == null) {
        break missingId;
      }

      // ll_km_bottom and rl_top are checked here but dropped by the constructor.
      id = R.id.ll_km_bottom;
      LinearLayout llKmBottom = ViewBindings.findChildViewById(rootView, id);
      if (llKmBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // The seven tv_ lookups below produce the stored texts; this lookup order differs from the
      // field order, which matters only for which ID a failure reports.
      id = R.id.tv_idle;
      TextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tv_inactive;
      TextView tvInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvInactive == null) {
        break missingId;
      }

      id = R.id.tv_over_speed;
      TextView tvOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvOverSpeed == null) {
        break missingId;
      }

      id = R.id.tv_running;
      TextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tv_stoppage;
      TextView tvStoppage = ViewBindings.findChildViewById(rootView, id);
      if (tvStoppage == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all eighteen lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new VehicleSummaryBinding((FrameLayout) rootView, rootLayout, travelSummaryIcon,
          kmValue, lblIdle, lblInactive, lblOverspeed, lblRunning, lblStop, lblStoppage,
          llKmBottom, rlTop, tvIdle, tvInactive, tvOverSpeed, tvRunning, tvStop, tvStoppage,
          tvVehicleNumber);
    }
    // getResourceName maps the failed numeric ID back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
