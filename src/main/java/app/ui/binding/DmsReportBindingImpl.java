/*
 * Binds one VideoAnalysisDataDTO onto the report views. setAnalysisData or invalidateAll sets bits
 * in dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock, reads the DTO once, and writes the location, event, speed, address and added texts
 * together. Bit 0x8 comes from invalidateAll and 0x4 from setAnalysisData, and both pass the 0xc
 * mask. The higher bits only record which branch of the event and added choices applies within one
 * pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DmsReportBindingImpl extends DmsReportBinding3 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the ivType ImageView is located by its ID, into slot 6 of the seven-slot array; the
    // constructor reads slots 0 to 5 by index for the root and the five bound views.
    sViewsWithIds.put(R.id.ivType, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout summaryLayout;

  @NonNull
  private final TextView addedText;

  @NonNull
  private final TextView addressText;

  @NonNull
  private final TextView dmsEventText;

  @NonNull
  private final TextView speedText;

  /**
   * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it with 0x8.
   */
  private long dirtyFlags = -1L;

  public DmsReportBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DmsReportBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[6], (TextView) bindings[2]);
    this.locationText.setTag(null);
    this.summaryLayout = (android.widget.LinearLayout) bindings[0];
    this.summaryLayout.setTag(null);

    this.dmsEventText = (TextView) bindings[1];
    this.dmsEventText.setTag(null);

    this.speedText = (TextView) bindings[3];
    this.speedText.setTag(null);

    this.addressText = (TextView) bindings[4];
    this.addressText.setTag(null);

    this.addedText = (TextView) bindings[5];
    this.addedText.setTag(null);

    setRootTag(root);
    // Forces a first pass, so the texts are written before any DTO is set: location, event and
    // address become null, speed becomes "0" and added becomes "--".
    invalidateAll();
  }

  @Override
  public void setAnalysisData(@Nullable VideoAnalysisDataDTO analysisData) {
    this.analysisData = analysisData;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    // Property ID 1 is also the ID setVariable accepts, so setting the DTO by ID and by this
    // setter take the same path.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
    // never reads title.
    this.title = title;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copying and clearing the bits in one locked step means a setter that runs during this pass
    // sets fresh bits and triggers its own rebind, instead of being cleared unseen.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final VideoAnalysisDataDTO analysisData = this.analysisData;

    int flagsRemainder10 = 0;

    boolean usesDms = false;
    boolean usesAdas = false;

    // bindable vars
    Integer speed = null;
    int matchingFlagsInt = 0;
    String added = null;
    String dmsEvent = null;
    String loc = null;
    String address = null;

    // Every value depends on the DTO, so this runs when either 0x4 or 0x8 is set; a null DTO
    // leaves all values at their null or zero defaults.
    if ((dirtyFlags & 0xcL) != 0) {
      if (analysisData != null) {
        speed = analysisData.getSpeed();
        added = analysisData.getAdded();
        dmsEvent = analysisData.getDmsEvent();
        loc = analysisData.getLoc();
        address = analysisData.getAddress();
      }

      // safeUnbox turns a null speed into 0, so speedText shows "0" rather than failing on
      // unboxing.
      matchingFlagsInt = safeUnbox(speed);

      usesDms = (added == null);
      usesAdas = (dmsEvent != null);

      // Branch bits: 0x20 or 0x10 records whether added is null, and 0x80 or 0x40 records whether
      // a DMS event exists; of these, only 0x40 is tested again below.
      if ((dirtyFlags & 0xcL) != 0) {
        if (usesDms) dirtyFlags |= 0x20L;
        else dirtyFlags |= 0x10L;
      }

      if ((dirtyFlags & 0xcL) != 0) {
        if (usesAdas) dirtyFlags |= 0x80L;
        else dirtyFlags |= 0x40L;
      }

      flagsRemainder10 = usesAdas ? 1 : 0;
    }

    String resolvedAdasEvent = null;
    // The ADAS event is fetched only when there is no DMS event. For example, dmsEvent "X" sets
    // 0x80 and skips this getter, while a null dmsEvent sets 0x40 and getAdasEvent() supplies the
    // text.
    if ((dirtyFlags & 0x40L) != 0) {
      if (analysisData != null) resolvedAdasEvent = analysisData.getAdasEvent();
    }

    // A missing added value is shown as "--".
    String valueToApply = null;
    if ((dirtyFlags & 0xcL) != 0) {
      valueToApply = (usesDms) ? "--" : added;
    }

    // Without a DMS event the ADAS event is shown instead.
    String finalDmsEvent = null;
    if ((dirtyFlags & 0xcL) != 0) {
      finalDmsEvent = (flagsRemainder10 == 1) ? dmsEvent : resolvedAdasEvent;
    }

    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.locationText, loc);
      TextViewBindingAdapter.setText(this.dmsEventText, finalDmsEvent);
      // Converts the unboxed int, so a speed of 42 is shown as "42".
      TextViewBindingAdapter.setText(this.speedText, String.valueOf(matchingFlagsInt));
      TextViewBindingAdapter.setText(this.addressText, address);
      TextViewBindingAdapter.setText(this.addedText, valueToApply);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first pass, because invalidateAll leaves 0x8 set.
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, replacing any pending bits; 0x8 alone is enough because it passes
      // the 0xc mask that gates every step of executeBindings.
      dirtyFlags = 0x8L;
    }

    requestRebind();
  }

    // The ids are the ones the setters pass to notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setAnalysisData((VideoAnalysisDataDTO) variable);
        }
        else {
            // Any other ID is refused with false, leaving the stored DTO unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    // No observable field is bound in this layout.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
