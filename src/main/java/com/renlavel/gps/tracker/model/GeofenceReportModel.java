/*
 * Carries one geofence visit row for a report: the fence name and ouid, entry and exit times as
 * text, entry and exit coordinates as double arrays, a halt time string, and entry and exit fuel
 * values. The values pass through unchanged. The fuel accessors are named getEntryFuel and
 * getExitFuel, so their bean property names (entryFuel, exitFuel) differ from the field names.
 */
package com.renlavel.gps.tracker.model;

import java.util.Arrays;

public final class GeofenceReportModel {

    private String name;
    private String ouid;
    private String inTime;
    private String outTime;
    /**
     * The setter stores the caller's array itself, so later changes to that array show up here.
     */
    private double[] inLoc;
    private double[] outLoc;
    private String haltTime;
    private Double exitFuelFrequency;
    private Double entryFuelFrequency;

    public Double getEntryFuel() {
        return entryFuelFrequency;
    }

    public void setEntryFuel(Double entryFuelFrequency) {
        this.entryFuelFrequency = entryFuelFrequency;
    }

    public Double getExitFuel() {
        return exitFuelFrequency;
    }

    public void setExitFuel(Double exitFuelFrequency) {
        this.exitFuelFrequency = exitFuelFrequency;
    }

    public String getOuid() {
        return ouid;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public double[] getInLoc() {
        return inLoc;
    }

    public void setInLoc(double[] inLoc) {
        this.inLoc = inLoc;
    }

    public double[] getOutLoc() {
        return outLoc;
    }

    public void setOutLoc(double[] outLoc) {
        this.outLoc = outLoc;
    }

    public String getHaltTime() {
        return haltTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHaltTime(String haltTime) {
        this.haltTime = haltTime;
    }


    /**
     * Leaves out both fuel values. Arrays.toString prints each location's elements, or null for a
     * null array.
     */
    @Override
    public String toString() {
        return "GeofenceReportModel{" +
                "name='" + name + '\'' +
                ", ouid='" + ouid + '\'' +
                ", inTime='" + inTime + '\'' +
                ", outTime='" + outTime + '\'' +
                ", inLoc=" + Arrays.toString(inLoc) +
                ", outLoc=" + Arrays.toString(outLoc) +
                ", haltTime='" + haltTime + '\'' +
                '}';
    }


}
