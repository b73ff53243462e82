/*
 * Wraps the geofence screen layout. inflate creates the view tree, and bind looks up the search
 * button, search field, an included form, a map container, a radius seek bar and an included
 * toolbar. It throws a NullPointerException naming the first missing id. The form and the seek bar
 * are also exposed under second names that point to the very same objects.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class GeofenceActivityBinding {
  private final CoordinatorLayout rootView;

  public final TextView btnSearch;

  public final EditText etSearch;

  public final GeofenceFormBinding infoLayout;

  public final SeekBar radiusSeekbarView;

  public final ToolbarBinding toolbar;

  /** The same views under the names the geofence screens read. */
  public final GeofenceFormBinding details;

  /**
   * Both radiusSeekbar and radiusSeekBar hold the same SeekBar as radiusSeekbarView, so a listener
   * set through one name applies under all three.
   */
  public final SeekBar radiusSeekbar;

  public final SeekBar radiusSeekBar;

  private GeofenceActivityBinding(CoordinatorLayout rootView,
      TextView btnSearch, EditText etSearch,
      GeofenceFormBinding infoLayout, FragmentContainerView myMap,
      SeekBar radiusSeekbarView, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.infoLayout = infoLayout;
    this.radiusSeekbarView = radiusSeekbarView;
    this.toolbar = toolbar;
    this.details = infoLayout;
    this.radiusSeekbar = radiusSeekbarView;
    this.radiusSeekBar = radiusSeekbarView;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static GeofenceActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GeofenceActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so root is the layout's own
    // root rather than the parent, which bind needs. Passing true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.activity_geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GeofenceActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.info_layout;
      // The included form and the toolbar are found as plain views and wrapped in their own
      // bindings only after each null check passes.
      View infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }
      GeofenceFormBinding binding_infoLayout = GeofenceFormBinding.bind(infoLayout);

      id = R.id.myMap;
      FragmentContainerView myMap = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (myMap == null) {
        break missingId;
      }

      id = R.id.radius_seekbar_view;
      SeekBar radiusSeekbarView = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (radiusSeekbarView == null) {
        break missingId;
      }

      id = R.id.tl;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new GeofenceActivityBinding((CoordinatorLayout) rootView, btnSearch, etSearch,
          binding_infoLayout, myMap, radiusSeekbarView, binding_toolbar);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
