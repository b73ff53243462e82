/*
 * Draws a dot with three concentric 90° arcs centred on it and opening upward, lighting the arcs
 * from the innermost outward and then starting over. A ValueAnimator built on attach and cancelled
 * on detach sets litArcs; onDraw paints lit arcs fully opaque and the rest faint, in the colour
 * set by setViewColor.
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
import android.view.animation.LinearInterpolator;

/**
 * Loading indicator drawn as a Wi-Fi sign: a dot and three arcs above it that light up one after
 * the other while the view is shown.
 */
public class LVWifi extends View {

    private static final int ARCS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int viewColor = Color.WHITE;
    private ValueAnimator animator;
    /** How many arcs are lit, from 0 to ARCS. */
    private int litArcs = ARCS;

    public LVWifi(Context context) {
        this(context, null);
    }

    public LVWifi(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setViewColor(int color) {
        viewColor = color;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The integer evaluator truncates, so ofInt(0, ARCS + 1) spends an equal quarter of each
        // 1.2 s cycle on 0, 1, 2 and 3 lit arcs; the value 4 appears only at the very end and
        // Math.min caps it to 3.
        animator = ValueAnimator.ofInt(0, ARCS + 1);
        animator.setDuration(1200L);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            int lit = Math.min(ARCS, (Integer) a.getAnimatedValue());
            // Redraws only when the count changes, not on every animation frame.
            if (lit != litArcs) {
                litArcs = lit;
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endlessly repeating animation for a detached view; the next attach builds a
        // new one.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        // A zero or negative content size, as before layout or when padding exceeds the view,
        // draws nothing.
        if (size <= 0f) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        // Centres a square of side size in the content box and takes its bottom edge; e.g. a
        // 100×60 content area gives size 60, step 15, stroke 6 and an outer arc radius of 45.
        float bottom = getPaddingTop() + (height + size) / 2f;
        float step = size / (ARCS + 1);
        float stroke = step / 2.5f;
        paint.setColor(viewColor);
        paint.setStyle(Paint.Style.FILL);
        // The dot and every arc share the centre (cx, bottom - stroke), lifted by one stroke so
        // the dot, of radius stroke/1.5, stays inside the box.
        canvas.drawCircle(cx, bottom - stroke, stroke / 1.5f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        for (int i = 1; i <= ARCS; i++) {
            float radius = step * i;
            bounds.set(cx - radius, bottom - stroke - radius, cx + radius, bottom - stroke + radius);
            // Unlit arcs stay faintly visible at alpha 60; setAlpha after setColor replaces the
            // colour's own alpha.
            paint.setAlpha(i <= litArcs ? 255 : 60);
            canvas.drawArc(bounds, 225f, 90f, false, paint);
        }
    }
}
