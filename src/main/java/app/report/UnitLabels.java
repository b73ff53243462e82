/*
 * Turns the user's saved unit preferences into display labels for distance, speed and volume, and
 * converts metre distances into the chosen distance unit. A single stateless UnitFormatter holds
 * the logic, and the static methods only forward to it under several names, so distanceLabel,
 * distanceUnit, getDISTANCE_KMS and getDistSuffix all give the same string. Every lookup reads the
 * profile settings from PrefStore afresh, so a changed unit takes effect on the next call with no
 * reset needed.
 */
package app.report;

import android.content.Context;
import android.content.res.Resources;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.UserProfileSettingDTO;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UnitLabels {
    /**
     * Shared by every static method; it keeps no state of its own.
     */
    public static final UnitFormatter formatter;

    static {
        // Runs once when the class loads, before any static label method can be used.
        formatter = new UnitFormatter((DefaultConstructorMarker) null);
    }

    public static final String distanceLabel(Context context) {
        return formatter.distanceUnitLabel(context);
    }

    /**
     * Labels the saved volume unit; getFuelUnit, getFUEL_LITRE and fuelUnit return the same
     * string.
     */
    public static final String volumeLabel(Context context) {
        return formatter.volumeUnitLabel(context);
    }

    // The report screens ask for the labels under these names
    public static final String getSpeedUnit(Context context) {
        return formatter.speedUnitLabel(context);
    }

    public static final String distanceUnit(Context context) {
        return formatter.distanceUnitLabel(context);
    }

    /**
     * Whatever the name, the result follows the saved distance unit, for example the mile string
     * when MILES is set.
     */
    public static final String getDISTANCE_KMS(Context context) {
        return formatter.distanceUnitLabel(context);
    }

    public static final String getFuelUnit(Context context) {
        return formatter.volumeUnitLabel(context);
    }

    /**
     * Follows the saved volume unit, giving the gallon string when GALLON is set.
     */
    public static final String getFUEL_LITRE(Context context) {
        return formatter.volumeUnitLabel(context);
    }

    public static final String fuelUnit(Context context) {
        return formatter.volumeUnitLabel(context);
    }

    // The live map asks for the short unit labels under these names
    public static final String getDistSuffix(Context context) {
        // The same full distance label as distanceLabel; no shorter form is chosen here.
        return formatter.distanceUnitLabel(context);
    }

    /**
     * Returns the speedUnitLabel result, the same as getSpeedUnit.
     */
    public static final String getSpeedShort(Context context) {
        return formatter.speedUnitLabel(context);
    }

    /**
     * Follows the saved distance unit like getSpeedShort, so MILES gives the mile_per_hour string.
     */
    public static final String getSPEED_KMH(Context context) {
        return formatter.speedUnitLabel(context);
    }

    // Each label lookup falls back to the next one when it yields nothing.
    public static final class UnitFormatter {
        private UnitFormatter(){}

        /**
         * Public entry to the private constructor; the marker argument is not read and is passed
         * as null.
         */
        public UnitFormatter(DefaultConstructorMarker $constructor_marker){
            this();
        }

        /**
         * Reads the profile settings on every call rather than caching them, so a changed distance
         * unit shows on the next call. With no settings or no unit, the vehicle_km string is used.
         */
        // The travel summary and status report write the distance total's unit under these names
        public final String volumeLabel(Context context) {
            // Gives the same result as distanceUnitLabel and getUnitLabel; the volume setting is
            // read only by volumeUnitLabel.
            return distanceUnitLabel(context);
        }

        public final String getUnitLabel(Context context) {
            return distanceUnitLabel(context);
        }

        /**
         * Each unit tries a chain of strings and returns the first one that is not null: METER
         * tries meter then m, KILO_METER tries vehicle_km, meter then km, and MILES tries mile,
         * meter then mi. A null context makes every step null, so these branches then return null,
         * while the no-settings path below ends in the literal "km". An enum constant not named in
         * the switch reaches the default and throws NoWhenBranchMatchedException.
         */
        public final String distanceUnitLabel(Context context) {
            UserProfileSettingDTO settings = PrefStore.accessor.getUserProfileSettings();
            if (settings != null) {
                DistanceUnit distanceUnits = settings.getDistanceUnits();
                if (distanceUnits != null) {
                    switch (distanceUnits) {
                        case METER: {
                            Resources res = context != null ? context.getResources() : null;
                            String label = res != null ? res.getString(R.string.meter) : null;
                            // The first non-null string wins; the later lookups run only if this
                            // one gave null.
                            if (label != null) return label;
                            res = context != null ? context.getResources() : null;
                            return res != null ? res.getString(R.string.m) : null;
                        }
                        case KILO_METER: {
                            Resources res2 = context != null ? context.getResources() : null;
                            String label = res2 != null ? res2.getString(R.string.vehicle_km) : null;
                            if (label != null) return label;
                            res2 = context != null ? context.getResources() : null;
                            label = res2 != null ? res2.getString(R.string.meter) : null;
                            if (label != null) return label;
                            res2 = context != null ? context.getResources() : null;
                            return res2 != null ? res2.getString(R.string.km) : null;
                        }
                        case MILES: {
                            Resources res3 = context != null ? context.getResources() : null;
                            String label = res3 != null ? res3.getString(R.string.mile) : null;
                            if (label != null) return label;
                            res3 = context != null ? context.getResources() : null;
                            label = res3 != null ? res3.getString(R.string.meter) : null;
                            if (label != null) return label;
                            res3 = context != null ? context.getResources() : null;
                            return res3 != null ? res3.getString(R.string.mi) : null;
                        }
                        default: {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                }
            }
            // Reached when there are no settings or no distance unit is set.
            Resources res = context != null ? context.getResources() : null;
            String label = res != null ? res.getString(R.string.vehicle_km) : null;
            if (label != null) return label;
            return "km";
        }

        /**
         * Uses the same chain pattern for speed: METER tries mh, meter, mh; KILO_METER tries
         * km_per_hour, meter, kmh; MILES tries mile_per_hour, meter, mih. Unlike
         * distanceUnitLabel, the no-settings path has no literal fallback, so a null context
         * returns null there too.
         */
        public final String speedUnitLabel(Context context) {
            UserProfileSettingDTO settings = PrefStore.accessor.getUserProfileSettings();
            if (settings != null) {
                // Speed labels follow the distance unit, since no separate speed setting is read.
                DistanceUnit distanceUnits = settings.getDistanceUnits();
                if (distanceUnits != null) {
                    switch (distanceUnits) {
                        case METER: {
                            Resources res = context != null ? context.getResources() : null;
                            String label = res != null ? res.getString(R.string.mh) : null;
                            if (label != null) return label;
                            res = context != null ? context.getResources() : null;
                            label = res != null ? res.getString(R.string.meter) : null;
                            if (label != null) return label;
                            res = context != null ? context.getResources() : null;
                            return res != null ? res.getString(R.string.mh) : null;
                        }
                        case KILO_METER: {
                            Resources res2 = context != null ? context.getResources() : null;
                            String label = res2 != null ? res2.getString(R.string.km_per_hour) : null;
                            if (label != null) return label;
                            res2 = context != null ? context.getResources() : null;
                            label = res2 != null ? res2.getString(R.string.meter) : null;
                            if (label != null) return label;
                            res2 = context != null ? context.getResources() : null;
                            return res2 != null ? res2.getString(R.string.kmh) : null;
                        }
                        case MILES: {
                            Resources res3 = context != null ? context.getResources() : null;
                            String label = res3 != null ? res3.getString(R.string.mile_per_hour) : null;
                            if (label != null) return label;
                            res3 = context != null ? context.getResources() : null;
                            label = res3 != null ? res3.getString(R.string.meter) : null;
                            if (label != null) return label;
                            res3 = context != null ? context.getResources() : null;
                            return res3 != null ? res3.getString(R.string.mih) : null;
                        }
                        default: {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                }
            }
            // Without settings or a distance unit, the kilometre chain is used: km_per_hour,
            // meter, kmh.
            Resources res = context != null ? context.getResources() : null;
            String label = res != null ? res.getString(R.string.km_per_hour) : null;
            if (label != null) return label;
            res = context != null ? context.getResources() : null;
            label = res != null ? res.getString(R.string.meter) : null;
            if (label != null) return label;
            res = context != null ? context.getResources() : null;
            return res != null ? res.getString(R.string.kmh) : null;
        }

        /**
         * Reads the volume unit, which is separate from the distance unit: LITER tries liter,
         * meter, ltr, and GALLON tries gallon, meter, gal. Missing settings or a missing unit fall
         * to the liter chain below, and a null context returns null.
         */
        public final String volumeUnitLabel(Context context) {
            UserProfileSettingDTO settings = PrefStore.accessor.getUserProfileSettings();
            if (settings != null) {
                VolumeUnit volumeUnits = settings.getVolumeUnits();
                if (volumeUnits != null) {
                    switch (volumeUnits) {
                        case LITER: {
                            Resources res = context != null ? context.getResources() : null;
                            String label = res != null ? res.getString(R.string.liter) : null;
                            if (label != null) return label;
                            res = context != null ? context.getResources() : null;
                            label = res != null ? res.getString(R.string.meter) : null;
                            if (label != null) return label;
                            res = context != null ? context.getResources() : null;
                            return res != null ? res.getString(R.string.ltr) : null;
                        }
                        case GALLON: {
                            Resources res2 = context != null ? context.getResources() : null;
                            String label = res2 != null ? res2.getString(R.string.gallon) : null;
                            if (label != null) return label;
                            res2 = context != null ? context.getResources() : null;
                            label = res2 != null ? res2.getString(R.string.meter) : null;
                            if (label != null) return label;
                            res2 = context != null ? context.getResources() : null;
                            return res2 != null ? res2.getString(R.string.gal) : null;
                        }
                        default: {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                }
            }
            Resources res = context != null ? context.getResources() : null;
            String label = res != null ? res.getString(R.string.liter) : null;
            if (label != null) return label;
            res = context != null ? context.getResources() : null;
            label = res != null ? res.getString(R.string.meter) : null;
            if (label != null) return label;
            res = context != null ? context.getResources() : null;
            return res != null ? res.getString(R.string.ltr) : null;
        }

        /**
         * Converts a distance in metres into the unit that distanceUnitLabel names, so the two
         * pair as value and label. 5000 m gives 5000.0 for METER, 5.0 for KILO_METER, and 5000 *
         * 0.000621 = 3.105 for MILES.
         */
        public final double convertDistance(double meters) {
            UserProfileSettingDTO settings = PrefStore.accessor.getUserProfileSettings();
            // No settings, or no unit below, defaults to kilometres, matching the label fallback.
            if (settings == null) {
                return meters / 1000.0;
            }
            DistanceUnit distanceUnits = settings.getDistanceUnits();
            if (distanceUnits == null) {
                return meters / 1000.0;
            }
            switch (distanceUnits) {
                case METER: {
                    return meters;
                }
                case KILO_METER: {
                    return meters / 1000.0;
                }
                case MILES: {
                    return meters * 0.000621;
                }
                // Any distance unit not listed above throws NoWhenBranchMatchedException, as in
                // the label methods.
                default: {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
    }
}
