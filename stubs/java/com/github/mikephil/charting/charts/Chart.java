// Stand-in for MPAndroidChart's Chart (com.github.PhilJay:MPAndroidChart is not served): a View that
// holds its data, description, legend and marker, animates its drawing phase, turns taps into
// selections for the listener, and draws the shared parts; subclasses draw the data itself.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;
    private boolean touchEnabled = true;
    private String noDataText = "No chart data available.";
    private final float[] extraOffsets = new float[4];
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected Highlight highlighted;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** Drops the data and any selection. */
    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    public void setDescription(Description description) {
        // Copies the given description's fields into this chart's own object and ignores null, so
        // later changes to the passed object do not show; MPAndroidChart keeps the object passed
        // in.
        if (description != null) {
            this.description.setText(description.getText());
            this.description.setEnabled(description.isEnabled());
            this.description.setTextSize(description.getTextSize());
            this.description.setTextColor(description.getTextColor());
            this.description.setTypeface(description.getTypeface());
        }
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /** Extra space in dp around the drawing, on the left, top, right and bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void animateX(int durationMillis) {
        animatePhase(durationMillis, null, true, false);
    }

    public void animateY(int durationMillis) {
        animatePhase(durationMillis, null, false, true);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animatePhase(durationMillis, easing, false, true);
    }

    private void animatePhase(int durationMillis, Easing.EasingFunction easing, boolean x, boolean y) {
        if (durationMillis <= 0) return;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        // Without an easing, as from animateX(int) and animateY(int), Android's default
        // accelerate-decelerate curve applies, whereas MPAndroidChart animates those calls
        // linearly.
        if (easing != null) animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            float v = (Float) a.getAnimatedValue();
            if (x) phaseX = v;
            if (y) phaseY = v;
            invalidate();
        });
        animator.start();
    }

    /** The selected point, or null. */
    public Highlight getHighlighted() {
        return highlighted;
    }

    /** Selects the entry at index {@code entryIndex} of data set {@code dataSetIndex} as a tap would. */
    public void highlightEntry(int dataSetIndex, int entryIndex, boolean callListener) {
        DataSet<? extends Entry> set = data == null ? null : data.getDataSetByIndex(dataSetIndex);
        if (set == null || entryIndex < 0 || entryIndex >= set.getEntryCount()) {
            select(null, null, callListener);
            return;
        }
        Entry e = set.getEntryForIndex(entryIndex);
        select(e, highlightFor(dataSetIndex, entryIndex, e), callListener);
    }

    protected Highlight highlightFor(int dataSetIndex, int entryIndex, Entry e) {
        return new Highlight(e.getX(), e.getY(), dataSetIndex);
    }

    private void select(Entry e, Highlight h, boolean callListener) {
        highlighted = h;
        if (callListener && selectionListener != null) {
            if (h == null) selectionListener.onNothingSelected();
            else selectionListener.onValueSelected(e, h);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int[] hit = entryAt(event.getX(), event.getY());
            if (hit == null || (highlighted != null && sameAsHighlighted(hit))) {
                select(null, null, true);
            } else {
                highlightEntry(hit[0], hit[1], true);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private boolean sameAsHighlighted(int[] hit) {
        Entry e = data.getDataSetByIndex(hit[0]).getEntryForIndex(hit[1]);
        return highlighted.getDataSetIndex() == hit[0] && highlighted.getX() == highlightFor(hit[0], hit[1], e).getX()
                && highlighted.getY() == e.getY();
    }

    /** {dataSetIndex, entryIndex} of the entry drawn at the pixel, or null. */
    protected abstract int[] entryAt(float px, float py);

    /** Draws the data inside the content area. */
    protected abstract void drawData(Canvas canvas, RectF content);

    /** Pixel position of the highlighted entry, for the marker. */
    protected abstract float[] positionOf(Highlight h);

    protected float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    /** The drawing area: the view less its padding, the extra offsets and the legend's band. */
    protected RectF contentRect() {
        RectF r = new RectF(getPaddingLeft() + dp(extraOffsets[0]), getPaddingTop() + dp(extraOffsets[1]),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]), getHeight() - getPaddingBottom() - dp(extraOffsets[3]));
        if (legend.isEnabled() && !legend.isDrawInsideEnabled() && !legendEntries().isEmpty()) {
            float band = dp(legend.getTextSize()) * 1.8f;
            if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) r.top += band;
            else r.bottom -= band;
        }
        return r;
    }

    /** Legend lines: the custom entries, else one per colour of each data set. */
    protected List<LegendEntry> legendEntries() {
        List<LegendEntry> out = new ArrayList<>();
        if (legend.isLegendCustom()) {
            out.addAll(legend.getCustomEntries());
        } else if (data != null) {
            for (DataSet<? extends Entry> s : data.getDataSets()) {
                // Each data set gives one line with a single colour, whereas MPAndroidChart gives
                // a set with several colours one line per colour.
                out.add(new LegendEntry(s.getLabel(), legend.getForm(), 8f, 3f, null, s.getColor()));
            }
        }
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Data that is present but holds no entries also shows the no-data text here;
        // MPAndroidChart shows it only when the data is null.
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        RectF content = contentRect();
        drawData(canvas, content);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarker(canvas);
    }

    private void drawLegend(Canvas canvas) {
        List<LegendEntry> entries = legendEntries();
        if (!legend.isEnabled() || entries.isEmpty()) return;
        float size = dp(legend.getTextSize());
        textPaint.setTextSize(size);
        textPaint.setTypeface(legend.getTypeface());
        textPaint.setTextAlign(Paint.Align.LEFT);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float lineHeight = size * 1.4f;
        float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? getPaddingTop() + lineHeight
                : getHeight() - getPaddingBottom() - (vertical ? lineHeight * (entries.size() - 1) : 0) - size * 0.4f;
        float totalWidth = 0f;
        for (LegendEntry e : entries) totalWidth += size * 1.5f + textPaint.measureText(e.label == null ? "" : e.label) + size;
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER && !vertical
                ? Math.max(getPaddingLeft(), (getWidth() - totalWidth) / 2f)
                : legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT && !vertical
                ? Math.max(getPaddingLeft(), getWidth() - getPaddingRight() - totalWidth)
                : getPaddingLeft() + dp(legend.getXOffset());
        float startX = x;
        for (LegendEntry e : entries) {
            String label = e.label == null ? "" : e.label;
            float w = size * 1.5f + textPaint.measureText(label) + size;
            if (!vertical && legend.isWordWrapEnabled() && x + w > getWidth() - getPaddingRight() && x > startX) {
                x = startX;
                y += lineHeight;
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(e.formColor);
            if (e.form != Legend.LegendForm.NONE && e.form != Legend.LegendForm.EMPTY) {
                if (e.form == Legend.LegendForm.CIRCLE) canvas.drawCircle(x + size / 2f, y - size / 3f, size / 2f, paint);
                else canvas.drawRect(x, y - size * 0.8f, x + size, y, paint);
            }
            textPaint.setColor(legend.getTextColor());
            canvas.drawText(label, x + size * 1.5f, y, textPaint);
            if (vertical) {
                y += lineHeight;
            } else {
                x += w;
            }
        }
    }

    private void drawDescription(Canvas canvas) {
        String text = description.getText();
        if (!description.isEnabled() || text == null || text.isEmpty()) return;
        textPaint.setTextSize(dp(description.getTextSize()));
        textPaint.setTypeface(description.getTypeface());
        textPaint.setColor(description.getTextColor());
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(text, getWidth() - getPaddingRight() - dp(description.getXOffset()),
                getHeight() - getPaddingBottom() - dp(description.getYOffset()), textPaint);
    }

    private void drawMarker(Canvas canvas) {
        if (marker == null || highlighted == null) return;
        DataSet<? extends Entry> set = data.getDataSetByIndex(highlighted.getDataSetIndex());
        if (set == null) return;
        Entry entry = null;
        for (Entry e : set.getEntries()) {
            if (highlightFor(highlighted.getDataSetIndex(), set.getEntries().indexOf(e), e).getX() == highlighted.getX()) {
                entry = e;
                break;
            }
        }
        if (entry == null) return;
        float[] pos = positionOf(highlighted);
        if (pos == null) return;
        marker.refreshContent(entry, highlighted);
        marker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
        marker.draw(canvas, pos[0], pos[1]);
    }
}
