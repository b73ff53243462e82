/*
 * Gives typed access to the settings screen. The inflate methods build the activity_settings view
 * tree and pass its root to bind. Bind looks up twenty-eight child views by id in a fixed order
 * and wraps the view with id tl in a ToolbarBinding. It throws on the first id it cannot find. The
 * constructor then keeps twenty-one of those views as public fields next to the FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class SettingsBinding {
  /**
   * Taken from default_activity_seletion_group; the field name differs from the layout id.
   */
  public final RadioGroup defaultActivityGroup;

  public final Switch downloadXlsxSwitch;

  public final Spinner languageSpinner;

  /**
   * A Switch, even though its layout id is lbl_live_map_info_window.
   */
  public final Switch liveMapInfoWindowSwitch;

  /**
   * A TextView taken from lbl_password, not a switch like most settings here.
   */
  public final TextView passwordLabel;

  /**
   * A Switch, even though its layout id is lbl_timeFormat.
   */
  public final Switch timeFormatSwitch;

  public final LinearLayout unitsLayout;

  public final Switch reportFilterPersistSwitch;

  public final Switch soundNotificationSwitch;

  public final Spinner distanceUnitSpinner;

  public final Spinner volumeUnitSpinner;

  public final Switch liveMapAnimationSwitch;

  public final Switch liveMapDrawRouteSwitch;

  public final Switch liveMapZoomInSwitch;

  public final Switch notificationSwitch;

  public final Switch sortSwitch;

  /**
   * A ToolbarBinding built over the view with id tl, not the raw view itself.
   */
  public final ToolbarBinding includedLayout;

  public final TextView profileText;

  public final TextView vehicleProfileText;

  public final Switch vibrateNotificationSwitch;

  public final Switch voiceNotificationSwitch;

  /**
   * Private, so callers reach the root only through getRoot().
   */
  private final FrameLayout rootView;

  /**
   * Receives every looked-up view in the same order bind finds them; parameter names follow the
   * layout ids, while fields use the descriptive names.
   */
  private SettingsBinding(FrameLayout rootView, RadioButton dashboardActivity,
      RadioGroup defaultActivitySeletionGroup, Switch downloadXlsxView,
      LinearLayout languageContainer, Spinner languageSpinner,
      TextView lang, Switch lblLiveMapInfoWindow,
      TextView lblPassword, TextView lblSort,
      Switch lblTimeFormat, RadioButton liveMapActivity,
      LinearLayout lnlUnits, LinearLayout notificationLayout,
      Switch reportFilterPersistView, Switch soundNotificationView,
      Spinner sprDistanceUnit, Spinner sprVolumeUnit,
      Switch switchLiveMapAnimation, Switch switchLiveMapDrawRoute,
      Switch switchLiveMapZoomIn, Switch switchNotification,
      Switch switchSort, ToolbarBinding tl, TextView tvProfile,
      TextView tvVehicleProfile, RadioButton vehicleListActivity,
      Switch vibrateNotificationView, Switch voiceNotificationView) {
    this.rootView = rootView;
    this.defaultActivityGroup = defaultActivitySeletionGroup;
    this.downloadXlsxSwitch = downloadXlsxView;
    this.languageSpinner = languageSpinner;
    this.liveMapInfoWindowSwitch = lblLiveMapInfoWindow;
    this.passwordLabel = lblPassword;
    this.timeFormatSwitch = lblTimeFormat;
    this.unitsLayout = lnlUnits;
    this.reportFilterPersistSwitch = reportFilterPersistView;
    this.soundNotificationSwitch = soundNotificationView;
    this.distanceUnitSpinner = sprDistanceUnit;
    this.volumeUnitSpinner = sprVolumeUnit;
    this.liveMapAnimationSwitch = switchLiveMapAnimation;
    this.liveMapDrawRouteSwitch = switchLiveMapDrawRoute;
    this.liveMapZoomInSwitch = switchLiveMapZoomIn;
    this.notificationSwitch = switchNotification;
    this.sortSwitch = switchSort;
    this.includedLayout = tl;
    this.profileText = tvProfile;
    this.vehicleProfileText = tvVehicleProfile;
    this.vibrateNotificationSwitch = vibrateNotificationView;
    this.voiceNotificationSwitch = voiceNotificationView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached.
   */
  public static SettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here; with attachToParent true the root is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsBinding bind(View rootView) {
    int id;
    // Leaving the block means the view with the current id is missing.
    missingId: {
      // id is reassigned before every lookup so the code after the block can name the one that
      // failed; a screen missing several views reports only the earliest in this order.
      id = R.id.dashboard_activity;
      RadioButton dashboardActivity = ViewBindings.findChildViewById(rootView, id);
      if (dashboardActivity == null) {
        break missingId;
      }

      id = R.id.default_activity_seletion_group;
      RadioGroup defaultActivitySeletionGroup = ViewBindings.findChildViewById(rootView, id);
      if (defaultActivitySeletionGroup == null) {
        break missingId;
      }

      id = R.id.download_xlsx_view;
      Switch downloadXlsxView = ViewBindings.findChildViewById(rootView, id);
      if (downloadXlsxView == null) {
        break missingId;
      }

      id = R.id.language_container;
      LinearLayout languageContainer = ViewBindings.findChildViewById(rootView, id);
      if (languageContainer == null) {
        break missingId;
      }

      id = R.id.language_spinner;
      Spinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.lbl_language;
      TextView lang = ViewBindings.findChildViewById(rootView, id);
      if (lang == null) {
        break missingId;
      }

      id = R.id.lbl_live_map_info_window;
      Switch lblLiveMapInfoWindow = ViewBindings.findChildViewById(rootView, id);
      if (lblLiveMapInfoWindow == null) {
        break missingId;
      }

      id = R.id.lbl_password;
      TextView lblPassword = ViewBindings.findChildViewById(rootView, id);
      if (lblPassword == null) {
        break missingId;
      }

      id = R.id.lbl_sort;
      TextView lblSort = ViewBindings.findChildViewById(rootView, id);
      if (lblSort == null) {
        break missingId;
      }

      // The id is mixed case, lbl_timeFormat, and has to match the layout entry exactly.
      id = R.id.lbl_timeFormat;
      Switch lblTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (lblTimeFormat == null) {
        break missingId;
      }

      id = R.id.live_map_activity;
      RadioButton liveMapActivity = ViewBindings.findChildViewById(rootView, id);
      if (liveMapActivity == null) {
        break missingId;
      }

      id = R.id.lnl_units;
      LinearLayout lnlUnits = ViewBindings.findChildViewById(rootView, id);
      if (lnlUnits == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      LinearLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.report_filter_persist_view;
      Switch reportFilterPersistView = ViewBindings.findChildViewById(rootView, id);
      if (reportFilterPersistView == null) {
        break missingId;
      }

      id = R.id.sound_notification_view;
      Switch soundNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (soundNotificationView == null) {
        break missingId;
      }

      id = R.id.spr_distance_unit;
      Spinner sprDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (sprDistanceUnit == null) {
        break missingId;
      }

      id = R.id.spr_volume_unit;
      Spinner sprVolumeUnit = ViewBindings.findChildViewById(rootView, id);
      if (sprVolumeUnit == null) {
        break missingId;
      }

      id = R.id.switch_live_map_animation;
      Switch switchLiveMapAnimation = ViewBindings.findChildViewById(rootView, id);
      if (switchLiveMapAnimation == null) {
        break missingId;
      }

      id = R.id.switch_live_map_draw_route;
      Switch switchLiveMapDrawRoute = ViewBindings.findChildViewById(rootView, id);
      if (switchLiveMapDrawRoute == null) {
        break missingId;
      }

      id = R.id.switch_live_map_zoom_in;
      Switch switchLiveMapZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (switchLiveMapZoomIn == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      Switch switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.switch_sort;
      Switch switchSort = ViewBindings.findChildViewById(rootView, id);
      if (switchSort == null) {
        break missingId;
      }

      // Looked up as a plain View, since only ToolbarBinding needs to know its inner structure.
      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      // Any failure inside ToolbarBinding.bind comes from that method, not from the missingId
      // block here.
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_profile;
      TextView tvVehicleProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleProfile == null) {
        break missingId;
      }

      id = R.id.vehicle_list_activity;
      RadioButton vehicleListActivity = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListActivity == null) {
        break missingId;
      }

      id = R.id.vibrate_notification_view;
      Switch vibrateNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (vibrateNotificationView == null) {
        break missingId;
      }

      id = R.id.voice_notification_view;
      Switch voiceNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (voiceNotificationView == null) {
        break missingId;
      }

      // The cast requires activity_settings to have a FrameLayout root; any other root type throws
      // ClassCastException.
      return new SettingsBinding((FrameLayout) rootView, dashboardActivity,
          defaultActivitySeletionGroup, downloadXlsxView, languageContainer, languageSpinner, lang,
          lblLiveMapInfoWindow, lblPassword, lblSort, lblTimeFormat, liveMapActivity, lnlUnits,
          notificationLayout, reportFilterPersistView, soundNotificationView, sprDistanceUnit,
          sprVolumeUnit, switchLiveMapAnimation, switchLiveMapDrawRoute, switchLiveMapZoomIn,
          switchNotification, switchSort, binding_tl, tvProfile, tvVehicleProfile,
          vehicleListActivity, vibrateNotificationView, voiceNotificationView);
    }
    // Reached only through a break, with id holding the failed lookup, for example
    // ...:id/switch_sort if that switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the fixed message of a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
