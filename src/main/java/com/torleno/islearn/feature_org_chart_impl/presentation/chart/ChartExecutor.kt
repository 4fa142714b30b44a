/*
 * Turns chart actions into state changes through reduce and one-off UI events through event, doing
 * the loading behind each action. After onInit subscribes to the two pagers, each of their later
 * values either updates the employee list type or the search list. Two fields park requests that
 * cannot run yet: a department waits until the diagram page is ready, and a department filter
 * waits until the filters load with content. mIsDiagramReady records that readiness. mGetState is
 * refreshed on every execute call, so helpers that read state depend on an action having arrived
 * first.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart

import com.torleno.islearn.corefeature.pager.Pager
import com.torleno.islearn.corefeature.pager.PagerData
import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_org_chart_api.OrgChartEvent
import com.torleno.islearn.feature_org_chart_impl.analytics.AnalyticsSender
import com.torleno.islearn.feature_org_chart_impl.domain.IDiagramGateway
import com.torleno.islearn.feature_org_chart_impl.domain.IFilterGateway
import com.torleno.islearn.feature_org_chart_impl.domain.OrgChartEventBus
import com.torleno.islearn.feature_org_chart_impl.navigation.IOrgChartNavigator
import com.torleno.islearn.feature_org_chart_impl.presentation.OpenDepartmentSource
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.factory.FilterIdsFactory
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.DepartmentsNodeMapper
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.ChartState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.diagram.DiagramState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.employeeList.EmployeeListState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.FilterState
import com.torleno.islearn.feature_public_profile_api.data.IDepartmentGateway
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.domain.result.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The org chart's work: the diagram's page, the employee list page by page with the applied filter
 * and query, the filters from the portal, the search over departments and employees, and what opens
 * an employee or a department (the card over the diagram, or the public profile).
 */
internal class ChartExecutor @Inject constructor(
    private val employeeListPager: Pager,
    private val searchPager: Pager,
    private val diagramGateway: IDiagramGateway,
    private val filterGateway: IFilterGateway,
    private val departmentsNodeMapper: DepartmentsNodeMapper,
    private val departmentGateway: IDepartmentGateway,
    private val filterIdsFactory: FilterIdsFactory,
    private val analyticsSender: AnalyticsSender,
    private val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle,
    private val eventBus: OrgChartEventBus,
    private val navigator: IOrgChartNavigator,
) : Executor<ChartAction, ChartState, ChartResult, ChartEvent>() {

    /**
     * The department the diagram shows once its page is ready.
     */
    private var mPendingDepartment: DepartmentId? = null
    /**
     * Cleared each time the diagram URL is requested and set when the preloader is hidden. While
     * it is false, showDepartmentInDiagram parks the department instead of scrolling.
     */
    private var mIsDiagramReady = false

    /**
     * A filter by departments asked for before the filters came from the portal.
     */
    private var mPendingDepartmentFilter: ChartResult.ApplyFilterByDepartment? = null

    /**
     * lateinit, so reading state before the first action throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mGetState: () -> ChartState

    override fun onInit() {
        // Set before any action arrives, so the first state already carries the empty-image toggle
        // and the month list.
        reduce(ChartResult.SetIsEmptyImageEnabled(emptyListImageFeatureToggle.isEnabled()))
        reduce(ChartResult.InitMonths)
        // drop(1) skips the first value each pager flow emits to a new collector. Every later
        // employee page result goes through listType, so the list type always matches the pager
        // data it arrives with.
        employeeListPager.pagerData.drop(1).onEach { data ->
            reduce(ChartResult.ChangeTypeAfterGetNextPageTo(data.listType(), data))
        }.launchIn(coroutineScope)
        // Unlike the employee list, no type is derived for search; the pager data goes to the
        // reducer unchanged.
        searchPager.pagerData.drop(1).onEach { reduce(ChartResult.UpdateSearchEmployeeList(it)) }.launchIn(coroutineScope)
    }

    override suspend fun execute(action: ChartAction, getState: () -> ChartState) {
        // Stored before dispatching, so every helper below reads current state through mGetState
        // rather than the getState argument.
        mGetState = getState
        when (action) {
            is ChartAction.Init -> init(action)
            ChartAction.Back -> back()
            ChartAction.BackBottomSheet -> event(ChartEvent.BackBottomSheet)
            is ChartAction.CloseBottomSheet -> closeBottomSheet(action.isInternal)
            ChartAction.GetDiagramUrl -> getDiagramUrl()
            // No work is needed here, because the diagram counts as ready only when
            // HideDiagramPreloader arrives.
            ChartAction.SetUrlLoaded -> Unit
            ChartAction.HideDiagramPreloader -> onDiagramReady()
            ChartAction.OpenDiagram -> reduce(ChartResult.SetIsDiagram(true))
            ChartAction.OpenEmployeeList -> openEmployeeList()
            is ChartAction.OpenEmployee -> openEmployee(action.employeeId, action.departmentId, action.source)
            is ChartAction.OpenDepartment -> openDepartment(action.departmentId, action.source)
            is ChartAction.ShowDepartmentInDiagram -> showDepartmentInDiagram(action.departmentId)
            is ChartAction.OpenDepartmentEmployeeList -> {
                // The sheet is closed and the list view chosen first. If the filters are not
                // loaded with content yet, applyDepartmentFilter parks the request and loadFilters
                // applies it later.
                closeBottomSheet(isInternal = true)
                reduce(ChartResult.SetIsDiagram(false))
                applyDepartmentFilter(ChartResult.ApplyFilterByDepartment(action.departmentIds, action.includeChildDepartments))
            }

            ChartAction.ToggleSearchState -> reduce(ChartResult.ToggleSearchState)
            ChartAction.CloseSearch -> closeSearch()
            is ChartAction.ChangeSearchQuery -> search(action.query)
            // Search pages use empty filter ids carrying only the search query, so the list's
            // applied filters do not narrow search results.
            ChartAction.GetSearchNextPage -> searchPager.next(searchFilter())
            ChartAction.RetrySearchListNextPage -> searchPager.retry(searchFilter())
            is ChartAction.OpenEmployeeWithCloseSearch -> {
                closeSearch()
                openEmployee(action.employeeId, action.departmentId, OpenEmployeeSource.SEARCH)
            }
            is ChartAction.OpenDepartmentWithCloseSearch -> {
                closeSearch()
                openDepartment(action.departmentId, OpenDepartmentSource.SEARCH)
            }

            ChartAction.RefreshEmployeeList -> refreshEmployeeList()
            // List pages use the applied filter and the list query; retry uses the same ids.
            ChartAction.GetEmployeeListNextPage -> employeeListPager.next(listFilter())
            ChartAction.RetryGetEmployeeListNextPage -> employeeListPager.retry(listFilter())
            is ChartAction.ChangeEmployeeListQuery -> {
                // An unchanged query returns early, so the list does not reload.
                if (action.query == getState().employeeListState.query) return
                reduce(ChartResult.ChangeEmployeeListQuery(action.query))
                refreshEmployeeList()
            }

            ChartAction.InitDepartmentTree, ChartAction.RetryGetFilters -> loadFilters()
            ChartAction.OpenFilter -> {
                // Filters are reloaded only after a failed load; a loading or loaded root is left
                // as it is.
                if (getState().employeeListState.filter.rootType == FilterState.RootType.ERROR) loadFilters()
                reduce(ChartResult.ChangeFilterType(FilterState.Type.Root))
            }
            is ChartAction.OpenFilterWithType -> reduce(ChartResult.ChangeFilterType(action.type))
            ChartAction.CloseFilter -> reduce(ChartResult.ClearAllFilters)
            ChartAction.CancelFilters -> {
                reduce(ChartResult.ResetAllFilters)
                event(ChartEvent.CancelFilter)
            }
            // The reduce comes before the refresh because listFilter reads appliedFilter.
            // Refreshing first would load the list with the previous filter.
            ChartAction.ApplyFilters -> {
                reduce(ChartResult.ApplyFilters)
                event(ChartEvent.DismissFilter)
                refreshEmployeeList()
            }

            ChartAction.ApplyDepartmentFilter -> reduce(ChartResult.ApplyDepartmentFilter)
            ChartAction.ApplySupervisorFilter -> reduce(ChartResult.ApplySupervisorFilter)
            ChartAction.ApplyCoSupervisorFilter -> reduce(ChartResult.ApplyCoSupervisorFilter)
            ChartAction.ApplyLeaveStatusFilter -> reduce(ChartResult.ApplyLeaveStatusFilter)
            ChartAction.ApplyBirthdayFilter -> reduce(ChartResult.ApplyBirthdayFilter)
            is ChartAction.ApplyUserFieldFilter -> reduce(ChartResult.ApplyUserFieldFilter(action.userFieldId))
            ChartAction.ResetDepartmentFilter -> reduce(ChartResult.ResetDepartmentFilter)
            ChartAction.ResetSupervisorFilter -> reduce(ChartResult.ResetSupervisorFilter)
            ChartAction.ResetCoSupervisorFilter -> reduce(ChartResult.ResetCoSupervisorFilter)
            ChartAction.ResetLeaveStatusFilter -> reduce(ChartResult.ResetLeaveStatusFilter)
            ChartAction.ResetBirthdayFilter -> reduce(ChartResult.ResetBirthdayFilter)
            is ChartAction.ResetUserFieldFilter -> reduce(ChartResult.ResetUserFieldFilter(action.userFieldId))

            is ChartAction.ChangeDepartmentSelectedState -> reduce(ChartResult.ChangeDepartmentSelectedState(action.departmentId))
            is ChartAction.ChangeDepartmentExpandedState -> reduce(ChartResult.ChangeDepartmentExpandedState(action.departmentId))
            is ChartAction.SelectDepartmentInSearch -> reduce(ChartResult.SelectDepartmentInSearch(action.node))
            is ChartAction.ChangeSupervisorSelectedState -> reduce(ChartResult.ChangeSupervisorSelectedState(action.employeeId))
            is ChartAction.ChangeCoSupervisorSelectedState -> reduce(ChartResult.ChangeCoSupervisorSelectedState(action.employeeId))
            is ChartAction.ChangeUserFieldSelectedState ->
                reduce(ChartResult.ChangeUserFieldSelectedState(action.name, action.userFieldId))
            is ChartAction.ChangeLeaveStatusSelectedState -> reduce(ChartResult.ChangeLeaveStatusSelectedState(action.type))
            is ChartAction.ChangeMonthSelectedState -> reduce(ChartResult.ChangeMonthSelectedState(action.month))

            is ChartAction.UnselectDepartment -> reduce(ChartResult.UnselectDepartment(action.departmentId))
            is ChartAction.UnselectSupervisor -> reduce(ChartResult.UnselectSupervisor(action.employeeId))
            is ChartAction.UnselectCoSupervisor -> reduce(ChartResult.UnselectCoSupervisor(action.employeeId))
            is ChartAction.UnselectUserField -> reduce(ChartResult.UnselectUserField(action.name, action.userFieldId))
            is ChartAction.UnselectLeaveStatus -> reduce(ChartResult.UnselectLeaveStatus(action.type))
            is ChartAction.UnselectMonth -> reduce(ChartResult.UnselectMonth(action.month))

            is ChartAction.SearchDepartmentFilter -> reduce(ChartResult.ChangeDepartmentFilterQuery(action.query))
            is ChartAction.SearchSupervisorFilter -> reduce(ChartResult.ChangeSupervisorFilterQuery(action.query))
            is ChartAction.SearchCoSupervisorFilter -> reduce(ChartResult.ChangeCoSupervisorFilterQuery(action.query))
            is ChartAction.SearchUserFieldFilter -> reduce(ChartResult.ChangeUserFieldFilterQuery(action.query))

            ChartAction.ChangeDepartmentFilterCollapsingState -> reduce(ChartResult.ChangeDepartmentFilterCollapsingState)
            ChartAction.ChangeSupervisorFilterCollapsingState -> reduce(ChartResult.ChangeSupervisorFilterCollapsingState)
            ChartAction.ChangeCoSupervisorFilterCollapsingState -> reduce(ChartResult.ChangeCoSupervisorFilterCollapsingState)
            ChartAction.ChangeLeaveStatusFilterCollapsingState -> reduce(ChartResult.ChangeLeaveStatusFilterCollapsingState)
            ChartAction.ChangeBirthdayFilterCollapsingState -> reduce(ChartResult.ChangeBirthdayFilterCollapsingState)
            is ChartAction.ChangeUserFieldFilterCollapseState -> reduce(ChartResult.ChangeUserFieldFilterCollapseState(action.userFieldId))
        }
    }

    private suspend fun init(action: ChartAction.Init) {
        reduce(ChartResult.SetIsDiagram(action.isDiagram))
        // Child departments take priority. With none, the single departmentId becomes a
        // one-element list, or the list stays empty when that id is null.
        val departmentIds = action.childDepartmentIds.ifEmpty { listOfNotNull(action.departmentId) }
        when {
            // Exactly one branch runs. A list start with departments parks a department filter. A
            // list start without departments loads the list now. A diagram start with a department
            // either opens its card or waits to scroll.
            !action.isDiagram && departmentIds.isNotEmpty() ->
                mPendingDepartmentFilter = ChartResult.ApplyFilterByDepartment(departmentIds, action.includeChildDepartments)
            // Launched separately so the list load does not hold up the filters and the diagram
            // URL.
            !action.isDiagram -> coroutineScope.launch { refreshEmployeeList() }
            action.departmentId != null && action.showDepartmentCard -> openDepartment(action.departmentId, OpenDepartmentSource.CARD)
            action.departmentId != null -> mPendingDepartment = action.departmentId
        }
        // Filters load concurrently with getDiagramUrl. When the load ends, a parked department
        // filter is either applied or replaced by an unfiltered list load.
        coroutineScope.launch { loadFilters() }
        getDiagramUrl()
    }

    private fun back() {
        val state = mGetState()
        // Back closes the innermost layer first: an open search, then a visible sheet; only then
        // does the navigator leave the screen.
        when {
            state.searchState.isOpen -> reduce(ChartResult.ToggleSearchState)
            state.isBottomSheetVisible -> closeBottomSheet(isInternal = true)
            else -> navigator.back()
        }
    }

    private fun closeSearch() {
        if (mGetState().searchState.isOpen) reduce(ChartResult.ToggleSearchState)
    }

    private fun closeBottomSheet(isInternal: Boolean) {
        reduce(ChartResult.SetBottomSheetVisible(false))
        // Only a close started here is posted on the shared bus, so its listeners learn of it. A
        // close reported from outside just updates state.
        if (isInternal) eventBus.execute { OrgChartEvent.CloseBottomSheet }
    }

    private suspend fun getDiagramUrl() {
        // Readiness is cleared along with the loading state, so a department shown during a reload
        // waits in mPendingDepartment.
        reduce(ChartResult.ChangeDiagramTypeTo(DiagramState.Type.LOADING))
        mIsDiagramReady = false
        // On success the URL goes out as LoadUrl, and readiness arrives later with
        // HideDiagramPreloader. ErrorType.NoInternet maps to NO_INTERNET; any other error maps to
        // SERVER_ERROR.
        when (val result = diagramGateway.getOrgChartUrl()) {
            is Result.Success -> event(ChartEvent.LoadUrl(result.data))
            is Result.Error -> reduce(
                ChartResult.ChangeDiagramTypeTo(
                    if (result.errorType == Result.ErrorType.NoInternet) DiagramState.Type.NO_INTERNET else DiagramState.Type.SERVER_ERROR
                )
            )
        }
    }

    private fun onDiagramReady() {
        mIsDiagramReady = true
        reduce(ChartResult.ChangeDiagramTypeTo(DiagramState.Type.CONTENT))
        mPendingDepartment?.let {
            // Cleared before the event, so a parked department triggers one scroll per readiness.
            mPendingDepartment = null
            event(ChartEvent.ScrollToDepartment(it.value))
        }
    }

    private suspend fun openEmployeeList() {
        reduce(ChartResult.SetIsDiagram(false))
        // The list loads only when it has no pages yet; coming back to a list that already has
        // pages keeps them.
        if (mGetState().employeeListState.employees.pages.isEmpty()) refreshEmployeeList()
    }

    private fun openEmployee(employeeId: String, departmentId: DepartmentId?, source: OpenEmployeeSource) {
        val state = mGetState()
        // The analytics flag is whether the employee list query is non-blank, whatever the source.
        analyticsSender.sendAfterOpenEmployee(state.employeeListState.query.isNotBlank(), source)
        // In the diagram the employee opens in the sheet over it; from the list the navigator
        // opens the public profile.
        if (state.isDiagram) {
            reduce(ChartResult.SetBottomSheetVisible(true))
            event(ChartEvent.OpenEmployee(employeeId, departmentId?.value, isDiagramOpen = true))
        } else {
            navigator.openPublicProfile(employeeId)
        }
    }

    private fun openDepartment(departmentId: DepartmentId, source: OpenDepartmentSource) {
        analyticsSender.sendAfterOpenDiagram(source)
        // Opening a department switches to the diagram and shows the sheet, whatever view was
        // current.
        reduce(ChartResult.SetIsDiagram(true))
        reduce(ChartResult.SetBottomSheetVisible(true))
        event(ChartEvent.OpenDepartment(departmentId.value, isDiagramOpen = true))
    }

    private fun showDepartmentInDiagram(departmentId: DepartmentId) {
        closeBottomSheet(isInternal = true)
        reduce(ChartResult.SetIsDiagram(true))
        // Before readiness, a later call replaces any department already parked.
        if (mIsDiagramReady) event(ChartEvent.ScrollToDepartment(departmentId.value)) else mPendingDepartment = departmentId
    }

    private suspend fun search(query: String) {
        reduce(ChartResult.UpdateSearchQuery(query))
        // A blank query is stored but loads nothing, and earlier results stay in place.
        if (query.isBlank()) return
        // Departments load first. Their result is applied only if the query is still current,
        // since a newer query may have arrived during the call. A department error is ignored, and
        // employee search still runs.
        when (val departments = departmentGateway.getDepartmentList(query)) {
            is Result.Success -> if (mGetState().searchState.query == query) reduce(ChartResult.UpdateSearchDepartmentList(departments.data))
            is Result.Error -> Unit
        }
        // searchFilter reads the query from state at this point, so it may be newer than the query
        // argument.
        searchPager.refresh(searchFilter())
    }

    private suspend fun loadFilters() {
        // Marks the root filter as refreshing before the request, so OpenFilter does not retry
        // while this load runs.
        reduce(ChartResult.SetRootFilterRefreshType)
        when (val result = filterGateway.getFilters()) {
            is Result.Success -> {
                val filter = result.data
                reduce(
                    ChartResult.UpdateFilters(
                        departmentsNodes = departmentsNodeMapper.map(filter.departments),
                        supervisors = filter.supervisors,
                        coSupervisors = filter.coSupervisors,
                        userFields = filter.userFields,
                        leaveStatuses = filter.leaveStatuses,
                    )
                )
                // Cleared before applying. applyDepartmentFilter checks the root type again and
                // parks the filter once more if it is not CONTENT.
                mPendingDepartmentFilter?.let {
                    mPendingDepartmentFilter = null
                    applyDepartmentFilter(it)
                }
            }
            is Result.Error -> {
                reduce(ChartResult.SetRootFilterErrorType(result))
                // Without the filters the list asked for a department still shows, unfiltered.
                mPendingDepartmentFilter?.let {
                    mPendingDepartmentFilter = null
                    refreshEmployeeList()
                }
            }
        }
    }

    private suspend fun applyDepartmentFilter(filter: ChartResult.ApplyFilterByDepartment) {
        // Applies only when the filters have loaded with content; otherwise the filter is parked,
        // overwriting any earlier one, until loadFilters next succeeds.
        if (mGetState().employeeListState.filter.rootType != FilterState.RootType.CONTENT) {
            mPendingDepartmentFilter = filter
            return
        }
        reduce(filter)
        refreshEmployeeList()
    }

    private suspend fun refreshEmployeeList() {
        // LOADING is set before the refresh, and stays until the pager's next value sets the type
        // through listType.
        reduce(ChartResult.ChangeEmployeeListTypeTo(EmployeeListState.Type.LOADING))
        employeeListPager.refresh(listFilter())
    }

    /**
     * Reads appliedFilter, so selections not yet applied in the filter screen do not affect
     * loading.
     */
    private fun listFilter() = mGetState().employeeListState.let { filterIdsFactory.create(it.appliedFilter, it.query) }

    /**
     * Carries only the current search query, with no filter selections.
     */
    private fun searchFilter() = filterIdsFactory.createEmptyFilterIds(mGetState().searchState.query)

    private fun PagerData.listType(): EmployeeListState.Type {
        val tail = tail
        // The branches are checked in order. A failed first page wins over everything else. No
        // pages means LOADING. Pages with no items, for example one loaded page holding zero
        // employees, give NO_MATCHES. Anything else is CONTENT.
        return when {
            // The cast expects a first-page error to come with an Error tail; any other tail type
            // throws ClassCastException.
            isFirstPageError -> if ((tail as PagerData.Tail.Error).throwable == Result.ErrorType.NoInternet) {
                EmployeeListState.Type.NO_INTERNET
            } else {
                EmployeeListState.Type.SERVER_ERROR
            }
            pages.isEmpty() -> EmployeeListState.Type.LOADING
            items.isEmpty() -> EmployeeListState.Type.NO_MATCHES
            else -> EmployeeListState.Type.CONTENT
        }
    }
}
