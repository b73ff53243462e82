// Stand-in for MPAndroidChart's Easing (com.github.PhilJay:MPAndroidChart is not served): the
// easing curves a chart animation can follow.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction Linear = t -> t;
    public static final EasingFunction EaseInQuad = t -> t * t;
    public static final EasingFunction EaseOutQuad = t -> -t * (t - 2);
    public static final EasingFunction EaseInOutQuad = t -> {
        float d = t * 2f;
        if (d < 1f) return 0.5f * d * d;
        d -= 1f;
        return -0.5f * (d * (d - 2f) - 1f);
    };
}
