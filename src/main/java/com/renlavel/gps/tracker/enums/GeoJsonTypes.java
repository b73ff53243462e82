/*
 * Declares three geofence shapes and maps a shape number to its drawable resource.
 */
package com.renlavel.gps.tracker.enums;

import com.tracklinepro1.gps.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum GeoJsonTypes {
    CIRCLE,
    POLYGON,
    RECTANGLE;

    public static final Companion Companion = new Companion(null);

    public static final class Companion{
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The number follows declaration order: CIRCLE.ordinal() 0 gives geofence_circle, 1 gives
         * geofence_polyline and 2 gives geofence_rectangle. Any other value returns 0, which
         * Android treats as no resource.
         */
        public final int getIcon(int type){
            switch (type){
                case 0:
                    return R.drawable.geofence_circle;
                case 1:
                    return R.drawable.geofence_polyline;
                case 2:
                    return R.drawable.geofence_rectangle;
                default:return 0;
            }
        }
    }
}
