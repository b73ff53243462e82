/*
 * Holds typed references for the fuel summary screen: a date-range image button, a recycler view
 * and an included toolbar. inflate builds the view tree from activity_fuel_summary and hands it to
 * bind, which checks the three required ids and wraps the toolbar include in its own
 * ToolbarBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

public final class FuelSummaryBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDateRange;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding titleLayout;

  /** The same included toolbar under its layout id, as the screen reads it. */
  @NonNull
  public final ToolbarBinding tl;

  private FuelSummaryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnDateRange,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding titleLayout) {
    this.rootView = rootView;
    this.btnDateRange = btnDateRange;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tl = titleLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and adds the root afterwards; parent must be non-null when
   * attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static FuelSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fuel_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order btn_date_range, recyclerView, tl, and the first one not found is
   * named in the thrown exception.
   */
  @NonNull
  public static FuelSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_date_range;
      ImageView btnDateRange = ViewBindings.findChildViewById(rootView, R.id.btn_date_range);
      if (btnDateRange == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, R.id.tl);
      if (tl == null) {
        break missingId;
      }
      // The include's root view is wrapped here; the constructor stores the resulting binding
      // under both titleLayout and tl.
      ToolbarBinding titleLayout = ToolbarBinding.bind(tl);

      // Requires the root to be a RelativeLayout, otherwise the cast throws.
      return new FuelSummaryBinding((RelativeLayout) rootView, btnDateRange, recyclerView,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
