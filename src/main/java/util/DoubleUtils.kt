package util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounding for the values shown on screen.
 */
object DoubleUtils {

    /** The value rounded half-up to two decimals. */
    @JvmStatic
    fun roundOff(value: Double): Double = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toDouble()
}
