// Stand-in for iText 7's layout.element.BlockElement (iText is AGPL and not used): the style
// settings shared by paragraphs and cells, kept as properties until the element is written.
package com.itextpdf.layout.element;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.layout.properties.TextAlignment;

import java.util.HashMap;
import java.util.Map;

public abstract class BlockElement<T extends IBlockElement> implements IBlockElement {
    // property keys
    static final int BACKGROUND = 6;
    static final int FONT_COLOR = 21;
    static final int FONT_SIZE = 24;
    static final int TEXT_ALIGNMENT = 70;
    static final int BOLD = 8;

    private final Map<Integer, Object> properties = new HashMap<>();

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setBackgroundColor(Color color) {
        properties.put(BACKGROUND, color);
        return self();
    }

    public T setTextAlignment(TextAlignment alignment) {
        properties.put(TEXT_ALIGNMENT, alignment);
        return self();
    }

    public T setFontSize(float size) {
        properties.put(FONT_SIZE, size);
        return self();
    }

    public T setBold() {
        properties.put(BOLD, Boolean.TRUE);
        return self();
    }

    public T setFontColor(Color color) {
        properties.put(FONT_COLOR, color);
        return self();
    }

    @SuppressWarnings("unchecked")
    public <T1> T1 getProperty(int property) {
        return (T1) properties.get(property);
    }

    public boolean hasProperty(int property) {
        return properties.containsKey(property);
    }

    /** No property has a default here: unset means the OpenPDF default. */
    public <T1> T1 getDefaultProperty(int property) {
        return null;
    }

    /** OpenPDF alignment constant of the text alignment set, or -1 when none was set. */
    int openPdfAlignment() {
        Object a = properties.get(TEXT_ALIGNMENT);
        if (a == TextAlignment.CENTER) return com.lowagie.text.Element.ALIGN_CENTER;
        if (a == TextAlignment.RIGHT) return com.lowagie.text.Element.ALIGN_RIGHT;
        if (a == TextAlignment.LEFT) return com.lowagie.text.Element.ALIGN_LEFT;
        return -1;
    }

    /** Font from the size and colour set here, else from the given parent values. */
    com.lowagie.text.Font openPdfFont(Float parentSize, Color parentColor) {
        Float size = (Float) properties.get(FONT_SIZE);
        Color color = (Color) properties.get(FONT_COLOR);
        if (size == null) size = parentSize;
        if (color == null) color = parentColor;
        int style = Boolean.TRUE.equals(properties.get(BOLD)) ? com.lowagie.text.Font.BOLD : com.lowagie.text.Font.NORMAL;
        com.lowagie.text.Font font = new com.lowagie.text.Font(com.lowagie.text.Font.HELVETICA, size == null ? 10f : size, style);
        if (color != null) font.setColor(color.toAwt());
        return font;
    }

    java.awt.Color openPdfBackground() {
        Color c = (Color) properties.get(BACKGROUND);
        return c == null ? null : c.toAwt();
    }

    Float fontSize() {
        return (Float) properties.get(FONT_SIZE);
    }

    Color fontColor() {
        return (Color) properties.get(FONT_COLOR);
    }
}
