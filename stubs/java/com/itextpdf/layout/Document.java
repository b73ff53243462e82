// Stand-in for iText 7's layout.Document (iText is AGPL and not used): lays out the added paragraphs
// and tables on pages of the given size and writes them through OpenPDF to the PdfDocument's stream.
package com.itextpdf.layout;

import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.IBlockElement;
import com.lowagie.text.Rectangle;

public class Document implements java.io.Closeable {
    private final com.lowagie.text.Document document;

    public Document(PdfDocument pdfDocument, PageSize pageSize) {
        document = new com.lowagie.text.Document(new Rectangle(pageSize.getWidth(), pageSize.getHeight()), 36, 36, 36, 36);
        com.lowagie.text.pdf.PdfWriter.getInstance(document, pdfDocument.getWriter().getOutputStream());
        document.open();
    }

    public Document add(IBlockElement element) {
        document.add(element.toOpenPdf());
        return this;
    }

    /** Finishes the last page and closes the output stream. */
    @Override
    public void close() {
        document.close();
    }
}
