/*
 * Inflates or binds the group km summary layout: a RelativeLayout root holding four floating date
 * buttons, a horizontal bar chart, a table view, a date text, a progress overlay and two includes.
 * Both inflate overloads end in bind. bind looks up eleven ids in order, wraps the no_record_found
 * and tl includes in their own bindings, and throws naming the first id that is absent. The
 * progress icon and its layout must exist but are not stored, so callers reach only the nine
 * remaining views and the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evrencoskun.tableview.TableView;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.tracklinepro1.gps.R;

public final class GroupKmSummaryBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four date buttons come from ids prefixed group_summary_action_; for example, actionToday
   * comes from group_summary_action_today.
   */
  @NonNull
  public final FloatingActionButton actionCustom;

  @NonNull
  public final FloatingActionButton actionToday;

  @NonNull
  public final FloatingActionButton actionWeek;

  @NonNull
  public final FloatingActionButton actionYesterday;

  /**
   * Read from id hzntl_bar_chart_view.
   */
  @NonNull
  public final HorizontalBarChart hzntlBarChart;

  @NonNull
  public final TextViewBinding noRecordFound;

  @NonNull
  public final TableView tableView;

  /**
   * Wraps the include with id tl.
   */
  @NonNull
  public final ToolbarBinding tableSummary;

  @NonNull
  public final TextView tvDate;

  private GroupKmSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton actionCustom, @NonNull FloatingActionButton actionToday,
      @NonNull FloatingActionButton actionWeek, @NonNull FloatingActionButton actionYesterday,
      @NonNull HorizontalBarChart hzntlBarChart, @NonNull ImageView ivProgressIcon,
      @NonNull TextViewBinding noRecordFound, @NonNull RelativeLayout rlProgressLayout,
      @NonNull TableView tableView, @NonNull ToolbarBinding tableSummary,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.actionCustom = actionCustom;
    this.actionToday = actionToday;
    this.actionWeek = actionWeek;
    this.actionYesterday = actionYesterday;
    this.hzntlBarChart = hzntlBarChart;
    this.noRecordFound = noRecordFound;
    this.tableView = tableView;
    this.tableSummary = tableSummary;
    this.tvDate = tvDate;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupKmSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupKmSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by inflate, so inflate returns this
    // layout's root and not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.group_km_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupKmSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_summary_action_custom;
      FloatingActionButton actionCustom = ViewBindings.findChildViewById(rootView, id);
      if (actionCustom == null) {
        break missingId;
      }

      id = R.id.group_summary_action_today;
      FloatingActionButton actionToday = ViewBindings.findChildViewById(rootView, id);
      if (actionToday == null) {
        break missingId;
      }

      id = R.id.group_summary_action_week;
      FloatingActionButton actionWeek = ViewBindings.findChildViewById(rootView, id);
      if (actionWeek == null) {
        break missingId;
      }

      id = R.id.group_summary_action_yesterday;
      FloatingActionButton actionYesterday = ViewBindings.findChildViewById(rootView, id);
      if (actionYesterday == null) {
        break missingId;
      }

      id = R.id.hzntl_bar_chart_view;
      HorizontalBarChart hzntlBarChart = ViewBindings.findChildViewById(rootView, id);
      if (hzntlBarChart == null) {
        break missingId;
      }

      id = R.id.iv_progress_icon;
      ImageView ivProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      // The include's root is looked up as a plain View and handed to TextViewBinding.bind. Any
      // exception from that call propagates as is, rather than going through the missing-id
      // message here.
      id = R.id.no_record_found;
      View noRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (noRecordFound == null) {
        break missingId;
      }
      TextViewBinding binding_noRecordFound = TextViewBinding.bind(noRecordFound);

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      id = R.id.table_view;
      TableView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.tl;
      View tableSummary = ViewBindings.findChildViewById(rootView, id);
      if (tableSummary == null) {
        break missingId;
      }
      ToolbarBinding binding_tableSummary = ToolbarBinding.bind(tableSummary);

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // ivProgressIcon and rlProgressLayout are passed in, but the constructor drops them.
      return new GroupKmSummaryBinding((RelativeLayout) rootView, actionCustom, actionToday,
          actionWeek, actionYesterday, hzntlBarChart, ivProgressIcon, binding_noRecordFound,
          rlProgressLayout, tableView, binding_tableSummary, tvDate);
    }
    // If, say, tv_date is the only absent view, the ten lookups before it succeed, both include
    // bindings are already built, and the message names tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
