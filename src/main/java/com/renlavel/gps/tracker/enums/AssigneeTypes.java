package com.renlavel.gps.tracker.enums;

import android.content.Context;

import com.tracklinepro1.gps.R;

import java.util.NoSuchElementException;

import pc.g_2;
import pc.l_2;

import yc.k_2;

public enum AssigneeTypes {

    /**
     * Labels come from string resources, so the text that matches depends on the resources the
     * passed context resolves.
     */
    All_Vehicles(R.string.all_vehicles),
    CLIENT(R.string.client),
    VEHICLE(R.string.vehicle),
    TRANSPORTER(R.string.transporter),
    GROUP(R.string.group);

    public static final Companion Companion = new Companion(null);
    private final int resourceId;

    AssigneeTypes(int resourceId) {
        this.resourceId = resourceId;
    }

    public final int getResourceId() {
        return resourceId;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(g_2 marker) {
            this();
        }

        /**
         * Unlike the other lookups here, this throws NoSuchElementException when nothing matches,
         * instead of returning null or a default.
         */
        public final AssigneeTypes getTypeByValue(Context context, String value) {
            l_2.h(context, "context");
            for (AssigneeTypes vehicleTypeEnum : AssigneeTypes.values()) {
                if (k_2.q(context.getString(vehicleTypeEnum.getResourceId()), value, true)) {
                    return vehicleTypeEnum;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
