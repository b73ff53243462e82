/*
 * Binds the main drawer screen, either by inflating activity_main or from its root, which must
 * itself be the DrawerLayout. The app bar and the navigation header are resolved through their own
 * binding classes, next to the drawer's NavigationView and the version text. bind checks the ids
 * in order and throws for the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class MainBinding {
  @NonNull
  private final DrawerLayout rootLayout;

  @NonNull
  public final ContentFrameBinding appBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  /** The same drawer menu, under the name of its id (nav_view_left), as the home screen reads it. */
  @NonNull
  public final NavigationView navViewLeft;

  @NonNull
  public final ClientUserBinding navHeader;

  @NonNull
  public final TextView appVersionText;

  /**
   * rootLayout and drawerLayout end up holding the same object, because bind passes the cast root
   * for both arguments.
   */
  private MainBinding(@NonNull final DrawerLayout rootLayout, @NonNull final ContentFrameBinding appBar,
      @NonNull final DrawerLayout drawerLayout, @NonNull final NavigationView navigationView,
      @NonNull final ClientUserBinding navHeader, @NonNull final TextView appVersionText) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.navViewLeft = navigationView;
    this.navHeader = navHeader;
    this.appVersionText = appVersionText;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MainBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout's top view and not the parent.
    // A true attachToParent then needs a non-null parent.
    final View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      // The app bar is found as a plain view and handed to ContentFrameBinding.bind, so its
      // contents are reached through the nested appBar binding object.
      final View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      final ContentFrameBinding binding_appBar = ContentFrameBinding.bind(appBar);

      // The drawer is the root itself, not a child, so no lookup is needed. A root of another type
      // throws ClassCastException here, before any further id is checked.
      final DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view_left;
      final NavigationView navViewLeft = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navViewLeft == null) {
        break missingId;
      }

      id = R.id.navigation_header_container;
      // The header container is wrapped the same way, through ClientUserBinding, and exposed as
      // navHeader.
      final View navigationHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationHeaderContainer == null) {
        break missingId;
      }
      final ClientUserBinding binding_navHeader = ClientUserBinding.bind(navigationHeaderContainer);

      id = R.id.tv_app_version;
      final TextView appVersionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      return new MainBinding((DrawerLayout) rootView, binding_appBar, drawerLayout, navViewLeft,
          binding_navHeader, appVersionText);
    }
    // id still holds the last id tried, so the message names the first required view that was not
    // found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
