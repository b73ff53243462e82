/*
 * Filters the report screen by the tapped pie slice. On selection it reads the slice label and
 * shows a marker in the slice's color. It then keeps the rows whose DMS or ADAS event equals that
 * label, stores them as the activity's filtered list and pushes them into the table and summary
 * adapters. On deselection it clears the filter and restores the full list in both. The entries
 * and colors are the same lists given to setupPieChart, so one index selects matching items in
 * both.
 */
package com.renlavel.gps.tracker.report;

import android.annotation.SuppressLint;

import com.github.mikephil.charting.charts.PieChart;
import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.analyticsdashboard.ChartMarkerView;
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public final class PieSelectionListener implements OnChartValueSelectedListener {
    final ArrayList<PieEntry> pieEntries;
    final ArrayList<Integer> colors;
     final BaseActivity activity;
    final Integer centerValue;
    final PieChart chart;

    PieSelectionListener(ArrayList<PieEntry> pieEntries,
            ArrayList<Integer> colors,
            BaseActivity activity,
            Integer centerValue,
            PieChart chart) {
        this.pieEntries = pieEntries;
        this.colors = colors;
        this.activity = activity;
        this.centerValue = centerValue;
        this.chart = chart;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onValueSelected(final Entry entry, final Highlight highlight) {

        // The slice index is highlight.getX() truncated to int, and a null highlight falls back to
        // entry 0. The same index picks the marker color.
        String value = this.pieEntries.get(highlight != null ? (int) highlight.getX() : 0).getLabel();

        // A new marker is built on each selection, carrying the center value and the slice's
        // color.
        this.chart.setMarker(

            new  ChartMarkerView(
                            this.activity,
                            R.layout.piechart_marker_layout,
                            true,
                            this.centerValue,
                            this.colors.get(highlight != null ? (int) highlight.getX() : 0)
                            )
        );

        // Keep only the rows whose DMS or ADAS event matches the selected slice
        List<VideoAnalysisDataDTO> matches = new ArrayList<>();
        // getLoginIntent returns the full report list. Objects.equals tolerates null events, and a
        // row matches when either of its event fields equals the label.
        for (VideoAnalysisDataDTO it : this.activity.getLoginIntent()) {
            if (Objects.equals(it.getDmsEvent(), value) || Objects.equals(it.getAdasEvent(), value)) {
                matches.add(it);
            }
        }
        // The list is stored and then read back through openDefaultScreen, which returns that same
        // new list, so it is non-null here.
        activity.setFilteredDataList(matches);

        List<VideoAnalysisDataDTO> filteredDataList = activity.openDefaultScreen();


        if (filteredDataList != null) {

            activity.getTableAdapter().setData(filteredDataList);

        }

        activity.getTableAdapter().notifyDataSetChanged();


        // The summary adapter receives the same filtered rows as the table.
        activity.getTrackingIntent().updateData(activity.openDefaultScreen());
      activity.getTrackingIntent().notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onNothingSelected() {

        // A null filter marks "no selection"; both adapters go back to the full report list.
        activity.setFilteredDataList(null);
        activity.getTableAdapter().setData(activity.getLoginIntent());
        activity.getTrackingIntent().updateData(activity.getLoginIntent());

         activity.getTableAdapter().notifyDataSetChanged();
         activity.getTrackingIntent().notifyDataSetChanged();

    }
}
