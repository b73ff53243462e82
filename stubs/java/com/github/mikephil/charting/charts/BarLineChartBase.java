// Stand-in for MPAndroidChart's BarLineChartBase (com.github.PhilJay:MPAndroidChart is not served):
// a chart on an x axis and left/right value axes. It works out the value ranges, maps values to
// pixels, draws grid lines and axis labels, and lets a drag scroll through a visible x window.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private float visibleXRangeMinimum;
    private float visibleXRangeMaximum;
    private float scaleMinX = 1f;
    private float scaleMinY = 1f;
    /** How far the visible x window is scrolled from the data's start, in x units. */
    private float windowStart;
    private float downX;
    private float downWindowStart;
    private boolean dragged;

    // the ranges and area of the last draw
    protected float xMin, xMax, yMin, yMax;
    protected RectF content = new RectF();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        // Only stored and read back; no pinch gesture is handled here, unlike MPAndroidChart,
        // where it lets a pinch zoom both axes together.
        pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    private boolean doubleTapToZoom = true;

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        // Only stored; a double tap does not zoom here, as it does in MPAndroidChart when enabled.
        doubleTapToZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoom;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setVisibleXRangeMinimum(float range) {
        visibleXRangeMinimum = range;
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
    }

    public void setScaleMinima(float scaleX, float scaleY) {
        scaleMinX = Math.max(1f, scaleX);
        // Here scaleX divides the visible x window, and scaleY only shrinks the 10% headroom above
        // the data (scaleY 2 gives 5%), whereas MPAndroidChart sets the least zoom of its viewport
        // on both axes.
        scaleMinY = Math.max(1f, scaleY);
    }

    /** Back to the start of the data with no scrolling. */
    public void fitScreen() {
        windowStart = 0f;
        invalidate();
    }

    /** Whether bars are laid out sideways (categories on the vertical axis). */
    protected boolean isHorizontal() {
        return false;
    }

    /** Space added before the first and after the last x value. */
    protected float xPadding() {
        return 0f;
    }

    private void computeRanges() {
        float dataMin = data.getXMin() - xPadding();
        float dataMax = data.getXMax() + xPadding();
        float span = dataMax - dataMin;
        float window = span;
        if (visibleXRangeMaximum > 0 && span > visibleXRangeMaximum) window = visibleXRangeMaximum;
        if (visibleXRangeMinimum > 0 && window < visibleXRangeMinimum) window = visibleXRangeMinimum;
        window /= scaleMinX;
        windowStart = Math.max(0f, Math.min(windowStart, Math.max(0f, span - window)));
        xMin = dataMin + windowStart;
        xMax = xMin + (window <= 0 ? 1f : window);

        // Both value axes share one range, and the left axis's fixed limits win over the right's,
        // whereas MPAndroidChart gives each axis its own range.
        Float fixedMin = axisLeft.getAxisMinimumOrNull() != null ? axisLeft.getAxisMinimumOrNull() : axisRight.getAxisMinimumOrNull();
        Float fixedMax = axisLeft.getAxisMaximumOrNull() != null ? axisLeft.getAxisMaximumOrNull() : axisRight.getAxisMaximumOrNull();
        // With no fixed minimum, the range always reaches down to 0 and leaves no space below,
        // unlike MPAndroidChart's default 10% space under the data minimum.
        yMin = fixedMin != null ? fixedMin : Math.min(0f, data.getYMin());
        yMax = fixedMax != null ? fixedMax : data.getYMax();
        if (fixedMax == null) yMax += (yMax - yMin) * 0.1f / scaleMinY;
        if (yMax <= yMin) yMax = yMin + 1f;
    }

    /** Pixel position of the value (x, y). */
    public float[] toPixel(float x, float y) {
        float fx = (x - xMin) / (xMax - xMin);
        float fy = (y - yMin) / (yMax - yMin);
        if (isHorizontal()) {
            return new float[]{content.left + fy * content.width(), content.bottom - fx * content.height()};
        }
        return new float[]{content.left + fx * content.width(), content.bottom - fy * content.height()};
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        computeRanges();
        float label = dp(Math.max(xAxis.getTextSize(), axisLeft.getTextSize())) * 1.6f;
        content = new RectF(area);
        boolean leftLabels = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled();
        boolean rightLabels = axisRight.isEnabled() && axisRight.isDrawLabelsEnabled();
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        if (isHorizontal()) {
            if (xLabels) content.left += widestXLabel() + dp(6f);
            if (leftLabels) content.top += label;
            if (rightLabels) content.bottom -= label;
        } else {
            if (leftLabels) content.left += widest(axisLeft) + dp(6f);
            if (rightLabels) content.right -= widest(axisRight) + dp(6f);
            if (xLabels) {
                if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) content.top += label;
                else content.bottom -= label;
            }
        }
        if (content.width() <= 0 || content.height() <= 0) return;
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawAxes(canvas);
        int save = canvas.save();
        canvas.clipRect(content.left - dp(2f), content.top - dp(12f), content.right + dp(2f), content.bottom + dp(2f));
        drawSeries(canvas);
        canvas.restoreToCount(save);
    }

    /** Draws the bars or lines. */
    protected abstract void drawSeries(Canvas canvas);

    private float widest(YAxis axis) {
        textPaint.setTextSize(dp(axis.getTextSize()));
        float w = 0f;
        for (float v : valueSteps(axis)) w = Math.max(w, textPaint.measureText(axis.format(v)));
        return w;
    }

    private float widestXLabel() {
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        float w = 0f;
        for (float v : xSteps()) w = Math.max(w, textPaint.measureText(xAxis.format(v)));
        return w;
    }

    private float[] valueSteps(YAxis axis) {
        int count = axis.getLabelCount();
        // Steps split the range evenly into label count minus one parts, e.g. 0..110 with 6 labels
        // gives 0, 22, 44, 66, 88, 110, whereas MPAndroidChart rounds the interval to a tidy
        // value.
        float step = (yMax - yMin) / (count - 1);
        float g = axis.getGranularity();
        if (g > 0 && step < g && !axis.isForceLabelsEnabled()) step = g;
        int n = Math.max(2, (int) Math.floor((yMax - yMin) / step) + 1);
        float[] out = new float[n];
        for (int i = 0; i < n; i++) out[i] = yMin + i * step;
        return out;
    }

    private float[] xSteps() {
        float g = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        float first = (float) Math.ceil(xMin / g) * g;
        int n = Math.max(0, (int) Math.floor((xMax - first) / g) + 1);
        n = Math.min(n, 200);
        if (n > xAxis.getLabelCount() * 3 && xAxis.getGranularity() <= 0) {
            g = (xMax - xMin) / (xAxis.getLabelCount() - 1);
            first = xMin;
            n = xAxis.getLabelCount();
        }
        float[] out = new float[n];
        for (int i = 0; i < n; i++) out[i] = first + i * g;
        return out;
    }

    private void drawAxes(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));
        textPaint.setTypeface(null);
        // value axes: grid lines across the chart and labels on their side
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) continue;
            boolean left = axis == axisLeft;
            textPaint.setTextSize(dp(axis.getTextSize()));
            textPaint.setColor(axis.getTextColor());
            textPaint.setTypeface(axis.getTypeface());
            for (float v : valueSteps(axis)) {
                float[] p = toPixel(xMin, v);
                if (axis.isDrawGridLinesEnabled()) {
                    // Grid lines are always light grey and axis lines grey here, ignoring any line
                    // colour set on the axis, unlike MPAndroidChart, which draws them in the
                    // axis's own colours.
                    paint.setColor(Color.LTGRAY);
                    if (isHorizontal()) canvas.drawLine(p[0], content.top, p[0], content.bottom, paint);
                    else canvas.drawLine(content.left, p[1], content.right, p[1], paint);
                }
                if (axis.isDrawLabelsEnabled()) {
                    String text = axis.format(v);
                    if (isHorizontal()) {
                        textPaint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(text, p[0], left ? content.top - dp(4f) : content.bottom + textPaint.getTextSize(), textPaint);
                    } else {
                        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                        canvas.drawText(text, left ? content.left - dp(4f) : content.right + dp(4f), p[1] + textPaint.getTextSize() / 3f, textPaint);
                    }
                }
            }
            if (axis.isDrawAxisLineEnabled()) {
                paint.setColor(Color.GRAY);
                if (isHorizontal()) {
                    float y = left ? content.top : content.bottom;
                    canvas.drawLine(content.left, y, content.right, y, paint);
                } else {
                    float x = left ? content.left : content.right;
                    canvas.drawLine(x, content.top, x, content.bottom, paint);
                }
            }
        }
        // x axis: a line on its side, grid lines and the formatted labels
        if (!xAxis.isEnabled()) return;
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP || xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTypeface(xAxis.getTypeface());
        for (float v : xSteps()) {
            float[] p = toPixel(v, yMin);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                if (isHorizontal()) canvas.drawLine(content.left, p[1], content.right, p[1], paint);
                else canvas.drawLine(p[0], content.top, p[0], content.bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                String text = xAxis.format(v);
                if (isHorizontal()) {
                    textPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(text, content.left - dp(4f), p[1] + textPaint.getTextSize() / 3f, textPaint);
                } else {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, p[0], top ? content.top - dp(xAxis.getYOffset()) : content.bottom + textPaint.getTextSize() + dp(2f), textPaint);
                }
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            if (isHorizontal()) canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
            else {
                float y = top ? content.top : content.bottom;
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
    }

    /** Text of a value drawn over its bar or point. */
    protected String valueText(DataSet<? extends Entry> set, float value) {
        if (set.getValueFormatter() != null) return set.getValueFormatter().getFormattedValue(value);
        // With no formatter, whole values print without decimals and others with one, e.g. 3.0
        // gives 3 and 2.46 gives 2.5; MPAndroidChart falls back to its default formatter instead.
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(java.util.Locale.US, "%.1f", value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dragging scrolls only when scaling is enabled and a visible x range maximum is set, and
        // there is no zoom or fling here, unlike MPAndroidChart, which also zooms on pinch and
        // flings after a drag.
        if (data != null && scaleEnabled && visibleXRangeMaximum > 0) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downWindowStart = windowStart;
                    dragged = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getX() - downX;
                    if (Math.abs(dx) > dp(8f)) dragged = true;
                    if (dragged && content.width() > 0) {
                        windowStart = downWindowStart - dx / content.width() * (xMax - xMin);
                        invalidate();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (dragged) return true;
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
