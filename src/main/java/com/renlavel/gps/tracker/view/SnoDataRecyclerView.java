package com.renlavel.gps.tracker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding.RecyclerSnoDataBinding;

/**
 * Report table body: the serial-number column and the data rows side by side
 * (view_sno_data_recycler), inflated into this view. The two lists scroll together.
 */
public class SnoDataRecyclerView extends FrameLayout {

    private final RecyclerSnoDataBinding binding;

    /** Set while one list scrolls the other, so the second one does not scroll the first back. */
    private boolean syncing;

    public SnoDataRecyclerView(Context context) {
        this(context, null);
    }

    public SnoDataRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = RecyclerSnoDataBinding.inflate(LayoutInflater.from(context), this, true);
        binding.listView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        follow(binding.listView, binding.recyclerView);
        follow(binding.recyclerView, binding.listView);
    }

    /** Adapter of the serial-number column. */
    public void setSnoAdapter(RecyclerView.Adapter<?> adapter) {
        binding.listView.setAdapter(adapter);
    }

    /** Adapter of the data rows. */
    public void setDataAdapter(RecyclerView.Adapter<?> adapter) {
        binding.recyclerView.setAdapter(adapter);
    }

    public RecyclerView.Adapter<?> getSnoAdapter() {
        return binding.listView.getAdapter();
    }

    public RecyclerView.Adapter<?> getDataAdapter() {
        return binding.recyclerView.getAdapter();
    }

    /** The serial-number column. */
    public LinearLayout getRlSNo() {
        return binding.contentLayout;
    }

    /** The row of column titles above the data rows. */
    public LinearLayout getHeaderContainer() {
        return binding.headerLayout;
    }

    /**
     * Replaces the column titles: one cell for each header, as wide as the width at the same
     * position (in dp).
     */
    public void setHeaders(List<String> headers, List<Integer> columnWidths) {
        LinearLayout container = binding.headerLayout;
        container.removeAllViews();
        container.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < headers.size(); i++) {
            TextView cell = new TextView(getContext());
            cell.setText(headers.get(i));
            cell.setGravity(Gravity.CENTER);
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    columnWidths.get(i), getResources().getDisplayMetrics());
            container.addView(cell, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private void follow(RecyclerView source, RecyclerView target) {
        source.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (syncing || dy == 0) {
                    return;
                }
                syncing = true;
                target.scrollBy(0, dy);
                syncing = false;
            }
        });
    }
}
