/*
 * Colours the first case-insensitive occurrence of a filter string red within a text. highlight
 * lowercases both strings, finds the match with indexOfMatch and spans that range on the original
 * text. setHighlightedText and setStatusText place the result in a TextView. Each instance has its
 * own match mode, WORDS unless changed through the chainable setMatchMode.
 */
package app.report;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.util.Locale;

public final class SpanHighlighter {

    public static enum MatchMode {
        CHARACTERS,
        WORDS;
    }

    private MatchMode matchMode;

    private final StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
    {
        // New instances start in WORDS mode.
        matchMode = MatchMode.WORDS;
    }

    /**
     * Brute-force scan returning the first start index of sequence in source, or -1. Null
     * arguments, an empty sequence or one longer than source give -1. In WORDS mode only index 0
     * or a position after a space may start a match: "cab" in "xcab" gives -1 in WORDS mode and 1
     * in CHARACTERS mode.
     */
    private final int indexOfMatch(String source, CharSequence sequence) {
        int matchIndex = 0;

        if (sequence != null && source != null) {
            int sourceLength = source.length();
            int sequenceLength = sequence.length();
            if (sequenceLength == 0 || sourceLength < sequenceLength || sourceLength - sequenceLength < 0) {
                return -1;
            }

            while (true) {
                // In word mode a match may only start at the beginning of a word.
                if (matchMode != MatchMode.WORDS || matchIndex <= 0 || source.charAt(matchIndex - 1) == ' ') {
                    int k = 0;
                    // charAt stays in range because matchIndex never passes sourceLength -
                    // sequenceLength.
                    while (k < sequenceLength && source.charAt(matchIndex + k) == sequence.charAt(k))
                        k++;

                    if (k == sequenceLength)
                        return matchIndex;
                }

                // The last start position where the sequence still fits has been tried.
                if (matchIndex == sourceLength - sequenceLength)
                    return -1;

                matchIndex++;
            }
        }

        return -1;
    }

    /**
     * Both the text and the filter are lowercased, so matching ignores case. The span reuses
     * indices from the lowercased copy on the original text. A null filter returns text unchanged.
     */
    public final CharSequence highlight(CharSequence text, CharSequence filter) {
        if (filter != null) {
            String lowerText = text.toString().toLowerCase(Locale.ROOT);

            int index = indexOfMatch(lowerText, filter.toString().toLowerCase(Locale.ROOT));
            if (index == -1)
                return text;

            Spannable spannable = new SpannableString(text);
            // The span covers the filter's length starting at the match found in the lowercased
            // copy.
            spannable.setSpan(new ForegroundColorSpan(Color.RED), index, index + filter.length(), 0);

            text = spannable;
        }

        return text;
    }

    public final SpanHighlighter setMatchMode(MatchMode matchMode) {
        this.matchMode = matchMode;
        return this;
    }

    public final void setHighlightedText(TextView textView, CharSequence text, CharSequence filter) {
        textView.setText(highlight(text, filter));
    }

    public final void setStatusText(TextView textView, CharSequence text, String filter, String status, boolean isActive) {
        // toString discards the red highlight span, so only the status colour below survives.
        String result = highlight(text, filter).toString();

        // areEqual compares by value and handles null, so a null status does not match the literal
        // "null".
        if (kotlin.jvm.internal.Intrinsics.areEqual(status, "null")) {
            Spannable spannable;
            String str;
            ForegroundColorSpan span;
            int aliasIndex;
            int aliasLen;
            if (isActive) {
                // " (Active)" is 9 characters and " (Inactive)" is 11, so each span covers exactly
                // the appended label.
                str = result + " (Active)";
                spannable = new SpannableString(str);
                span = new ForegroundColorSpan(Color.GREEN);
                aliasIndex = result.length();
                aliasLen = result.length() + 9;
            } else {
                str = result + " (Inactive)";
                spannable = new SpannableString(str);
                span = new ForegroundColorSpan(Color.RED);
                aliasIndex = result.length();
                aliasLen = result.length() + 11;
            }

            spannable.setSpan(span, aliasIndex, aliasLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spannable);

        } else {
            // Any other status shows the plain text with no colour.
            textView.setText(result);
        }
    }
}
