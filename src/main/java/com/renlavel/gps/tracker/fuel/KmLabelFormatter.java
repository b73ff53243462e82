/*
 * A single shared Function1 that turns a mileage axis value into a whole-number km label,
 * truncating toward zero, so 123.9 becomes "123 km".
 */
package com.renlavel.gps.tracker.fuel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class KmLabelFormatter extends Lambda<String> implements Function1<Float, String> {

    public static final KmLabelFormatter INSTANCE = new KmLabelFormatter();

    KmLabelFormatter() {
        super(1);
    }

    @Override
    public String invoke(Float value) {
        return (int) value.floatValue() + " km";
    }
}
