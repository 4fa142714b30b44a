/*
 * Turns a Training into the training screen's state in one pass. update first works out the
 * filtered, date-sorted sessions, the enrolled session and the flags that every session's mapping
 * needs, then copies training fields and the output of the injected mappers and formatters into
 * the previous state. Sessions become SessionState through toSessionState, which keeps each
 * session's expanded flag by matching ids against the old state and asks MainActionButtonMapper
 * for its button. Meetings become numbered MeetingState entries. The one-attendance setting is
 * read in update and read again when ended enrolments are filtered.
 */
package com.torleno.islearn.feature_events_impl.presentation.training.reducer.mappers

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.settings.IRunningSessionEnrollSettings
import com.torleno.islearn.feature_account_api.domain.settings.ITrainingsSettings
import com.torleno.islearn.feature_events_impl.domain.catalog.training.TrainingsFilter
import com.torleno.islearn.feature_events_impl.domain.enrollment.TrainingEnrollment
import com.torleno.islearn.feature_events_impl.domain.session.Session
import com.torleno.islearn.feature_events_impl.domain.training.Meeting
import com.torleno.islearn.feature_events_impl.domain.training.Training
import com.torleno.islearn.feature_events_impl.domain.webinar.CalendarData
import com.torleno.islearn.feature_events_impl.presentation.TrainingDateTimeUIFormatter
import com.torleno.islearn.feature_events_impl.presentation.TrainingUIStringMapper
import com.torleno.islearn.feature_events_impl.presentation.training.state.MeetingState
import com.torleno.islearn.feature_events_impl.presentation.training.state.SessionState
import com.torleno.islearn.feature_events_impl.presentation.training.state.TrainingState
import com.torleno.islearn.feature_events_impl.presentation.training.state.TrainingState.ScreenType
import javax.inject.Inject

/**
 * Builds the training screen's state from a training loaded from the portal. Only view-side flags
 * (expanded sessions and description, the screen type) are kept from the previous state.
 */
internal class TrainingStateUpdater @Inject constructor(
    private val filter: TrainingsFilter,
    private val uiStringMapper: TrainingUIStringMapper,
    private val dateTimeFormatter: TrainingDateTimeUIFormatter,
    private val mainActionMapper: MainActionButtonMapper,
    private val labelInfoMapper: LabelInfoMapper,
    private val courseGroupStateMapper: CourseGroupStateMapper,
    private val attendedGroupMapper: AttendedGroupMapper,
    private val trainingsSettings: ITrainingsSettings,
    private val runningSessionEnrollSettings: IRunningSessionEnrollSettings,
    private val userProvider: IUserProvider,
) {

    fun update(state: TrainingState, training: Training): TrainingState {
        // Never changed here: the screen type comes from the previous state and steers the info
        // text, the session buttons and several flags below.
        val screenType = state.screenType
        // Read once here and handed to every session's mapping; withoutEnded reads the setting
        // again on its own.
        val oneTrainingAttendanceOnly = trainingsSettings.oneTrainingAttendanceOnly
        // True when the training has any last attendance at all. The value reaches every session's
        // button mapping unchanged.
        val hasAttendanceDate = training.lastAttendance != null
        // On the catalog every session of the training can be chosen; elsewhere only one that is
        // not the enrolled one, before the due date of the course that assigned the training.
        val futureSessions = training.availableSessions
            .filter { filter.isInFuture(it, training.currentEnrollment?.parentCourseDueDate) }
            .sortedBy { it.nextStartDate }
        // Checked over all available sessions before the future filter, so a requested session
        // that is filtered out still counts. For example, one requested session out of three makes
        // this true for every listed session's button.
        val hasRequestedSession = training.availableSessions.any { it.requestStatus == Session.RequestStatus.REQUESTED }
        // Mapped on its own, so the enrolled session appears even when it is not among the future
        // sessions. Its expanded flag comes from the old enrolled session state.
        val enrolledSession = training.enrolledSession?.toSessionState(
            state.enrolledSession, training, screenType, hasRequestedSession, hasAttendanceDate, oneTrainingAttendanceOnly
        )
        // Read once so that the profile flag and the organizer check use the same user.
        val user = userProvider.user

        // Fields not named here keep their old values. The enrolled session's meetings feed
        // dateTime, the calendar entry and the multi-meeting flag: two or more meetings make
        // isMultiMeetingsScreen true, and none or one make it false. The certificate flag holds
        // only when the current enrolment has no parent course. The choose-session info shows only
        // for a course training without an enrolled session. The user counts as organizer only
        // when the organizer exists and its id value equals the user's uid value, which is null
        // when the uid is null.
        return state.copy(
            trainingId = training.id,
            type = training.type,
            title = training.title,
            dateTime = dateTimeFormatter.formatTrainingDateTime(training.enrolledSession?.meetings),
            description = training.description,
            infoText = uiStringMapper.formatInfoText(training, oneTrainingAttendanceOnly, screenType == ScreenType.CATALOG_TRAINING),
            enrolledSession = enrolledSession,
            availableSessions = futureSessions.map { session ->
                session.toSessionState(
                    state.availableSessions.firstOrNull { it.sessionId == session.id },
                    training, screenType, hasRequestedSession, hasAttendanceDate, oneTrainingAttendanceOnly
                )
            },
            loadingDataState = TrainingState.LoadingDataState.SHOW_DATA,
            organizer = training.organizer,
            byRequest = training.byRequest,
            awardsCertificate = training.awardsCertificate && training.currentEnrollment?.parentCourseId == null,
            coverImageUrl = training.coverImageUrl,
            enrollments = training.enrollments,
            currentEnrollment = training.currentEnrollment,
            isMultiSessionScreen = isMultiSessionScreen(screenType, training.currentEnrollment),
            isMultiMeetingsScreen = (training.enrolledSession?.meetings?.size ?: 0) > 1,
            enrollmentInfoState = uiStringMapper.toEnrollmentInfoState(training, state),
            footerState = FooterStateMapper.map(training, state, trainingsSettings.isSelfUnenrollEnabled),
            calendarDate = getCalendarData(training),
            isChooseSessionInfoVisible = screenType == ScreenType.COURSE_TRAINING && training.enrolledSession == null,
            courseGroupState = courseGroupStateMapper.map(training.enrollments, training.currentEnrollment, screenType),
            attendedGroupState = attendedGroupMapper.map(training.enrolledSession, training.enrollments),
            status = enrolledSession?.let { uiStringMapper.formatStatus(it.meetingsState) }.orEmpty(),
            isPublicProfileIsEnabled = user.features.isPublicProfileEnabled,
            userIsOrganizer = training.organizer != null && training.organizer.id.value == user.uid?.value,
        )
    }

    /**
     * The caller looks up the old state by session id, so a session that was not listed before
     * starts collapsed. The button mapper sees the enrolments passed through withoutEnded, and a
     * null enrolment list stays null.
     */
    private fun Session.toSessionState(
        oldState: SessionState?,
        training: Training,
        screenType: ScreenType,
        hasRequestedSession: Boolean,
        hasAttendanceDate: Boolean,
        oneTrainingAttendanceOnly: Boolean,
    ) = SessionState(
        sessionId = id,
        title = title.orEmpty(),
        instructor = uiStringMapper.formatInstructorName(instructor),
        capacityState = uiStringMapper.formatCapacity(capacity),
        mainActionButtonState = mainActionMapper.map(
            screenType = screenType,
            session = this,
            currentEnrollment = training.currentEnrollment,
            enrollments = training.enrollments?.withoutEnded(training.availableSessions),
            byRequest = training.byRequest,
            oneTrainingAttendanceOnly = oneTrainingAttendanceOnly,
            hasRequestedSession = hasRequestedSession,
            hasAttendanceDate = hasAttendanceDate,
        ),
        isExpanded = oldState?.isExpanded ?: false,
        meetingsState = meetings.toMeetingStates(),
        isInfoLabelVisible = labelInfoMapper.isLabelVisible(id.value, training.currentEnrollment, training.enrollments, screenType),
        status = status,
        duration = dateTimeFormatter.formatSessionDuration(meetings),
    )

    /**
     * Unless the portal allows one attendance of a training only, an enrolment whose session
     * has ended no longer holds the user back from choosing another.
     */
    private fun List<TrainingEnrollment>.withoutEnded(sessions: List<Session>) =
        if (trainingsSettings.oneTrainingAttendanceOnly) {
            // With the setting on, every enrolment is kept, ended ones included.
            this
        } else {
            // An enrolment is dropped only when its session's last meeting has ENDED status, so a
            // session whose last meeting has not ended keeps it even if earlier meetings have. An
            // enrolment whose session is not in the list, or whose session has no meetings, is
            // kept.
            filterNot { enrollment ->
                sessions.firstOrNull { it.id == enrollment.sessionId }?.meetings?.lastOrNull()?.status == Meeting.Status.ENDED
            }
        }

    /**
     * Numbers are 1-based in the session's own meeting order, so three meetings become 1, 2 and 3;
     * nothing is sorted here.
     */
    private fun List<Meeting>.toMeetingStates() = mapIndexed { index, meeting ->
        MeetingState(
            meetingId = meeting.id,
            number = index + 1,
            day = dateTimeFormatter.formatMeetingDay(meeting.startDate),
            month = dateTimeFormatter.formatMeetingMonth(meeting.startDate),
            time = dateTimeFormatter.formatMeetingTime(meeting.startDate, meeting.endDate),
            location = meeting.location.orEmpty(),
            status = meeting.status,
            canJoin = meeting.canJoin,
        )
    }

    /**
     * On the catalog the sessions are always listed to choose from; elsewhere until the user's
     * enrolment has a session.
     */
    private fun isMultiSessionScreen(screenType: ScreenType, currentEnrollment: TrainingEnrollment?) = when (screenType) {
        ScreenType.CATALOG_TRAINING -> true
        // For course and enrolled trainings this is true both when there is no current enrolment
        // and when its session id is null.
        ScreenType.COURSE_TRAINING, ScreenType.ENROLLED_TRAINING -> currentEnrollment?.sessionId == null
    }

    /**
     * The enrolled session from its first meeting's start to its last meeting's end.
     */
    private fun getCalendarData(training: Training): CalendarData? {
        // With no enrolled session, or one without meetings, there is no start date, so no
        // calendar data is returned.
        val meetings = training.enrolledSession?.meetings.orEmpty()
        val start = meetings.firstOrNull()?.startDate ?: return null
        // Start and end come from the first and last meetings in list order, so two meetings give
        // an entry from the first's start to the second's end. With one meeting, both come from
        // that meeting, and the end may be null.
        return CalendarData(
            title = training.title,
            description = training.description.orEmpty(),
            location = uiStringMapper.formatLocationInCalendar(training),
            start = start,
            end = meetings.lastOrNull()?.endDate,
        )
    }
}
