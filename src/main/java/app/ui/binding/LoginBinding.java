/*
 * Binds the login screen's views, either by inflating the activity_login_new layout or from a root
 * that was already inflated. It looks up eighteen required child views by id and keeps the ones
 * callers work with: the username and password fields, the show and submit text views, the
 * remember check box, and the contact container with its email and number text. Both inflate
 * methods end in bind. bind walks the ids in a fixed order, stops at the first missing view and
 * throws with its resource name. The RelativeLayout root is held privately and returned by
 * getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class LoginBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView showButton;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final AppCompatCheckBox rememberCheckBox;

  @NonNull
  public final LinearLayout contactContainer;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final AutoCompleteTextView usernameEdit;

  @NonNull
  public final TextView contactEmailText;

  @NonNull
  public final TextView contactNoText;

  /**
   * Receives all eighteen views plus the root but keeps only the root and eight of them. The app
   * name image, the three icons, the helpline text, both lines, the inner linear layout, the
   * progress layout and the scroll view are checked by bind and then dropped.
   */
  private LoginBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView appNameText, @NonNull final TextView showButton,
      @NonNull final TextView submitButton, @NonNull final AppCompatCheckBox rememberCheckBox,
      @NonNull final LinearLayout contactContainer, @NonNull final EditText passwordEdit,
      @NonNull final AutoCompleteTextView usernameEdit, @NonNull final ImageView passwordIcon,
      @NonNull final ImageView progressIcon, @NonNull final ImageView usernameIcon,
      @NonNull final TextView helplineText, @NonNull final View passwordLine,
      @NonNull final View usernameLine, @NonNull final LinearLayout linearLayout,
      @NonNull final RelativeLayout progressLayout, @NonNull final ScrollView scrollView,
      @NonNull final TextView contactEmailText, @NonNull final TextView contactNoText) {
    this.rootView = rootView;
    this.showButton = showButton;
    this.submitButton = submitButton;
    this.rememberCheckBox = rememberCheckBox;
    this.contactContainer = contactContainer;
    this.passwordEdit = passwordEdit;
    this.usernameEdit = usernameEdit;
    this.contactEmailText = contactEmailText;
    this.contactNoText = contactNoText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere; the caller must add it to a window or view to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root while still letting a non-null
    // parent supply layout params. Attaching is done by hand below, so bind always receives the
    // layout's own root and not the parent, which attaching during inflation would return instead.
    final View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull final View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the id that failed. Control
    // reaches the return inside the block only when all eighteen lookups succeed.
    missingId: {
      id = R.id.appNameTxt;
      final ImageView appNameText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.btn_show;
      final TextView showButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      final TextView submitButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.check_view;
      final AppCompatCheckBox rememberCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (rememberCheckBox == null) {
        break missingId;
      }

      id = R.id.contact_container;
      final LinearLayout contactContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contactContainer == null) {
        break missingId;
      }

      id = R.id.edt_password;
      final EditText passwordEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.edtUserName;
      final AutoCompleteTextView usernameEdit = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (usernameEdit == null) {
        break missingId;
      }

      id = R.id.iv_password;
      final ImageView passwordIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (passwordIcon == null) {
        break missingId;
      }

      id = R.id.iv_progress_icon;
      final ImageView progressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.iv_username;
      final ImageView usernameIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (usernameIcon == null) {
        break missingId;
      }

      id = R.id.lbl_helpline;
      final TextView helplineText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helplineText == null) {
        break missingId;
      }

      id = R.id.line_password;
      // Looked up as a plain View, so any view type under line_password is accepted; only its
      // presence is checked.
      final View passwordLine = ViewBindings.findChildViewById(rootView, id);
      if (passwordLine == null) {
        break missingId;
      }

      id = R.id.line_username;
      final View usernameLine = ViewBindings.findChildViewById(rootView, id);
      if (usernameLine == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      final LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      final RelativeLayout progressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = com.razorpay.R.id.scrollView;
      final ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_contact_email;
      final TextView contactEmailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactEmailText == null) {
        break missingId;
      }

      id = R.id.tv_contact_no;
      final TextView contactNoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactNoText == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout means bind throws ClassCastException for a root of
      // another type, and it does so only after all child lookups have passed.
      return new LoginBinding((RelativeLayout) rootView, appNameText, showButton, submitButton,
          rememberCheckBox, contactContainer, passwordEdit, usernameEdit, passwordIcon,
          progressIcon, usernameIcon, helplineText, passwordLine, usernameLine, linearLayout,
          progressLayout, scrollView, contactEmailText, contactNoText);
    }
    // The message carries the full resource name of the first missing id. For example, a layout
    // without edt_password fails there even if later views such as tv_contact_no are also absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
