// Stand-in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart is not served): holds its
// bar data and draws one bar per entry from the zero line, in the data set's colours, with the
// value over each bar and a shade over the selected bar.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {
    private boolean drawBarShadow;
    /** When set, draws the bars in place of the plain rectangles below. */
    private BarChartRenderer renderer;
    private final Transformer transformer = new Transformer(this);
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final ChartAnimator animator = new ChartAnimator() {
        @Override
        public float getPhaseX() {
            return phaseX;
        }

        @Override
        public float getPhaseY() {
            return phaseY;
        }
    };

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRenderer(BarChartRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    @Override
    public BarData getBarData() {
        return data;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        // Both axes share this one transformer, whereas MPAndroidChart keeps separate transformers
        // for the left and the right axis.
        return transformer;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        // Always false here, whatever the axis settings; MPAndroidChart reports whether the given
        // axis is set to be inverted.
        return false;
    }

    /** Whether a grey full-height bar is drawn behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    @Override
    protected float xPadding() {
        // Half a bar width is always added at both ends, which MPAndroidChart does only after
        // setFitBars(true); e.g. bars 0.8 wide on x 0..4 span -0.4..4.4.
        return data == null ? 0f : data.getBarWidth() / 2f;
    }

    /** The pixel rectangle of one bar at the current animation phase. */
    protected RectF barRect(BarEntry e) {
        float half = data.getBarWidth() / 2f;
        float base = Math.max(yMin, Math.min(0f, yMax));
        float top = base + (e.getY() - base) * phaseY;
        float[] a = toPixel(e.getX() - half, base);
        float[] b = toPixel(e.getX() + half, top);
        return new RectF(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        // With no renderer, the loop below draws plain rectangles, whereas MPAndroidChart always
        // draws through a renderer, a BarChartRenderer by default. Values and the highlight shade
        // are drawn below in both cases.
        if (renderer != null) {
            viewPortHandler.getContentRect().set(content);
            renderer.initBuffers();
            renderer.drawData(canvas);
        }
        paint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF r = barRect(e);
                if (renderer == null && drawBarShadow) {
                    RectF shadow = new RectF(r);
                    if (isHorizontal()) {
                        shadow.left = content.left;
                        shadow.right = content.right;
                    } else {
                        shadow.top = content.top;
                        shadow.bottom = content.bottom;
                    }
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(shadow, paint);
                }
                paint.setColor(set.getColor(i));
                if (renderer == null) canvas.drawRect(r, paint);
                if (highlighted != null && highlighted.getDataSetIndex() == s && highlighted.getX() == e.getX()
                        && set.isHighlightEnabled() && set.getHighLightAlpha() > 0) {
                    // The shade is always black at the set's highlight alpha, whereas
                    // MPAndroidChart uses the set's highlight colour at that alpha.
                    paint.setColor(Color.argb(set.getHighLightAlpha(), 0, 0, 0));
                    canvas.drawRect(r, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    textPaint.setTextSize(dp(set.getValueTextSize() > 0 ? Math.min(set.getValueTextSize(), 24f) : 9f));
                    textPaint.setColor(set.getValueTextColor());
                    textPaint.setTypeface(set.getValueTypeface());
                    String text = valueText(set, e.getY());
                    if (isHorizontal()) {
                        textPaint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(text, r.right + dp(3f), r.centerY() + textPaint.getTextSize() / 3f, textPaint);
                    } else {
                        textPaint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(text, r.centerX(), r.top - dp(3f), textPaint);
                    }
                }
            }
        }
    }

    @Override
    protected int[] entryAt(float px, float py) {
        int[] best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                RectF r = barRect(set.getEntryForIndex(i));
                if (r.contains(px, py)) return new int[]{s, i};
                float d = isHorizontal() ? Math.abs(r.centerY() - py) : Math.abs(r.centerX() - px);
                float half = isHorizontal() ? r.height() / 2f : r.width() / 2f;
                if (d <= half && d < bestDistance) {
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
        float[] p = toPixel(h.getX(), h.getY());
        return p;
    }
}
