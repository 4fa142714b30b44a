/*
 * Converts ThreeTenBP date-times to and from java.util.Date in the device zone, formats them with
 * patterns from string resources, and rounds or compares them.
 */
package com.torleno.islearn.coreutils.extensions

import androidx.annotation.StringRes
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import java.util.Date
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

private const val ONE_HOUR_IN_MINUTES = 60
private const val ONE_SEC_IN_MS = 1000

/**
 * Offset in milliseconds: +03:00 is 10800 s, giving 10800000.
 */
val ZonedDateTime.utcOffsetMilli: Int
    get() = this.offset.totalSeconds * ONE_SEC_IN_MS
fun Date.toZonedDateTime(): ZonedDateTime =
    ZonedDateTime.ofInstant(DateTimeUtils.toInstant(this), ZoneId.systemDefault())

fun ZonedDateTime.toDate(): Date =
    DateTimeUtils.toDate(toInstant())

/**
 * A null receiver yields an empty string.
 */
fun ZonedDateTime?.format(@StringRes pattern: Int): String =
        this?.format(DateTimeFormatter.ofPattern(ZonedDateTimeFormatter.resources?.getString(pattern))) ?: ""

fun LocalTime?.format(@StringRes pattern: Int): String =
    this?.format(DateTimeFormatter.ofPattern(ZonedDateTimeFormatter.resources?.getString(pattern))) ?: ""

fun ZonedDateTime.plusHourAndRound(hours: Long): ZonedDateTime =
    plusHours(hours)
        .run {
            // Minutes past :30 move up to the next full hour, and the others go to :30: 14:45
            // gives 15:00, while 14:10 and 14:30 give 14:30.
            val delta = ONE_HOUR_IN_MINUTES - minute
            if (delta < 30) plusMinutes(delta.toLong()) else withMinute(30)
        }
        .withSecond(0)

fun ZonedDateTime.withUserTimezone(): ZonedDateTime {
    return withZoneSameInstant(ZoneId.systemDefault())
}

/**
 * Compares calendar fields in each value's own zone without converting; a null argument gives
 * false.
 */
fun ZonedDateTime.isEqualByDate(date: ZonedDateTime?): Boolean =
    if (date == null) false else year == date.year && month == date.month && dayOfMonth == date.dayOfMonth
