/*
 * Holds references to the seven value text views of a trip summary view: date, source and
 * destination addresses, average and maximum speed, total distance and total duration. bind
 * requires twenty-one child views to exist, checking them in a fixed order and throwing with the
 * resource name of the first missing id. The root is cast to RelativeLayout but not kept, and the
 * class offers no getRoot, so callers must keep the view they passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

/**
 * Has no inflate method; it only binds a view tree inflated elsewhere.
 */
public final class TripSummaryBinding {
  /**
   * Comes from the view with id tv_avg_spd_value.
   */
  @NonNull
  public final TextView avgSpeedValue;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView destinationAddress;

  /**
   * Comes from tv_mx_speed_value, so the field name and layout id use different abbreviations.
   */
  @NonNull
  public final TextView maxSpeedValue;

  @NonNull
  public final TextView sourceAddress;

  @NonNull
  public final TextView totalDistanceValue;

  @NonNull
  public final TextView totalDurationValue;

  /**
   * Receives all twenty-one looked-up views plus the root and stores just the seven value text
   * views, assigning each tv-prefixed parameter to a shorter field name.
   */
  private TripSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDestinationAddress, @NonNull ImageView ivSourceAddress,
      @NonNull TextView lblAvgSpeed, @NonNull TextView lblMaxSpeed,
      @NonNull TextView lblStoppageDuration, @NonNull TextView lblTotalDuration,
      @NonNull LinearLayout llAvgSpeed, @NonNull LinearLayout llMaxSpeed,
      @NonNull LinearLayout llStoppage2, @NonNull LinearLayout llStoppage3,
      @NonNull LinearLayout llStoppageArrival, @NonNull LinearLayout llStoppageDuration,
      @NonNull LinearLayout lnlForSourceAddress, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvAvgSpdValue, @NonNull TextView tvDate,
      @NonNull TextView tvDestinationAddress, @NonNull TextView tvMxSpeedValue,
      @NonNull TextView tvSourceAddress, @NonNull TextView tvTotalDistanceValue,
      @NonNull TextView tvTotalDurationValue) {
    // Field names drop the tv prefix: tvAvgSpdValue becomes avgSpeedValue and tvDate becomes date.
    this.avgSpeedValue = tvAvgSpdValue;
    this.date = tvDate;
    this.destinationAddress = tvDestinationAddress;
    this.maxSpeedValue = tvMxSpeedValue;
    this.sourceAddress = tvSourceAddress;
    this.totalDistanceValue = tvTotalDistanceValue;
    this.totalDurationValue = tvTotalDurationValue;
  }

  /**
   * Labels, icons and container layouts are checked before the value text views, so a layout
   * missing both lbl_avg_speed and tv_date reports lbl_avg_speed.
   */
  @NonNull
  public static TripSummaryBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the exception code after the block can name it.
    int id;
    // Each null result breaks out of this block, skipping the constructor call and reaching the
    // exception code below.
    missingId: {
      id = R.id.iv_destination_address;
      ImageView ivDestinationAddress = ViewBindings.findChildViewById(rootView, R.id.iv_destination_address);
      if (ivDestinationAddress == null) {
        break missingId;
      }

      id = R.id.iv_source_address;
      ImageView ivSourceAddress = ViewBindings.findChildViewById(rootView, R.id.iv_source_address);
      if (ivSourceAddress == null) {
        break missingId;
      }

      id = R.id.lbl_avg_speed;
      TextView lblAvgSpeed = ViewBindings.findChildViewById(rootView, R.id.lbl_avg_speed);
      if (lblAvgSpeed == null) {
        break missingId;
      }

      id = R.id.lbl_max_speed;
      TextView lblMaxSpeed = ViewBindings.findChildViewById(rootView, R.id.lbl_max_speed);
      if (lblMaxSpeed == null) {
        break missingId;
      }

      id = R.id.lbl_stoppage_duration;
      TextView lblStoppageDuration = ViewBindings.findChildViewById(rootView, R.id.lbl_stoppage_duration);
      if (lblStoppageDuration == null) {
        break missingId;
      }

      id = R.id.lbl_total_duration;
      TextView lblTotalDuration = ViewBindings.findChildViewById(rootView, R.id.lbl_total_duration);
      if (lblTotalDuration == null) {
        break missingId;
      }

      id = R.id.ll_avg_speed;
      LinearLayout llAvgSpeed = ViewBindings.findChildViewById(rootView, R.id.ll_avg_speed);
      if (llAvgSpeed == null) {
        break missingId;
      }

      id = R.id.ll_max_speed;
      LinearLayout llMaxSpeed = ViewBindings.findChildViewById(rootView, R.id.ll_max_speed);
      if (llMaxSpeed == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_2;
      LinearLayout llStoppage2 = ViewBindings.findChildViewById(rootView, R.id.ll_stoppage_2);
      if (llStoppage2 == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_3;
      LinearLayout llStoppage3 = ViewBindings.findChildViewById(rootView, R.id.ll_stoppage_3);
      if (llStoppage3 == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_arrival;
      LinearLayout llStoppageArrival = ViewBindings.findChildViewById(rootView, R.id.ll_stoppage_arrival);
      if (llStoppageArrival == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_duration;
      LinearLayout llStoppageDuration = ViewBindings.findChildViewById(rootView, R.id.ll_stoppage_duration);
      if (llStoppageDuration == null) {
        break missingId;
      }

      // Checked under lnl_for_source_address, whose prefix differs from the ll_ used by the other
      // linear layouts.
      id = R.id.lnl_for_source_address;
      LinearLayout lnlForSourceAddress = ViewBindings.findChildViewById(rootView, R.id.lnl_for_source_address);
      if (lnlForSourceAddress == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, R.id.rl_top);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_avg_spd_value;
      TextView tvAvgSpdValue = ViewBindings.findChildViewById(rootView, R.id.tv_avg_spd_value);
      if (tvAvgSpdValue == null) {
        break missingId;
      }

      // tv_date is checked after tv_avg_spd_value; a failure here means all fifteen earlier
      // lookups succeeded.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_destination_address;
      TextView tvDestinationAddress = ViewBindings.findChildViewById(rootView, R.id.tv_destination_address);
      if (tvDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tv_mx_speed_value;
      TextView tvMxSpeedValue = ViewBindings.findChildViewById(rootView, R.id.tv_mx_speed_value);
      if (tvMxSpeedValue == null) {
        break missingId;
      }

      id = R.id.tv_source_address;
      TextView tvSourceAddress = ViewBindings.findChildViewById(rootView, R.id.tv_source_address);
      if (tvSourceAddress == null) {
        break missingId;
      }

      id = R.id.tv_total_distance_value;
      TextView tvTotalDistanceValue = ViewBindings.findChildViewById(rootView, R.id.tv_total_distance_value);
      if (tvTotalDistanceValue == null) {
        break missingId;
      }

      // The last of the twenty-one checks; passing it means every required view exists.
      id = R.id.tv_total_duration_value;
      TextView tvTotalDurationValue = ViewBindings.findChildViewById(rootView, R.id.tv_total_duration_value);
      if (tvTotalDurationValue == null) {
        break missingId;
      }

      // Passes the views in constructor-parameter order; the first cast requires rootView itself
      // to be a RelativeLayout, otherwise a ClassCastException follows after all lookups
      // succeeded.
      return new TripSummaryBinding((RelativeLayout) rootView, ivDestinationAddress,
          ivSourceAddress, lblAvgSpeed, lblMaxSpeed, lblStoppageDuration, lblTotalDuration,
          llAvgSpeed, llMaxSpeed, llStoppage2, llStoppage3, llStoppageArrival,
          llStoppageDuration, lnlForSourceAddress, rlTop, tvAvgSpdValue, tvDate,
          tvDestinationAddress, tvMxSpeedValue, tvSourceAddress, tvTotalDistanceValue,
          tvTotalDurationValue);
    }
    // getResourceName turns the integer id into its package:type/entry name, so a missing tv_date
    // gives a message ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
