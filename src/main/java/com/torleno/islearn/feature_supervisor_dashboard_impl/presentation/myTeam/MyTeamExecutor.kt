/*
 * Turns My Team screen actions into state results, one-shot UI events, navigation calls and
 * updates to the shared dashboard synchronizer. Every action enters through execute, which hands
 * it to a helper. Most helpers that change active filters or the period reduce the change with
 * reduceSuspend and then call refreshMyTeam, which reads the active filters through getState,
 * reloads the dashboard data and chooses the screen type. A CommonState from the synchronizer
 * comes back in as SynchronizeState. It updates the bread crumbs, is reduced and triggers a
 * refresh that keeps the cache. Bread crumbs and the last applied common state live in fields
 * between actions.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.core_employee.domain.EmployeeStatus
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_supervisor_dashboard_api.CommonState
import com.torleno.islearn.feature_supervisor_dashboard_api.MessengerAction
import com.torleno.islearn.feature_supervisor_dashboard_api.SynchronizedState
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Department
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentBreadCrumb
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentId
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.GroupType
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.MeasureCustomPeriodUseCase
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.VisibleItemSearcher
import com.torleno.islearn.feature_supervisor_dashboard_api.isSubordinationTypeFilterEnabled
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardCache
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardVersionProvider
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningFilters.GetLearningFilterContentUseCase
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningFilters.SearchLearningFilterContentUseCase
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.GetDashboardDataUseCase
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.Learner
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.LearnerContent
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.toEmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.root.DashboardSynchronizer
import com.torleno.islearn.feature_supervisor_dashboard_impl.navigation.IMyTeamNavigator
import com.torleno.islearn.feature_supervisor_dashboard_impl.navigation.LearnerLearningTrackScreen
import com.torleno.islearn.feature_supervisor_dashboard_impl.navigation.LearnerScreen
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.SupervisorRequestsFeatureFlagsProvider
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.FiltersState
import com.torleno.islearn.feature_supervisor_dashboard_ui.ActionsMapper

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@FeatureScope
internal class MyTeamExecutor @Inject constructor(
    private val getDashboardData: GetDashboardDataUseCase,
    private val getLearningFilterContent: GetLearningFilterContentUseCase,
    private val searchLearningFilterContent: SearchLearningFilterContentUseCase,
    private val measureCustomPeriodUseCase: MeasureCustomPeriodUseCase,
    private val navigator: IMyTeamNavigator,
    private val visibleItemSearcher: VisibleItemSearcher<Learner>,
    private val versionProvider: IDashboardVersionProvider,
    private val userProvider: IUserProvider,
    private val supervisorRequestsFeatureFlagsProvider: SupervisorRequestsFeatureFlagsProvider,
    private val dashboardCache: IDashboardCache,
    private val dashboardSynchronizer: DashboardSynchronizer,
    private val actionsMapper: ActionsMapper,
) : Executor<MyTeamAction, MyTeamState, MyTeamResult, MyTeamEvent>() {

    /**
     * Holds the bread crumb list from the last synchronizeState call. updateBreadCrumbs compares
     * the new last crumb with this list's last crumb and takes the scroll position from the old
     * one. It is written only by updateBreadCrumbs.
     */
    private val mBreadCrumbs = MutableStateFlow<List<DepartmentBreadCrumb>>(emptyList())
    /**
     * Last CommonState applied by synchronizeState, used to drop repeated states. It starts as
     * CommonState.default(), so an incoming state equal to the default is ignored even the first
     * time it arrives.
     */
    private var mCommonState = CommonState.default()

    override fun onInit() {
        super.onInit()
        // Collects the user flow for as long as coroutineScope lives. Each emitted user reduces
        // the group-chat flag, which openMessenger later reads to choose between the action menu
        // and a direct chat.
        userProvider.userFlow.onEach {
            reduce(MyTeamResult.SetGroupChatEnabled(it.canCreateGroupChatFromSupervisorDashboard))
        }.launchIn(coroutineScope)
    }

    override suspend fun execute(action: MyTeamAction, getState: () -> MyTeamState) {
        when (action) {
            // A manual refresh first turns on the preloading indicator, then refreshes with the
            // default invalidateCache = true.
            MyTeamAction.RefreshMyTeam -> refreshMyTeamWithRefresher(getState)
            is MyTeamAction.OpenDepartment -> openDepartment(action)
            is MyTeamAction.OnLearnerClick -> {
                // The keyboard is hidden before the click opens a dialog or a screen.
                event(MyTeamEvent.HideKeyboard)
                handleLearnerClick(action.learner)
            }

            is MyTeamAction.OpenSupervisorConversation -> with(action.supervisor) {
                // The supervisor is turned into an Employee for the direct chat. Status is always
                // ACTIVE here, whatever the supervisor's data says.
                val employee = Employee(
                    id = EmployeeId(this.id.value),
                    name = EmployeeName.from(this.name),
                    avatarUrl = this.avatarUrl,
                    status = EmployeeStatus.ACTIVE,
                )
                navigator.openDirectChat(employee)
            }

            is MyTeamAction.OpenLearnerMessengerMenu -> openMessenger(action.learner, getState)
            is MyTeamAction.OpenDepartmentMessenger -> openMessenger(action.department)
            is MyTeamAction.OpenFilterWithType -> openFilters(action.type, getState)
            // Without a type, openFilters only switches to the main filter and returns before the
            // delayed scroll.
            MyTeamAction.OpenFilters -> openFilters(getState = getState)
            // Applying the main filters only reduces the change. No reload follows here, while
            // ResetFilters does reload.
            MyTeamAction.ApplyFilters -> applyFilters()
            MyTeamAction.ResetFilters -> resetFilters(getState)
            is MyTeamAction.UpdateSingleEnrollmentTypeFilter -> updateSingleEnrollmentTypeFilter(
                action,
                getState,
            )

            is MyTeamAction.UpdateMultiEnrollmentTypeFilter -> updateMultiEnrollmentTypeFilter(
                action,
                getState,
            )

            is MyTeamAction.UpdateSubordinationTypeFilter -> updateSubordinationFilters(
                action.filter,
                getState,
            )

            is MyTeamAction.ChangeAttentionSelection -> reduce(MyTeamResult.ChangeAttentionSelection(action.attentionType))
            // Opening the learning filter shows a loading state and fetches its content. Apply and
            // delete reload the team, while cancel only rolls back the draft.
            MyTeamAction.OpenLearningFilter -> openLearningFilter()
            MyTeamAction.ApplyLearningFilter -> applyLearningFilter(getState)
            MyTeamAction.CancelLearningFilter -> cancelLearningFilter()
            MyTeamAction.DeleteLearningFilter -> deleteLearningFilter(getState)
            is MyTeamAction.SelectCourse -> selectLearningCourse(action)
            is MyTeamAction.SelectTraining -> selectLearningTraining(action)
            is MyTeamAction.SelectAll -> selectLearningAll()
            is MyTeamAction.SearchLearningFilter -> searchLearningFilter(getState, action)
            is MyTeamAction.UpdateLearningFilterCoursesExpandState -> updateLearningFilterCoursesExpandState(
                action,
            )

            is MyTeamAction.UpdateLearningFilterTrainingsExpandState -> updateLearningFilterTrainingsExpandState(
                action,
            )
            // The period filter follows the same pattern: apply and reset push the period to the
            // synchronizer and reload, while cancel only rolls back the draft.
            MyTeamAction.OpenPeriodFilter -> openPeriodFilter()
            MyTeamAction.ApplyPeriodFilter -> applyPeriodFilter(getState)
            MyTeamAction.CancelPeriodFilter -> cancelPeriodFilter()
            MyTeamAction.ResetPeriodFilter -> resetPeriodFilter(getState)
            is MyTeamAction.UpdatePeriodFilterInnerDraft -> reduce(
                MyTeamResult.UpdatePeriodFilterInnerDraft(action.filterPeriod),
            )

            is MyTeamAction.UpdatePeriodFilterStartDate -> updateFilterPeriodStartDate(
                getState,
                action,
            )

            is MyTeamAction.UpdatePeriodFilterEndDate -> updateFilterPeriodEndDate(
                getState,
                action,
            )

            is MyTeamAction.ShowToast -> showToast(action)
            is MyTeamAction.OpenSupervisorRequestsForLearner ->
                openSupervisorRequestsForLearner(getState, action.selectedLearnerId.value)

            is MyTeamAction.OpenSupervisorRequestsForDepartment ->
                openSupervisorRequestsForDepartment(getState, action.departmentId)

            // Sort, search and query actions are pure state changes with no loading or navigation.
            MyTeamAction.OpenSort -> reduce(MyTeamResult.SetSortOpen(true))
            MyTeamAction.CloseSort -> reduce(MyTeamResult.SetSortOpen(false))
            is MyTeamAction.ApplySort -> reduce(MyTeamResult.ApplySort(action.sortType))
            MyTeamAction.CancelSearch -> reduce(MyTeamResult.CancelSearch)
            MyTeamAction.OpenSearch -> reduce(MyTeamResult.OpenSearch)
            is MyTeamAction.ChangeQuery -> reduce(MyTeamResult.ChangeQuery(action.query))
            is MyTeamAction.ChangeGroupType -> dashboardSynchronizer.setGroupType(action.type)
            is MyTeamAction.SynchronizeState -> synchronizeState(action.state, getState)
            is MyTeamAction.ExecuteMessengerAction -> executeMessengerAction(action.action, getState)
            is MyTeamAction.OpenChatCreationWithFilteredEmployees -> {
                // Opens group chat creation with the ids passed in the action. No tree walk
                // happens here, unlike department messaging.
                openChatCreationWithFilteredEmployees(action.employeeIds)
            }
        }
    }

    /**
     * Any exception thrown by reduce is swallowed by runCatching, so clearing never fails for the
     * caller.
     */
    fun clearState() {
        runCatching {
            reduce(MyTeamResult.Clear)
        }
    }

    /**
     * Publishes the number of applied active filters for the LEARNING tab to the synchronizer. It
     * reads the active filters, not the draft ones.
     */
    fun changeFiltersCounter(getState: () -> MyTeamState) {
        dashboardSynchronizer.setCountOfAppliedFilters(
            SynchronizedState.Tab.LEARNING,
            getState().filters.active.countOfApplied,
        )
    }

    private fun openChatCreationWithFilteredEmployees(employeeIds: List<EmployeeId>) {
        val ids = employeeIds.map { it.value }
        navigator.openGroupChatCreation(ids)
    }

    /**
     * With group chats enabled, the learner is stored as the selected employee and an action menu
     * built by actionsMapper is shown. A later ExecuteMessengerAction reads that selected
     * employee. With group chats disabled, a direct chat opens at once.
     */
    private fun openMessenger(employee: Learner, getState: () -> MyTeamState) {
        event(MyTeamEvent.HideKeyboard)
        val isGroupChatEnabled = getState().messengerState.isGroupChatEnabled
        if (isGroupChatEnabled) {
            reduce(MyTeamResult.SetSelectedEmployee(employee))
            val actions = actionsMapper.map()
            event(MyTeamEvent.OpenMessengerMenu(actions))
        } else {
            val employeeInfo = employee.toEmployeeInfo()
            val emp = Employee(
                id = EmployeeId(employeeInfo.id),
                name = EmployeeName.from(employeeInfo.name),
                avatarUrl = employeeInfo.avatarUrl,
                status = EmployeeStatus.ACTIVE,
            )
            navigator.openDirectChat(emp)
        }
    }

    /**
     * Collects every employee id in the department and in all its nested subdepartments, then
     * opens group chat creation with them. Example: department A has employees 1 and 2, and its
     * subdepartment B has 3; the walk gives [1, 2, 3].
     */
    private fun openMessenger(department: Department<Learner>) {
        event(MyTeamEvent.HideKeyboard)
        val employeeIds = buildList {
            findEmployees(this, department)
        }
        navigator.openGroupChatCreation(employeeIds)
    }

    /**
     * Depth-first recursion: a department's own employees come before its subdepartments'
     * employees. Ids are not deduplicated, so someone listed in two departments appears twice.
     */
    private fun findEmployees(list: MutableList<String>, department: Department<Learner>) {
        list.addAll(department.employees.map { it.id.value })
        department.departments.forEach { findEmployees(list, it) }
    }

    private fun executeMessengerAction(
        action: MessengerAction,
        getState: () -> MyTeamState,
    ) {
        // Does nothing when no employee was stored by openMessenger.
        val selectedEmployee = getState().messengerState.selectedEmployee ?: return
        when (action) {
            MessengerAction.OPEN_MESSENGER -> {
                val employeeInfo = selectedEmployee.toEmployeeInfo()
                val employee = Employee(
                    id = EmployeeId(employeeInfo.id),
                    name = EmployeeName.from(employeeInfo.name),
                    avatarUrl = employeeInfo.avatarUrl,
                    status = EmployeeStatus.ACTIVE,
                )
                navigator.openDirectChat(employee)
            }

            MessengerAction.ADD_TO_GROUP_CHAT -> {
                // Only the selected employee is passed to member addition, as a one-element list.
                val employeeIds = listOf(selectedEmployee.id.value)
                navigator.openGroupChatMemberAddition(employeeIds)
            }
        }
    }

    /**
     * Order matters here. Bread crumbs are compared against the state as it was before
     * SynchronizeState is reduced. The refresh then runs with invalidateCache = false, unlike the
     * user-triggered refreshes.
     */
    private suspend fun synchronizeState(state: CommonState, getState: () -> MyTeamState) {
        if (mCommonState == state) return
        mCommonState = state
        updateBreadCrumbs(state.breadCrumbs, getState())
        reduceSuspend(MyTeamResult.SynchronizeState(state))
        refreshMyTeam(getState, invalidateCache = false)
    }

    /**
     * Opens the department named by the last crumb (null meaning the root) only when it differs
     * from the currently opened one, and scrolls at the same moment. In BY_DEPARTMENTS grouping
     * the scroll target is the listPosition of the previous last crumb; in other groupings it is
     * 0. Example: going back from a crumb recorded with listPosition 12 scrolls to 12.
     */
    private fun updateBreadCrumbs(
        breadCrumbs: List<DepartmentBreadCrumb>,
        state: MyTeamState,
    ) {
        val lastBreadCrumb = breadCrumbs.lastOrNull()
        val oldLastBreadCrumb = mBreadCrumbs.value.lastOrNull()
        // With no previous crumb, the position falls back to 0.
        val oldPosition = oldLastBreadCrumb?.listPosition ?: 0
        val scrollPosition = when (state.groupState.groupType) {
            GroupType.BY_DEPARTMENTS -> oldPosition
            else -> 0
        }
        // If both the last crumb and the opened department are null, nothing is reduced and no
        // scroll happens.
        if (lastBreadCrumb?.departmentId != state.dashboardState.openedDepartmentId) {
            reduce(MyTeamResult.OpenDepartment(lastBreadCrumb?.departmentId))
            event(MyTeamEvent.ScrollToPosition(scrollPosition))
        }
        // tryEmit on a MutableStateFlow always succeeds. The list is stored even when no
        // department change was reduced, so the next comparison uses it.
        mBreadCrumbs.tryEmit(breadCrumbs)
    }

    /**
     * Does not reduce the opened department itself. It only adds a crumb, which records the
     * current listPosition, to the synchronizer and scrolls to the top. The department opens when
     * the synchronized bread crumbs come back through synchronizeState.
     */
    private fun openDepartment(intent: MyTeamAction.OpenDepartment) {
        val breadCrumb = DepartmentBreadCrumb(
            departmentId = intent.departmentId,
            name = intent.departmentName,
            listPosition = intent.listPosition,
        )
        dashboardSynchronizer.addBreadCrumb(breadCrumb)
        event(MyTeamEvent.ScrollToPosition(0))
    }

    private suspend fun refreshMyTeamWithRefresher(getState: () -> MyTeamState) {
        // Turned on only for manual refreshes. Filter-driven and synchronized refreshes skip it.
        reduceSuspend(MyTeamResult.SetMyTeamPreloadingState(true))
        refreshMyTeam(getState)
    }

    private suspend fun refreshMyTeam(
        getState: () -> MyTeamState,
        invalidateCache: Boolean = true,
    ) {
        // Sort is offered only on dashboard version V2, and this is re-reduced on every refresh.
        val isSortEnabled = versionProvider.version == IDashboardVersionProvider.DashboardVersion.V2
        reduceSuspend(MyTeamResult.SetSortEnabled(isSortEnabled))

        // Uses the applied filters, not the draft being edited in the filter sheet.
        val filters = getState().filters.active
        when (val result = getDashboardData(filters, invalidateCache)) {
            is ApiResult.Success -> {
                val departments = result.data.departments
                val currentUser = userProvider.user

                // Visibility of the subordination filter depends on the loaded departments and on
                // the current user's uid, which may be null.
                val subordinationFilterVisibility = departments.isSubordinationTypeFilterEnabled(
                    currentUser.uid?.value,
                )
                // && binds tighter than ||, so the screen shows CONTENT when the data has
                // employees and the cache holds departments, or when the active filters are not
                // default. Example: no employees but a non-default filter gives CONTENT; employees
                // present but an empty cache with default filters gives EMPTY.
                val screenType = if (
                    result.data.hasEmployees &&
                    dashboardCache.departments.isNotEmpty() ||
                    !getState().filters.active.isDefault(
                        userProvider.features.isEnrollmentTypeV2Enabled,
                    )
                ) {
                    SynchronizedState.ScreenType.CONTENT
                } else {
                    SynchronizedState.ScreenType.EMPTY
                }
                dashboardSynchronizer.setScreenType(screenType)

                reduce(
                    MyTeamResult.UpdateTeamItems(
                        result,
                        subordinationFilterVisibility = subordinationFilterVisibility,
                    ),
                )
            }

            is ApiResult.Error -> {
                // On failure the preloading indicator is turned off. With nothing cached, the
                // whole screen switches to NO_INTERNET or SERVER_ERROR; with cached data the
                // content stays and only a ShowError event is sent.
                reduce(MyTeamResult.SetMyTeamPreloadingState(false))
                if (dashboardCache.isEmpty()) {
                    val screenType = if (result.errorType == ApiResult.ErrorType.NoInternet) {
                        SynchronizedState.ScreenType.NO_INTERNET
                    } else {
                        SynchronizedState.ScreenType.SERVER_ERROR
                    }
                    dashboardSynchronizer.setScreenType(screenType)
                } else {
                    event(MyTeamEvent.ShowError(result.errorType))
                }
            }
        }
    }

    /**
     * Courses and trainings open dialogs through events, a learning track opens its screen with
     * the learner info shown, and a learner without content opens the learner screen.
     */
    private fun handleLearnerClick(learner: Learner) {
        when (val content = learner.content) {
            is LearnerContent.Course -> event(
                MyTeamEvent.OpenCourseDialog(content.value, learner.toEmployeeInfo()),
            )

            is LearnerContent.LearningTrack -> navigator.openScreen(
                LearnerLearningTrackScreen(
                    learningTrackSummary = content.value,
                    learnerInfo = learner.toEmployeeInfo(),
                    showLearnerInfo = true,
                ),
            )

            is LearnerContent.Training -> event(
                MyTeamEvent.OpenTrainingDialog(content.value, learner.toEmployeeInfo()),
            )

            // The false flag is passed to LearnerScreen alongside the learner info.
            null -> navigator.openScreen(LearnerScreen(learner.toEmployeeInfo(), false))
        }.exhaustive
    }

    /**
     * The main filter is always opened first. When a type is given, the code waits
     * SCROLL_TO_FILTER_DELAY, then reads the root filter items and scrolls to the first matching
     * item.
     */
    private suspend fun openFilters(
        type: FiltersState.StandaloneFilterType? = null,
        getState: () -> MyTeamState,
    ) {
        reduceSuspend(MyTeamResult.UpdateFilterStateType(MyTeamState.FilterType.MAIN_FILTER))
        type ?: return
        delay(SCROLL_TO_FILTER_DELAY)

        val items = getState().filters.rootFilterItems
        val index = when (type) {
            // indexOfFirst yields -1 when no matching item exists, and that value is sent in
            // ScrollToFilter as it is. Types other than subordination and enrollment scroll to
            // index 0.
            FiltersState.StandaloneFilterType.SUBORDINATION_TYPE -> items.indexOfFirst {
                it is RootFilterItem.Subordination
            }

            FiltersState.StandaloneFilterType.ENROLLMENT_TYPE -> items.indexOfFirst {
                it is RootFilterItem.Enrollment
            }

            else -> 0
        }
        event(MyTeamEvent.ScrollToFilter(index))
    }

    private fun applyFilters() {
        reduce(MyTeamResult.ApplyFilterChanges)
    }

    /**
     * Unlike applyFilters, resetting reloads the team right after the reset is reduced.
     */
    private suspend fun resetFilters(getState: () -> MyTeamState) {
        reduceSuspend(MyTeamResult.ResetFilters)
        refreshMyTeam(getState)
    }

    private suspend fun openLearningFilter() {
        // The loading state is set before the request. On error only ShowError is sent, so this
        // code does not change the filter state type away from LOADING.
        reduce(MyTeamResult.UpdateFilterStateType(MyTeamState.FilterType.LOADING))
        when (val result = getLearningFilterContent()) {
            is ApiResult.Success -> {
                reduce(MyTeamResult.UpdateLearningFilters(result.data))
            }

            is ApiResult.Error -> event(MyTeamEvent.ShowError(result.errorType))
        }.exhaustive
    }

    /**
     * The draft is committed with reduceSuspend before refreshMyTeam reads the active filters.
     */
    private suspend fun applyLearningFilter(getState: () -> MyTeamState) {
        reduceSuspend(MyTeamResult.ApplyLearningFilterChanges)
        refreshMyTeam(getState)
    }

    /**
     * Rolls back the draft without reloading.
     */
    private fun cancelLearningFilter() {
        reduce(MyTeamResult.RevokeLearningFilterChanges)
    }

    /**
     * Removes the learning filter, then reloads with the filters that remain.
     */
    private suspend fun deleteLearningFilter(getState: () -> MyTeamState) {
        reduceSuspend(MyTeamResult.DeleteLearningFilter)
        refreshMyTeam(getState)
    }

    /**
     * The period is read after the reset is reduced, so the synchronizer receives the period held
     * in state after the reset.
     */
    private suspend fun resetPeriodFilter(getState: () -> MyTeamState) {
        reduceSuspend(MyTeamResult.ResetPeriodFilterChanges)
        dashboardSynchronizer.setPeriod(getState().filters.periodFilterState.period)
        refreshMyTeam(getState)
    }

    private fun openPeriodFilter() {
        reduce(MyTeamResult.UpdateFilterStateType(MyTeamState.FilterType.PERIOD_FILTER))
    }

    /**
     * Here the period is pushed to the synchronizer before ApplyPeriodFilterChanges is reduced,
     * unlike resetPeriodFilter, which reduces first.
     */
    private suspend fun applyPeriodFilter(getState: () -> MyTeamState) {
        dashboardSynchronizer.setPeriod(getState().filters.periodFilterState.period)
        reduceSuspend(MyTeamResult.ApplyPeriodFilterChanges)
        refreshMyTeam(getState)
    }

    /**
     * Discards the period draft without reloading.
     */
    private fun cancelPeriodFilter() {
        reduce(MyTeamResult.RevokePeriodFilterChanges)
    }

    private fun updateFilterPeriodStartDate(
        getState: () -> MyTeamState,
        intent: MyTeamAction.UpdatePeriodFilterStartDate,
    ) {
        // The new start date is applied to periodFilterState.period, and the result becomes the
        // inner draft. A Fixed period ignores the date.
        val sourceFilterPeriod = getState().filters.periodFilterState.period
        when (sourceFilterPeriod) {
            is Period.Custom -> measureCustomPeriodUseCase.updateStart(
                period = sourceFilterPeriod,
                date = intent.date,
            ).let { filterPeriod ->
                reduce(MyTeamResult.UpdatePeriodFilterInnerDraft(filterPeriod))
            }

            is Period.Fixed -> {}
        }.exhaustive
    }

    private fun updateFilterPeriodEndDate(
        getState: () -> MyTeamState,
        intent: MyTeamAction.UpdatePeriodFilterEndDate,
    ) {
        // Works like the start-date update but changes the end date. A Fixed period is left as it
        // is.
        val sourceFilterPeriod = getState().filters.periodFilterState.period
        when (sourceFilterPeriod) {
            is Period.Custom -> measureCustomPeriodUseCase.updateEnd(
                period = sourceFilterPeriod,
                date = intent.date,
            ).let { filterPeriod ->
                reduce(MyTeamResult.UpdatePeriodFilterInnerDraft(filterPeriod))
            }

            is Period.Fixed -> {}
        }.exhaustive
    }

    /**
     * Enrollment type changes take effect at once: each is reduced and followed by a reload, with
     * no separate apply step.
     */
    private suspend fun updateSingleEnrollmentTypeFilter(
        intent: MyTeamAction.UpdateSingleEnrollmentTypeFilter,
        getState: () -> MyTeamState,
    ) {
        reduceSuspend(MyTeamResult.UpdateSingleEnrollmentTypeFilter(intent.filter))
        refreshMyTeam(getState)
    }

    private suspend fun updateMultiEnrollmentTypeFilter(
        intent: MyTeamAction.UpdateMultiEnrollmentTypeFilter,
        getState: () -> MyTeamState,
    ) {
        reduceSuspend(MyTeamResult.UpdateMultiEnrollmentTypeFilter(intent.filter))
        refreshMyTeam(getState)
    }

    /**
     * The subordination type goes to the synchronizer first, then into local state, then a reload
     * runs.
     */
    private suspend fun updateSubordinationFilters(
        filter: SubordinationTypeFilter,
        getState: () -> MyTeamState,
    ) {
        dashboardSynchronizer.setSubordinationType(filter)
        reduceSuspend(MyTeamResult.UpdateSubordinationTypeFilter(filter))
        refreshMyTeam(getState)
    }

    private fun updateLearningFilterCoursesExpandState(
        intent: MyTeamAction.UpdateLearningFilterCoursesExpandState,
    ) {
        reduce(MyTeamResult.UpdateLearningFilterCoursesExpandState(intent.isExpanded))
    }

    private fun updateLearningFilterTrainingsExpandState(
        intent: MyTeamAction.UpdateLearningFilterTrainingsExpandState,
    ) {
        reduce(MyTeamResult.UpdateLearningFilterTrainingsExpandState(intent.isExpanded))
    }

    private fun selectLearningCourse(intent: MyTeamAction.SelectCourse) {
        reduce(MyTeamResult.UpdateCourseLearningFilterDraft(intent.course))
    }

    private fun selectLearningTraining(intent: MyTeamAction.SelectTraining) {
        reduce(MyTeamResult.UpdateTrainingLearningFilterDraft(intent.training))
    }

    private fun selectLearningAll() {
        reduce(MyTeamResult.UpdateAllLearningFilterDraft)
    }

    /**
     * Searches the current learning filter content for the query; the matching content and the
     * query are reduced together.
     */
    private suspend fun searchLearningFilter(
        getState: () -> MyTeamState,
        intent: MyTeamAction.SearchLearningFilter,
    ) {
        val currentContent = getState().filters.learningFilterState.content
        val newContent = searchLearningFilterContent(intent.query, currentContent)
        reduce(MyTeamResult.UpdateLearningFilterOnSearch(intent.query, newContent))
    }

    private fun showToast(intent: MyTeamAction.ShowToast) {
        event(MyTeamEvent.ShowToast(intent.text))
    }

    /**
     * The learner is preselected only while search is closed. With search open the preselection is
     * empty. The three feature flags come from supervisorRequestsFeatureFlagsProvider.
     */
    private fun openSupervisorRequestsForLearner(
        getState: () -> MyTeamState,
        preselectedLearnerId: String,
    ) {
        event(
            MyTeamEvent.OpenSupervisorRequests(
                coursesRequestsEnabled = supervisorRequestsFeatureFlagsProvider.isCoursesRequestEnabled,
                meetingsRequestsEnabled = supervisorRequestsFeatureFlagsProvider.isMeetingsRequestEnabled,
                enrollmentTypeV2Enabled = supervisorRequestsFeatureFlagsProvider.isEnrollmentTypeV2Enabled,
                preselectedEmployees = if (getState().isSearchOpen) {
                    emptySet()
                } else {
                    setOf(preselectedLearnerId)
                },
            ),
        )
    }

    private fun openSupervisorRequestsForDepartment(
        getState: () -> MyTeamState,
        departmentId: DepartmentId,
    ) {
        // Sends no event when the cache has no departments. Otherwise the first cached department
        // is the root for finding what is visible under departmentId.
        val firstDepartment = dashboardCache.departments.firstOrNull() ?: return
        val preselectedLearnerIds = if (getState().isSearchOpen) {
            emptySet()
        } else {
            val preselectedLearners =
                buildList {
                    // Employees from visible subdepartments, walked recursively, come before the
                    // visible direct employees. The set removes duplicates. Example: a visible
                    // subdepartment with a and b, a nested one with c, and direct employee b give
                    // {a, b, c}.
                    val visibleItems = visibleItemSearcher.findItems(departmentId, firstDepartment)
                    visibleItems.departments.forEach { department ->
                        findPreselectedLearnerIds(this, department)
                    }
                    addAll(visibleItems.employees)
                }
            preselectedLearners.map { it.id.value }.toSet()
        }
        event(
            MyTeamEvent.OpenSupervisorRequests(
                coursesRequestsEnabled = supervisorRequestsFeatureFlagsProvider.isCoursesRequestEnabled,
                meetingsRequestsEnabled = supervisorRequestsFeatureFlagsProvider.isMeetingsRequestEnabled,
                enrollmentTypeV2Enabled = supervisorRequestsFeatureFlagsProvider.isEnrollmentTypeV2Enabled,
                preselectedEmployees = preselectedLearnerIds,
            ),
        )
    }

    /**
     * Depth-first recursion that adds each department's employees before those of its
     * subdepartments.
     */
    private fun findPreselectedLearnerIds(
        list: MutableList<Learner>,
        department: Department<Learner>,
    ) {
        list.addAll(department.employees)
        department.departments.forEach {
            findPreselectedLearnerIds(list, it)
        }
    }

    companion object {
        /**
         * Delay in milliseconds before openFilters reads the root filter items and emits
         * ScrollToFilter.
         */
        private const val SCROLL_TO_FILTER_DELAY = 60L
    }
}
