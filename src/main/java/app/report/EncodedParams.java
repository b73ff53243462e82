/*
 * Decodes a Base64 string once in the constructor, reads the bytes as UTF-8 and splits the text on
 * '&', exposing the first piece.
 */
package app.report;

import android.util.Base64;

public final class EncodedParams {
    private byte[] decodedBytes;
    private String decodedText;
    private String[] parts;

    public EncodedParams(String encodedString) {
        // Base64.decode throws IllegalArgumentException on malformed input, so construction fails
        // in that case.
        byte[] decoded = Base64.decode(encodedString, Base64.DEFAULT);
        decodedBytes = decoded;
        String str = new String(decodedBytes, kotlin.text.Charsets.UTF_8);
        this.decodedText = str;

        kotlin.text.Regex splitter = new kotlin.text.Regex("&");
        // The split always yields at least one element. Text without '&' gives a single element
        // holding the whole decoded text.
        String[] lines = splitter.split(decodedText, 0).toArray(new String[0]);
        this.parts = lines;

    }

    /**
     * Index 0 always exists, by the split above.
     */
    public final String getFirstPart() {
        return parts[0];
    }
}
