/*
 * Supplies the serial-number column for the geofence list, with one row per GeoDetailData entry.
 * Each row shows its own one-based position; the item's content does not change the text. The
 * numbers line up with the names list only while both adapters are given the same list. Rows are
 * inflated from geofence_name_item and filled through the GeofenceInfoBinding that each view
 * holder creates once and keeps.
 */
package com.renlavel.gps.tracker.geofence;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.GeoDetailData;

import java.util.Arrays;
import java.util.List;

import app.ui.binding.GeofenceInfoBinding;

public final class GeofenceNameAdapter extends RecyclerView.Adapter<GeofenceNameAdapter.GeofenceNameViewHolder> {
    /**
     * Held by reference, not copied, so getItemCount always reflects the current size of the list
     * the caller passed in.
     */
    private List<GeoDetailData> items;

    public GeofenceNameAdapter(Context context, List<GeoDetailData> filteredData) {
        items = filteredData;
    }


    public int getItemCount() {
        return items.size();
    }


    public void onBindViewHolder(final GeofenceNameViewHolder holder, final int position) {
        GeoDetailData item = items.get(position);

        // Serial numbers below 10 get a leading zero
        String sno;
        String indexPlusOne;
        // The padding applies only to one-digit numbers. For example, position 4 shows as "05",
        // while position 9 gives 10, fails the check and shows as "10".
        if ((position + 1) < 10) {
            sno = String.format("%02d", Arrays.copyOf((new Object[]{position + 1}), 1));
        } else {
            indexPlusOne = String.valueOf(position + 1);
            sno = indexPlusOne;


        }
        holder.getBinding().tvSn.setText(sno);

    }


    public GeofenceNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.geofence_name_item, parent, false);
        return new GeofenceNameViewHolder(view);
    }

    public final class GeofenceNameViewHolder extends RecyclerView.ViewHolder {
        private final GeofenceInfoBinding binding;

        public GeofenceNameViewHolder(View view) {
            super(view);
            GeofenceInfoBinding viewBinding = GeofenceInfoBinding.bind(view);
            this.binding = viewBinding;
        }

        public final GeofenceInfoBinding getBinding() {
            return this.binding;
        }
    }
}
