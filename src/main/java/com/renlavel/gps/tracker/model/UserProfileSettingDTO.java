/*
 * Groups the user's chosen units for distance, temperature, volume and weight, one field per
 * app.report unit type. Every field is null until its setter runs, so readers must handle a
 * missing choice before converting or labelling values.
 */
package com.renlavel.gps.tracker.model;

import app.report.DistanceUnit;
import app.report.TemperatureUnit;
import app.report.VolumeUnit;
import app.report.WeightUnit;

public final class UserProfileSettingDTO {
    private DistanceUnit distanceUnits;
    private TemperatureUnit temperatureUnits;
    private VolumeUnit volumeUnits;
    private WeightUnit weightUnits;

    public final DistanceUnit getDistanceUnits() {
        return this.distanceUnits;
    }

    public final TemperatureUnit getTemperatureUnits() {
        return this.temperatureUnits;
    }

    public final VolumeUnit getVolumeUnits() {
        return this.volumeUnits;
    }

    public final WeightUnit getWeightUnits() {
        return this.weightUnits;
    }

    public final void setDistanceUnits(DistanceUnit distanceUnit) {
        this.distanceUnits = distanceUnit;
    }

    public final void setTemperatureUnits(TemperatureUnit temperatureUnit) {
        this.temperatureUnits = temperatureUnit;
    }

    public final void setVolumeUnits(VolumeUnit volumeUnit) {
        this.volumeUnits = volumeUnit;
    }

    public final void setWeightUnits(WeightUnit weightUnit) {
        this.weightUnits = weightUnit;
    }
}
