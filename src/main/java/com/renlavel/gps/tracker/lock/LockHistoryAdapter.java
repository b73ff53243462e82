/*
 * Shows lock and unlock history in a RecyclerView. Each LockHistoryDTO fills one inflated
 * lock_history_item row with vehicle number, date and result, plus an icon chosen by request type.
 * The adapter keeps the caller's list object itself, and setItems replaces its contents in place
 * before redrawing every row.
 */
package com.renlavel.gps.tracker.lock;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LockHistoryBinding;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.LockHistoryDTO;

import java.util.ArrayList;
import java.util.List;

public final class LockHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The same ArrayList passed to the constructor, so setItems also changes the caller's list.
     */
    private final ArrayList<LockHistoryDTO> items;

    public static final class LockHistoryViewHolder extends RecyclerView.ViewHolder {
        private LockHistoryBinding binding;

        public LockHistoryViewHolder(View itemView) {
            super(itemView);
            // The binding is made once per view holder and reused on every rebind.
            LockHistoryBinding bind = LockHistoryBinding.bind(itemView);
            this.binding = bind;
        }

        public final LockHistoryBinding getBinding() {
            return this.binding;
        }
    }

    public LockHistoryAdapter(LockHistoryActivity context, ArrayList<LockHistoryDTO> dataset) {
        this.items = dataset;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates LockHistoryViewHolder.
        LockHistoryViewHolder lockHistoryViewHolder = (LockHistoryViewHolder) viewHolder;
        LockHistoryDTO lockHistoryDTO = this.items.get(position);
        LockHistoryBinding binding = lockHistoryViewHolder.getBinding();
        binding.vehicleNo.setText(lockHistoryDTO.getVehicleNo());
        binding.date.setText(lockHistoryDTO.getAdded());
        binding.stateCondition.setText(lockHistoryDTO.getResult());
        // Request type is matched ignoring case, so "lock" and "LOCK" both show the stopped icon;
        // null or any other value shows the started icon.
        if (lockHistoryDTO.getRequestType() != null && lockHistoryDTO.getRequestType().equalsIgnoreCase("LOCK")) {
            binding.stateIcon.setBackgroundResource(R.drawable.stopped_vehicle);
        } else {
            binding.stateIcon.setBackgroundResource(R.drawable.started_vehicle);
        }
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setItems(List<LockHistoryDTO> list) {
        // Clearing then adding keeps the same list object that getItemCount and onBindViewHolder
        // read.
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public LockHistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lock_history_item, viewGroup, false);
        return new LockHistoryViewHolder(view);
    }
}
