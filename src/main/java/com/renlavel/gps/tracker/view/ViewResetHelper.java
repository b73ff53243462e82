package com.renlavel.gps.tracker.view;

import android.view.View;

/**
 * Puts a recycled row back to its resting state (no fade, scale, shift or turn left over from an
 * earlier item animation), so that it is shown without animating again.
 */
public final class ViewResetHelper {

    public static final ViewResetHelper INSTANCE = new ViewResetHelper();

    private ViewResetHelper() {
    }

    public final void resetView(View view) {
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setRotation(0f);
        view.setRotationX(0f);
        view.setRotationY(0f);
        view.setPivotX(view.getMeasuredWidth() / 2f);
        view.setPivotY(view.getMeasuredHeight() / 2f);
        view.animate().setInterpolator(null).setStartDelay(0);
    }
}
