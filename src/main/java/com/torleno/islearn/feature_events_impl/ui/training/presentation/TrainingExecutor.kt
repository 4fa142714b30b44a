package com.torleno.islearn.feature_events_impl.ui.training.presentation

import com.arkivanov.mvikotlin.extensions.coroutines.SuspendExecutor
import com.torleno.islearn.feature_events_api.courses.IRefreshCoursesUseCase
import com.torleno.islearn.feature_events_impl.domain.IOpenTrainerUseCase
import com.torleno.islearn.feature_events_impl.domain.navigation.IEventsNavigator
import com.torleno.islearn.feature_events_impl.domain.training.ITrainingRepository
import com.torleno.islearn.feature_events_impl.domain.training.TrainingRepoError
import com.torleno.islearn.feature_events_impl.domain.training.TrainingRepoResult
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.ErrorType
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.InfoType
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.TrainingState
import com.torleno.islearn.coreutils.exhaustive
import kotlinx.coroutines.delay

/**
 * Executes the training screen's intents as an MVIKotlin SuspendExecutor. It calls the repository,
 * the trainer and course use cases and the navigator, dispatches TrainingResult values to change
 * the state, and publishes TrainingLabel values for one-off UI events such as errors, info
 * messages and closing. Most actions follow the same pattern: show a refresher, call the
 * repository, then reload the training through refreshTraining or hide the refreshers and report
 * the error.
 */
internal class TrainingExecutor(
    private val repository: ITrainingRepository,
    private val openTrainer: IOpenTrainerUseCase,
    private val refreshCourses: IRefreshCoursesUseCase,
    private val navigator: IEventsNavigator,
) :
    SuspendExecutor<TrainingIntent, Nothing, TrainingState, TrainingResult, TrainingLabel>() {

    override suspend fun executeIntent(intent: TrainingIntent, getState: () -> TrainingState) {
        super.executeIntent(intent, getState)

        // The state is read once, before any dispatch, so OpenTrainerConversation and Refresh use
        // the state as it was when the intent arrived.
        val state = getState()

        val trainingId = getState().trainingId
        val screenType = getState().screenType
        // This is null when the state has no current enrollment. Confirm passes that null on, and
        // ChooseSession stops early with an UNKNOWN error.
        val enrollmentId = getState().currentEnrollment?.enrollmentId

        when (intent) {
            is TrainingIntent.GetData -> refreshTraining(intent.trainingId, intent.enrollmentId, screenType)
            is TrainingIntent.Enroll -> enroll(trainingId, intent.sessionId)
            is TrainingIntent.UnEnroll -> unenroll(trainingId, screenType, intent.sessionId)
            is TrainingIntent.ChangeDescriptionExpandState -> dispatch(TrainingResult.ChangeDescriptionExpandedState(intent.expandedAfterClick))
            is TrainingIntent.ShowTooltip -> dispatch(TrainingResult.ShowTooltip(intent.sessionId))

            is TrainingIntent.Request -> request(trainingId, intent.sessionId, screenType)
            is TrainingIntent.Revoke -> revoke(trainingId, intent.sessionId, screenType)
            is TrainingIntent.Confirm -> confirm(trainingId, intent.sessionId, enrollmentId, screenType)
            is TrainingIntent.Join -> join(intent.meetingId)
            is TrainingIntent.ChooseSession -> choose(trainingId, intent.sessionId, enrollmentId, screenType)
            is TrainingIntent.ChangeSessionExpandState -> dispatch(TrainingResult.ChangeSessionExpandState(intent.sessionId))

            // InsertToCalendar reads the state again, but nothing has been dispatched before this
            // point, so it sees the same values as the snapshot.
            TrainingIntent.InsertToCalendar -> insertToCalendar(getState())
            // With no organizer in the state, the intent does nothing.
            TrainingIntent.OpenTrainerConversation -> state.organizer?.let { openTrainer(it) }
            TrainingIntent.Refresh -> refresh(state)
            TrainingIntent.ExpandCourseGroupView -> dispatch(TrainingResult.ExpandCourseGroupView)
        }.exhaustive
    }

    private fun insertToCalendar(state: TrainingState) {
        // A null calendarDate makes this a no-op, so the navigator is called only when a date
        // exists.
        state.calendarDate?.let(navigator::insertToCalendar)
    }

    /**
     * HideRefresher runs after both outcomes, because refreshTraining turns an Error result into
     * dispatches rather than throwing.
     */
    private suspend fun refresh(state: TrainingState) {
        dispatch(TrainingResult.ShowRefresher)

        val trainingId = state.trainingId
        val enrollmentId = state.currentEnrollment?.enrollmentId
        val screenType = state.screenType

        refreshTraining(trainingId, enrollmentId, screenType)

        dispatch(TrainingResult.HideRefresher)
    }

    /**
     * After a successful enroll call, the training is polled until the new enrollment appears.
     * With 5 attempts and a 2000 ms delay before each fetch, polling lasts about 10 seconds plus
     * request time before it gives up. Polling always uses the catalog endpoint with a null
     * enrollment id, whatever the screen type.
     */
    private suspend fun enroll(trainingId: String, sessionId: String) {
        dispatch(TrainingResult.ShowSessionRefresher(sessionId))

        val result = repository.enroll(trainingId, sessionId)

        when (result) {
            is TrainingRepoResult.Success -> {
                // The result of the enrollment request is successful - repeat the request until we see enrollment
                // (or limit of attempts to get it will be exceeded)
                repeat(GET_ENROLLED_TRAINING_REPEAT_COUNT) {
                    // The delay comes before the fetch, so the first check also waits 2000 ms
                    // after the enroll call.
                    delay(REPEAT_DURATION)

                    val getResult = repository.getCatalogTraining(trainingId, null)
                    if (getResult is TrainingRepoResult.Success) {
                        // A null enrollments list counts as not found, because null == true is
                        // false.
                        val enrollmentFound = getResult.data.enrollments?.any { it.sessionId == sessionId } == true

                        if (enrollmentFound) {
                            dispatch(TrainingResult.Success(getResult.data))
                            publish(TrainingLabel.ShowInfo(InfoType.ENROLLED))
                            // repeat is inline, so this return leaves enroll itself, not just the
                            // current attempt, and stops the polling.
                            return
                        }
                        // The attempt index is zero-based, so the last attempt is index 4. Earlier
                        // attempts that miss the enrollment dispatch nothing. The last one shows
                        // the fetched data and hides the refreshers, but publishes no ENROLLED
                        // message.
                        if (it == GET_ENROLLED_TRAINING_REPEAT_COUNT - 1) {
                            dispatch(TrainingResult.Success(getResult.data))
                            dispatch(TrainingResult.HideSessionRefreshers)
                        }
                    } else if (getResult is TrainingRepoResult.Error) {
                        // A fetch error only matters on the last attempt. It is then reported as a
                        // generic UNKNOWN error, not as the repository's error type.
                        if (it == GET_ENROLLED_TRAINING_REPEAT_COUNT - 1) {
                            publish(TrainingLabel.ShowError(ErrorType.UNKNOWN))
                            dispatch(TrainingResult.HideSessionRefreshers)
                        }
                    }
                }
            }

            is TrainingRepoResult.Error -> {
                // The enroll call itself failed, so no polling happens. The mapped error is shown
                // and the session spinners are cleared.
                publish(TrainingLabel.ShowError(result.type.toErrorType()))
                dispatch(TrainingResult.HideSessionRefreshers)
            }
        }
    }

    /**
     * The session id is used only for the spinner; repository.unenroll takes just the training id.
     * Reloading ignores errors, so the UNENROLLED message still appears when the unenroll
     * succeeded but the reload failed.
     */
    private suspend fun unenroll(trainingId: String, screenType: TrainingState.ScreenType, sessionId: String?) {
        dispatch(TrainingResult.ShowSessionRefresher(sessionId))

        val result = repository.unenroll(trainingId)

        when (result) {
            is TrainingRepoResult.Success -> {
                when (screenType) {
                    TrainingState.ScreenType.ENROLLED_TRAINING -> {
                        // On the enrolled-training screen, the secondary button spinner is shown
                        // during the reload. Afterwards the screen is closed, because the training
                        // is no longer enrolled.
                        dispatch(TrainingResult.ShowSecondaryButtonRefresher)
                        refreshTraining(
                            trainingId = trainingId,
                            enrollmentId = null,
                            screenType = screenType,
                            ignoreErrors = true
                        )
                        publish(TrainingLabel.ShowInfo(InfoType.UNENROLLED))
                        publish(TrainingLabel.Close)
                    }

                    else -> {
                        refreshTraining(
                            trainingId = trainingId,
                            enrollmentId = null,
                            screenType = screenType,
                            ignoreErrors = true
                        )
                        publish(TrainingLabel.ShowInfo(InfoType.UNENROLLED))
                    }
                }
            }

            is TrainingRepoResult.Error -> {
                publish(TrainingLabel.ShowError(result.type.toErrorType()))
                dispatch(TrainingResult.HideSessionRefreshers)
            }
        }
    }

    /**
     * This uses the same repository call as enroll but does not poll. It reloads once for the
     * current screen type, with a null enrollment id, and shows no info message.
     */
    private suspend fun request(trainingId: String, sessionId: String, screenType: TrainingState.ScreenType) {
        dispatch(TrainingResult.ShowSessionRefresher(sessionId))

        val result = repository.enroll(trainingId, sessionId)

        when (result) {
            is TrainingRepoResult.Success -> {
                refreshTraining(trainingId, null, screenType)
            }

            is TrainingRepoResult.Error -> {
                publish(TrainingLabel.ShowError(result.type.toErrorType()))
                dispatch(TrainingResult.HideSessionRefreshers)
            }
        }
    }

    /**
     * This mirrors unenroll without the screen-specific handling. It neither publishes UNENROLLED
     * nor closes the screen, and reload errors are shown.
     */
    private suspend fun revoke(trainingId: String, sessionId: String, screenType: TrainingState.ScreenType) {
        dispatch(TrainingResult.ShowSessionRefresher(sessionId))

        val result = repository.unenroll(trainingId)

        when (result) {
            is TrainingRepoResult.Success -> {
                refreshTraining(trainingId, null, screenType)
            }

            is TrainingRepoResult.Error -> {
                publish(TrainingLabel.ShowError(result.type.toErrorType()))
                dispatch(TrainingResult.HideSessionRefreshers)
            }
        }
    }

    /**
     * This uses the button spinner, not a session spinner. On success it reloads with the current
     * enrollment id so that the same enrollment stays selected.
     */
    private suspend fun confirm(
        trainingId: String,
        sessionId: String?,
        enrollmentId: String?,
        screenType: TrainingState.ScreenType
    ) {
        dispatch(TrainingResult.ShowButtonRefresher)

        // The session id may be null here and is passed to the repository unchanged.
        val result = repository.confirmParticipation(sessionId)

        when (result) {
            is TrainingRepoResult.Success -> {
                refreshTraining(trainingId, enrollmentId, screenType)
            }

            is TrainingRepoResult.Error -> {
                publish(TrainingLabel.ShowError(result.type.toErrorType()))
                dispatch(TrainingResult.HideButtonRefresher)
            }
        }
    }

    /**
     * The button spinner is hidden after both outcomes. On success it is hidden only after the
     * navigator has been asked to open the link.
     */
    private suspend fun join(meetingId: String?) {
        dispatch(TrainingResult.ShowButtonRefresher)

        val result = repository.getWebinarLink(meetingId)

        when (result) {
            is TrainingRepoResult.Success -> {
                navigator.openWebinarApp(result.data)
            }

            is TrainingRepoResult.Error -> {
                publish(TrainingLabel.ShowError(result.type.toErrorType()))
            }
        }

        dispatch(TrainingResult.HideButtonRefresher)
    }

    /**
     * Changing session needs an existing enrollment. Without one, the spinner is hidden and an
     * UNKNOWN error is shown, and the repository is never called.
     */
    private suspend fun choose(
        trainingId: String,
        chooseSessionId: String?,
        currentEnrollmentId: String?,
        screenType: TrainingState.ScreenType
    ) {
        dispatch(TrainingResult.ShowSessionRefresher(chooseSessionId))

        if (currentEnrollmentId == null) {
            dispatch(TrainingResult.HideSessionRefreshers)
            publish(TrainingLabel.ShowError(ErrorType.UNKNOWN))
            return
        }

        val result = repository.chooseSession(chooseSessionId, currentEnrollmentId)

        when (result) {
            is TrainingRepoResult.Success -> {
                // On success, the order is: close the dialog, refresh the courses, then reload
                // this training with the same enrollment id.
                publish(TrainingLabel.CloseChangeSessionDialog)
                refreshCourses()
                refreshTraining(trainingId, currentEnrollmentId, screenType)
            }

            is TrainingRepoResult.Error -> {
                publish(TrainingLabel.ShowError(result.type.toErrorType()))
                dispatch(TrainingResult.HideSessionRefreshers)
            }
        }
    }

    /**
     * Loads the training from the endpoint that matches the screen: the catalog for
     * CATALOG_TRAINING, and the enrolled endpoint for COURSE_TRAINING and ENROLLED_TRAINING. The
     * when over screenType is exhaustive, so a new screen type must be mapped here.
     */
    private suspend fun refreshTraining(
        id: String,
        enrollmentId: String?,
        screenType: TrainingState.ScreenType,
        ignoreErrors: Boolean = false
    ) {
        val result = when (screenType) {
            TrainingState.ScreenType.CATALOG_TRAINING -> repository.getCatalogTraining(id, enrollmentId)
            TrainingState.ScreenType.COURSE_TRAINING,
            TrainingState.ScreenType.ENROLLED_TRAINING -> repository.getEnrolledTraining(id, enrollmentId)
        }

        when (result) {
            is TrainingRepoResult.Success -> {
                // Success dispatches only the data; this method dispatches no hide events in that
                // case.
                dispatch(TrainingResult.Success(result.data))
            }

            is TrainingRepoResult.Error -> {
                // On failure, both kinds of spinner are cleared, whichever one the caller showed.
                // ignoreErrors suppresses only the error message, not this cleanup.
                dispatch(TrainingResult.HideButtonRefresher)
                dispatch(TrainingResult.HideSessionRefreshers)
                if (!ignoreErrors) {
                    publish(TrainingLabel.ShowError(result.type.toErrorType()))
                }
            }
        }
    }

    /**
     * Maps each repository error, including every FeatureErrorType, to the UI ErrorType of the
     * same meaning. Both whens are expressions, so a new repository case fails to compile until it
     * is mapped.
     */
    private fun TrainingRepoError.toErrorType() : ErrorType = when (this) {
        TrainingRepoError.Unknown -> ErrorType.UNKNOWN
        TrainingRepoError.NoConnection -> ErrorType.NO_CONNECTION
        TrainingRepoError.NoConnectionToServer -> ErrorType.NO_CONNECTION_TO_SERVER
        is TrainingRepoError.FeatureError -> {
            when (this.type) {
                TrainingRepoError.FeatureErrorType.CATALOG_DISABLED -> ErrorType.CATALOG_DISABLED
                TrainingRepoError.FeatureErrorType.CANNOT_SELF_ENROLL -> ErrorType.CANNOT_SELF_ENROLL
                TrainingRepoError.FeatureErrorType.CANNOT_SELF_UNENROLL -> ErrorType.CANNOT_SELF_UNENROLL
                TrainingRepoError.FeatureErrorType.MEETING_NOT_FOUND -> ErrorType.MEETING_NOT_FOUND
                TrainingRepoError.FeatureErrorType.CAPACITY_EXCEEDED -> ErrorType.CAPACITY_EXCEEDED
                TrainingRepoError.FeatureErrorType.SESSION_NOT_FOUND -> ErrorType.SESSION_NOT_FOUND
                TrainingRepoError.FeatureErrorType.TRAINING_NOT_FOUND -> ErrorType.TRAINING_NOT_FOUND
            }
        }
    }

    /**
     * Polling limits used by enroll: 5 attempts, with REPEAT_DURATION in milliseconds before each
     * one.
     */
    private companion object {
        const val GET_ENROLLED_TRAINING_REPEAT_COUNT = 5
        const val REPEAT_DURATION = 2000L
    }
}
