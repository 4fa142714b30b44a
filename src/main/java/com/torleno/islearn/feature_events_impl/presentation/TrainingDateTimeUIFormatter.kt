/*
 * Turns meeting start and end times into display strings after moving each one into the time zone
 * read from the date provider at construction. A single session's format depends on whether its
 * start and end fall on the same local day. For several meetings, the code either shows a range
 * from first to last, or picks one meeting and fills a "start" or "continue" string template with
 * its date.
 */
package com.torleno.islearn.feature_events_impl.presentation

import android.content.res.Resources
import com.torleno.islearn.coreres.R as CoreRes
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.domain.training.Meeting
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

/**
 * Formats training and meeting dates in the user's time zone.
 * @see [formatTrainingDateTime]
 */
class TrainingDateTimeUIFormatter @Inject constructor(
    private val resources: Resources,
    currentDateProvider: IThreeTenDateProvider,
) {

    /**
     * Read only once, so this instance keeps using that zone for all later calls.
     */
    private val mTimeZone = currentDateProvider.timeZone()
    fun formatMeetingTime(start: ZonedDateTime?, end: ZonedDateTime?): String {
        return if (start != null) {
            ZonedDateTimeFormatter.formatTimePeriod(
                start.withZoneSameInstant(mTimeZone),
                end?.withZoneSameInstant(mTimeZone)
            )
        } else {
            ""
        }
    }

    fun formatMeetingDay(start: ZonedDateTime?): String {
        return if (start != null) {
            // The day comes from the user's zone, so a UTC start at 23:00 shown in a +03:00 zone
            // gives the next day's number.
            start.withZoneSameInstant(mTimeZone).dayOfMonth.toString()
        } else {
            ""
        }
    }

    fun formatMeetingMonth(start: ZonedDateTime?): String {
        return if (start != null) {
            val zdt = start.withZoneSameInstant(mTimeZone)
            return ZonedDateTimeFormatter.shortMonth(zdt)
        } else {
            ""
        }
    }

    fun formatSessionDuration(meetings: List<Meeting>): String {
        // Any count other than one takes the else branch, which calls first() and last(), so the
        // list must not be empty.
        return if (meetings.size == 1) {
            val meeting = meetings.firstOrNull()
            val start = meeting?.startDate
            val stop = meeting?.endDate
            formatSessionDateTime(start, stop)
        } else {
            // The range runs from the first meeting's start to the last meeting's start. A null
            // start falls back to the current time in the system default zone.
            val start = meetings.first().startDate?.withZoneSameInstant(mTimeZone)
                ?: ZonedDateTime.now()
            val stop =
                meetings.last().startDate?.withZoneSameInstant(mTimeZone) ?: ZonedDateTime.now()

            val startStr = ZonedDateTimeFormatter.formatDayFullMonth(start)
            val stopStr = ZonedDateTimeFormatter.formatDayFullMonth(stop)
            val startYear = start.year
            val stopYear = stop.year
            // The year is added only when both ends share it. When the years differ, the string
            // ends with a space and no year.
            val startYearStr: String = if (startYear == stopYear) {
                startYear.toString()
            } else {
                ""
            }
            startStr + " — " + stopStr + " " + startYearStr
        }
    }

    fun formatTrainingDateTime(meetings: List<Meeting>?): String = when {
        meetings == null -> ""
        // An empty list gives "" through firstOrNull. A single meeting gives its date with time
        // period and GMT.
        meetings.isEmpty() || meetings.size == 1 -> meetings
            .let { items ->
                items.firstOrNull()?.let { meeting ->
                    ZonedDateTimeFormatter.formatDayShortMonthYearWithTimePeriodAndGMT(
                        meeting.startDate?.withZoneSameInstant(mTimeZone),
                        meeting.endDate?.withZoneSameInstant(mTimeZone)
                    )
                }
            } ?: ""
        else -> {
            val planedMeeting = meetings.firstOrNull { it.status != Meeting.Status.ENDED }
            val isPlanned = meetings.all { it.status == Meeting.Status.CREATED }
            val isEnded = meetings.all { it.status == Meeting.Status.ENDED }
            // Only the first meeting's status is checked for running.
            val isRunning = meetings.first().status == Meeting.Status.RUNNING
            when {
                // When all meetings are planned, all are ended, or the first is running, the first
                // meeting is shown with the start template. Otherwise the first meeting that has
                // not ended is shown with the continue template. For example, statuses ENDED,
                // CREATED, CREATED pick the second meeting.
                isPlanned || isEnded || isRunning -> meetings.first()
                else -> planedMeeting
            }?.let {
                // A chosen meeting with a null start yields "".
                it.startDate
                    ?.withZoneSameInstant(mTimeZone)
                    ?.let { startDate ->
                        when {
                            isPlanned || isEnded || isRunning -> {
                                resources.expandTemplateToString(CoreRes.string.training_start_date_time
                                ) {
                                    replaceTo(
                                        "date",
                                        ZonedDateTimeFormatter.formatDayShortMonthYearWithTimeAndGMT(startDate)
                                    )
                                }
                            }
                            else -> resources.expandTemplateToString(R.string.training_continue_date_time
                            ) {
                                replaceTo("date", ZonedDateTimeFormatter.formatDayShortMonthYearWithTimeAndGMT(startDate))
                            }
                        }
                    }
            } ?: ""
        }
    }

    private fun formatSessionDateTime(start: ZonedDateTime?, end: ZonedDateTime?): String {
        if (start == null) return ""
        val startDate = start.withZoneSameInstant(mTimeZone)
        val endDate = end?.withZoneSameInstant(mTimeZone)
        // The full local date is compared, and a null end never counts as one day.
        val isOneDay = startDate.toLocalDate() == endDate?.toLocalDate()
        // For example, 10:00 to 12:00 on one local day gives the medium date, a comma, then the
        // time period. Different days, or a null end, use the long range format.
        return if (isOneDay) {
            val date = ZonedDateTimeFormatter.formatMediumDate(startDate)
            val time = ZonedDateTimeFormatter.formatTimePeriod(startDate, endDate)
            "$date, $time"
        } else {
            ZonedDateTimeFormatter.formatLongDateTimeRange(startDate, endDate)
        }
    }
}
