/*
 * Dialog for choosing items from a checkable list. Callers set the adapter, callback, title and
 * flags through the setters, and onClick routes button presses by view id. Saving hands the
 * adapter's current selection to SelectionCallback and leaves the dialog open. The see button does
 * the same only when singleSelection holds exactly one entry, and then closes the dialog. The
 * select-all button switches between selecting and clearing every item and relabels itself.
 */
package com.renlavel.gps.tracker.geofence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.AssigneeTypes;

import java.util.HashSet;
import java.util.Set;

import app.ui.binding.VehicleSelectionBinding;

public class SelectItemsDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * singleSelection must hold exactly this many entries for btn_see to go ahead.
     */
    private static final int SINGLE_SELECTED_ITEM = 1;


    private HashSet<String> selectedItems;

    /**
     * btn_see checks only its size; the ids it delivers come from the selection provider instead.
     */
    private Set<String> singleSelection;


    private String title;

    /**
     * Source of the checked items. A null provider never throws: save does nothing, see still
     * dismisses without calling back, and select-all only relabels the button.
     */
    private CheckableItemsAdapter selectionProvider;

    public VehicleSelectionBinding binding;
    private boolean multiSelect = false;
    public Set<String> dataList;

    private SelectionCallback callback;


    private AssigneeTypes assigneeType;


    /**
     * True means the next select-all press selects everything; it starts true and flips on each
     * press.
     */
    private boolean allSelected = true;

    public SelectItemsDialogFragment(){}

    public final AssigneeTypes getAssigneeType() {
        return assigneeType;
    }


    public static final class Companion {
        private Companion() {
        }

    }

    public final void setSelectionProvider(CheckableItemsAdapter selectionProvider) {
        this.selectionProvider = selectionProvider;
    }

    public final void setSelectedItems(HashSet<String> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public final void setSingleSelection(Set<String> singleSelection) {
        this.singleSelection = singleSelection;
    }

    public final void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public final void setCallback(SelectionCallback callback) {
        this.callback = callback;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @SuppressLint("SetTextI18n")
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.btn_cancel_selected_and_dialog:
                this.dismiss();
                break;
            // Saving does not dismiss the dialog. Nothing happens when the provider, its selected
            // set or the callback is null.
            case R.id.btn_save_selected:
                CheckableItemsAdapter provider = this.selectionProvider;
                HashSet<String> savedItems = provider != null ? provider.getSelectedItems() : null;
                if (savedItems != null) {
                    SelectionCallback currentCallback = this.callback;
                    if (currentCallback != null) {
                        currentCallback.onSelectionSaved(savedItems);
                    }
                }
                break;
            case R.id.btn_see:
                Set<String> currentSelection = this.singleSelection;
                // For example, a singleSelection with one id passes, while zero or two ids show
                // the toast and keep the dialog open.
                if (currentSelection != null && currentSelection.size() == SINGLE_SELECTED_ITEM) {
                    provider = this.selectionProvider;
                    HashSet<String> selectedItems = provider != null ? provider.getSelectedItems() : null;
                    if (selectedItems != null) {
                        SelectionCallback callback = this.callback;
                        if (callback != null) {
                            callback.onSelectionSaved(selectedItems);
                        }
                    }

                    // Dismisses once the size check passes, even if the provider or callback is
                    // missing.
                    this.dismiss();
                } else {

                    Toast.makeText(this.getContext(), "you can select only one Item", Toast.LENGTH_SHORT).show();

                }
                break;

            case R.id.btn_to_select_all:

                // From the initial state, the first press calls selectAll(true), sets the label to
                // deselect_all and sets the flag to false. The second press calls selectAll(false)
                // and restores the select_All label.
                CheckableItemsAdapter temp = this.selectionProvider;
                if (temp != null) {
                    temp.selectAll(this.allSelected);
                }
                if (this.allSelected) {
                    getBinding().btnToSelectAll.setText(this.getResources().getString(R.string.deselect_all));
                    this.allSelected = false;
                } else {
                    getBinding().btnToSelectAll.setText(this.getResources().getString(R.string.select_All));
                    this.allSelected = true;
                }
                break;
        }

    }

    /**
     * Null until setBinding is called; select-all reads it, so the binding must be set before that
     * button is pressed.
     */
    public final VehicleSelectionBinding getBinding() {
        return this.binding;
    }


    public final Set<String> getDataList() {
        return this.dataList;
    }

    public final String getTitle() {
        return this.title;
    }

    public final CheckableItemsAdapter getSelectionProvider() {
        return this.selectionProvider;
    }

    public final HashSet<String> getSelectedItems() {
        return this.selectedItems;
    }

    public final boolean isMultiSelect() {
        return this.multiSelect;
    }


    public final void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }

    public final void setAssigneeType(AssigneeTypes assigneeType) {
        this.assigneeType = assigneeType;
    }

    public final void setBinding(VehicleSelectionBinding binding) {
        this.binding = binding;
    }

    public final void setContext(Context context) {
        // The context is not kept by this dialog.
    }

    public final void setDataList(Set<String> dataList) {
        this.dataList = dataList;
    }


    /**
     * Receives the selected ids from both save and see, called on the click itself and before any
     * dismiss.
     */
    public interface SelectionCallback {
        void onSelectionSaved(HashSet<String> selectedIds);
    }
}
