// Stand-in for MPAndroidChart's LineData (com.github.PhilJay:MPAndroidChart is not served): the line
// data sets of a line chart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
