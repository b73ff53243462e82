/*
 * Wraps the filter activity layout in a typed holder. inflate builds the view tree from
 * activity_filter, then bind looks up the report FAB, the toolbar include and two frame containers
 * under that root. If every lookup succeeds, bind builds the holder; otherwise it throws, naming
 * the first id not found. All four ids must be present for bind to succeed, even though callers
 * get fields only for the FAB and the toolbar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tracklinepro1.gps.R;

public final class FilterActivityBinding {

  private final FrameLayout rootView;

  public final FloatingActionButton reportFabMenu;

  /**
   * Nested binding for the toolbar include, built by ToolbarBinding.bind from the view with id tl.
   */
  public final ToolbarBinding toolbar;

  private FilterActivityBinding(FrameLayout rootView, FloatingActionButton reportFabMenu,
      ToolbarBinding toolbar, FrameLayout userFragmentFrame,
      FrameLayout userInfoFragmentFrame) {
    this.rootView = rootView;
    this.reportFabMenu = reportFabMenu;
    this.toolbar = toolbar;
  }

  public FrameLayout getRootView() {
    return rootView;
  }

  public static FilterActivityBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  public static FilterActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attach is always false so
    // the addView below is the only attach step. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FilterActivityBinding bind(View rootView) {
    // Resolve each required child in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.group_report_fab_menu;
      FloatingActionButton reportFabMenu = ViewBindings.findChildViewById(rootView, id);
      if (reportFabMenu == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(tl);

      id = R.id.user_fragment_frame;
      FrameLayout userFragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (userFragmentFrame == null) {
        break missingId;
      }

      id = R.id.user_info_fragment_frame;
      FrameLayout userInfoFragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (userInfoFragmentFrame == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FilterActivityBinding((FrameLayout) rootView, reportFabMenu, toolbar,
          userFragmentFrame, userInfoFragmentFrame);
    }
    // Reached only after a lookup returned null, and id still holds that lookup's resource id. For
    // example, a layout lacking tl reports that id's full name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same FrameLayout as getRootView.
   */
  public FrameLayout getRoot() {
    return rootView;
  }
}
