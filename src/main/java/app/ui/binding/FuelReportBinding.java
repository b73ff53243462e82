/*
 * Wraps an inflated fuel consumed report layout and exposes its table, its empty-state text, its
 * floating action menu and its toolbar as typed fields. inflate builds the view tree from the
 * activity_fuel_consumed_report layout and hands it to bind. bind resolves each child by id, wraps
 * the empty-state text and the toolbar in their own bindings, and throws on the first id it cannot
 * find. Three fields repeat other fields under a second name, and both names hold the same view
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evrencoskun.tableview.TableView;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.tracklinepro1.gps.R;

public final class FuelReportBinding {
  /**
   * Typed as RelativeLayout because bind casts the given root to that type; getRoot hands back
   * this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableView contentContainer;

  @NonNull
  public final TextViewBinding noRecordFound;

  @NonNull
  public final FloatingActionButton reportFabMenu;

  @NonNull
  public final ToolbarBinding tl;

  /** The same views under the names FuelConsumedReportActivity reads them by. */
  @NonNull
  public final TableView contentTable;

  @NonNull
  public final TextViewBinding noRecord;

  @NonNull
  public final FloatingActionButton reportFab;

  private FuelReportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAdd,
      @NonNull TableView contentContainer, @NonNull TextViewBinding noRecordFound,
      @NonNull FloatingActionButton reportFabMenu, @NonNull ToolbarBinding tl) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.noRecordFound = noRecordFound;
    this.reportFabMenu = reportFabMenu;
    this.tl = tl;
    // The second names are assigned from the same parameters as the first ones and all are final,
    // so contentTable and contentContainer can never refer to different tables.
    this.contentTable = contentContainer;
    this.noRecord = noRecordFound;
    this.reportFab = reportFabMenu;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here and the returned view is the layout's own root; the addView below does the attaching
    // before bind runs.
    View root = inflater.inflate(R.layout.activity_fuel_consumed_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelReportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed;
    // for example, a missing content_container leaves id set to R.id.content_container for the
    // message below.
    missingId: {
      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.content_container;
      TableView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.no_record_found;
      View noRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (noRecordFound == null) {
        break missingId;
      }
      // The empty-state child is wrapped in its own binding straight after it is found, so any
      // exception from TextViewBinding.bind surfaces before report_fab_menu is checked.
      TextViewBinding binding_noRecordFound = TextViewBinding.bind(noRecordFound);

      id = R.id.report_fab_menu;
      FloatingActionButton reportFabMenu = ViewBindings.findChildViewById(rootView, id);
      if (reportFabMenu == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      // ToolbarBinding.bind casts tl to RelativeLayout and needs a my_toolbar child inside it,
      // throwing the same kind of NullPointerException if that inner view is absent.
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      // The RelativeLayout cast runs only after every lookup has succeeded, so a root of another
      // type fails here with ClassCastException rather than with a missing-view message.
      return new FuelReportBinding((RelativeLayout) rootView, btnAdd, contentContainer,
          binding_noRecordFound, reportFabMenu, binding_tl);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
