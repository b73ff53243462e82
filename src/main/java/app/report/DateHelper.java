/*
 * Formatting and parsing helpers for dates, times and durations. They convert date and time
 * strings between 24-hour and 12-hour patterns and parse them into Date, falling back to null or
 * to the current time. They also render second counts as duration text in several layouts and
 * build relative "time ago" labels. Every pattern lives in a static SimpleDateFormat shared by all
 * callers, and parseDateInZone changes the time zone of one of them as a side effect. Parse
 * failures are caught and either logged or returned as null, except in parseDateInZone, which
 * rethrows them.
 */
package app.report;

import android.annotation.SuppressLint;
import android.content.Context;

import com.tracklinepro1.gps.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@SuppressLint("SimpleDateFormat")
public final class DateHelper {

    public static final DateHelper instance = new DateHelper();
    // Callers reach the helper under these names too
    public static final DateHelper INSTANCE = instance;
    public static final DateHelper Companion = instance;

    /**
     * The three patterns built without a Locale follow the device's default locale. The ones below
     * that pass Locale.US always produce English AM/PM markers and Western digits.
     */
    private static SimpleDateFormat dateMinuteFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    private static SimpleDateFormat secondsFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    private static SimpleDateFormat logTimeFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

    /**
     * Same pattern as secondsFormat, but a separate object, so the time zone that parseDateInZone
     * sets on secondsFormat does not affect parses done here.
     */
    private static SimpleDateFormat inputDateTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);

    private static SimpleDateFormat time12hFormat = new SimpleDateFormat("hh:mm a", Locale.US);
    private static SimpleDateFormat time12hSecondsFormat = new SimpleDateFormat("hh:mm:ss a", Locale.US);
    private static SimpleDateFormat dateTime12hFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.US);
    private static SimpleDateFormat dateTime12hSecondsFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.US);

    private static DecimalFormat amountFormat = new DecimalFormat("####0.00");

    private DateHelper() {
        // Prevent instantiation.
    }

    public final SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public final SimpleDateFormat getDateMinuteFormat() {
        return dateMinuteFormat;
    }

    /**
     * getTimeFormat, getTwentyFourHourTimeFormat and twentyFourHourTimeFormat all return the same
     * shared "HH:mm" object, so changing its zone or leniency changes it for every caller.
     */
    public final SimpleDateFormat getTimeFormat() {
        return timeFormat;
    }

    public final SimpleDateFormat getTime12hFormat() {
        return time12hFormat;
    }

    // The report filter dialogs read the time formats under these names
    public final SimpleDateFormat getTwelveHourTimeFormat() {
        return time12hFormat;
    }

    public final SimpleDateFormat getTwentyFourHourTimeFormat() {
        return timeFormat;
    }

    // A date (dd/MM/yyyy), as the callers name it; see parseDateOrNow
    public final Date parseDate(String dateInput) {
        return parseDateOrNow(dateInput);
    }

    public final SimpleDateFormat dateFormat() {
        return dateFormat;
    }

    public final SimpleDateFormat twelveHourTimeFormat() {
        return time12hFormat;
    }

    public final SimpleDateFormat twentyFourHourTimeFormat() {
        return timeFormat;
    }

    /**
     * Turns a "hh:mm a" time such as "02:30 PM" into "14:30". Text that does not parse gives null.
     */
    public final String toTwentyFourHourTime(String time12h) {
        String time = null;
        // Null or empty input skips parsing and returns null without logging.
        if (time12h != null && time12h.length() > 0) {
            try {
                Date parsed = time12hFormat.parse(time12h);
                if (parsed != null)
                    time = timeFormat.format(parsed);
            } catch (Exception e) {
                Logger.INSTANCE.info("date is ----" + e);
            }
        }
        return time;
    }

    public final SimpleDateFormat getDateTime12hFormat() {
        return dateTime12hFormat;
    }

    /** "dd/MM/yyyy hh:mm:ss a", the format the route filter's date range is written in. */
    public final SimpleDateFormat getDateTimeSeconds12hFormat() {
        return dateTime12hSecondsFormat;
    }

    /**
     * The two dates are joined as given, without parsing, with the start and end of day appended
     * so the range covers both days in full.
     */
    public final String formatDateRange(String fromDate, String toDate) {
        return fromDate + " 00:00 - " + toDate + " 23:59";
    }

    // The KM summary screen asks for the range under this name
    public final String dateRange(String fromDate, String toDate) {
        return formatDateRange(fromDate, toDate);
    }

    public final String formatTwoDecimals(double value) {
        // Locale.US keeps '.' as the decimal separator whatever the device locale, and %.2f
        // rounds, so 1.5 gives "1.50" and 2.0/3 gives "0.67".
        String result = String.format(Locale.US, "%.2f", value);
        return result;
    }

    public final String formatMoney(double value) {
        return formatTwoDecimals(value);
    }

    /**
     * The millisecond difference is truncated toward zero in the chosen unit, so 90,000 ms in
     * MINUTES gives 1. It is negative when end precedes start. A null date, or any unit other than
     * the four checked, gives 0.
     */
    public final long elapsedUnits(Date start, Date end, TimeUnit unit) {
        long duration = 0;
        if (end != null && start != null) {
            long mills = end.getTime() - start.getTime();
            if (unit == TimeUnit.MINUTES) {
                duration = TimeUnit.MILLISECONDS.toMinutes(mills);
            } else if (unit == TimeUnit.SECONDS) {
                duration = TimeUnit.MILLISECONDS.toSeconds(mills);
            } else if (unit == TimeUnit.HOURS) {
                duration = TimeUnit.MILLISECONDS.toHours(mills);
            } else if (unit == TimeUnit.DAYS) {
                duration = TimeUnit.MILLISECONDS.toDays(mills);
            }
        }
        return duration;
    }

    public final String timeAgo(String str, Context context, String tZFromServer) {
        // Both instants come from parseDateInZone in the same zone and at whole-second precision.
        // An unparseable str yields the current time, so the difference is near zero and the label
        // is "Just Now".
        Date date = parseDateInZone(str, tZFromServer);
        Date currentDate = parseDateInZone(null, tZFromServer);


        long difference = (currentDate != null ? currentDate.getTime() : 0L) - (date != null ? date.getTime() : 0L);

        Long valueOf = Long.valueOf(difference);
        String format;

        if (valueOf.longValue() >= 0) {
            long mills = (long) (1000 * 60 * 60 * 24);
            long mills1 = (long) (1000 * 60 * 60);
            long mills2 = (long) (1000 * 60);

            // The difference is split into whole days, hours and minutes, and seconds are dropped.
            // For example, 90,060,000 ms gives 1 day, a remainder of 3,660,000, then 1 hour and 1
            // minute.
            long days = difference / mills;
            long remainder = difference % mills;

            long hours = remainder / mills1;
            remainder = remainder % mills1;

            long minutes = remainder / mills2;

            if (days == 0 && hours == 0 && minutes == 0) {
                format = "Just Now";
            } else if (days > 0) {
                // More than one day takes the plural day label; exactly one day takes the singular
                // label below.
                if (days > 1)
                    format = days + context.getResources().getString(R.string.date_days) + hours + context.getResources().getString(R.string.date_hours)
                            + minutes + context.getResources().getString(R.string.date_min);
                else
                    format = days + context.getResources().getString(R.string.date_day) + hours + context.getResources().getString(R.string.date_hours)
                            + minutes + context.getResources().getString(R.string.date_min);
            } else {
                if (hours > 0) {
                    format = hours + context.getResources().getString(R.string.date_hours)
                            + minutes + context.getResources().getString(R.string.date_min);
                } else if (minutes > 0) {
                    format = minutes + context.getResources().getString(R.string.date_min);
                } else {
                    format = "";
                }
            }
        } else {
            // A negative difference means str lies ahead of the current time in that zone.
            format = "Wrong device time";
        }

        return format;
    }

    /**
     * Leftover seconds are ignored and hours roll into days. 90,060 gives "1D 1H 1M", 86,400 gives
     * "1D", and anything under 60 gives "0H 0M".
     */
    public final String formatDurationShort(long totalSeconds) {
        long totalMinutes = totalSeconds / 60;
        long totalHours = totalMinutes / 60;

        long minutes = totalMinutes % 60;
        long totalDays = totalHours / 24;
        long hours = totalHours % 24;

        if (totalDays == 0L && hours == 0L && minutes == 0L) {
            String shortFormat = "0H 0M";
            return shortFormat;
        }
        if (totalDays == 0L && hours == 0L) {
            String shortFormat = minutes + "M";
            return shortFormat;
        }
        if (totalDays == 0L && minutes == 0L) {
            String shortFormat = hours + "H";
            return shortFormat;
        }
        if (totalDays == 0L) {
            String shortFormat = hours + "H " + minutes + "M";
            return shortFormat;
        }
        if (hours == 0L && minutes == 0L) {
            String shortFormat = totalDays + "D";
            return shortFormat;
        }
        if (hours == 0L) {
            String shortFormat = totalDays + "D " + minutes + "M";
            return shortFormat;
        }
        if (minutes == 0L) {
            String shortFormat = totalDays + "D " + hours + "H";
            return shortFormat;
        }
        String shortFormat = totalDays + "D " + hours + "H " + minutes + "M";
        return shortFormat;
    }

    /**
     * Like formatDurationShort, but it keeps seconds and omits zero parts. 3,605 gives "1H 5S" and
     * 90,061 gives "1D 1H 1M 1S".
     */
    public final String formatDurationLong(long totalSeconds) {
        long seconds = totalSeconds % 60;
        long totalMinutes = totalSeconds / 60;
        long minutes = totalMinutes % 60;
        long totalHours = totalMinutes / 60;
        String longFormat;

        long hours = totalHours % 24;
        long days = totalHours / 24;
        if (days == 0L && hours == 0L && minutes == 0L && seconds == 0L) {
            longFormat = "0H 0M 0S";
            return longFormat;
        }
        if (days == 0L && hours == 0L && minutes == 0L) {
            longFormat = seconds + "S";
            return longFormat;
        }
        if (days == 0L && hours == 0L && seconds == 0L) {
            longFormat = minutes + "M";
            return longFormat;
        }
        if (days == 0L && minutes == 0L && seconds == 0L) {
            longFormat = hours + "H";
            return longFormat;
        }
        if (days == 0L && hours == 0L) {
            longFormat = minutes + "M " + seconds + "S";
            return longFormat;
        }
        if (days == 0L && minutes == 0L) {
            longFormat = hours + "H " + seconds + "S";
            return longFormat;
        }
        if (days == 0L && seconds == 0L) {
            longFormat = hours + "H " + minutes + "M";
            return longFormat;
        }
        if (days == 0L) {
            longFormat = hours + "H " + minutes + "M " + seconds + "S";
            return longFormat;
        }
        if (hours == 0L && minutes == 0L) {
            // With hours and minutes both zero, seconds appear only when non-zero: 86,405 gives
            // "1D 5S" and 86,400 gives "1D".
            longFormat = days + "D" + (seconds == 0L ? "" : " " + seconds + "S");
            return longFormat;
        }
        if (hours == 0L) {
            longFormat = days + "D " + minutes + "M " + seconds + "S";
            return longFormat;
        }
        if (minutes == 0L) {
            longFormat = days + "D " + hours + "H " + seconds + "S";
            return longFormat;
        }
        if (seconds == 0L) {
            longFormat = days + "D " + hours + "H " + minutes + "M";
            return longFormat;
        }
        longFormat = days + "D " + hours + "H " + minutes + "M " + seconds + "S";
        return longFormat;
    }

    public final String formatElapsedColon(long elapsedSeconds) {
        String formatted;
        // hours counts all hours, days included. It is reduced modulo 24 only when a day column is
        // printed.
        long hours = elapsedSeconds / 3600;
        long minutes = (elapsedSeconds % 3600) / 60;
        long seconds = elapsedSeconds % 60;
        long totalDays = elapsedSeconds / 86400;

        // 3,725 gives "01:02:05". 90,061 gives one day plus 25 % 24 = 1 hour, so "01:01:01:01".
        if (totalDays > 0)
            formatted = String.format("%02d:%02d:%02d:%02d", totalDays, hours % 24, minutes, seconds);
        else
            formatted = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        String result = formatted;
        return result;
    }

    /**
     * "%2d" pads single digits with a space. 3,600 gives " 1H" and 45 gives "45S"; seconds show
     * only when hours and minutes are both zero.
     */
    public final String formatDurationCompact(long seconds) {
        String result;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;

        if (minutes == 0L && hours != 0L) {
            result = String.format("%2dH", hours);
        } else if (hours == 0L && minutes != 0L) {
            result = String.format("%2dM", minutes);
        } else if (minutes == 0L && hours == 0L) {
            result = String.format("%2dS", seconds % 60);
        } else {
            // 3,660 gives " 1H  1M " here, with seconds dropped.
            result = String.format("%2dH %2dM ", hours, minutes);
        }

        return result;
    }

    /**
     * Seconds are dropped only when minutes are zero and hours are not (3,605 gives " 1H"). 0
     * gives " 0H  0M  0S".
     */
    // The fuel consumption rows keep their durations as int
    public final String formatDurationPadded(int seconds) {
        return formatDurationPadded((long) seconds);
    }

    public final String formatDurationPadded(long seconds) {
        String result;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long leftoverSeconds = seconds % 60;

        // 3,725 falls through to the last branch and gives " 1H  2M  5S".
        if (minutes == 0L && hours != 0L) {
            result = String.format("%2dH", hours);
        } else if (hours == 0L && minutes != 0L) {
            // 125 gives " 2M  5S".
            result = String.format("%2dM %2dS", minutes, leftoverSeconds);
        } else if (minutes == 0L && hours == 0L) {
            result = String.format("%2dH %2dM %2dS", hours, minutes, leftoverSeconds);
        } else {
            result = String.format("%2dH %2dM %2dS", hours, minutes, leftoverSeconds);
        }

        return result;
    }

    /**
     * Static, unlike the other converters. It accepts input with or without seconds and returns
     * null for null, empty or unparseable text.
     */
    public static final String toDateTime12h(String dateInput) {
        String date = null;
        if (dateInput != null && dateInput.length() > 0) {
            try {
                Date parsed = inputDateTimeFormat.parse(dateInput);
                if (parsed != null)
                    date = dateTime12hFormat.format(parsed);
            } catch (Exception e) {
                // The fallback handles "dd/MM/yyyy HH:mm" input, so the seconds in the output
                // become ":00".
                try {
                    Date date1 = dateMinuteFormat.parse(dateInput);
                    if (date1 != null)
                        date = dateTime12hFormat.format(date1);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // The first failure is logged even when the fallback succeeded.
                Logger.INSTANCE.info("date is ----" + e);
            }
        }
        return date;
    }

    /**
     * Only input with seconds is accepted, with no minute-only fallback.
     */
    public final String toDateTimeSeconds12h(String dateInput) {
        String date = null;
        if (dateInput != null && dateInput.length() > 0) {
            try {
                Date parsed = inputDateTimeFormat.parse(dateInput);
                if (parsed != null)
                    date = dateTime12hSecondsFormat.format(parsed);
            } catch (Exception e) {
                Logger.INSTANCE.info("date is ----" + e);
            }
        }
        return date;
    }

    /**
     * The text is parsed and reformatted to pad fields, so "9:5" gives "09:05". Default lenient
     * parsing rolls fields over, so "25:00" gives "01:00".
     */
    public final String normalizeTime(String timeStr) {
        String date = null;
        if (timeStr != null && timeStr.length() > 0) {
            try {
                Date parsed = timeFormat.parse(timeStr);
                if (parsed != null)
                    date = timeFormat.format(parsed);
            } catch (Exception e) {
                Logger.INSTANCE.info("date is ----" + e);
            }
        }
        return date;
    }

    /**
     * Returns "" instead of propagating a formatting failure.
     */
    public final String currentDate() {
        try {
            return dateFormat.format(new Date());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Uses dashes and seconds, unlike the slash patterns.
     */
    public final String currentLogTime() {
        try {
            return logTimeFormat.format(new Date());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns null for null, empty or unparseable text, without logging.
     */
    public final Date parseDateMinute(String date) {
        if (date != null && date.length() != 0) {
            try {
                return dateMinuteFormat.parse(date);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Returns null on any failure and never logs, unlike parseTime.
     */
    public final Date parseDateTimeSeconds(String dateTime) {
        if (dateTime != null && dateTime.length() > 0) {
            try {
                return inputDateTimeFormat.parse(dateTime);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public final Date parseTime(String timeStr) {
        if (timeStr != null && timeStr.length() > 0) {
            try {
                return timeFormat.parse(timeStr);
            } catch (Exception e) {
                Logger.INSTANCE.info("date is ----" + e);
            }
        }
        return null;
    }

    /**
     * Never returns null: null, empty or unparseable input becomes the current moment.
     */
    public final Date parseDateOrNow(String dateInput) {
        Date date = null;
        if (dateInput != null && dateInput.length() > 0) {
            try {
                date = dateFormat.parse(dateInput);
            } catch (Exception e) {
                Logger.INSTANCE.info("date is ----" + e);
            }
        }
        return date == null ? new Date() : date;
    }

    private final Date parseDateInZone(String dateString, String timeZoneId) {
        try {
            // A null zone id falls back to the user's stored zone. This zone stays set on the
            // shared secondsFormat for every later use.
            secondsFormat.setTimeZone(TimeZone.getTimeZone(timeZoneId == null ? PrefStore.accessor.getUserTimezone() : timeZoneId));
            if (dateString != null && dateString.length() != 0) {
                try {
                    return secondsFormat.parse(dateString);
                } catch (Exception e) {
                    // Fall back to the current time below.
                }
            }
            // Formatting and reparsing in the same zone keeps the current instant but drops its
            // milliseconds, so both sides of timeAgo compare at second precision.
            String currentDate = secondsFormat.format(new Date());
            return secondsFormat.parse(currentDate);
        } catch (Throwable thrown) {
            // Any failure, including a ParseException from the reparse, leaves as-is, without
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets checked
        // exceptions pass the compiler. The return type only allows callers to write "throw
        // rethrow(...)".
        throw (T) thrown;
    }
}
