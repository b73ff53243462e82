/*
 * Holds the filters for an interval report: vehicle number, date range, idle and overspeed ranges,
 * and report types, all as unparsed strings. The nested Companion supplies a static Companion
 * instance, and getDummy builds a sample request with fixed values.
 */
package com.renlavel.gps.tracker.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntervalRequest
{
    /**
     * Built once, with a null marker, through the public Companion constructor.
     */
    public static final Companion Companion = new Companion(null);
    private String dateRange;
    private String idleRange;
    private String overspeedRange;
    private String reportTypes;
    private String vehicleNumber;

    public final String getDateRange()
    {
        return dateRange;
    }

    public final String getIdleRange()
    {
        return idleRange;
    }

    public final String getOverspeedRange()
    {
        return overspeedRange;
    }

    public final String getReportTypes()
    {
        return reportTypes;
    }

    public final String getVehicleNumber()
    {
        return vehicleNumber;
    }

    public final void setDateRange(String dateRange)
    {
        this.dateRange = dateRange;
    }

    public final void setIdleRange(String idleRange)
    {
        this.idleRange = idleRange;
    }

    public final void setOverspeedRange(String overspeedRange)
    {
        this.overspeedRange = overspeedRange;
    }

    public final void setReportTypes(String reportTypes)
    {
        this.reportTypes = reportTypes;
    }

    public final void setVehicleNumber(String vehicleNumber)
    {
        this.vehicleNumber = vehicleNumber;
    }

    public static final class Companion
    {
        private Companion()
        {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker)
        {
            this();
        }

        /**
         * Returns a new request on every call. It assigns the private fields directly, which a
         * nested class may do, and leaves overspeedRange and reportTypes null. The values show the
         * expected string forms: a comma-separated pair for idleRange and two date-times joined by
         * " - " for dateRange.
         */
        public final IntervalRequest getDummy()
        {
            IntervalRequest intervalRequest = new IntervalRequest();
            intervalRequest.vehicleNumber = "HR745951";
            intervalRequest.idleRange = "0,5";
            intervalRequest.dateRange = "29/04/2017 12:00 - 29/04/2017 13:00";
            return intervalRequest;
        }
    }

}
