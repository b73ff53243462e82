// Stand-in for MPAndroidChart's PieChart (com.github.PhilJay:MPAndroidChart is not served): holds its
// pie data and draws one slice per entry, sized by its share of the total, with an optional hole,
// centre text, entry labels and values; a tap selects the slice under it and pushes it outwards.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {
    private static final float START_ANGLE = 270f;

    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private Typeface centerTextTypeface;
    private int centerTextColor = Color.BLACK;
    private boolean drawHole = true;
    private float holeRadiusPercent = 50f;
    private int holeColor = Color.WHITE;
    private final RectF circle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    /** Centre text size in dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** A pie highlight's x is the index of its slice. */
    @Override
    protected Highlight highlightFor(int dataSetIndex, int entryIndex, Entry e) {
        return new Highlight(entryIndex, e.getY(), dataSetIndex);
    }

    private float shift() {
        return dp(12f);
    }

    /** Sweep angle of each slice at the current animation phase. */
    private float[] sweeps(PieDataSet set) {
        float sum = data.getYValueSum();
        float[] out = new float[set.getEntryCount()];
        for (int i = 0; i < out.length; i++) {
            out[i] = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f * phaseY;
        }
        return out;
    }

    private void layoutCircle() {
        RectF area = contentRect();
        float radius = Math.max(0f, Math.min(area.width(), area.height()) / 2f - shift());
        circle.set(area.centerX() - radius, area.centerY() - radius, area.centerX() + radius, area.centerY() + radius);
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        PieDataSet set = data.getDataSet();
        layoutCircle();
        float radius = circle.width() / 2f;
        if (set == null || radius <= 0f) return;
        float[] sweeps = sweeps(set);
        float angle = START_ANGLE;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < sweeps.length; i++) {
            RectF oval = new RectF(circle);
            if (highlighted != null && (int) highlighted.getX() == i && set.isHighlightEnabled()) {
                double mid = Math.toRadians(angle + sweeps[i] / 2f);
                oval.offset((float) Math.cos(mid) * shift(), (float) Math.sin(mid) * shift());
            }
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweeps[i], true, paint);
            angle += sweeps[i];
        }
        float hole = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        // This stub draws no translucent ring around the hole, unlike MPAndroidChart, whose
        // transparent circle is drawn by default at 55 percent of the radius.
        if (drawHole && Color.alpha(holeColor) > 0) {
            paint.setColor(holeColor);
            canvas.drawCircle(circle.centerX(), circle.centerY(), hole, paint);
        }
        // labels and values at the middle of each slice
        angle = START_ANGLE;
        for (int i = 0; i < sweeps.length; i++) {
            PieEntry e = set.getEntryForIndex(i);
            double mid = Math.toRadians(angle + sweeps[i] / 2f);
            angle += sweeps[i];
            if (sweeps[i] == 0f) continue;
            boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            float r = outside ? radius + shift() * 0.9f : (hole + radius) / 2f;
            float x = circle.centerX() + (float) Math.cos(mid) * r;
            float y = circle.centerY() + (float) Math.sin(mid) * r;
            textPaint.setTextAlign(Paint.Align.CENTER);
            if (set.isDrawValuesEnabled()) {
                textPaint.setTextSize(dp(Math.min(set.getValueTextSize(), 24f)));
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTypeface(set.getValueTypeface());
                String value = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getY())
                        : (e.getY() == Math.rint(e.getY()) ? String.valueOf((long) e.getY()) : String.valueOf(e.getY()));
                canvas.drawText(value, x, y, textPaint);
                y += textPaint.getTextSize();
            }
            if (drawEntryLabels && e.getLabel() != null) {
                // Entry labels always use 10 dp and the default typeface in this stub, while
                // MPAndroidChart sizes and styles them through setEntryLabelTextSize and
                // setEntryLabelTypeface.
                textPaint.setTextSize(dp(10f));
                textPaint.setColor(entryLabelColor);
                textPaint.setTypeface(null);
                canvas.drawText(e.getLabel(), x, y, textPaint);
            }
        }
        // centre text, one line per '\n'
        String text = centerText.toString();
        if (!text.isEmpty()) {
            textPaint.setTextSize(dp(centerTextSize));
            textPaint.setTypeface(centerTextTypeface);
            textPaint.setColor(centerTextColor);
            textPaint.setTextAlign(Paint.Align.CENTER);
            String[] lines = text.split("\n");
            float lineHeight = textPaint.getTextSize() * 1.2f;
            float y = circle.centerY() - lineHeight * (lines.length - 1) / 2f + textPaint.getTextSize() / 3f;
            for (String line : lines) {
                // Each centre text line is trimmed and drawn separately, while MPAndroidChart lays
                // the text out with a StaticLayout that also wraps it to fit the hole.
                canvas.drawText(line.trim(), circle.centerX(), y, textPaint);
                y += lineHeight;
            }
        }
    }

    @Override
    protected int[] entryAt(float px, float py) {
        PieDataSet set = data.getDataSet();
        layoutCircle();
        float radius = circle.width() / 2f;
        if (set == null || radius <= 0f) return null;
        float dx = px - circle.centerX();
        float dy = py - circle.centerY();
        double distance = Math.sqrt(dx * dx + dy * dy);
        float hole = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        if (distance > radius + shift() || distance < hole) return null;
        float touch = (float) Math.toDegrees(Math.atan2(dy, dx));
        float rel = ((touch - START_ANGLE) % 360f + 360f) % 360f;
        float[] sweeps = sweeps(set);
        float acc = 0f;
        for (int i = 0; i < sweeps.length; i++) {
            if (rel >= acc && rel < acc + sweeps[i]) return new int[]{0, i};
            acc += sweeps[i];
        }
        return null;
    }

    @Override
    protected float[] positionOf(Highlight h) {
        PieDataSet set = data.getDataSet();
        int index = (int) h.getX();
        if (set == null || index < 0 || index >= set.getEntryCount()) return null;
        layoutCircle();
        float[] sweeps = sweeps(set);
        float angle = START_ANGLE;
        for (int i = 0; i < index; i++) angle += sweeps[i];
        double mid = Math.toRadians(angle + sweeps[index] / 2f);
        float r = circle.width() / 2f * 0.75f;
        return new float[]{circle.centerX() + (float) Math.cos(mid) * r, circle.centerY() + (float) Math.sin(mid) * r};
    }
}
