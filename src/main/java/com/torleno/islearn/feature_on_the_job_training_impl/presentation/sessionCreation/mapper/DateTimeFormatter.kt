/*
 * Turns the session editor's picks into display text, using two fixed patterns and string
 * resources from the injected context. When the date or the time is null, a resource text for the
 * missing pick is shown instead. dateTime joins all three parts with commas.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.mapper

import android.content.Context
import com.torleno.islearn.feature_on_the_job_training_res.R
import javax.inject.Inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter as ThreeTenFormatter

/**
 * The session editor's dates, times and durations as text; what is not picked yet says so.
 */
class DateTimeFormatter @Inject constructor(
    private val context: Context,
) {
    fun date(date: LocalDate?): String =
        date?.format(DATE) ?: context.getString(R.string.on_the_job_training_selection_date_unselected)

    fun time(time: LocalTime?): String =
        time?.format(TIME) ?: context.getString(R.string.on_the_job_training_selection_time_unselected)

    /**
     * The hour count chooses the plural form and also fills the format argument, so 3 picks the
     * form for 3 and inserts 3.
     */
    fun duration(hours: Int): String =
        context.resources.getQuantityString(R.plurals.on_the_job_training_selection_duration_hour, hours, hours)

    /** When a session takes place: now, or its date, time and duration. */
    fun dateTime(date: LocalDate?, time: LocalTime?, hours: Int?): String =
        if (date == null || time == null || hours == null) {
            // One null among date, time and hours is enough to show this text, even when the other
            // two are set.
            context.getString(R.string.on_the_job_training_session_confirmation_date_time_now)
        } else {
            "${date(date)}, ${time(time)}, ${duration(hours)}"
        }

    private companion object {
        /**
         * Day without a leading zero, the full month name and a four-digit year, in the
         * formatter's default locale.
         */
        val DATE: ThreeTenFormatter = ThreeTenFormatter.ofPattern("d MMMM yyyy")
        /**
         * 24-hour clock with two-digit hours and minutes; seconds are not shown.
         */
        val TIME: ThreeTenFormatter = ThreeTenFormatter.ofPattern("HH:mm")
    }
}
