package utils

import util.DoubleUtils

/**
 * Text for the values shown on the analytics screens.
 */
object FormatUtils {

    /** A fuel amount rounded to two decimals; a missing amount shows as 0.0. */
    @JvmStatic
    fun formatFuel(fuel: Double?): String = DoubleUtils.roundOff(fuel ?: 0.0).toString()
}
