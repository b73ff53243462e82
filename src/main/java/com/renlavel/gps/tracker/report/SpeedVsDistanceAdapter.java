/*
 * Shows one speed-versus-distance row per SpeedVsDistanceReport in a RecyclerView. Each row is
 * inflated from a layout using the stored context and wrapped in a KmBreakdownBinding. When its
 * view holder is created, the total label gets its unit text. onBindViewHolder writes the sum of
 * the four speed bands to two decimals, then each band's own value. setReports swaps the list
 * without notifying the RecyclerView, so callers must request a refresh themselves. A null list
 * counts as zero rows.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.SpeedVsDistanceReport;

import app.report.UnitLabels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.KmBreakdownBinding;

public final class SpeedVsDistanceAdapter extends RecyclerView.Adapter<SpeedVsDistanceAdapter.SpeedVsDistanceViewHolder> {
    /**
     * Starts as an empty list; setReports may store null, which getItemCount treats as empty.
     */
    private List<SpeedVsDistanceReport> reports;
    private final Context context;

    public SpeedVsDistanceAdapter(Context mContex) {
        Intrinsics.checkNotNullParameter(mContex, "mContex");
        this.context = mContex;
        this.reports = new ArrayList();
    }

    /**
     * No notify call follows, so rows already on screen keep their old values until a refresh is
     * triggered.
     */
    public final void setReports(List<SpeedVsDistanceReport> list) {
        this.reports = list;
    }

    @Override
    public int getItemCount() {
        List<SpeedVsDistanceReport> reports = this.reports;
        return reports != null ? reports.size() : 0;
    }

    @Override
    public SpeedVsDistanceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // Inflates with the adapter's own context, not the parent's; attachToRoot is false because
        // the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.speed_vs_distance_report_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "view");
        Context context = this.context;
        Intrinsics.checkNotNull(context);
        return new SpeedVsDistanceViewHolder(itemView, context);
    }

    @Override
    public void onBindViewHolder(SpeedVsDistanceViewHolder holder, int i) {
        Double d;
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<SpeedVsDistanceReport> reports = this.reports;
        // The report is null only when the list itself is null; every band then counts as 0.0 in
        // the total.
        SpeedVsDistanceReport speedVsDistanceReport = reports != null ? reports.get(i) : null;
        StringCompanionObject formatUtils = StringCompanionObject.INSTANCE;
        // Total distance is the sum of all speed bands
        String format = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf((speedVsDistanceReport != null ? speedVsDistanceReport.getZeroToForty() + speedVsDistanceReport.getEightyPlus() : 0.0d) + (speedVsDistanceReport != null ? speedVsDistanceReport.getFortyToSixty() : 0.0d) + (speedVsDistanceReport != null ? speedVsDistanceReport.getSixtyToEighty() : 0.0d))}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        // Locale.US keeps a dot as the decimal separator; for example bands 12.5, 7.25, 3.0 and
        // 0.333 sum to 23.083, shown as "23.08".
        holder.getBinding().valueTotalKm.setText(format.toString());
        // The band values go through String.valueOf without rounding, so 7.25 shows as "7.25", 3.0
        // as "3.0", and a null report shows the text "null".
        holder.getBinding().value0To40.setText(String.valueOf(speedVsDistanceReport != null ? Double.valueOf(speedVsDistanceReport.getZeroToForty()) : null));
        holder.getBinding().value40To60.setText(String.valueOf(speedVsDistanceReport != null ? Double.valueOf(speedVsDistanceReport.getFortyToSixty()) : null));
        holder.getBinding().value60To80.setText(String.valueOf(speedVsDistanceReport != null ? Double.valueOf(speedVsDistanceReport.getSixtyToEighty()) : null));
        KmBreakdownBinding kmBreakdownBindingD = holder.getBinding();
        if (speedVsDistanceReport != null) {
            d = Double.valueOf(speedVsDistanceReport.getEightyPlus());
        } else {
            d = null;
        }
        // The 80-plus band is written the same way as the other three, unrounded and "null" when
        // there is no report.
        kmBreakdownBindingD.value80Plus.setText(String.valueOf(d));
    }

    public final class SpeedVsDistanceViewHolder extends RecyclerView.ViewHolder {
        /**
         * Bound once to the row's view and reused for every item this holder later displays.
         */
        private KmBreakdownBinding binding;

        public SpeedVsDistanceViewHolder(View itemView, Context mContex) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(mContex, "mContex");
            KmBreakdownBinding kmBreakdownBindingBind = KmBreakdownBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(kmBreakdownBindingBind, "bind(itemView)");
            this.binding = kmBreakdownBindingBind;
            // The total label depends only on the context, so it is set once per holder here
            // rather than on every bind.
            this.binding.labelTotalKm.setText("Total " + UnitLabels.formatter.getUnitLabel(mContex));
        }

        public final KmBreakdownBinding getBinding() {
            return this.binding;
        }
    }
}
