/*
 * Holds one ticket's header fields and its list of TicketDescriptionData messages, with plain
 * accessors and a toString that builds a one-line summary.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

public final class TicketDetailData {
    /**
     * Typed as Object, unlike updated, which is a String. setAdded therefore accepts any value,
     * and a caller must check the runtime type before treating it as text or a number.
     */
    private Object added;
    private String createdBy;
    private String description;
    private String email;
    private String id;
    private String phoneNo;
    private String status;
    /**
     * Stored and returned as the same list reference, and null until set.
     */
    private List<TicketDescriptionData> ticketDescriptionData;
    private String type;
    private String updated;


    public final Object getAdded() {
        return this.added;
    }

    public final String getCreatedBy() {
        return this.createdBy;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getId() {
        return this.id;
    }

    public final String getPhoneNo() {
        return this.phoneNo;
    }

    public final String getStatus() {
        return this.status;
    }

    public final List<TicketDescriptionData> getTicketDescriptionData() {
        return this.ticketDescriptionData;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUpdated() {
        return this.updated;
    }

    public final void setAdded(Object added) {
        this.added = added;
    }

    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setTicketDescriptionData(List<TicketDescriptionData> ticketDescriptionData) {
        this.ticketDescriptionData = ticketDescriptionData;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUpdated(String updated) {
        this.updated = updated;
    }

    @Override
    public String toString() {
        // Includes id, added, updated, type, status, createdBy and the message list; description,
        // email and phoneNo are left out. A null field prints as "null". The list prints through
        // its own toString, where each TicketDescriptionData shows Object's default class-and-hash
        // form, since that class does not override toString.
        return "TicketDetailData [id=" + this.id + ", added=" + this.added + ", updated=" + this.updated + ", type=" + this.type + ", status=" + this.status + ", createdBy=" + this.createdBy + ", ticketDescriptionData=" + this.ticketDescriptionData + "]";
    }
}
