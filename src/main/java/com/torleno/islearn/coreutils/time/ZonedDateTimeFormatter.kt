/*
 * Turns ZonedDateTime values into display strings for dates, times, ranges and GMT offsets. Most
 * methods build the text from shortMonth, twoDigitDay, formatTime, formatTimePeriod and getGMT, or
 * hand an instant to DateFormatter. Time and some date patterns are passed as string resource ids.
 * formatNumericDate reads its pattern from the shared resources field, so that field has to be set
 * before it is called. Nullable inputs give "" instead of throwing, and several methods shift to
 * the system zone or drop the year when it matches the current one.
 */
package com.torleno.islearn.coreutils.time

import android.content.res.Resources

import com.torleno.islearn.coreutils.R
import com.torleno.islearn.coreutils.extensions.format

import java.text.DateFormatSymbols
import java.util.Locale

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.format.TextStyle

object ZonedDateTimeFormatter {

  /**
   * Used as the number of seconds in an hour, as getGMT divides an offset given in seconds by it.
   */
  private const val MILLISECONDS_IN_ONE_HOUR = 3600

  /**
   * Supplies the current year for formatDayFullMonthYearIfNotCurrentWithOptionalTime. The other
   * "IfNotCurrent" methods call ZonedDateTime.now() instead.
   */
  private val mDateProvider = SimpleThreeTenCurrentDateProvider()
  var resources: Resources? = null

  /**
   * Zero-pads the day of the month, so day 7 becomes "07".
   */
  fun twoDigitDay(date: ZonedDateTime): String {
    return "%02d".format(date.dayOfMonth)
  }

  /**
   * Month values run from 1 to 12 and the symbol array starts at 0, so March (3) reads index 2.
   * The names come from the default locale.
   */
  fun shortMonth(date: ZonedDateTime): String {
    return DateFormatSymbols().shortMonths[date.month.value - 1]
  }

  /**
   * Only the instant is passed on, so the zone carried by date has no effect on the result.
   */
  fun formatMediumDate(date: ZonedDateTime): String {
    return DateFormatter.formatMediumDate(DateTimeUtils.toDate(date.toInstant()))
  }

  fun formatMediumDateWithTime(date: ZonedDateTime): String {
    return DateFormatter.formatMediumDateWithTime(DateTimeUtils.toDate(date.toInstant()))
  }

  fun formatNumericDate(date: ZonedDateTime): String {
    // The pattern comes from the resources field, so this needs resources to be set first.
    return date.format(DateTimeFormatter.ofPattern(resources?.getString(R.string.date_format_1)))
  }

  /**
   * Gives day, short month, year with a trailing ".", then the time or time range from
   * formatTimePeriod.
   */
  fun formatDayShortMonthYearWithTimePeriod(start: ZonedDateTime, end: ZonedDateTime?): String =
      "${twoDigitDay(start)} ${shortMonth(start)} ${start.year}., ${formatTimePeriod(start, end)}"

  fun formatDayShortMonthYearWithTimeAndGMT(date: ZonedDateTime?): String {
    if (date == null) {
      return ""
    }

    return "${twoDigitDay(date)} ${shortMonth(date)} ${date.year}, ${formatTimeWithGMT(date)}"
  }

  /**
   * Returns "" unless both ends are present. Each end is shown as a localized LONG date plus
   * formatTime, joined by an em dash.
   */
  fun formatLongDateTimeRange(startDate: ZonedDateTime?, endDate: ZonedDateTime?): String {
    if (startDate == null) {
      return ""
    }
    if (endDate == null) {
      return ""
    }
    return DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).format(startDate.toLocalDate()) +
        ", " +
        formatTime(startDate) +
        " — " +
        DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).format(endDate.toLocalDate()) +
        ", " +
        formatTime(endDate)
  }

  /**
   * The offset in brackets comes only from startDate, even when endDate is in another zone.
   */
  fun formatDayShortMonthYearWithTimePeriodAndGMT(startDate: ZonedDateTime?, endDate: ZonedDateTime?): String {
    if (startDate == null) {
      return ""
    }
    if (endDate == null) {
      return ""
    }
    return "${twoDigitDay(startDate)} ${shortMonth(startDate)} ${startDate.year}, ${formatTimePeriod(startDate, endDate)} ${getGMT(startDate)}"
  }

  fun formatTimeWithGMT(dateTime: ZonedDateTime?): String {
    if (dateTime == null) {
      return ""
    }
    return "${dateTime.format(R.string.time_format_1)} ${getGMT(dateTime)}"
  }

  /**
   * With no end, only the start time is returned. Otherwise the two times are joined by " — ".
   */
  fun formatTimePeriod(start: ZonedDateTime, end: ZonedDateTime?): String =
      start.format(R.string.time_format_1) +
        (end?.let { " — ${it.format(R.string.time_format_1)}" } ?: "")

  /**
   * Converts to the system zone before reading the fields, so both the day and the year check use
   * the device's local calendar. The year is added only when it differs from mDateProvider's
   * current year, and ", time" only when withTime is true.
   */
  fun formatDayFullMonthYearIfNotCurrentWithOptionalTime(dateTime: ZonedDateTime?, withTime: Boolean = false): String {
    if (dateTime == null) {
      return ""
    }
    val converted = dateTime.withZoneSameInstant(ZoneId.systemDefault())
    return StringBuilder("${converted.dayOfMonth} ").apply {
      append(converted.month.getDisplayName(TextStyle.FULL, Locale.getDefault()))
      if (mDateProvider.currentZonedDateTime().year != converted.year) {
        append(" ${converted.year}")
      }
      if (withTime) {
        append(", ${formatTime(converted)}")
      }
    }.toString()
  }

  fun formatTime(date: ZonedDateTime): String {
    return date.format(R.string.time_format_1)
  }

  private fun getGMT(dateTime: ZonedDateTime?): String {
    if (dateTime == null) {
      return ""
    }
    // Integer division of the offset seconds: +03:00 is 10800 / 3600 = 3, which gives "(GMT+3)".
    // The "%+d" format always prints a sign, so UTC shows as "(GMT+0)".
    return "(GMT${"%+d".format(dateTime.offset.totalSeconds / MILLISECONDS_IN_ONE_HOUR)})"
  }

  fun formatDayShortMonthYearWithTime(dateTime: ZonedDateTime?): String {
    if (dateTime == null) {
      return ""
    }

    // Shifts to the system zone first, so the day, month, year and time all reflect the device's
    // zone.
    val converted = dateTime.withZoneSameInstant(ZoneId.systemDefault())
    return "${converted.dayOfMonth} ${converted.month.getDisplayName(TextStyle.SHORT, Locale
        .getDefault())} ${converted.year} ${converted.format(R.string.time_format_1)}"
  }

  fun formatDayShortMonthYear(dateTime: ZonedDateTime?): String {
    if (dateTime == null) {
      return ""
    }
    return dateTime.format(R.string.date_format_3)
  }

  fun formatDayShortMonth(dateTime: ZonedDateTime?): String {
    if (dateTime == null) {
      return ""
    }
    return "${dateTime.dayOfMonth} ${shortMonth(dateTime)}"
  }

  /**
   * When withUserTimeZone is false, the fields are read in dateTime's own zone. A null input gives
   * "", not null.
   */
  fun formatDayFullMonth(dateTime: ZonedDateTime?, withUserTimeZone: Boolean = true): String? {
    if (dateTime == null) {
      return ""
    }
    val converted: ZonedDateTime = if (withUserTimeZone) {
      dateTime.withZoneSameInstant(ZoneId.systemDefault())
    } else {
      dateTime
    }
    return "${converted.dayOfMonth} ${converted.month.getDisplayName(TextStyle.FULL, Locale.getDefault())}"
  }

  fun formatDayShortMonthYearIfNotCurrent(dateTime: ZonedDateTime?): String {
    if (dateTime == null) {
      return ""
    }
    // Reads dateTime in its own zone with no conversion, and compares its year with the current
    // year from the system clock.
    val now = ZonedDateTime.now()
    var date = "${dateTime.dayOfMonth} ${dateTime.month.getDisplayName(TextStyle.SHORT, Locale.getDefault())}"
    if (now.year != dateTime.year) {
      date += " ${dateTime.year}"
    }
    return date
  }

  fun formatDayShortMonthYearIfNotCurrentWithTime(dateTime: ZonedDateTime?): String {
    if (dateTime == null) {
      return ""
    }
    val now = ZonedDateTime.now()
    var date = "${dateTime.dayOfMonth} ${dateTime.month.getDisplayName(TextStyle.SHORT, Locale.getDefault())}"
    if (now.year != dateTime.year) {
      date += " ${dateTime.year}"
    }
    return "$date, ${formatTime(dateTime)}"
  }

  fun formatDayFullMonthYearIfNotCurrent(dateTime: ZonedDateTime?): String? {
    if (dateTime == null) {
      return ""
    }
    val now = ZonedDateTime.now()
    // Only the date is converted to the system zone. now stays in the system default zone, so both
    // years are compared in the same zone.
    val converted = dateTime.withZoneSameInstant(ZoneId.systemDefault())
    var date = "${converted.dayOfMonth} ${converted.month.getDisplayName(TextStyle.FULL, Locale.getDefault())}"
    if (now.year != converted.year) {
      date += " ${converted.year}"
    }
    return date
  }
}
