/*
 * Binds a share dialog layout whose root is a RelativeLayout: a title bar, a radio group with six
 * radio buttons, and ok/cancel image buttons. bind requires all 14 child ids and throws on the
 * first missing one. Only the radio group and the two buttons are kept. There is neither an
 * inflate method nor a root accessor, so the caller must keep its own reference to the view it
 * passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.tracklinepro1.gps.R;

public final class ShareReportBinding {

  /**
   * The only handle to the radio choices, since the individual buttons have no fields. If the
   * buttons sit inside this group, a caller reads the choice by comparing getCheckedRadioButtonId
   * with an id such as R.id.radio_one_hr.
   */
  public final RadioGroup radioGroup;

  public final ImageView shareCancelButton;

  public final ImageView shareOkButton;

  /**
   * Receives all fourteen looked-up views but stores only three; the root itself is not retained.
   */
  private ShareReportBinding(RelativeLayout rootView, LinearLayout filterTitleLayout,
      View filterTitleSeparator, RadioGroup radioGroup, RadioButton radioOnce,
      RadioButton radioOneDay, RadioButton radioOneHr, RadioButton radioOneWeek,
      RadioButton radioTwelveHr, RadioButton radioTwoWeek, RelativeLayout rlTop,
      LinearLayout shareButtonLayout, ImageView shareCancelButton, ImageView shareOkButton,
      TextView shareTitle) {
    this.radioGroup = radioGroup;
    this.shareCancelButton = shareCancelButton;
    this.shareOkButton = shareOkButton;
  }

  /**
   * filter_title_layout, filter_title_separator and rl_top are the same id names
   * FilterOptionsBinding requires. Each lookup searches only under this rootView, so sharing names
   * across layouts does not mix their views.
   */
  public static ShareReportBinding bind(View rootView) {
    // Resolve each required child in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.filter_title_layout;
      LinearLayout filterTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleLayout == null) {
        break missingId;
      }

      id = R.id.filter_title_separator;
      View filterTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleSeparator == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Each of the six radio buttons is required even though none is stored, so a layout that
      // drops one option fails to bind.
      id = R.id.radio_once;
      RadioButton radioOnce = ViewBindings.findChildViewById(rootView, id);
      if (radioOnce == null) {
        break missingId;
      }

      id = R.id.radio_one_day;
      RadioButton radioOneDay = ViewBindings.findChildViewById(rootView, id);
      if (radioOneDay == null) {
        break missingId;
      }

      id = R.id.radio_one_hr;
      RadioButton radioOneHr = ViewBindings.findChildViewById(rootView, id);
      if (radioOneHr == null) {
        break missingId;
      }

      id = R.id.radio_one_week;
      RadioButton radioOneWeek = ViewBindings.findChildViewById(rootView, id);
      if (radioOneWeek == null) {
        break missingId;
      }

      id = R.id.radio_twelve_hr;
      RadioButton radioTwelveHr = ViewBindings.findChildViewById(rootView, id);
      if (radioTwelveHr == null) {
        break missingId;
      }

      id = R.id.radio_two_week;
      RadioButton radioTwoWeek = ViewBindings.findChildViewById(rootView, id);
      if (radioTwoWeek == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.share_button_layout;
      LinearLayout shareButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonLayout == null) {
        break missingId;
      }

      // Both share buttons must be ImageViews; a different view class under either id fails the
      // type cast on assignment.
      id = R.id.share_report_cancel;
      ImageView shareCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (shareCancelButton == null) {
        break missingId;
      }

      id = R.id.share_report_ok;
      ImageView shareOkButton = ViewBindings.findChildViewById(rootView, id);
      if (shareOkButton == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root.
      return new ShareReportBinding((RelativeLayout) rootView, filterTitleLayout,
          filterTitleSeparator, radioGroup, radioOnce, radioOneDay, radioOneHr, radioOneWeek,
          radioTwelveHr, radioTwoWeek, rlTop, shareButtonLayout, shareCancelButton, shareOkButton,
          shareTitle);
    }
    // id holds the lookup that returned null, which getResourceName turns into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
