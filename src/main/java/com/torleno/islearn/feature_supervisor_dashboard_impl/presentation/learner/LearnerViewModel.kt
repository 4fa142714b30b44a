/*
 * Drives the supervisor's screen for one learner. init puts the employee info and id into the
 * single LearnerState, and loadData then starts flows for the points, leaderboard, badges and
 * certificates previews and the messaging toggle, and requests the learner details using the saved
 * filter settings. Tabs, filter, details and load flags are all held in that state, while one-off
 * actions such as errors, tab jumps, phone or email opening go out as LearnerEvent. Filter edits
 * change only a draft, which becomes the active filter on apply; applying saves the settings and
 * refreshes.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.core_employee.domain.EmployeeStatus
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.users.UserField
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.di.ISupervisorDashboardComponent
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.LearningTrackSummary
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learner.GetLearnerDetailsUseCase
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learner.LearnerContentFilterSettingsInteractor
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learner.LearnerMessagingFeatureToggle
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learner.LearningSection
import com.torleno.islearn.feature_supervisor_dashboard_impl.navigation.IMyTeamNavigator
import com.torleno.islearn.feature_supervisor_dashboard_impl.navigation.LearnerLearningTrackScreen
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.TabMapper
import com.torleno.islearn.feature_terms_of_use_api.domain.ComplaintSource
import com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LearnerViewModel @Inject constructor(
    initialState: LearnerState,
    private val getLearnerDetails: GetLearnerDetailsUseCase,
    private val openComplaintCreation: IOpenComplaintCreationUseCase,
    private val navigator: IMyTeamNavigator,
    private val messagingFeatureToggle: LearnerMessagingFeatureToggle,
    private val learnerContentFilterSettingsInteractor: LearnerContentFilterSettingsInteractor,
    private val learnerItemsMapper: LearnerItemsMapper,
    private val userProvider: IUserProvider,
    private val tabMapper: TabMapper,
) : SingleStateViewModel<LearnerState, LearnerEvent>(initialState) {

    /**
     * Read from the current user on each call rather than kept in state.
     */
    fun isSupervisorCanCreateRequest() = userProvider.getUser().canCreateSupervisorRequest

    /**
     * These lookups run on every access and use the current CurrentState.id, so they must not be used
     * before init has set the id.
     */
    private val refreshAchievements
        get() = ISupervisorDashboardComponent.getRefreshAchievementsUseCase(CurrentState.id)

    private val getPointsPreview
        get() = ISupervisorDashboardComponent.getPointsPreviewUseCase(CurrentState.id)

    private val getLeaderboardPreview
        get() = ISupervisorDashboardComponent.getLeaderboardPreviewUseCase(CurrentState.id)

    private val getBadgesPreview
        get() = ISupervisorDashboardComponent.getBadgesPreviewUseCase(CurrentState.id)

    private val getCertificatesPreview
        get() = ISupervisorDashboardComponent.getCertificatesPreviewUseCase(CurrentState.id)

    /**
     * A new lambda is built on each access, and it passes the given id to the component's
     * achievement storage cleanup.
     */
    private val clearStorageUseCase: (EmployeeId) -> Unit
        get() = { ISupervisorDashboardComponent.clearAchievementsStorage(it) }

    /**
     * Clears stored achievements for whatever id the state holds at destruction, which is the id
     * set by init or, without init, the one from initialState.
     */
    override fun onCleared() {
        clearStorageUseCase(CurrentState.id)
    }

    /**
     * Must run before other actions, because the id it stores keys every lookup.
     * isFirstLoadComplete is reset so that a failing first load stores detailsError instead of
     * sending an event. Tabs are mapped with hasAwards = false here, and loadData maps them again
     * with the real value once details arrive.
     */
    fun init(info: EmployeeInfo, fromObservationChecklists: Boolean) {
        modifyState {
            copy(
                id = EmployeeId(info.id),
                info = info,
                isFirstLoadComplete = false,
                tabs = tabMapper.mapTabs(
                    oldTabs = CurrentState.tabs,
                    employeeInfo = info,
                    hasAwards = false,
                )
            )
        }
        loadData(fromObservationChecklists)
    }

    fun back() = navigator.back()

    /**
     * Marks only the tab at position as selected; a position outside the list, such as 5 with
     * three tabs, leaves no tab selected.
     */
    fun onTabSelected(position: Int) {
        modifyState {
            copy(
                tabs = tabs.mapIndexed { index, tab -> tab.copy(isSelected = index == position) },
            )
        }
    }

    /**
     * isRefreshing is set before the coroutine starts and cleared only after both the details call
     * and the achievements refresh finish. It uses the active filter, not the draft, and passes
     * true as the second argument, as loadData does.
     */
    fun onRefresh() {
        modifyState { copy(isRefreshing = true) }

        viewModelScope.launch {
            // exhaustive makes the compiler require both the Success and Error branches. On Error
            // the learner items are left as they were.
            when (val result = getLearnerDetails(CurrentState.id, true, CurrentState.filter)) {
                is ApiResult.Success -> modifyState {
                    copy(
                        details = result.data,
                        detailsError = null,
                        items = learnerItemsMapper.map(result.data, this.id),
                    )
                }

                is ApiResult.Error -> {
                    // Before the first load has finished, the error is stored in state; afterwards
                    // it goes out as a one-off event, so details already shown are kept.
                    if (CurrentState.isFirstLoadComplete) {
                        event { asEvent(result) }
                    } else {
                        modifyState { copy(detailsError = result.errorType) }
                    }
                }
            }.exhaustive

            // Runs whether the details call succeeded or failed.
            refreshAchievements(CurrentState.id.value)

            modifyState { copy(isRefreshing = false) }
        }
    }

    fun onOpenMessenger() {
        // The chat needs CurrentState.info, which is only complete after the first load. Until then, taps
        // are ignored.
        if (CurrentState.isFirstLoadComplete) {
            with(CurrentState.info) {
                navigator.openDirectChat(
                    Employee(
                        id = EmployeeId(id),
                        name = EmployeeName.from(name),
                        avatarUrl = avatarUrl,
                        status = EmployeeStatus.ACTIVE,
                    )
                )
            }
        }
    }

    /**
     * Only sends the learner id; the screen that handles the event opens the requests.
     */
    fun onOpenSupervisorRequests() {
        event { LearnerEvent.OpenSupervisorRequestsForLearner(CurrentState.id) }
    }

    /**
     * Changes only the draft; nothing is reloaded until onApplyFilter.
     */
    fun onChangeFilter(learningSection: LearningSection) {
        modifyState { copy(filterDraft = filterDraft.copy(learningSection)) }
    }

    /**
     * Flips the catalog flag in the draft only.
     */
    fun onChangeCatalogCourseEnabledState() {
        modifyState {
            copy(
                filterDraft = filterDraft.copy(isCatalogContentEnabled = !filterDraft.isCatalogContentEnabled)
            )
        }
    }

    /**
     * Drops draft edits by resetting the draft to the active filter.
     */
    fun onCancelFilter() {
        modifyState { copy(filterDraft = filter) }
    }

    /**
     * The filter is set before the coroutine starts, so the saved settings and the refresh both
     * use the new value. The refresh runs only after setSettings returns.
     */
    fun onApplyFilter() {
        modifyState { copy(filter = filterDraft) }
        viewModelScope.launch {
            learnerContentFilterSettingsInteractor.setSettings(CurrentState.filter)
            onRefresh()
        }
    }

    /**
     * Uses CurrentState.info as set by init, not the details loaded later.
     */
    fun openLearningTrack(learningTrackSummary: LearningTrackSummary) {
        navigator.openScreen(
            LearnerLearningTrackScreen(
                learningTrackSummary = learningTrackSummary,
                learnerInfo = CurrentState.info,
                showLearnerInfo = false,
            )
        )
    }

    /**
     * Only Phone and Email fields send an event; every other type is ignored.
     */
    fun onDetailsItemClick(item: UserField) {
        when (item.type) {
            UserFieldType.Phone -> event { LearnerEvent.OpenPhone(item.value) }
            UserFieldType.Email -> event { LearnerEvent.OpenEmail(item.value) }
            else -> Unit
        }.exhaustive
    }

    /**
     * Only the About field can be reported, and the complaint carries this learner's id.
     */
    fun onComplainToField(field: UserField) {
        val userId = CurrentState.id.value

        when (field.type) {
            UserFieldType.About -> {
                openComplaintCreation.invoke(ComplaintSource.UserData.AboutInfoField(userId))
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * The id is read once, so all four preview flows are keyed to the same learner. Each flow is
     * collected in viewModelScope and updates state on every emission.
     */
    private fun loadData(fromObservationChecklists: Boolean) {
        val id = CurrentState.id
        getPointsPreview(id.value).onEach { preview ->
            modifyState { withPoints(preview) }
        }.launchIn(viewModelScope)

        getLeaderboardPreview(id.value).onEach { preview ->
            modifyState { withLeaderboard(preview) }
        }.launchIn(viewModelScope)

        getBadgesPreview(id.value).onEach { preview ->
            modifyState { withBadges(preview) }
        }.launchIn(viewModelScope)

        getCertificatesPreview(id.value).onEach { preview ->
            modifyState { withCertificates(preview) }
        }.launchIn(viewModelScope)

        // Each emitted value overwrites isMessageEnabled.
        messagingFeatureToggle.getFlow(CurrentState.id)
            .onEach { isEnabled -> modifyState { copy(isMessageEnabled = isEnabled) } }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            // Saved settings are loaded first, and filter and draft are both set to them so that
            // cancelling shows the saved values. The details request then uses these settings
            // directly.
            val settings = learnerContentFilterSettingsInteractor.getSettings()

            modifyState { copy(filter = settings, filterDraft = settings) }

            when (val result = getLearnerDetails(CurrentState.id, true, settings)) {
                is ApiResult.Success -> {
                    // Tabs are rebuilt from the current tabs with the real hasAwards value from
                    // the details.
                    modifyState {
                        copy(
                            details = result.data,
                            detailsError = null,
                            items = learnerItemsMapper.map(result.data, this.id),
                            tabs = tabMapper.mapTabs(
                                oldTabs = CurrentState.tabs,
                                employeeInfo = CurrentState.info,
                                hasAwards = result.data.hasAwards
                            ),
                        )
                    }
                    // Opened from observation checklists: jump to the on-the-job training tab
                    if (fromObservationChecklists) {
                        // indexOfFirst gives -1 when there is no OnTheJobTraining tab, which
                        // coerceAtLeast turns into 0, so the first tab is selected instead.
                        val index =
                            CurrentState.tabs.indexOfFirst { it.type is LearnerTab.OnTheJobTraining }
                        event(LearnerEvent.SelectTab(index.coerceAtLeast(0)))
                    }
                }

                is ApiResult.Error -> {
                    // On a first load init has reset isFirstLoadComplete, so the error goes into
                    // detailsError; a later call of loadData would send it as an event.
                    if (CurrentState.isFirstLoadComplete) {
                        event { asEvent(result) }
                    } else {
                        modifyState { copy(detailsError = result.errorType) }
                    }
                }
            }
            // Set after success and after failure alike. From then on onOpenMessenger works, and
            // onRefresh errors become events.
            modifyState { copy(isFirstLoadComplete = true) }
            // Achievements are refreshed only after the details call and the flag update.
            refreshAchievements(CurrentState.id.value)
        }
    }

    /**
     * NoInternet maps to ErrorNoConnection and every other error type maps to ErrorOnServer.
     */
    private fun asEvent(error: ApiResult.Error<*>): LearnerEvent {
        return when (error.errorType) {
            ApiResult.ErrorType.NoInternet -> LearnerEvent.ErrorNoConnection
            else -> LearnerEvent.ErrorOnServer
        }
    }
}
