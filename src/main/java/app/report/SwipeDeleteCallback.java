/*
 * Adds swipe-to-reveal delete buttons to a RecyclerView through ItemTouchHelper. Rows swipe left
 * or right, and a release past 120 pixels leaves the row open with a red button exposed instead of
 * swiping it away. A chain of touch listeners on the RecyclerView follows the gesture: the release
 * after the swipe, the next press, then that press's release, which closes the row and reports
 * onDelete if it ended on the exposed button. The host must call drawUnderlay with the list's
 * canvas so the buttons are painted and the tappable area is recorded.
 */
package app.report;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

@SuppressLint({"ClickableViewAccessibility"})
public final class SwipeDeleteCallback extends androidx.recyclerview.widget.ItemTouchHelper.Callback {
    // GONE until a release passes 120 pixels; reset to GONE after the following tap.
    private SwipeState swipeState;
    // Set on a release and read by convertToAbsoluteDirection; cleared when the row closes.
    private boolean isSwiping;
    private RecyclerView.ViewHolder currentViewHolder;
    // Rebuilt on every drawUnderlay, and the release tap is tested against it.
    private RectF activeRect;
    private SwipeDeleteCallback.SwipeDeleteListener listener;
    public static final SwipeDeleteCallback.Companion Companion = new SwipeDeleteCallback.Companion();

    private final void setChildrenClickable(RecyclerView recyclerView, boolean clickable) {
        // Covers only the child views attached at this moment.
        int count = recyclerView.getChildCount();

        for (int i = 0; i < count; ++i) {
            View child = recyclerView.getChildAt(i);
            child.setClickable(clickable);
        }

    }

    private final void drawDeleteLabel(String text, Canvas canvas, RectF rect, Paint paint) {
        paint.setColor(-1);
        paint.setAntiAlias(true);
        paint.setTextSize(20.0F);
        float textWidth = paint.measureText(text);
        float textHeight = 20.0F;
        // Centers the label horizontally, with the baseline half the fixed 20-unit height below
        // the center. A rect from 0 to 100 with text 60 wide starts the text at x 20.
        float x = rect.centerX() - textWidth / 2.0F;
        float y = rect.centerY() + textHeight / 2.0F;
        canvas.drawText(text, x, y, paint);
    }

    // Draws a red delete button on both sides of the item and remembers the one that is currently revealed.
    private final void drawDeleteButtons(Canvas c, RecyclerView.ViewHolder viewHolder) {
        View itemView = viewHolder.itemView;
        Paint paint = new Paint();
        float buttonWidth = 100.0F;
        RectF leftRect = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), (float) itemView.getLeft() + buttonWidth, (float) itemView.getBottom());
        int red = -65536;
        paint.setColor(red);
        float cornerRadius = 16.0F;
        c.drawRoundRect(leftRect, cornerRadius, cornerRadius, paint);
        String label = "DELETE";
        this.drawDeleteLabel(label, c, leftRect, paint);
        RectF rightRect = new RectF((float) itemView.getRight() - buttonWidth, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
        paint.setColor(red);
        c.drawRoundRect(rightRect, cornerRadius, cornerRadius, paint);
        this.drawDeleteLabel(label, c, rightRect, paint);
        // Cleared first, so with no side revealed no area accepts a delete tap.
        this.activeRect = null;
        if (this.swipeState == SwipeState.LEFT_VISIBLE) {
            this.activeRect = leftRect;
        } else if (this.swipeState == SwipeState.RIGHT_VISIBLE) {
            this.activeRect = rightRect;
        }

    }

    // When the swipe gesture ends past the threshold, the item stays open and waits for a tap.
    private final void attachUpListener(final Canvas c, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
        recyclerView.setOnTouchListener((v, motionEvent) -> {
            boolean released = false;
            // Action 1 is ACTION_UP and 3 is ACTION_CANCEL; any other event clears isSwiping.
            if (motionEvent.getAction() != 3 && motionEvent.getAction() != 1) {
                this.isSwiping = false;
            } else {
                this.isSwiping = true;
                released = true;
            }

            if (released) {
                // dX comes from the onChildDraw call that installed this listener, and each draw
                // replaces it, so the latest offset is used. A left swipe (negative dX) reveals
                // the right button.
                if (dX < -120.0F) {
                    this.swipeState = SwipeState.RIGHT_VISIBLE;
                } else if (dX > 120.0F) {
                    this.swipeState = SwipeState.LEFT_VISIBLE;
                }

                if (this.swipeState != SwipeState.GONE) {
                    this.attachDownListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    // Turns off click handling on the rows while a button is open.
                    this.setChildrenClickable(recyclerView, false);
                }
            }

            return false;
        });
    }

    private final void attachDownListener(final Canvas c, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
        recyclerView.setOnTouchListener((v, motionEvent) -> {
            // Action 0 is ACTION_DOWN: a press on an open row arms the release listener.
            if (motionEvent.getAction() == 0) {
                this.attachReleaseListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            return false;
        });
    }

    // On release the item slides back; a tap inside the revealed button reports a delete.
    private final void attachReleaseListener(final Canvas c, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
        recyclerView.setOnTouchListener((v, motionEvent) -> {
            if (motionEvent.getAction() == 1) {
                // Draws the row back at zero offset, then installs a listener that ignores every
                // touch.
                super.onChildDraw(c, recyclerView, viewHolder, 0.0F, dY, actionState, isCurrentlyActive);
                recyclerView.setOnTouchListener((touchedView, touchEvent) -> false);
                this.setChildrenClickable(recyclerView, true);
                this.isSwiping = false;
                SwipeDeleteCallback.SwipeDeleteListener deleteListener;
                if (this.listener != null) {
                    deleteListener = this.listener;
                    if (deleteListener != null) {
                        RectF rect = this.activeRect;
                        // The release point decides the delete; the row closes whether or not the
                        // tap hit the button.
                        if (rect != null && rect.contains(motionEvent.getX(), motionEvent.getY())) {
                            deleteListener.onDelete(viewHolder.getAdapterPosition());
                        }
                    }
                }

                this.swipeState = SwipeState.GONE;
                this.currentViewHolder = null;
            }

            return false;
        });
    }

    public SwipeDeleteCallback(SwipeDeleteCallback.SwipeDeleteListener listener) {
        this.swipeState = SwipeState.GONE;
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // No drag directions; 12 is ItemTouchHelper LEFT (4) plus RIGHT (8), so rows swipe both
        // ways.
        return androidx.recyclerview.widget.ItemTouchHelper.Callback.makeMovementFlags(0, 12);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public int convertToAbsoluteDirection(int dragFlags, int swipeFlags) {
        // Returning 0 after a release gives ItemTouchHelper no swipe direction, so the row is not
        // swiped away; isSwiping then stays true only while a button is revealed.
        if (this.isSwiping) {
            this.isSwiping = this.swipeState != SwipeState.GONE;
            return 0;
        } else {
            return super.convertToAbsoluteDirection(dragFlags, swipeFlags);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // 1 is ItemTouchHelper.ACTION_STATE_SWIPE.
        if (actionState == 1) {
            if (this.swipeState != SwipeState.GONE) {
                // Limit the swipe to the width of the revealed button.
                if (this.swipeState == SwipeState.LEFT_VISIBLE) {
                    // Keeps the row at least 120 pixels open, wider than the 100-pixel button,
                    // while ItemTouchHelper animates it back.
                    dX = kotlin.ranges.RangesKt.coerceAtLeast(dX, 120.0F);
                }

                if (this.swipeState == SwipeState.RIGHT_VISIBLE) {
                    dX = kotlin.ranges.RangesKt.coerceAtMost(dX, -120.0F);
                }

                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            } else {
                this.attachUpListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }

        if (this.swipeState == SwipeState.GONE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        this.currentViewHolder = viewHolder;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    // Draws both buttons beside the last row drawn by onChildDraw; activeRect follows the revealed
    // side only when this runs.
    public final void drawUnderlay(Canvas c) {
        RecyclerView.ViewHolder viewHolder = this.currentViewHolder;
        if (viewHolder != null) {
            if (c != null) {
                this.drawDeleteButtons(c, viewHolder);
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public interface SwipeDeleteListener {
        /**
         * Receives the adapter position of the row whose revealed button was tapped.
         */
        void onDelete(int position);
    }
}
