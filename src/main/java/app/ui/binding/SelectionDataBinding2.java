/*
 * Binds one SelectionData item to a single TextView. Each setter stores its variable, sets its
 * dirty bit and requests a rebind; executeBindings later reads and clears those bits to decide
 * which view updates to run. A click on the TextView goes through a ClickCallback back into
 * onClick, which hands the current selectionData to the selectedItem adapter when one is set. The
 * setters and executeBindings share the dirtyFlags field, and every write to it here is made under
 * the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renlavel.gps.tracker.model.SelectionData;

import callback.ClickCallback;
import selection.SelectionAdapter;
import adapters.BindingAdapters;
import app.report.ViewBinders;

public class SelectionDataBinding2 extends SelectionDataBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.TextView textView;

    private final android.view.View.OnClickListener callback;

    public SelectionDataBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills one slot, and bindings[0] is the TextView that every binding below
        // writes to.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SelectionDataBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.textView = (android.widget.TextView) bindings[0];
        this.textView.setTag(null);
        this.setRootTag(root);
        // The source id 1 is handed back to onClick, which does not branch on it.
        this.callback = new ClickCallback(this, 1);
        // Sets the initial bit, so the first executeBindings runs every step, including attaching
        // the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone is enough, because it lies inside both masks,
                // 0xa and 0xc, tested in executeBindings, so every branch runs on the next pass.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }


    @Override
    public void setSelectionData(SelectionData SELECTIONDATA) {
        this.selectionData = SELECTIONDATA;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // The id 1 here matches the one setVariable accepts for selectionData; the ids 5 and 8
        // below work the same way for the other two setters.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSelectedItem(SelectionAdapter selectedItem) {
        this.selectedItem = selectedItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSearchText(String text) {
        this.searchText = text;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * selectedItem is read into a local once and the call goes through that local. With no adapter
     * set, the click does nothing; a null selectionData is passed on as is.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // selectionData
        SelectionData selectionData = this.selectionData;
        // selectedItem
        SelectionAdapter selectearItem = this.selectedItem;
        // selectedItem != null
        boolean selectedItemJavaLangObjectNull = false;

        selectedItemJavaLangObjectNull = (selectearItem) != (null);
        if (selectedItemJavaLangObjectNull) {
            selectearItem.onItemSelected(selectionData);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock, so a setter called while bindings
            // run marks new work for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // selectionData
        SelectionData selectionData = this.selectionData;
        // searchText
        String searchText = this.searchText;
        // selectionData.value
        String selectionDataValue = null;
        // selectionData != null
        boolean selectionDataJavaLangObjectNull = false;

        // 0xa covers a changed selectionData (0x2) or a full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            selectionDataJavaLangObjectNull = (selectionData) != (null);
            if (selectionDataJavaLangObjectNull) {
                selectionDataValue = selectionData.getValue();
            }
        }

        // 0xc covers a changed searchText (0x4) or a full invalidation; a change to selectedItem
        // alone (0x1) matches no mask and updates no view.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBinders.bindText(this.textView, searchText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.textView.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs after bindText, so when both masks match, for example with bits 0x6 or after
            // invalidateAll, this call is the later of the two on the same TextView.
            BindingAdapters.setText(this.textView, selectionDataValue);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): selectedItem
        flag 1 (0x2L): selectionData
        flag 2 (0x4L): searchText
        flag 3 (0x8L): null
    flag mapping end*/

    // The ids are the ones the setters pass to notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Unknown ids return false; a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setSelectionData((SelectionData) variable);
        }
        else if (5 == variableId) {
            setSelectedItem((SelectionAdapter) variable);
        }
        else if (8 == variableId) {
            setSearchText((String) variable);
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
