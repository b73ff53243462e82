/*
 * Inflates or binds the day-wise fuel summary layout, whose RelativeLayout root holds a
 * RecyclerView and a toolbar include with id tl. Both inflate overloads end in bind. bind looks up
 * the two ids in order, wraps the toolbar include in a ToolbarBinding and throws naming the first
 * id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class DayWiseFuelSummaryBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding tableSummary;

  /** The same view as tableSummary, under the name its caller reads. */
  public final ToolbarBinding tl;

  private DayWiseFuelSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding tableSummary) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tableSummary = tableSummary;
    this.tl = tableSummary;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayWiseFuelSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayWiseFuelSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards lets parent supply layout
    // params while inflate still returns this layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_day_wise_fuel_summary, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayWiseFuelSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tl;
      View tableSummary = ViewBindings.findChildViewById(rootView, id);
      if (tableSummary == null) {
        break missingId;
      }
      ToolbarBinding binding_tableSummary = ToolbarBinding.bind(tableSummary);

      return new DayWiseFuelSummaryBinding((RelativeLayout) rootView, recyclerView,
          binding_tableSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
