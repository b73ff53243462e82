/*
 * Tallies a list of vehicles by status, with one counter per status plus a total. doStateCount
 * zeroes every counter first, so each call replaces the previous tally instead of adding to it.
 * The getters then report that result, and the setters can overwrite any single counter
 * afterwards.
 */
package com.renlavel.gps.tracker.model;

import com.renlavel.gps.tracker.enums.VehicleStatus;

import java.util.ArrayList;

public class DefaultVehicleStatusCount {
    private int idle;
    private int inactive;
    private int noData;
    private int overspeed;
    private int running;
    private int stop;
    private int total;
    private int unr;

    /**
     * A null list leaves every counter at 0.
     */
    public final void doStateCount(ArrayList<VehicleData> vehiclesData) {
        inactive = 0;
        total = 0;
        unr = 0;
        stop = 0;
        idle = 0;
        running = 0;
        overspeed = 0;
        noData = 0;

        if (vehiclesData != null) {
            for (VehicleData vehicleData : vehiclesData) {

                // Each vehicle's state is mapped to a VehicleStatus through getByUiValue, and a
                // status with no case in this switch is counted only in total. For example, three
                // vehicles mapping to RUNNING, IDLE and RUNNING give running = 2, idle = 1 and
                // total = 3.
                switch (VehicleStatus.Companion.getByUiValue(vehicleData.getState())) {
                    case NEW:
                        noData++;
                        break;
                    case RUNNING:
                        running++;
                        break;
                    case IDLE:
                        idle++;
                        break;
                    case STOPPED:
                        stop++;
                        break;
                    case OVERSPEED:
                        overspeed++;
                        break;
                    case UNREACHABLE:
                        unr++;
                        break;
                    case INACTIVE:
                        inactive++;
                        break;
                }
            }
            // Total is the list size, not the sum of the counters, so it also includes vehicles
            // whose status matched no case above.
            total = vehiclesData.size();
        }

    }

    public final int getIdle() {
        return idle;
    }

    public final int getInactive() {
        return inactive;
    }

    public final int getNoData() {
        return noData;
    }

    public final int getOverspeed() {
        return overspeed;
    }

    public final int getRunning() {
        return running ;
    }

    public final int getStop() {
        return stop;
    }

    public final int getTotal() {
        return total;
    }

    public final int getUnr() {
        return unr;
    }



    public final void setIdle(int idle) {
        this.idle = idle;
    }

    public final void setInactive(int inactive) {
        this.inactive = inactive;
    }

    public final void setNoData(int noData) {
        this.noData = noData;
    }

    public final void setOverspeed(int overspeed) {
        this.overspeed = overspeed;
    }

    public final void setRunning(int running) {
        this.running = running;
    }

    public final void setStop(int stop) {
        this.stop = stop;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final void setUnr(int unr) {
        this.unr = unr;
    }
}
