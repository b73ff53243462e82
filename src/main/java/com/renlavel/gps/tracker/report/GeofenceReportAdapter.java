/*
 * Adapter listing geofence visits. Each row shows the name, arrival and departure times and halt
 * time. When the stored authorities include the fuel view authority, it also shows entry and exit
 * fuel. The twelve-hour preference and the authorities are read from PrefStore on every bind, so a
 * change shows on the next refresh. setData replaces the list, and null gives zero rows.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.model.GeofenceReportModel;

import app.report.DateHelper;
import app.report.PrefStore;

import java.util.List;
import java.util.Set;

import app.ui.binding.TripDetailBinding;

public final class GeofenceReportAdapter extends RecyclerView.Adapter<GeofenceReportAdapter.GeofenceViewHolder> {
    private List<GeofenceReportModel> geofenceList;
    @NonNull
    private Context context;

    public GeofenceReportAdapter(@NonNull Context context) {
        super();
        this.context = context;
    }

    @NonNull
    @Override
    public GeofenceReportAdapter.GeofenceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflates with the adapter's own context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.geofece_report_item, viewGroup, false);
        return new GeofenceReportAdapter.GeofenceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is not called for it.
        return this.geofenceList != null ? this.geofenceList.size() : 0;
    }

    public final void setData(@Nullable List<GeofenceReportModel> geofenceList) {
        this.geofenceList = geofenceList;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull GeofenceReportAdapter.GeofenceViewHolder viewHolder, int position) {
        GeofenceReportModel model = null;
        if (this.geofenceList != null) {
            model = this.geofenceList.get(position);
        }

        viewHolder.getBinding().nameView.setText(model != null ? model.getName() : null);

        PrefStore.PrefAccessor prefs = PrefStore.Companion;
        // In twelve-hour mode the times go through DateHelper.toDateTime12h; otherwise the raw
        // time strings are shown as received.
        if (prefs.isTwelveHourTimeFormat()) {
            viewHolder.getBinding().arrivalValueView.setText(DateHelper.toDateTime12h(model != null ? model.getInTime() : null));
            viewHolder.getBinding().departureValueView.setText(DateHelper.toDateTime12h(model != null ? model.getOutTime() : null));
        } else {
            viewHolder.getBinding().arrivalValueView.setText(model != null ? model.getInTime() : null);
            viewHolder.getBinding().departureValueView.setText(model != null ? model.getOutTime() : null);
        }

        viewHolder.getBinding().haltsValueView.setText(model != null ? model.getHaltTime() : null);
        // A null authority set is treated as lacking the fuel authority.
        Set<String> authorities = prefs.getAuthorities();
        boolean hasFuelAuthority = false;
        if (authorities != null) {
            if (authorities.contains(Authorities.FUEL_VIEW_AUTHORITY.getAuthority())) {
                hasFuelAuthority = true;
            }
        }

        if (hasFuelAuthority) {
            // 0 is View.VISIBLE.
            viewHolder.getBinding().entryFuelLayout.setVisibility(0);
            viewHolder.getBinding().exitFuelLayout.setVisibility(0);
            // A missing fuel value is shown as "--"; otherwise its string form is shown.
            viewHolder.getBinding().entryFuelValueView.setText((model != null ? model.getEntryFuel() : null) != null ? String.valueOf(model.getEntryFuel()) : "--");
            viewHolder.getBinding().exitFuelValueView.setText((model != null ? model.getExitFuel() : null) != null ? String.valueOf(model.getExitFuel()) : "--");
        }

    }

    public static final class GeofenceViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private TripDetailBinding binding;

        public GeofenceViewHolder(@NonNull View itemView) {
            super(itemView);

            // The geofence item view is bound with TripDetailBinding.
            binding = TripDetailBinding.bind(itemView);
        }


        @NonNull
        public final TripDetailBinding getBinding() {
            return this.binding;
        }
    }
}
