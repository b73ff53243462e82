/*
 * Feeds a RecyclerView with one row per trip summary. setSummaries replaces the backing list and
 * redraws. onCreateViewHolder inflates the row layout and binds it once in the holder.
 * onBindViewHolder copies the summary's dates, addresses, running time, distance and speeds into
 * that binding. Tapping a row passes that summary's coordinate list to the listener set through
 * setItemClickListener, if there is one.
 */
package com.renlavel.gps.tracker.route;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.RouteTripSummaryModel;
import com.renlavel.gps.tracker.model.VehicleCoordinate;

import app.livemap.RouteMapActivity;

import app.report.DateHelper;
import app.report.PrefStore;

import app.ui.binding.ReportSummaryBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class RouteSummaryAdapter extends RecyclerView.Adapter<RouteSummaryAdapter.SummaryViewHolder> {

    public interface OnSummaryClickListener {
        void onSummaryClick(List<VehicleCoordinate> stopsList);
    }

    private RouteMapActivity context;
    /**
     * Starts empty, so getItemCount returns 0 until setSummaries is called. The caller's list is
     * kept by reference, so later changes to it only show after another notify.
     */
    private List<RouteTripSummaryModel> summaries;
    private OnSummaryClickListener itemClickListener;

    public RouteSummaryAdapter(RouteMapActivity context) {
        // A null activity fails here at once rather than later when a row is inflated.
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;
        this.summaries = new ArrayList<RouteTripSummaryModel>();
    }

    public final void setItemClickListener(OnSummaryClickListener onSummaryClickListener) {
        itemClickListener = onSummaryClickListener;
    }

    /**
     * Replaces the whole list and redraws every row. There is no diffing, so each call rebinds all
     * visible rows.
     */
    public final void setSummaries(List<RouteTripSummaryModel> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        summaries = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }

    @Override
    public SummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent is passed for layout params but the view is not attached, because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.route_trip_summary_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new SummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SummaryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        RouteTripSummaryModel data = summaries.get(position);

        // With the 12-hour preference on, the stored date strings are reformatted by DateHelper;
        // otherwise they are shown exactly as the model holds them.
        if (PrefStore.accessor.is12HourFormat()) {
            holder.getBinding().sourceDate.setText(DateHelper.toDateTime12h(data.getSourceDate()));
            holder.getBinding().destinationDate.setText(DateHelper.toDateTime12h(data.getDestinationDate()));
        } else {
            holder.getBinding().sourceDate.setText(data.getSourceDate());
            holder.getBinding().destinationDate.setText(data.getDestinationDate());
        }

        holder.getBinding().sourceAddress.setText(data.getSourceAddress());
        holder.getBinding().destinationAddress.setText(data.getDestinationAddress());
        holder.getBinding().runningTime.setText(data.getRunningTime());
        holder.getBinding().distance.setText(data.getDistance());
        holder.getBinding().maxSpeed.setText(data.getMaxSpeed());
        TextView textView = holder.getBinding().avgSpeed;
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        Locale locale = Locale.US;
        Object[] args = new Object[1];
        String avgSpeed = data.getAvgSpeed();
        // The average speed arrives as text and is parsed so it can be rounded. A non-numeric
        // value makes parseDouble throw NumberFormatException, and a null one is formatted as the
        // text null.
        args[0] = avgSpeed != null ? Double.valueOf(Double.parseDouble(avgSpeed)) : null;
        // Locale.US keeps a dot as the decimal separator whatever the device locale. For example,
        // "42.5" shows as 42.50 and "3.14159" as 3.14.
        String formatted = String.format(locale, "%.2f", Arrays.copyOf(args, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(locale, format, *args)");
        textView.setText(formatted);

        // The listener is read at click time, so one set after binding still gets taps on rows
        // already on screen. data is captured at each bind, so a recycled row reports the summary
        // it was last bound to.
        holder.getBinding().rootView.setOnClickListener(view -> onItemClick(this, data, view));
    }

    private static final void onItemClick(RouteSummaryAdapter this$0, RouteTripSummaryModel data, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        OnSummaryClickListener onSummaryClickListener = this$0.itemClickListener;
        // Taps are ignored while no listener is set.
        if (onSummaryClickListener != null) {
            onSummaryClickListener.onSummaryClick(data.getList());
        }
    }

    public final class SummaryViewHolder extends RecyclerView.ViewHolder {

        private ReportSummaryBinding binding;

        public SummaryViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // The binding is created once per holder, so each bind only sets text and a listener
            // without looking views up again.
            ReportSummaryBinding bind = ReportSummaryBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            binding = bind;
        }

        public final ReportSummaryBinding getBinding() {
            return binding;
        }
    }
}
