// Stand-in for MPAndroidChart's ChartAnimator (com.github.PhilJay:MPAndroidChart is not served): the
// current drawing phase of a chart's animation in x and y, from 0 (nothing drawn) to 1 (all drawn).
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
