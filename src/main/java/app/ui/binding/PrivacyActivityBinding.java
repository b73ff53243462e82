/*
 * Inflates or binds the privacy screen layout and exposes its web view and the included toolbar as
 * a nested binding. Both inflate overloads end in bind. bind checks the progress icon, progress
 * layout, toolbar and web view IDs in that order and throws on the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class PrivacyActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarBinding progressBinding;

  @NonNull
  public final WebView webView;

  private PrivacyActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProgressBar,
      @NonNull RelativeLayout rlProgressBar, @NonNull ToolbarBinding tl,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBinding = tl;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent supplies only the layout parameters and the view is
    // added separately. With attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_progress_icon;
      ImageView ivProgressBar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProgressBar == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlProgressBar == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      // The included toolbar is wrapped by its own binding class instead of being kept as a raw
      // view.
      ToolbarBinding progressBinding = ToolbarBinding.bind(tl);

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The progress icon and progress layout are required by the lookups above but are not
      // stored, so callers can reach only the web view and the toolbar binding.
      return new PrivacyActivityBinding((RelativeLayout) rootView, ivProgressBar, rlProgressBar,
          progressBinding, webView);
    }
    // id still holds the ID whose lookup failed, and it is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
