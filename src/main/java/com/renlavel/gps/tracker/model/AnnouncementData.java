/*
 * Bundles a list of announcements with three separate counters for enquiries, answered tickets and
 * raised tickets; nothing here derives one value from another. The counters are primitive ints, so
 * an unset counter reads 0, while an unset list stays null.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

public final class AnnouncementData {
    /**
     * Elements are the parcelable announcement type, so each entry can be passed on as a parcel.
     */
    private List<AnnouncementAllocationDetailData> announcementDetailList;
    private int enquiryCount;
    private int ticketAnswerCount;
    private int ticketRaiseCount;

    public final List<AnnouncementAllocationDetailData> getAnnouncementDetailList() {
        return this.announcementDetailList;
    }

    public final int getEnquiryCount() {
        return this.enquiryCount;
    }

    public final int getTicketAnswerCount() {
        return this.ticketAnswerCount;
    }

    public final int getTicketRaiseCount() {
        return this.ticketRaiseCount;
    }

    public final void setAnnouncementDetailList(List<AnnouncementAllocationDetailData> announcementDetailList) {
        this.announcementDetailList = announcementDetailList;
    }

    public final void setEnquiryCount(int enquiryCount) {
        this.enquiryCount = enquiryCount;
    }

    public final void setTicketAnswerCount(int ticketAnswerCount) {
        this.ticketAnswerCount = ticketAnswerCount;
    }

    public final void setTicketRaiseCount(int ticketRaiseCount) {
        this.ticketRaiseCount = ticketRaiseCount;
    }
}
