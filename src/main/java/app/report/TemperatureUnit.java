package app.report;

/**
 * The temperature unit of the user's profile settings (UserProfileSettingDTO.temperatureUnits).
 */
public enum TemperatureUnit {
    CELSIUS,
    FAHRENHEIT;
}
