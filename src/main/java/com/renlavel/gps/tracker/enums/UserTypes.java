/*
 * Account kinds with the text used for each, and a lookup from that text back to the kind.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum UserTypes {
    CLIENT("Client"),
    TRANSPORTER("Transporter"),
    USER("User"),
    GROUP("Group");

    public static final Companion Companion = new Companion(null);
    private String value;

    private UserTypes(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public static final class Companion {
        private Companion() {

        }

        /**
         * Returns the first kind whose current value equals Res exactly and case-sensitively, so
         * "Transporter" gives TRANSPORTER, and anything else, null included, gives null. setValue
         * on a constant changes what matches here.
         */
        public final UserTypes getAnnouncementForByValue(String Res) {
            for (UserTypes type : UserTypes.values()) {
                if (Intrinsics.areEqual(type.value, Res)) {
                    return type;
                }
            }
            return null;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
