/*
 * Converts between server date strings that carry a numeric offset and ZonedDateTime. Parsing
 * takes the instant from DateUtils.iso8601toDate and the offset from the string itself, then shows
 * that instant in a zone built from the offset. Formatting writes the same
 * "yyyy-MM-dd'T'HH:mm:ssZ" shape back out.
 */
package com.torleno.islearn.coreutils.time

import java.util.TimeZone

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

object ZonedDateTimeUtils {

  /**
   * Returns null if iso8601toDate gives null. For "…T10:00:00+0300" the result is the same instant
   * shown as 10:00 in GMT+03:00.
   */
  fun parseZonedDateTime(date: String): ZonedDateTime? =
      DateUtils.iso8601toDate(date)?.let { dateTimePublishedIso8601 ->
        getTimeZone(date)?.let {
          val timeZone = ZoneId.of(it.id)
          ZonedDateTime.of(
              LocalDateTime.ofInstant(DateTimeUtils.toInstant(dateTimePublishedIso8601), timeZone),
              timeZone
          )
        }
      }

  fun asServerDateTime(date: ZonedDateTime): String {
    // The Z pattern writes the offset without a colon, for example "+0300".
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
    return formatter.format(date)
  }

  /**
   * A string that does not match the pattern makes ZonedDateTime.parse throw, and nothing here
   * catches it. TimeZone.getTimeZone falls back to GMT for an id it does not recognise.
   */
  private fun getTimeZone(value: String?): TimeZone? =
      value?.let {
        TimeZone.getTimeZone(
            "GMT" +
                ZonedDateTime.parse(value, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
                    .zone
                    .id
        )
      }
}
