package com.torleno.islearn.coreutils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounds half up to [decimals] places, so 4.25 gives 4.3 with one place.
 */
fun Float.round(decimals: Int): Float =
    BigDecimal(toString()).setScale(decimals, RoundingMode.HALF_UP).toFloat()
