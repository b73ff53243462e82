// Stand-in for MPAndroidChart's Transformer (com.github.PhilJay:MPAndroidChart is not served): turns
// chart values into pixel positions, here through the chart's own value-to-pixel mapping.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarLineChartBase;

public class Transformer {
    private final BarLineChartBase<?> chart;

    public Transformer(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    /** Converts the (x, y) value pairs in pts to pixels, in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            float[] p = chart.toPixel(pts[i], pts[i + 1]);
            pts[i] = p[0];
            pts[i + 1] = p[1];
        }
    }

    /** Converts a rectangle given in values to the pixel rectangle it covers, in place. */
    public void rectValueToPixel(RectF r) {
        float[] a = chart.toPixel(r.left, r.top);
        float[] b = chart.toPixel(r.right, r.bottom);
        r.set(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
    }
}
