package com.renlavel.gps.tracker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.RecyclerSnoDataBinding;

/**
 * Report table body: the serial-number column and the data rows side by side
 * (view_sno_data_recycler), inflated into this view.
 */
public class SnoDataRecyclerView extends FrameLayout {

    public SnoDataRecyclerView(Context context) {
        this(context, null);
    }

    public SnoDataRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerSnoDataBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
