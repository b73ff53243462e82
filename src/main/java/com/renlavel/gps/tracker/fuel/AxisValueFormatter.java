/*
 * Adapts a Kotlin Function1 from Float to String into an MPAndroidChart ValueFormatter, so each
 * axis label is whatever that function returns for the tick value.
 */
package com.renlavel.gps.tracker.fuel;

import com.github.mikephil.charting.formatter.ValueFormatter;

import kotlin.jvm.functions.Function1;

public final class AxisValueFormatter extends ValueFormatter {

    final Function1<Float, String> formatter;

    AxisValueFormatter(Function1<? super Float, String> formatter) {
        super();
        this.formatter = (Function1<Float, String>) formatter;
    }

    @Override
    public String getFormattedValue(float value) {
        return formatter.invoke(value);
    }
}
