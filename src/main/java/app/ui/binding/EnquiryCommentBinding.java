/*
 * Binds an enquiry comment layout whose root is a LinearLayout. It exposes the ok and cancel
 * icons, the comment field and a spinner. bind also requires a title text and a title layout to
 * exist, but does not keep them. The first child that cannot be found aborts binding with a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class EnquiryCommentBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final Spinner spinnerViewEnquiry;

  /**
   * filterTitle and llTitle are received but not stored. Passing them only records that bind found
   * them.
   */
  private EnquiryCommentBinding(@NonNull LinearLayout root, @NonNull ImageView btnCancel,
      @NonNull ImageView btnOk, @NonNull EditText etComment, @NonNull TextView filterTitle,
      @NonNull LinearLayout llTitle, @NonNull Spinner spinnerViewEnquiry) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etComment = etComment;
    this.spinnerViewEnquiry = spinnerViewEnquiry;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EnquiryCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break from any lookup skips the remaining ones and jumps to the shared throw, carrying the
    // id of the view that failed.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ImageView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The field name does not match this id. Searching the layout for the field name will not
      // find it, but searching for spr_view_enquiry will.
      id = R.id.spr_view_enquiry;
      Spinner spinnerViewEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerViewEnquiry == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since getRoot returns it typed as one. Any other root
      // type fails this cast.
      return new EnquiryCommentBinding((LinearLayout) rootView, btnCancel, btnOk, etComment,
          filterTitle, llTitle, spinnerViewEnquiry);
    }
    // The id left from the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
