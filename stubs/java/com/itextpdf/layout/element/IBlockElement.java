// Stand-in for iText 7's layout.element.IBlockElement (iText is AGPL and not used): an element
// that the layout Document or a Cell can take; it turns itself into an OpenPDF element.
package com.itextpdf.layout.element;

public interface IBlockElement {
    com.lowagie.text.Element toOpenPdf();
}
