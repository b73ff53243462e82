/*
 * Holds typed references to the travel summary screen built from activity_travel_summary under a
 * RelativeLayout root. inflate creates the tree and delegates to bind, which checks fourteen ids
 * in a fixed order, wraps the no_record_found and tl views in TextViewBinding and ToolbarBinding,
 * and throws naming the first id it cannot find. Only the recycler view, the from/to layouts and
 * texts, the two include bindings and the floating action button are kept as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

public final class TravelSummaryBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the layout id group_kmsummary_recycler_view, not under its field name.
   */
  @NonNull
  public final RecyclerView kmSummaryRecyclerView;

  @NonNull
  public final LinearLayout llFrom;

  @NonNull
  public final LinearLayout llTo;

  /**
   * A TextViewBinding wrapping the view with id no_record_found rather than that view itself.
   */
  @NonNull
  public final TextViewBinding noRecordFound;

  @NonNull
  public final FloatingActionButton reportFabMenu;

  @NonNull
  public final ToolbarBinding titleLayout;

  /**
   * Bound from tv_from; toText likewise comes from tv_to.
   */
  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView toText;

  /**
   * Takes every view bind requires but keeps only the root and the public fields, so ivCal,
   * ivProgressIcon, the labels, llDate and rlProgressLayout cannot be read from an instance.
   */
  private TravelSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView kmSummaryRecyclerView, @NonNull ImageView ivCal,
      @NonNull ImageView ivProgressIcon, @NonNull TextView lblFrom, @NonNull TextView lblTo,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llFrom, @NonNull LinearLayout llTo,
      @NonNull TextViewBinding noRecordFound, @NonNull FloatingActionButton reportFabMenu,
      @NonNull RelativeLayout rlProgressLayout, @NonNull ToolbarBinding titleLayout,
      @NonNull TextView fromText, @NonNull TextView toText) {
    this.rootView = rootView;
    this.kmSummaryRecyclerView = kmSummaryRecyclerView;
    this.llFrom = llFrom;
    this.llTo = llTo;
    this.noRecordFound = noRecordFound;
    this.reportFabMenu = reportFabMenu;
    this.titleLayout = titleLayout;
    this.fromText = fromText;
    this.toText = toText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root afterwards when asked; attachToParent true needs
   * a non-null parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static TravelSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_travel_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When several ids are missing, only the first in lookup order is reported, so an absent iv_cal
   * hides any later absence such as tv_to.
   */
  @NonNull
  public static TravelSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_kmsummary_recycler_view;
      RecyclerView kmSummaryRecyclerView = ViewBindings.findChildViewById(rootView, R.id.group_kmsummary_recycler_view);
      if (kmSummaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_cal;
      ImageView ivCal = ViewBindings.findChildViewById(rootView, R.id.iv_cal);
      if (ivCal == null) {
        break missingId;
      }

      id = R.id.iv_progress_icon;
      ImageView ivProgressIcon = ViewBindings.findChildViewById(rootView, R.id.iv_progress_icon);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.lbl_from;
      TextView lblFrom = ViewBindings.findChildViewById(rootView, R.id.lbl_from);
      if (lblFrom == null) {
        break missingId;
      }

      id = R.id.lbl_to;
      TextView lblTo = ViewBindings.findChildViewById(rootView, R.id.lbl_to);
      if (lblTo == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, R.id.ll_date);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_from;
      LinearLayout llFrom = ViewBindings.findChildViewById(rootView, R.id.ll_from);
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.ll_to;
      LinearLayout llTo = ViewBindings.findChildViewById(rootView, R.id.ll_to);
      if (llTo == null) {
        break missingId;
      }

      id = R.id.no_record_found;
      View noRecordFound = ViewBindings.findChildViewById(rootView, R.id.no_record_found);
      if (noRecordFound == null) {
        break missingId;
      }
      // The view found for no_record_found is passed to TextViewBinding.bind, and the resulting
      // binding, not the raw view, goes to the constructor.
      TextViewBinding noRecordFoundBinding = TextViewBinding.bind(noRecordFound);

      id = R.id.report_fab_menu;
      FloatingActionButton reportFabMenu = ViewBindings.findChildViewById(rootView, R.id.report_fab_menu);
      if (reportFabMenu == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = ViewBindings.findChildViewById(rootView, R.id.rl_progress_layout);
      if (rlProgressLayout == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, R.id.tl);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding titleLayout = ToolbarBinding.bind(tl);

      id = R.id.tv_from;
      TextView fromText = ViewBindings.findChildViewById(rootView, R.id.tv_from);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView toText = ViewBindings.findChildViewById(rootView, R.id.tv_to);
      if (toText == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout.
      return new TravelSummaryBinding((RelativeLayout) rootView, kmSummaryRecyclerView, ivCal,
          ivProgressIcon, lblFrom, lblTo, llDate, llFrom, llTo, noRecordFoundBinding,
          reportFabMenu, rlProgressLayout, titleLayout, fromText, toText);
    }
    // Reached only through a break; id then still holds the last id assigned, which is the one
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
