/*
 * Binds the subscription screen. inflate builds activity_subscription, and bind pulls out a
 * TableView from the TableView library plus the toolbar include, throwing if either id is absent.
 * The table is found under content_container, so that id must stay on the TableView in the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import com.evrencoskun.tableview.TableView;
import com.tracklinepro1.gps.R;

public final class SubscriptionActivityBinding {

  private final RelativeLayout rootView;

  /**
   * Bound from content_container, not from an id named after the table.
   */
  public final TableView tableView;

  public final ToolbarBinding toolbar;

  private SubscriptionActivityBinding(RelativeLayout rootView, TableView tableView,
      ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.tableView = tableView;
    this.toolbar = toolbar;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static SubscriptionActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SubscriptionActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubscriptionActivityBinding bind(View rootView) {
    // Resolve each required child in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.content_container;
      TableView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      // Looked up second, so a layout missing both ids reports content_container.
      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(tl);

      // The cast needs a RelativeLayout root.
      return new SubscriptionActivityBinding((RelativeLayout) rootView, tableView, toolbar);
    }
    // Builds the message from the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public RelativeLayout getRoot() {
    return rootView;
  }
}
