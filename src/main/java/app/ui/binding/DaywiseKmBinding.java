/*
 * Binds the views of the daywise_km_activity layout. inflate builds the view tree and hands its
 * root to bind. bind finds each required child by id, checking them in a fixed order. It then
 * either returns a binding that holds the bar chart, the recycler view and a nested toolbar
 * binding, or throws an exception naming the first id it could not find.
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

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

public final class DaywiseKmBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalBarChart hzntlBarChart;

  @NonNull
  public final RecyclerView kmDateWiseRecyclerView;

  @NonNull
  public final ToolbarBinding tlLayout;

  private DaywiseKmBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalBarChart hzntlBarChart, @NonNull ImageView ivProgressIcon,
      @NonNull RecyclerView kmDateWiseRecyclerView, @NonNull RelativeLayout rlProgressLayout,
      @NonNull ToolbarBinding tlLayout) {
    this.rootView = rootView;
    this.hzntlBarChart = hzntlBarChart;
    this.kmDateWiseRecyclerView = kmDateWiseRecyclerView;
    this.tlLayout = tlLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaywiseKmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaywiseKmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand afterwards, so bind receives the
    // layout root itself in both cases. With attachToParent true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.daywise_km_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaywiseKmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding that lookup's
    // value, so the code after the block can name it. Only a run in which every child is found
    // reaches the return.
    missingId: {
      id = R.id.hzntl_bar_chart_view;
      HorizontalBarChart hzntlBarChart = (HorizontalBarChart) ViewBindings.findChildViewById(rootView, id);
      if (hzntlBarChart == null) {
        break missingId;
      }

      id = R.id.iv_progress_icon;
      ImageView ivProgressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.km_date_wise_recycler_view;
      RecyclerView kmDateWiseRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (kmDateWiseRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      // The view found at tl is an included layout, so it is wrapped in its own ToolbarBinding
      // built from that view.
      ToolbarBinding tlLayout = ToolbarBinding.bind(tl);

      // The root must be a RelativeLayout; a root of any other type fails here with a
      // ClassCastException, after all the children have been found.
      return new DaywiseKmBinding((RelativeLayout) rootView, hzntlBarChart, ivProgressIcon,
          kmDateWiseRecyclerView, rlProgressLayout, tlLayout);
    }
    // getResourceName turns the numeric id of the first missing child into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
