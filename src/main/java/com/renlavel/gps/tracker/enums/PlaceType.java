/*
 * Maps geofence place categories to a numeric type code, a string resource id for the label and a
 * drawable for the icon. Each constant carries its code and label id, and getIcon picks the icon
 * by constant. The Companion offers three lookups: from code to constant, from label id to
 * localized text, and the list of all labels in declaration order. Each lookup scans values() in a
 * straight line, and the two single-value lookups fall back to ATM. The static methods on the enum
 * only forward to the Companion. Fields are mutable per constant, so a setter call changes what
 * every later lookup sees.
 */
package com.renlavel.gps.tracker.enums;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.geofence.GeofenceActivity;
import com.renlavel.gps.tracker.geofence.GeofenceEditActivity;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum PlaceType {
    /**
     * The first argument is the numeric type code and the second the label's string resource id.
     * Codes are not contiguous (5, 6 and 8 are among the gaps), and getType(int) returns the first
     * matching constant in declaration order, so a repeated code would resolve to the earlier one.
     */
    ATM(0, R.string.ATM), Airport(1, R.string.Airport), Bank(2, R.string.Bank), Beach(3, R.string.Beach), Bus_Stop(4 , R.string.Bus_Stop),
    Restaurant(7 , R.string.Restaurant), Dairy(9 , R.string.Dairy), District(10 , R.string.District),
    Facility(11 , R.string.Facility), Factory(12 , R.string.Factory), Fuel_Station(13, R.string.Fuel_Station),
    Highway_Point(15, R.string.Highway_Point), Home(16, R.string.Home), Hospital(17, R.string.Hospital), Hotel(18, R.string.Hotel),
    Mosque(20, R.string.Mosque), Office(21, R.string.Office), Other(22, R.string.Other), Police_Station(23, R.string.Police_Station),
    Post_Office(24, R.string.Post_Office), Railway_Station(25, R.string.Railway_Station), Recycle_Station(26, R.string.Recycle_Station),
    School(27, R.string.School), Traffic_Signal(28, R.string.Traffic_Signal), State_Border(29, R.string.State_Border), Sub_Division(30, R.string.Sub_Division),
    Temple(31, R.string.Temple), Theater(32, R.string.Theater), Theme_Park(33, R.string.Theme_Park), Toll_Gate(34, R.string.Toll_Gate), Tunnel(35, R.string.Tunnel),
    /**
     * Lookups go by resource id, not by constant name, so a constant and its resource may be
     * spelled differently, as here and for Dumping_Yard and Workshop.
     */
    University(36, R.string.University), Way_Bridge(37, R.string.Way_Bridge), Sensative_Points(39, R.string.Sensitive_Points),
    Dumping_Yard(45, R.string.Dumping), Mine(46, R.string.Mine), No_POI_Report(47, R.string.No_POI_Report), Entry_Restriction(48, R.string.Entry_Restriction),
    Tyre_Shop(49, R.string.Tyre_Shop), Workshop(50, R.string.WorkShop), Yard(51, R.string.Yard), Parking_Place(52, R.string.Parking_Place),
    Driver_Home(53, R.string.Driver_Home), Customer(54, R.string.Customer), Puspakom(55, R.string.Puspakom), Exit_Restriction(56, R.string.Exit_Restriction),
    Gurudwara(57, R.string.Gurudwara), Church(58, R.string.Church), Distributor(59,  R.string.Distributor), State(60,  R.string.State), Waterfall(61, R.string.Waterfall),
    Depot(62, R.string.Depot),
    Terminal(63, R.string.Terminal);

    /**
     * Single shared holder of the lookup methods; every static method on the enum delegates to it.
     */
    public static final Companion Companion = new Companion(null);

    // Kotlin callers reach these lookups without the Companion
    public static String getBySpanishType(GeofenceEditActivity context, int uiValue) {
        return Companion.getBySpanishType(context, uiValue);
    }

    /**
     * This static overload takes a code and returns a constant, unlike the instance getType(),
     * which returns a constant's own code.
     */
    public static PlaceType getType(int type) {
        return Companion.getType(type);
    }

    public static ArrayList<String> getUiValues(GeofenceActivity context) {
        return Companion.getUiValues(context);
    }
    /**
     * type is the code matched by getType(int); uiValue is a string resource id, not text, and is
     * resolved only when a label is needed.
     */
    private int type;
    private int uiValue;

    private PlaceType(int type, int value) {
        this.type = type;
        uiValue = value;
    }

    /**
     * Every declared constant has a case, so the default branch throws
     * NoWhenBranchMatchedException only if a constant is added without a matching case.
     */
    public final int getIcon() {
        switch (this) {
            case ATM:
                return R.drawable.atm;
            case Airport:
                return R.drawable.airport;
            case Bank:
                return R.drawable.bank;
            case Beach:
                return R.drawable.beach;
            case Bus_Stop:
                return R.drawable.bus_stop_place;
            case Restaurant:
                return R.drawable.restaurant;
            case Dairy:
                return R.drawable.dairy;
            case District:
                return R.drawable.district;
            case Facility:
                return R.drawable.facility;
            case Factory:
                return R.drawable.factory;
            case Fuel_Station:
                return R.drawable.fuel_station;
            case Highway_Point:
                return R.drawable.highway_point;
            case Home:
                return R.drawable.home;
            case Hospital:
                return R.drawable.hospital;
            case Hotel:
                return R.drawable.hotel;
            case Mosque:
                return R.drawable.mosque;
            case Office:
                return R.drawable.office;
            case Other:
                return R.drawable.other;
            case Police_Station:
                return R.drawable.police_station;
            case Post_Office:
                return R.drawable.post_office;
            case Railway_Station:
                return R.drawable.railway_station;
            case Recycle_Station:
                return R.drawable.recycle_station;
            case School:
                return R.drawable.school;
            case Traffic_Signal:
                return R.drawable.traffic_signal;
            case State_Border:
                return R.drawable.state_border;
            case Sub_Division:
                return R.drawable.sub_sivision;
            case Temple:
                return R.drawable.temple;
            case Theater:
                return R.drawable.theatre;
            case Theme_Park:
                return R.drawable.theme_park;
            case Toll_Gate:
                return R.drawable.toll_gate;
            case Tunnel:
                return R.drawable.tunnel;
            case University:
                return R.drawable.university;
            case Waterfall:
                return R.drawable.water_fall;
            case Gurudwara:
                return R.drawable.gurudwara;
            case Way_Bridge:
                return R.drawable.way_bridge;
            case Church:
                return R.drawable.church;
            case Sensative_Points:
                return R.drawable.sensitive_point;
            case Distributor:
                return R.drawable.distributor;
            case Dumping_Yard:
                return R.drawable.dumping_yard;
            case Mine:
                return R.drawable.mine;
            case No_POI_Report:
                return R.drawable.no_poi_report;
            case Entry_Restriction:
                return R.drawable.entry_restriction;
            case Tyre_Shop:
                return R.drawable.tyre_shop;
            case Workshop:
                return R.drawable.workshop;
            case Yard:
                return R.drawable.yard;
            case Parking_Place:
                return R.drawable.parking_place;
            case Driver_Home:
                return R.drawable.driver_home;
            case Customer:
                return R.drawable.customer;
            case Puspakom:
                return R.drawable.puspakom;
            case State:
                return R.drawable.state;
            case Exit_Restriction:
                return R.drawable.exit_restriction;
            case Depot:
                return R.drawable.depot;
            case Terminal:
                return R.drawable.terminal;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final int getType() {
        return this.type;
    }

    public final int getUiValue() {
        return this.uiValue;
    }

    /**
     * Changes the code on the shared constant for the whole process. For example, once Home's code
     * is changed, getType(16) no longer finds Home and falls back to ATM unless another constant
     * then holds 16.
     */
    public final void setType(int type) {
        this.type = type;
    }

    /**
     * Changes which label id this constant uses, and with it the text that getUiValues and
     * getBySpanishType produce for it.
     */
    public final void setUiValue(int uiValue) {
        this.uiValue = uiValue;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Looks for a constant whose label id equals uiValue and returns that id's text from the
         * activity's resources, so R.string.Hotel gives the Hotel label. A null context throws
         * before the scan.
         */
        public final String getBySpanishType(GeofenceEditActivity context, int uiValue) {
            Intrinsics.checkNotNullParameter(context, "context");
            for (PlaceType placeType : PlaceType.values()) {
                if (placeType.getUiValue() == uiValue) {
                    // placeType.getUiValue() is the same id as uiValue here, since the two just
                    // matched.
                    String result = context.getResources().getString(placeType.getUiValue());
                    Intrinsics.checkNotNullExpressionValue(result, "context.resources.getString(it.uiValue)");
                    return result;
                }
            }
            // No matching type: fall back to the ATM label
            String result = context.getResources().getString(R.string.ATM);
            Intrinsics.checkNotNullExpressionValue(result, "context.resources.getString(R.string.ATM)");
            return result;
        }

        /**
         * Returns the first constant in declaration order whose current code equals type, so 16
         * gives Home, while 5, which no constant uses, gives ATM.
         */
        public final PlaceType getType(int type) {
            PlaceType found;
            search:
            {
                PlaceType[] types = values();
                int length = types.length;

                for (int i = 0; i < length; ++i) {
                    PlaceType placeType = types[i];
                    if (placeType.getType() == type) {
                        found = placeType;
                        break search;
                    }
                }
                // Reached only when the loop ends without a match, because break search leaves the
                // labeled block before this assignment.
                found = PlaceType.ATM;
            }

            return found;
        }

        /**
         * Builds one localized label per constant in declaration order, so index i of the result
         * belongs to values()[i] and a label picked from the list can be mapped back by its
         * position. A null context throws first.
         */
        public final ArrayList<String> getUiValues(GeofenceActivity context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ArrayList result = new ArrayList();
            PlaceType[] types = values();
            int length = types.length;
            for (int i = 0; i < length; ++i) {
                PlaceType value = types[i];
                // Ids are read from the field on each call, so earlier setUiValue changes take
                // effect here, and each id is resolved in the activity's current locale.
                result.add(context.getString(value.uiValue));
            }
            return result;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
