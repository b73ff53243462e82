/*
 * Binds an already-inflated filter layout with a RelativeLayout root holding two EditTexts, an ok
 * ImageView and a cancel ImageView, plus the title, label and container views around them. bind
 * requires all eleven ids to resolve and checks them in a fixed order. The constructor keeps only
 * the root and four views, so the other seven matter only as presence checks. A missing view
 * aborts bind with an exception naming its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class FilterReportBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView filterReportCancel;

  @NonNull
  public final ImageView filterReportOk;

  /**
   * tvNew and tvOld are text inputs read from ids tv_new and tv_old; their labels tx_new and
   * tx_old must be present but are not kept.
   */
  @NonNull
  public final EditText tvNew;

  @NonNull
  public final EditText tvOld;

  /**
   * Of the twelve arguments, only rootView, filterReportCancel, filterReportOk, tvNew and tvOld
   * are stored.
   */
  private FilterReportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout filterButtonLayout, @NonNull ImageView filterReportCancel,
      @NonNull ImageView filterReportOk, @NonNull TextView filterTitle,
      @NonNull View filterTitleSeparator, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlTop, @NonNull EditText tvNew, @NonNull EditText tvOld,
      @NonNull TextView txNew, @NonNull TextView txOld) {
    this.rootView = rootView;
    this.filterReportCancel = filterReportCancel;
    this.filterReportOk = filterReportOk;
    this.tvNew = tvNew;
    this.tvOld = tvOld;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_button_layout;
      LinearLayout filterButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonLayout == null) {
        break missingId;
      }

      id = R.id.filter_report_cancel;
      ImageView filterReportCancel = ViewBindings.findChildViewById(rootView, id);
      if (filterReportCancel == null) {
        break missingId;
      }

      id = R.id.filter_report_ok;
      ImageView filterReportOk = ViewBindings.findChildViewById(rootView, id);
      if (filterReportOk == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      // This lookup is typed as a plain View, so any view type under filter_title_separator
      // passes.
      id = R.id.filter_title_separator;
      View filterTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleSeparator == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_new;
      EditText tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_old;
      EditText tvOld = ViewBindings.findChildViewById(rootView, id);
      if (tvOld == null) {
        break missingId;
      }

      id = R.id.tx_new;
      TextView txNew = ViewBindings.findChildViewById(rootView, id);
      if (txNew == null) {
        break missingId;
      }

      id = R.id.tx_old;
      TextView txOld = ViewBindings.findChildViewById(rootView, id);
      if (txOld == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast then requires the passed
      // view to be a RelativeLayout.
      return new FilterReportBinding((RelativeLayout) rootView, filterButtonLayout,
          filterReportCancel, filterReportOk, filterTitle, filterTitleSeparator, llTitle, rlTop,
          tvNew, tvOld, txNew, txOld);
    }
    // With, for example, tx_new absent, the nine lookups before it succeeded, id holds R.id.tx_new
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
