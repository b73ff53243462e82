package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.renlavel.gps.tracker.view.SnoDataRecyclerView;
import com.tracklinepro1.gps.R;

/**
 * Abstract base for the list layout. Only the component, root and local field count reach the
 * superclass. The toolbar, filter button and no-record views are kept in fields.
 */
public abstract class ListLayoutBinding extends ViewDataBinding {

  /** The included toolbar (id tl). */
  public final ToolbarBinding tl;

  /** The floating button that reopens the filter (id btn_add). */
  public final FloatingActionButton filterButton;

  /** The "no record found" text (id no_record_found). */
  public final TextViewBinding noData;

  /** The report table: serial-number column and data rows (id snoDataRecyclerView). */
  public final SnoDataRecyclerView snoDataRecyclerView;

  protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addNewSiteButton, FrameLayout content, TextView emptyTxt,
      TextViewBinding noRecordFound, LinearLayout progressBarLayout, RecyclerView searchRecyclerView,
      RecyclerView sitesRecyclerView, LinearLayout tableLayout, ScrollView tableLayout2,
      ToolbarBinding tableSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tl = tableSummary;
    this.filterButton = addNewSiteButton;
    this.noData = noRecordFound;
    this.snoDataRecyclerView = _root.findViewById(R.id.snoDataRecyclerView);
  }
}
