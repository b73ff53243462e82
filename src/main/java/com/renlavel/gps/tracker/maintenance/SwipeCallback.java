/*
 * ItemTouchHelper callback for swiping maintenance alert rows. A finished swipe is passed to
 * SwipeListener together with the adapter position. The select, clear and draw hooks all apply the
 * default touch UI to the row's foreground view only, so the foreground slides while the row's
 * background stays in place and shows through. Every hook casts the holder to
 * MaintenanceAlertViewHolder, so the callback can be attached only to a list backed by
 * MaintenanceAlertAdapter.
 */
package com.renlavel.gps.tracker.maintenance;

import android.graphics.Canvas;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.ui.binding.SwipeItemBinding;

public final class SwipeCallback extends ItemTouchHelper.SimpleCallback {

	private final SwipeListener listener;

	public SwipeCallback(int dragDirs, int swipeDirs, SwipeListener listener) {
		super(dragDirs, swipeDirs);
		this.listener = listener;
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
		// Returns true without moving any data. Drag reordering has no effect on the adapter.
		return true;
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
		SwipeListener swipeListener = this.listener;
		if (swipeListener != null) {
			// The position is passed on unchecked. It can be RecyclerView.NO_POSITION if the
			// holder is no longer bound, so listeners should check it before touching the list.
			swipeListener.onItemSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
		}

	}

	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
		// ItemTouchHelper passes null when the interaction returns to idle, so there is nothing to
		// select then.
		if (viewHolder != null) {
			SwipeItemBinding binding = ((MaintenanceAlertAdapter.MaintenanceAlertViewHolder) viewHolder).getBinding();
			RelativeLayout foreground = binding != null ? binding.viewForeground : null;
			// The default UI is applied only to the foreground, so elevation and translation
			// affect that layer alone.
			ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(foreground);
		}
	}

	@Override
	public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		SwipeItemBinding binding = ((MaintenanceAlertAdapter.MaintenanceAlertViewHolder) viewHolder).getBinding();
		RelativeLayout foreground = binding != null ? binding.viewForeground : null;
		// Resets the foreground's translation after a swipe ends or is cancelled, so a recycled
		// row does not stay shifted.
		ItemTouchHelper.Callback.getDefaultUIUtil().clearView(foreground);
	}

	@Override
	public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
		SwipeItemBinding binding = ((MaintenanceAlertAdapter.MaintenanceAlertViewHolder) viewHolder).getBinding();
		RelativeLayout foreground = binding != null ? binding.viewForeground : null;
		// Translates only the foreground by dX, which uncovers the background beneath it as the
		// user swipes.
		ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive);
	}

	@Override
	public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
		MaintenanceAlertAdapter.MaintenanceAlertViewHolder holder = (MaintenanceAlertAdapter.MaintenanceAlertViewHolder) viewHolder;
		SwipeItemBinding binding;
		RelativeLayout foreground;
		// Unlike the other hooks, this one checks both the holder and its binding for null and
		// falls back to a null view.
		if (holder != null && (binding = holder.getBinding()) != null) {
			foreground = binding.viewForeground;
		} else {
			foreground = null;
		}

		ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive);
	}

	public interface SwipeListener {

		void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);

	}

}
