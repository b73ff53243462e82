package app.report;

import com.renlavel.gps.tracker.model.UserProfileSettingDTO;

// Gson type token for the user profile settings
public final class UserProfileSettingToken extends com.google.gson.reflect.TypeToken<UserProfileSettingDTO> {
    UserProfileSettingToken() {
    }
}
