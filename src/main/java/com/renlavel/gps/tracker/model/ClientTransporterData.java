/*
 * Links a single client username to the transporter usernames tied to it. Both fields are plain
 * mutable holders with no validation, so a null list stays null.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

public final class ClientTransporterData {
    private String clientUsername;
    private List<String> transporterUsernames;

    public final String getClientUsername() {
        return clientUsername;
    }

    public final List<String> getTransporterUsernames() {
        return transporterUsernames;
    }

    public final void setClientUsername(String clientUsername) {
        this.clientUsername = clientUsername;
    }

    public final void setTransporterUsernames(List<String> transporterUsernames) {
        this.transporterUsernames = transporterUsernames;
    }
}
