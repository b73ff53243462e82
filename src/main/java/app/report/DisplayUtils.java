/*
 * Formats numbers and durations for display and wraps context lookups of colors, drawables and
 * density-based sizes. A single DisplayHelper made in the static block does the work, and the
 * static formatDuration just forwards to it.
 */
package app.report;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class DisplayUtils {
    public static final DisplayHelper helper;

    static {
        // The marker constructor is the public route to the private one; null is passed because
        // the marker is not read.
        helper = new DisplayHelper((DefaultConstructorMarker) null);
        new DecimalFormat("#.##");
    }

    public static final String formatDuration(Long totalSeconds) {
        return helper.formatDuration(totalSeconds);
    }

    public static final class DisplayHelper {
        private DisplayHelper(){
        }

        public DisplayHelper(DefaultConstructorMarker $constructor_marker){
            this();
        }

        /**
         * Rounds by formatting to two decimals in Locale.US and parsing back, so 3.14159 becomes
         * "3.14" and then 3.14; the US locale keeps the '.' separator that Double.parseDouble
         * requires.
         */
        public final double roundTwoDecimals(double value) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            Locale locale = Locale.US;
            String format = String.format(locale, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            return Double.parseDouble(format);
        }

        /**
         * A null value formats as the text "null".
         */
        public final String formatTwoDecimals(Double value) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{value}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            return format;
        }

        /**
         * Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: 3 dp at
         * density 1.5 gives 4.5 + 0.5 = 5.
         */
        public final int dpToPx(Context context, float dp) {
            Intrinsics.checkNotNullParameter(context, "context");
            float density = context.getResources().getDisplayMetrics().density;
            return (int) ((dp * density) + 0.5f);
        }

        public final int getColor(Context context, int res) {
            Intrinsics.checkNotNullParameter(context, "context");
            return androidx.core.content.ContextCompat.getColor(context, res);
        }

        public final Drawable getDrawable(Context context, int res) {
            Intrinsics.checkNotNullParameter(context, "context");
            return androidx.core.content.ContextCompat.getDrawable(context, res);
        }

        // The input is a duration in seconds.
        public final String formatDuration(Long totalSeconds) {
            if (totalSeconds == null) {
                return "00H 00M";
            }
            long seconds = totalSeconds.longValue();
            long secondsPerHour = 3600;
            // Takes whole hours, then the leftover whole minutes; seconds are dropped and nothing
            // is zero-padded, so 3725 gives "1H 2M" and 0 gives "0H 0M".
            long hours = seconds / secondsPerHour;
            return hours + "H " + (totalSeconds - secondsPerHour * hours) / 60 + "M";
        }
    }
}
