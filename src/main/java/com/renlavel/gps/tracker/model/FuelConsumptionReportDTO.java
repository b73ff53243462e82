/*
 * Fuel consumption summary with fuel levels, fill and eject counts, speeds, distance and idle
 * versus running figures. The class has only getters, with no setter or constructor that assigns a
 * field. Each value therefore stays at its default, zero or null, unless it is filled in from
 * outside these methods.
 */
package com.renlavel.gps.tracker.model;

/**
 * Fuel consumption report entry
 */
public final class FuelConsumptionReportDTO {
    private String added;
    private double averageSpeed;
    private double distance;
    private double finalFuel;
    private double fuelConsume;
    /**
     * fuelEjectCount and fuelFillCount are whole counts held as int, unlike the double quantities
     * fuelTheft and fuelFilled.
     */
    private int fuelEjectCount;
    private int fuelFillCount;
    private double fuelFilled;
    private double fuelTheft;
    private int idleDuration;
    private double idleFuelConsumption;
    private double initialFuel;
    private double maxSpeed;
    private String ouid;
    private int runningDuration;
    private double runningFuelConsumption;

    public final String getAdded() {
        return added;
    }

    public final double getAverageSpeed() {
        return averageSpeed;
    }

    public final double getDistance() {
        return distance;
    }

    public final double getFinalFuel() {
        return finalFuel;
    }

    public final double getFuelConsume() {
        return fuelConsume;
    }

    public final int getFuelEjectCount() {
        return fuelEjectCount;
    }

    public final int getFuelFillCount() {
        return fuelFillCount;
    }

    public final double getFuelFilled() {
        return fuelFilled;
    }

    public final double getFuelTheft() {
        return fuelTheft;
    }

    public final int getIdleDuration() {
        return idleDuration;
    }

    public final double getIdleFuelConsumption() {
        return idleFuelConsumption;
    }

    public final double getInitialFuel() {
        return initialFuel;
    }

    public final double getMaxSpeed() {
        return maxSpeed;
    }

    public final String getOuid() {
        return ouid;
    }

    public final int getRunningDuration() {
        return runningDuration;
    }

    public final double getRunningFuelConsumption() {
        return runningFuelConsumption;
    }
}
