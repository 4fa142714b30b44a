/*
 * Builds a new TrainingState from a loaded Training while keeping per-session details, such as
 * expansion, from the previous state. update is the only public method. It filters the
 * enrollments, turns the sessions that pass the future filter into sorted SessionState items with
 * their meetings and buttons, and then copies the old state with the training's fields, the
 * enrolled session, the footer, the texts, the calendar data and the group states. Strings,
 * buttons, labels and groups come from the injected mappers. The class holds no mutable state, so
 * each call depends only on its arguments and the constructor values.
 */
package com.torleno.islearn.feature_events_impl.ui.training.presentation.reducer.mappers

import com.torleno.islearn.feature_account_api.domain.features.EventsFeatureConfig
import com.torleno.islearn.feature_events_impl.domain.catalog.training.TrainingsFilter
import com.torleno.islearn.feature_events_impl.domain.enrollment.TrainingEnrollment
import com.torleno.islearn.feature_events_impl.domain.session.Session
import com.torleno.islearn.feature_events_impl.domain.training.Meeting
import com.torleno.islearn.feature_events_impl.domain.training.Training
import com.torleno.islearn.feature_events_impl.domain.webinar.CalendarData
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.MeetingState
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.SessionState
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.TrainingState
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.TrainingState.LoadingDataState
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.TrainingState.ScreenType
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.TrainingState.ScreenType.CATALOG_TRAINING
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.TrainingState.ScreenType.COURSE_TRAINING
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.TrainingState.ScreenType.ENROLLED_TRAINING

/**
 * The constructor's screenType drives the label state and the choose-session info, while the info
 * text, isMultiSessionScreen and courseGroupState read screenType from the state passed to update;
 * nothing here checks that the two agree.
 */
internal class TrainingStateUpdater(
    private val filter: TrainingsFilter,
    private val uiStringMapper: ITrainingUIStringMapper,
    private val mainActionMapper: MainActionButtonMapper,
    private val config: EventsFeatureConfig,
    private val labelInfoMapper: LabelInfoMapper,
    private val courseGroupStateMapper: CourseGroupStateMapper,
    private val attendedGroupMapper: AttendedGroupMapper,
    private val screenType: ScreenType,
) {
    /**
     * Fields that copy does not set keep their values from trainingState, and loadingDataState is
     * set to SHOW_DATA on every call.
     */
    fun update(trainingState: TrainingState, training: Training): TrainingState {
        // The filter call here is the private extension below, checked against the same available
        // sessions; a null enrollments list stays null because of the safe call.
        val availableSessions = prepareAvailableSessions(
            sessions = training.availableSessions,
            oldState = trainingState.availableSessions,
            enrollments = training.enrollments?.filter(training.availableSessions),
            currentEnrollment = training.currentEnrollment,
            byRequest = training.byRequest,
            hasAttendanceDate = training.lastAttendance != null
        )

        val showInfoText = uiStringMapper.formatInfoText(
            training,
            config.oneTrainingAttendanceOnly,
            isCatalog = trainingState.screenType == ScreenType.CATALOG_TRAINING
        )

        // awardsCertificate is true only when the training awards a certificate and the current
        // enrollment has no parentCourseId, and a missing current enrollment counts as having
        // none. The enrolled session is mapped with the unfiltered enrollments, and its
        // hasRequestedSession looks at all available sessions, not just the future ones.
        return trainingState.copy(
            trainingId = training.id,
            type = training.type,
            title = training.title,
            description = training.description,
            availableSessions = availableSessions,
            loadingDataState = LoadingDataState.SHOW_DATA,
            organizer = training.organizer,
            byRequest = training.byRequest,
            coverImageUrl = training.coverImageUrl,
            enrolledSession = training.enrolledSession?.toSessionState(
                trainingState.enrolledSession,
                currentEnrollment = training.currentEnrollment,
                trainingEnrollments = training.enrollments,
                training.byRequest,
                training.availableSessions.hasRequestedSession(),
                hasAttendanceDate = training.lastAttendance != null,
            ),
            awardsCertificate = training.awardsCertificate
                    && training.currentEnrollment?.parentCourseId == null,
            isMultiSessionScreen = isMultiSessionScreen(trainingState, training.currentEnrollment),
            enrollmentInfoState = uiStringMapper.toEnrollmentInfoState(training, trainingState),
            footerState = FooterStateMapper.map(training, trainingState),
            infoText = showInfoText,
            calendarDate = getCalendarDate(training),
            isChooseSessionInfoVisible = isChooseSessionInfoVisible(training.enrolledSession),

            enrollments = training.enrollments,
            currentEnrollment = training.currentEnrollment,
            courseGroupState = courseGroupStateMapper.map(
                training.enrollments,
                training.currentEnrollment,
                trainingState.screenType
            ),
            attendedGroupState = attendedGroupMapper.map(training.enrolledSession, training.enrollments)
        )
    }

    /**
     * Named filter, so inside this class it shadows the standard filter for
     * List<TrainingEnrollment> taking a session list. It drops an enrollment only when
     * oneTrainingAttendanceOnly is off and the last meeting of its session has ENDED. An
     * enrollment whose session is absent, or has no meetings, gives a null status and is kept.
     */
    private fun List<TrainingEnrollment>.filter(
        sessions: List<Session>
    ) = mapNotNull {
        // The last meeting is checked: a session has ended only once its last meeting has.
        val sessionMeetingHasEndedStatus = sessions
            .firstOrNull { session -> session.id == it.sessionId }
            ?.meetings
            ?.lastOrNull()
            ?.status == Meeting.Status.ENDED

        // For example, with oneTrainingAttendanceOnly false and a session whose last meeting is
        // ENDED, the condition is false and the enrollment is dropped; with the flag true every
        // enrollment is kept.
        if (config.oneTrainingAttendanceOnly || !sessionMeetingHasEndedStatus) {
            it
        } else {
            null
        }
    }

    /**
     * isInFuture gets the parent course due date, which is null when there is no current
     * enrollment. The kept sessions are sorted by nextStartDate with a stable sort, so sessions
     * with equal dates keep their input order.
     */
    private fun prepareAvailableSessions(
        sessions: List<Session>,
        oldState: List<SessionState>,
        enrollments: List<TrainingEnrollment>?,
        currentEnrollment: TrainingEnrollment?,
        byRequest: Boolean,
        hasAttendanceDate: Boolean,
    ): List<SessionState> {
        val futureSessions =
            sessions.filter { filter.isInFuture(it, currentEnrollment?.parentCourseDueDate) }
        return futureSessions
            .sortedBy { it.nextStartDate }
            .toSessionsState(
                oldState,
                currentEnrollment,
                enrollments,
                byRequest,
                hasAttendanceDate,
            )
    }

    /**
     * The old state is matched by sessionId with firstOrNull, so if ids repeat the first match
     * wins. hasRequestedSession runs on this receiver list, which holds only the filtered future
     * sessions, and it runs again for each session.
     */
    private fun List<Session>.toSessionsState(
        oldState: List<SessionState>,
        currentEnrollment: TrainingEnrollment?,
        enrollments: List<TrainingEnrollment>?,
        byRequest: Boolean,
        hasAttendanceDate: Boolean,
    ): List<SessionState> = map { session ->
        session.toSessionState(
            oldSessionState = oldState.firstOrNull { oldSession ->
                oldSession.sessionId == session.id
            },
            currentEnrollment = currentEnrollment,
            trainingEnrollments = enrollments,
            byRequest,
            hasRequestedSession = hasRequestedSession(),
            hasAttendanceDate,
        )
    }

    /**
     * Returns true if at least one session is REQUESTED, and false for an empty list.
     */
    private fun List<Session>.hasRequestedSession() =
        any { it.requestStatus == Session.RequestStatus.REQUESTED }

    /**
     * isExpanded is carried over from the matching old state so that a refresh does not collapse
     * an open session; a session seen for the first time starts collapsed. isExpandable is always
     * false, and a null title becomes an empty name. The this@TrainingStateUpdater qualifier makes
     * the label mapper read the constructor's screenType rather than anything resolved through the
     * Session receiver.
     */
    private fun Session.toSessionState(
        oldSessionState: SessionState?,
        currentEnrollment: TrainingEnrollment?,
        trainingEnrollments: List<TrainingEnrollment>?,
        byRequest: Boolean,
        hasRequestedSession: Boolean,
        hasAttendanceDate: Boolean,
    ) = SessionState(
        sessionId = id,
        name = title.orEmpty(),
        instructor = uiStringMapper.formatInstructorName(instructor),
        isExpanded = oldSessionState?.isExpanded ?: false,
        isFull = uiStringMapper.formatCapacity(capacity),
        isExpandable = false,
        mainActionButtonState = mainActionMapper.map(
            session = this,
            currentEnrollment = currentEnrollment,
            trainingEnrollments = trainingEnrollments,
            byRequest = byRequest,
            oneTrainingAttendanceOnly = config.oneTrainingAttendanceOnly,
            hasRequestedSession = hasRequestedSession,
            hasAttendanceDate = hasAttendanceDate,
        ),
        meetingStates = meetings.toMeetingState(),
        labelInfoState = labelInfoMapper.isLabelVisible(
            sessionId = id,
            currentEnrollment,
            trainingEnrollments,
            this@TrainingStateUpdater.screenType
        )
    )

    /**
     * Meetings keep their order; a null location becomes an empty string and canJoin is passed as
     * joinMeetingLink.
     */
    private fun List<Meeting>.toMeetingState() =
        map {
            MeetingState(
                meetingId = it.id,
                dateTime = uiStringMapper.formatDateTime(it.startDate, it.endDate),
                location = it.location.orEmpty(),
                status = uiStringMapper.formatStatus(it.status),
                joinMeetingLink = it.canJoin,
            )
        }

    /**
     * The catalog screen is always multi-session. The course and enrolled screens are
     * multi-session only when the current enrollment has no sessionId, which includes having no
     * current enrollment at all. The when is an expression, so adding a ScreenType constant stops
     * this from compiling until it is handled.
     */
    private fun isMultiSessionScreen(
        prevState: TrainingState,
        currentEnrollment: TrainingEnrollment?
    ) = when (prevState.screenType) {
        CATALOG_TRAINING -> true
        COURSE_TRAINING,
        ENROLLED_TRAINING -> currentEnrollment?.sessionId == null
    }

    private fun getCalendarDate(training: Training): CalendarData? {
        // Only the first meeting of the enrolled session sets the calendar dates.
        val meeting = training.enrolledSession?.meetings?.firstOrNull()
        // Returns null when there is no enrolled session, no meeting or no start date; after this
        // check startDate can be used as non-null.
        if (meeting?.startDate == null) return null

        return CalendarData(
            title = training.title,
            description = training.description.orEmpty(),
            dateFrom = meeting.startDate,
            dateTo = meeting.endDate,
        )
    }

    /**
     * True only on the course screen, judged by the constructor's screenType, while no session is
     * enrolled.
     */
    private fun isChooseSessionInfoVisible(enrolledSession: Session?) =
        screenType == COURSE_TRAINING && enrolledSession == null
}
