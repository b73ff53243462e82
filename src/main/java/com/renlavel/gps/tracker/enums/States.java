/*
 * Vehicle states with a sort rank that differs from declaration order: Overspeed ranks 1, Running
 * 2 and STARTED 6.
 */
package com.renlavel.gps.tracker.enums;

public enum States {
    Unreachable(5, "unr"),
    Overspeed(1, "ovr"),
    Idle(3, "idl"),
    Running(2, "rng"),
    Stopped(4, "stp"),
    STARTED(6, "srt");

    private final int order;

    private States(int sortOrder, String uiValue) {
        this.order = sortOrder;
    }

    public final String getName() {
        return this.name();
    }

    public final int getOrder() {
        return this.order;
    }

}
