/*
 * Enumerates assignee categories, each keyed by a string resource id. A localized label is
 * resolved back to its constant by comparing it, ignoring case, with context.getString for each
 * constant in declaration order.
 */
package com.renlavel.gps.tracker.enums;

import android.content.Context;

import com.tracklinepro1.gps.R;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public enum AssigneeTypes {

    All_Vehicles(R.string.all_vehicles),
    CLIENT(R.string.client),
    VEHICLE(R.string.vehicle),
    TRANSPORTER(R.string.transporter),
    GROUP(R.string.group);

    public static final Companion Companion = new Companion(null);

    // Kotlin callers reach these lookups without the Companion
    public static AssigneeTypes getTypeByValue(Context context, String value) {
        return Companion.getTypeByValue(context, value);
    }
    /**
     * Holds a resource id, not text, so what getTypeByValue matches against depends on the
     * Context's current locale.
     */
    private final int resourceId;

    AssigneeTypes(int resourceId) {
        this.resourceId = resourceId;
    }

    public final int getResourceId() {
        return resourceId;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AssigneeTypes getTypeByValue(Context context, String value) {
            Intrinsics.checkNotNullParameter(context, "context");
            for (AssigneeTypes vehicleTypeEnum : AssigneeTypes.values()) {
                if (StringsKt.equals(context.getString(vehicleTypeEnum.getResourceId()), value, true)) {
                    return vehicleTypeEnum;
                }
            }
            // Unlike the other enum lookups, a miss throws instead of returning null or a default.
            // The value must equal, ignoring case, one of the five resolved labels.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
