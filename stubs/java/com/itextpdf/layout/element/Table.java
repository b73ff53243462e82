// Stand-in for iText 7's layout.element.Table (iText is AGPL and not used): header cells and body
// cells in columns of given widths, written as an OpenPDF PdfPTable whose header rows repeat on
// every page.
package com.itextpdf.layout.element;

import com.itextpdf.layout.properties.UnitValue;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.List;

public class Table extends BlockElement<Table> {
    private final float[] columnWidths;
    private final List<Cell> headerCells = new ArrayList<>();
    private final List<Object> cells = new ArrayList<>();
    private UnitValue width;

    public Table(UnitValue[] columnWidths) {
        this.columnWidths = new float[Math.max(1, columnWidths.length)];
        for (int i = 0; i < columnWidths.length; i++) this.columnWidths[i] = columnWidths[i].getValue();
        if (columnWidths.length == 0) this.columnWidths[0] = 100f;
    }

    public Table addHeaderCell(Cell cell) {
        headerCells.add(cell);
        return this;
    }

    public Table addCell(Cell cell) {
        cells.add(cell);
        return this;
    }

    public Table addCell(String content) {
        cells.add(content == null ? "" : content);
        return this;
    }

    public Table setWidth(UnitValue width) {
        this.width = width;
        return this;
    }

    @Override
    public com.lowagie.text.Element toOpenPdf() {
        PdfPTable table = new PdfPTable(columnWidths);
        table.setWidthPercentage(width == null ? 100f : Math.min(100f, width.getValue()));
        int columns = columnWidths.length;
        for (Cell c : headerCells) table.addCell(c.toPdfPCell());
        int headerRows = (headerCells.size() + columns - 1) / columns;
        // a short last header row is filled so the body starts on a row of its own
        for (int i = headerCells.size(); i < headerRows * columns; i++) table.addCell(new PdfPCell());
        table.setHeaderRows(headerRows);
        for (Object o : cells) {
            if (o instanceof Cell) table.addCell(((Cell) o).toPdfPCell());
            else table.addCell(new com.lowagie.text.Phrase((String) o, new com.lowagie.text.Font(com.lowagie.text.Font.HELVETICA, 10f)));
        }
        table.completeRow();
        return table;
    }
}
