/*
 * Gives each maintenance category a numeric code and a string resource, and converts between
 * codes, English labels, localised labels and constants through the Companion. getByCode and
 * convertAnyLanguageToEnglishText scan values() in declaration order. getByEnglishText uses a
 * fixed English-to-resource map and needs a Context to resolve the text. getLocale builds the
 * localised label list from a MaintenanceAlertDialogFragment, and the static getLocale forwards to
 * it.
 */
package com.renlavel.gps.tracker.enums;

import android.content.Context;
import android.util.Log;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.view.MaintenanceAlertDialogFragment;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum MaintenanceType {
    INSURANCE(1, R.string.insurance),
    POLLUTION(2, R.string.pollution),
    SERVICE(3, R.string.service),
    ROAD_TAX(4, R.string.road_tax),
    FITNESS_PERMIT(5, R.string.fitness_permit),
    All_INDIA_PERMIT(6, R.string.all_india_permit),
    LOCAL_PERMIT(7, R.string.local_permit);

    public static final Companion Companion = new Companion(null);

    // Kotlin callers reach these lookups without the Companion
    public static ArrayList<String> getLocale(MaintenanceAlertDialogFragment context) {
        return Companion.getLocale(context);
    }

    /**
     * Codes run from 1 to 7, one above each ordinal, so ordinal() cannot stand in for the code.
     */
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getText() {
        return this.text;
    }

    public void setText(int text) {
        this.text = text;
    }

    MaintenanceType(int code, int text){
        this.setCode(code);
        this.setText(text);
    }

    /**
     * Holds an R.string id, not text. Wherever a label is shown or compared, the id is resolved
     * through a Context.
     */
    private int text;

    public static final class Companion {
        private Companion() {
        }

        public final MaintenanceType getByCode(int code) {
            MaintenanceType[] types = MaintenanceType.values();
            int length = types.length;

            MaintenanceType type = null;
            for (int i = 0; i < length; ++i) {
                if (types[i].code == code) {
                    type = types[i];
                    break;
                }
            }
            return type;
        }

        public final String getByEnglishText(Context context, String enumText) {
            // Keys are fixed English labels: "Vehicle Service" maps to R.string.service, while
            // "Service" or any other unknown key returns null. The map is rebuilt on every call.
            Map<String, Integer> map = MapsKt.mapOf(TuplesKt.to("Insurance", R.string.insurance),
                    TuplesKt.to("Pollution", R.string.pollution),
                    TuplesKt.to("Vehicle Service", R.string.service),
                    TuplesKt.to("Road Tax", R.string.road_tax),
                    TuplesKt.to("Fitness Permit", R.string.fitness_permit),
                    TuplesKt.to("All India Permit", R.string.all_india_permit),
                    TuplesKt.to("Local Permit", R.string.local_permit));

            Integer langTextCode = map.get(enumText);
            return langTextCode != null ? context.getString(langTextCode.intValue()) : null;
        }

        public final MaintenanceType convertAnyLanguageToEnglishText(Context context, String languageText) {
            for (MaintenanceType type : MaintenanceType.values()) {
                // Resolves each constant's string in the given Context and compares it with the
                // input, case-sensitively. With a null context every comparison is against null,
                // so a null languageText matches INSURANCE first and any other text returns null.
                if (Intrinsics.areEqual(context != null ? context.getString(type.text) : null, languageText)) {
                    return type;
                }
            }
            return null;
        }

        public final ArrayList<String> getLocale(MaintenanceAlertDialogFragment context){
            ArrayList<String> list = new ArrayList<>();

            Log.d("MaintenaceType:value",""+ MaintenanceType.values() );

            List selectedTypes = CollectionsKt.emptyList();

            // Adds the localised label of each constant, one per entry, in declaration order
            // through context.getString.
            for (MaintenanceType type : MaintenanceType.values()) {
                if (!selectedTypes.contains(type.text)) {
                    list.add(context.getString(type.text));
                }
            }
            return list;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
