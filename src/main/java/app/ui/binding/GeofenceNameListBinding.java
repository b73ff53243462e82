/*
 * Binds the views of a geofence name list screen, whose root is a RelativeLayout, into typed
 * fields: an add button, two recycler views, and nested bindings for an included empty-state text
 * and toolbar. The inflate overloads build the layout from its resource and then call bind. bind
 * resolves each child id in order and throws on the first one that is missing. The one-argument
 * inflate produces a detached root, which the caller must place itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

public final class GeofenceNameListBinding {
  @NonNull
  public final FloatingActionButton addGeofenceButton;

  @NonNull
  public final RecyclerView geofenceNameListView;

  @NonNull
  public final TextViewBinding noRecordFound;

  @NonNull
  public final RecyclerView snoRecyclerView;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarBinding titleLayout;

  private GeofenceNameListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addGeofenceButton,
      @NonNull RecyclerView geofenceNameListView, @NonNull TextViewBinding noRecordFound,
      @NonNull TextView snoTitle, @NonNull RecyclerView snoRecyclerView,
      @NonNull ToolbarBinding titleLayout) {
    this.rootView = rootView;
    this.addGeofenceButton = addGeofenceButton;
    this.geofenceNameListView = geofenceNameListView;
    this.noRecordFound = noRecordFound;
    this.snoRecyclerView = snoRecyclerView;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** The root again, under the name the geofence list screen calls. */
  public RelativeLayout getRootView() {
    return getRoot();
  }

  @NonNull
  public static GeofenceNameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater still uses parent to build layout params.
    // Attaching happens separately, through addView, and only when it is requested.
    View root = inflater.inflate(R.layout.activity_geofence_name_list, parent, false);
    if (attachToParent) {
      // With the one-argument overload parent is null and attachToParent is false, so this branch
      // is not taken.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceNameListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_geofence;
      FloatingActionButton addGeofenceButton = ViewBindings.findChildViewById(rootView, id);
      if (addGeofenceButton == null) {
        break missingId;
      }

      id = R.id.geofence_name_list_view;
      RecyclerView geofenceNameListView = ViewBindings.findChildViewById(rootView, id);
      if (geofenceNameListView == null) {
        break missingId;
      }

      id = R.id.no_record_found;
      View noRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (noRecordFound == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding right away, before the later ids here are
      // looked up.
      TextViewBinding binding_noRecordFound = TextViewBinding.bind(noRecordFound);

      id = R.id.snO;
      TextView snoTitle = ViewBindings.findChildViewById(rootView, id);
      if (snoTitle == null) {
        break missingId;
      }

      id = R.id.snO_recycler_view;
      RecyclerView snoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (snoRecyclerView == null) {
        break missingId;
      }

      id = R.id.tl;
      // Fetched as a plain View because the tl include is turned into a ToolbarBinding just below
      // rather than used directly.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_titleLayout = ToolbarBinding.bind(titleLayout);

      return new GeofenceNameListBinding((RelativeLayout) rootView, addGeofenceButton,
          geofenceNameListView, binding_noRecordFound, snoTitle, snoRecyclerView,
          binding_titleLayout);
    }
    // id is the last one tried. For example, a layout that has snO but lacks snO_recycler_view
    // fails here with the snO_recycler_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
