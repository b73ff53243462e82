/*
 * Draws a half-circle gauge whose needle angle comes from currentSpeed. speedTo and setSpeedAt set
 * targetSpeed and decide how currentSpeed reaches it: at once, by a timed ValueAnimator, or by an
 * endless small swing when tremble is on. The colour and unit setters store their value and
 * invalidate, and onDraw recomputes all geometry from the view size on each pass. Each new speed
 * request, and detaching from the window, cancels the previous animator, so only one runs at a
 * time.
 */
package com.renlavel.gps.tracker.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Speedometer of the live-tracking info panel: a half-circle gauge split into a low, medium and
 * high speed range, a needle at the current speed, and the speed with its unit under it.
 */
public class CustomSpeedView extends View {

    /**
     * The scale spans 0 to 100 over 180 degrees, so the three bands cover 108, 49.5 and 22.5
     * degrees.
     */
    private static final float MAX_SPEED = 100f;
    private static final float MEDIUM_FROM = 60f;
    private static final float HIGH_FROM = 87.5f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    private int lowSpeedColor = Color.GREEN;
    private int mediumSpeedColor = Color.YELLOW;
    private int highSpeedColor = Color.RED;
    private int indicatorColor = Color.DKGRAY;
    private String unit = "";
    private boolean withTremble;

    /** The speed that was asked for, and the one the needle shows now (they differ while moving). */
    private float targetSpeed;
    private float currentSpeed;
    private ValueAnimator animator;

    public CustomSpeedView(Context context) {
        this(context, null);
    }

    public CustomSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
    }

    public void setLowSpeedColor(int color) {
        lowSpeedColor = color;
        invalidate();
    }

    public void setMediumSpeedColor(int color) {
        mediumSpeedColor = color;
        invalidate();
    }

    public void setHighSpeedColor(int color) {
        highSpeedColor = color;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
        invalidate();
    }

    /** With tremble on, the needle keeps swinging slightly around a non-zero speed. */
    public void setWithTremble(boolean withTremble) {
        this.withTremble = withTremble;
        // Restarts from the current target with no move time. Turning tremble on starts the swing
        // at once, and turning it off stops the needle on the target, cutting short any timed
        // move.
        speedTo(targetSpeed, 0L);
    }

    /** Shows the speed at once, without moving the needle there. */
    public void setSpeedAt(float speed) {
        cancelAnimation();
        targetSpeed = clamp(speed);
        currentSpeed = targetSpeed;
        invalidate();
    }

    /** Moves the needle to the speed over the given time in milliseconds. */
    public void speedTo(float speed, long moveDuration) {
        cancelAnimation();
        targetSpeed = clamp(speed);
        if (moveDuration > 0L) {
            // A timed move starts from wherever the needle has got to, so an interrupted move
            // carries on from that position.
            animator = ValueAnimator.ofFloat(currentSpeed, targetSpeed);
            animator.setDuration(moveDuration);
        } else if (withTremble && targetSpeed > 0f) {
            currentSpeed = targetSpeed;
            // Swings one unit either side of the target, clamped at zero: a target of 0.5 swings
            // between 0 and 1.5.
            animator = ValueAnimator.ofFloat(clamp(targetSpeed - 1f), clamp(targetSpeed + 1f));
            animator.setDuration(400L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
        } else {
            currentSpeed = targetSpeed;
            invalidate();
            return;
        }
        // Shared by the timed move and the tremble; each frame stores the animated value and
        // redraws.
        animator.addUpdateListener(a -> {
            currentSpeed = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it no longer updates a view that has left the window.
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A half circle needs a width twice its height. With 300 by 120 free pixels the size is
        // 240, which gives a stroke of 20 and a radius of 110.
        float size = Math.min(width, height * 2f);
        if (size <= 0f) {
            return;
        }
        float stroke = size / 12f;
        float cx = getPaddingLeft() + width / 2f;
        // The centre sits half a size below the top padding, so the half circle above it fills the
        // available height.
        float cy = getPaddingTop() + size / 2f;
        float radius = size / 2f - stroke / 2f;
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        arcPaint.setStrokeWidth(stroke);
        drawRange(canvas, 0f, MEDIUM_FROM, lowSpeedColor);
        drawRange(canvas, MEDIUM_FROM, HIGH_FROM, mediumSpeedColor);
        drawRange(canvas, HIGH_FROM, MAX_SPEED, highSpeedColor);

        // Canvas angles grow clockwise from the right, with y pointing down, so 180 degrees is
        // left and 270 is up. Speed 50 points straight up, and anything above 100 stays at the
        // right end.
        double angle = Math.toRadians(180d + 180d * Math.min(currentSpeed, MAX_SPEED) / MAX_SPEED);
        float needle = radius - stroke;
        needlePaint.setColor(indicatorColor);
        needlePaint.setStrokeWidth(stroke / 3f);
        canvas.drawLine(cx, cy, cx + (float) (needle * Math.cos(angle)), cy + (float) (needle * Math.sin(angle)), needlePaint);
        canvas.drawCircle(cx, cy, stroke / 2f, needlePaint);

        textPaint.setTextSize(stroke * 1.2f);
        // The text sits one stroke above the centre, inside the arc.
        canvas.drawText(Math.round(currentSpeed) + " " + unit, cx, cy - stroke, textPaint);
    }

    private void drawRange(Canvas canvas, float from, float to, int color) {
        arcPaint.setColor(color);
        canvas.drawArc(arcBounds, 180f + 180f * from / MAX_SPEED, 180f * (to - from) / MAX_SPEED, false, arcPaint);
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /** A negative speed shows as 0; one above the scale keeps its value in the text. */
    private static float clamp(float speed) {
        return Math.max(0f, speed);
    }
}
