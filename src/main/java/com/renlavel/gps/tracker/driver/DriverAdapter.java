/*
 * Lists drivers by full name, each row with a call button and a remove button. setDrivers replaces
 * the whole list and refreshes every row. onCreateViewHolder inflates a row and wraps it in a
 * holder that binds the row's views once. onBindViewHolder fills in the name and attaches click
 * listeners that pass the row's driver, or its phone number, to the optional
 * ListItemActionListener.
 */
package com.renlavel.gps.tracker.driver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DriverItemBinding;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.DriverData;

import java.util.List;

import listener.ListItemActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class DriverAdapter extends RecyclerView.Adapter<DriverAdapter.DriverViewHolder> {
    /**
     * Null until setDrivers is called; until then getItemCount reports 0 and no rows are drawn.
     */
    private List<? extends DriverData> drivers;
    private Context context;
    private ListItemActionListener listener;

    public final void setListener(ListItemActionListener listener) {
        this.listener = listener;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setDrivers(List<? extends DriverData> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.drivers = list;
        this.notifyDataSetChanged();
    }

    public DriverAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final DriverAdapter.DriverViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Each listener captures the driver bound at this position, so a click reports the driver
        // from the row's last bind.
        final DriverData data = this.drivers != null ? (DriverData)this.drivers.get(position) : null;
        DriverItemBinding binding = holder.getBinding();
        binding.tvDriverName.setText((data != null ? data.getFirstName() : null) + " " + (data != null ? data.getLastName() : null));
        binding.btnCall.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                DriverAdapter.this.onCallClick(DriverAdapter.this, data, it);
            }
        }));
        binding.btnRemove.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                DriverAdapter.this.onEditClick(DriverAdapter.this, data, it);
            }
        }));
    }

    @Override
    public DriverAdapter.DriverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent still
        // supplies the row's layout params.
        View view = LayoutInflater.from(this.context).inflate(R.layout.vehicle_driver_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new DriverAdapter.DriverViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.drivers != null ? this.drivers.size() : 0;
    }

    /**
     * Fired by the remove button and reported as onDriverRemove; with no listener set the click
     * does nothing.
     */
    private static final void onEditClick(DriverAdapter this$0, DriverData driver, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ListItemActionListener actionListener = this$0.listener;
        if (actionListener != null) {
            actionListener.onDriverRemove(driver);
        }
    }

    private static final void onCallClick(DriverAdapter this$0, DriverData driver, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ListItemActionListener actionListener = this$0.listener;
        if (actionListener != null) {
            // Passes null as the phone number when the driver is null.
            actionListener.onCall(driver != null ? driver.getPhoneNo() : null);
        }
    }

    /**
     * Inner class, so each holder refers to its adapter; the binding is created once here and
     * reused on every rebind.
     */
    public final class DriverViewHolder extends RecyclerView.ViewHolder {
        private DriverItemBinding binding;

        public final DriverItemBinding getBinding() {
            return this.binding;
        }

        public DriverViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            DriverItemBinding itemBinding = DriverItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "bind(itemView)");
            this.binding = itemBinding;
        }
    }
}
