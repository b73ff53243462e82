/*
 * Shows driving-violation records as RecyclerView rows, building on VideoListAdapter, which holds
 * a full list and a filtered list. The constructor attaches the context and starts both lists
 * empty. onCreateViewHolder inflates the driving_behaviour layout into a holder that binds
 * ViolationItemBinding once. onBindViewHolder takes the record at the row position from the
 * filtered list and copies its fields into the row's text views. The added time is converted to
 * 12-hour form only when the stored preference asks for it.
 */
package com.renlavel.gps.tracker.DrivingBehaviour;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO;

import app.report.DateHelper;
import app.report.PrefStore;
import app.ui.binding.ViolationItemBinding;

import java.util.ArrayList;

public final class DrivingBehaviourAdapter extends VideoListAdapter {

    /* ---------------------------------------------------------------------
     *  Constructor
     * --------------------------------------------------------------------- */
    public DrivingBehaviourAdapter(Context context) {
        this.attachContext(context);
        // Both lists start empty rather than null, and binding reads the filtered list, not the
        // full one.
        setVideoList(new ArrayList<VideoAnalysisDataDTO>());
        setFilteredList(new ArrayList<VideoAnalysisDataDTO>());
    }

    /* ---------------------------------------------------------------------
     *  Bind data to ViewHolder
     * --------------------------------------------------------------------- */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder dbVehicleholder, int position) {

        // The cast holds because onCreateViewHolder in this class only ever creates
        // DrivingBehaviourViewHolder.
        final DrivingBehaviourViewHolder holder = (DrivingBehaviourViewHolder) dbVehicleholder;

        // The row position indexes the filtered list, so that list must match the subset the
        // adapter currently reports.
        ArrayList<VideoAnalysisDataDTO> mVehicleList = getFilteredList();
        VideoAnalysisDataDTO videoAnalysisDataDTO =
                mVehicleList != null ? mVehicleList.get(position) : null;

        // store DTO object
        holder.getBinding().container.setTag(videoAnalysisDataDTO);

        // ---------- IDs ----------
        holder.getBinding().vNo.setText(
                videoAnalysisDataDTO != null ? videoAnalysisDataDTO.getVehicleNo() : null);

        // The driver name falls back to "--" when missing, while the other fields are simply left
        // empty when the record is null.
        holder.getBinding().dvName.setText(
                videoAnalysisDataDTO != null && videoAnalysisDataDTO.getDriverName() != null
                        ? videoAnalysisDataDTO.getDriverName() : "--");

        // ---------- Basic text fields ----------
        holder.getBinding().violationType.setText(
                videoAnalysisDataDTO != null ? videoAnalysisDataDTO.getViolationType() : null);

        holder.getBinding().location.setText(
                videoAnalysisDataDTO != null ? videoAnalysisDataDTO.getLocation() : null);

        holder.getBinding().remark.setText(
                videoAnalysisDataDTO != null ? videoAnalysisDataDTO.getRemark() : null);

        // ---------- Date / time formatting ----------
        if (PrefStore.accessor.is12HourFormat()) {
            // Only this branch converts the value; in 24-hour mode the stored string is shown
            // exactly as received.
            String formatted = DateHelper.toDateTime12h(
                    videoAnalysisDataDTO != null ? videoAnalysisDataDTO.getAdded() : null
            );
            holder.getBinding().added.setText(formatted);
        } else {
            holder.getBinding().added.setText(
                    videoAnalysisDataDTO != null ? videoAnalysisDataDTO.getAdded() : null);
        }

        // ---------- Address ----------
        holder.getBinding().address.setText(
                videoAnalysisDataDTO != null ? videoAnalysisDataDTO.getAddress() : null);

    }

    /* ---------------------------------------------------------------------
     *  Create ViewHolder
     * --------------------------------------------------------------------- */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                                int viewType) {

        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving RecyclerView to attach it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.driving_behaviour, parent, false);

        return new DrivingBehaviourViewHolder(view);
    }

    /* =====================================================================
     *  ViewHolder with ViewBinding
     * ===================================================================== */
    public static final class DrivingBehaviourViewHolder extends RecyclerView.ViewHolder {

        private ViolationItemBinding binding;

        public DrivingBehaviourViewHolder(View itemView) {
            super(itemView);
            // The binding is made once per holder, so each rebind of a recycled row reuses the
            // same view references.
            binding = ViolationItemBinding.bind(itemView);

        }

        public ViolationItemBinding getBinding() {
            return binding;
        }
    }
}
