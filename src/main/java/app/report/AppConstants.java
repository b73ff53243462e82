/*
 * Holds the app's shared keys, titles, file extensions, MIME parts and numeric settings as static
 * fields, which the static initializer fills once when the class first loads. A single instance
 * made there is exposed under three names, and its getters read the static fields, so callers can
 * use either the fields or the getters. Many fields are public and not final, so any caller may
 * reassign them, and the getters then return the new value. The private ones can be read only
 * through their getters.
 */
package app.report;

public final class AppConstants {
    /**
     * Blank final assigned once in the static block; because the constructor is private, that
     * block creates the only instance.
     */
    public static final AppConstants instance;
    public static int timeout;
    public static int retryDelay;
    public static int socketTimeout;
    public static int maxAttempts;
    public static String vehicleIdKey;
    public static String vehicleStatusKey;
    public static String vehicleNoKey;
    private static String searchingDate;
    public static String vehicleTypeKey;
    public static String apiLock;
    public static String phKey;

    public static String startDate;

    public static String endDate;

    private static String groupSummaryFragmentTag;

    private static String dateRange;

    private static String reportTypes;

    public static String lockFlag;
    public static String eLockFlag;

    public static String simNumber;
    private static int pageSize;
    public static String latitudeKey;
    public static String longitudeKey;

    public static String geofenceUser;
    public static String behaviourKey;
    public static String transferableModelKey;
    private static String xlsxExtension;
    private static String xlsExtension;
    public static String assigningStatus;

    public static String fromParam;

    private static String ticketId;
    private static String excelMimeType;
    private static String pdfMimeType;
    private static String stoppageListTitle;

    static {
        // Static initializers run in textual order, so this block sets every field before the
        // Companion, INSTANCE and key-name copies further down are taken.
        AppConstants appConstants = new AppConstants();
        instance = appConstants;
        timeout = 30000;
        retryDelay = 5000;
        socketTimeout = 30000;
        maxAttempts = 7;
        vehicleIdKey = "vehicleId";
        vehicleStatusKey = "vehicleStatus";
        vehicleNoKey = "vehicleNo";
        searchingDate = "searching date";
        vehicleTypeKey = "vehicleType";
        apiLock = "apiLock";
        phKey = "ph";
        startDate = "startDate";
        endDate = "endDate";
        groupSummaryFragmentTag = "fragment_group_summary";
        dateRange = "daterange";
        reportTypes = "reporttypes";
        lockFlag = "isLock";
        eLockFlag = "isElock";
        simNumber = "simNumber";
        pageSize = 100;
        latitudeKey = "latitude";
        longitudeKey = "longi";
        geofenceUser = "geofenceUser";
        behaviourKey = "behaviour";
        transferableModelKey = "transferable_model";
        xlsxExtension = ".xlsx";
        xlsExtension = ".xls";
        assigningStatus = "ISASSIGNING";
        fromParam = "from";
        ticketId = "ticket_id";
        excelMimeType = "vnd.ms-excel";
        pdfMimeType = "pdf";
        stoppageListTitle = "stoppage list";
    }

    // Java callers written against the Kotlin companion and its constant names
    public static final AppConstants Companion = instance;
    /**
     * Companion and INSTANCE point at the same object as instance.
     */
    public static final AppConstants INSTANCE = instance;
    /**
     * These copy the key strings once, at class load, into final fields, so a later write to
     * vehicleNoKey or the other public key fields does not change VEHICLE_NO and its siblings.
     * They sit below the static block so the fields they copy are already set; placed above it,
     * they would read null.
     */
    public static final String VEHICLE_NO = vehicleNoKey;
    public static final String VEHICLE_ID = vehicleIdKey;
    public static final String VEHICLE_TYPE = vehicleTypeKey;
    public static final String BEHAVIOUR = behaviourKey;
    /** Request code of the in-app update flow; its result comes back to onActivityResult under it. */
    public static final int updateRequestCode = 100;

    /**
     * Private, so outside code cannot create a second instance; the static block uses it once.
     */
    private AppConstants() {
    }

    /**
     * Each getter is an instance method that returns the current static value, so it is called on
     * instance, INSTANCE or Companion; for example, AppConstants.INSTANCE.getTimeout() gives 30000
     * unless timeout was reassigned.
     */
    public final String getTicketId() {
        return ticketId;
    }

    public final int getTimeout() {
        return timeout;
    }

    public final String getExcelMimeType() {
        return excelMimeType;
    }

    public final String getGroupSummaryFragmentTag() {
        return groupSummaryFragmentTag;
    }

    public final String getGeofenceUser() {
        return geofenceUser;
    }

    public final String getApiLock() {
        return apiLock;
    }

    public final String getDateRange() {
        return dateRange;
    }

    public final String getEndDate() {
        return endDate;
    }

    public final String getFromParam() {
        return fromParam;
    }

    public final String getELockFlag() {
        return eLockFlag;
    }

    public final String getLockFlag() {
        return lockFlag;
    }

    public final String getPhKey() {
        return phKey;
    }

    public final String getReportTypes() {
        return reportTypes;
    }

    public final String getSimNumber() {
        return simNumber;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final String getLatitudeKey() {
        return latitudeKey;
    }

    public final String getLongitudeKey() {
        return longitudeKey;
    }

    public final String getAssigningStatus() {
        return assigningStatus;
    }

    public final int getRetryDelay() {
        return retryDelay;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final String getPdfMimeType() {
        return pdfMimeType;
    }

    public final int getSocketTimeout() {
        return socketTimeout;
    }

    public final String getXlsExtension() {
        return xlsExtension;
    }

    public final String getXlsxExtension() {
        return xlsxExtension;
    }

    public final int getMaxAttempts() {
        return maxAttempts;
    }

    public final String getSearchingDate() {
        return searchingDate;
    }

    public final String getStoppageListTitle() {
        return stoppageListTitle;
    }
}
