/*
 * Binds the web view screen by id. The progress icon, progress layout, toolbar and WebView must
 * all be present, but only the toolbar (wrapped in a ToolbarBinding), the WebView and the root are
 * kept. inflate builds activity_web_view detached, adds it to the parent when asked, then binds
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding {
    private final RelativeLayout rootView;
    public final ToolbarBinding toolbarLayout;
    public final WebView webView;

    private WebViewBinding(RelativeLayout rootView, ImageView ivProgressIcon,
            RelativeLayout rlProgressLayout, ToolbarBinding toolbarLayout, WebView webView) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.webView = webView;
    }

    public static WebViewBinding bind(View rootView) {
        // id tracks the current lookup; the first null result ends the search and its name goes
        // into the exception.
        int id = R.id.iv_progress_icon;
        ImageView ivProgressIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_progress_icon);
        if (ivProgressIcon != null) {
            id = R.id.rl_progress_layout;
            RelativeLayout rlProgressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_progress_layout);
            if (rlProgressLayout != null) {
                id = R.id.tl;
                View tl = ViewBindings.findChildViewById(rootView, R.id.tl);
                if (tl != null) {
                    // The toolbar is wrapped before the WebView is searched, so
                    // ToolbarBinding.bind runs even when the WebView turns out to be missing.
                    ToolbarBinding toolbarLayout = ToolbarBinding.bind(tl);
                    id = R.id.webView;
                    WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webView);
                    if (webView != null) {
                        // The root must be a RelativeLayout; the progress views must exist but are
                        // only passed to the constructor.
                        return new WebViewBinding((RelativeLayout) rootView, ivProgressIcon,
                                rlProgressLayout, toolbarLayout, webView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; it must be non-null when attachToParent is true.
        View rootView = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
