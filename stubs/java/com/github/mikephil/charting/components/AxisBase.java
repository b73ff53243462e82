// Stand-in for MPAndroidChart's AxisBase (com.github.PhilJay:MPAndroidChart is not served): range,
// labels, grid and line settings of a chart axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private int labelCount = 6;
    private boolean forceLabels;
    private Float axisMinimum;
    private Float axisMaximum;

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /**
     * Gives null when no formatter was set, while MPAndroidChart's getter supplies a default
     * formatter in that case.
     */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** Text of one axis value: through the formatter when one is set. */
    public String format(float value) {
        if (valueFormatter != null) return valueFormatter.getFormattedValue(value);
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public float getGranularity() {
        // Reports 0 until setGranularity is called, whereas MPAndroidChart returns the stored
        // granularity, 1 by default, either way.
        return granularityEnabled ? granularity : 0f;
    }

    public void setLabelCount(int count) {
        // Only the lower limit of 2 is applied, while MPAndroidChart also caps the count at 25.
        labelCount = Math.max(2, count);
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** The fixed minimum, or null when the data decides. */
    public Float getAxisMinimumOrNull() {
        return axisMinimum;
    }

    public Float getAxisMaximumOrNull() {
        return axisMaximum;
    }
}
