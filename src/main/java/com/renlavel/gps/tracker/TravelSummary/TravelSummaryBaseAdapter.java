/*
 * Keeps a full list of travel records and a filtered list that the RecyclerView shows, and filters
 * by vehicle number. setData replaces both lists, then reruns the last filter text if filtering is
 * active. performFiltering builds a new list on Filter's worker thread, and publishResults swaps
 * it in and notifies on the UI thread. getItemCount counts the filtered list, so subclasses must
 * bind from getFilteredDataset.
 */
package com.renlavel.gps.tracker.TravelSummary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.TravelSummaryRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

@SuppressLint("NotifyDataSetChanged")
public abstract class TravelSummaryBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private Context context;
    /**
     * This is the caller's list, stored by reference and changed in place by setData, so it must
     * be non-null and mutable.
     */
    private ArrayList<TravelSummaryRecord> dataset;
    private ArrayList<TravelSummaryRecord> filteredDataset;
    /**
     * Written during each filtering pass and reused by setData to reapply the same filter.
     */
    private String filterText;
    private OnRecordClickListener listener;
    /**
     * Only changed through setFilterActive, and it decides whether setData reruns the filter.
     */
    private boolean filterActive;

    public interface OnRecordClickListener {
        void onRecordClick(TravelSummaryRecord record);
    }

    public TravelSummaryBaseAdapter(Context context, ArrayList<TravelSummaryRecord> dataSet) {
        this.context = context;
        this.dataset = dataSet;
        filteredDataset = new ArrayList<>();
    }

    // Replaces the data and re-applies the active filter
    public void setData(List<TravelSummaryRecord> newData) {
        // A null newData leaves both lists empty.
        dataset.clear();

        if (newData != null) {
            dataset.addAll(newData);
        }

        if (filteredDataset != null) {
            filteredDataset.clear();
        }

        if (newData != null && filteredDataset != null) {
            filteredDataset.addAll(newData);
        }

        // Filtering runs asynchronously, so until publishResults arrives the filtered list holds
        // all of the new data.
        if (filterActive) {
            getFilter().filter(filterText); // will notify
        } else {
            notifyDataSetChanged();
        }

        notifyDataSetChanged();
    }

    public OnRecordClickListener getListener() {
        return listener;
    }

    public Context getContext() {
        return context;
    }

    public ArrayList<TravelSummaryRecord> getDataset() {
        return dataset;
    }

    public ArrayList<TravelSummaryRecord> getFilteredDataset() {
        return filteredDataset;
    }

    public void setFilteredDataset(ArrayList<TravelSummaryRecord> filteredDataset) {
        this.filteredDataset = filteredDataset;
    }

    public void setListener(OnRecordClickListener listener) {
        this.listener = listener;
    }

    public void setFilterActive(boolean active) {
        filterActive = active;
    }

    @Override
    public int getItemCount() {
        // A null list, for example after publishResults received null values, is replaced so the
        // count reads 0.
        if (filteredDataset == null) filteredDataset = new ArrayList<>();
        return filteredDataset.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                filterText = String.valueOf(charSequence);

                ArrayList<TravelSummaryRecord> filtered = new ArrayList<>();
                // Empty text restores a copy of the full dataset.
                if (filterText.equals("")) {
                    if (filteredDataset != null) {
                        filtered.addAll(dataset);
                    }
                } else {
                    ArrayList<TravelSummaryRecord> search = new ArrayList<>();
                    // For example, the text "ab" matches "MH12AB34" but not "MH12CD34".
                    for (TravelSummaryRecord rec : dataset) {
                        Boolean matches = false;
                        if (rec != null && rec.getVehicleNo() != null) {
                            // A record matches when the filter text is a substring of its vehicle
                            // number, both lowercased in the default locale.
                            matches = rec.getVehicleNo().toLowerCase(Locale.getDefault()).contains(filterText.toLowerCase(Locale.getDefault()));
                        }
                        Objects.requireNonNull(matches);
                        if (matches) {
                            search.add(rec);
                        }
                    }

                    if (filteredDataset != null) {
                        filtered.addAll(search);
                    }
                }

                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // This replaces the list reference rather than filling the old list, so any list
                // set through setFilteredDataset is dropped.
                filteredDataset = (ArrayList<TravelSummaryRecord>) (filterResults != null ? filterResults.values : null);
                notifyDataSetChanged();
            }
        };
    }
}
