/*
 * Gathers everything a report download request can name. That covers one or many ouids, one
 * vehicle or a vehicle list, and a date range. It also holds the report type both as an enum and
 * as a list of strings, the output format and extension, a transporter and a status sub-type.
 * Because it implements Serializable, each stored value must itself be serializable when an
 * instance is written out. The enum field is written by constant name, and the lists depend on
 * their runtime class.
 */
package com.renlavel.gps.tracker.model;

import com.renlavel.gps.tracker.enums.DownloadReportType;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike the other models this class is not final, but every getter and setter is final, so a
 * subclass can add fields without changing these accessors. No serialVersionUID is declared, so
 * Java serialization derives one from the class shape, and adding or removing fields changes it.
 */
public class ReportRequestData implements Serializable {
    private String dateRange;
    private String downloadFormat;
    private String extension;
    private String ouid;
    private List<String> ouids;
    private DownloadReportType reportType;
    private List<String> reportTypes;
    private String statusSubReportType;
    private String transporter;
    private List<String> vehicleList;
    private String vehicleNo;

    public final String getOuid() {
        return this.ouid;
    }

    public final void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public final String getDateRange() {
        return this.dateRange;
    }

    public final void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final List<String> getOuids() {
        return this.ouids;
    }

    public final void setOuids(List<String> ouids) {
        this.ouids = ouids;
    }

    public final String getExtension() {
        return this.extension;
    }

    public final void setExtension(String extension) {
        this.extension = extension;
    }

    public final String getDownloadFormat() {
        return this.downloadFormat;
    }

    public final String getTransporter() {
        return this.transporter;
    }

    public final void setTransporter(String transporter) {
        this.transporter = transporter;
    }

    public final void setDownloadFormat(String downloadFormat) {
        this.downloadFormat = downloadFormat;
    }

    public final String getStatusSubReportType() {
        return this.statusSubReportType;
    }

    public final void setStatusSubReportType(String statusSubReportType) {
        this.statusSubReportType = statusSubReportType;
    }

    public final DownloadReportType getReportType() {
        return this.reportType;
    }

    public final void setReportType(DownloadReportType reportType) {
        this.reportType = reportType;
    }

    public final List<String> getVehicleList() {
        return this.vehicleList;
    }

    public final void setVehicleList(List<String> vehicleList) {
        this.vehicleList = vehicleList;
    }

    public final List<String> getReportTypes() {
        return this.reportTypes;
    }

    public final void setReportTypes(List<String> reportTypes) {
        this.reportTypes = reportTypes;
    }

    /**
     * The output is labelled TravelSummaryRequestData and covers only ouid, dateRange,
     * transporter, ouids, extension and downloadFormat. vehicleNo, vehicleList, reportType,
     * reportTypes and statusSubReportType are left out.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TravelSummaryRequestData{ouid='");
        builder.append(this.ouid);
        builder.append('\'');
        builder.append(", dateRange='");
        builder.append(this.dateRange);
        builder.append('\'');
        builder.append(", transporter='");
        builder.append(this.transporter);
        builder.append('\'');
        builder.append(", ouids=");
        builder.append(this.ouids);
        builder.append(", extension='");
        builder.append(this.extension);
        builder.append('\'');
        builder.append(", downloadFormat='");
        builder.append(this.downloadFormat);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
