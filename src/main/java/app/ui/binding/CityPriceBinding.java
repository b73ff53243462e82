/*
 * Wraps an inflated layout whose root is a FrameLayout, finding a RecyclerView and a Spinner among
 * its descendants by resource id. bind looks the views up in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The one spinner instance is exposed
 * under two field names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class CityPriceBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cityPriceRecyclerView;

  @NonNull
  public final Spinner spnrCities;

  /** The same spinner under the name the city fragment reads it. */
  @NonNull
  public final Spinner spinnerCities;

  private CityPriceBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cityPriceRecyclerView, @NonNull Spinner spnrCities) {
    this.rootView = rootView;
    this.cityPriceRecyclerView = cityPriceRecyclerView;
    this.spnrCities = spnrCities;
    // Both spinner fields hold the same object, so an adapter or listener set through one is the
    // one read through the other.
    this.spinnerCities = spnrCities;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityPriceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared throw below; a successful
    // run always returns from inside it.
    missingId: {
      id = R.id.city_price_recycler_view;
      RecyclerView cityPriceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityPriceRecyclerView == null) {
        break missingId;
      }

      id = R.id.spnr_cities;
      Spinner spnrCities = ViewBindings.findChildViewById(rootView, id);
      if (spnrCities == null) {
        break missingId;
      }

      // The cast requires the passed root to be a FrameLayout; any other type throws
      // ClassCastException here, after both children were found.
      return new CityPriceBinding((FrameLayout) rootView, cityPriceRecyclerView, spnrCities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
