/*
 * Binds an email report layout. bind looks up eight required children by id, in order, and throws
 * an exception naming the first one that is absent; otherwise it builds the binding. Only the
 * cancel and OK images, the title and the email field are kept as public fields. The two
 * LinearLayouts, the separator and rl_top must exist but are not stored. The class has no root
 * accessor or inflate method, so callers inflate the layout themselves and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

public final class EmailReportBinding {
  @NonNull
  public final ImageView emailReportCancel;

  @NonNull
  public final ImageView emailReportOk;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final EditText etEmail;

  private EmailReportBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout emailButtonLayout,
      @NonNull ImageView emailReportCancel, @NonNull ImageView emailReportOk,
      @NonNull TextView emailTitle, @NonNull LinearLayout emailTitleLayout,
      @NonNull EditText etEmail, @NonNull View filterTitleSeparator, @NonNull RelativeLayout rlTop) {
    // The constructor receives all nine views but keeps only the four that callers reach through
    // fields.
    this.emailReportCancel = emailReportCancel;
    this.emailReportOk = emailReportOk;
    this.emailTitle = emailTitle;
    this.etEmail = etEmail;
  }

  @NonNull
  public static EmailReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Every failed lookup breaks out of this labelled block with id still set to that child's id,
    // so the message after the block names it. Only a complete set reaches the constructor.
    missingId: {
      id = R.id.email_button_layout;
      LinearLayout emailButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailButtonLayout == null) {
        break missingId;
      }

      id = R.id.email_report_cancel;
      ImageView emailReportCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emailReportCancel == null) {
        break missingId;
      }

      id = R.id.email_report_ok;
      ImageView emailReportOk = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emailReportOk == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.email_title_layout;
      LinearLayout emailTitleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailTitleLayout == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.filter_title_separator;
      // The separator is fetched as a plain View because only its presence is checked.
      View filterTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleSeparator == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails with a ClassCastException after
      // all eight lookups succeed.
      return new EmailReportBinding((RelativeLayout) rootView, emailButtonLayout, emailReportCancel,
          emailReportOk, emailTitle, emailTitleLayout, etEmail, filterTitleSeparator, rlTop);
    }
    // getResourceName converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
