/*
 * Inflates or binds the add-SIM-detail screen, whose root is a RelativeLayout. Both inflate
 * overloads lead to bind, which finds eleven children by id in a fixed order. The first child that
 * is missing aborts binding with a NullPointerException naming it. The save button, the SIM and
 * vehicle inputs, the toolbar, the operator spinner and three labels are kept as fields. The
 * driver-name and remark inputs and one container are required but not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class SimDetailAddBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etSimNumber;

  @NonNull
  public final EditText etVehicleNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Spinner spinnerSimOperators;

  @NonNull
  public final TextView tvSimNumber;

  @NonNull
  public final TextView tvSimOperator;

  @NonNull
  public final TextView tvVehicleNumber;

  /**
   * etDriverName, etRemark and lnlSimDetail are accepted but not stored. Code that needs those
   * inputs has to look them up from getRoot.
   */
  private SimDetailAddBinding(@NonNull RelativeLayout root, @NonNull TextView btnSave,
      @NonNull EditText etDriverName, @NonNull EditText etRemark, @NonNull EditText etSimNumber,
      @NonNull EditText etVehicleNumber, @NonNull LinearLayout lnlSimDetail,
      @NonNull Toolbar toolbar, @NonNull Spinner spinnerSimOperators,
      @NonNull TextView tvSimNumber, @NonNull TextView tvSimOperator,
      @NonNull TextView tvVehicleNumber) {
    this.root = root;
    this.btnSave = btnSave;
    this.etSimNumber = etSimNumber;
    this.etVehicleNumber = etVehicleNumber;
    this.toolbar = toolbar;
    this.spinnerSimOperators = spinnerSimOperators;
    this.tvSimNumber = tvSimNumber;
    this.tvSimOperator = tvSimOperator;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SimDetailAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so inflate returns the new root rather than
    // the parent. Attachment is then done by hand, so bind always receives the layout's own root.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_sim_detail_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws only after the view has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static SimDetailAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every lookup records its id before searching, so a break reports exactly the id that failed.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_driver_name;
      EditText etDriverName = ViewBindings.findChildViewById(rootView, id);
      if (etDriverName == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_sim_number;
      EditText etSimNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSimNumber == null) {
        break missingId;
      }

      id = R.id.et_vehicle_number;
      EditText etVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleNumber == null) {
        break missingId;
      }

      id = R.id.lnl_sim_detail;
      LinearLayout lnlSimDetail = ViewBindings.findChildViewById(rootView, id);
      if (lnlSimDetail == null) {
        break missingId;
      }

      // The field is named toolbar, but the layout id is my_toolbar.
      id = R.id.my_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout id spr_sim_operators maps to the field spinnerSimOperators.
      id = R.id.spr_sim_operators;
      Spinner spinnerSimOperators = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSimOperators == null) {
        break missingId;
      }

      id = R.id.tv_sim_number;
      TextView tvSimNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSimNumber == null) {
        break missingId;
      }

      id = R.id.tv_sim_operator;
      TextView tvSimOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvSimOperator == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching the type returned by getRoot.
      return new SimDetailAddBinding((RelativeLayout) rootView, btnSave, etDriverName, etRemark,
          etSimNumber, etVehicleNumber, lnlSimDetail, toolbar, spinnerSimOperators, tvSimNumber,
          tvSimOperator, tvVehicleNumber);
    }
    // For example, if et_remark is missing, btn_save and et_driver_name are found first, and the
    // message names et_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
