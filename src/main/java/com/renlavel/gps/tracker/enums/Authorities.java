/*
 * Maps user roles, granted authorities and no-access flags to the strings that identify them.
 * getRoleByString returns the first constant, in declaration order, whose string equals the input
 * exactly, and falls back to ROLE_CLIENT. isAuthorityExist tests a string against the authority
 * set held by PrefStore.Companion. Constant names play no part in either check; only the authority
 * strings count.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.collections.CollectionsKt;

import app.report.PrefStore;

import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Authorities {
    /**
     * Role strings differ in case and form ("Admin", "CLIENT", "role school user").
     * getRoleByString compares exactly, so input must match them character for character.
     */
    ROLE_ADMIN("Admin"),
    ROLE_CLIENT("CLIENT"),
    ROLE_SCHOOLUSER("role school user"),
    ROLE_TRANSPORTER("TRANSPORTER"),
    ROLE_TEMPUSER("TEMPUSER"),
    ROLE_RESELLER("RESELLER"),
    ROLE_SUPPORT("SUPPORT"),

    CREATE_CLIENT_AUTHORITY("Create Client"),
    GEOFENCE_VIEW_AUTHORITY("Geofence View Authority"),
    GEOFENCE_CREATE_AUTHORITY("Geofence Write Authority"),
    POI_CREATE_AUTHORITY("Poi Create Authority"),
    TOUR_AUTHORITY("Tour Authority"),
    CLIENT_PAYMENT_AUTHORITY("Payment Authority"),
    FUEL_CREATE_AUTHORITY("Fuel Create Authority"),
    FUEL_VIEW_AUTHORITY("FUEL_VIEW_AUTHORITY"),
    /**
     * Shares "Load Authority" with LOAD_CREATE_AUTHORITY. getRoleByString("Load Authority")
     * therefore returns LOAD_VIEW_AUTHORITY, the earlier constant, and a string check cannot tell
     * the two apart.
     */
    LOAD_VIEW_AUTHORITY("Load Authority"),
    LOAD_CREATE_AUTHORITY("Load Authority"),
    E_LOCK_AUTHORITY("E_Lock Authority"),
    ALERT_CREATE_AUTHORITY("Alert Create Authority"),
    SMS_AND_EMAIL_AUTHORITY("Sms And Email create Authority"),
    SCHEDULED_REPORT_AUTHORITY("Scheduled Report Authority"),
    CLIENT_THEME_CHANGE_AUTHORITY("Theme Change Authority"),
    CLIENT_VEHICLE_CONFIG_AUTHORITY("Vehicle Config Create Authority"),
    CLIENT_PACKET_LOG_REPORT_AUTHORITY("Packet Log Report View Authority"),
    USER_CHANGE_PASSWORD_AUTHORITY("Change Password Authority for User"),
    USER_VEHICLE_LOCK_AUTHORITY("Vehicle Lock Authority for User"),
    PARKED_SCHEDULAR_AUTHORITY("Parked Schedular Authority"),
    VEHICLE_SOFT_DELETE_AUTHORITY("Vehicle soft delete Authority"),
    DEVICE_SOFT_DELETE_AUTHORITY("Device soft delete Authority"),
    DEVICE_INVENTORY_AUTHORITY("Device Inventory Authority"),
    CLIENT_CRETIFICATE_CREATE_AUTHORITY("Client Certificate Authority"),
    ATTENDENCE_REPORT_VIEW_AUTHORITY("Attendance report view authority"),
    TRANSPORTER_SOFT_DELETE_AUTHORITY("Transporter soft delete"),
    POLICE_REPORT_AUTHORITY("Beed police report authority"),
    BASIC_REPORTS_AUTHORITY("Basic report"),
    CLIENT_ANNOUNCEMENT_AUTHORITY("Client Announcement Authority"),
    TRANSPORTER_SERVICE_ENQUIRY_CREATE_AUTORITY("Transporter Service Enquiry Create Authority"),
    CLIENT_SERVICE_ENQUIRY_VIEW_AUTORITY("Client Service Enquiry View Authority"),
    VAULT_ACCESS_AUTHORITY("Vault Access Authority"),
    ROLE_SIM_TRACKING("Role Sim Tracking"),
    SHOW_FULE_PRICE_AND_RC_AND_LICENSE_CHECK_AUTHORITY("fuel price,license and rc authority"),
    VEHICLE_LOCK_PASSWORD_AUTHORITY("vehicle lock password authority"),
    TICKET_RAISE_AUTHORITY("Ticket Raise Authority"),
    TICKET_ANSWER_AUTHORITY("Ticket Answer Authority"),

    REPORTS_NO_ACCESS("No Report Access"),
    SHARE_NO_ACCESS("No Share Access"),
    SERVICE_ALERT_NO_ACCESS("No Service Alerts Access"),
    PARKING_NO_ACCESS("No Parking Access"),
    DRIVER_NO_ACCESS("No Driver Access"),
    SETTING_NO_ACCESS("No Setting Access"),
    NOTIFICATION_NO_ACCESS("No Notification Access"),

    BASIC_CLIENT_REPORTS_AUTHORITY("basic client_reports_authority"),
    TEMPERATURE_VIEW_AUTHORITY("temperature view authority"),
    DB_VIOLATION_REPORT_AUTHORITY("db violation report authority"),
    DMS_REPORT_AUTHORITY("dms report authority"),
    ADAS_REPORT_AUTHORITY("adas report authority"),
    HISTORY_NO_ACCESS("No History Access");

    public static final Companion Companion = new Companion(null);

    // Kotlin callers reach these lookups without the Companion
    public static Authorities getRoleByString(String st) {
        return Companion.getRoleByString(st);
    }

    public static boolean isAuthorityExist(String value) {
        return Companion.isAuthorityExist(value);
    }
    /**
     * Mutable through setAuthority. A change affects every later getRoleByString call and every
     * caller of getAuthority, process-wide.
     */
    private String authority;

    Authorities(String s) {
        authority = s;
    }

    public final String getAuthority() {
        return authority;
    }

    public final void setAuthority(String authority) {
        // Null is rejected with an exception. Together with the non-null constructor literals,
        // this means the areEqual comparison always has a non-null authority on the left.
        Intrinsics.checkNotNullParameter(authority, "<set-?>");
        this.authority = authority;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * st must not be null (Intrinsics.checkNotNullParameter). A string that matches no constant yields ROLE_CLIENT, not
         * null. A matching non-role string such as "Tour Authority" returns TOUR_AUTHORITY.
         */
        public final Authorities getRoleByString(String st) {
            Intrinsics.checkNotNullParameter(st, "st");
            for (Authorities role : values()) {
                if (Intrinsics.areEqual(role.getAuthority(), st))
                    return role;
            }
            // Fallback. For example, getRoleByString("admin") reaches this line and returns
            // ROLE_CLIENT, because areEqual is case-sensitive and the stored string is "Admin".
            return ROLE_CLIENT;
        }

        /**
         * Returns false when PrefStore holds no set. Otherwise the result is the set's own
         * contains check on value, with no case folding or mapping to constants.
         */
        public final boolean isAuthorityExist(String value) {
            PrefStore.PrefAccessor prefStore = PrefStore.Companion;
            if (prefStore.getAuthorities() != null) {
                Set<String> authorities = prefStore.getAuthorities();
                // The null check repeats because the set is fetched a second time instead of
                // reusing the first result.
                return authorities != null && CollectionsKt.contains(authorities, value);
            }
            return false;
        }
    }

}
