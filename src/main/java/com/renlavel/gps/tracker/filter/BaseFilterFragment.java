/*
 * Base for filter screens that keep one highlighted view among several clickable ones and report
 * the chosen view id to the subclass. The subclass routes its views' clicks here and may seed the
 * current choice with setSelectedView.
 */
package com.renlavel.gps.tracker.filter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.home.HomeFragment;

import app.ui.binding.VehicleInfoBinding;

public abstract class BaseFilterFragment extends HomeFragment implements View.OnClickListener {

    public VehicleInfoBinding binding;

    private String title;
    private FilterListener listener;

    private View selectedView;

    public abstract void onViewSelected(int viewId);

    public final VehicleInfoBinding getBinding() {
        return binding;
    }

    public final String getTitle() {
        return title;
    }

    public final FilterListener getListener() {
        return listener;
    }

    public final void setBinding(VehicleInfoBinding binding) {
        this.binding = binding;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setSelectedView(View selectedView) {
        this.selectedView = selectedView;
    }

    public final void setListener(FilterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View currentView) {
        // A repeat click on the current view is ignored, so onViewSelected fires only when the
        // choice changes.
        if (currentView == selectedView) {
            return;
        }
        currentView.setBackgroundColor(ContextCompat.getColor(requireContext(),
                R.color.white));
        View previousView = selectedView;
        if (previousView != null) {
            // Color value 0 is fully transparent, which clears the old highlight.
            previousView.setBackgroundColor(0);
        }
        selectedView = currentView;
        onViewSelected(currentView.getId());
    }

    public interface FilterListener {
        void onFilterChanged(String value);
    }
}
