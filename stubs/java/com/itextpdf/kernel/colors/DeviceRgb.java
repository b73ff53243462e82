// Stand-in for iText 7's kernel.colors.DeviceRgb (iText is AGPL and not used): an RGB colour.
package com.itextpdf.kernel.colors;

public class DeviceRgb extends Color {
    public DeviceRgb(int red, int green, int blue) {
        super(red, green, blue);
    }
}
