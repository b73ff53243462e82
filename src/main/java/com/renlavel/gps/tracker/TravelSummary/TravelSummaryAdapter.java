/*
 * Binds TravelSummaryRecord rows (vehicle number, type icon, distance, running, stop and idle
 * durations, stop count) from the base adapter's filtered list, and forwards row clicks to its
 * listener. onCreateViewHolder inflates travel_summary_row into a holder that keeps a
 * VehicleSummaryBinding. onBindViewHolder fills that binding and tags the root view with the
 * record. The click handler then reads the record back from that tag.
 */
package com.renlavel.gps.tracker.TravelSummary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.VehicleType;
import com.renlavel.gps.tracker.model.TravelSummaryRecord;

import app.report.DateHelper;
import app.report.UnitLabels;
import app.ui.binding.VehicleSummaryBinding;
import app.vehicle.VehicleIcons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public final class TravelSummaryAdapter extends TravelSummaryBaseAdapter {

    /**
     * A separate reference used only for the distance unit label, while the base class keeps its
     * own.
     */
    private final Context context2;

    public TravelSummaryAdapter(
            Context context,
            ArrayList<TravelSummaryRecord> myDataset,
            String vehicleNo
    ) {
        super(context, myDataset);
        this.context2 = context;
    }

    private static void onItemClick(TravelSummaryAdapter mAdapter, View view) {
        // With no listener set, row clicks are ignored.
        if (mAdapter.getListener() != null) {
            // The record comes from the tag set during binding, so a click always reports the
            // row's current record.
            mAdapter.getListener().onRecordClick((TravelSummaryRecord) (view != null ? view.getTag() : null));
        }
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // The cast holds because onCreateViewHolder here only creates TravelSummaryViewHolder.
        TravelSummaryViewHolder holder = (TravelSummaryViewHolder) holder1;

        ArrayList<TravelSummaryRecord> list = getFilteredDataset();
        TravelSummaryRecord fuel = list != null ? list.get(position) : null;
        // Requires a non-null filtered list and a non-null record at this position; otherwise
        // binding throws NullPointerException.
        Objects.requireNonNull(fuel);
        // vehicle
        holder.getBinding().tvVehicleNumber.setText(fuel.getVehicleNo());

        // root view tag
        holder.getBinding().rootLayout.setTag(fuel);

        // icon
        VehicleType byType = VehicleType.Companion.getByType(fuel.getVehicleType());
        Context context = getContext();
        Objects.requireNonNull(context);

        // The drawable resource is chosen from the VehicleType looked up by the record's type
        // code.
        Drawable drawable =
                ContextCompat.getDrawable(context, VehicleIcons.Companion.travelReportIcon(byType));
        holder.getBinding().travelSummaryIcon.setImageDrawable(drawable);

        Log.d("Total distance", "" + byType);

        // distance
        TextView kmValue = holder.getBinding().kmValue;

        // Two decimals with Locale.US, so 12.3 shows as "12.30" and 7 as "7.00", always with a dot
        // whatever the device locale.
        String distanceText = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{
                Double.valueOf(fuel.getTotalDistance())}, 1));

        // The unit label is appended after a single space.
        kmValue.setText(distanceText + " " + UnitLabels.formatter.volumeLabel(context2));

        // stats
        TextView running = holder.getBinding().tvInactive;
        DateHelper dateHelper = DateHelper.instance;

        // Running, stop and idle durations go to tvInactive, tvOverSpeed and tvIdle respectively,
        // each through formatDurationShort.
        running.setText(dateHelper.formatDurationShort(fuel.getRunningDuration()));

        holder.getBinding().tvOverSpeed.setText(
                dateHelper.formatDurationShort(fuel.getStopDuration()));

        holder.getBinding().tvIdle.setText(
                dateHelper.formatDurationShort(fuel.getIdleDuration()));

        // The stop count is shown as a plain integer.
        holder.getBinding().tvStoppage.setText("" + fuel.getStopCount());

        // click handler
        TravelSummaryAdapter adapter = this;
        // The listener is set again on every bind because holders are recycled, and the record is
        // read from the tag at click time.
        holder.getBinding().rootLayout.setOnClickListener(view -> TravelSummaryAdapter.onItemClick(adapter, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                                int viewType) {

        // Inflated against the parent without attaching, leaving RecyclerView to add the row.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.travel_summary_row, parent, false);

        return new TravelSummaryViewHolder(view);
    }

    public static final class TravelSummaryViewHolder extends RecyclerView.ViewHolder {

        private VehicleSummaryBinding binding;


        public TravelSummaryViewHolder(View itemView) {
            super(itemView);
            // The binding is created once per holder and reused on every rebind.
            binding = VehicleSummaryBinding.bind(itemView);
        }

        public VehicleSummaryBinding getBinding() {
            return this.binding;
        }

    }
}
