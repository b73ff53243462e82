// Stand-in for iText 7's kernel.geom.PageSize (iText is AGPL and not used): ISO A page sizes in
// points (1/72 inch) and their landscape form.
package com.itextpdf.kernel.geom;

public class PageSize {
    public static final PageSize A1 = new PageSize(1684, 2384);
    public static final PageSize A2 = new PageSize(1191, 1684);
    public static final PageSize A3 = new PageSize(842, 1191);
    public static final PageSize A4 = new PageSize(595, 842);
    public static final PageSize A5 = new PageSize(420, 595);
    public static final PageSize A6 = new PageSize(298, 420);

    private final float width;
    private final float height;

    public PageSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** The same sheet turned by a quarter: width and height swapped. */
    public PageSize rotate() {
        return new PageSize(height, width);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
