/*
 * Formats a nullable ZonedDateTime for notification text using a date-time pattern read from
 * string resources.
 */
package com.torleno.islearn.notifications.utils

import android.content.res.Resources
import com.torleno.islearn.notifications.R
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

object ZonedDateTimeUtils {
    fun formatDateTime(resources: Resources, zonedDateTime: ZonedDateTime?): String {
        // A null input never reaches the formatter, and orEmpty then turns the null result into an
        // empty string.
        return zonedDateTime?.format(
            DateTimeFormatter.ofPattern(
                resources.getString(R.string.push_notification_event_date_time_format)
            )
        ).orEmpty()
    }
}
