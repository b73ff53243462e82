/*
 * Wraps the trip summary screen. inflate builds the layout, and bind requires a progress icon, a
 * progress layout, an included toolbar and a recycler view, throwing a NullPointerException that
 * names the first missing id. Callers reach the root, the toolbar binding and the recycler view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class TripSummaryLayoutBinding {
  private final RelativeLayout rootView;

  public final ToolbarBinding toolbar;

  public final RecyclerView tripSummaryRecycler;

  private TripSummaryLayoutBinding(RelativeLayout rootView,
      ImageView summaryImg, RelativeLayout summaryRlProgressBar,
      ToolbarBinding toolbar, RecyclerView tripSummaryRecycler) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tripSummaryRecycler = tripSummaryRecycler;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TripSummaryLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TripSummaryLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps root as the layout's own root for bind.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_trip_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TripSummaryLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_progress_icon;
      ImageView summaryImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (summaryImg == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout summaryRlProgressBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryRlProgressBar == null) {
        break missingId;
      }

      // The toolbar view is found by the id tl and wrapped only once it is known to be non-null.
      // The recycler lookup comes after it, so if both are missing the toolbar's id is reported.
      id = R.id.tl;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.trip_summary_recyclerview;
      RecyclerView tripSummaryRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryRecycler == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new TripSummaryLayoutBinding((RelativeLayout) rootView, summaryImg,
          summaryRlProgressBar, binding_toolbar, tripSummaryRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
