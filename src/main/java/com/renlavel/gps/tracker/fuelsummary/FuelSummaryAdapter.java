/*
 * Renders a list of DayWiseFuelSummary rows in a RecyclerView, showing each row's date.
 * setSummaries replaces the backing list and triggers a full rebind, after which getItemCount and
 * onBindViewHolder read that list. Each holder binds its inflated item view once and keeps the
 * binding.
 */
package com.renlavel.gps.tracker.fuelsummary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DateCellBinding;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.DayWiseFuelSummary;

import java.util.ArrayList;
import java.util.List;

public final class FuelSummaryAdapter extends RecyclerView.Adapter<FuelSummaryAdapter.SummaryViewHolder> {

    private Context context;
    /**
     * Starts empty, so the list shows no rows and getItemCount returns 0 until setSummaries is
     * called.
     */
    private List<DayWiseFuelSummary> summaries;

    public FuelSummaryAdapter(Context context) {
        this.context = context;
        this.summaries = new ArrayList<>();
    }

    /**
     * Sets the list of summaries to be displayed.
     * Expects a non-null list of DayWiseFuelSummary.
     */
    public final void setSummaries(List<DayWiseFuelSummary> dataList) {
        // The caller's list is kept by reference, and a full redraw is requested because the old
        // and new lists are never compared.
        this.summaries = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }

    @Override
    public void onBindViewHolder(SummaryViewHolder holder, int position) {
        DayWiseFuelSummary summary = summaries.get(position);
        holder.getBinding().tvDate.setText(summary.getDate());
    }

    @Override
    public SummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned view itself; the parent is
        // still passed so the item root's layout params apply.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.day_wise_fuel_summary_item, parent, false);
        return new SummaryViewHolder(view);
    }

    /**
     * ViewHolder class to hold references to views for each summary item.
     */
    public final class SummaryViewHolder extends RecyclerView.ViewHolder {

        private DateCellBinding binding;

        public SummaryViewHolder(View itemView) {
            super(itemView);
            DateCellBinding bind = DateCellBinding.bind(itemView);
            this.binding = bind;
        }

        public final DateCellBinding getBinding() {
            return this.binding;
        }

    }
}
