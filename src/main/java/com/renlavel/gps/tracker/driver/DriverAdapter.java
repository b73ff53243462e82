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

import pc.l_2;

/**
 * RecyclerView adapter for driver rows. Call and item actions go to the optional
 * ListItemActionListener.
 */
public final class DriverAdapter extends RecyclerView.h_2<DriverAdapter.DriverViewHolder> {
    private List<? extends DriverData> drivers;
    private Context context;
    private ListItemActionListener listener;

    public final void setListener(ListItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * The given list is kept as is, not copied, and the whole list is refreshed.
     */
    @SuppressLint({"NotifyDataSetChanged"})
    public final void setDrivers(List<? extends DriverData> list) {
        l_2.h(list, "list");
        this.drivers = list;
        this.j();
    }

    public DriverAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void n(final DriverAdapter.DriverViewHolder holder, int position) {
        l_2.h(holder, "holder");
        // With no list, data is null and the row shows "null null". A missing first or last name
        // also prints as "null".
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
    public DriverAdapter.DriverViewHolder p(ViewGroup parent, int viewType) {
        l_2.h(parent, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.vehicle_driver_item, parent, false);
        l_2.g(view, "view");
        return new DriverAdapter.DriverViewHolder(view);
    }

    @Override
    public int e() {
        // Shows zero rows until setDrivers is called.
        return this.drivers != null ? this.drivers.size() : 0;
    }

    /**
     * With no listener set, clicks do nothing.
     */
    private static final void onEditClick(DriverAdapter this$0, DriverData driver, View it) {
        l_2.h(this$0, "this$0");
        ListItemActionListener actionListener = this$0.listener;
        if (actionListener != null) {
            actionListener.onItemClick(driver);
        }
    }

    private static final void onCallClick(DriverAdapter this$0, DriverData driver, View it) {
        l_2.h(this$0, "this$0");
        ListItemActionListener actionListener = this$0.listener;
        if (actionListener != null) {
            // onCall receives null when the row has no driver.
            actionListener.onCall(driver != null ? driver.getPhoneNo() : null);
        }
    }

    public final class DriverViewHolder extends RecyclerView.e0_2 {
        private DriverItemBinding binding;

        public final DriverItemBinding getBinding() {
            return this.binding;
        }

        public DriverViewHolder(View itemView) {
            super(itemView);
            l_2.h(itemView, "itemView");
            // The binding is created once per holder and reused each time the holder is rebound.
            DriverItemBinding itemBinding = DriverItemBinding.bind(itemView);
            l_2.g(itemBinding, "bind(itemView)");
            this.binding = itemBinding;
        }
    }
}
