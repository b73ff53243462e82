/*
 * Adapter for sensor report rows. Each row binds a 1-based number and its SensorReportData into a
 * data-bound layout. It shows the location underlined and opens a maps query for that location
 * when tapped. setData replaces the list, and null gives zero rows.
 */
package com.renlavel.gps.tracker.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.SensorReportData;

import java.util.List;

import app.ui.binding.SensorReportBinding;

public final class SensorReportAdapter extends RecyclerView.Adapter<SensorReportAdapter.SensorReportViewHolder> {
    private List<SensorReportData> sensorDataList;
    @NonNull
    private Context context;

    public SensorReportAdapter(@NonNull Context context, String dateString) {
        super();
        this.context = context;
    }

    @NonNull
    @Override
    public SensorReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SensorReportBinding binding = SensorReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SensorReportViewHolder( binding);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setData(@Nullable List<SensorReportData> sensorDataList) {
        this.sensorDataList = sensorDataList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<SensorReportData> list = this.sensorDataList;
        return list != null ? list.size() : 0;
    }

    @NonNull
    public final Context getContext() {
        return this.context;
    }

    @Override
    public void onBindViewHolder(@NonNull SensorReportViewHolder holder, int position) {
        SensorReportData data = null;
        List<SensorReportData> list = this.sensorDataList;
        if (list != null) {
            data = list.get(position);
        }

        // Numbers start at 1, so the first row shows "1".
        holder.bind(data, position + 1);
    }

    public final class SensorReportViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final SensorReportBinding binding;

        public SensorReportViewHolder( @NonNull SensorReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint({"SuspiciousIndentation"})
        public final void bind( @Nullable SensorReportData data, int number) {
          binding.setText(String.valueOf(number));
          binding.setSensorReport(data);

            SpannableString spannableString = new SpannableString(data != null ? data.getLoc() : null);
            // 33 is SPAN_EXCLUSIVE_EXCLUSIVE; the underline covers the whole location text.
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 33);

            binding.reportText.setText(spannableString);

            // The lambda captures this bind's data, so rebinding a recycled holder replaces the
            // listener with one for the new row.
            binding.reportText.setOnClickListener(view -> openMap(data != null ? data.getLoc() : null));
        }

        private final void openMap(@Nullable String location) {
            // The location is appended to the query as given, without encoding; a null location
            // becomes the text "null".
            Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?q=loc:" + location);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Started with ACTION_VIEW from the adapter's context, so whichever installed app
            // handles the URI opens it.
            SensorReportAdapter.this.getContext().startActivity(mapIntent);
        }
    }
}
