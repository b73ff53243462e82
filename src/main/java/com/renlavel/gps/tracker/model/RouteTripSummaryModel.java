/*
 * Summarises a route trip: source and destination addresses and dates, distance, running time and
 * speeds as text, and a single coordinate. It also holds the list of vehicle coordinates and one
 * reference key together with a set of them. The list and set are stored and returned by
 * reference, so a caller that changes them changes this object's contents.
 */
package com.renlavel.gps.tracker.model;

import java.util.HashSet;
import java.util.List;

public final class RouteTripSummaryModel {
    /**
     * Speeds, distance and running time are kept as preformatted text; no arithmetic is done on
     * them here.
     */
    private String avgSpeed;
    private String destinationAddress;
    private String destinationDate;
    private String distance;
    /**
     * latitude and longitude are primitive doubles, so an unset instance reads 0.0 for both rather
     * than null.
     */
    private double latitude;
    private List<VehicleCoordinate> list;
    private double longitude;
    private String maxSpeed;
    /**
     * The field is spelled refk while its accessors are getRefK and setRefK. Tools that map fields
     * directly use the name refk.
     */
    private Integer refk;
    /**
     * Being a HashSet, it keeps no duplicate keys and no order. It is declared as HashSet rather
     * than Set, so the setter accepts only that class or its subclasses.
     */
    private HashSet<Integer> refKList;
    private String runningTime;
    private String sourceAddress;
    private String sourceDate;

    public final String getRunningTime() {
        return this.runningTime;
    }

    public final void setRunningTime(String runningTime) {
        this.runningTime = runningTime;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final void setDistance(String distance) {
        this.distance = distance;
    }

    public final String getMaxSpeed() {
        return this.maxSpeed;
    }

    public final void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public final String getAvgSpeed() {
        return this.avgSpeed;
    }

    public final void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public final Integer getRefK() {
        return this.refk;
    }

    public final void setRefK(Integer refk) {
        this.refk = refk;
    }

    public final String getSourceDate() {
        return this.sourceDate;
    }

    public final void setSourceDate(String sourceDate) {
        this.sourceDate = sourceDate;
    }

    public final String getDestinationDate() {
        return this.destinationDate;
    }

    public final void setDestinationDate(String destinationDate) {
        this.destinationDate = destinationDate;
    }

    public final HashSet<Integer> getRefKList() {
        return this.refKList;
    }

    public final void setRefKList(HashSet<Integer> refKList) {
        this.refKList = refKList;
    }

    public final String getSourceAddress() {
        return this.sourceAddress;
    }

    public final void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public final String getDestinationAddress() {
        return this.destinationAddress;
    }

    public final void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public final List<VehicleCoordinate> getList() {
        return this.list;
    }

    public final void setList(List<VehicleCoordinate> list) {
        this.list = list;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
