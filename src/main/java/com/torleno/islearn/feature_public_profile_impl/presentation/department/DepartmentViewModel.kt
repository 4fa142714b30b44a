/*
 * Drives a department screen: it loads one department, first from PublicProfileCache and then from
 * IDepartmentGateway, and pages its employees through two pagers, one for the department alone and
 * one for its child departments. getDepartment must run first. It resets the state, replaces the
 * pager pair stored for the id and restarts their collectors, whose emissions flow through
 * handlePagerData into the state. The selected tab chooses both the pager (getPager) and its
 * filter (getFilter), and tab changes, refresh, nextPage and retryGetNextPage all go through that
 * pair. mIsDepartmentContent, set by onSuccess and cleared on a new load or on known errors,
 * decides whether pager output may switch the screen to CONTENT.
 */
package com.torleno.islearn.feature_public_profile_impl.presentation.department

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.corefeature.pager.Pager
import com.torleno.islearn.corefeature.pager.PagerData
import com.torleno.islearn.corefeature.pager.asError
import com.torleno.islearn.corefeature.pager.isNotError
import com.torleno.islearn.corefeature.pager.isNotLoading
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_org_chart_api.IOrgChartEventBus
import com.torleno.islearn.feature_org_chart_api.OrgChartEvent
import com.torleno.islearn.feature_public_profile_api.data.IDepartmentGateway
import com.torleno.islearn.feature_public_profile_api.domain.FilterIds
import com.torleno.islearn.feature_public_profile_api.domain.department.Department
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.domain.department.EmployeeCount
import com.torleno.islearn.feature_public_profile_api.domain.result.Result
import com.torleno.islearn.feature_public_profile_api.presentation.IFilterIdsFactory
import com.torleno.islearn.feature_public_profile_impl.di.EmployeesPagerFactory
import com.torleno.islearn.feature_public_profile_impl.domain.GetChildDepartmentIdsUseCase
import com.torleno.islearn.feature_public_profile_impl.domain.PublicProfileCache
import com.torleno.islearn.feature_public_profile_impl.navigation.IPublicProfileNavigator
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class DepartmentViewModel @Inject constructor(
    initialState: DepartmentState,
    filterIdsFactory: IFilterIdsFactory,
    private val pagerFactory: EmployeesPagerFactory,
    private val gateway: IDepartmentGateway,
    private val userProvider: IUserProvider,
    private val navigator: IPublicProfileNavigator,
    private val eventBus: IOrgChartEventBus,
    private val getChildDepartmentIds: GetChildDepartmentIdsUseCase,
    private val cache: PublicProfileCache
) : SingleStateViewModel<DepartmentState, Nothing>(initialState) {

    /**
     * One pager per tab for a single department; a null tab shares onlyCurrent.
     */
    private data class Pagers(
        val onlyCurrent: Pager,
        val onlyChildren: Pager
    )

    /**
     * Base for every employee filter built here; each use copies it and sets departmentIds, and
     * onRefresh keeps its includeChildDepartments = true.
     */
    private val mFilter = filterIdsFactory.createEmptyFilterIds("")
        .copy(includeChildDepartments = true)

    /**
     * Keyed by department id; getDepartment overwrites the entry for its id, and getPager reads
     * the entry for CurrentState.department, not for CurrentState.departmentId.
     */
    private val mPagerMap = mutableMapOf<DepartmentId, Pagers>()

    /**
     * Collectors of the latest pager pair, cancelled before a new pair is made so earlier pagers
     * stop writing into the state.
     */
    private val mPagerJobs = mutableListOf<Job>()

    /**
     * True only after onSuccess ran with the org chart enabled; while false, handlePagerData never
     * sets CONTENT.
     */
    private var mIsDepartmentContent = false

    fun getDepartment(departmentId: DepartmentId, isFromOrgChart: Boolean) {
        val previousId = CurrentState.department?.id
        // Only the loaded department's id is compared, so a repeat call for the shown department
        // does nothing; onRefresh clears department to get past this.
        if (departmentId == previousId) return

        // department is not reset here, so until onSuccess or onError replaces it,
        // CurrentState.department still holds the previous one.
        modifyState {
            copy(
                type = DepartmentState.Type.LOADING,
                departmentId = departmentId,
                allEmployees = PagerData.default(),
                onlyCurrentEmployees = PagerData.default(),
                onlyChildrenEmployees = PagerData.default(),
                isFromOrgChart = isFromOrgChart
            )
        }

        /**
         * Each call creates fresh pagers and replaces any stored under this id. Both collectors
         * run until the next call or until viewModelScope is cancelled.
         */
        mIsDepartmentContent = false
        mPagerJobs.forEach { it.cancel() }
        mPagerJobs.clear()
        val currentDepPager = pagerFactory.provide()
        val childrenDepPager = pagerFactory.provide()
        mPagerMap[departmentId] = Pagers(currentDepPager, childrenDepPager)

        mPagerJobs += currentDepPager.pagerData
            .onEach { pagerData ->
                handlePagerData(pagerData, DepartmentState.Tab.ONLY_CURRENT)
            }
            .launchIn(viewModelScope)

        mPagerJobs += childrenDepPager.pagerData
            .onEach { pagerData ->
                handlePagerData(pagerData, DepartmentState.Tab.ONLY_CHILDREN)
            }.launchIn(viewModelScope)

        // A cached department is shown at once, then the gateway is always asked and its result
        // replaces it; with no cache entry the type stays LOADING until the gateway answers.
        viewModelScope.launch {
            cache.getDepartment(departmentId)?.let { dep ->
                val childrenIds = cache.getChildDepartmentIds(departmentId) ?: setOf()
                onSuccess(departmentId, dep, childrenIds)
            }

            when (val result = gateway.getDepartment(departmentId)) {
                is Result.Success -> {
                    // On the gateway path the child ids come from the use case, not from the
                    // response.
                    val childrenIds = getChildDepartmentIds(departmentId)
                    onSuccess(departmentId, result.data, childrenIds.toSet())
                }

                is Result.Error -> onError(departmentId, result.errorType)
            }
        }
    }

    /**
     * Stores the tab, then refreshes that tab's pager from the first page with the tab's filter;
     * getPager and getFilter both read the tab from CurrentState. Does nothing while no department
     * or error placeholder is set.
     */
    fun onSelectTab(tab: DepartmentState.Tab) {
        val department = CurrentState.department ?: return
        val departmentId = department.id

        modifyState {
            copy(selectedTab = tab)
        }

        viewModelScope.launch {
            val pager = getPager() ?: return@launch
            pager.refresh(filter = getFilter(departmentId))
        }
    }

    fun onRefresh() {
        val departmentId = CurrentState.departmentId ?: return
        // The department shown (or the placeholder of a failed load) is read again, not kept.
        modifyState { copy(department = null) }

        // getDepartment only launches its load, and getPager returns null while department is
        // still null, in which case no employee refresh is sent from here.
        viewModelScope.launch {
            getDepartment(departmentId, isFromOrgChart = CurrentState.isFromOrgChart)
            val filter = mFilter.copy(
                departmentIds = setOf(departmentId)
            )
            getPager()?.refresh(filter)
        }
    }

    /**
     * Example for department 7 with children 8 and 9: ONLY_CHILDREN sends [8, 9] with
     * includeChildDepartments true, ONLY_CURRENT sends [7] with false, and no tab sends [7] with
     * true.
     */
    fun onOpenEmployeeListClick(fromOrgChart: Boolean) {
        val department = CurrentState.department ?: return
        val id = department.id
        val onlyCurrentDep = CurrentState.selectedTab != DepartmentState.Tab.ONLY_CURRENT
        val childrenDepsIds = when (CurrentState.selectedTab) {
            DepartmentState.Tab.ONLY_CHILDREN -> {
                CurrentState.childrenDepartmentsIds
            }

            DepartmentState.Tab.ONLY_CURRENT,
            null -> {
                listOf(id)
            }
        }

        // Inside the org chart the request goes over the event bus; elsewhere the navigator opens
        // the list screen.
        if (fromOrgChart) {
            eventBus.execute {
                OrgChartEvent.OpenDepartmentEmployeeList(
                    departmentIds = childrenDepsIds.map { it.value },
                    includeChildDepartments = onlyCurrentDep
                )
            }
        } else {
            navigator.openOrgChartList(
                departmentId = id.value,
                childDepartmentIds = childrenDepsIds.map { it.value },
                includeChildDepartments = onlyCurrentDep
            )
        }
    }

    /**
     * Opens the current department in the diagram, by the same event-bus or navigator choice as
     * the employee list.
     */
    fun onOpenOrgChartClick(fromOrgChart: Boolean) {
        val department = CurrentState.department ?: return
        val id = department.id

        if (fromOrgChart) {
            eventBus.execute {
                OrgChartEvent.ShowDepartmentInOrgchartDiagram(
                    departmentId = id.value
                )
            }
        } else {
            navigator.openOrgChartDiagram(id.value)
        }
    }

    /**
     * Loads the following page of the current tab's pager with the same filter as its refresh.
     */
    fun nextPage() {
        val departmentId = CurrentState.department?.id ?: return

        viewModelScope.launch {
            getPager()?.next(filter = getFilter(departmentId))
        }
    }

    /**
     * Repeats the failed page request of the current tab's pager with the current filter.
     */
    fun retryGetNextPage() {
        val departmentId = CurrentState.department?.id ?: return

        viewModelScope.launch {
            getPager()?.retry(filter = getFilter(departmentId))
        }
    }

    /**
     * Example for department 7 with children 8 and 9: no tab gives {7} with children, ONLY_CURRENT
     * gives {7} without, ONLY_CHILDREN gives {8, 9} with children.
     */
    private fun getFilter(departmentId: DepartmentId): FilterIds {
        return when (CurrentState.selectedTab) {
            null -> {
                mFilter.copy(
                    departmentIds = setOf(departmentId),
                    includeChildDepartments = true
                )
            }

            DepartmentState.Tab.ONLY_CURRENT -> {
                mFilter.copy(
                    departmentIds = setOf(departmentId),
                    includeChildDepartments = false
                )
            }

            DepartmentState.Tab.ONLY_CHILDREN -> {
                mFilter.copy(
                    departmentIds = CurrentState.childrenDepartmentsIds.toSet(),
                    includeChildDepartments = true
                )
            }
        }
    }

    /**
     * Returns null when no department is set or no pair is stored for its id; a null tab (no
     * segmented tabs) uses onlyCurrent.
     */
    private fun getPager(): Pager? {
        val department = CurrentState.department ?: return null
        val departmentId = department.id
        val tab = CurrentState.selectedTab

        return when (tab) {
            DepartmentState.Tab.ONLY_CHILDREN -> {
                mPagerMap[departmentId]?.onlyChildren
            }

            DepartmentState.Tab.ONLY_CURRENT,
            null -> {
                mPagerMap[departmentId]?.onlyCurrent
            }
        }
    }

    private fun handlePagerData(
        pagerData: PagerData,
        tab: DepartmentState.Tab
    ) {
        val tail = pagerData.tail
        val errorType = tail?.asError?.throwable

        // A first-page failure counts only when the tail carries an error value;
        // ServerConnectionError and NoInternet then replace the screen type, and other values
        // leave it as it is.
        val isFirstPageError = pagerData.isFirstPageError
                && errorType != null

        // CONTENT from pager output needs a tail that is neither an error nor loading, a set
        // department and a successful load with org chart access; otherwise the type is left as it
        // is.
        val hasContent = isNotError(pagerData.tail)
                && isNotLoading(pagerData.tail)
                && CurrentState.department?.id != null
                && mIsDepartmentContent

        if (isFirstPageError) {
            when (errorType) {
                Result.ErrorType.ServerConnectionError -> {
                    modifyState { copy(type = DepartmentState.Type.SERVER_ERROR) }
                }

                Result.ErrorType.NoInternet -> {
                    modifyState { copy(type = DepartmentState.Type.NO_CONNECTION) }
                }

                else -> {
                    /* no handler */
                }
            }
        } else if (hasContent) {
            modifyState { copy(type = DepartmentState.Type.CONTENT) }
        }

        when (tab) {
            DepartmentState.Tab.ONLY_CURRENT -> {
                modifyState { copy(onlyCurrentEmployees = pagerData) }
            }

            DepartmentState.Tab.ONLY_CHILDREN -> {
                modifyState { copy(onlyChildrenEmployees = pagerData) }
            }
        }
        // allEmployees holds whichever pager emitted last, from either tab.
        modifyState { copy(allEmployees = pagerData) }
    }

    private fun onSuccess(
        departmentId: DepartmentId,
        department: Department,
        childDepartmentIds: Set<DepartmentId>,
    ) {
        val countEmployees = department.employeesCount
        val exclude = countEmployees.excludeChildren
        // Tabs appear only when the department alone has fewer employees than with its children,
        // e.g. 5 of 12; with 12 of 12 or no excludeChildren value the tab is null.
        val isShowSegmented =
            exclude != null && exclude < countEmployees.includeChildren
        val isOrgChartEnabled = userProvider.features.isOrgChartEnabled
        val fullType = if (isOrgChartEnabled) {
            DepartmentState.Type.CONTENT
        } else {
            DepartmentState.Type.NO_ACCESS
        }
        // onSuccess can run twice per load (cache, then gateway), so the tab picked after the
        // cached result survives the gateway result.
        val tab = if (isShowSegmented) {
            // Выбираем предыдущий выбранный таб.
            CurrentState.selectedTab ?: DepartmentState.Tab.ONLY_CURRENT
        } else {
            null
        }
        // Without org chart access the type is NO_ACCESS and pager output can no longer switch it
        // to CONTENT.
        mIsDepartmentContent = isOrgChartEnabled
        modifyState {
            copy(
                type = fullType,
                department = department,
                childrenDepartmentsIds = childDepartmentIds.toList(),
                selectedTab = tab,
            )
        }
        // Both paths save, so a cache hit is written back, with an empty child set where none was
        // cached.
        cache.saveDepartment(departmentId, department, childDepartmentIds)
    }

    private fun onError(departmentId: DepartmentId, errorType: Result.ErrorType) {
        // A placeholder keeps CurrentState.department non-null with the requested id, so id-based actions
        // still find it. EmployeeCount(0, null) leaves excludeChildren null, so onSuccess would
        // show no tabs.
        val department = Department(
            id = departmentId,
            name = "",
            hexColor = "",
            description = null,
            supervisor = null,
            coSupervisor = null,
            employeesCount = EmployeeCount(0, null),
        )
        modifyState { copy(department = department) }
        // For Unknown, the type and this flag stay as they were, so a cached result's CONTENT
        // remains while the department becomes the placeholder.
        if (errorType != Result.ErrorType.Unknown) mIsDepartmentContent = false

        when (errorType) {
            Result.ErrorType.ServerConnectionError -> {
                modifyState { copy(type = DepartmentState.Type.SERVER_ERROR) }
            }

            Result.ErrorType.NoInternet -> {
                modifyState { copy(type = DepartmentState.Type.NO_CONNECTION) }
            }

            Result.ErrorType.DepartmentHidden -> {
                modifyState { copy(type = DepartmentState.Type.NO_ACCESS) }
            }

            Result.ErrorType.Unknown -> {
                /* no action */
            }
        }
    }
}
