/*
 * Shows one SensorReportData object across six text views: loc goes to reportText, and type,
 * medium, createdBy, added and address each go to a view of their own. setSensorReport stores the
 * object, sets dirty bit 0x4 and requests a rebind, while invalidateAll sets 0x8. executeBindings
 * reads and clears the flags under the lock and redraws all six views when either bit is present.
 * The views come from seven binding slots filled from the root, and setVariable accepts only the
 * sensor report.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlavel.gps.tracker.model.SensorReportData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SensorReportBinding2 extends SensorReportBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final TextView createdByText;
  @NonNull
  private final TextView typeText;
  @NonNull
  private final TextView mediumText;
  @NonNull
  private final LinearLayout timeContainer;
  @NonNull
  private final TextView addressText;
  @NonNull
  private final TextView addedText;
  /**
   * -1 sets every bit, so a pending binding is reported until the first pass runs.
   */
  private long mDirtyFlags = -1;

  public SensorReportBinding2(DataBindingComponent bindingComponent, View root) {
    // Seven slots: index 4 goes to the superclass as reportText, and indices 0 to 3, 5 and 6 go to
    // the private fields, as the constructor below assigns them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SensorReportBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[4]);
    // The tag on each looked-up view is cleared one by one; only the root is tagged afterwards, by
    // setRootTag.
    this.reportText.setTag(null);
    this.timeContainer = (LinearLayout) bindings[0];
    this.timeContainer.setTag(null);
    this.typeText = (TextView) bindings[1];
    this.typeText.setTag(null);
    this.mediumText = (TextView) bindings[2];
    this.mediumText.setTag(null);
    this.createdByText = (TextView) bindings[3];
    this.createdByText.setTag(null);
    this.addedText = (TextView) bindings[5];
    this.addedText.setTag(null);
    this.addressText = (TextView) bindings[6];
    this.addressText.setTag(null);

    setRootTag(root);
    // Forces the first pass to fill all six views even before any report is set; each view then
    // shows the placeholder.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are copied and zeroed in one locked step, so a report set while this pass runs
        // leaves its bit for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String sensorReportCreatedBy = null;
    java.lang.String sensorReportMedium = null;
    java.lang.String sensorReportAdded = null;
    java.lang.String sensorReportLoc = null;
    // Read once into a local, so every getter below works on the same object even if the field is
    // replaced in the meantime.
    SensorReportData sensorReport = this.sensorReport;
    java.lang.String sensorReportType = null;
    java.lang.String sensorReportAddress = null;
    boolean sensorReportCreatedByNull = false;
    boolean sensorReportMediumNull = false;
    boolean sensorReportAddedNull = false;
    boolean sensorReportLocNull = false;
    boolean sensorReportTypeNull = false;
    boolean sensorReportAddressNull = false;
    java.lang.String createdByValue = null;
    java.lang.String mediumValue = null;
    java.lang.String addedValue = null;
    java.lang.String locValue = null;
    java.lang.String typeValue = null;
    java.lang.String addressValue = null;

    // 0xc combines the report bit 0x4 and the invalidate bit 0x8. When neither is set, the six
    // views keep their current text.
    if ((dirtyFlags & 0xcL) != 0) {
            // A null report leaves all six strings null, so each null check below is true and
            // every view gets the placeholder.
            if (sensorReport != null) {
                // read sensorReport.createdBy
                sensorReportCreatedBy = sensorReport.getCreatedBy();
                // read sensorReport.medium
                sensorReportMedium = sensorReport.getMedium();
                // read sensorReport.added
                sensorReportAdded = sensorReport.getAdded();
                // read sensorReport.loc
                sensorReportLoc = sensorReport.getLoc();
                // read sensorReport.type
                sensorReportType = sensorReport.getType();
                // read sensorReport.address
                sensorReportAddress = sensorReport.getAddress();
            }

            sensorReportCreatedByNull = (sensorReportCreatedBy) == null;
            sensorReportMediumNull = (sensorReportMedium) == null;
            sensorReportAddedNull = (sensorReportAdded) == null;
            sensorReportLocNull = (sensorReportLoc) == null;
            sensorReportTypeNull = (sensorReportType) == null;
            sensorReportAddressNull = (sensorReportAddress) == null;

            if ((dirtyFlags & 0xcL) != 0) {
                if(sensorReportCreatedByNull) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(sensorReportMediumNull) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(sensorReportAddedNull) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(sensorReportLocNull) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(sensorReportTypeNull) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(sensorReportAddressNull) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
    }

    // For a report whose getMedium returns null and whose getType returns "X", mediumText receives
    // the placeholder and typeText receives "X"; each field is checked on its own.
    if ((dirtyFlags & 0xcL) != 0) {
            // missing values are shown as "--"
            createdByValue = sensorReportCreatedByNull ? "--" : sensorReportCreatedBy;
            locValue = sensorReportLocNull ? "--" : sensorReportLoc;
            typeValue = sensorReportTypeNull ? "--" : sensorReportType;
            addedValue = sensorReportAddedNull ? "--" : sensorReportAdded;
            mediumValue = sensorReportMediumNull ? "--" : sensorReportMedium;
            addressValue = sensorReportAddressNull ? "--" : sensorReportAddress;
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // reportText is the view that shows loc. The other five views each take the getter of the
      // matching name.
      TextViewBindingAdapter.setText(this.reportText, locValue);
      TextViewBindingAdapter.setText(this.typeText, typeValue);
      TextViewBindingAdapter.setText(this.mediumText, mediumValue);
      TextViewBindingAdapter.setText(this.createdByText, createdByValue);
      TextViewBindingAdapter.setText(this.addedText, addedValue);
      TextViewBindingAdapter.setText(this.addressText, addressValue);
    }
  }

    @Override
    public void setSensorReport(@Nullable SensorReportData sensorReport) {
        this.sensorReport= sensorReport;
        synchronized(this) {
            // Only the report bit is set; the next executeBindings then recomputes all six views
            // from this object.
            mDirtyFlags |= 0x4L;
        }
        // Id 1 is the same id that setVariable maps to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String text) {

    }

    // The ids are the ones the setters pass to notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout has no variable under
        // that id.
        if (1 == variableId) {
            setSensorReport((SensorReportData) variable);
        }
        else {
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
