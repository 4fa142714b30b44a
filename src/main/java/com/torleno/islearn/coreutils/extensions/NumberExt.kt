package com.torleno.islearn.coreutils.extensions

import android.content.res.Resources
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import kotlin.math.roundToInt

/**
 * Keeps at most two decimals and drops trailing zeros: 3.10 gives "3.1", 2.0 gives "2"; the
 * separator is always a dot.
 */
fun Number.roundTo2AsString(): String =
    DecimalFormat("0.##", DecimalFormatSymbols(Resources.getSystem().adaptedLocale).apply { decimalSeparator = '.' }).format(this)

/**
 * The receiver is epoch seconds, not milliseconds.
 */
fun Long.zonedDateTime(): ZonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochSecond(this), ZoneId.systemDefault())

fun Int.isEven(): Boolean = this % 2 == 0

fun Int.isOdd(): Boolean = !isEven()

/**
 * Density-independent pixels to pixels, by the screen's density.
 */
val Int.dp: Int
    get() = toFloat().getDp()

fun Number.getDp(): Int = (toFloat() * Resources.getSystem().displayMetrics.density).roundToInt()

/**
 * A share out of 100 as a percentage, with at most two decimals: 75.0 gives "75%".
 */
fun Double.toPercentString(): String = "${roundTo2AsString()}%"
