/*
 * Holds a request pair of param and req_type strings. The underscore in req_type carries into the
 * accessor names getReq_type and setReq_type.
 */
package com.renlavel.gps.tracker.model;

public final class RequestVehicle {
    private String param;
    private String req_type;

    public final String getParam() {
        return this.param;
    }

    public final void setParam(String param) {
        this.param = param;
    }

    public final String getReq_type() {
        return this.req_type;
    }

    public final void setReq_type(String req_type) {
        this.req_type = req_type;
    }
}
