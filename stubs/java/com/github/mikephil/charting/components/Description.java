// Stand-in for MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart is not served): the
// small text drawn in a corner of a chart.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public Description() {
        setTextSize(8f);
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
