/*
 * Base for a list fragment where the user ticks clients, transporters or vehicles, and the ticked
 * set becomes input for a filter the subclass supplies. onCreate loads the client-to-transporter
 * pairs and the key map from PrefStore. The selection lives in the FilterAdapter that a subclass
 * installs with setAdapter, and the selection getters answer null until one is set.
 * onCategorySelected decides what reaches applyVehicleFilter or applyTransporterFilter, and
 * SelectAllListener drives the adapter's select-all through the userToggledAll flag.
 */
package com.renlavel.gps.tracker.filter;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.home.HomeFragment;
import com.renlavel.gps.tracker.model.ClientTransporterData;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.ui.binding.UserListBinding;
import app.report.PrefStore;

public abstract class MultiSelectFilterFragment extends HomeFragment implements FilterAdapter.SelectionListener {

    public UserListBinding binding;
    private FilterAdapter adapter;
    private boolean userToggledAll;
    public Map<String, String> keysAndValues;
    private List<ClientTransporterData> transporterData;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PrefStore.PrefAccessor prefAccessor = PrefStore.accessor;
        transporterData = prefAccessor.getClientTransporterList();
        // Copies into a new LinkedHashMap, so edits to keysAndValues leave the accessor's map
        // alone and keep its iteration order.
        setKeysAndValues(new LinkedHashMap<>(prefAccessor.getKeyAndOuidMap()));
    }

    public final UserListBinding getBinding() {
        return binding;
    }

    public final FilterAdapter getAdapter() {
        return adapter;
    }

    public final Map<String, String> getKeysAndValues() {
        return keysAndValues;
    }

    public final Set<String> getSelectedUsernames() {
        FilterAdapter currentAdapter = adapter;
        return currentAdapter != null ? currentAdapter.getSelection() : null;
    }

    /**
     * Collects, for each selected client, the transporters of every entry with that client
     * username, merging repeats. Example: selection {c1} with entries c1→[t1,t2], c2→[t3],
     * c1→[t2,t4] gives {t1,t2,t4}. Unmatched clients add nothing, absent data yields an empty set,
     * and selectedItems must be non-null.
     */
    public final Set<String> getMapToTransporters(Set<String> selectedItems) {
        Set<String> transporters = new HashSet<>();
        for (String client : selectedItems) {
            List<ClientTransporterData> data = transporterData;
            if (data != null) {
                for (ClientTransporterData item : data) {
                    if (Objects.equals(client, item != null ? item.getClientUsername() : null) && item != null) {
                        List<String> transporterUsernames = item.getTransporterUsernames();
                        if (transporterUsernames != null) {
                            transporters.addAll(transporterUsernames);
                        }
                    }
                }
            }
        }
        return transporters;
    }

    public final Boolean isAllSelected() {
        FilterAdapter currentAdapter = adapter;
        return currentAdapter != null ? Boolean.valueOf(currentAdapter.isAllSelected()) : null;
    }

    public final boolean getUserToggledAll() {
        return userToggledAll;
    }

    /**
     * The category must be non-null. It is tested against "vehicles" and against two labels read
     * from resources; a category matching none of them does nothing.
     */
    public final void onCategorySelected(String category) {
        FilterAdapter currentAdapter = adapter;
        Set<String> selection;
        if (currentAdapter != null) {
            selection = currentAdapter.getSelection();
        } else {
            selection = null;
        }
        Set<String> usernames = new HashSet<>();
        if (category.equals("vehicles")) {
            applyVehicleFilter(getKeysAndValues());
        }
        if (category.equals(getResources().getString(R.string.filter_transpoter))) {
            // With no adapter there is no selection, so every client's transporters are offered;
            // otherwise only those of the selected clients.
            if (selection == null) {
                List<ClientTransporterData> data = transporterData;
                if (data != null) {
                    for (ClientTransporterData item : data) {
                        if (item != null) {
                            List<String> transporterUsernames = item.getTransporterUsernames();
                            if (transporterUsernames != null) {
                                usernames.addAll(transporterUsernames);
                            }
                        }
                    }
                }
            } else {
                usernames = getMapToTransporters(selection);
            }
            PrefStore.PrefAccessor prefAccessor = PrefStore.accessor;
            // Passes the saved transporter keys and the saved all-selected flag along with the
            // candidate usernames.
            applyTransporterFilter(usernames, prefAccessor.getSelectedTransporterKeys(), prefAccessor.isAllTransporterSelected());
        }
        // Offers every known client username, whatever is currently selected.
        if (category.equals(getResources().getString(R.string.filter_Client))) {
            List<ClientTransporterData> data = transporterData;
            if (data != null) {
                for (ClientTransporterData item : data) {
                    if (item != null) {
                        String clientUsername = item.getClientUsername();
                        if (clientUsername != null) {
                            usernames.add(clientUsername);
                        }
                    }
                }
            }
            PrefStore.PrefAccessor prefAccessor = PrefStore.accessor;
            Log.d("selected clients", "" + prefAccessor.getSelectedClientSet());
            applyTransporterFilter(usernames, prefAccessor.getSelectedClientSet(), prefAccessor.isAllClientSelected());
        }
    }

    public final void setUserToggledAll(boolean userToggledAll) {
        this.userToggledAll = userToggledAll;
    }

    public final void setBinding(UserListBinding binding) {
        this.binding = binding;
    }

    public final void onQueryChanged(String query) {
    }

    public abstract void applyVehicleFilter(Map<String, String> dataItems);

    /**
     * usernames are the candidates, ouid the keys saved as selected, and fleetType the saved
     * all-selected flag.
     */
    public abstract void applyTransporterFilter(Set<String> usernames, Set<String> ouid, boolean fleetType);

    public final void setAdapter(FilterAdapter adapter) {
        this.adapter = adapter;
    }

    public final void setKeysAndValues(Map<String, String> keysAndValues) {
        this.keysAndValues = keysAndValues;
    }

    /**
     * Keeps the select-all checkbox and the adapter in step. A click flips the box and marks the
     * change as the user's, and the check change that follows selects or clears every row.
     */
    public final class SelectAllListener implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        private CheckBox selectAllBox;

        /**
         * The text view is accepted but not kept.
         */
        public SelectAllListener(CheckBox allSelectcb, TextView allSelecttv) {
            selectAllBox = allSelectcb;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // && binds before ||, so this runs when an adapter exists and the flag is set, or when
            // the box is being pressed. Nothing in this class sets the flag back to false, so
            // after the first click later programmatic changes also propagate.
            if (getAdapter() != null && getUserToggledAll() || compoundButton.isPressed()) {
                FilterAdapter filterAdapter = getAdapter();
                if (filterAdapter != null) {
                    // Reads the box's state rather than the isChecked argument; the two agree
                    // because the change has already happened.
                    filterAdapter.selectAll(selectAllBox.isChecked());
                }
                RecyclerView.Adapter<?> listAdapter = getAdapter();
                if (listAdapter != null) {
                    // Triggers a full refresh so every row redraws its checkbox after the bulk
                    // change.
                    listAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onClick(View view) {
            // Sets the flag before flipping the box, since setChecked notifies the check listener
            // synchronously and onCheckedChanged reads the flag.
            if (selectAllBox.isChecked()) {
                setUserToggledAll(true);
                selectAllBox.setChecked(false);
            } else {
                setUserToggledAll(true);
                selectAllBox.setChecked(true);
            }
        }
    }
}
