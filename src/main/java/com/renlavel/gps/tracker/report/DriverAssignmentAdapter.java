/*
 * RecyclerView adapter for the serial-number column of the driver assignment report. setData swaps
 * in a new list and refreshes. Each row shows its 1-based number, zero-padded below 10, and is
 * forced to a height of 60 dp; the row's model is passed to bind but only the position is
 * displayed.
 */
package com.renlavel.gps.tracker.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.DriverAssignmentReportResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.SnoTextViewBinding;

public final class DriverAssignmentAdapter extends RecyclerView.Adapter<DriverAssignmentAdapter.DriverAssignmentViewHolder> {
    private Context context;
    private List<DriverAssignmentReportResponseModel> reportList;

    public DriverAssignmentAdapter(Context context) {
        super();
        this.context = context;
        // Starts empty so getItemCount returns 0 before any data arrives.
        this.reportList = new ArrayList<>();
    }

    @NonNull
    @Override
    public DriverAssignmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SnoTextViewBinding binding = SnoTextViewBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false
        );
        return new DriverAssignmentViewHolder(binding);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setData(List<DriverAssignmentReportResponseModel> reportList) {
        // A null list keeps the previous rows but still triggers a full refresh.
        if (reportList != null) {
            this.reportList = reportList;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reportList.size();
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public void onBindViewHolder(@NonNull DriverAssignmentViewHolder holder, int position) {
        holder.bind(reportList.get(position), position);
    }

    public final class DriverAssignmentViewHolder extends RecyclerView.ViewHolder {
        private final SnoTextViewBinding binding;

        public DriverAssignmentViewHolder(SnoTextViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(DriverAssignmentReportResponseModel driverAssignmentData, int position) {
            // Position 0 gives "01", position 8 gives "09", position 9 gives "10".
            int rowNumber = position + 1;
            binding.snoText.setText(rowNumber < 10 ? String.format("%02d", rowNumber) : String.valueOf(rowNumber));

            // Converts 60 dp to pixels with rounding: at density 2.0 this is 120.5, stored as 120;
            // at density 1.5 it is 90.5, stored as 90.
            float scale = context.getResources().getDisplayMetrics().density;
            int o = (int) (60 * scale + 0.5f);
            ViewGroup.LayoutParams layoutParams = binding.snoText.getLayoutParams();
            layoutParams.height = o;
            binding.snoText.setLayoutParams(layoutParams);
        }

    }
}
