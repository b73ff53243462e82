/*
 * Shows a RecyclerView column of two-digit serial numbers, one row per element of whatever list
 * updateData last received; each element is passed to the holder, but only its position is
 * displayed.
 */
package com.renlavel.gps.tracker.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.binding.SnoTextViewBinding;

public final class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportViewHolder> {
    /**
     * Holds the caller's list itself, not a copy, after updateData assigns it.
     */
    private List<? extends Object> items = new ArrayList();

    public ReportAdapter(Context context) {
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void updateData(List<? extends Object> list) {
        // A null list keeps the current items but still triggers a full refresh.
        if (list != null) {
            this.items = list;
        }
        // Rebinds every row, since no per-item change information is tracked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ReportViewHolder viewHolder, int i) {
        viewHolder.bind(this.items.get(i), i);
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        SnoTextViewBinding binding = SnoTextViewBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ReportViewHolder(binding);
    }

    public final class ReportViewHolder extends RecyclerView.ViewHolder {
        private final SnoTextViewBinding binding;

        public ReportViewHolder(SnoTextViewBinding snoTextViewBinding) {
            super(snoTextViewBinding.getRoot());
            this.binding = snoTextViewBinding;
        }

        @SuppressLint({"DefaultLocale"})
        public final void bind(Object obj, int i) {
            // Numbers start at 1 and pad to two digits: position 0 shows "01", position 9 shows
            // "10", position 99 shows "100".
            String format = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1));
            this.binding.snoText.setText(format);
        }
    }
}
