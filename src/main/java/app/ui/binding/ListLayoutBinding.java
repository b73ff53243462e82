package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;

/**
 * Abstract base for the list layout. Only the component, root and local field count reach the
 * superclass. The view arguments are not stored in fields here.
 */
public abstract class ListLayoutBinding extends ViewDataBinding {

  protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addNewSiteButton, FrameLayout content, TextView emptyTxt,
      TextViewBinding noRecordFound, LinearLayout progressBarLayout, RecyclerView searchRecyclerView,
      RecyclerView sitesRecyclerView, LinearLayout tableLayout, ScrollView tableLayout2,
      ToolbarBinding tableSummary) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
