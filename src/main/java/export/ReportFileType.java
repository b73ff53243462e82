package export;

import app.report.AppConstants;

/**
 * The MIME subtypes the report screens hand to createFile, taken from AppConstants.
 */
public final class ReportFileType {
    private ReportFileType() {
    }

    public static String excel() {
        return AppConstants.instance.getExcelMimeType();
    }

    public static String pdf() {
        return AppConstants.instance.getPdfMimeType();
    }
}
