/*
 * RecyclerView adapter listing ExpiringCoinReportDto rows, each bound into an
 * ExpiringCoinReportBinding together with its 1-based row number. setItems swaps in the whole list
 * and redraws every row.
 */
package com.renlavel.gps.tracker.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ExpiringCoinReportBinding;

import com.renlavel.gps.tracker.model.ExpiringCoinReportDto;

import java.util.List;

public final class ReportDataAdapter extends RecyclerView.Adapter<ReportDataAdapter.ExpiringCoinViewHolder> {

    private List<ExpiringCoinReportDto> items;

    /**
     * Neither argument is kept. The adapter starts with no list, so it shows zero rows until
     * setItems is called.
     */
    public ReportDataAdapter(Context context, String fileName) {
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setItems(List<ExpiringCoinReportDto> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read from it.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(ExpiringCoinViewHolder holder, int position) {
        // Row numbers start at 1: position 0 shows as coin number 1, and position 4 as 5.
        holder.bindItem(items != null ? items.get(position) : null, position + 1);
    }

    @Override
    public ExpiringCoinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ExpiringCoinReportBinding binding =
                ExpiringCoinReportBinding.inflate(inflater, parent, false);
        return new ExpiringCoinViewHolder(binding);
    }

    /** Inner ViewHolder class */
    public final class ExpiringCoinViewHolder extends RecyclerView.ViewHolder {
        private final ExpiringCoinReportBinding binding;

        public ExpiringCoinViewHolder(ExpiringCoinReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("SuspiciousIndentation")
        public final void bindItem(ExpiringCoinReportDto report, int coinNo) {
            binding.setCoinNo(String.valueOf(coinNo));
            binding.setCoinReport(report);
        }
    }
}
