/*
 * One message in a ticket's thread: its text, a username, an added string and a userMsg flag, each
 * with plain accessors. TicketDetailData keeps these messages in a list.
 */
package com.renlavel.gps.tracker.model;

public final class TicketDescriptionData {
    private String added;
    private String message;
    /**
     * Reads false until setUserMsg(true) runs.
     */
    private boolean userMsg;
    private String username;

    public final String getAdded() {
        return this.added;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getUsername() {
        return this.username;
    }

    public final boolean isUserMsg() {
        return this.userMsg;
    }

    public final void setAdded(String added) {
        this.added = added;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setUserMsg(boolean userMsg) {
        this.userMsg = userMsg;
    }

    public final void setUsername(String username) {
        this.username = username;
    }
}
