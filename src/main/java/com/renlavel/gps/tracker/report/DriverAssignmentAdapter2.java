/*
 * Shows driver assignment report rows in a RecyclerView. Each row is inflated from a data-binding
 * layout, and its view holder receives the row's model plus a row number used as the title.
 * setItems swaps the whole list and redraws every row. Until setItems is called the list is null,
 * so the count is zero. The constructor only checks that context is non-null and keeps neither the
 * context nor the title.
 */
package com.renlavel.gps.tracker.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.DriverAssignmentReportResponseModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.DriverAssignmentReportBinding2;

public final class DriverAssignmentAdapter2 extends RecyclerView.Adapter<DriverAssignmentAdapter2.DriverAssignmentViewHolder> {
    /**
     * Null until setItems runs; getItemCount reports 0 in that case, so no row is bound before
     * data arrives.
     */
    private List<DriverAssignmentReportResponseModel> items;

    public DriverAssignmentAdapter2(Context context, String title) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setItems(List<DriverAssignmentReportResponseModel> items) {
        this.items = items;
        // The whole list reference is replaced, so every row is redrawn instead of computing
        // per-item changes.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<DriverAssignmentReportResponseModel> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public DriverAssignmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // The RecyclerView attaches the row itself, so the binding is inflated with attachToParent
        // false.
        DriverAssignmentReportBinding2 driverAssignmentReportBinding2Inflate = DriverAssignmentReportBinding2.inflate(from, parent, false);
        Intrinsics.checkNotNullExpressionValue(driverAssignmentReportBinding2Inflate, "inflate(inflater, parent, false)");
        return new DriverAssignmentViewHolder(driverAssignmentReportBinding2Inflate);
    }

    @Override
    public void onBindViewHolder(DriverAssignmentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<DriverAssignmentReportResponseModel> list = this.items;
        // Rows are numbered from 1
        holder.bind(list != null ? list.get(position) : null, position + 1);
    }

    public final class DriverAssignmentViewHolder extends RecyclerView.ViewHolder {
        private final DriverAssignmentReportBinding2 binding;

        public DriverAssignmentViewHolder(DriverAssignmentReportBinding2 binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @SuppressLint({"SuspiciousIndentation"})
        public final void bind(DriverAssignmentReportResponseModel item, int position) {
            // The position arrives already shifted by one, so adapter index 0 is titled "1" and
            // index 4 is titled "5".
            this.binding.setTitle(String.valueOf(position));
            this.binding.setModel(item);
        }
    }
}
