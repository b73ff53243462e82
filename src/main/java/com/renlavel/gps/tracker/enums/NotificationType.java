/*
 * Maps integer notification codes to constants and back. The static findByType forwards to
 * Companion.findByType, which scans values() in declaration order for an equal code and falls back
 * to UNKNOWN. Callers therefore never get null.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum NotificationType {
    /**
     * Codes are not in declaration order and have gaps (for example 6 to 17, 25, 26 and 43), so
     * neither ordinal() nor array position equals the code.
     */
    OVERSPEED_NOTIFICAION(1),
    IGNITION_ON_NOTIFICATION(2),
    IGNITION_OFF_NOTIFICATION(3),
    ACCHANGE_NOTIFICATION(4),
    IDLE_NOTIFICATION(5),
    BATTERY_DISCONNECTION(18),
    PANIC(19),
    GEO_FENCE_IN(20),
    GEO_FENCE_OUT(21),
    /**
     * UNKNOWN holds -1. It is also what findByType returns for any code without a constant, such
     * as 6.
     */
    UNKNOWN(-1),
    PARKED(22),
    UNPARKED(23),
    BATTERY_DISCONNECTION_HOOTER(27),
    DROWSINESS(32),
    DISTRACTION(33),
    YAWNING(34),
    PHONE_USAGE(35),
    SMOKING(36),
    DRIVER_ABSENCE(37),
    PANIC_BUZZER(38),
    ABNORMAL_DELAY(39),
    DMS_CAMERA_BLOCKING(40),
    LDW_LEFT(41),
    LDW_RIGHT(42),
    FORWARD_PROXIMITY(44),
    FORWARD_COLLISION(45),
    PEDESTRIAN_COLLISION(46),
    LOW_VISIBILITY(47),
    ADAS_CAMERA_BLOCKING(48),
    HARSH_ACCELERATION(49),
    HARSH_BRAKING(50),
    HARSH_CORNERING(51),
    FUEL_FILL(60),
    FUEL_EJECT(61),
    CONTINUOUS_DRIVING(62),
    NIGHT_DRIVING(63),
    E_LOCKED_UNLOCKED(53),
    E_LOCKED_CLOSED(54),
    LOW_BATTERY(66),
    TEMPERED(24),
    TEMPERATURE_MAX_LIMIT1(67),
    TEMPERATURE_MIN_LIMIT1(69),
    PUSHPAKOM(64),

    OVER_DRIVE_DAILY_DISTANCE(71),
    OVER_DRIVE_WEEKLY_DISTANCE(72),
    UNDER_DRIVE_DAILY_DISTANCE(73),
    UNDER_DRIVE_WEEKLY_DISTANCE(74),
    E_LOCK_UNAUTHORIZED_UNLOCK(75),
    ABNORMAL_STOPPAGE(52),

    GEOFENCE_OVERSPEED(57),
    GEOFENCE_IDLE(58),
    GEOFENCE_ENTRY_RESTRICTION(59),
    GEOFENCE_EXIT_RESTRICTION(65),

    ROUTE_DEVIATION(31),
    E_LOCK_BATTERY_NOTIFICATION(79),
    SWIPE_TO_UNAUTHORIZE_CARD(77),
    ;

    public static final Companion Companion = new Companion(null);

    // Kotlin callers reach these lookups without the Companion
    public static NotificationType findByType(int type) {
        return Companion.findByType(type);
    }

    /**
     * The code is final and has no setter, unlike several enums here, so the codes and their
     * lookups stay fixed.
     */
    private final int value;

    NotificationType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }


    public static final class Companion{
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NotificationType findByType(int type){
            for(NotificationType t: NotificationType.values()){
                // Codes are distinct, so at most one constant matches. findByType(-1) returns
                // UNKNOWN through this match, and findByType(43) returns it through the fallback.
                if(t.getValue() == type){
                    return t;
                }
            }
            return NotificationType.UNKNOWN;
        }

    }
}
