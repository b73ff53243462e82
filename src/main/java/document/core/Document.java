package document.core;

import renderer.DocumentLayoutProcessor;
import renderer.LayoutProcessor;

import geom.PdfPageSize;

import pdf.PdfWriter;

import exceptions.DocumentClosedException;

import element.DocumentAwareElement;
import element.PdfElement;

/**
 * Concrete document whose layout processor is created on first use and finished on close.
 */
public class Document extends AbstractDocument<Document> {

    /**
     * Creates a new Document instance.
     *
     * @param pdfDocument the {@link PdfWriter} instance previously created.
     */
    public Document(PdfWriter pdfDocument, PdfPageSize pageSize) {
        // immediateFlush defaults to true, so added elements are not kept in the element list
        // after processing.
        this(pdfDocument, pageSize, true);
    }

    /**
     * Creates a new Document instance.
     *
     * @param pdfDocument the {@link PdfWriter} instance previously created.
     * @param pageSize    the default {@link PdfPageSize} of the document
     * @param immediateFlush defines if added elements are dropped from the element list right after they are processed.
     */
    public Document(PdfWriter pdfDocument, PdfPageSize pageSize, boolean immediateFlush) {
        this.pdfDocument = pdfDocument;
        // The page size goes to the writer at construction, so it is in place before any element
        // is added.
        pdfDocument.setDefaultPageSize(pageSize);
        this.immediateFlush = immediateFlush;
    }

    @Override
    public void close() {
        // If no element was ever added, no processor exists, and only the writer is closed.
        LayoutProcessor layoutProcessor = this.layoutProcessor;
        if (layoutProcessor != null) {
            layoutProcessor.finish();
        }
        pdfDocument.close();
    }

    @Override
    public <T1> T1 getDefaultProperty(int property) {
        // Ids 43 to 46 default to 36f here, overriding the superclass for those ids. Every other
        // id falls through.
        switch (property) {
            case 43:
            case 44:
            case 45:
            case 46:
                return (T1) (Float) 36f;
            default:
                return super.getDefaultProperty(property);
        }
    }

    @Override
    protected LayoutProcessor getLayoutProcessor() {
        if (layoutProcessor == null) {
            // Created once and reused. immediateFlush is read only at this moment.
            layoutProcessor = new DocumentLayoutProcessor(this,immediateFlush);
        }
        return layoutProcessor;
    }

    public Document addElement2(PdfElement element) {
        // Throws before the element is queued or laid out once the writer is closed.
        checkNotClosed();
        super.addElement(element);
        // setDocument and onAdded run only after addElement has already handed the element's
        // renderer to layout.
        if (element instanceof DocumentAwareElement) {
            DocumentAwareElement documentAwareElement = (DocumentAwareElement) element;
            documentAwareElement.setDocument(this);
            documentAwareElement.onAdded();
        }
        return this;
    }

    protected void checkNotClosed() {
        if (this.getPdfDocument().isClosed()) {
            throw new DocumentClosedException("Document was closed. It is impossible to execute action.");
        }
    }

    public PdfWriter getPdfDocument() {
        return pdfDocument;
    }
}
