/*
 * RecyclerView adapter that shows one trip summary card per TravelSummaryModel. onCreateViewHolder
 * inflates the item layout and binds it in a ViewHolder. onBindViewHolder then fills the date,
 * total duration, distance, maximum and average speed, and the start and end addresses for the
 * model at that position. setItems swaps the list without notifying, so callers must call
 * notifyDataSetChanged afterwards, as TripSummaryBaseActivity does.
 */
package com.renlavel.gps.tracker.tripSummary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.TravelSummaryModel;

import app.ui.binding.TripSummaryBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.Intrinsics;

import app.report.HoursMinutesFormatter;
import app.report.UnitLabels;

public final class TripSummaryAdapter extends RecyclerView.Adapter<TripSummaryAdapter.ViewHolder> {
    private final Context context;
    private List<TravelSummaryModel> items;

    public TripSummaryAdapter(Context mContext) {
        super();
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // Starts empty, so getItemCount is 0 until data arrives.
        this.items = new ArrayList();
    }

    public final void setItems(List<TravelSummaryModel> newItems) {
        // A null list passes through, and getItemCount then reports 0.
        this.items = TypeIntrinsics.asMutableList(newItems);
    }

    @Override
    public int getItemCount() {
        List<TravelSummaryModel> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List list = this.items;
        String endAddress = null;
        // A null list leaves the model null, and every field then gets null text or the text
        // "null".
        TravelSummaryModel tripSummaryModel = list != null ? (TravelSummaryModel) list.get(position) : null;
        holder.getBinding().date.setText(tripSummaryModel != null ? tripSummaryModel.getReportDate() : null);
        TextView textView = holder.getBinding().totalDurationValue;
        String formatSecondsAsHoursMinutes = null;
        if (tripSummaryModel != null) {
            // The total duration is passed as a long to formatSecondsAsHoursMinutes; with no model
            // the field is cleared.
            formatSecondsAsHoursMinutes = HoursMinutesFormatter.instance.formatSecondsAsHoursMinutes((long) tripSummaryModel.getTotalDuration());
        }
        textView.setText(formatSecondsAsHoursMinutes);
        TextView textView2 = holder.getBinding().totalDistanceValue;
        StringCompanionObject formatUtils = StringCompanionObject.INSTANCE;
        Locale locale = Locale.US;
        UnitLabels.UnitFormatter unit = UnitLabels.formatter;
        // Locale.US keeps a dot as the decimal separator with two decimals, followed by a space
        // and the distance unit label. 12.345 becomes "12.35" and the label. A null argument
        // prints as "null".
        String format = String.format(locale, "%.2f " + unit.distanceUnitLabel(this.context), Arrays.copyOf(new Object[]{tripSummaryModel != null ? Double.valueOf(tripSummaryModel.getTotalDistance()) : null}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        textView2.setText(format);
        TextView textView3 = holder.getBinding().maxSpeedValue;
        // Speeds are whole numbers followed by a space and the speed unit label; with no model the
        // number shows as "null".
        textView3.setText(String.valueOf(tripSummaryModel != null ? Integer.valueOf(tripSummaryModel.getMaxSpeed()) : null) + ' ' + unit.speedUnitLabel(this.context));
        TextView textView4 = holder.getBinding().avgSpeedValue;
        textView4.setText(String.valueOf(tripSummaryModel != null ? Integer.valueOf(tripSummaryModel.getAvgSpeed()) : null) + ' ' + unit.speedUnitLabel(this.context));
        holder.getBinding().sourceAddress.setText(tripSummaryModel != null ? tripSummaryModel.getStartAddress() : null);
        TextView textView5 = holder.getBinding().destinationAddress;
        if (tripSummaryModel != null) {
            endAddress = tripSummaryModel.getEndAddress();
        }
        textView5.setText(endAddress);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // Inflated against the parent but not attached, because RecyclerView attaches item views
        // itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.trip_summary_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(mContext).inflate(R…y_item, viewGroup, false)");
        return new ViewHolder(inflate);
    }

    /**
     * Holds the item's binding, so the views are found once per holder and reused on every bind.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        private TripSummaryBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            TripSummaryBinding bind = TripSummaryBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;
        }

        public final TripSummaryBinding getBinding() {
            return this.binding;
        }
    }
}
