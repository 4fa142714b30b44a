/*
 * Turns training, session and meeting data into display strings and small UI states for the
 * training screen, with text templates read from Android resources. Dates are first moved to the
 * provider's time zone, then built by the private day, month and time helpers, so formatDateTime
 * and the last-enrolled or attendance text share one day-month-year layout. formatInfoText tries
 * the date-based message first and falls back to the administrator notice only when that message
 * is blank.
 */
package com.torleno.islearn.feature_events_impl.ui

import android.content.res.Resources
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.domain.session.Session
import com.torleno.islearn.feature_events_impl.domain.training.Meeting
import com.torleno.islearn.feature_events_impl.domain.training.Training
import com.torleno.islearn.feature_events_impl.ui.training.presentation.reducer.mappers.ITrainingUIStringMapper
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.SessionState
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.TrainingState
import java.text.DateFormatSymbols
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class TrainingUIStringMapper(
    private val resources: Resources,
    private val currentDateProvider: IThreeTenDateProvider,
) : ITrainingUIStringMapper {

    /**
     * A missing capacity or unknown available count gives Disable, exactly zero gives Hidden, and
     * any other count, negatives included, fills the template with available and total.
     */
    override fun formatCapacity(capacity: Session.Capacity?): SessionState.Capacity {
        return when {
            capacity == null || capacity.available == null -> {
                SessionState.Capacity.Disable
            }
            capacity.available == 0 -> {
                SessionState.Capacity.Hidden
            }
            else -> {
                SessionState.Capacity.Visible(
                    text = resources.expandTemplateToString(R.string.event_capaсity_pattern) {
                        replaceTo("available", capacity.available.toString())
                        replaceTo("total", capacity.total.toString())
                    }
                )
            }
        }
    }

    /**
     * A null start gives an empty string whatever end is, and a null end shows only the start
     * time. For a start on day 5 of month 3 at 09:00 and an end at 10:30, the result is "05", the
     * third short month name, the year with a trailing dot, then ", 09:00 — 10:30".
     */
    override fun formatDateTime(start: ZonedDateTime?, end: ZonedDateTime?): String {
        return start?.let {
            // Both ends go to the same zone, so the day and times shown are those of the
            // provider's zone, not the zone the values came in.
            val currentTimeZoneId = currentDateProvider.timeZone()
            val zonedStart = it.withZoneSameInstant(currentTimeZoneId)
            val zonedEnd = end?.withZoneSameInstant(currentTimeZoneId)

            buildString {
                append(formatDay(zonedStart))
                append(" ")
                append(formatMonth(zonedStart))
                append(" ")
                append("${zonedStart.year}.")
                append(", ")
                append(formatTime(zonedStart, zonedEnd))
            }
        }.orEmpty()
    }

    /**
     * Null, empty or whitespace-only names give an empty string rather than a prefix with no name.
     */
    override fun formatInstructorName(coachName: String?): String {
        return if (coachName.isNullOrBlank()) {
            ""
        } else {
            resources.expandTemplateToString(R.string.event_coach_prefix) {
                replaceTo("name", coachName)
            }
        }
    }

    override fun formatInfoText(
        training: Training,
        oneTrainingAttendanceOnly: Boolean,
        isCatalogScreen: Boolean
    ): String {
        var resultInfo = formatLastEnrolledOrAttendance(training, oneTrainingAttendanceOnly)

        // The administrator notice is used only when no date-based text could be built, and only
        // on the catalog screen.
        if (resultInfo.isBlank()) {
            resultInfo = if (training.enrollments.hasStandaloneWithoutSession() && isCatalogScreen) {
                resources.getString(R.string.session_training_administrator_already_enrolled_you_info)
            } else {
                ""
            }
        }

        return resultInfo
    }

    override fun formatStatus(status: Meeting.Status): String {
        return when (status) {
            Meeting.Status.CREATED -> resources.getString(R.string.event_progress_status_not_started)
            Meeting.Status.RUNNING -> resources.getString(R.string.event_progress_status_in_progress)
            Meeting.Status.ENDED -> resources.getString(R.string.event_progress_status_finished)
        }

    }

    override fun toEnrollmentInfoState(
        training: Training,
        state: TrainingState
    ): TrainingState.EnrollmentInfoState {
        // Course and enrolled screens show the choice prompt only while there is no current
        // enrollment or it has no session id. The catalog screen always shows it, with the enroll
        // title but the same content text.
        return when (state.screenType) {
            TrainingState.ScreenType.COURSE_TRAINING, TrainingState.ScreenType.ENROLLED_TRAINING -> {
                val enrollment = training.currentEnrollment
                if (enrollment?.sessionId == null) {
                    val title = resources.getString(R.string.session_training_info_choice_title)
                    val content = resources.getString(R.string.session_training_info_choice_text)
                    TrainingState.EnrollmentInfoState.CanChoose(title, content)
                } else {
                    TrainingState.EnrollmentInfoState.HiddenView
                }
            }
            TrainingState.ScreenType.CATALOG_TRAINING -> {
                val title = resources.getString(R.string.session_training_enroll_info_title)
                val content = resources.getString(R.string.session_training_info_choice_text)
                TrainingState.EnrollmentInfoState.CanChoose(title, content)
            }
        }
    }

    private fun formatLastEnrolledOrAttendance(
        training: Training,
        oneTrainingAttendanceOnly: Boolean
    ): String {
        // True when lastAttendance is null. Then oneTrainingAttendanceOnly picks one of the two
        // enrolled patterns, and the date comes from meetings.
        val isLastAttendance = training.lastAttendance == null
        val pattern =
            if (isLastAttendance) {
                if (oneTrainingAttendanceOnly) {
                    R.string.session_training_last_enrolled_without_reenroll_text
                } else {
                    R.string.session_training_last_enrolled_text
                }
            } else {
                R.string.session_training_last_attendance_text
            }
        val date = if (!isLastAttendance) {
            training.lastAttendance
        } else {
            val lastFutureSession = training
                .findFutureSessionsMeetings()
                .maxByOrNull { it?.endDate?.toEpochSecond() ?: 0L }
            lastFutureSession?.startDate
        }

        val currentTimeZoneId = currentDateProvider.timeZone()

        val zonedDate = date?.withZoneSameInstant(currentTimeZoneId)

        // Same layout as formatDateTime, but with no trailing dot and no time. It stays empty when
        // no date was found.
        val dateString = zonedDate?.let {
            buildString {
                append(formatDay(it))
                append(" ")
                append(formatMonth(it))
                append(" ")
                append("${it.year}")
            }
        }.orEmpty()

        // The pattern is kept only for a non-blank dateString, so a missing date gives an empty
        // string instead of a template with an empty date.
        return dateString
            .let {
                pattern.takeIf { _ -> dateString.isNotBlank() }
            }
            ?.let { resources.expandTemplateToString(it) {
                replaceTo("date", dateString) }
            }.orEmpty()
    }

    private fun formatTime(startDateTime: ZonedDateTime, end: ZonedDateTime?): String {
        val pattern = DateTimeFormatter.ofPattern("HH:mm")

        val dateString = buildString {
            append(startDateTime.format(pattern))
            end ?.let {
                append(" ")
                append("\u2014")
                append(" ")
                append(it.format(pattern))
            }
        }

        return dateString
    }

    private fun formatDay(date: ZonedDateTime): String {
        // Pads to two digits, so day 5 becomes "05" and day 15 stays "15".
        return "%02d".format(date.dayOfMonth)
    }

    private fun formatMonth(date: ZonedDateTime): String {
        // month.value runs from 1 to 12, while shortMonths starts at index 0: March (3) reads
        // index 2. The names come from the default locale at call time.
        return DateFormatSymbols().shortMonths[date.month.value - 1]
    }

}
