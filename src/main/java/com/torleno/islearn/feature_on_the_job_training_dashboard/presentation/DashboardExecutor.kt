/*
 * Turns each dashboard Action for the on-the-job-training tab into state results, one-shot events,
 * navigator calls or updates to the shared IDashboardSynchronizer. Filter, sort and reset handlers
 * first reduce the new filter state and then call refresh, which loads the dashboard with the now
 * active filters and reduces either the list or an error. Period, subordination type, group type
 * and bread crumbs are pushed to the synchronizer, and CommonState comes back through
 * SynchronizeState, which opens the matching department and reloads without invalidating the
 * cache. The executor also keeps the last synchronized CommonState and bread crumb list, so
 * repeated syncs are skipped and scroll positions can be restored.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.core_employee.domain.EmployeePosition
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.DashboardCache
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.GetChecklistFilterUseCase
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.GetDashboardUseCase
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Employee as DashboardEmployee
import com.torleno.islearn.feature_on_the_job_training_dashboard.navigation.IDashboardNavigator
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.ChecklistFilterState
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.FiltersState
import com.torleno.islearn.feature_supervisor_dashboard_api.CommonState
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_api.IDashboardSynchronizer
import com.torleno.islearn.feature_supervisor_dashboard_api.MessengerAction
import com.torleno.islearn.feature_supervisor_dashboard_api.SynchronizedState
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Department
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentBreadCrumb
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.GroupType
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.MeasureCustomPeriodUseCase
import com.torleno.islearn.feature_supervisor_dashboard_api.isSubordinationTypeFilterEnabled
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period
import com.torleno.islearn.feature_supervisor_dashboard_ui.ActionsMapper

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.threeten.bp.ZonedDateTime

/**
 * Feature-scoped, so one instance and its remembered bread crumbs and common state live as long as
 * the feature scope.
 */
@FeatureScope
internal class DashboardExecutor @Inject constructor(
    private val getDashboard: GetDashboardUseCase,
    private val userProvider: IUserProvider,
    private val dashboardSynchronizer: IDashboardSynchronizer,
    private val dashboardCache: DashboardCache,
    private val navigator: IDashboardNavigator,
    private val measureCustomPeriod: MeasureCustomPeriodUseCase,
    private val getChecklistFilter: GetChecklistFilterUseCase,
    private val networkStateProvider: INetworkStateProvider,
    private val actionsMapper: ActionsMapper,
) : Executor<Action, DashboardState, Result, Event>() {
    /**
     * Last bread crumb list handled by updateBreadCrumbs; the previous last crumb's listPosition
     * is the scroll target when leaving a department.
     */
    private val mBreadCrumbs = MutableStateFlow<List<DepartmentBreadCrumb>>(listOf())
    /**
     * Last CommonState applied by synchronizeState, compared by equality so an identical state
     * does not trigger another reload.
     */
    private var mCommonState = CommonState.default()

    /**
     * Each branch either reduces, sends an event, navigates or starts a load; suspend branches
     * finish their refresh before execute returns.
     */
    override suspend fun execute(
        action: Action,
        getState: () -> DashboardState,
    ) = when (action) {
        Action.Refresh -> refresh(getState)
        is Action.SynchronizeState -> synchronizeState(action.state, getState)
        is Action.OpenDepartment -> openDepartment(action)
        is Action.OpenEmployee ->
            navigator.openEmployee(
                EmployeeInfo(
                    id = action.employee.id.value,
                    name = action.employee.name,
                    avatarUrl = action.employee.avatarUrl,
                    jobTitle = action.employee.jobTitle,
                ),
                action.fromObservationLists,
            )
        is Action.OpenEmployeeMessengerMenu -> openMessenger(action.employee, getState)
        is Action.OpenChatCreationWithDepartmentEmployees -> openChatCreationWithDepartmentEmployees(action.department)
        is Action.OpenMessagingWithSupervisor ->
            navigator.openDirectChat(
                Employee(
                    id = EmployeeId(action.supervisor.id.value),
                    name = EmployeeName.from(action.supervisor.name),
                    avatarUrl = action.supervisor.avatarUrl,
                ),
            )
        is Action.CreateSession -> {
            // Session creation is blocked offline and only shows the no-internet event instead of
            // navigating.
            if (networkStateProvider.isOffline()) {
                event(Event.ShowNoInternetError)
            } else {
                navigator.openSessionCreation(action.employee.id.value)
            }
        }
        is Action.ChangeGroupType -> dashboardSynchronizer.setGroupType(action.type)
        // Opening and closing the sort sheet only toggles its visibility in state; nothing is
        // reloaded.
        Action.Sort.Open -> reduce(Result.Sort.SetOpen(true))
        Action.Sort.Close -> reduce(Result.Sort.SetOpen(false))
        is Action.Sort.Apply -> reduce(Result.Sort.Apply(action.type))
        // This branch only reduces the root filter apply result; no dashboard load is started
        // here.
        Action.Filter.Root.Apply -> reduce(Result.Filter.Root.Apply)
        Action.Filter.Root.Open -> openFilters()
        Action.Filter.Root.Reset -> resetFilters(getState)
        is Action.Filter.Root.OpenFilter -> openFilters(action.type)
        is Action.Filter.Root.ChangeAttentionSelection -> reduce(Result.Filter.Root.ChangeAttentionSelection(action.type))
        is Action.Filter.Root.SetSubordinationFilter -> updateSubordinationFilters(action.filter, getState)
        // Opening the checklist filter also fetches the checklist list, showing a loading screen
        // first.
        Action.Filter.Checklist.Open -> openChecklistFilter(getState)
        Action.Filter.Checklist.Apply -> applyChecklistFilter(getState)
        Action.Filter.Checklist.Cancel -> reduce(Result.Filter.Checklist.Cancel)
        Action.Filter.Checklist.Reset -> resetChecklistFilter(getState)
        Action.Filter.Checklist.Refresh -> refreshChecklists(getState)
        is Action.Filter.Checklist.Select -> reduce(Result.Filter.Checklist.Select(action.target))
        // Opening the period filter only switches the visible filter type; the draft period is
        // edited in state until Apply.
        Action.Filter.Period.Open -> reduce(Result.Filter.Root.SetType(DashboardState.FilterType.PERIOD_FILTER))
        Action.Filter.Period.Apply -> applyPeriodFilter(getState)
        Action.Filter.Period.Cancel -> reduce(Result.Filter.Period.Cancel)
        Action.Filter.Period.Reset -> resetPeriodFilter(getState)
        is Action.Filter.Period.SetEndDate -> updateFilterPeriodEndDate(getState, action.date)
        is Action.Filter.Period.SetPeriod -> reduceSuspend(Result.Filter.Period.SetPeriod(action.period))
        is Action.Filter.Period.SetStartDate -> updateFilterPeriodStartDate(getState, action.date)
        // Search open, cancel and query changes are handled purely by reducers without a network
        // call.
        Action.Search.Cancel -> reduce(Result.Search.Cancel)
        Action.Search.Open -> reduce(Result.Search.Open)
        is Action.Search.ChangeQuery -> reduce(Result.Search.ChangeQuery(action.query))
        is Action.ExecuteMessengerAction -> executeMessengerAction(action.action, getState)
        is Action.OpenChatCreationWithFilteredEmployees -> openChatCreationWithFilteredEmployees(action.employeeIds)
    }

    /**
     * Each user emitted by userFlow updates the group chat flag that openMessenger reads; the
     * collection runs in coroutineScope.
     */
    override fun onInit() {
        super.onInit()
        userProvider.userFlow
            .onEach { user -> reduce(Result.SetGroupChatEnabled(user.canCreateGroupChatFromSupervisorDashboard)) }
            .launchIn(coroutineScope)
    }

    fun clearState() {
        reduce(Result.ClearState)
    }

    /**
     * Publishes how many filters are applied on the active filter set under the
     * ON_THE_JOB_TRAINING tab, reading state at call time.
     */
    fun changeFiltersCounter(getState: () -> DashboardState) {
        dashboardSynchronizer.setCountOfAppliedFilters(
            tab = SynchronizedState.Tab.ON_THE_JOB_TRAINING,
            count = getState().filters.active.countOfApplied,
        )
    }

    /**
     * Passes only the raw id values of the given employees to group chat creation.
     */
    private fun openChatCreationWithFilteredEmployees(employeeIds: List<EmployeeId>) {
        navigator.openGroupChatCreation(employeeIds.map(EmployeeId::value))
    }

    /**
     * With group chat enabled the employee is stored as selected and a menu is shown, whose choice
     * returns as ExecuteMessengerAction; otherwise a direct chat opens at once. A null job title
     * becomes an empty position.
     */
    private fun openMessenger(
        employee: DashboardEmployee,
        getState: () -> DashboardState,
    ) {
        event(Event.HideKeyboard)
        if (getState().messengerState.isGroupChatEnabled) {
            reduce(Result.SetSelectedEmployee(employee))
            event(Event.OpenMessengerMenu(actionsMapper.map()))
        } else {
            navigator.openDirectChat(
                Employee(
                    id = employee.id,
                    name = EmployeeName.from(employee.name),
                    avatarUrl = employee.avatarUrl,
                    position = EmployeePosition(employee.jobTitle.orEmpty()),
                ),
            )
        }
    }

    /**
     * Collects ids from the whole department subtree, not only the department's own employees.
     */
    private fun openChatCreationWithDepartmentEmployees(department: Department<DashboardEmployee>) {
        event(Event.HideKeyboard)
        val employeeIds = mutableListOf<String>()
        findEmployees(employeeIds, department)
        navigator.openGroupChatCreation(employeeIds)
    }

    /**
     * Depth-first: a department with employees 1 and 2 and a child department with employee 3
     * yields [1, 2, 3]. An employee listed in several departments is added once per department.
     */
    private fun findEmployees(
        employeeIds: MutableList<String>,
        department: Department<DashboardEmployee>,
    ) {
        employeeIds.addAll(department.employees.map { it.id.value })
        department.departments.forEach { findEmployees(employeeIds, it) }
    }

    private fun executeMessengerAction(
        action: MessengerAction,
        getState: () -> DashboardState,
    ) {
        // Without a selected employee, set by openMessenger, the chosen action is ignored.
        val selectedEmployee = getState().messengerState.selectedEmployee ?: return
        when (action) {
            MessengerAction.OPEN_MESSENGER -> {
                navigator.openDirectChat(
                    Employee(
                        id = selectedEmployee.id,
                        name = EmployeeName.from(selectedEmployee.name),
                        avatarUrl = selectedEmployee.avatarUrl,
                        position = EmployeePosition(selectedEmployee.jobTitle.orEmpty()),
                    ),
                )
            }
            // Adding to a group chat passes a one-element list with the selected employee's id.
            MessengerAction.ADD_TO_GROUP_CHAT -> {
                navigator.openGroupChatMemberAddition(listOf(selectedEmployee.id.value))
            }
        }
    }

    /**
     * The local reset is reduced before refresh so the load uses the reset filters; default period
     * and ALL subordination type are also pushed to the synchronizer.
     */
    private suspend fun resetFilters(getState: () -> DashboardState) {
        reduceSuspend(Result.Filter.Root.Reset)
        dashboardSynchronizer.setPeriod(period = Period.default())
        dashboardSynchronizer.setSubordinationType(SubordinationTypeFilter.ALL)
        refresh(getState)
    }

    private suspend fun resetChecklistFilter(getState: () -> DashboardState) {
        reduceSuspend(Result.Filter.Checklist.Reset)
        refresh(getState)
    }

    /**
     * State is read after the reset reduce, so the synchronizer receives the reset period rather
     * than the previous draft.
     */
    private suspend fun resetPeriodFilter(getState: () -> DashboardState) {
        reduceSuspend(Result.Filter.Period.Reset)
        dashboardSynchronizer.setPeriod(getState().filters.periodFilterState.period)
        refresh(getState)
    }

    /**
     * Switches to the checklist filter with a LOADING screen, then loads; refreshChecklists
     * replaces the screen type on error or the list on success.
     */
    private suspend fun openChecklistFilter(getState: () -> DashboardState) {
        reduceSuspend(Result.Filter.Root.SetType(DashboardState.FilterType.CHECKLIST_FILTER))
        reduceSuspend(Result.Filter.Checklist.SetType(ChecklistFilterState.ScreenType.LOADING))
        refreshChecklists(getState)
    }

    /**
     * On error with no checklists loaded yet, a full-screen NO_CONNECTION or SERVER_ERROR is
     * shown; with checklists already present the CONTENT screen stays and only a no-internet or
     * server error event is sent. For example a NoInternet error after a successful earlier load
     * keeps the list and shows ShowNoInternetError.
     */
    private suspend fun refreshChecklists(getState: () -> DashboardState) {
        when (val result = getChecklistFilter()) {
            is ApiResult.Success -> reduce(Result.Filter.Checklist.Update(result.data))
            is ApiResult.Error ->
                if (getState().filters.checklistFilterState.checklists.isEmpty()) {
                    val screenType =
                        if (result.errorType is ApiResult.ErrorType.NoInternet) {
                            ChecklistFilterState.ScreenType.NO_CONNECTION
                        } else {
                            ChecklistFilterState.ScreenType.SERVER_ERROR
                        }
                    reduce(Result.Filter.Checklist.SetType(screenType))
                } else {
                    reduce(Result.Filter.Checklist.SetType(ChecklistFilterState.ScreenType.CONTENT))
                    val event =
                        if (result.errorType is ApiResult.ErrorType.NoInternet) {
                            Event.ShowNoInternetError
                        } else {
                            Event.ShowServerConnectionError
                        }
                    event(event)
                }
        }
    }

    /**
     * Applies the draft checklist selection and reloads with it.
     */
    private suspend fun applyChecklistFilter(getState: () -> DashboardState) {
        reduceSuspend(Result.Filter.Checklist.Apply)
        refresh(getState)
    }

    /**
     * Bread crumbs are compared against state captured before SynchronizeState is reduced, then
     * the dashboard reloads with invalidateCache false so cached data may be reused.
     */
    private suspend fun synchronizeState(
        state: CommonState,
        getState: () -> DashboardState,
    ) {
        if (mCommonState == state) {
            return
        }
        mCommonState = state
        updateBreadCrumbs(state.breadCrumbs, getState())
        reduceSuspend(Result.SynchronizeState(state))
        refresh(getState, invalidateCache = false)
    }

    /**
     * Opens the department of the last crumb when it differs from the opened one, or returns to
     * the top level when there are no crumbs. The scroll target is the previous last crumb's
     * listPosition when grouped by departments, else 0. Example: old crumbs [A with listPosition
     * 7], new crumbs empty, a department opened and BY_DEPARTMENTS grouping gives
     * OpenDepartment(null) and ScrollToPosition(7).
     */
    private fun updateBreadCrumbs(
        breadCrumbs: List<DepartmentBreadCrumb>,
        state: DashboardState,
    ) {
        val list = breadCrumbs.lastOrNull()
        val previousCrumb = mBreadCrumbs.value.lastOrNull()
        val listPosition = previousCrumb?.listPosition ?: 0
        val groupType = state.groupState.groupType
        val position =
            when (groupType) {
                GroupType.BY_DEPARTMENTS -> listPosition
                else -> 0
            }
        val departmentId = list?.departmentId
        val openedDepartment = state.openedDepartment
        if (departmentId == null) {
            if (openedDepartment != null) {
                // Here departmentId is null, so this returns to the top-level list.
                reduce(Result.OpenDepartment(list?.departmentId))
                event(Event.ScrollToPosition(position = position))
            }
        } else if (openedDepartment == null || departmentId != openedDepartment) {
            reduce(Result.OpenDepartment(list?.departmentId))
            event(Event.ScrollToPosition(position = position))
        }
        // Stored after the comparison so the next call uses this list's last crumb as the previous
        // one; tryEmit on a MutableStateFlow does not suspend.
        mBreadCrumbs.tryEmit(breadCrumbs)
    }

    /**
     * hidden true loads without showing the refreshing indicator; invalidateCache is forwarded to
     * GetDashboardUseCase. Refreshing is reset to false on both success and error.
     */
    suspend fun refresh(
        getState: () -> DashboardState,
        hidden: Boolean = false,
        invalidateCache: Boolean = true,
    ) {
        reduce(Result.SetRefreshing(!hidden))
        // The whole active filter set, not only a period, is passed to the use case.
        val period = getState().filters.active
        when (val result = getDashboard(period, invalidateCache)) {
            is ApiResult.Success -> {
                val departments = result.data.departments
                val uid = userProvider.user.uid
                // Whether the subordination filter is enabled is derived from the loaded
                // departments and the current user's uid, which may be null.
                val enabled = departments.isSubordinationTypeFilterEnabled(uid?.value)
                reduce(Result.UpdateList(result.data, enabled))
                reduce(Result.SetRefreshing(false))
            }
            is ApiResult.Error -> {
                // The error screen is chosen from DashboardCache, not from state: with no cached
                // departments any error type shows SERVER_ERROR; otherwise the list stays and only
                // an error event is sent.
                if (dashboardCache.departments.isEmpty()) {
                    reduce(Result.SetScreenType(DashboardState.Type.SERVER_ERROR))
                } else {
                    val event =
                        if (result.errorType is ApiResult.ErrorType.NoInternet) {
                            Event.ShowNoInternetError
                        } else {
                            Event.ShowServerConnectionError
                        }
                    event(event)
                }
                reduce(Result.SetRefreshing(false))
            }
        }
    }

    /**
     * Only a Custom period can take a new start date, recomputed by MeasureCustomPeriodUseCase; a
     * Fixed period ignores the change.
     */
    private fun updateFilterPeriodStartDate(
        getState: () -> DashboardState,
        date: ZonedDateTime,
    ) {
        when (val period = getState().filters.periodFilterState.period) {
            is Period.Custom -> {
                val customPeriod = measureCustomPeriod.updateStart(period, date)
                reduce(Result.Filter.Period.SetPeriod(customPeriod))
            }
            is Period.Fixed -> Unit
        }.exhaustive
    }

    /**
     * Same as the start date: only Custom periods are updated, with the new end computed by
     * MeasureCustomPeriodUseCase.
     */
    private fun updateFilterPeriodEndDate(
        getState: () -> DashboardState,
        date: ZonedDateTime,
    ) {
        when (val period = getState().filters.periodFilterState.period) {
            is Period.Custom -> {
                val customPeriod = measureCustomPeriod.updateEnd(period, date)
                reduce(Result.Filter.Period.SetPeriod(customPeriod))
            }
            is Period.Fixed -> Unit
        }.exhaustive
    }

    /**
     * The draft period is read and pushed to the synchronizer before the Apply reduce, then the
     * dashboard reloads with the applied filters.
     */
    private suspend fun applyPeriodFilter(getState: () -> DashboardState) {
        dashboardSynchronizer.setPeriod(period = getState().filters.periodFilterState.period)
        reduceSuspend(Result.Filter.Period.Apply)
        refresh(getState)
    }

    /**
     * The synchronizer and local state get the same subordination filter before the reload.
     */
    private suspend fun updateSubordinationFilters(
        filter: SubordinationTypeFilter,
        getState: () -> DashboardState,
    ) {
        dashboardSynchronizer.setSubordinationType(filter)
        reduceSuspend(Result.Filter.Root.SetSubordinationTypeFilter(filter))
        refresh(getState)
    }

    /**
     * Only a crumb is added here and the list scrolls to the top; the department itself is opened
     * in updateBreadCrumbs once a synchronized CommonState carries this crumb last.
     */
    private fun openDepartment(intent: Action.OpenDepartment) {
        dashboardSynchronizer.addBreadCrumb(
            breadCrumb =
                DepartmentBreadCrumb(
                    departmentId = intent.departmentId,
                    name = intent.departmentName,
                    listPosition = intent.listPosition,
                ),
        )
        event(Event.ScrollToPosition(position = 0))
    }

    /**
     * Always opens the root filter sheet; a given standalone filter type is then scrolled to via
     * an event sent after SCROLL_TO_FILTER_DELAY.
     */
    private suspend fun openFilters(type: FiltersState.StandaloneFilterType? = null) {
        reduceSuspend(Result.Filter.Root.SetType(DashboardState.FilterType.ROOT_FILTER))
        type ?: return
        delay(SCROLL_TO_FILTER_DELAY)
        event(Event.ScrollToFilter(type = type))
    }

    companion object {
        /**
         * Delay in milliseconds between opening the root filter and sending ScrollToFilter.
         */
        private const val SCROLL_TO_FILTER_DELAY = 60L
    }
}
