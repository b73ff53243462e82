/*
 * Binds a driver row layout by looking up four child views by id in a fixed order. It keeps the
 * call button, the remove button and the driver name for callers. bind stops at the first id it
 * cannot find and throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class DriverItemBinding {
  public final TextView btnCall;

  public final ImageView btnRemove;

  public final TextView tvDriverName;

  private DriverItemBinding(RelativeLayout rootView, TextView btnCall,
      ImageView btnRemove, LinearLayout lnlForDriver,
      TextView tvDriverName) {
    this.btnCall = btnCall;
    this.btnRemove = btnRemove;
    this.tvDriverName = tvDriverName;
  }

  /**
   * id always holds the id searched last, so when a lookup returns null and breaks out of the
   * labeled block, the message below names exactly that view. The root must be a RelativeLayout or
   * the cast on return throws ClassCastException.
   */
  public static DriverItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_call;
      TextView btnCall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      ImageView btnRemove = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.lnl_for_driver;
      LinearLayout lnlForDriver = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnlForDriver == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      return new DriverItemBinding((RelativeLayout) rootView, btnCall, btnRemove, lnlForDriver,
          tvDriverName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
