// Stand-in for iText 7's layout.element.Paragraph (iText is AGPL and not used): a line of text with
// its size, colour, alignment and leading, written as an OpenPDF Paragraph.
package com.itextpdf.layout.element;

public class Paragraph extends BlockElement<Paragraph> {
    private final String text;
    private float fixedLeading = -1;

    public Paragraph(String text) {
        this.text = text == null ? "" : text;
    }

    public Paragraph setFixedLeading(float leading) {
        this.fixedLeading = leading;
        return this;
    }

    @Override
    public com.lowagie.text.Element toOpenPdf() {
        return toOpenPdf(null, null);
    }

    /** Unset size and colour come from the enclosing cell. */
    com.lowagie.text.Paragraph toOpenPdf(Float parentSize, com.itextpdf.kernel.colors.Color parentColor) {
        com.lowagie.text.Paragraph p = new com.lowagie.text.Paragraph(text, openPdfFont(parentSize, parentColor));
        if (fixedLeading >= 0) p.setLeading(fixedLeading);
        int align = openPdfAlignment();
        if (align >= 0) p.setAlignment(align);
        return p;
    }
}
