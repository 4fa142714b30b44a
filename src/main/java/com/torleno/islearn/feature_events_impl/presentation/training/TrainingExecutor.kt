/*
 * Turns the training screen's user actions into repository calls, navigation and state results for
 * an MVI screen. execute takes a snapshot of TrainingState, dispatches on the action, and hands
 * ids and the screen type to one private handler per action. Most handlers follow the same path:
 * show a refresher, call ITrainingRepository, and on error emit a ShowError event and hide the
 * refresher, otherwise reload the training through refreshTraining. refreshTraining picks the
 * catalog or the enrolled fetch by screen type. enroll instead polls the catalog until the new
 * enrollment appears, and toErrorType maps repository errors to UI error types.
 */
package com.torleno.islearn.feature_events_impl.presentation.training

import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.coreutils.getExhaustive
import com.torleno.islearn.feature_events_api.EventScreenType
import com.torleno.islearn.feature_events_api.courses.IRefreshCoursesUseCase
import com.torleno.islearn.feature_events_impl.domain.OpenTrainerUseCase
import com.torleno.islearn.feature_events_impl.domain.navigation.IEventsNavigator
import com.torleno.islearn.feature_events_impl.domain.session.Session
import com.torleno.islearn.feature_events_impl.domain.session.SessionId
import com.torleno.islearn.feature_events_impl.domain.training.ITrainingRepository
import com.torleno.islearn.feature_events_impl.domain.training.TrainingRepoError
import com.torleno.islearn.feature_events_impl.domain.training.TrainingRepoResult
import com.torleno.islearn.feature_events_impl.domain.webinar.InsertToCalendarUseCase
import com.torleno.islearn.feature_events_impl.domain.webinar.OpenWebinarAppUseCase
import com.torleno.islearn.feature_events_impl.presentation.training.state.ErrorType
import com.torleno.islearn.feature_events_impl.presentation.training.state.InfoType
import com.torleno.islearn.feature_events_impl.presentation.training.state.SessionState
import com.torleno.islearn.feature_events_impl.presentation.training.state.TrainingState
import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestsNavigator
import javax.inject.Inject
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Runs each TrainingAction against the current TrainingState and produces TrainingResult values
 * for the state and TrainingEvent values for one-off effects. The injected use cases and the
 * navigator are its only side-effect paths besides the repository.
 */
internal class TrainingExecutor @Inject constructor(
    private val repository: ITrainingRepository,
    private val openTrainer: OpenTrainerUseCase,
    private val refreshCourses: IRefreshCoursesUseCase,
    private val navigator: IEventsNavigator,
    private val insertToCalendar: InsertToCalendarUseCase,
    private val openWebinarApp: OpenWebinarAppUseCase,
) : Executor<TrainingAction, TrainingState, TrainingResult, TrainingEvent>() {

    /**
     * trainingId, screenType and enrollmentId are read before the dispatch and passed to the
     * handlers. The handlers therefore work with values from the moment the action arrived, even
     * if a reduce inside them changes the state.
     */
    override suspend fun execute(action: TrainingAction, getState: () -> TrainingState) {
        val state = getState()
        val trainingId = getState().trainingId.value
        val screenType = getState().screenType
        val currentEnrollment = getState().currentEnrollment
        // This is null when there is no current enrollment. In that case selfUnEnroll returns
        // without any effect and choose reports an UNKNOWN error.
        val enrollmentId = currentEnrollment?.enrollmentId?.value
        Timber.d("ENROLLMENT ID: ${enrollmentId ?: "null"}")
        when (action) {
            is TrainingAction.Back -> navigator.back()
            is TrainingAction.OnOpenPublicProfile -> {
                navigator.openPublicProfile(action.employeeId)
            }
            is TrainingAction.Enroll -> {
                // If the session id is not in availableSessions, the action is dropped silently.
                // No refresher is shown and no error is raised. The same lookup guards Request and
                // ChooseSession.
                val chooseSession = getState().availableSessions.firstOrNull { it.sessionId.value == action.sessionId }
                    ?: return

                enroll(trainingId, chooseSession, action.needCheckRunningStatus)
            }
            is TrainingAction.UnEnroll -> unenroll(
                trainingId = trainingId,
                screenType = screenType,
                sessionId = action.sessionId,
            )
            is TrainingAction.SelfUnEnroll -> {
                selfUnEnroll(
                    trainingId = trainingId,
                    enrollmentId = enrollmentId,
                    screenType = screenType,
                )
            }
            is TrainingAction.ChangeDescriptionExpandState -> {
                // This is a pure UI-state change with no repository call.
                reduce(
                    TrainingResult.ChangeDescriptionExpandedState(
                        expandedAfterClick = action.expandedAfterClick,
                    )
                )
            }
            is TrainingAction.ShowTooltip -> {
                reduce(
                    TrainingResult.ShowTooltip(sessionId = SessionId(action.sessionId))
                )
            }
            is TrainingAction.Request -> {
                val chooseSession = getState().availableSessions.firstOrNull { it.sessionId.value == action.sessionId }
                    ?: return

                request(
                    trainingId = trainingId,
                    chooseSession = chooseSession,
                    screenType = screenType,
                    needCheckRunningStatus = action.needCheckRunningStatus,
                )
            }
            is TrainingAction.Revoke -> revoke(
                trainingId = trainingId,
                sessionId = action.sessionId,
                screenType = screenType,
            )
            is TrainingAction.Confirm -> confirm(
                trainingId = trainingId,
                sessionId = action.sessionId,
                enrollmentId = enrollmentId,
                screenType = screenType,
            )
            is TrainingAction.Join -> join(action.meetingId)
            is TrainingAction.ChooseSession -> {
                val chooseSession = getState().availableSessions.firstOrNull { it.sessionId.value == action.sessionId }
                    ?: return

                choose(
                    trainingId = trainingId,
                    chooseSession = chooseSession,
                    currentEnrollmentId = enrollmentId,
                    screenType = screenType,
                    needCheckRunningStatus = action.needCheckRunningStatus,
                )
            }
            is TrainingAction.ChangeSessionExpandState -> {
                reduce(TrainingResult.ChangeSessionExpandState(sessionId = SessionId(action.sessionId)))
            }
            is TrainingAction.InsertToCalendar -> insertToCalendar(getState())
            is TrainingAction.OpenTrainerConversation -> {
                // This does nothing when the state has no organizer.
                state.organizer?.let { organizer ->
                    openTrainer(organizer, EventScreenType.Training)
                }
            }
            is TrainingAction.Refresh -> refresh(state)
            is TrainingAction.ExpandCourseGroupView -> {
                reduce(TrainingResult.ExpandCourseGroupView)
            }
            is TrainingAction.OpenTrainingRequestCreating -> openTrainingRequestCreating(
                    trainingId = trainingId,
            )
            is TrainingAction.ShowEndedMeetings -> reduce(TrainingResult.ShowEndedMeetings)
            is TrainingAction.InitArgs -> {
                // The screen type is stored first. The load then uses the ids carried by the
                // action itself instead of the ids in the current state.
                reduceSuspend(TrainingResult.InitArgs(screenType = action.screenType))
                refreshTraining(
                    id = action.trainingId.value,
                    enrollmentId = action.enrollmentId?.value,
                    screenType = action.screenType,
                )
            }
            is TrainingAction.HideWarningDialog -> {
                reduce(TrainingResult.HideWarningDialog)
            }
        }.getExhaustive()
    }

    /**
     * Opens the request editor through the navigator, which is cast to
     * ISupervisorRequestsNavigator for this one call.
     */
    private fun openTrainingRequestCreating(
            trainingId: String
    ) {
        (navigator as ISupervisorRequestsNavigator).openTrainingRequestEditor(
                trainingId = trainingId
        )
    }

    /**
     * A call with a TrainingState resolves to this function. The inner call gets the calendar
     * date, which does not fit this signature, so it resolves to the injected use case. A state
     * without a calendar date is ignored.
     */
    private fun insertToCalendar(state: TrainingState) {
        state.calendarDate?.let { insertToCalendar(it) }
    }

    /**
     * refreshTraining reports repository failures as results rather than throwing them, so
     * HideRefresher is reached after both a successful and a failed reload.
     */
    private suspend fun refresh(state: TrainingState) {
        reduce(TrainingResult.ShowRefresher)

        refreshTraining(
            id = state.trainingId.value,
            enrollmentId = state.currentEnrollment?.enrollmentId?.value,
            screenType = state.screenType,
        )

        reduce(TrainingResult.HideRefresher)
    }

    /**
     * Enrolls into the chosen session and then waits, by polling, for the server to list the new
     * enrollment before it reports success.
     */
    private suspend fun enroll(
        trainingId: String,
        chooseSession: SessionState,
        needCheckRunningStatus: Boolean,
    ) {
        val sessionId = chooseSession.sessionId
        // While needCheckRunningStatus is true, a RUNNING session only opens a warning dialog of
        // type ENROLL, and nothing is sent to the repository.
        if (needCheckRunningStatus && chooseSession.status == Session.Status.RUNNING) {
            reduce(TrainingResult.ShowWarningDialog(sessionId, TrainingState.WarningDialogState.Type.ENROLL))
            return
        }

        reduce(TrainingResult.ShowSessionRefresher(sessionId))
        when (val res = repository.enroll(trainingId, sessionId.value)) {
            is TrainingRepoResult.Error -> {
                // The enroll request itself failed. The error is shown with its mapped type, and
                // polling never starts.
                event(TrainingEvent.ShowError(res.type.toErrorType()))
                reduce(TrainingResult.HideSessionRefreshers)
                return
            }
            is TrainingRepoResult.Success -> Unit
        }

        // Poll the catalog training until the new enrollment shows up
        repeat(GET_ENROLLED_TRAINING_REPEAT_COUNT) {
            // Each attempt waits before it fetches. With 5 attempts of 2000 ms each, the first
            // check happens about 2 s after enrolling and the last one about 10 s after.
            delay(REPEAT_DURATION)
            // This always fetches the catalog view with no enrollment id, whatever the screen type
            // is.
            when (val res = repository.getCatalogTraining(
                id = trainingId,
                enrollmentId = null
            )) {
                is TrainingRepoResult.Success -> {
                    // Success is recognised by an enrollment whose sessionId matches the chosen
                    // session. The return leaves enroll entirely, because repeat takes an inline
                    // lambda.
                    res.data.enrollments?.firstOrNull { enrollment -> enrollment.sessionId == sessionId }?.let {
                        reduce(TrainingResult.Success(res.data))
                        event(TrainingEvent.ShowInfo(InfoType.ENROLLED))
                        return
                    }
                    // On the last attempt, index 4, the latest data is shown and the refreshers
                    // are hidden without the ENROLLED info. Earlier successful fetches that lack
                    // the enrollment change nothing in the state.
                    if (it == GET_ENROLLED_TRAINING_REPEAT_COUNT - 1) {
                        reduce(TrainingResult.Success(res.data))
                        reduce(TrainingResult.HideSessionRefreshers)
                    }
                }
                is TrainingRepoResult.Error  -> {
                    // Failures on earlier attempts are ignored. Only a failure on the final
                    // attempt is reported, and it is reported as UNKNOWN whatever the repository
                    // error was.
                    if (it == GET_ENROLLED_TRAINING_REPEAT_COUNT - 1) {
                        event(TrainingEvent.ShowError(ErrorType.UNKNOWN))
                        reduce(TrainingResult.HideSessionRefreshers)
                    }
                }
            }
        }
    }

    /**
     * The repository is asked to unenroll by training id only. sessionId is used just to place the
     * refresher on the right session.
     */
    private suspend fun unenroll(
        trainingId: String,
        screenType: TrainingState.ScreenType,
        sessionId: String,
    ) {
        reduce(TrainingResult.ShowSessionRefresher(SessionId(sessionId)))
        when (val res = repository.unenroll(trainingId = trainingId)) {
            is TrainingRepoResult.Error -> {
                event(TrainingEvent.ShowError(res.type.toErrorType()))
                reduce(TrainingResult.HideSessionRefreshers)
                return
            }
            is TrainingRepoResult.Success -> Unit
        }

        // On the enrolled-training screen the user leaves after unenrolling. Catalog and course
        // screens stay open and show the reloaded data. Reload errors are suppressed in both
        // cases, so the UNENROLLED info still follows.
        when (screenType) {
            TrainingState.ScreenType.ENROLLED_TRAINING -> {
                reduce(TrainingResult.ShowSecondaryButtonRefresher)
                refreshTraining(
                    id = trainingId,
                    enrollmentId = null,
                    screenType = screenType,
                    ignoreErrors = true
                )
                event(TrainingEvent.ShowInfo(InfoType.UNENROLLED))
                navigator.back()
            }
            TrainingState.ScreenType.CATALOG_TRAINING,
            TrainingState.ScreenType.COURSE_TRAINING,
            -> {
                refreshTraining(
                    id = trainingId,
                    enrollmentId = null,
                    screenType = screenType,
                    ignoreErrors = true
                )
                event(TrainingEvent.ShowInfo(InfoType.UNENROLLED))
            }
        }
    }

    /**
     * This needs a current enrollment id and passes it to the repository together with the
     * training id. Unlike unenroll, it uses the full-screen refresher and always navigates back
     * after success.
     */
    private suspend fun selfUnEnroll(
            trainingId: String,
            enrollmentId: String?,
            screenType: TrainingState.ScreenType,
    ) {
        enrollmentId ?: return
        reduce(TrainingResult.ShowRefresher)
        when (val res = repository.unenroll(trainingId = trainingId, enrollmentId)) {
            is TrainingRepoResult.Error -> {
                event(TrainingEvent.ShowError(res.type.toErrorType()))
                reduce(TrainingResult.HideRefresher)
                return
            }
            is TrainingRepoResult.Success -> Unit
        }

        refreshTraining(
                id = trainingId,
                enrollmentId = null,
                screenType = screenType,
                ignoreErrors = true
        )
        event(TrainingEvent.ShowInfo(InfoType.UNENROLLED))
        navigator.back()
        // The refresher is hidden after back() has been requested, so the flag is cleared even
        // though the screen is being left.
        reduce(TrainingResult.HideRefresher)
    }

    /**
     * This sends the same repository enroll call as enroll, but with no polling. A single reload
     * by screen type follows, and its errors are shown. The warning dialog type is REQUEST.
     */
    private suspend fun request(
        trainingId: String,
        chooseSession: SessionState,
        screenType: TrainingState.ScreenType,
        needCheckRunningStatus: Boolean,
    ) {
        val sessionId = chooseSession.sessionId
        if (needCheckRunningStatus && chooseSession.status == Session.Status.RUNNING) {
            reduce(
                TrainingResult.ShowWarningDialog(sessionId, TrainingState.WarningDialogState.Type.REQUEST)
            )
            return
        }

        reduce(TrainingResult.ShowSessionRefresher(sessionId))
        when (val res = repository.enroll(trainingId, sessionId.value)) {
            is TrainingRepoResult.Error -> {
                event(TrainingEvent.ShowError(res.type.toErrorType()))
                reduce(TrainingResult.HideSessionRefreshers)
                return
            }
            is TrainingRepoResult.Success -> Unit
        }

        refreshTraining(
            id = trainingId,
            enrollmentId = null,
            screenType = screenType,
        )
    }

    /**
     * This uses the same unenroll call as unenroll, but it emits no info event and does not
     * suppress reload errors.
     */
    private suspend fun revoke(
        trainingId: String,
        sessionId: String,
        screenType: TrainingState.ScreenType,
    ) {
        reduce(TrainingResult.ShowSessionRefresher(SessionId(sessionId)))
        when (val res = repository.unenroll(trainingId)) {
            is TrainingRepoResult.Error -> {
                event(TrainingEvent.ShowError(res.type.toErrorType()))
                reduce(TrainingResult.HideSessionRefreshers)
                return
            }
            is TrainingRepoResult.Success -> Unit
        }

        refreshTraining(
            id = trainingId,
            enrollmentId = null,
            screenType = screenType,
        )
    }

    /**
     * This uses the button refresher rather than a session refresher, and it keeps the current
     * enrollment id for the reload.
     */
    private suspend fun confirm(
        trainingId: String,
        sessionId: String,
        enrollmentId: String?,
        screenType: TrainingState.ScreenType,
    ) {
        reduce(TrainingResult.ShowButtonRefresher)
        when (val res = repository.confirmParticipation(sessionId = sessionId)) {
            is TrainingRepoResult.Error -> {
                event(TrainingEvent.ShowError(res.type.toErrorType()))
                reduce(TrainingResult.HideButtonRefresher)
                return
            }
            is TrainingRepoResult.Success -> Unit
        }

        refreshTraining(
            id = trainingId,
            enrollmentId = enrollmentId,
            screenType = screenType,
        )
    }

    /**
     * The button refresher is hidden on both paths, whether the webinar app was opened or an error
     * was shown.
     */
    private suspend fun join(meetingId: String) {
        reduce(TrainingResult.ShowButtonRefresher)
        when (val res = repository.getWebinarLink(meetingId = meetingId)) {
            is TrainingRepoResult.Success -> openWebinarApp(res.data)
            is TrainingRepoResult.Error -> event(TrainingEvent.ShowError(res.type.toErrorType()))
        }
        reduce(TrainingResult.HideButtonRefresher)
    }

    /**
     * This moves an existing enrollment to another session, which needs both the chosen session
     * and the current enrollment id.
     */
    private suspend fun choose(
        trainingId: String,
        chooseSession: SessionState,
        currentEnrollmentId: String?,
        screenType: TrainingState.ScreenType,
        needCheckRunningStatus: Boolean,
    ) {
        val sessionId = chooseSession.sessionId
        if (needCheckRunningStatus && chooseSession.status == Session.Status.RUNNING) {
            reduce(
                TrainingResult.ShowWarningDialog(sessionId, TrainingState.WarningDialogState.Type.CHOOSE)
            )
            return
        }

        reduce(TrainingResult.ShowSessionRefresher(sessionId))
        // The session refresher is shown before this check, so it has to be hidden again here when
        // no enrollment exists.
        if (currentEnrollmentId == null) {
            reduce(TrainingResult.HideSessionRefreshers)
            event(TrainingEvent.ShowError(ErrorType.UNKNOWN))
            return
        }

        when (val res = repository.chooseSession(sessionId.value, currentEnrollmentId)) {
            is TrainingRepoResult.Error -> {
                event(TrainingEvent.ShowError(res.type.toErrorType()))
                reduce(TrainingResult.HideSessionRefreshers)
                return
            }
            is TrainingRepoResult.Success -> Unit
        }
        // After a successful change, the dialog is closed and the course list is refreshed. Then
        // this training is reloaded with the same enrollment id.
        event(TrainingEvent.CloseChangeSessionDialog)
        refreshCourses()
        refreshTraining(
            id = trainingId,
            enrollmentId = currentEnrollmentId,
            screenType = screenType,
        )
    }

    /**
     * CATALOG_TRAINING loads through getCatalogTraining. COURSE_TRAINING and ENROLLED_TRAINING
     * both load through getEnrolledTraining.
     */
    private suspend fun refreshTraining(
        id: String,
        enrollmentId: String?,
        screenType: TrainingState.ScreenType,
        ignoreErrors: Boolean = false,
    ) {
        when (val res = when (screenType) {
            TrainingState.ScreenType.CATALOG_TRAINING -> repository.getCatalogTraining(id, enrollmentId)
            TrainingState.ScreenType.COURSE_TRAINING,
            TrainingState.ScreenType.ENROLLED_TRAINING -> repository.getEnrolledTraining(id, enrollmentId)
        }) {
            is TrainingRepoResult.Success -> reduce(TrainingResult.Success(res.data))
            is TrainingRepoResult.Error -> {
                // On failure, both the button and the session refreshers are hidden, so any
                // handler that reaches this point leaves no spinner behind.
                reduce(TrainingResult.HideButtonRefresher)
                reduce(TrainingResult.HideSessionRefreshers)
                // ignoreErrors suppresses only the error event. The refreshers are still hidden.
                if (!ignoreErrors) event(TrainingEvent.ShowError(res.type.toErrorType()))
            }
        }
    }

    /**
     * This maps each repository error one to one onto a UI ErrorType. Because the when is an
     * expression, any new repository error or feature error type must be added here before the
     * code compiles.
     */
    private fun TrainingRepoError.toErrorType(): ErrorType = when (this) {
        TrainingRepoError.Unknown -> ErrorType.UNKNOWN
        TrainingRepoError.NoConnection -> ErrorType.NO_CONNECTION
        TrainingRepoError.NoConnectionToServer -> ErrorType.NO_CONNECTION_TO_SERVER
        is TrainingRepoError.FeatureError -> when (type) {
            TrainingRepoError.FeatureErrorType.CATALOG_DISABLED -> ErrorType.CATALOG_DISABLED
            TrainingRepoError.FeatureErrorType.CANNOT_SELF_ENROLL -> ErrorType.CANNOT_SELF_ENROLL
            TrainingRepoError.FeatureErrorType.CANNOT_SELF_UNENROLL -> ErrorType.CANNOT_SELF_UNENROLL
            TrainingRepoError.FeatureErrorType.MEETING_NOT_FOUND -> ErrorType.MEETING_NOT_FOUND
            TrainingRepoError.FeatureErrorType.CAPACITY_EXCEEDED -> ErrorType.CAPACITY_EXCEEDED
            TrainingRepoError.FeatureErrorType.SESSION_NOT_FOUND -> ErrorType.SESSION_NOT_FOUND
            TrainingRepoError.FeatureErrorType.TRAINING_NOT_FOUND -> ErrorType.TRAINING_NOT_FOUND
        }
    }

    /**
     * These values bound the enrollment polling in enroll to 5 attempts spaced 2000 ms apart,
     * about 10 seconds in all.
     */
    private companion object {
        const val GET_ENROLLED_TRAINING_REPEAT_COUNT = 5
        const val REPEAT_DURATION = 2_000L
    }
}
