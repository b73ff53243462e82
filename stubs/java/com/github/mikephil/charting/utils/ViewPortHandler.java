// Stand-in for MPAndroidChart's ViewPortHandler (com.github.PhilJay:MPAndroidChart is not served):
// the pixel area of a chart in which the data is drawn, and whether a pixel x lies inside it.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();

    public RectF getContentRect() {
        return mContentRect;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    /** Whether x is not left of the content area (one pixel of slack). */
    public boolean isInBoundsLeft(float x) {
        return mContentRect.left <= x + 1f;
    }

    /** Whether x is not right of the content area (one pixel of slack). */
    public boolean isInBoundsRight(float x) {
        return mContentRect.right >= x - 1f;
    }
}
