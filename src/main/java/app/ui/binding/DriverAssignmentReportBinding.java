/*
 * Exposes the views of the driver assignment report screen as fields of an abstract data binding.
 * The concrete instance that inflateInternal creates fills these fields through the constructor
 * and carries out the binding itself. Included layouts appear as their own binding objects
 * (appBarInclude, headerInclude, footerInclude).
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.tracklinepro1.gps.R;

public abstract class DriverAssignmentReportBinding extends ViewDataBinding {
  public final FloatingActionButton fab;

  public final TextViewBinding appBarInclude;

  public final LinearLayout contentLayout;

  public final RecyclerView assignmentList;

  public final RecyclerView reportList;

  public final BaseDataBinding headerInclude;

  public final ToolbarBinding footerInclude;

  /** The same view as footerInclude, under the name its caller reads. */
  public final ToolbarBinding tl;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields from it.
   */
  protected DriverAssignmentReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fab, TextView loading, TextViewBinding appBarInclude,
      LinearLayout contentLayout, RecyclerView assignmentList, RecyclerView reportList,
      LinearLayout refresh, ScrollView scroll, BaseDataBinding headerInclude,
      ToolbarBinding footerInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.appBarInclude = appBarInclude;
    this.contentLayout = contentLayout;
    this.assignmentList = assignmentList;
    this.reportList = reportList;
    this.headerInclude = headerInclude;
    this.footerInclude = footerInclude;
    this.tl = footerInclude;
  }

  /**
   * Uses the process-wide default component held by DataBindingUtil, which is null unless one was
   * set.
   */
  public static DriverAssignmentReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DriverAssignmentReportBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into its
    // own view tree.
    return ViewDataBinding.<DriverAssignmentReportBinding>inflateInternal(inflater, R.layout.activity_driver_assignment_report, null, false, component);
  }
}
