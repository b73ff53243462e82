package app.report;

/**
 * The weight unit of the user's profile settings (UserProfileSettingDTO.weightUnits).
 */
public enum WeightUnit {
    KILO_GRAM,
    POUND;
}
