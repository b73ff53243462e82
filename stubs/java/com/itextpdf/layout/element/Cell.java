// Stand-in for iText 7's layout.element.Cell (iText is AGPL and not used): a table cell holding
// paragraphs, with background and alignment, written as an OpenPDF PdfPCell.
package com.itextpdf.layout.element;

import com.lowagie.text.pdf.PdfPCell;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds block elements and turns them into an OpenPDF PdfPCell only when written, passing its font
 * size, colour and alignment to paragraphs that set none; unlike iText's Cell, it has no rowspan
 * or colspan constructor.
 */
public class Cell extends BlockElement<Cell> {
    private final List<IBlockElement> content = new ArrayList<>();

    public Cell() {
    }

    public Cell add(IBlockElement element) {
        content.add(element);
        return this;
    }

    @Override
    public com.lowagie.text.Element toOpenPdf() {
        return toPdfPCell();
    }

    PdfPCell toPdfPCell() {
        PdfPCell cell = new PdfPCell();
        java.awt.Color bg = openPdfBackground();
        if (bg != null) cell.setBackgroundColor(bg);
        int align = openPdfAlignment();
        for (IBlockElement e : content) {
            com.lowagie.text.Element pe = e instanceof Paragraph
                    ? ((Paragraph) e).toOpenPdf(fontSize(), fontColor())
                    : e.toOpenPdf();
            if (align >= 0 && pe instanceof com.lowagie.text.Paragraph
                    && ((com.lowagie.text.Paragraph) pe).getAlignment() == com.lowagie.text.Element.ALIGN_UNDEFINED) {
                ((com.lowagie.text.Paragraph) pe).setAlignment(align);
            }
            cell.addElement(pe);
        }
        if (align >= 0) cell.setHorizontalAlignment(align);
        return cell;
    }
}
