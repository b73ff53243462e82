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

public final class AppPreferences {

    private static String clientDetailKey = "clientDetail";
    private static String roleKey = "role";
    public static final app.report.AppPreferences.PrefAccessor accessor = new app.report.AppPreferences.PrefAccessor();
    private static SharedPreferences pref = null;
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

    public static final boolean isTwelveHourTimeFormat() {
        return accessor.isTwelveHourTimeFormat();
    }

    public AppPreferences(Context context) {
        super();
        pref = context.getSharedPreferences("wedding_pref", Context.MODE_PRIVATE);
        Editor newEditor = pref.edit();
        editor = newEditor;
        editor.commit();
    }

    public static final class PrefAccessor {
        public final String getLanguage() {
            return app.report.AppPreferences.pref.getString("language_key", "en");
        }

        public final void setLanguage(String language) {
            app.report.AppPreferences.editor.putString("language_key", language).commit();
        }

        public final String getRole() {
            return String.valueOf(app.report.AppPreferences.pref.getString(AppPreferences.getRoleKey(), ""));
        }

        public final void setRole(String roleString) {
            app.report.AppPreferences.editor.putString(AppPreferences.getRoleKey(), roleString).commit();
        }

        public final void setClientDetail(String clientDetailString) {
            app.report.AppPreferences.editor.putString(AppPreferences.getClientDetailKey(), clientDetailString).commit();
        }

        public final String getClientDetail() {
            return String.valueOf(app.report.AppPreferences.pref.getString(AppPreferences.getClientDetailKey(), ""));
        }

        public final void setFbToken(String token) {
            app.report.AppPreferences.editor.putString("FB_Token", token).commit();
        }

        public final void setUserTimezone(String timzoneString) {
            app.report.AppPreferences.editor.putString("user timezone", timzoneString).commit();
        }

        public final String getUserTimezone() {
            return app.report.AppPreferences.pref.getString("user timezone", "UTC");
        }

        // Stored as JSON
        public final void setUserProfileSetting(UserProfileSettingDTO userProfileSettingDto) {
            Gson gson = new Gson();
            String json = gson.toJson(userProfileSettingDto);
            app.report.AppPreferences.editor.putString("user profile setting Data", json).commit();
        }

        public final UserProfileSettingDTO getUserProfileSetting() {
            Gson gson = new Gson();
            Type userProfileSettingType = (new app.report.UserProfileSettingToken()).e();
            return (UserProfileSettingDTO) gson.fromJson(app.report.AppPreferences.pref.getString("user profile setting Data", null), userProfileSettingType);
        }

        public final boolean isSoundNotificationEnabled() {
            return app.report.AppPreferences.pref.getBoolean("isSoundNotiEnable", true);
        }

        public final void setSoundNotificationEnabled(boolean isEnable) {
            app.report.AppPreferences.editor.putBoolean("isSoundNotiEnable", isEnable).commit();
        }

        public final boolean isVoiceNotificationEnabled() {
            return app.report.AppPreferences.pref.getBoolean("isVoiceNotiEnable", false);
        }

        public final void setVoiceNotificationEnabled(boolean isEnable) {
            app.report.AppPreferences.editor.putBoolean("isVoiceNotiEnable", isEnable).commit();
        }

        public final boolean isVibrateNotificationEnabled() {
            return app.report.AppPreferences.pref.getBoolean("isVibrateNotiEnable", true);
        }

        public final void setVibrateNotificationEnabled(boolean isEnable) {
            app.report.AppPreferences.editor.putBoolean("isVibrateNotiEnable", isEnable).commit();
        }

        public final boolean isNotificationEnabled() {
            return app.report.AppPreferences.pref.getBoolean("isNotificationEnable", true);
        }

        public final void setNotificationEnabled(boolean isEnable) {
            app.report.AppPreferences.editor.putBoolean("isNotificationEnable", isEnable).commit();
        }

        public final boolean isSortEnabled() {
            return app.report.AppPreferences.pref.getBoolean("isSortEnable", true);
        }

        public final void setSortEnabled(boolean isEnable) {
            app.report.AppPreferences.editor.putBoolean("isSortEnable", isEnable).commit();
        }

        // Stored as a JSON object, empty when nothing was saved
        public final Map<String, String> getKeyAndOuidMap() {
            Gson gson = new Gson();
            Type mapType = (new app.report.KeyOuidMapToken()).e();
            Object keyAndOuidMap = gson.fromJson(app.report.AppPreferences.pref.getString("keyAndOuid", "{}"), mapType);
            return (Map<String, String>) keyAndOuidMap;
        }

        public final void setKeyAndOuid(String keyAndOuid) {
            app.report.AppPreferences.editor.putString("keyAndOuid", keyAndOuid).commit();
        }

        public final boolean isLiveMapAddLine() {
            return app.report.AppPreferences.pref.getBoolean("isLiveMapAddLine", true);
        }

        public final void setLiveMapAddLine(boolean isEnable) {
            app.report.AppPreferences.editor.putBoolean("isLiveMapAddLine", isEnable).commit();
        }

        public final boolean isLiveMapAnimation() {
            return app.report.AppPreferences.pref.getBoolean("isliveMapAnimation", true);
        }

        public final void setLiveMapAnimation(boolean isEnable) {
            app.report.AppPreferences.editor.putBoolean("isliveMapAnimation", isEnable).commit();
        }

        public final boolean isReportFilterPersist() {
            return app.report.AppPreferences.pref.getBoolean("ReportFilterPersist", false);
        }

        public final void setReportFilterPersist(boolean isPersist) {
            app.report.AppPreferences.editor.putBoolean("ReportFilterPersist", isPersist).commit();
        }

        public final void setLockEnabled(String vehicleId, boolean isEnable) {
            app.report.AppPreferences.editor.putBoolean("isLockEnable" + vehicleId, isEnable).commit();
        }

        public final boolean isLockEnabled(String vehicleId) {
            return app.report.AppPreferences.pref.getBoolean("isLockEnable" + vehicleId, false);
        }

        public final Set<String> getAnnouncementIds() {
            return app.report.AppPreferences.pref.getStringSet("announcementsIds", (Set) null);
        }

        public final void setAnnouncementIds(Set<String> announcementIds) {
            app.report.AppPreferences.editor.putStringSet("announcementsIds", announcementIds).commit();
        }

        public final void setContactNo(String contactNo) {
            app.report.AppPreferences.editor.putString("contact_no", contactNo).commit();
        }

        public final void setContactEmail(String contactEmail) {
            app.report.AppPreferences.editor.putString("contact_email", contactEmail).commit();
        }

        public final String getContactNo() {
            return app.report.AppPreferences.pref.getString("contact_no", "");
        }

        public final String getContactEmail() {
            return app.report.AppPreferences.pref.getString("contact_email", "");
        }

        public final void setVehicleNo(boolean isVehicleNo) {
            app.report.AppPreferences.editor.putBoolean("isVehicleNo", isVehicleNo).commit();
        }

        public final boolean isVehicleNo() {
            return app.report.AppPreferences.pref.getBoolean("isVehicleNo", true);
        }

        public final void setLiveMapInfoWindow(boolean isEnable) {
            app.report.AppPreferences.editor.putBoolean("live map info window", isEnable).commit();
        }

        public final boolean isLiveMapInfoWindow() {
            return app.report.AppPreferences.pref.getBoolean("live map info window", false);
        }

        public final void setSelectedTransporterKeys(Set<String> transporterKeys) {
            Editor currentEditor = app.report.AppPreferences.editor;
            currentEditor.remove("selectedTransporterKey").commit();
            app.report.AppPreferences.editor.putStringSet("selectedTransporterKey", transporterKeys);
            app.report.AppPreferences.editor.commit();
        }

        public final Set<String> getSelectedTransporterKeys() {
            return app.report.AppPreferences.pref.getStringSet("selectedTransporterKey", (Set) null);
        }

        public final void setClientTransporter(String clientTransporterList) {
            app.report.AppPreferences.editor.putString("clientTransporter", clientTransporterList).commit();
        }

        public final List<ClientTransporterData> getClientTransporterList() {
            Gson gson = new Gson();
            Type clientTransporterType = (new app.report.ClientTransporterListToken()).e();
            return (List<ClientTransporterData>) gson.fromJson(app.report.AppPreferences.pref.getString("clientTransporter", null), clientTransporterType);
        }

        public final void setSelectedClientSet(Set<String> ouids) {
            Editor currentEditor = app.report.AppPreferences.editor;
            currentEditor.remove("selectedclientSet").commit();
            app.report.AppPreferences.editor.putStringSet("selectedclientSet", ouids).commit();
        }

        public final Set<String> getSelectedClientSet() {
            return app.report.AppPreferences.pref.getStringSet("selectedclientSet", (Set) null);
        }

        public final void setAllClientSelected(boolean isAllClientSelected) {
            app.report.AppPreferences.editor.putBoolean("isAllClientSelected", isAllClientSelected).commit();
        }

        public final boolean isAllClientSelected() {
            return app.report.AppPreferences.pref.getBoolean("isAllClientSelected", true);
        }

        public final void setAllTransporterSelected(boolean isAllTransporterSelected) {
            app.report.AppPreferences.editor.putBoolean("isAllTransporterSelected", isAllTransporterSelected).commit();
        }

        public final boolean isAllTransporterSelected() {
            return app.report.AppPreferences.pref.getBoolean("isAllTransporterSelected", true);
        }

        public final void setDefaultActivity(String defaultScreen) {
            app.report.AppPreferences.editor.putString("defaultActivityValue", defaultScreen).commit();
        }

        public final String getDefaultActivity() {
            return app.report.AppPreferences.pref.getString("defaultActivityValue", "dashboard");
        }

        public final String getAccessToken() {
            return String.valueOf(app.report.AppPreferences.pref.getString("access_token", ""));
        }

        // The token is stored with its "Bearer " prefix
        public final void setAccessToken(String token) {
            app.report.AppPreferences.editor.putString("access_token", "Bearer " + token).commit();
        }

        public final void setLoggedIn(boolean isLoggedIn) {
            app.report.AppPreferences.editor.putBoolean("islogin", isLoggedIn).commit();
        }

        public final boolean isLoggedIn() {
            return app.report.AppPreferences.pref.getBoolean("islogin", false);
        }

        public final void setTwelveHourTimeFormat(boolean is12HourTime) {
            app.report.AppPreferences.editor.putBoolean("isTweleveHourTimeFormat", is12HourTime).commit();
        }

        public final boolean isTwelveHourTimeFormat() {
            return app.report.AppPreferences.pref.getBoolean("isTweleveHourTimeFormat", false);
        }

        public final void setClustering(boolean isClustering) {
            app.report.AppPreferences.editor.putBoolean("isClustering", isClustering).commit();
        }

        public final boolean isClustering() {
            return app.report.AppPreferences.pref.getBoolean("isClustering", true);
        }

        public final void setDownloadExcelInXlsx(boolean inXlsx) {
            app.report.AppPreferences.editor.putBoolean("downloadExcel_in_xlsx", inXlsx).commit();
        }

        public final boolean isDownloadExcelInXlsx() {
            return app.report.AppPreferences.pref.getBoolean("downloadExcel_in_xlsx", false);
        }

        public final void setZoomInEnabled(boolean zoomIn) {
            app.report.AppPreferences.editor.putBoolean("isZoomInEnable", zoomIn).commit();
        }

        public final boolean isZoomInEnabled() {
            return app.report.AppPreferences.pref.getBoolean("isZoomInEnable", false);
        }

        public final void setSatelliteView(boolean satellite) {
            app.report.AppPreferences.editor.putBoolean("satellite view", satellite).commit();
        }

        public final boolean isSatelliteView() {
            return app.report.AppPreferences.pref.getBoolean("satellite view", false);
        }

        public final void setTrafficView(boolean traffic) {
            app.report.AppPreferences.editor.putBoolean("traffic view", traffic).commit();
        }

        public final boolean isTrafficView() {
            return app.report.AppPreferences.pref.getBoolean("traffic view", false);
        }

        public final void setSelectedOuidsForFilterReport(Set<String> keys) {
            app.report.AppPreferences.editor.putStringSet("SelectedOuidsForFilterReport", keys);
            app.report.AppPreferences.editor.commit();
        }

        public final Set<String> getSelectedOuidsForFilterReport() {
            return app.report.AppPreferences.pref.getStringSet("SelectedOuidsForFilterReport", (Set) null);
        }

        public final void removeSelectedOuidsForFilterReport() {
            app.report.AppPreferences.editor.remove("SelectedOuidsForFilterReport").commit();
        }

        public final void setUserProfileData(String userProfileData) {
            app.report.AppPreferences.editor.putString("user_profile_data", userProfileData).commit();
        }

        public final void setAuthorities(Set<String> authorities) {
            app.report.AppPreferences.editor.putStringSet("authorities", authorities).commit();
        }

        public final Set<String> getAuthorities() {
            return app.report.AppPreferences.pref.getStringSet("authorities", (Set) null);
        }

        public final void removeSelectedOuids() {
            app.report.AppPreferences.editor.remove("selected_ouids").commit();
        }

        public final void setImageUrl(String imageUrl) {
            app.report.AppPreferences.editor.putString("image_url", imageUrl).commit();
        }

        public final void setUserPassword(String password) {
            app.report.AppPreferences.editor.putString("user_password", password).commit();
        }

        public final String getUserPassword() {
            return app.report.AppPreferences.pref.getString("user_password", (String) null);
        }

        public final void removeSelectedGeofenceData() {
            app.report.AppPreferences.editor.remove("selectedGeofenceData").commit();
        }

        public final void setUserName(String userName) {
            app.report.AppPreferences.editor.putString("user_name", userName).commit();
        }

        public final String getUserName() {
            return app.report.AppPreferences.pref.getString("user_name", "none");
        }

        public final void setIndex(int index) {
            app.report.AppPreferences.editor.putInt("index", index).commit();
        }

        public final int getIndex() {
            return app.report.AppPreferences.pref.getInt("index", 0);
        }

        public final void setTotalVehicle(int totalVehicle) {
            app.report.AppPreferences.editor.putInt("totalVehicle", totalVehicle).commit();
        }

        // Removes the session and user specific values; language and other keys are kept
        public final void clearSession() {
            Editor sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("islogin");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("selected_ouids");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("selectedGeofenceData");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("user_name");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("isNotificationEnable");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("access_token");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("isSoundNotiEnable");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("isVibrateNotiEnable");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("isVoiceNotiEnable");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("clientTransporter");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("selectedclientSet");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("isAllClientSelected");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("isAllTransporterSelected");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("SelectedOuidsForFilterReport");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("keyAndOuid");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("isLiveMapAddLine");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("ReportFilterPersist");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("announcementsIds");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("totalVehicle");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("isliveMapAnimation");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("downloadExcel_in_xlsx");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("user_password");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("vehiclelist");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("user_profile_data");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("authorities");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("isZoomInEnable");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("isTweleveHourTimeFormat");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("user timezone");
            sessionEditor = app.report.AppPreferences.editor;
            sessionEditor.remove("live map info window");
            app.report.AppPreferences.editor.commit();
        }

        private PrefAccessor() {
        }
    }
}
