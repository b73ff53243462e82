package com.renlavel.gps.tracker.enums;

/**
 * The file type a report is downloaded as.
 */
public enum ReportExtension {
    excel,
    pdf
}
