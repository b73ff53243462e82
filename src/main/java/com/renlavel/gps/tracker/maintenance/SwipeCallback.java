package com.renlavel.gps.tracker.maintenance;

import android.graphics.Canvas;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g_2;

import app.ui.binding.SwipeItemBinding;

public final class SwipeCallback extends g_2.i_2 {

	private final SwipeListener listener;

	public SwipeCallback(int dragDirs, int swipeDirs, SwipeListener listener) {
		super(dragDirs, swipeDirs);
		this.listener = listener;
	}

	@Override
	public boolean z(RecyclerView recyclerView, RecyclerView.e0_2 viewHolder, RecyclerView.e0_2 target) {
		return true;
	}

	@Override
	public void C(RecyclerView.e0_2 viewHolder, int direction) {
		// With no listener, swipes are dropped.
		SwipeListener swipeListener = this.listener;
		if (swipeListener != null) {
			swipeListener.onItemSwiped(viewHolder, direction, viewHolder.k());
		}

	}

	@Override
	public void B(RecyclerView.e0_2 viewHolder, int actionState) {
		// This method may receive a null holder, so the null case is skipped.
		if (viewHolder != null) {
			// The cast assumes every holder comes from MaintenanceAlertAdapter. Any other holder
			// type throws ClassCastException.
			SwipeItemBinding binding = ((MaintenanceAlertAdapter.MaintenanceAlertViewHolder) viewHolder).getBinding();
			// Only viewForeground is passed on. The rest of the row view is not handed over.
			RelativeLayout foreground = binding != null ? binding.viewForeground : null;
			g_2.f_2.i().b(foreground);
		}
	}

	@Override
	public void c(RecyclerView recyclerView, RecyclerView.e0_2 viewHolder) {
		// Unlike B and w, this method has no null check, so the holder must be non-null here.
		SwipeItemBinding binding = ((MaintenanceAlertAdapter.MaintenanceAlertViewHolder) viewHolder).getBinding();
		RelativeLayout foreground = binding != null ? binding.viewForeground : null;
		g_2.f_2.i().a(foreground);
	}

	@Override
	public void v(Canvas c, RecyclerView recyclerView, RecyclerView.e0_2 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
		SwipeItemBinding binding = ((MaintenanceAlertAdapter.MaintenanceAlertViewHolder) viewHolder).getBinding();
		RelativeLayout foreground = binding != null ? binding.viewForeground : null;
		g_2.f_2.i().d(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive);
	}

	@Override
	public void w(Canvas c, RecyclerView recyclerView, RecyclerView.e0_2 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
		MaintenanceAlertAdapter.MaintenanceAlertViewHolder holder = (MaintenanceAlertAdapter.MaintenanceAlertViewHolder) viewHolder;
		SwipeItemBinding binding;
		RelativeLayout foreground;
		// A null holder or binding passes null as the foreground instead of throwing.
		if (holder != null && (binding = holder.getBinding()) != null) {
			foreground = binding.viewForeground;
		} else {
			foreground = null;
		}

		g_2.f_2.i().c(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive);
	}

	public interface SwipeListener {

		void onItemSwiped(RecyclerView.e0_2 viewHolder, int direction, int position);

	}

}
