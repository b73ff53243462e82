// Stand-in for iText 7's layout.properties.TextAlignment (iText is AGPL and not used).
package com.itextpdf.layout.properties;

public enum TextAlignment {
    LEFT, CENTER, RIGHT
}
