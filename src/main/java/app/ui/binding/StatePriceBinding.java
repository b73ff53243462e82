/*
 * Binds an already-inflated state price layout with a FrameLayout root, resolving a states Spinner
 * and a RecyclerView. bind checks spnr_states, then state_price_recycler_view, and throws naming
 * whichever is missing first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class StatePriceBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Read from id spnr_states.
   */
  @NonNull
  public final Spinner statesSpinner;

  @NonNull
  public final RecyclerView statePriceRecyclerView;

  private StatePriceBinding(@NonNull FrameLayout rootView, @NonNull Spinner statesSpinner,
      @NonNull RecyclerView statePriceRecyclerView) {
    this.rootView = rootView;
    this.statesSpinner = statesSpinner;
    this.statePriceRecyclerView = statePriceRecyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatePriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spnr_states;
      Spinner statesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statesSpinner == null) {
        break missingId;
      }

      id = R.id.state_price_recycler_view;
      RecyclerView statePriceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statePriceRecyclerView == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout. With both views found, getRoot later returns this
      // same root.
      return new StatePriceBinding((FrameLayout) rootView, statesSpinner, statePriceRecyclerView);
    }
    // If only the RecyclerView is missing, id holds R.id.state_price_recycler_view and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
