// Stand-in for MPAndroidChart's Utils (com.github.PhilJay:MPAndroidChart is not served): unit
// conversion for chart drawing.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {
    }

    /** dp to pixels at the display's density. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
