// Stand-in for iText 7's layout.borders.Border (iText is AGPL and not used): a cell border of a
// given width.
package com.itextpdf.layout.borders;

public abstract class Border {
    private final float width;

    protected Border(float width) {
        this.width = width;
    }

    public float getWidth() {
        return width;
    }
}
