/*
 * Binds a stoppage detail panel whose root is a RelativeLayout. bind looks up 35 child views by id
 * in one fixed order, and only when every one is found does it pass them all to the private
 * constructor. The constructor keeps ten value TextViews as public fields and stores the root
 * twice, as root and as bottomSheet, so both names refer to the same view. The first id that
 * cannot be found ends the lookups and becomes a NullPointerException naming that id's resource
 * entry. All fields are final and set once, during bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class StoppageDetailBinding {
  /**
   * Same object as bottomSheet; both come from the rootView argument cast to RelativeLayout.
   */
  public final RelativeLayout root;

  /**
   * Value view for tv_stoppage_arrival; bind also locates the separate lbl_stoppage_arrival label.
   */
  public final TextView arrival;

  public final TextView departure;

  /**
   * From tv_index, the one value view whose id has no stoppage prefix.
   */
  public final TextView index;

  public final TextView lastDistance;

  public final TextView lastDuration;

  /**
   * From tv_stoppage_address, which, unlike most value views, has no lbl_stoppage_ counterpart
   * looked up in bind.
   */
  public final TextView address;

  public final TextView parking;

  /**
   * From tv_stoppage_spd, which is paired with the lbl_stoppage_spd label and with the
   * ll_stoppage_spd and ll_stoppage_spd_txt rows.
   */
  public final TextView speed;

  public final TextView totalDistance;

  public final TextView totalDuration;

  /** The sheet itself (the root), as RouteActivity hands it to BottomSheetBehavior. */
  public final RelativeLayout bottomSheet;

  /**
   * Parameters follow bind's argument order, which sorts the ids alphabetically apart from the
   * leading rootView. rootView and llStoppageAssetes are one and the same view.
   */
  private StoppageDetailBinding(RelativeLayout rootView, TextView lblStoppageArrival,
      TextView lblStoppageDeparture, TextView lblStoppageLastDistance,
      TextView lblStoppageLastDuration, TextView lblStoppageParking,
      TextView lblStoppageSpd, TextView lblStoppageTotalDistance,
      TextView lblStoppageTotalDuration, View line2, View line3,
      View line4, LinearLayout llStoppage1, LinearLayout llStoppage2,
      LinearLayout llStoppage3, LinearLayout llStoppage4,
      LinearLayout llStoppageArrival, RelativeLayout llStoppageAssetes,
      LinearLayout llStoppageDeparture, LinearLayout llStoppageLastDistance,
      LinearLayout llStoppageLastDuration, LinearLayout llStoppageParking,
      LinearLayout llStoppageParkingTxt, LinearLayout llStoppageSpd,
      LinearLayout llStoppageSpdTxt, LinearLayout llStoppageTotalDistance,
      LinearLayout llStoppageTotalDuration, TextView tvIndex,
      TextView tvStoppageAddress, TextView tvStoppageArrival,
      TextView tvStoppageDeparture, TextView tvStoppageLastDistance,
      TextView tvStoppageLastDuration, TextView tvStoppageParking,
      TextView tvStoppageSpd, TextView tvStoppageTotalDistance,
      TextView tvStoppageTotalDuration) {
    // Both root here and bottomSheet below get llStoppageAssetes, so code holding either field
    // works on the same sheet view.
    this.root = llStoppageAssetes;
    this.arrival = tvStoppageArrival;
    this.departure = tvStoppageDeparture;
    this.index = tvIndex;
    this.lastDistance = tvStoppageLastDistance;
    this.lastDuration = tvStoppageLastDuration;
    this.address = tvStoppageAddress;
    this.parking = tvStoppageParking;
    this.speed = tvStoppageSpd;
    this.totalDistance = tvStoppageTotalDistance;
    this.totalDuration = tvStoppageTotalDuration;
    this.bottomSheet = llStoppageAssetes;
  }

  /**
   * Returns a binding only when all 35 lookups succeed. Any absent id throws a
   * NullPointerException, and a view found with the right id but a different class throws a
   * ClassCastException at its cast.
   */
  public static StoppageDetailBinding bind(View rootView) {
    int id;
    // Every failed check breaks out of this block with id still holding the id just searched, so
    // the code after the block names exactly the first missing view.
    missingId: {
      // The eight label views are looked up first, so a layout missing both a label and a value
      // view reports the label.
      id = R.id.lbl_stoppage_arrival;
      TextView lblStoppageArrival = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblStoppageArrival == null) {
        break missingId;
      }

      id = R.id.lbl_stoppage_departure;
      TextView lblStoppageDeparture = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblStoppageDeparture == null) {
        break missingId;
      }

      id = R.id.lbl_stoppage_last_distance;
      TextView lblStoppageLastDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblStoppageLastDistance == null) {
        break missingId;
      }

      id = R.id.lbl_stoppage_last_duration;
      TextView lblStoppageLastDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblStoppageLastDuration == null) {
        break missingId;
      }

      id = R.id.lbl_stoppage_parking;
      TextView lblStoppageParking = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblStoppageParking == null) {
        break missingId;
      }

      id = R.id.lbl_stoppage_spd;
      TextView lblStoppageSpd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblStoppageSpd == null) {
        break missingId;
      }

      id = R.id.lbl_stoppage_total_distance;
      TextView lblStoppageTotalDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblStoppageTotalDistance == null) {
        break missingId;
      }

      id = R.id.lbl_stoppage_total_duration;
      TextView lblStoppageTotalDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblStoppageTotalDuration == null) {
        break missingId;
      }

      id = R.id.line_2;
      // The divider lines are fetched as plain View with no cast, so any view type with that id
      // passes; only its absence fails the bind.
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      // The fourteen ll_stoppage_ containers follow; the numbered ones, 1 to 4, come before the
      // named rows.
      id = R.id.ll_stoppage_1;
      LinearLayout llStoppage1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStoppage1 == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_2;
      LinearLayout llStoppage2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStoppage2 == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_3;
      LinearLayout llStoppage3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStoppage3 == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_4;
      LinearLayout llStoppage4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStoppage4 == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_arrival;
      LinearLayout llStoppageArrival = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStoppageArrival == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the sequence, rather than looked up, because
      // findChildViewById searches only below rootView and would never return the root itself. A
      // root that is not a RelativeLayout throws a ClassCastException at this point even if every
      // earlier lookup passed.
      RelativeLayout llStoppageAssetes = (RelativeLayout) rootView;

      id = R.id.ll_stoppage_departure;
      LinearLayout llStoppageDeparture = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStoppageDeparture == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_last_distance;
      LinearLayout llStoppageLastDistance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStoppageLastDistance == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_last_duration;
      LinearLayout llStoppageLastDuration = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStoppageLastDuration == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_parking;
      LinearLayout llStoppageParking = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStoppageParking == null) {
        break missingId;
      }

      // The parking and speed rows each need a second container with a _txt suffix, checked right
      // after the plain one.
      id = R.id.ll_stoppage_parking_txt;
      LinearLayout llStoppageParkingTxt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStoppageParkingTxt == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_spd;
      LinearLayout llStoppageSpd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStoppageSpd == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_spd_txt;
      LinearLayout llStoppageSpdTxt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStoppageSpdTxt == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_total_distance;
      LinearLayout llStoppageTotalDistance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStoppageTotalDistance == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_total_duration;
      LinearLayout llStoppageTotalDuration = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStoppageTotalDuration == null) {
        break missingId;
      }

      // Value views come last, so every label and container must already be present before any of
      // these is checked.
      id = R.id.tv_index;
      TextView tvIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_stoppage_address;
      TextView tvStoppageAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStoppageAddress == null) {
        break missingId;
      }

      id = R.id.tv_stoppage_arrival;
      TextView tvStoppageArrival = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStoppageArrival == null) {
        break missingId;
      }

      id = R.id.tv_stoppage_departure;
      TextView tvStoppageDeparture = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStoppageDeparture == null) {
        break missingId;
      }

      id = R.id.tv_stoppage_last_distance;
      TextView tvStoppageLastDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStoppageLastDistance == null) {
        break missingId;
      }

      id = R.id.tv_stoppage_last_duration;
      TextView tvStoppageLastDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStoppageLastDuration == null) {
        break missingId;
      }

      id = R.id.tv_stoppage_parking;
      TextView tvStoppageParking = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStoppageParking == null) {
        break missingId;
      }

      id = R.id.tv_stoppage_spd;
      TextView tvStoppageSpd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStoppageSpd == null) {
        break missingId;
      }

      id = R.id.tv_stoppage_total_distance;
      TextView tvStoppageTotalDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStoppageTotalDistance == null) {
        break missingId;
      }

      id = R.id.tv_stoppage_total_duration;
      TextView tvStoppageTotalDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStoppageTotalDuration == null) {
        break missingId;
      }

      // rootView appears twice in effect: cast here as the first argument, and again later in the
      // list as llStoppageAssetes.
      return new StoppageDetailBinding((RelativeLayout) rootView, lblStoppageArrival,
          lblStoppageDeparture, lblStoppageLastDistance, lblStoppageLastDuration,
          lblStoppageParking, lblStoppageSpd, lblStoppageTotalDistance, lblStoppageTotalDuration,
          line2, line3, line4, llStoppage1, llStoppage2, llStoppage3, llStoppage4,
          llStoppageArrival, llStoppageAssetes, llStoppageDeparture, llStoppageLastDistance,
          llStoppageLastDuration, llStoppageParking, llStoppageParkingTxt, llStoppageSpd,
          llStoppageSpdTxt, llStoppageTotalDistance, llStoppageTotalDuration, tvIndex,
          tvStoppageAddress, tvStoppageArrival, tvStoppageDeparture, tvStoppageLastDistance,
          tvStoppageLastDuration, tvStoppageParking, tvStoppageSpd, tvStoppageTotalDistance,
          tvStoppageTotalDuration);
    }
    // Worked case: if only line_3 is absent, id equals R.id.line_3 when the block is left.
    // getResourceName then gives a name of the form package:id/line_3, and the thrown message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
