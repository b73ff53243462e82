/*
 * Data-binding class for a chart report layout that declares no variables. mapBindings collects
 * the root and six views with ids into a seven-slot array. The constructor passes slots 1 to 6 to
 * ChartReportBinding in that constructor's parameter order. The dirty flag only records whether a
 * rebind is pending; executeBindings has nothing to apply and just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tracklinepro1.gps.R;

public class DmsReportBinding2 extends ChartReportBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, which
   * is why 7 is passed as the slot count below.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dms_chart, 1);
    sViewsWithIds.put(R.id.header_text, 2);
    sViewsWithIds.put(R.id.header_recycler, 3);
    sViewsWithIds.put(R.id.sno_scrollview, 4);
    sViewsWithIds.put(R.id.sno_layout, 5);
    sViewsWithIds.put(R.id.row_data_recyclerView, 6);
  }
  @NonNull
  private final RelativeLayout rootView;

  /**
   * -1 marks every bit dirty before the constructor runs. invalidateAll then replaces it with 1,
   * and executeBindings clears it to 0.
   */
  private long dirtyFlags = -1L;
  public DmsReportBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DmsReportBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not the slot numbers. For example,
    // header_recycler in slot 3 is passed before header_text in slot 2. The 0 is the count of
    // observable local fields, matching onFieldChange, which always returns false.
    super(bindingComponent, root, 0
        , (com.github.mikephil.charting.charts.PieChart) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.HorizontalScrollView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ScrollView) bindings[4]
        );
    this.rootView = (RelativeLayout) bindings[0];
    // The root's tag is cleared, and setRootTag then stores this binding on the root view so it
    // can be looked up from that view.
    this.rootView.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true from invalidateAll until the next executeBindings resets the flag to 0.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

    // This layout declares no variables.
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    // No observable field is bound in this layout.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
