/*
 * Parses the client details stored in PrefStore into a UserClientData once, at construction, and
 * hands the same object back from both getters.
 */
package app.report;

import com.google.gson.Gson;
import com.renlavel.gps.tracker.model.UserClientData;

public final class UserClientHolder {
    private UserClientData userClientData;

    public UserClientHolder() {
        String uiJson = PrefStore.accessor.getClientDetail();
        Gson res = new Gson();
        // Gson returns null for a null or empty string, so both getters can then return null.
        this.userClientData = res.fromJson(uiJson, UserClientData.class);
    }

    /** The name the live map reads the parsed client data by. */
    public final UserClientData loadUserClientData() {
        return this.userClientData;
    }

    public final UserClientData getUserClientData() {
        return this.userClientData;
    }
}
