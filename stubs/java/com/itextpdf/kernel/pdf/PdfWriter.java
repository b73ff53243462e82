// Stand-in for iText 7's kernel.pdf.PdfWriter (iText is AGPL and not used): holds the output stream
// that the layout Document hands on to OpenPDF.
package com.itextpdf.kernel.pdf;

import java.io.OutputStream;

public class PdfWriter {
    private final OutputStream out;

    public PdfWriter(OutputStream out) {
        this.out = out;
    }

    public OutputStream getOutputStream() {
        return out;
    }
}
