/*
 * Binds the views of the activity_fill_eject_layout layout. inflate creates the tree and passes
 * its root to bind. bind finds the table view, toolbar, floating button and an included no-record
 * view by id, in that order, and throws an exception naming the first one missing. The constructor
 * stores the toolbar, table and button twice, under the layout names and under shorter names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.evrencoskun.tableview.TableView;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

public final class FillEjectBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableView contentContainer;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TextViewBinding noRecordFound;

  @NonNull
  public final FloatingActionButton reportFabMenu;

  /** The same views under the names FillAndEjectReportActivity reads them by. */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TableView tableView;

  @NonNull
  public final FloatingActionButton reportFab;

  private FillEjectBinding(@NonNull RelativeLayout rootView,
      @NonNull TableView contentContainer, @NonNull Toolbar myToolbar,
      @NonNull TextViewBinding noRecordFound, @NonNull FloatingActionButton reportFabMenu) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.myToolbar = myToolbar;
    this.noRecordFound = noRecordFound;
    this.reportFabMenu = reportFabMenu;
    // Each alias is assigned the same object as its original field, so a change made through
    // either name affects the same view.
    this.toolbar = myToolbar;
    this.tableView = contentContainer;
    this.reportFab = reportFabMenu;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FillEjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillEjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only when asked. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_fill_eject_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillEjectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding that lookup's id,
    // for the exception after the block.
    missingId: {
      id = R.id.content_container;
      TableView contentContainer = (TableView) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.no_record_found;
      View noRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (noRecordFound == null) {
        break missingId;
      }
      // The included view is wrapped in a TextViewBinding before the floating button is looked up.
      // This means the included layout is bound even when a later lookup fails.
      TextViewBinding noRecordFoundBinding = TextViewBinding.bind(noRecordFound);

      id = R.id.report_fab_menu;
      FloatingActionButton reportFabMenu = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (reportFabMenu == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws a ClassCastException.
      return new FillEjectBinding((RelativeLayout) rootView, contentContainer, myToolbar,
          noRecordFoundBinding, reportFabMenu);
    }
    // getResourceName gives the resource name of the first missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
