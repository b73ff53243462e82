// Stand-in for iText 7's layout.properties.UnitValue (iText is AGPL and not used): a percentage
// value, and the column-width arrays that tables are built from.
package com.itextpdf.layout.properties;

public class UnitValue {
    private final float value;

    private UnitValue(float value) {
        this.value = value;
    }

    public static UnitValue createPercentValue(float percent) {
        return new UnitValue(percent);
    }

    /** Widths in proportion to the given numbers, as percentages of the whole. */
    public static UnitValue[] createPercentArray(float[] widths) {
        float sum = 0;
        for (float w : widths) sum += w;
        UnitValue[] out = new UnitValue[widths.length];
        for (int i = 0; i < widths.length; i++) {
            out[i] = new UnitValue(sum == 0 ? 100f / widths.length : widths[i] * 100f / sum);
        }
        return out;
    }

    /** Columns of equal width. */
    public static UnitValue[] createPercentArray(int columns) {
        UnitValue[] out = new UnitValue[columns];
        for (int i = 0; i < columns; i++) out[i] = new UnitValue(100f / columns);
        return out;
    }

    public float getValue() {
        return value;
    }
}
