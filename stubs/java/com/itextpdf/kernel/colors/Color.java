// Stand-in for iText 7's kernel.colors.Color (iText is AGPL and not used): an RGB colour, 0-255 per
// channel, handed on to OpenPDF as java.awt.Color.
package com.itextpdf.kernel.colors;

public class Color {
    final int red;
    final int green;
    final int blue;

    protected Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public java.awt.Color toAwt() {
        return new java.awt.Color(red, green, blue);
    }
}
