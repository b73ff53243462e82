/*
 * Binds one violation list item. bind checks fourteen required child TextViews of a RelativeLayout
 * root in a fixed order and passes them, with the root, to the constructor; if any is missing, it
 * throws a NullPointerException naming the first missing id. The root is kept under two field
 * names, root and container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

public final class ViolationItemBinding {
  public final TextView added;

  public final TextView address;

  /**
   * The RelativeLayout handed to bind, not a looked-up child.
   */
  public final RelativeLayout root;

  /** The item's root under the name the driving-behaviour adapter tags it by. */
  public final RelativeLayout container;

  public final TextView dvName;

  public final TextView location;

  public final TextView remark;

  public final TextView vNo;

  public final TextView violationType;

  /**
   * Receives the root twice along with seven label views, but the labels get no field; only the
   * seven other TextViews and the root are kept.
   */
  private ViolationItemBinding(RelativeLayout rootView_, TextView added,
      TextView address, RelativeLayout root_, TextView dvName,
      TextView lblAdded, TextView lblAddress, TextView lblDvName,
      TextView lblLocation, TextView lblRemark, TextView lblVNo,
      TextView lblViolationType, TextView location, TextView remark,
      TextView vNo, TextView violationType) {
    this.root = root_;
    // A second name for the same root object, so root and container always refer to one view.
    this.container = root_;
    this.added = added;
    this.address = address;
    this.dvName = dvName;
    this.location = location;
    this.remark = remark;
    this.vNo = vNo;
    this.violationType = violationType;
  }

  /**
   * Example: if every view up to lbl_dvName is found but lbl_location is missing, the block is
   * left with id set to R.id.lbl_location. The message names that resource even if remark or vNo
   * are missing too.
   */
  public static ViolationItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.added;
      TextView added = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (added == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // Taken between lookups without changing id; if the root is not a RelativeLayout, the cast
      // throws ClassCastException, so the missing-view message never reports the root.
      RelativeLayout root_ = (RelativeLayout) rootView;

      id = R.id.dvName;
      TextView dvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dvName == null) {
        break missingId;
      }

      // The label views are required too, so a layout missing any of them cannot be bound.
      id = R.id.lbl_added;
      TextView lblAdded = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblAdded == null) {
        break missingId;
      }

      id = R.id.lbl_address;
      TextView lblAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblAddress == null) {
        break missingId;
      }

      id = R.id.lbl_dvName;
      TextView lblDvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblDvName == null) {
        break missingId;
      }

      id = R.id.lbl_location;
      TextView lblLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLocation == null) {
        break missingId;
      }

      id = R.id.lbl_remark;
      TextView lblRemark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblRemark == null) {
        break missingId;
      }

      id = R.id.lbl_vNo;
      TextView lblVNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblVNo == null) {
        break missingId;
      }

      id = R.id.lbl_violationType;
      TextView lblViolationType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblViolationType == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.vNo;
      TextView vNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vNo == null) {
        break missingId;
      }

      id = R.id.violationType;
      TextView violationType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (violationType == null) {
        break missingId;
      }

      return new ViolationItemBinding(root_, added, address, root_, dvName,
          lblAdded, lblAddress, lblDvName, lblLocation, lblRemark, lblVNo, lblViolationType,
          location, remark, vNo, violationType);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
