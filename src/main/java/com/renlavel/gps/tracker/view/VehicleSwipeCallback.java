/*
 * Turns a leftward swipe on a vehicle row into a call to OnVehicleSwipeListener with that row's
 * VehicleData, without removing the row. While a row is being swiped, onChildDraw installs a touch
 * listener on the RecyclerView. That listener records in swipedLeft and swipedViewHolder a finger
 * lift or cancel while the row sits left of its rest position. The next convertToAbsoluteDirection
 * call consumes that record, reports the vehicle and returns 0 for that call.
 */
package com.renlavel.gps.tracker.view;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.VehicleData;

import app.vehicle.VehicleListAdapter;

public final class VehicleSwipeCallback
        extends
        androidx.recyclerview.widget.ItemTouchHelper.Callback {

    public interface OnVehicleSwipeListener {
        void onVehicleSwiped(VehicleData vehicle);
    }

    private final VehicleListAdapter vehicleListAdapter;
    private final OnVehicleSwipeListener swipeLeftListener;

    private RecyclerView.ViewHolder swipedViewHolder;
    private boolean swipedLeft;

    public VehicleSwipeCallback(
            OnVehicleSwipeListener swipeLeftListener,
            VehicleListAdapter vehicleListAdapter
    ) {
        this.swipeLeftListener = swipeLeftListener;
        this.vehicleListAdapter = vehicleListAdapter;
    }

    /**
     * The RecyclerView's touch listener is replaced on every swipe frame, so the installed
     * listener uses the dX and view holder of the most recent frame.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void attachSwipeTouchListener(
            Canvas c,
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            float dX,
            float dY,
            int actionState,
            boolean isCurrentlyActive
    ) {

        VehicleSwipeCallback self = this;

        recyclerView.setOnTouchListener(
                (View v, MotionEvent event) ->
                        handleSwipeTouch(
                                self,
                                dX,
                                viewHolder,
                                v,
                                event
                        )
        );
    }

    private static boolean handleSwipeTouch(
            VehicleSwipeCallback this$0,
            float dX,
            RecyclerView.ViewHolder viewHolder,
            View v,
            MotionEvent event
    ) {
        // Recomputed on each touch event, so a later move event clears a flag set earlier; it is
        // true only when the row is left of rest (dX < 0) as the finger lifts or the gesture is
        // cancelled.
        this$0.swipedLeft =
                dX < 0 &&
                        (
                                event.getAction() == MotionEvent.ACTION_UP ||
                                        event.getAction() == MotionEvent.ACTION_CANCEL
                        );

        if (this$0.swipedLeft) {
            // Kept for convertToAbsoluteDirection, which looks up this holder's position.
            this$0.swipedViewHolder = viewHolder;
        }

        // Returning false leaves the event unconsumed, so RecyclerView and ItemTouchHelper keep
        // handling the touch.
        return false;
    }

    @Override
    public boolean onMove(
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            RecyclerView.ViewHolder target
    ) {
        // Drag flags are 0 in getMovementFlags, and this refuses any move, so rows cannot be
        // reordered.
        return false;
    }

    @Override
    public void onSwiped(
            RecyclerView.ViewHolder viewHolder,
            int direction
    ) {
    }

    @Override
    public int getMovementFlags(
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder
    ) {
        // swipe to the left only
        return makeMovementFlags(
                0,
                4
        );
    }

    @Override
    public int convertToAbsoluteDirection(
            int flags,
            int layoutDirection
    ) {
        // Without a recorded left release, the default relative-to-absolute direction mapping
        // applies.
        if (!swipedLeft) {
            return super.convertToAbsoluteDirection(
                    flags,
                    layoutDirection
            );
        }

        // Cleared first so that one release reports its vehicle at most once.
        swipedLeft = false;

        RecyclerView.ViewHolder holder =
                swipedViewHolder;

        if (holder != null) {
            int position =
                    holder.getAdapterPosition();

            // getAdapterPosition is negative (NO_POSITION) when the holder has no current
            // position; the index is also checked against getItemCount before getVisibleVehicles
            // is read.
            if (position >= 0 &&
                    position < vehicleListAdapter.getItemCount()
            ) {
                VehicleData vehicle =
                        vehicleListAdapter.getVisibleVehicles()
                                .get(position);

                swipeLeftListener.onVehicleSwiped(
                        vehicle
                );
            }
        }

        // Returning 0 gives the helper no allowed direction for this call.
        return 0;
    }

    @Override
    public void onChildDraw(
            Canvas c,
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            float dX,
            float dY,
            int actionState,
            boolean isCurrentlyActive
    ) {
        // action state 1: the item is being swiped
        if (actionState == 1) {
            attachSwipeTouchListener(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
            );
        }

        // The default drawing still runs, so the row follows the finger while it is swiped.
        super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
        );
    }
}
