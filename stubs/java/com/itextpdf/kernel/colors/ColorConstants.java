// Stand-in for iText 7's kernel.colors.ColorConstants (iText is AGPL and not used): the named
// colours the report export uses.
package com.itextpdf.kernel.colors;

public interface ColorConstants {
    Color BLACK = new DeviceRgb(0, 0, 0);
    Color WHITE = new DeviceRgb(255, 255, 255);
}
