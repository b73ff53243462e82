/*
 * Support ticket categories, each tied to a string resource for its localized label. The Companion
 * lists those labels in declaration order and translates between fixed English category texts and
 * localized labels in both directions. Each translation returns its input unchanged when it finds
 * no entry, so unknown text passes through.
 */
package com.renlavel.gps.tracker.enums;

import android.content.Context;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.support.RaiseTicketFragment;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum TicketType {
    VEHICLE_OFFLINE(R.string.offline_vehicle),
    ACCOUNT_RELATED(R.string.account_related),
    SOFTWARE_DEMO(R.string.software_demo),
    VIDEO_DEMO_REQUEST(R.string.video_demo),
    EXPLAIN_SOFTWARE_FEATURE(R.string.explain_software),
    SOFTWARE_ERROR(R.string.software_error);

    public static final Companion Companion = new Companion(null);

    // Kotlin callers reach these lookups without the Companion
    public static List<String> getListOfUiValues(RaiseTicketFragment context) {
        return Companion.getListOfUiValues(context);
    }

    public static String getLocalizedTypeToEnglish(RaiseTicketFragment mContext, String type) {
        return Companion.getLocalizedTypeToEnglish(mContext, type);
    }
    /**
     * type holds a string resource id, not a code; getListOfUiValues resolves it to text.
     */
    private int type;

    private TicketType(int value) {
        this.type = value;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Resolves each label in the fragment's current locale, so position i in the list is
         * values()[i]. A null fragment throws before any lookup.
         */
        public final List<String> getListOfUiValues(RaiseTicketFragment context) {
            Intrinsics.checkNotNullParameter(context, "context");
            List result = (List) (new ArrayList());
            TicketType[] types = TicketType.values();
            int length = types.length;

            for (int i = 0; i < length; ++i) {
                TicketType value = types[i];
                result.add(context.getString(value.type));
            }

            return result;
        }

        /**
         * Builds a fixed map from English text to resource id on each call. "Software Error" gives
         * the localized software_error label, while unknown text or null returns the argument
         * itself.
         */
        public final String getLocalizedType(Context mContext, String type) {
            Intrinsics.checkNotNullParameter(mContext, "mContext");

            Integer resId = (Integer) MapsKt.mapOf(new Pair[]{TuplesKt.to("Vehicle Offline", R.string.offline_vehicle), TuplesKt.to("Account Related", R.string.account_related), TuplesKt.to("Software Demo", R.string.software_demo), TuplesKt.to("Video Demo Request", R.string.video_demo), TuplesKt.to("Explain Software Feature", R.string.explain_software), TuplesKt.to("Software Error", R.string.software_error)}).get(type);
            if (resId != null) {
                String localized = mContext.getString(resId);
                if (localized != null) {
                    return localized;
                }
            }
            return type;
        }

        /**
         * Maps a localized label back to its English text, e.g. the current offline_vehicle label
         * to "Vehicle Offline", and returns unmatched input unchanged. The map is rebuilt from the
         * fragment's strings on each call, so it follows the current locale. If two labels resolve
         * to the same text, mapOf keeps the later pair.
         */
        public final String getLocalizedTypeToEnglish(RaiseTicketFragment mContext, String type) {
            Intrinsics.checkNotNullParameter(mContext, "mContext");

            String resId = (String) MapsKt.mapOf(new Pair[]{TuplesKt.to(mContext.getString(R.string.offline_vehicle), "Vehicle Offline"), TuplesKt.to(mContext.getString(R.string.account_related), "Account Related"), TuplesKt.to(mContext.getString(R.string.software_demo), "Software Demo"), TuplesKt.to(mContext.getString(R.string.video_demo), "Video Demo Request"), TuplesKt.to(mContext.getString(R.string.explain_software), "Explain Software Feature"), TuplesKt.to(mContext.getString(R.string.software_error), "Software Error")}).get(type);
            if (resId != null) {
                return resId;
            }
            return type;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
