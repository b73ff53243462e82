/*
 * Binds the views of the activity_stopppage_summary layout. inflate creates the tree and hands its
 * root to bind. bind checks the progress icon, the included no-record view, the progress layout,
 * the recycler view and the toolbar, in that order, and throws an exception naming the first id it
 * cannot find. The binding keeps the no-record and toolbar sub-bindings and the recycler view,
 * which is also exposed under a second name. getRoot and getRootView return the same root.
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

public final class StoppageSummaryBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewBinding noRecordFound;

  @NonNull
  public final RecyclerView stoppageRecyclerView;

  /** The same view as stoppageRecyclerView, under the name its caller reads. */
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding tlLayout;

  private StoppageSummaryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProgressIcon,
      @NonNull TextViewBinding noRecordFound, @NonNull RelativeLayout rlProgressLayout,
      @NonNull RecyclerView stoppageRecyclerView, @NonNull ToolbarBinding tlLayout) {
    this.rootView = rootView;
    this.noRecordFound = noRecordFound;
    this.stoppageRecyclerView = stoppageRecyclerView;
    // Both recycler fields refer to the same object, so an adapter or layout manager set through
    // either name applies to the one view.
    this.recyclerView = stoppageRecyclerView;
    this.tlLayout = tlLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** The root under the name the stoppage summary screen reads it. */
  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static StoppageSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoppageSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only when attachToParent is true. In
    // that case parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_stopppage_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoppageSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding its value, so the
    // message after the block names the first missing child.
    missingId: {
      id = R.id.iv_progress_icon;
      ImageView ivProgressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.no_record_found;
      View noRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (noRecordFound == null) {
        break missingId;
      }
      // The included no-record view gets its own TextViewBinding before the remaining children are
      // checked.
      TextViewBinding noRecordFoundBinding = TextViewBinding.bind(noRecordFound);

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      id = R.id.stoppage_recycler_view;
      RecyclerView stoppageRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (stoppageRecyclerView == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      // The view found at tl is wrapped in a ToolbarBinding built from that included layout.
      ToolbarBinding tlLayout = ToolbarBinding.bind(tl);

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new StoppageSummaryBinding((RelativeLayout) rootView, ivProgressIcon,
          noRecordFoundBinding, rlProgressLayout, stoppageRecyclerView, tlLayout);
    }
    // getResourceName turns the missing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
