/*
 * Base for a PDF document that turns added elements into renderers and passes them to a layout
 * processor supplied by the subclass. When the underlying writer is tagged, each renderer is
 * tagged first. Properties live in the inherited map, and getDefaultProperty answers for unset
 * ids. It lazily creates and caches the font, rendering mode and tag structure providers, so later
 * calls return the same objects. pdfDocument must be set before any element is added or the
 * default for id 108 is requested, because the tagger check reads it.
 */
package document.core;

import tags.TagStructureProvider;

import fonts.FontProvider;
import fonts.FontProviderFactory;

import properties.PdfColumnWidths;

import rendering.DefaultRenderingModeProvider;
import rendering.RenderingModeProvider;

import renderer.LayoutProcessor;
import renderer.ReportExporter;

import tagging.Tagger;

import pdf.PdfWriter;

import element.BaseActivity;
import element.PdfElement;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractDocument<T extends PropertyContainer> extends PropertyHolder<T> implements Closeable {

    protected PdfWriter pdfDocument;

    /**
     * Read when the tagger is created, so changing it afterwards does not reach an existing
     * tagger.
     */
    protected boolean immediateFlush = true;

    /**
     * Keeps added elements only while immediateFlush is false; otherwise each one is removed right
     * after it is processed.
     */
    protected List<BaseActivity> elements = new ArrayList<>();

    protected FontProvider fontProvider;

    protected TagStructureProvider tagStructureProvider;

    protected RenderingModeProvider renderingModeProvider;

    private Tagger tagger;

    protected LayoutProcessor layoutProcessor;


    private Tagger getTagger() {
        // The tagger is built only for a tagged writer. For an untagged writer this returns null
        // on every call, and the check is repeated each time.
        if (tagger == null && pdfDocument.isTagged()) {
            tagger = new Tagger(pdfDocument, immediateFlush);
        }
        return tagger;
    }

    @Override
    public <T1> T1 getPropertyValue(int property) {
        return this.getProperty(property);
    }

    @Override
    public <T1> T1 getProperty(int property) {
        return (T1) properties.get(property);
    }

    @Override
    public boolean hasPropertyFlag(int property) {
        return this.hasProperty(property);
    }

    @Override
    public <T1> T1 getDefaultProperty(int property) {
        Object result;
        // This switch replaces the inherited defaults instead of extending them, so ids 43 to 50
        // yield null here rather than PdfColumnWidths.of(0).
        switch (property) {
            case 24:
                result = PdfColumnWidths.of(12);
                break;
            case 20:
                // The factory is called only while no provider is cached. An IOException from it
                // is rethrown unchecked, and that throw also keeps control from falling through to
                // case 72.
                try {
                    if (fontProvider == null) {
                        fontProvider = FontProviderFactory.createDefault();
                    }
                    result = fontProvider;
                    break;
                } catch (IOException ex) {
                    throw new RuntimeException(ex.toString(), ex);
                }
            // Case 72 yields a Float and case 71 an Integer, so callers must cast to the matching
            // wrapper type.
            case 72:
                result = 0f;
                break;
            case 71:
                result = 0;
                break;
            case 62:
                if (renderingModeProvider == null) {
                    renderingModeProvider = new DefaultRenderingModeProvider();
                }
                result = renderingModeProvider;
                break;
            case 61:
                result = 0.75f;
                break;
            case 108:
                result = getTagger();
                break;
            case 91:
                if (tagStructureProvider == null) {
                    tagStructureProvider = new TagStructureProvider();
                }
                result = tagStructureProvider;
                break;
            default:
                result = null;
        }
        return (T1) result;
    }

    @Override
    public void removeProperty(int property) {
        properties.remove(property);
    }

    @Override
    public void setProperty(int property, Object value) {
        properties.put(property, value);
    }

    @Override
    public boolean hasProperty(int property) {
        return properties.containsKey(property);
    }

    public T addElement(PdfElement element) {
        elements.add(element);
        processElement(element);
        if (immediateFlush) {
            // Removes the last entry, which is the element just added as long as processing
            // appended nothing to the list.
            elements.remove(elements.size() - 1);
        }
        return (T) this;
    }

    /**
     * Process added element.
     *
     * @param pdfElement {@link BaseActivity} to process
     */
    protected void processElement(BaseActivity pdfElement) {
        ReportExporter renderer = pdfElement.createRenderer();
        Tagger tagger = getTagger();
        if (tagger != null) {
            tagger.addTags(pdfDocument.getTagStructure().getRoot(), Collections.singletonList(renderer));
        }
        getLayoutProcessor().addChild(renderer);
    }

    abstract protected LayoutProcessor getLayoutProcessor();
}
