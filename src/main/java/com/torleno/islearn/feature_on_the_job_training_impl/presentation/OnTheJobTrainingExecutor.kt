/*
 * Runs the on-the-job training feature as one state machine. It turns each Action into reducer
 * Results and one-shot Events, calls the use cases that list, load, delete and prepare sessions,
 * and drives the navigator. The session list, session info and session creation screens share one
 * OnTheJobTrainingState, and SetScreen results switch between them. Three mutable fields carry
 * context between calls. The mode from InitMode decides back navigation and whether onboarding
 * appears automatically; the behaviour flow tells session creation whether it creates, edits or
 * repeats; and the last open origin is reused when a session is refreshed. Reloading the session
 * list follows viewing, starting, opening and deleting sessions, so counts and statuses in the
 * list stay current.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreremote.result.ApiResult.ErrorType
import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_on_the_job_training_api.FromScreen
import com.torleno.islearn.feature_on_the_job_training_api.ISessionListUpdater
import com.torleno.islearn.feature_on_the_job_training_api.OnTheJobTrainingMode
import com.torleno.islearn.feature_on_the_job_training_impl.data.GetSessionResult
import com.torleno.islearn.feature_on_the_job_training_impl.data.GetSessionUrlResult
import com.torleno.islearn.feature_on_the_job_training_impl.domain.IOnboardingSettings
import com.torleno.islearn.feature_on_the_job_training_impl.domain.TrainingSessionsCache
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SectionId
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionId
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionSummary
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.TrainingSessionStatus
import com.torleno.islearn.feature_on_the_job_training_impl.domain.sessionCount.SessionCountProducer
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.DeleteSessionUseCase
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetOnboardingUrlUseCase
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionCreationEmployeesUseCase
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionListUseCase
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionSummaryUseCase
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionViewUrlUseCase
import com.torleno.islearn.feature_on_the_job_training_impl.navigation.IOnTheJobTrainingNavigator
import com.torleno.islearn.feature_on_the_job_training_impl.navigation.SessionReportScreen
import com.torleno.islearn.feature_on_the_job_training_impl.navigation.SessionViewScreen
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.OnTheJobTrainingState.Screen
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.IRootExecutor
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationBehaviour
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo.SessionInfoState
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo.SessionSummaryMapper
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList.SessionListItem
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList.SessionListItemMapper
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList.SessionListState
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList.SessionListState.ListState
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList.SessionListState.Tab
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionView.SessionInfoUpdater

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Annotated with FeatureScope, so one instance and its fields are shared within that scope.
 * Through IRootExecutor it also serves session-creation code, which calls startSession,
 * openSession and onBack and reads behaviour.
 */
@FeatureScope
internal class OnTheJobTrainingExecutor @Inject constructor(
    private val getSessionList: GetSessionListUseCase,
    private val getSessionSummary: GetSessionSummaryUseCase,
    private val getSessionCreationEmployees: GetSessionCreationEmployeesUseCase,
    private val deleteSession: DeleteSessionUseCase,
    private val getSessionViewUrl: GetSessionViewUrlUseCase,
    private val getOnboardingUrl: GetOnboardingUrlUseCase,
    private val sessionListItemMapper: SessionListItemMapper,
    private val sessionSummaryMapper: SessionSummaryMapper,
    private val networkStateProvider: INetworkStateProvider,
    private val navigator: IOnTheJobTrainingNavigator,
    private val cache: TrainingSessionsCache,
    private val onboardingSettings: IOnboardingSettings,
    private val userProvider: IUserProvider,
    internal val sessionCountProducer: SessionCountProducer,
    private val sessionInfoUpdater: SessionInfoUpdater,
    internal val sessionListUpdater: ISessionListUpdater,
) : Executor<Action, OnTheJobTrainingState, Result, Event>(), IRootExecutor {

    /**
     * Null means the feature was opened without a specific mode. Only initMode sets it; back() and
     * loadOnboarding read it.
     */
    private var mMode: OnTheJobTrainingMode? = null
    /**
     * Starts as Creation with no preselected employee. initMode, createNewSession, editSession and
     * repeatSession replace it, and onBack reads it to choose which screen to return to.
     */
    private var mBehaviour =
        MutableStateFlow<SessionCreationBehaviour>(SessionCreationBehaviour.Creation())
    /**
     * Holds the last non-null origin given to getSessionInfo. Refreshes pass null, so the summary
     * is mapped with the earlier origin: after opening from screen X, RefreshSession still maps
     * with X.
     */
    private var mLastSessionOpenFrom: FromScreen = FromScreen.UNKNOWN

    /**
     * A read-only view of mBehaviour, so collectors see each new value assigned in this class.
     */
    override val behaviour: StateFlow<SessionCreationBehaviour>
        get() = mBehaviour.asStateFlow()

    override fun onInit() {
        super.onInit()
        // Loads with the default null state getter, so a failure here sets the list's error screen
        // state instead of showing a message.
        coroutineScope.launch { refreshSessionList() }
    }

    override suspend fun execute(
        action: Action,
        getState: () -> OnTheJobTrainingState
    ) {
        when (action) {
            Action.Back -> back(getState)
            is Action.InitMode -> initMode(action.mode)
            Action.CloseOnboarding -> closeOnboarding()
            // Only emits the event and does not persist anything; only closeOnboarding marks
            // onboarding as shown.
            Action.ShowOnboarding -> event(Event.ShowOnboarding)
            Action.OpenOnboardingVideo -> openOnboardingVideo(getState)
            is Action.SessionList -> {
                when (action) {
                    Action.SessionList.Refresh ->
                        refreshSessionList(getState)

                    Action.SessionList.CreateNewSession ->
                        createNewSession(getState)

                    is Action.SessionList.OpenSession ->
                        openSession(action.session)

                    is Action.SessionList.SelectTab ->
                        selectSessionListTab(action.position, getState)

                    is Action.SessionList.SetButtonVisible ->
                        reduce(Result.SessionList.SetButtonVisible(action.isVisible))
                }
            }

            is Action.SessionInfo -> {
                when (action) {
                    Action.SessionInfo.RefreshSession -> refreshSession(getState)
                    Action.SessionInfo.StartReview -> startSession(getState)
                    Action.SessionInfo.CloseSessionMenu ->
                        reduce(Result.SessionInfo.SetMenuVisible(false))

                    Action.SessionInfo.ShowSessionMenu ->
                        reduce(Result.SessionInfo.SetMenuVisible(true))

                    Action.SessionInfo.ShowDeleteSessionWarningDialog ->
                        reduce(Result.SessionInfo.SetDeleteWarningDialogVisible(true))

                    Action.SessionInfo.HideDeleteSessionWarningDialog ->
                        reduce(Result.SessionInfo.SetDeleteWarningDialogVisible(false))

                    Action.SessionInfo.DeleteSession -> deleteSession(getState)
                    Action.SessionInfo.EditSession -> editSession(getState)
                    Action.SessionInfo.RepeatSession -> repeatSession(getState)
                    is Action.SessionInfo.ExpandSection -> expandSection(action.id)
                    is Action.SessionInfo.StartMessaging -> {
                        val employee = action.employee
                        // Builds the domain Employee from the action's fields and converts the raw
                        // name through EmployeeName.from.
                        navigator.openDirectChat(Employee(employee.id, EmployeeName.from(employee.name), employee.avatarUrl))
                    }

                    is Action.SessionInfo.SelectTab -> selectSessionInfoTab(action.position)
                    is Action.SessionInfo.OpenReport -> {
                        val sessionId = action.sessionId
                        // Falls back to an empty checklist name when no session is selected.
                        val name = getState().selectedSession?.checklistName ?: ""
                        navigator.openScreen(
                            SessionReportScreen(sessionId, name)
                        )
                    }

                    is Action.SessionInfo.OpenPublicProfile -> openPublicProfile(action.id)
                }
            }
        }
    }

    private suspend fun refreshSession(getState: () -> OnTheJobTrainingState) {
        // Does nothing without a selected session. It passes a null origin so mLastSessionOpenFrom
        // is reused, then reloads the list.
        val sessionId = getState().selectedSessionId ?: return
        getSessionInfo(sessionId, null)
        refreshSessionList(getState)
    }

    private fun openPublicProfile(id: EmployeeId) {
        val features = userProvider.getFeatures()
        // The profile opens only when at least one of the two features is enabled; when both are
        // off, the tap is silently ignored.
        if (!features.isOrgChartEnabled && !features.isPublicProfileEnabled) return
        navigator.openPublicProfile(id.value)
    }

    private suspend fun openOnboardingVideo(getState: () -> OnTheJobTrainingState) {
        val state = getState()
        val url = state.onboardingState.videoUrl
        // A missing video URL is reported as a no-internet error and onboarding stays open.
        // Otherwise the video opens, and onboarding is then marked shown and closed.
        if (url == null) {
            event(Event.ShowNoInternetError)
            return
        }
        event(Event.OpenOnboardingVideo(url))
        closeOnboarding()
    }

    private suspend fun loadOnboarding() {
        // On success the URL is stored in state. Onboarding shows automatically only if it was
        // never shown and the feature was opened without a mode. Errors are ignored, so no URL is
        // stored.
        when (val result = getOnboardingUrl()) {
            is ApiResult.Success -> {
                reduce(Result.SessionList.SetOnboardingUrl(result.data))
                if (!onboardingSettings.isShown() && mMode == null) {
                    event(Event.ShowOnboarding)
                }
            }

            is ApiResult.Error -> Unit
        }
    }

    /**
     * When needCloseFeature is true, it leaves the feature. Otherwise it leaves the creation
     * screen based on behaviour: a new creation returns to the list after the session count is
     * re-checked, while Edit and Repeat return to the session info they were started from.
     */
    override fun onBack(needCloseFeature: Boolean) {
        if (needCloseFeature) {
            navigator.back()
        } else {
            when (mBehaviour.value) {
                is SessionCreationBehaviour.Creation -> {
                    sessionCountProducer.checkSessionCount()
                    reduce(Result.SetScreen(Screen.SESSION_LIST))
                }

                is SessionCreationBehaviour.Edit,
                is SessionCreationBehaviour.Repeat -> {
                    reduce(Result.SetScreen(Screen.SESSION_INFO))
                }
            }
        }
    }

    override fun startSession(sessionId: SessionId, url: String) {
        // Uses the URL supplied by the caller instead of requesting one. The list reload runs in a
        // separate coroutine, so this method returns without waiting for it.
        navigator.openScreen(SessionViewScreen(url, sessionId.value))
        coroutineScope.launch {
            refreshSessionList()
        }
    }

    override fun openSession(id: SessionId, fromScreen: FromScreen?) {
        // Runs in a coroutine so the caller is not suspended. The info screen is switched on first
        // and fills in once the summary arrives, and then the list is reloaded.
        coroutineScope.launch {
            reduce(Result.SetScreen(Screen.SESSION_INFO))
            getSessionInfo(id, fromScreen)
            refreshSessionList()
        }
    }

    private suspend fun closeOnboarding() {
        // The flag is saved before the close event, so the check in loadOnboarding skips automatic
        // display from then on.
        onboardingSettings.setOnboardingShown(true)
        event(Event.CloseOnboarding)
    }

    private suspend fun startSession(getState: () -> OnTheJobTrainingState) {
        val sessionId = getState().selectedSessionId ?: return
        // The loading flag is set for the request, and every branch below clears it.
        reduce(Result.SessionInfo.SetLoading(true))
        val result = getSessionViewUrl(sessionId)

        when (result) {
            // This constant is matched before the general Error branch because when takes the
            // first match. Moving it below that branch would show the generic error instead of the
            // blocked snackbar.
            GetSessionUrlResult.Error.EMPLOYEE_BLOCKED -> {
                reduce(Result.SessionInfo.SetLoading(false))
                event(Event.ShowEmployeeBlockedSnackbar)
            }

            is GetSessionUrlResult.Error -> {
                reduce(Result.SessionInfo.SetLoading(false))
                processError(result)
            }

            is GetSessionUrlResult.Success -> {
                reduce(Result.SessionInfo.SetLoading(false))
                navigator.openScreen(SessionViewScreen(result.data, sessionId.value))
            }
        }
    }

    /**
     * The mode is stored first because loadOnboarding reads it at the end. SessionCreation
     * preselects the given employee, SessionInfo opens that session, and null resets behaviour to
     * a plain Creation. Onboarding loads only after these steps; in SessionInfo mode, that is
     * after the summary request returns.
     */
    private suspend fun initMode(mode: OnTheJobTrainingMode?) {
        mMode = mode
        when (mode) {
            is OnTheJobTrainingMode.SessionCreation -> {
                mBehaviour.value = SessionCreationBehaviour.Creation(
                    EmployeeId(mode.selectedEmployeeId)
                )
                reduce(Result.SetScreen(Screen.SESSION_CREATION))
            }

            is OnTheJobTrainingMode.SessionInfo -> {
                reduce(Result.SetScreen(Screen.SESSION_INFO))
                getSessionInfo(SessionId(mode.sessionId), mode.fromScreen)
            }

            null -> mBehaviour.value = SessionCreationBehaviour.Creation()
        }
        loadOnboarding()
    }

    private fun selectSessionInfoTab(position: Int) {
        // The position indexes Tab in declaration order and must be a valid index; otherwise
        // values()[position] throws.
        val tab = SessionInfoState.Tab.values()[position]
        reduce(Result.SessionInfo.SelectTab(tab))
    }

    private fun expandSection(id: SectionId) {
        reduce(Result.SessionInfo.SetSectionExpand(id))
    }

    private suspend fun deleteSession(getState: () -> OnTheJobTrainingState) {
        // This check runs before the dialog is hidden, so when offline, or when no session is
        // selected, the warning dialog stays visible.
        if (networkStateProvider.isOffline()) {
            event(Event.ShowNoInternetError)
            return
        }
        val sessionId = getState().selectedSessionId ?: return
        reduce(Result.SessionInfo.SetDeleteWarningDialogVisible(false))
        // Shows the loading screen type while the request runs; the error branch restores CONTENT.
        reduce(Result.SessionInfo.SetScreenType(SessionInfoState.ScreenType.LOADING))
        val result = deleteSession.invoke(sessionId)

        when (result) {
            is ApiResult.Error -> {
                // On failure the message is shown, content is restored and the list is reloaded,
                // while the user stays on the session.
                processError(result)
                reduce(Result.SessionInfo.SetScreenType(SessionInfoState.ScreenType.CONTENT))
                refreshSessionList(getState)
            }

            is ApiResult.Success -> {
                // The dashboard is told at once, as the list reloaded below is lost if the user leaves first.
                sessionListUpdater.update()
                // Leave the deleted session after a short pause
                coroutineScope.launch {
                    // Waits DELETE_DELAY (700 ms). It then switches to the list, re-checks the
                    // session count and reloads the list, in that order. This runs in its own
                    // coroutine, so deleteSession returns before the pause ends.
                    delay(DELETE_DELAY)
                    reduce(Result.SetScreen(Screen.SESSION_LIST))
                    sessionCountProducer.checkSessionCount()
                    refreshSessionList(getState)
                }
            }
        }
    }

    private fun editSession(getState: () -> OnTheJobTrainingState) {
        // Both the selected id and a cached copy of the session are needed. If either is missing,
        // nothing happens and the menu stays open.
        val sessionId = getState().selectedSessionId ?: return
        val session = cache[sessionId] ?: return
        reduce(Result.SessionInfo.SetMenuVisible(false))
        // Behaviour is set before the screen switch, so the creation screen sees Edit with the
        // cached session when it appears.
        mBehaviour.value = SessionCreationBehaviour.Edit(session)
        reduce(Result.SetScreen(Screen.SESSION_CREATION))
    }

    private fun repeatSession(getState: () -> OnTheJobTrainingState) {
        val sessionId = getState().selectedSessionId ?: return
        // Same steps as editSession, except that behaviour becomes Repeat with the cached session.
        val session = cache[sessionId] ?: return
        reduce(Result.SessionInfo.SetMenuVisible(false))
        mBehaviour.value = SessionCreationBehaviour.Repeat(session)
        reduce(Result.SetScreen(Screen.SESSION_CREATION))
    }

    private suspend fun createNewSession(getState: () -> OnTheJobTrainingState) {
        // When offline, it returns before behaviour is changed or loading is shown.
        if (networkStateProvider.isOffline()) {
            event(Event.ShowNoInternetError)
            return
        }
        // Resets to Creation with no preselected employee, so a preselection left by an earlier
        // InitMode is dropped.
        mBehaviour.value = SessionCreationBehaviour.Creation()
        reduce(Result.SessionList.SetLoading(true))
        val result = getSessionCreationEmployees()

        when (result) {
            is ApiResult.Error -> {
                reduce(Result.SessionList.SetLoading(false))
                processError(result)
                // The list is reloaded only for errors other than NoInternet.
                if (result.errorType != ErrorType.NoInternet) {
                    refreshSessionList(getState)
                }
            }

            is ApiResult.Success -> {
                // The screen switches to creation only if the loading flag set above is still on.
                // If the flag was cleared while the request ran, the employees result leads to no
                // screen change.
                if (getState().listState.isLoading) {
                    reduce(Result.SetScreen(Screen.SESSION_CREATION))
                    reduce(Result.SessionList.SetLoading(false))
                }
            }
        }
    }

    private suspend fun openSession(session: SessionListItem.Session) {
        // Finished sessions go straight to their report, and the info screen is never shown for
        // them.
        if (session.status is TrainingSessionStatus.Finished) {
            navigator.openScreen(
                SessionReportScreen(session.id.value, session.checklistName)
            )
            return
        }
        event(Event.ResetSessionToolBarExpandState)
        // The selected session and the SESSION_INFO tab are put in state before the summary is
        // requested.
        reduceSuspend(Result.SessionList.OpenSession(session, session.fromScreen))
        reduceSuspend(Result.SessionInfo.SelectTab(SessionInfoState.Tab.SESSION_INFO))
        getSessionInfo(session.id, session.fromScreen)
    }

    private suspend fun getSessionInfo(sessionId: SessionId, fromScreen: FromScreen?) {
        // Only a non-null origin overwrites the remembered one; success mapping then uses the
        // given origin or the remembered one.
        if (fromScreen != null) {
            mLastSessionOpenFrom = fromScreen
        }
        val result = getSessionSummary(sessionId)
        when (result) {
            is GetSessionResult.Error -> onGetSessionError(result)
            is GetSessionResult.Success -> onGetSessionSuccess(
                result, fromScreen ?: mLastSessionOpenFrom
            )
        }
    }

    private fun onGetSessionSuccess(
        result: GetSessionResult.Success<SessionSummary>,
        fromScreen: FromScreen,
    ) {
        // The mapper combines the summary with the origin. The result updates the info state keyed
        // by the session's id, and a present status is passed to sessionInfoUpdater.
        val data = sessionSummaryMapper.map(
            result.data,
            fromScreen
        )
        reduce(Result.SessionInfo.UpdateData(result.data.session.id, data = data))
        data.toolbarState.status?.let(sessionInfoUpdater::setStatus)
        // When a loaded session turns out to be finished, the executor switches back to the list
        // screen.
        if (data.toolbarState.status is TrainingSessionStatus.Finished) {
            reduce(Result.SetScreen(Screen.SESSION_LIST))
        }
    }

    private fun onGetSessionError(result: GetSessionResult.Error) {
        // Each error becomes the matching info screen type, and no snackbar event is sent.
        when (result) {
            GetSessionResult.Error.NO_CONNECTION ->
                reduce(Result.SessionInfo.UpdateStateType(SessionInfoState.ScreenType.NO_CONNECTION))

            GetSessionResult.Error.SERVER_ERROR ->
                reduce(Result.SessionInfo.UpdateStateType(SessionInfoState.ScreenType.SERVER_ERROR))

            GetSessionResult.Error.SESSION_NOT_FOUND ->
                reduce(Result.SessionInfo.UpdateStateType(SessionInfoState.ScreenType.SESSION_NOT_FOUND))
        }
    }

    private fun back(getState: () -> OnTheJobTrainingState) {
        // Decides by current screen: the list leaves the feature, the creation screen ignores Back
        // here, and info returns to the list after a session count check.
        fun backScreenState(getState: () -> OnTheJobTrainingState) {
            when (getState().screen) {
                Screen.SESSION_LIST -> navigator.back()
                Screen.SESSION_CREATION -> Unit
                Screen.SESSION_INFO -> {
                    sessionCountProducer.checkSessionCount()
                    reduce(Result.SetScreen(Screen.SESSION_LIST))
                }
            }
        }
        val mode = mMode
        // Known mode values: null uses the screen rules, SessionInfo with an UNKNOWN origin also
        // uses them, and SessionInfo from a known screen or SessionCreation mode leaves the
        // feature. For example, opening info from another screen and pressing Back returns to that
        // screen.
        when {
            mode == null -> backScreenState(getState)
            mode is OnTheJobTrainingMode.SessionInfo -> {
                when (mode.fromScreen) {
                    FromScreen.UNKNOWN -> backScreenState(getState)
                    else -> navigator.back()
                }
            }

            else -> navigator.back()
        }
    }

    private fun selectSessionListTab(position: Int, getState: () -> OnTheJobTrainingState) {
        val tab = SessionListState.Tab.values()[position]
        // Button events are sent only when the tab actually changes and the user is a reviewer;
        // the selected tab is reduced in every case.
        if (tab != getState().listState.selectedTab && getState().listState.isReviewer) {
            when (tab) {
                Tab.USER_AS_REVIEWER -> {
                    // A tab with no list state counts as not empty, because null differs from
                    // EMPTY, so the button is shown.
                    val isListEmpty =
                        getState().listState.listStates[tab]?.type == ListState.Type.EMPTY
                    if (!isListEmpty) {
                        event(Event.ShowNewSessionButton)
                    }
                }
                Tab.USER_AS_EMPLOYEE -> {
                    event(Event.HideNewSessionButton)
                }
            }
        }
        reduce(Result.SessionList.SetSelectedTab(tab))
    }

    // Without a known state, load errors are shown as the screen state instead of a message
    private suspend fun refreshSessionList(getState: () -> OnTheJobTrainingState? = { null }) {
        // The refreshing flag is set here and cleared on both outcomes below.
        reduce(Result.SessionList.SetRefreshing(true))
        when (val result = getSessionList()) {
            is ApiResult.Success -> {
                reduce(Result.SessionList.SetRefreshing(false))
                // Maps the loaded data for display and adds the current user's observer flag.
                reduce(
                    Result.SessionList.UpdateData(
                        data = result.data.let(sessionListItemMapper::map),
                        isJobTrainingObserver = userProvider.getUser().isJobTrainingObserver
                    )
                )
            }

            is ApiResult.Error -> {
                reduce(Result.SessionList.SetRefreshing(false))
                // With the default getter, the state is null, so isContent is false. For example,
                // an offline first load sets NO_CONNECTION as the screen state, while a failed
                // reload over shown content only emits a no-internet event.
                val isContent = getState()?.listState?.screenState == ScreenState.CONTENT
                if (isContent) {
                    processError(result)
                } else {
                    val screenState = when (result.errorType) {
                        ErrorType.NoInternet -> ScreenState.NO_CONNECTION
                        else -> ScreenState.SERVER_ERROR
                    }
                    reduce(Result.SetScreenState(screenState))
                }
            }
        }
    }

    companion object {
        /**
         * Milliseconds, as passed to delay before leaving a deleted session.
         */
        private const val DELETE_DELAY = 700L
    }

    /**
     * Only NoInternet gets its own message; every other API error type shows the generic error.
     */
    private fun processError(error: ApiResult.Error<*>) {
        when (error.errorType) {
            ErrorType.NoInternet -> event(Event.ShowNoInternetError)
            else -> event(Event.ShowUnknownError)
        }
    }

    /**
     * NO_CONNECTION maps to the no-internet message and every other URL error to the generic one.
     * startSession handles EMPLOYEE_BLOCKED before it can reach this method.
     */
    private fun processError(error: GetSessionUrlResult.Error) {
        when (error) {
            GetSessionUrlResult.Error.NO_CONNECTION -> event(Event.ShowNoInternetError)
            else -> event(Event.ShowUnknownError)
        }
    }
}
