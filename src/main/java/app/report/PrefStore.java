/*
 * Persists the app's settings and session values in one app-private SharedPreferences file, which
 * the PrefStore constructor opens into the static pref and editor fields. PrefAccessor, reached
 * through the static accessor field and its aliases, wraps each stored key in typed methods, and
 * each write method commits on the shared editor before returning. Structured values are kept as
 * JSON strings and rebuilt with Gson through type tokens, while id collections use the platform's
 * string sets. A PrefStore must be constructed before any accessor call, since until then both
 * static fields are null. clearSession drops the login-bound keys in a single commit and leaves
 * the others in place.
 */
package app.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.renlavel.gps.tracker.model.ClientTransporterData;
import com.renlavel.gps.tracker.model.UserProfileSettingDTO;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PrefStore {

    /**
     * Key of the client detail string; setClientDetail and getClientDetail both read it through
     * getClientDetailKey, so the two address the same entry.
     */
    private static String clientDetailKey = "clientDetail";
    /**
     * Key of the role string, shared by setRole and getRole through getRoleKey.
     */
    private static String roleKey = "role";
    /**
     * The accessor object that settings calls go through; it holds no state of its own, since each
     * method reads the static pref or writes through the static editor.
     */
    public static final PrefStore.PrefAccessor accessor = new PrefStore.PrefAccessor();
    // Callers reach the accessor under these names too
    public static final PrefStore.PrefAccessor INSTANCE = accessor;
    public static final PrefStore.PrefAccessor instance = accessor;
    public static final PrefStore.PrefAccessor Companion = accessor;
    /**
     * Null until the first PrefStore is constructed; every getter in PrefAccessor dereferences it,
     * so calling one earlier throws NullPointerException.
     */
    private static SharedPreferences pref = null;
    /**
     * One editor shared by all setters; anything put on it stays pending until a commit runs, and
     * any commit writes everything pending on it.
     */
    private static Editor editor;

    public static final String getClientDetailKey() {
        return clientDetailKey;
    }

    public static final String getRoleKey() {
        return roleKey;
    }

    public static final SharedPreferences getPref() {
        return pref;
    }

    public static final Editor getEditor() {
        return editor;
    }

    /**
     * Static shortcut that reads the same key as PrefAccessor.isTwelveHourTimeFormat, default
     * false.
     */
    public static final boolean isTwelveHourTimeFormat() {
        return accessor.isTwelveHourTimeFormat();
    }

    /**
     * Each construction reassigns the static pref and editor, so the most recent Context wins; the
     * fixed file name and MODE_PRIVATE keep every value in the same app-private preferences file.
     */
    public PrefStore(Context context) {
        super();
        pref = context.getSharedPreferences("wedding_pref", Context.MODE_PRIVATE);
        Editor newEditor = pref.edit();
        editor = newEditor;
        // The fresh editor has nothing pending, so this commit writes no values; later setters
        // reuse this same editor object.
        editor.commit();
    }

    /**
     * Stateless view over PrefStore's static fields; its private constructor means instances are
     * made only inside PrefStore.
     */
    public static final class PrefAccessor {
        public final String getLanguage() {
            // Defaults to "en" when no language was saved; clearSession keeps this key, so the
            // language survives logout.
            return PrefStore.pref.getString("language_key", "en");
        }

        public final void setLanguage(String language) {
            PrefStore.editor.putString("language_key", language).commit();
        }

        public final String getRole() {
            // With the default "" this yields an empty string, not null, when no role is stored;
            // the role is kept by clearSession.
            return String.valueOf(PrefStore.pref.getString(PrefStore.getRoleKey(), ""));
        }

        public final void setRole(String roleString) {
            PrefStore.editor.putString(PrefStore.getRoleKey(), roleString).commit();
        }

        public final void setClientDetail(String clientDetailString) {
            PrefStore.editor.putString(PrefStore.getClientDetailKey(), clientDetailString).commit();
        }

        public final String getClientDetail() {
            return String.valueOf(PrefStore.pref.getString(PrefStore.getClientDetailKey(), ""));
        }

        public final void setFbToken(String token) {
            // clearSession does not remove this key, so the token stays stored across logout.
            PrefStore.editor.putString("FB_Token", token).commit();
        }

        public final void setUserTimezone(String timzoneString) {
            PrefStore.editor.putString("user timezone", timzoneString).commit();
        }

        public final String getUserTimezone() {
            // Falls back to "UTC" when unset, which is also what it returns after clearSession
            // removes the key.
            return PrefStore.pref.getString("user timezone", "UTC");
        }

        // Stored as JSON
        public final void setUserProfileSetting(UserProfileSettingDTO userProfileSettingDto) {
            // Gson serialises the whole DTO into one string; a null DTO is written as the JSON
            // literal null.
            Gson gson = new Gson();
            String json = gson.toJson(userProfileSettingDto);
            PrefStore.editor.putString("user profile setting Data", json).commit();
        }

        public final UserProfileSettingDTO getUserProfileSetting() {
            Gson gson = new Gson();
            // The token gives Gson the target type; when nothing was saved getString yields null
            // and fromJson returns null, so callers must handle a missing profile.
            Type userProfileSettingType = (new app.report.UserProfileSettingToken()).getType();
            return (UserProfileSettingDTO) gson.fromJson(PrefStore.pref.getString("user profile setting Data", null), userProfileSettingType);
        }

        public final UserProfileSettingDTO getUserProfileSettings() {
            return getUserProfileSetting();
        }

        public final boolean isSoundNotificationEnabled() {
            // Sound defaults to on, voice to off, vibrate and overall notifications to on;
            // clearSession removes all four keys, which restores these defaults.
            return PrefStore.pref.getBoolean("isSoundNotiEnable", true);
        }

        public final void setSoundNotificationEnabled(boolean isEnable) {
            PrefStore.editor.putBoolean("isSoundNotiEnable", isEnable).commit();
        }

        public final boolean isVoiceNotificationEnabled() {
            return PrefStore.pref.getBoolean("isVoiceNotiEnable", false);
        }

        public final void setVoiceNotificationEnabled(boolean isEnable) {
            PrefStore.editor.putBoolean("isVoiceNotiEnable", isEnable).commit();
        }

        public final boolean isVibrateNotificationEnabled() {
            return PrefStore.pref.getBoolean("isVibrateNotiEnable", true);
        }

        public final void setVibrateNotificationEnabled(boolean isEnable) {
            PrefStore.editor.putBoolean("isVibrateNotiEnable", isEnable).commit();
        }

        public final boolean isNotificationEnabled() {
            return PrefStore.pref.getBoolean("isNotificationEnable", true);
        }

        public final void setNotificationEnabled(boolean isEnable) {
            PrefStore.editor.putBoolean("isNotificationEnable", isEnable).commit();
        }

        public final boolean isSortEnabled() {
            // Sorting defaults to on and is kept across clearSession.
            return PrefStore.pref.getBoolean("isSortEnable", true);
        }

        public final void setSortEnabled(boolean isEnable) {
            PrefStore.editor.putBoolean("isSortEnable", isEnable).commit();
        }

        // Stored as a JSON object, empty when nothing was saved
        public final Map<String, String> getKeyAndOuidMap() {
            Gson gson = new Gson();
            Type mapType = (new app.report.KeyOuidMapToken()).getType();
            // The "{}" default makes an unsaved map parse to an empty map instead of null; for
            // example a stored value {"a":"1"} yields one entry a to 1, and a stored string that
            // is not a JSON object makes Gson throw.
            Object keyAndOuidMap = gson.fromJson(PrefStore.pref.getString("keyAndOuid", "{}"), mapType);
            return (Map<String, String>) keyAndOuidMap;
        }

        // The report screens read the vehicle-to-ouid map under these names
        public final Map<String, String> getVehicleMap() {
            return getKeyAndOuidMap();
        }

        public final Map<String, String> getOuidMap() {
            return getKeyAndOuidMap();
        }

        public final void setKeyAndOuid(String keyAndOuid) {
            // Takes the map already serialised as a JSON object string, because getKeyAndOuidMap
            // parses this string back.
            PrefStore.editor.putString("keyAndOuid", keyAndOuid).commit();
        }

        public final boolean isLiveMapAddLine() {
            // The line and animation toggles both default to true and are removed by clearSession.
            return PrefStore.pref.getBoolean("isLiveMapAddLine", true);
        }

        public final void setLiveMapAddLine(boolean isEnable) {
            PrefStore.editor.putBoolean("isLiveMapAddLine", isEnable).commit();
        }

        public final boolean isLiveMapAnimation() {
            return PrefStore.pref.getBoolean("isliveMapAnimation", true);
        }

        public final void setLiveMapAnimation(boolean isEnable) {
            PrefStore.editor.putBoolean("isliveMapAnimation", isEnable).commit();
        }

        public final boolean isReportFilterPersist() {
            // Defaults to false; clearSession removes it, so a new session starts without
            // persisted report filters.
            return PrefStore.pref.getBoolean("ReportFilterPersist", false);
        }

        public final void setReportFilterPersist(boolean isPersist) {
            PrefStore.editor.putBoolean("ReportFilterPersist", isPersist).commit();
        }

        public final void setLockEnabled(String vehicleId, boolean isEnable) {
            // One key per vehicle: vehicleId "7" gives the key "isLockEnable7", read back with
            // default false; these keys are not removed by clearSession.
            PrefStore.editor.putBoolean("isLockEnable" + vehicleId, isEnable).commit();
        }

        public final boolean isLockEnabled(String vehicleId) {
            return PrefStore.pref.getBoolean("isLockEnable" + vehicleId, false);
        }

        public final Set<String> getAnnouncementIds() {
            // Returns null, not an empty set, when no ids were saved; clearSession removes the
            // key.
            return PrefStore.pref.getStringSet("announcementsIds", (Set) null);
        }

        public final void setAnnouncementIds(Set<String> announcementIds) {
            PrefStore.editor.putStringSet("announcementsIds", announcementIds).commit();
        }

        public final void setContactNo(String contactNo) {
            PrefStore.editor.putString("contact_no", contactNo).commit();
        }

        public final void setContactEmail(String contactEmail) {
            PrefStore.editor.putString("contact_email", contactEmail).commit();
        }

        public final String getContactNo() {
            return PrefStore.pref.getString("contact_no", "");
        }

        public final String getContactEmail() {
            return PrefStore.pref.getString("contact_email", "");
        }

        public final void setVehicleNo(boolean isVehicleNo) {
            PrefStore.editor.putBoolean("isVehicleNo", isVehicleNo).commit();
        }

        public final boolean isVehicleNo() {
            // Defaults to true and survives clearSession; the info window flag below defaults to
            // false and is cleared.
            return PrefStore.pref.getBoolean("isVehicleNo", true);
        }

        public final void setLiveMapInfoWindow(boolean isEnable) {
            PrefStore.editor.putBoolean("live map info window", isEnable).commit();
        }

        public final boolean isLiveMapInfoWindow() {
            return PrefStore.pref.getBoolean("live map info window", false);
        }

        public final void setSelectedTransporterKeys(Set<String> transporterKeys) {
            // The old set is removed and committed first, then the new set is put and committed;
            // between the two commits a reader gets null from getSelectedTransporterKeys.
            Editor currentEditor = PrefStore.editor;
            currentEditor.remove("selectedTransporterKey").commit();
            PrefStore.editor.putStringSet("selectedTransporterKey", transporterKeys);
            PrefStore.editor.commit();
        }

        public final Set<String> getSelectedTransporterKeys() {
            // Null when unset; clearSession does not remove this key, so the selection outlives a
            // logout.
            return PrefStore.pref.getStringSet("selectedTransporterKey", (Set) null);
        }

        public final void setClientTransporter(String clientTransporterList) {
            // Expects the list as a JSON array string, since getClientTransporterList parses it
            // with Gson.
            PrefStore.editor.putString("clientTransporter", clientTransporterList).commit();
        }

        public final List<ClientTransporterData> getClientTransporterList() {
            Gson gson = new Gson();
            Type clientTransporterType = (new app.report.ClientTransporterListToken()).getType();
            // Null when nothing was stored, because getString returns null and Gson turns null
            // input into null.
            return (List<ClientTransporterData>) gson.fromJson(PrefStore.pref.getString("clientTransporter", null), clientTransporterType);
        }

        // The client user names of the stored client/transporter list, empty when none is stored
        public final Set<String> clients() {
            // LinkedHashSet keeps first-seen order and drops repeats: entries with client names
            // c1, c1 and null give the one-element set {c1}.
            Set<String> names = new java.util.LinkedHashSet<>();
            List<ClientTransporterData> list = getClientTransporterList();
            if (list != null) {
                for (ClientTransporterData data : list) {
                    if (data != null && data.getClientUsername() != null) {
                        names.add(data.getClientUsername());
                    }
                }
            }
            return names;
        }

        // The transporter user names of all stored clients, empty when none is stored
        public final Set<String> transporters() {
            Set<String> names = new java.util.LinkedHashSet<>();
            List<ClientTransporterData> list = getClientTransporterList();
            if (list != null) {
                for (ClientTransporterData data : list) {
                    if (data != null && data.getTransporterUsernames() != null) {
                        // Transporter names of all entries are merged: entries with [t1, t2] and
                        // [t2, t3] give {t1, t2, t3} in that order.
                        names.addAll(data.getTransporterUsernames());
                    }
                }
            }
            return names;
        }

        public final void setSelectedClientSet(Set<String> ouids) {
            Editor currentEditor = PrefStore.editor;
            // Same two-commit order as setSelectedTransporterKeys: the key is cleared and
            // committed before the new set is put.
            currentEditor.remove("selectedclientSet").commit();
            PrefStore.editor.putStringSet("selectedclientSet", ouids).commit();
        }

        public final Set<String> getSelectedClientSet() {
            return PrefStore.pref.getStringSet("selectedclientSet", (Set) null);
        }

        public final void setAllClientSelected(boolean isAllClientSelected) {
            PrefStore.editor.putBoolean("isAllClientSelected", isAllClientSelected).commit();
        }

        public final boolean isAllClientSelected() {
            // Both all-selected flags default to true, so after clearSession removes them every
            // client and transporter counts as selected.
            return PrefStore.pref.getBoolean("isAllClientSelected", true);
        }

        public final void setAllTransporterSelected(boolean isAllTransporterSelected) {
            PrefStore.editor.putBoolean("isAllTransporterSelected", isAllTransporterSelected).commit();
        }

        public final boolean isAllTransporterSelected() {
            return PrefStore.pref.getBoolean("isAllTransporterSelected", true);
        }

        public final void setDefaultActivity(String defaultScreen) {
            PrefStore.editor.putString("defaultActivityValue", defaultScreen).commit();
        }

        public final String getDefaultActivity() {
            // Falls back to "dashboard"; the key is kept across clearSession.
            return PrefStore.pref.getString("defaultActivityValue", "dashboard");
        }

        public final String getAccessToken() {
            // Returns the stored value including its "Bearer " prefix, or an empty string when
            // none is stored or after clearSession.
            return String.valueOf(PrefStore.pref.getString("access_token", ""));
        }

        // The token is stored with its "Bearer " prefix
        public final void setAccessToken(String token) {
            // Callers pass the bare token: setAccessToken("abc") stores "Bearer abc", which
            // getAccessToken returns unchanged.
            PrefStore.editor.putString("access_token", "Bearer " + token).commit();
        }

        public final void setLoggedIn(boolean isLoggedIn) {
            PrefStore.editor.putBoolean("islogin", isLoggedIn).commit();
        }

        public final boolean isLoggedIn() {
            return PrefStore.pref.getBoolean("islogin", false);
        }

        public final void setTwelveHourTimeFormat(boolean is12HourTime) {
            PrefStore.editor.putBoolean("isTweleveHourTimeFormat", is12HourTime).commit();
        }

        public final boolean isTwelveHourTimeFormat() {
            // Every twelve-hour alias, including the static one on PrefStore, ends here and reads
            // this single key, default false.
            return PrefStore.pref.getBoolean("isTweleveHourTimeFormat", false);
        }

        // The same setting under the names several screens use
        public final boolean is12HourFormat() {
            return isTwelveHourTimeFormat();
        }

        public final boolean isTwelveHourFormat() {
            return isTwelveHourTimeFormat();
        }

        public final boolean useTwelveHourTime() {
            return isTwelveHourTimeFormat();
        }

        public final void setClustering(boolean isClustering) {
            PrefStore.editor.putBoolean("isClustering", isClustering).commit();
        }

        public final boolean isClustering() {
            // Clustering defaults to on and, like the satellite and traffic views, survives
            // clearSession.
            return PrefStore.pref.getBoolean("isClustering", true);
        }

        public final void setDownloadExcelInXlsx(boolean inXlsx) {
            PrefStore.editor.putBoolean("downloadExcel_in_xlsx", inXlsx).commit();
        }

        public final boolean isDownloadExcelInXlsx() {
            // Defaults to false; clearSession removes it, so each new session starts with that
            // default.
            return PrefStore.pref.getBoolean("downloadExcel_in_xlsx", false);
        }

        public final void setZoomInEnabled(boolean zoomIn) {
            PrefStore.editor.putBoolean("isZoomInEnable", zoomIn).commit();
        }

        public final boolean isZoomInEnabled() {
            // Defaults to false and is removed by clearSession.
            return PrefStore.pref.getBoolean("isZoomInEnable", false);
        }

        public final void setSatelliteView(boolean satellite) {
            PrefStore.editor.putBoolean("satellite view", satellite).commit();
        }

        public final boolean isSatelliteView() {
            // Satellite and traffic views both default to false and are not touched by
            // clearSession.
            return PrefStore.pref.getBoolean("satellite view", false);
        }

        public final void setTrafficView(boolean traffic) {
            PrefStore.editor.putBoolean("traffic view", traffic).commit();
        }

        public final boolean isTrafficView() {
            return PrefStore.pref.getBoolean("traffic view", false);
        }

        public final void setSelectedOuidsForFilterReport(Set<String> keys) {
            // Unlike the two selection setters above, the new set is put over the old one without
            // a prior removal, then committed.
            PrefStore.editor.putStringSet("SelectedOuidsForFilterReport", keys);
            PrefStore.editor.commit();
        }

        public final Set<String> getSelectedOuidsForFilterReport() {
            // Null when unset; both removeSelectedOuidsForFilterReport and clearSession bring it
            // back to null.
            return PrefStore.pref.getStringSet("SelectedOuidsForFilterReport", (Set) null);
        }

        public final void removeSelectedOuidsForFilterReport() {
            PrefStore.editor.remove("SelectedOuidsForFilterReport").commit();
        }

        public final void setUserProfileData(String userProfileData) {
            PrefStore.editor.putString("user_profile_data", userProfileData).commit();
        }

        public final void setAuthorities(Set<String> authorities) {
            PrefStore.editor.putStringSet("authorities", authorities).commit();
        }

        public final Set<String> getAuthorities() {
            // Null when unset; clearSession removes it together with the stored user profile data.
            return PrefStore.pref.getStringSet("authorities", (Set) null);
        }

        public final void removeSelectedOuids() {
            PrefStore.editor.remove("selected_ouids").commit();
        }

        public final void setImageUrl(String imageUrl) {
            PrefStore.editor.putString("image_url", imageUrl).commit();
        }

        public final String getImageUrl() {
            // Null when no image URL was saved; kept across clearSession.
            return PrefStore.pref.getString("image_url", null);
        }

        public final void setUserPassword(String password) {
            PrefStore.editor.putString("user_password", password).commit();
        }

        public final String getUserPassword() {
            // Null when unset; clearSession removes it.
            return PrefStore.pref.getString("user_password", (String) null);
        }

        public final void removeSelectedGeofenceData() {
            PrefStore.editor.remove("selectedGeofenceData").commit();
        }

        public final void setUserName(String userName) {
            PrefStore.editor.putString("user_name", userName).commit();
        }

        public final String getUserName() {
            // Falls back to "none", also after clearSession; every name alias below returns this
            // same value.
            return PrefStore.pref.getString("user_name", "none");
        }

        // The user name as the report headers name it
        public final String reportOwnerName() {
            return getUserName();
        }

        public final String reportHeaderName() {
            return getUserName();
        }

        public final String getDisplayName() {
            return getUserName();
        }

        // The names the report exporter reads the user name under
        public final String getAccountName() {
            return getUserName();
        }

        public final String getClientName() {
            return getUserName();
        }

        public final String userName() {
            return getUserName();
        }

        public final boolean useFormattedDates() {
            // Returns the same twelve-hour setting as isTwelveHourTimeFormat.
            return isTwelveHourTimeFormat();
        }

        // Lets Kotlin files that import the accessor as PrefStore still write PrefStore.accessor / PrefStore.instance
        public final PrefAccessor getAccessor() {
            return this;
        }

        public final PrefAccessor getInstance() {
            return this;
        }

        public final void setIndex(int index) {
            PrefStore.editor.putInt("index", index).commit();
        }

        public final int getIndex() {
            // Default 0 on read; clearSession does not remove this key.
            return PrefStore.pref.getInt("index", 0);
        }

        public final void setTotalVehicle(int totalVehicle) {
            // Stored as an int; clearSession removes it.
            PrefStore.editor.putInt("totalVehicle", totalVehicle).commit();
        }

        // Removes the session and user specific values; language and other keys are kept
        public final void clearSession() {
            // Every removal below is queued on the shared editor and applied together by the one
            // commit at the end; getters of removed keys then return their defaults, such as
            // isLoggedIn false, while language, role, client detail, contact details, default
            // screen, map view toggles, clustering, sort, index, lock flags and selected
            // transporter keys remain.
            Editor sessionEditor = PrefStore.editor;
            sessionEditor.remove("islogin");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("selected_ouids");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("selectedGeofenceData");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("user_name");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("isNotificationEnable");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("access_token");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("isSoundNotiEnable");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("isVibrateNotiEnable");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("isVoiceNotiEnable");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("clientTransporter");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("selectedclientSet");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("isAllClientSelected");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("isAllTransporterSelected");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("SelectedOuidsForFilterReport");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("keyAndOuid");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("isLiveMapAddLine");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("ReportFilterPersist");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("announcementsIds");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("totalVehicle");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("isliveMapAnimation");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("downloadExcel_in_xlsx");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("user_password");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("vehiclelist");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("user_profile_data");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("authorities");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("isZoomInEnable");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("isTweleveHourTimeFormat");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("user timezone");
            sessionEditor = PrefStore.editor;
            sessionEditor.remove("live map info window");
            // This single commit writes every removal above at once; until it runs they stay
            // pending on the shared editor.
            PrefStore.editor.commit();
        }

        /**
         * Private, so outside code gets a PrefAccessor only through PrefStore's static fields,
         * which all hold the same object.
         */
        private PrefAccessor() {
        }
    }
}
