/*
 * Turns optional ZonedDateTime values into display strings. Each formatter returns an empty string
 * for null, and there is a null-tolerant check for calendar-day equality.
 */
package com.torleno.islearn.feature_push_notifications_impl.utils

import android.content.res.Resources

import com.torleno.islearn.coreutils.R
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

object ZonedDateTimeUtils {

    fun formatDateTime(resources: Resources, zonedDateTime: ZonedDateTime?): String {
        return if (zonedDateTime == null) {
            ""
        } else {
            // The pattern is read from a string resource, so the output format can vary with the
            // resource configuration.
            zonedDateTime.format(DateTimeFormatter.ofPattern(resources.getString(R.string.date_time_format_2)))
        }
    }

    fun formatDate(dateTime: ZonedDateTime?): String {
        return dateTime?.let { ZonedDateTimeFormatter.formatMediumDate(it) } ?: ""
    }

    fun formatTime(dateTime: ZonedDateTime?): String {
        return dateTime?.let { ZonedDateTimeFormatter.formatTimeWithGMT(it) } ?: ""
    }

    /**
     * Joins the medium date and the GMT-labelled time with a comma.
     */
    fun formatDateTime(dateTime: ZonedDateTime?): String {
        return dateTime?.let {
            "${formatDate(it)}, ${formatTime(it)}"
        } ?: ""
    }

    fun isSameDay(startDate: ZonedDateTime?, endDate: ZonedDateTime?): Boolean {
        // Compares the day, month and year fields of each value in its own zone, without
        // converting zones. Two nulls count as the same day.
        return startDate?.dayOfMonth == endDate?.dayOfMonth && startDate?.month == endDate?.month && startDate?.year == endDate?.year
    }

}
