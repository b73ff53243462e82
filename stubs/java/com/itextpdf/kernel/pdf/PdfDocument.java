// Stand-in for iText 7's kernel.pdf.PdfDocument (iText is AGPL and not used): ties a writer to the
// layout Document, which writes the pages through OpenPDF.
package com.itextpdf.kernel.pdf;

public class PdfDocument {
    private final PdfWriter writer;

    public PdfDocument(PdfWriter writer) {
        this.writer = writer;
    }

    public PdfWriter getWriter() {
        return writer;
    }
}
