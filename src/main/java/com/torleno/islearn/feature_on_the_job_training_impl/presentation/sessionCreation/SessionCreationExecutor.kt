/*
 * Runs the session editor's logic: each action becomes results for the reducer, events for the UI,
 * use-case calls or navigation through the root executor. Creation walks EMPLOYEE_SELECTION,
 * REVIEWER_SELECTION, CHECKLIST_SELECTION, DATE_TIME_SELECTION and CONFIRMATION; Next checks the
 * current step before moving on, and Back walks the same order in reverse. The EDIT screen is a
 * single page, and submit picks editSession or createSession by behaviour. All date and time rules
 * are left to DateTimeExecutor. State is read through the getState lambda, so each read sees the
 * results reduced so far.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_on_the_job_training_api.FromScreen
import com.torleno.islearn.feature_on_the_job_training_impl.data.CheckReviewerResult
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionDraft
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.CheckReviewerUseCase
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.CreateSessionUseCase
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.EditSessionUseCase
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionCreationChecklistsUseCase
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionCreationEmployeesUseCase
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionCreationReviewersUseCase
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.OnTheJobTrainingExecutor
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.SessionCreationResult.Checklists
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.SessionCreationResult.Employees
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.SessionCreationResult.Reviewers
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationBehaviour
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState.DateTimeState
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState.ListType
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState.Screen
import javax.inject.Inject

/**
 * The session editor's steps: the employee, the observer (who must still be allowed to conduct),
 * the checklist, when it is held, and the confirmation that creates it; or the one page that
 * changes or repeats a session.
 */
internal class SessionCreationExecutor @Inject constructor(
    private val rootExecutor: OnTheJobTrainingExecutor,
    private val getEmployees: GetSessionCreationEmployeesUseCase,
    private val getReviewers: GetSessionCreationReviewersUseCase,
    private val getChecklists: GetSessionCreationChecklistsUseCase,
    private val createSession: CreateSessionUseCase,
    private val editSession: EditSessionUseCase,
    private val checkReviewer: CheckReviewerUseCase,
    private val userProvider: IUserProvider,
    private val dateTimeExecutor: DateTimeExecutor,
    private val dateProvider: IThreeTenDateProvider,
) : Executor<SessionCreationAction, SessionCreationState, SessionCreationResult, SessionCreationEvent>() {

    /**
     * The store exposes this value to the UI, and next uses it to preset the PLANNED mode.
     */
    val isNowModeAvailable get() = dateTimeExecutor.isNowModeAvailable

    /**
     * Back and Refresh act on one snapshot. Next and Submit get the lambda so that submit can read
     * the state again after earlier steps.
     */
    override suspend fun execute(action: SessionCreationAction, getState: () -> SessionCreationState) {
        when (action) {
            is SessionCreationAction.Init -> init(action.behaviour)
            SessionCreationAction.Back -> back(getState())
            SessionCreationAction.Next -> next(getState)
            SessionCreationAction.Refresh -> loadLists(getState())
            SessionCreationAction.Submit -> submit(getState)
            is SessionCreationAction.SelectEmployee -> reduce(Employees.Select(action.id))
            is SessionCreationAction.SelectReviewer -> reduce(Reviewers.Select(action.id))
            is SessionCreationAction.SelectChecklist -> reduce(Checklists.Select(action.id))
            is SessionCreationAction.Search -> reduce(SessionCreationResult.Search(action.query))
            is SessionCreationAction.DateTime -> dateTimeExecutor.results(action).forEach(::reduce)
        }
    }

    /**
     * SetBehaviour goes first so the state is reset before any list results arrive. Edit and
     * Repeat start without loading lists here.
     */
    private suspend fun init(behaviour: SessionCreationBehaviour) {
        reduce(SessionCreationResult.SetBehaviour(behaviour))
        if (behaviour is SessionCreationBehaviour.Creation) {
            loadLists(null)
        }
    }

    /** Loads the lists not loaded yet; the user's own observer entry is picked by default. */
    private suspend fun loadLists(state: SessionCreationState?) {
        // A null state, as from init, loads all three lists. Otherwise a list already in CONTENT
        // is skipped, so a Refresh after one failed load fetches only that one. Each list goes to
        // LOADING, then to Update on success, or to NO_CONNECTION or SERVER_ERROR through
        // asListType.
        if (state == null || state.employees.type != ListType.CONTENT) {
            reduce(Employees.SetType(ListType.LOADING))
            getEmployees().fold({ reduce(Employees.Update(it)) }, { reduce(Employees.SetType(it.asListType())) })
        }
        if (state == null || state.reviewers.type != ListType.CONTENT) {
            reduce(Reviewers.SetType(ListType.LOADING))
            getReviewers().fold(
                { reviewers ->
                    reduce(Reviewers.Update(reviewers))
                    // The default is applied only when no observer is chosen; from init the state
                    // is null, so it is always tried. If no reviewer's id value equals the user's
                    // uid value, nothing is selected.
                    if (state?.reviewers?.selectedId == null) {
                        reviewers.find { it.id.value == userProvider.user.uid?.value }?.let { reduce(Reviewers.Select(it.id)) }
                    }
                },
                { reduce(Reviewers.SetType(it.asListType())) },
            )
        }
        if (state == null || state.checklists.type != ListType.CONTENT) {
            reduce(Checklists.SetType(ListType.LOADING))
            getChecklists().fold({ reduce(Checklists.Update(it)) }, { reduce(Checklists.SetType(it.asListType())) })
        }
    }

    private fun back(state: SessionCreationState) {
        val previous = when (state.screen) {
            // The first creation step and the edit page have no earlier screen, so Back leaves the
            // editor through the root executor.
            Screen.EMPLOYEE_SELECTION, Screen.EDIT -> null
            Screen.REVIEWER_SELECTION -> Screen.EMPLOYEE_SELECTION
            Screen.CHECKLIST_SELECTION -> Screen.REVIEWER_SELECTION
            Screen.DATE_TIME_SELECTION -> Screen.CHECKLIST_SELECTION
            Screen.CONFIRMATION -> Screen.DATE_TIME_SELECTION
        }
        if (previous != null) {
            // The query is cleared while the old screen is still current, because Search applies
            // to the current screen's list; this empties the filter of the list being left.
            reduce(SessionCreationResult.Search(""))
            reduce(SessionCreationResult.SetScreen(previous))
        } else {
            // An editor opened for an employee (from the my-team dashboard) is the whole feature.
            val behaviour = state.behaviour
            // The feature is closed only for Creation that started with a preselected employee;
            // all other cases return to the previous place.
            rootExecutor.onBack(needCloseFeature = behaviour is SessionCreationBehaviour.Creation && behaviour.selectedEmployeeId != null)
        }
    }

    private suspend fun next(getState: () -> SessionCreationState) {
        val state = getState()
        when (state.screen) {
            // Without a chosen employee, Next does nothing.
            Screen.EMPLOYEE_SELECTION -> if (state.employees.selectedId != null) go(Screen.REVIEWER_SELECTION)
            Screen.REVIEWER_SELECTION -> {
                val reviewerId = state.reviewers.selectedId ?: return
                // The loading flag is on during the check, so a submit in that time returns at
                // once.
                reduce(SessionCreationResult.SetLoading(true))
                val result = checkReviewer(reviewerId)
                reduce(SessionCreationResult.SetLoading(false))
                when (result) {
                    CheckReviewerResult.SUCCESS -> go(Screen.CHECKLIST_SELECTION)
                    CheckReviewerResult.INVALID_REVIEWER_ERROR -> event(SessionCreationEvent.ShowReviewerError)
                    CheckReviewerResult.NO_INTERNET_ERROR -> event(SessionCreationEvent.ShowNoInternetError)
                    // Server and unknown failures both show the generic error.
                    CheckReviewerResult.SERVER_ERROR, CheckReviewerResult.UNKNOWN_ERROR -> event(SessionCreationEvent.ShowUnknownError)
                }
            }
            Screen.CHECKLIST_SELECTION -> if (state.checklists.selectedId != null) {
                // When "now" cannot be chosen and no mode is set yet, PLANNED is preset so the
                // date step starts in the only usable mode.
                if (!dateTimeExecutor.isNowModeAvailable && state.dateTime.mode == null) {
                    reduce(SessionCreationResult.DateTime.SetMode(DateTimeState.Mode.PLANNED))
                }
                go(Screen.DATE_TIME_SELECTION)
            }
            // The checks run in order: no mode shows the warning; incomplete input keeps the user
            // on the step with no message; a start in the past raises an event; otherwise the
            // confirmation opens.
            Screen.DATE_TIME_SELECTION -> when {
                state.dateTime.mode == null -> reduce(SessionCreationResult.DateTime.SetModeWarningVisible(true))
                !dateTimeExecutor.isComplete(state.dateTime) -> Unit
                dateTimeExecutor.isInPast(state.dateTime) -> event(SessionCreationEvent.ShowDateInPastError)
                else -> go(Screen.CONFIRMATION)
            }
            // On the last step, Next works the same as Submit.
            Screen.CONFIRMATION, Screen.EDIT -> submit(getState)
        }
    }

    /**
     * The search is reset before the switch, for the same reason as in back.
     */
    private fun go(screen: Screen) {
        reduce(SessionCreationResult.Search(""))
        reduce(SessionCreationResult.SetScreen(screen))
    }

    private suspend fun submit(getState: () -> SessionCreationState) {
        val state = getState()
        // Prevents a second request while one, or the observer check, is still running.
        if (state.isLoading) return
        // A missing choice or start time gives no draft, and submit then returns with no message.
        val draft = state.draft() ?: return
        // The edit page has no date step of its own, so the past-date check is repeated here
        // before saving.
        if (state.screen == Screen.EDIT && dateTimeExecutor.isInPast(state.dateTime)) {
            event(SessionCreationEvent.ShowDateInPastError)
            return
        }
        // The flag is cleared only after the navigation or error below, whatever the outcome.
        reduce(SessionCreationResult.SetLoading(true))
        when (val behaviour = state.behaviour) {
            is SessionCreationBehaviour.Edit -> when (val result = editSession(behaviour.session.id, draft)) {
                is ApiResult.Success -> rootExecutor.openSession(behaviour.session.id, null)
                is ApiResult.Error -> showError(result)
            }
            else -> when (val result = createSession(draft)) {
                is ApiResult.Success -> {
                    // The created session's id and an optional url, destructured from the result.
                    val (sessionId, url) = result.data
                    rootExecutor.openSession(sessionId, FromScreen.CONDUCTING)
                    // The session page is always opened; a session to start now (no start time)
                    // with a url also opens its start page.
                    if (draft.startDateTime == null && url != null) rootExecutor.startSession(sessionId, url)
                }
                is ApiResult.Error -> showError(result)
            }
        }
        reduce(SessionCreationResult.SetLoading(false))
    }

    /**
     * In NOW mode the start and the duration are left null. Otherwise a null from startOf makes
     * the whole draft null, just as a missing employee, observer or checklist does.
     */
    private fun SessionCreationState.draft(): SessionDraft? {
        val isNow = dateTime.mode == DateTimeState.Mode.NOW
        return SessionDraft(
            checklistId = checklists.selectedId ?: return null,
            employeeId = employees.selectedId ?: return null,
            reviewerId = reviewers.selectedId ?: return null,
            startDateTime = if (isNow) null else dateTimeExecutor.startOf(dateTime) ?: return null,
            duration = if (isNow) null else dateTime.duration,
        )
    }

    /**
     * NoInternet maps to its own event; every other error type maps to the generic one.
     */
    private fun showError(error: ApiResult.Error<*>) = event(
        if (error.errorType == ApiResult.ErrorType.NoInternet) SessionCreationEvent.ShowNoInternetError else SessionCreationEvent.ShowUnknownError
    )

    /**
     * Maps a failed list load to the list's error type: NoInternet gives NO_CONNECTION, and
     * anything else gives SERVER_ERROR.
     */
    private fun ApiResult.Error<*>.asListType() =
        if (errorType == ApiResult.ErrorType.NoInternet) ListType.NO_CONNECTION else ListType.SERVER_ERROR

    companion object {
        /** The longest session one may plan, in hours. */
        const val MAX_DURATION = 8
    }
}
