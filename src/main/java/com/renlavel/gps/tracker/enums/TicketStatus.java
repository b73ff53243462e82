/*
 * Ticket statuses with the text used for each, and a lookup from that text back to the status.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum TicketStatus {
    ALL("All"),
    PENDING("Pending"),
    ANSWERED("Answered"),
    CLOSED("Closed");

    public static final Companion Companion = new Companion(null);
    private final String value;

    private TicketStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Exact, case-sensitive match, so "Pending" gives PENDING while "pending", null or unknown
         * text give null, which callers must handle.
         */
        public final TicketStatus getStatus(String statusStr) {
            for (TicketStatus status : TicketStatus.values()) {
                if (Intrinsics.areEqual(status.value, statusStr)) {
                    return status;
                }
            }
            return null;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
