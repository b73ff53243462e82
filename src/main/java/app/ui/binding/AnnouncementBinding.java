/*
 * Binds an already-inflated announcement layout whose root is a LinearLayout, resolving two
 * buttons, a don't-show-again checkbox, an image and two text views into final fields. The private
 * constructor leaves bind as the only way in. bind looks each id up under the given root in a
 * fixed order, then either builds the binding or throws naming the first id it could not find. The
 * class has no inflate method, so the caller inflates the layout and passes its root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class AnnouncementBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAnnounceClose;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final CheckBox chboxDontShowAgain;

  @NonNull
  public final ImageView ivAnnouncement;

  @NonNull
  public final TextView tvAnnouncementTitle;

  @NonNull
  public final TextView tvTextMessage;

  private AnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAnnounceClose, @NonNull Button btnPayment,
      @NonNull CheckBox chboxDontShowAgain, @NonNull ImageView ivAnnouncement,
      @NonNull TextView tvAnnouncementTitle, @NonNull TextView tvTextMessage) {
    this.rootView = rootView;
    this.btnAnnounceClose = btnAnnounceClose;
    this.btnPayment = btnPayment;
    this.chboxDontShowAgain = chboxDontShowAgain;
    this.ivAnnouncement = ivAnnouncement;
    this.tvAnnouncementTitle = tvAnnouncementTitle;
    this.tvTextMessage = tvTextMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static AnnouncementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_announce_close;
      Button btnAnnounceClose = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnounceClose == null) {
        break missingId;
      }

      id = R.id.btn_payment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.chbox_dont_show_again;
      CheckBox chboxDontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (chboxDontShowAgain == null) {
        break missingId;
      }

      id = R.id.iv_announcement;
      ImageView ivAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_announcement_title;
      TextView tvAnnouncementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementTitle == null) {
        break missingId;
      }

      id = R.id.tv_textMessage;
      TextView tvTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMessage == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a LinearLayout; any other root type fails
      // here with ClassCastException, even when all six children were found.
      return new AnnouncementBinding((LinearLayout) rootView, btnAnnounceClose, btnPayment,
          chboxDontShowAgain, ivAnnouncement, tvAnnouncementTitle, tvTextMessage);
    }
    // Reached only through a break. If, say, btn_payment is absent, id still holds
    // R.id.btn_payment and the message ends with its resource name in package:id/btn_payment form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
