/*
 * Turns training, session and meeting domain data into user-facing strings and small UI states by
 * filling string-resource templates through expandTemplateToString with named placeholders. Apart
 * from the injected Resources and date provider, the methods share no state and can be called in
 * any order. formatInfoText uses private helpers that choose between a last-attendance date and
 * the latest enrolled ended session. It converts that date to the provider's time zone before
 * formatting it. Multi-day status text is based on where ended, running and not-started meetings
 * fall in the list.
 */
package com.torleno.islearn.feature_events_impl.presentation

import android.content.res.Resources
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.domain.enrollment.TrainingEnrollment
import com.torleno.islearn.feature_events_impl.domain.session.Session
import com.torleno.islearn.feature_events_impl.domain.training.Meeting
import com.torleno.islearn.feature_events_impl.domain.training.Training
import com.torleno.islearn.feature_events_impl.presentation.training.state.MeetingState
import com.torleno.islearn.feature_events_impl.presentation.training.state.SessionState
import com.torleno.islearn.feature_events_impl.presentation.training.state.TrainingState
import javax.inject.Inject

class TrainingUIStringMapper @Inject constructor(
    private val resources: Resources,
    private val currentDateProvider: IThreeTenDateProvider
) {

    /**
     * A null capacity or null available count gives Disable, and zero available gives Hidden
     * rather than a zero count. Any other count, such as available 3 and total 10, fills both
     * placeholders in the pattern.
     */
    fun formatCapacity(capacity: Session.Capacity?): SessionState.Capacity {
        val available = capacity?.available
        return when {
            available == null -> SessionState.Capacity.Disable
            available == 0 -> SessionState.Capacity.Hidden
            else -> {
                val capacityText = resources.expandTemplateToString(R.string.event_capaсity_pattern) {
                    replaceTo("available", available.toString())
                    replaceTo("total", capacity.total.toString())
                }
                SessionState.Capacity.Visible(text = capacityText)
            }
        }
    }

    /**
     * A null or blank name returns an empty string so callers can show nothing. Otherwise the name
     * is put into the coach prefix template.
     */
    fun formatInstructorName(coachName: String?): String =
        if (coachName.isNullOrBlank()) {
            ""
        } else {
            resources.expandTemplateToString(R.string.event_coach_prefix) {
                replaceTo("name", coachName)
            }
        }

    fun formatInfoText(
        training: Training,
        oneTrainingAttendanceOnly: Boolean,
        isCatalogScreen: Boolean
    ): String {
        var sessionText = formatLastEnrolledOrAttendance(training, oneTrainingAttendanceOnly)

        // The administrator-enrolled notice only replaces an empty date line, and only on the
        // catalog screen. In every other case the result stays empty.
        if (sessionText.isBlank()) {
            if (hasStandaloneWithoutSession(training.enrollments) && isCatalogScreen) {
                sessionText =
                    resources.getString(R.string.session_training_administrator_already_enrolled_you_info)
            } else {
                sessionText = ""
            }
        }

        return sessionText
    }

    fun formatStatus(meetings: List<MeetingState>): String {
        // A single meeting maps straight from its own status, so no day number is shown.
        if (meetings.size == 1) {
            return when (meetings[0].status) {
                Meeting.Status.CREATED -> {
                    resources.getString(R.string.event_progress_status_not_started)
                }
                Meeting.Status.RUNNING -> {
                    resources.getString(R.string.event_progress_status_in_progress)
                }
                Meeting.Status.ENDED -> {
                    resources.getString(R.string.event_progress_status_finished)
                }
            }
        }

        val upperFinish =
            meetings.indexOfLast { it.status == Meeting.Status.ENDED }

        val upperNotStart =
            meetings.indexOfFirst { it.status == Meeting.Status.CREATED }

        val upperRunning =
            meetings.indexOfLast { it.status == Meeting.Status.RUNNING }

        // The order of checks matters. If the last meeting has ended, the whole training is
        // finished. Otherwise the last running meeting's number wins, and a not-started first
        // meeting means nothing has begun. An empty list gives the finished text, because
        // indexOfLast and lastIndex are both -1.
        return when {
            upperFinish == meetings.lastIndex -> {
                resources.getString(R.string.event_progress_status_finished)
            }

            upperRunning != -1 -> {
                resources.expandTemplateToString(R.string.training_day_running_status) {
                    replaceToNumber("number", meetings[upperRunning].number)
                }
            }

            upperNotStart == 0 -> {
                resources.getString(R.string.event_progress_status_not_started)
            }

            else -> {
                resources.expandTemplateToString(R.string.training_day_finished_status) {
                    // This branch is reached only when the last meeting is CREATED and the first
                    // is not, so upperNotStart is at least 1. For example, ENDED, ENDED, CREATED
                    // with numbers 1 to 3 reports day 2 as finished.
                    replaceToNumber("number", meetings[upperNotStart].number - 1)
                }
            }
        }
    }

    fun toEnrollmentInfoState(
        training: Training,
        state: TrainingState
    ): TrainingState.EnrollmentInfoState =
        when (state.screenType) {
            TrainingState.ScreenType.CATALOG_TRAINING -> {
                val title =
                    resources.getString(R.string.session_training_enroll_info_title)
                val text =
                    resources.getString(R.string.session_training_info_choice_text)
                TrainingState.EnrollmentInfoState.CanChoose(title, text)
            }
            TrainingState.ScreenType.COURSE_TRAINING,
            TrainingState.ScreenType.ENROLLED_TRAINING -> {
                if (training.currentEnrollment?.sessionId != null) {
                    TrainingState.EnrollmentInfoState.HiddenView
                } else {
                    val title =
                        resources.getString(R.string.session_training_info_choice_title)
                    val text =
                        resources.getString(R.string.session_training_info_choice_text)
                    TrainingState.EnrollmentInfoState.CanChoose(
                        title,
                        text
                    )
                }
            }
        }

    /**
     * Returns the shared location when the enrolled session's non-null meeting locations are all
     * the same. With no enrolled session, no locations or several distinct ones, it returns the
     * few-locations text.
     */
    fun formatLocationInCalendar(training: Training): String? {
        val enrolledSession = training.enrolledSession
        val sessionFirstMeeting = enrolledSession
            ?.meetings
            ?.firstOrNull()

        val uniqueLocations = enrolledSession?.meetings?.mapNotNull { it.location }?.distinct()
        val singleLocationSession =
            uniqueLocations?.size == 1

        return if (singleLocationSession) {
            sessionFirstMeeting?.location
        } else {
            resources.getString(R.string.training_few_locations)
        }
    }

    private fun formatLastEnrolledOrAttendance(
        training: Training,
        oneTrainingAttendanceOnly: Boolean
    ): String {
        val lastAttendance = training.lastAttendance
        val templateResourceId: Int
        // A last attendance takes priority. Without one, the start date of the latest-ending
        // meeting from the enrolled ended sessions is used, and the template depends on
        // oneTrainingAttendanceOnly. Either date is then shifted to the provider's time zone.
        val date = if (lastAttendance == null) {
            templateResourceId = if (oneTrainingAttendanceOnly) {
                R.string.session_training_last_enrolled_without_reenroll_text
            } else {
                R.string.session_training_last_enrolled_text
            }
            val enrollmentsFromTheFuture = findFutureSessionsMeetings(training)
            // A meeting with no end date ranks as epoch 0, so any dated meeting beats it.
            enrollmentsFromTheFuture.maxByOrNull { it?.endDate?.toEpochSecond() ?: 0L }?.startDate
        } else {
            templateResourceId = R.string.session_training_last_attendance_text
            lastAttendance
        }?.run { withZoneSameInstant(currentDateProvider.timeZone()) }

        // The date becomes day, short month and year separated by spaces. A null date gives an
        // empty string, which formatInfoText treats as blank.
        return date?.let {
            resources.expandTemplateToString(templateResourceId) {
                replaceTo(
                    "date",
                    "${ZonedDateTimeFormatter.twoDigitDay(it)} ${ZonedDateTimeFormatter.shortMonth(it)} ${it.year}"
                )
            }
        }.orEmpty()
    }

    /**
     * Keeps sessions that have a matching enrollment, takes each one's first meeting and keeps
     * only the ENDED ones. A session without meetings drops out because a null meeting's status is
     * not ENDED. Null enrollments match nothing.
     */
    private fun findFutureSessionsMeetings(training: Training): List<Meeting?> =
        training
            .availableSessions
            .filter { session ->
                training.enrollments?.any { enrollment ->
                    enrollment.sessionId == session.id
                } ?: false
            }
            .map { it.meetings.firstOrNull() }
            .filter { it?.status == Meeting.Status.ENDED }

    /**
     * An enrollment counts only if it has neither a session nor a parent course. A null list gives
     * false.
     */
    private fun hasStandaloneWithoutSession(enrollments: List<TrainingEnrollment>?): Boolean =
        if (enrollments == null) false
        else enrollments.any { it.sessionId == null && it.parentCourseId == null }
}
