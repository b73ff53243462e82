/*
 * Pairs point-of-interest names with numeric codes and turns a displayed name back into its code.
 * The single lookup compares text with constant names, ignoring case, and returns 22 for empty,
 * null or unmatched text.
 */
package com.renlavel.gps.tracker.enums;

import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

public enum PoiTypes {
    ATM(0),
    Airport(1),
    Bank(2),
    Beach(3),
    Bus_Stop(4),
    Restaurant(7),
    Dairy(9),
    District(10),
    Facility(11),
    Factory(12),
    Fuel_Station(13),
    Highway_Point(15),
    Home(16),
    Hospital(17),
    Hotel(18),
    Mosque(20),
    Office(21),
    Other(22),
    Police_Station(23),
    Post_Office(24),
    Railway_Station(25),
    Recycle_Station(26),
    School(27),
    Traffic_Signal(28),
    State_Border(29),
    Sub_Division(30),
    Temple(31),
    Theater(32),
    Theme_Park(33),
    Toll_Gate(34),
    Tunnel(35),
    University(36),
    Way_Bridge(37),
    Sensative_Points(39),
    Dumping_Yard(45),
    Mine(46),
    No_POI_Report(47),
    Entry_Restriction(48),
    Tyre_Shop(49),
    Workshop(50),
    Yard(51),
    Parking_Place(52),
    Driver_Home(53),
    Customer(54),
    Puspakom(55),
    Exit_Restriction(56),
    Gurudwara(57),
    Church(58),
    Distributor(59),
    State(60),
    Waterfall(61);

    public static final Companion Companion = new Companion(null);
    /**
     * poiCode is the value returned by the lookup; setPoiCode changes it on the shared constant,
     * so later lookups return the new code.
     */
    private int poiCode;

    private PoiTypes(int value) {
        poiCode = value;
    }

    public final int getPoiCode() {
        return this.poiCode;
    }

    public final void setPoiCode(int values) {
        this.poiCode = values;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Compares against name(), not a label, so "fuel_station" gives 13 while "Fuel Station"
         * with a space gives 22. Depot and Terminal, which PlaceType has but this enum lacks, also
         * give 22.
         */
        public final int getDbValueByUiValue(String poiTypeUiValue) {
            if (TextUtils.isEmpty(poiTypeUiValue)) {
                // 22 is the code declared for Other, and it is used both here and for the no-match
                // case below.
                return 22;
            }
            PoiTypes[] types = PoiTypes.values();
            int length = types.length;

            int result;
            search:
            {
                for (int i = 0; i < length; ++i) {
                    PoiTypes poiType = types[i];
                    if (StringsKt.equals(poiType.name(), poiTypeUiValue, true)) {
                        result = poiType.getPoiCode();
                        break search;
                    }
                }

                result = 22;
            }

            return result;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
