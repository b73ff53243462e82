// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart is not served): holds
// its line data and draws each data set as a polyline through its entries, with optional fill,
// point circles, values, and cross lines at the selected point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Entries drawn at the current animation phase (all of them once the animation ends). */
    private int visibleCount(LineDataSet set) {
        return (int) Math.ceil(set.getEntryCount() * phaseX);
    }

    private float[] point(Entry e) {
        float base = Math.max(yMin, Math.min(0f, yMax));
        return toPixel(e.getX(), base + (e.getY() - base) * phaseY);
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            int n = Math.min(visibleCount(set), set.getEntryCount());
            if (n == 0) continue;
            Path line = new Path();
            float[] first = point(set.getEntryForIndex(0));
            line.moveTo(first[0], first[1]);
            float[] last = first;
            for (int i = 1; i < n; i++) {
                last = point(set.getEntryForIndex(i));
                line.lineTo(last[0], last[1]);
            }
            if (set.isDrawFilledEnabled() && n > 1) {
                Path fill = new Path(line);
                float[] base = toPixel(0f, Math.max(yMin, Math.min(0f, yMax)));
                fill.lineTo(last[0], base[1]);
                fill.lineTo(first[0], base[1]);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                // The fill is always drawn at alpha 85 in this stub, while MPAndroidChart uses the
                // data set's fill alpha, which defaults to 85.
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = point(e);
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(p[0], p[1], dp(set.getCircleRadius()), paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(p[0], p[1], dp(set.getCircleRadius()) / 2f, paint);
                    }
                }
                if (e.getIcon() != null) {
                    int half = (int) dp(8f);
                    e.getIcon().setBounds((int) p[0] - half, (int) p[1] - 2 * half, (int) p[0] + half, (int) p[1]);
                    e.getIcon().draw(canvas);
                }
                if (set.isDrawValuesEnabled()) {
                    textPaint.setTextSize(dp(Math.min(set.getValueTextSize(), 24f)));
                    textPaint.setColor(set.getValueTextColor());
                    textPaint.setTypeface(set.getValueTypeface());
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(valueText(set, e.getY()), p[0], p[1] - dp(5f), textPaint);
                }
            }
            if (highlighted != null && highlighted.getDataSetIndex() == s && set.isHighlightEnabled()
                    && set.isDrawHighlightIndicatorsEnabled()) {
                float[] p = toPixel(highlighted.getX(), highlighted.getY());
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(0.5f));
                // The cross lines always use this fixed colour at 0.5 dp in this stub, while
                // MPAndroidChart takes the data set's highlight colour and highlight line width.
                paint.setColor(Color.rgb(255, 187, 115));
                canvas.drawLine(p[0], content.top, p[0], content.bottom, paint);
                canvas.drawLine(content.left, p[1], content.right, p[1], paint);
            }
        }
    }

    @Override
    protected int[] entryAt(float px, float py) {
        int[] best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float[] p = point(set.getEntryForIndex(i));
                // A tap picks the entry with the smallest weighted pixel distance, where
                // horizontal distance counts four times: 10 px across scores 40 and 30 px down
                // scores 30, so the lower point wins. MPAndroidChart instead first takes the
                // entries nearest in x and then the one closest in pixels.
                float d = Math.abs(p[0] - px) * 4f + Math.abs(p[1] - py);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new int[]{s, i};
                }
            }
        }
        return best;
    }

    @Override
    protected float[] positionOf(Highlight h) {
        if (data == null || content.width() <= 0) return null;
        return toPixel(h.getX(), h.getY());
    }
}
