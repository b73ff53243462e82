package com.renlavel.gps.tracker.report;

import u1.f_2;

public final class IntegerValueFormatter extends f_2 {
    IntegerValueFormatter() {
    }

    @Override
    public String d(final float value) {
        
        // The cast truncates toward zero, so 3.9 shows "3" and -2.7 shows "-2".
        String formatted = String.valueOf((int)value);
        return formatted;
    }

}
