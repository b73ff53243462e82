/*
 * Computes great-circle distance between two latitude/longitude points in degrees with the
 * spherical law of cosines. The result is in miles, or converted to kilometres or metres as the
 * unit asks.
 */
package app.report;

public final class DistanceCalculator {

    public static final DistanceCalculator instance = new DistanceCalculator();

    private DistanceCalculator() {
        // Prevent instantiation.
    }

    private final double toRadians(double degree) {
        return (degree * 3.141592653589793d) / 180;
    }

    private final double toDegrees(double radian) {
        return (radian * 180) / 3.141592653589793d;
    }

    public static final double distance(double lat1, double lon1, double lat2, double lon2, DistanceUnit unit) {
        // Identical points return 0 at once, without evaluating acos.
        if (lat1 == lat2 && lon1 == lon2)
            return 0.0;

        double theta = lon1 - lon2;
        DistanceCalculator calculator = DistanceCalculator.instance;
        double cosine = Math.sin(calculator.toRadians(lat1)) * Math.sin(calculator.toRadians(lat2))
                + Math.cos(calculator.toRadians(lat1)) * Math.cos(calculator.toRadians(lat2)) * Math.cos(calculator.toRadians(theta));
        // Rounding can push the cosine slightly outside [-1, 1].
        cosine = Math.max(-1.0, Math.min(1.0, cosine));
        // The central angle in degrees times 60 gives nautical miles, and times 1.1515 gives
        // statute miles. One degree of latitude is about 69.09 miles, or 111.19 km.
        double distance = calculator.toDegrees(Math.acos(cosine)) * 60 * 1.1515;
        if (unit == DistanceUnit.KILO_METER)
            distance *= 1.609344;
        else if (unit == DistanceUnit.METER)
            distance = distance * 1.609344 * 1000;

        return distance;
    }
}
