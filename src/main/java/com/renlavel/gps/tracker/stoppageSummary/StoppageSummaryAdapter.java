/*
 * Binds each StoppageReport to a stoppage_summary_row view. Each row shows arrival and departure
 * times, parking and travel durations, distance, a 1-based row number and the address from
 * formatAddress. The layout of the times depends on the 12-hour preference, which is read afresh
 * on every bind, so a changed setting appears as rows rebind. Rows come from the list held by the
 * base adapter. StoppageViewHolder keeps the view binding so view lookups happen once per row
 * view.
 */
package com.renlavel.gps.tracker.stoppageSummary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.StoppageReport;

import app.ui.binding.StoppageItemBinding;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import app.report.DateHelper;
import app.report.Logger;
import app.report.PrefStore;

public final class StoppageSummaryAdapter extends BaseStoppageAdapter {
    public StoppageSummaryAdapter(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override 
    public StoppageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false for attachToRoot lets RecyclerView attach the row itself; the parent still
        // supplies the layout parameters.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.stoppage_summary_row, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026mmary_row, parent, false)");
        return new StoppageViewHolder(inflate);
    }

    @Override 
    public int getItemCount() {
        Logger.INSTANCE.error("size===================" + getItems().size());
        return getItems().size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        StoppageViewHolder stoppageViewHolder = (StoppageViewHolder) viewHolder;
      // The position must be within the items list. A null entry gets blank or null texts in the
      // steps below.
      StoppageReport  data = getItems().get(position);
        boolean twelveHourFormat = PrefStore.INSTANCE.isTwelveHourTimeFormat();
        String missingAddress = null;

    if(twelveHourFormat){
            // A null arrival shows as empty text and is never passed to the converter.
            if((data != null ? data.getArrivalTime() : null)!=null) {
                String format =           DateHelper.toDateTime12h(data.getArrivalTime());
                stoppageViewHolder.getBinding().arrivalText.setText(format);
            } else {
                stoppageViewHolder.getBinding().arrivalText.setText("");
            }
            // A departure of "--" is not converted and is shown as it is.
            if(!Intrinsics.areEqual(data != null ? data.getDepartureTime() : null,"--")) {
                // Any other departure value, null included, is passed to DateHelper.toDateTime12h.
                String departureTime = DateHelper.toDateTime12h(data != null ? data.getDepartureTime() : null);
                stoppageViewHolder.getBinding().departureText.setText(departureTime);
            } else {
                stoppageViewHolder.getBinding().departureText.setText("--");
            }
        }else {
            // Times are shown with date and clock on separate lines.
            TextView arrivalView = stoppageViewHolder.getBinding().arrivalText;
            String arrivalTime;
            String arrivalLines;
            // Every space becomes a line break, so a value with one space between date and time
            // splits into two lines. A missing row or arrival shows empty text.
            if (data == null || (arrivalTime = data.getArrivalTime()) == null
                    || (arrivalLines = StringsKt.replace(arrivalTime, " ", "\n", false)) == null) {
                arrivalLines = "";
            }
            arrivalView.setText(arrivalLines);
            TextView departureView = stoppageViewHolder.getBinding().departureText;
            String departureTime;
            String departureLines;
            // Unlike arrival, a missing departure sets null text, which a TextView displays as
            // empty.
            if (data != null && (departureTime = data.getDepartureTime()) != null) {
                departureLines = StringsKt.replace(departureTime, " ", "\n", false);
            } else {
                departureLines = null;
            }
            departureView.setText(departureLines);

        }
        TextView parkingView = stoppageViewHolder.getBinding().parkingText;
        String parkingDuration;
        if (data != null) {
            // Parking shows the stop's halt time. The duration field below shows the time since
            // the previous stop. Both use formatDurationPadded.
            int stoppageHaltTime = data.getStoppageHaltTime();
            parkingDuration = DateHelper.INSTANCE.formatDurationPadded(stoppageHaltTime);
        } else {
            parkingDuration = null;
        }
        parkingView.setText(parkingDuration);
        TextView durationView = stoppageViewHolder.getBinding().durationText;
        String travelDuration;
        if (data != null) {
            long durationFromPrevious = data.getDurationFromPrevious();
            travelDuration = DateHelper.INSTANCE.formatDurationPadded(durationFromPrevious);
        } else {
            travelDuration = null;
        }
        durationView.setText(travelDuration);
        TextView textView = stoppageViewHolder.getBinding().distanceText;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // Locale.US keeps a dot as the decimal separator whatever the device locale, so 3.456
        // shows as "3.46". A null row passes null, which the formatter prints as "null".
        String format = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{data != null ? Double.valueOf(data.getDistanceFromPrevious()) : null}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        textView.setText(format);
        // Numbering comes from the adapter position, so the first row shows 1.
        stoppageViewHolder.getBinding().stoppageCount.setText(String.valueOf(position + 1));
        // missingAddress is always null, so a null row clears the address text.
        stoppageViewHolder.getBinding().addressText.setText(data != null ? formatAddress(data) : missingAddress);
        stoppageViewHolder.getBinding().root.setOnClickListener(new NoOpClickListener());
    }

    /**
     * Builds the binding once when the row view is created, so later binds reuse its views without
     * further lookups.
     */
    public static final class StoppageViewHolder extends RecyclerView.ViewHolder {
        private StoppageItemBinding binding;

        public StoppageViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            StoppageItemBinding bind = StoppageItemBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            binding = bind;
        }

        public final StoppageItemBinding getBinding() {
            return binding;
        }
    }
}
