/*
 * Lists the vehicle categories the app knows and ties each one to a string resource holding its
 * user-facing label. It converts between constant names, resource ids, localized labels and
 * English display words. The lookups live in the nested Companion singleton, and the static
 * methods on the enum only forward to it. getUiValues builds a picker list from the labels in
 * declaration order, getLocalizedTypeToEnglish turns a picked label back into English text,
 * getEnglishToAnyTranslation turns a constant name into the current-language label, and getByType
 * resolves a stored id or label to a constant, falling back to Truck. Each label lookup reads
 * resources through an Android Context.
 */
package com.renlavel.gps.tracker.enums;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.StringRes;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.profile.VehicleProfileActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import factory.GooglePlayFactory;

/**
 * Declaration order matters because values() follows it, and both getUiValues and the first-match
 * loop in getByType depend on it. A new constant also needs entries in the two hand-written tables
 * below; without them those lookups return the input unchanged.
 */
public enum VehicleType {
    Sonographic(R.string.Sonographic),
    Jeep(R.string.Jeep),
    Truck(R.string.Truck),
    Trailer(R.string.Trailer),
    Tempo(R.string.Tempo),
    Tractor(R.string.Tractor),
    PersonalCar(R.string.Personal_Car),
    Taxi(R.string.Taxi),
    Bike(R.string.Bike),
    SchoolBus(R.string.School_Bus),
    PublicBus(R.string.Public_Bus),
    Ambulance(R.string.Ambulance),
    ThreeWheeler(R.string.Wheeler),
    Machinery(R.string.Machinery),
    Mobile(R.string.Mobile),
    Asset(R.string.Asset),
    Tanker(R.string.Tanker),
    Pickup(R.string.Pickup),
    Garbage(R.string.Garbage),
    Dumper(R.string.Dumper),
    Mixer(R.string.Mixer),
    Crane(R.string.Crane),
    Person(R.string.Person),
    Pet(R.string.Pet),
    MPV(R.string.MPV),
    Traveller(R.string.Traveller),
    SUV(R.string.SUV),
    EBike(R.string.E_Bike),
    BiCycle(R.string.BiCycle),
    ALS(R.string.ALS),
    CCA(R.string.CCA),
    DBV(R.string.DBV),
    FR(R.string.FR),
    HVV(R.string.HVV),
    NNV(R.string.NNV),
    Bulldozer(R.string.Bulldozer),
    Forklift(R.string.Forklift),
    Roller(R.string.Road_Roller),
    JCB(R.string.JCB),
    VAN(R.string.Service_Van),
    Scooty(R.string.Scooty),
    Boat(R.string.Boat);

    /**
     * Single shared instance; the private constructor keeps it the only one, and the enum's static
     * methods delegate to it.
     */
    public static final Companion Companion = new Companion();

    // Kotlin callers reach these lookups without the Companion
    public static VehicleType getByType(String type) {
        return Companion.getByType(type);
    }

    public static String getEnglishToAnyTranslation(Context context, String type) {
        return Companion.getEnglishToAnyTranslation(context, type);
    }

    public static String getLocalizedTypeToEnglish(VehicleProfileActivity mContext, String localizedType) {
        return Companion.getLocalizedTypeToEnglish(mContext, localizedType);
    }

    public static ArrayList<String> getUiValues(VehicleProfileActivity context) {
        return Companion.getUiValues(context);
    }

    /**
     * Holds a resource id rather than literal text, so the shown label follows the device
     * language.
     */
    @StringRes
    private final int uiValue;

    VehicleType(@StringRes int uiValue) {
        this.uiValue = uiValue;
    }

    /**
     * Returns the id, not text; pass it to Context.getString to get the label.
     */
    public final int getUiValue() {
        return uiValue;
    }

    public static final class Companion {

        private Companion() {
        }

        // Matches either the resource id as text or the localized label, ignoring case; falls back to Truck
        public final VehicleType getByType(String type) {
            // The first match in declaration order wins. Example: with type "Jeep" on an English
            // device, Sonographic fails both tests, then Jeep matches its label and is returned.
            // Passing the decimal resource id as text matches the first test instead.
            for (VehicleType s : VehicleType.values()) {
                if (String.valueOf(s.getUiValue()).equalsIgnoreCase(type)) {
                    return s;
                }
                // The Context is fetched again on every pass. While it is null the label is null,
                // so only a null type can match, and that returns the first constant, Sonographic;
                // with a Context present, a null type matches nothing and ends at Truck.
                Context context = GooglePlayFactory.INSTANCE.getContext();
                String label = context != null ? context.getString(s.getUiValue()) : null;
                if (label != null ? label.equalsIgnoreCase(type) : type == null) {
                    return s;
                }
            }
            // Fallback for any type that matched neither test, so this lookup never returns null.
            return VehicleType.Truck;
        }

        /**
         * Accepts the constant name spelled exactly as declared, e.g. "PersonalCar" gives the
         * Personal_Car label in the current language. A null type returns null, and an unknown
         * name comes back unchanged without touching the Context.
         */
        public final String getEnglishToAnyTranslation(Context context, String type) {
            if (type != null) {
                int resId;
                // A String switch compares with equals, so "personalcar" or "Personal Car" fall
                // through to default.
                switch (type) {
                    case "Sonographic":
                        resId = R.string.Sonographic;
                        break;
                    case "Jeep":
                        resId = R.string.Jeep;
                        break;
                    case "Truck":
                        resId = R.string.Truck;
                        break;
                    case "Trailer":
                        resId = R.string.Trailer;
                        break;
                    case "Tempo":
                        resId = R.string.Tempo;
                        break;
                    case "Tractor":
                        resId = R.string.Tractor;
                        break;
                    case "PersonalCar":
                        resId = R.string.Personal_Car;
                        break;
                    case "Taxi":
                        resId = R.string.Taxi;
                        break;
                    case "Bike":
                        resId = R.string.Bike;
                        break;
                    case "SchoolBus":
                        resId = R.string.School_Bus;
                        break;
                    case "PublicBus":
                        resId = R.string.Public_Bus;
                        break;
                    case "Ambulance":
                        resId = R.string.Ambulance;
                        break;
                    case "ThreeWheeler":
                        resId = R.string.Wheeler;
                        break;
                    case "Machinery":
                        resId = R.string.Machinery;
                        break;
                    case "Mobile":
                        resId = R.string.Mobile;
                        break;
                    case "Asset":
                        resId = R.string.Asset;
                        break;
                    case "Tanker":
                        resId = R.string.Tanker;
                        break;
                    case "Pickup":
                        resId = R.string.Pickup;
                        break;
                    case "Garbage":
                        resId = R.string.Garbage;
                        break;
                    case "Dumper":
                        resId = R.string.Dumper;
                        break;
                    case "Mixer":
                        resId = R.string.Mixer;
                        break;
                    case "Crane":
                        resId = R.string.Crane;
                        break;
                    case "Person":
                        resId = R.string.Person;
                        break;
                    case "Pet":
                        resId = R.string.Pet;
                        break;
                    case "MPV":
                        resId = R.string.MPV;
                        break;
                    case "Traveller":
                        resId = R.string.Traveller;
                        break;
                    case "SUV":
                        resId = R.string.SUV;
                        break;
                    case "EBike":
                        resId = R.string.E_Bike;
                        break;
                    case "BiCycle":
                        resId = R.string.BiCycle;
                        break;
                    case "ALS":
                        resId = R.string.ALS;
                        break;
                    case "CCA":
                        resId = R.string.CCA;
                        break;
                    case "DBV":
                        resId = R.string.DBV;
                        break;
                    case "FR":
                        resId = R.string.FR;
                        break;
                    case "HVV":
                        resId = R.string.HVV;
                        break;
                    case "NNV":
                        resId = R.string.NNV;
                        break;
                    case "Bulldozer":
                        resId = R.string.Bulldozer;
                        break;
                    case "Forklift":
                        resId = R.string.Forklift;
                        break;
                    case "Roller":
                        resId = R.string.Road_Roller;
                        break;
                    case "JCB":
                        resId = R.string.JCB;
                        break;
                    case "VAN":
                        resId = R.string.Service_Van;
                        break;
                    case "Scooty":
                        resId = R.string.Scooty;
                        break;
                    case "Boat":
                        resId = R.string.Boat;
                        break;
                    default:
                        return type;
                }
                // The Context is dereferenced only after a case matched, and it must be non-null
                // on that path.
                type = context.getString(resId);
            }
            return type;
        }

        @SuppressLint("SuspiciousIndentation")
        public final String getLocalizedTypeToEnglish(VehicleProfileActivity mContext, String localizedType) {
            Map<String, String> map = new HashMap<>();
            // If two resources render to the same text, the later put replaces the earlier entry,
            // so that label maps to the later English word.
            map.put(mContext.getString(R.string.Sonographic), "Sonographic");
            map.put(mContext.getString(R.string.Jeep), "Jeep");
            map.put(mContext.getString(R.string.Truck), "Truck");
            map.put(mContext.getString(R.string.Trailer), "Trailer");
            map.put(mContext.getString(R.string.Tempo), "Tempo");
            map.put(mContext.getString(R.string.Tractor), "Tractor");
            map.put(mContext.getString(R.string.Personal_Car), "Personal Car");
            map.put(mContext.getString(R.string.Taxi), "Taxi");
            map.put(mContext.getString(R.string.Bike), "Bike");
            map.put(mContext.getString(R.string.School_Bus), "School Bus");
            map.put(mContext.getString(R.string.Public_Bus), "Public Bus");
            map.put(mContext.getString(R.string.Ambulance), "Ambulance");
            map.put(mContext.getString(R.string.Wheeler), "3 Wheeler");
            map.put(mContext.getString(R.string.Machinery), "Machinery");
            map.put(mContext.getString(R.string.Mobile), "Mobile");
            map.put(mContext.getString(R.string.Asset), "Asset");
            map.put(mContext.getString(R.string.Tanker), "Tanker");
            map.put(mContext.getString(R.string.Pickup), "Pickup");
            map.put(mContext.getString(R.string.Garbage), "Garbage");
            map.put(mContext.getString(R.string.Dumper), "Dumper");
            map.put(mContext.getString(R.string.Mixer), "Mixer");
            map.put(mContext.getString(R.string.Crane), "Crane");
            map.put(mContext.getString(R.string.Person), "Person");
            map.put(mContext.getString(R.string.Pet), "Pet");
            map.put(mContext.getString(R.string.MPV), "MPV");
            map.put(mContext.getString(R.string.Traveller), "Traveller");
            map.put(mContext.getString(R.string.SUV), "SUV");
            map.put(mContext.getString(R.string.E_Bike), "E Bike");
            map.put(mContext.getString(R.string.BiCycle), "BiCycle");
            map.put(mContext.getString(R.string.ALS), "ALS");
            map.put(mContext.getString(R.string.CCA), "CCA");
            map.put(mContext.getString(R.string.DBV), "DBV");
            map.put(mContext.getString(R.string.FR), "FR");
            map.put(mContext.getString(R.string.HVV), "HVV");
            map.put(mContext.getString(R.string.NNV), "NNV");
            map.put(mContext.getString(R.string.Bulldozer), "Bulldozer");
            map.put(mContext.getString(R.string.Forklift), "Forklift");
            map.put(mContext.getString(R.string.Road_Roller), "Road Roller");
            map.put(mContext.getString(R.string.JCB), "JCB");
            map.put(mContext.getString(R.string.Service_Van), "Service Van");
            map.put(mContext.getString(R.string.Scooty), "Scooty");
            map.put(mContext.getString(R.string.Boat), "Boat");

            // A label not in the table, for example one rendered in another language, is returned
            // as given rather than null.
            String english = map.get(localizedType);
            return english != null ? english : localizedType;
        }

        /**
         * Adds one localized label per constant in declaration order, so index i of the list
         * corresponds to values()[i]; with the 42 declared constants the list has 42 entries.
         */
        public final ArrayList<String> getUiValues(VehicleProfileActivity context) {
            ArrayList<String> vehicleTypeList = new ArrayList<>();

            for (VehicleType it : VehicleType.values()) {
                vehicleTypeList.add(context.getResources().getString(it.getUiValue()));
            }
            return vehicleTypeList;
        }
    }
}
