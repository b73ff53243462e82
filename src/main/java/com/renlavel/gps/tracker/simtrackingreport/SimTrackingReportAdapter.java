/*
 * Backs the SIM tracking report list and filters it by vehicle number. setTrackingData points both
 * allItems and displayedItems at the supplied list. The filter builds a new list from allItems: a
 * copy when the query is empty, otherwise only the items whose lowercased vehicle number contains
 * the lowercased query. It then publishes that list as displayedItems. onBindViewHolder writes one
 * row per displayed item and highlights the stored filterText inside the vehicle number. Filtering
 * never changes allItems, so clearing the query restores every row.
 */
package com.renlavel.gps.tracker.simtrackingreport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.SimTrackingReportData;

import app.ui.binding.VehicleCheckBinding;

import app.report.SpanHighlighter;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class SimTrackingReportAdapter extends RecyclerView.Adapter<SimTrackingReportAdapter.SimTrackingReportViewHolder> implements Filterable {
    /**
     * One instance is reused for every bound row; it is set to character match mode when the
     * adapter is built.
     */
    private final SpanHighlighter textHighlighter;
    /**
     * The full unfiltered list, the same object that was passed to setTrackingData.
     */
    private ArrayList<SimTrackingReportData> allItems;
    /**
     * What the RecyclerView shows: either allItems itself or the latest filter result. It may be
     * null.
     */
    private ArrayList<SimTrackingReportData> displayedItems;
    private ArrayList<SimTrackingReportData> filteredItems;
    /**
     * The lowercased last query. It is empty until a filter runs, and highlightText reads it.
     */
    private String filterText;
    /**
     * Used to get the LayoutInflater for new rows.
     */
    private Context context;

    public SimTrackingReportAdapter(Context context) {
        this.displayedItems = new ArrayList();
        this.filteredItems = new ArrayList();
        this.allItems = new ArrayList();
        this.filterText = "";
        this.context = context;
        this.textHighlighter = new SpanHighlighter().setMatchMode(SpanHighlighter.MatchMode.CHARACTERS);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(SimTrackingReportViewHolder holder, int position) {
        ArrayList<SimTrackingReportData> arrayList = this.displayedItems;
        // item is null when the list is null or holds a null entry; the string fields then get
        // null, and the two numeric fields get the text null.
        SimTrackingReportData item = arrayList != null ? arrayList.get(position) : null;
        VehicleCheckBinding vehicleCheckBinding = holder.getBinding();
        vehicleCheckBinding.tvSimNumber.setText(item != null ? item.getVehicleNo() : null);
        // Start goes to tvLblSimNo, SIM number to tvLblFrequency and, below, track count to
        // tvLblTrackCount.
        vehicleCheckBinding.tvLblSimNo.setText(item != null ? item.getStart() : null);
        vehicleCheckBinding.tvEndDate.setText(item != null ? item.getEnd() : null);
        vehicleCheckBinding.tvLblFrequency.setText(item != null ? item.getSimNo() : null);
        // Concatenation turns the int into text; for example, a frequency of 15 shows as 15.
        vehicleCheckBinding.tvFrequency.setText("" + (item != null ? Integer.valueOf(item.getFrequency()) : null));
        vehicleCheckBinding.tvLblTrackCount.setText("" + (item != null ? Integer.valueOf(item.getTrackCount()) : null));
        vehicleCheckBinding.tvCheckStatus.setText(item != null ? item.getStatus() : null);
        TextView textView = holder.getBinding().tvSimNumber;
        String vehicleNumber = item != null ? item.getVehicleNo() : null;
        // Replaces the plain text set above with the highlighted version; a null vehicle number is
        // passed as the text null.
        highlightText(textView, String.valueOf(vehicleNumber));

        // A null item counts as inactive. tvStartDate acts as the status badge: its text and
        // background color follow isVehicleStatus.
        boolean boolean_value = item != null ? item.isVehicleStatus() : false;
        if (boolean_value) {
            TextView statusView = vehicleCheckBinding.tvStartDate;
            statusView.setText("Active");
            statusView.setBackgroundColor(-16711936);
        } else {
            TextView statusView = vehicleCheckBinding.tvStartDate;
            statusView.setText("Inactive");
            statusView.setBackgroundColor(-65536);
        }
    }

    @Override
    public SimTrackingReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.sim_tracking_data_item_layout, parent, false);
        return new SimTrackingReportViewHolder(view);
    }

    @Override
    public int getItemCount() {
        ArrayList<SimTrackingReportData> arrayList = this.displayedItems;
        // A null list, for example after setTrackingData(null), shows zero rows.
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    public final void setTrackingData(ArrayList<SimTrackingReportData> trackingData) {
        // No copy is made, so later changes to the caller's list show up here. filterText is not
        // reset: after new data every row shows, while the previous query stays highlighted until
        // the filter runs again.
        this.displayedItems = trackingData;
        this.allItems = trackingData;
        notifyDataSetChanged();
    }
    @Override
    public Filter getFilter() {
        // Each call builds a new Filter. android.widget.Filter runs performFiltering on a worker
        // thread and publishResults on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                SimTrackingReportAdapter adapter = SimTrackingReportAdapter.this;
                // A null query becomes the text null and is matched literally. Example: query AB
                // becomes ab; vehicle MH12AB34 lowercases to mh12ab34, contains ab and is kept,
                // while KA01CD is dropped.
                String str = String.valueOf(charSequence);
                Locale locale = Locale.getDefault();

                String lowerCase = str.toLowerCase(locale);
                // Stored before matching, so bound rows highlight the same text that was filtered
                // on.
                adapter.setFilterText(lowerCase);
                int text_lenght = adapter.getFilterText().length();
                boolean isNull = text_lenght == 0;
                ArrayList<SimTrackingReportData> all = null;
                if (isNull) {
                    // Empty query: a new list filled with every item replaces filteredItems. It
                    // stays a separate list from allItems, so with 5 items it
                    // holds the same 5.
                    ArrayList<SimTrackingReportData> filtered = new ArrayList();
                    adapter.setFilteredItems(filtered);
                    all = adapter.getAllItems();
                    if (all != null) {
                        ArrayList filteredList = adapter.getFilteredItems();
                        if (filteredList != null) {
                            filteredList.addAll(all);
                        }
                    }
                } else {
                    ArrayList matchedItems = new ArrayList();
                    all = adapter.getAllItems();
                    if (all != null) {
                        for (SimTrackingReportData vehicle : all) {
                            boolean matches = false;
                            // Null items and items without a vehicle number never match a
                            // non-empty query, though an empty query keeps them.
                            if (vehicle != null) {
                                String vehicleNumber = vehicle.getVehicleNo();
                                if (vehicleNumber != null) {
                                    Locale vehicleLocale = Locale.getDefault();
                                    String lowerVehicleNumber = vehicleNumber.toLowerCase(vehicleLocale);
                                    // A case-sensitive compare is enough because both sides were
                                    // lowercased with the default locale.
                                    boolean ignoreCase = false;
                                    if (lowerVehicleNumber != null && StringsKt.contains(lowerVehicleNumber, adapter.getFilterText(), ignoreCase)) {
                                        matches = true;
                                    } else {
                                        matches = false;

                                    }
                                }
                            }

                            if (matches) {
                                matchedItems.add(vehicle);

                            }
                        }
                    }
                    adapter.setFilteredItems(matchedItems);
                }
                FilterResults results = new FilterResults();
                // values is the same list object as filteredItems, not a copy.
                results.values = adapter.getFilteredItems();
                return results;

            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // A null result sets displayedItems to null, which getItemCount reports as zero
                // rows.
                setDisplayedItems(SimTrackingReportAdapter.this, (ArrayList) (filterResults != null ? filterResults.values : null));
                // Rebinds every row, so the highlighting also follows the new filterText.
                SimTrackingReportAdapter.this.notifyDataSetChanged();

            }

        };
    }

    public final void setFilteredItems(ArrayList<SimTrackingReportData> arrayList) {
        this.filteredItems = arrayList;
    }

    public final void setFilterText(String str) {
        this.filterText = str;
    }

    public final void highlightText(TextView textView, String str) {
        SpanHighlighter spanHighlighter = this.textHighlighter;
        if (spanHighlighter != null) {
            spanHighlighter.setHighlightedText(textView, str, this.filterText);
        }
    }

    public final ArrayList<SimTrackingReportData> getAllItems() {
        return this.allItems;
    }


    /**
     * Replaces the list the RecyclerView reads without notifying it; the caller must call
     * notifyDataSetChanged.
     */
    public static final void setDisplayedItems(SimTrackingReportAdapter simTrackingReportAdapter, ArrayList<SimTrackingReportData> arrayList) {
        simTrackingReportAdapter.displayedItems = arrayList;
    }

    public final ArrayList<SimTrackingReportData> getFilteredItems() {
        return this.filteredItems;
    }

    public final String getFilterText() {
        return this.filterText;
    }

    public static final class SimTrackingReportViewHolder extends RecyclerView.ViewHolder {
        private VehicleCheckBinding binding;

        public SimTrackingReportViewHolder(View view) {
            super(view);
            // Binds the row views once per holder, so every rebind reuses the same view
            // references.
            VehicleCheckBinding bind = VehicleCheckBinding.bind(view);
            this.binding = bind;
        }

        public final VehicleCheckBinding getBinding() {
            return this.binding;
        }
    }

}
