/*
 * Mutable pair of text values, an enquiry type and a free comment, each null until its setter is
 * called.
 */
package com.renlavel.gps.tracker.model;

public final class EnquiryData {
    private String comment;
    private String enquiryType;

    public final String getComment() {
        return comment;
    }

    public final String getEnquiryType() {
        return enquiryType;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final void setEnquiryType(String enquiryType) {
        this.enquiryType = enquiryType;
    }
}
