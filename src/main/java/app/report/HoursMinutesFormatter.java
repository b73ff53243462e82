package app.report;

public final class HoursMinutesFormatter {
    public static final HoursMinutesFormatter instance = new HoursMinutesFormatter();

    private HoursMinutesFormatter() {
        // Prevent instantiation.
    }

    /**
     * Drops leftover seconds and never rolls hours into days. 3,725 gives "1H 2M", 90,000 gives
     * "25H 0M", and anything under 60 gives "0H 0M".
     */
    // The fuel summary models keep their seconds as int
    public final String formatSecondsAsHoursMinutes(int totalSeconds) {
        return formatSecondsAsHoursMinutes((long) totalSeconds);
    }

    public final String formatSecondsAsHoursMinutes(long totalSeconds) {
        long minutes = 0;
        if (totalSeconds > 59) {
            long totalMinutes = totalSeconds / 60;
            long seconds = totalSeconds % 60;
            minutes = totalMinutes;
        }

        long hours = 0;
        if (minutes > 59) {
            long totalHours = minutes / 60;
            long relative = minutes % 60;
            hours = totalHours;
            minutes = relative;
        }

        return hours + "H " + minutes + "M";
    }
}
