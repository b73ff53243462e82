/*
 * Abstract custom View base that calls the subclass's init() during construction and provides
 * dp-to-pixel conversion and a stored ValueAnimator.
 */
package com.renlavel.gps.tracker.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseDateAnimatedView extends View {
    private ValueAnimator valueAnimator;

    protected abstract void init();

    public BaseDateAnimatedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseDateAnimatedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init() runs inside this constructor, before a subclass's field initializers and
        // constructor body, so it must not rely on them.
        init();
    }

    public final int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.625 gives 26.75, so 26.
        return (int) ((dp * density) + 0.5f);
    }

    public final ValueAnimator getValueAnimator() {
        return this.valueAnimator;
    }

    public final void setValueAnimator(ValueAnimator valueAnimator) {
        this.valueAnimator = valueAnimator;
    }
}
