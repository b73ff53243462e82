/*
 * Chart value formatter that truncates each float toward zero, so 3.9 shows as "3" and -2.7 as
 * "-2".
 */
package com.renlavel.gps.tracker.report;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class IntegerValueFormatter extends ValueFormatter {
    IntegerValueFormatter() {
    }

    @Override
    public String getFormattedValue(final float value) {
        
        String formatted = String.valueOf((int)value);
        return formatted;
    }

}
