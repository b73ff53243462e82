package app.livemap

/**
 * One entry of the vehicle action sheet.
 */
class VehicleMenuItem(val id: Int, val iconRes: Int, val title: String?)
