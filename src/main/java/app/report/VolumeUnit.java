package app.report;

/**
 * The volume unit of the user's profile settings. UnitLabels.volumeUnitLabel picks the label from it
 * and the settings screen lists these constants in its volume spinner, in this order.
 */
public enum VolumeUnit {
    LITER,
    GALLON;
}
