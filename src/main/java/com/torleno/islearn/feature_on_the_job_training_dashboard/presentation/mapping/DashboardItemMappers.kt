package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.StatisticsCalculator
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Attentions
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.DepartmentStatistics
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Employee
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.SortType
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.Filter
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.FiltersState
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.RootFilterItemMapper
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.DashboardItem
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.TabFilterItemMapper
import com.torleno.islearn.feature_supervisor_dashboard_api.AttentionTarget
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Department
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.GroupType
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Supervisor
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.ItemsSubordinationFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.SupervisorStateMapper
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.VisibleItemSearcher
import com.torleno.islearn.core_ui_kit.common.SelectableItem
import javax.inject.Inject

/**
 * Shapes an employee's and a department's rows: who supervises them, what needs attention, the
 * sessions' result and whether the user may start a group chat.
 */
class DashboardItemCommonMapper @Inject constructor(
    private val supervisorStateMapper: SupervisorStateMapper,
    private val userProvider: IUserProvider,
    private val itemStatusMapper: ItemStatusMapper,
) {
    /** Null when the attention picked in the filters leaves the employee out. */
    fun mapEmployee(employee: Employee, filter: Filter, supervisors: List<Supervisor>, query: String?): DashboardItem.Employee? {
        val labels = employee.attentions().getLabels(filter.selectedAttentionTypes, AttentionTarget.LEARNER) ?: return null
        return DashboardItem.Employee(
            employee = employee,
            status = itemStatusMapper.map(employee),
            attentionLabels = labels,
            supervisorState = supervisorStateMapper.map(employee.supervisorId, employee.coSupervisorId, supervisors),
            isCurrentUser = employee.id.value == userProvider.user.uid?.value,
            query = query,
        )
    }

    fun mapDepartment(
        department: Department<Employee>,
        statistics: DepartmentStatistics,
        filter: Filter,
        supervisors: List<Supervisor>,
        type: DashboardItem.Department.Type,
    ) = DashboardItem.Department(
        departmentId = department.id,
        name = department.name,
        department = department,
        employeeCount = statistics.employeeCount.total,
        itemType = type,
        status = itemStatusMapper.map(statistics.employeeCount.withResult, statistics.progress),
        attentionLabels = statistics.attentions.getLabels(filter.selectedAttentionTypes, AttentionTarget.DEPARTMENT).orEmpty(),
        supervisorState = supervisorStateMapper.map(department.supervisorId, department.coSupervisorId, supervisors),
        statistics = statistics,
        isGroupChatEnabled = userProvider.user.canCreateGroupChatFromSupervisorDashboard,
    )
}

/** An employee's own attention: no session in the period. */
internal fun Employee.attentions() = Attentions(if (statistic.sessionCount == 0) 1 else 0)

/**
 * Adds an employee's or a department's row when the filters keep it.
 */
class DashboardItemAddDelegate @Inject constructor(
    private val statisticsCalculator: StatisticsCalculator,
    private val commonMapper: DashboardItemCommonMapper,
) {
    /** Whether the row was added. */
    fun addEmployeeItem(items: MutableList<DashboardItem>, employee: Employee, filter: Filter, supervisors: List<Supervisor>, query: String?): Boolean =
        commonMapper.mapEmployee(employee, filter, supervisors, query)?.let(items::add) ?: false

    /**
     * A department shows when some of its employees are kept (a search result always); with some
     * left out, its row says how many fit the filters. Gives whether it was added and the ids of
     * its employees kept.
     */
    fun addDepartmentItem(
        items: MutableList<DashboardItem>,
        department: Department<Employee>,
        filter: Filter,
        supervisors: List<Supervisor>,
        type: DashboardItem.Department.Type? = null,
    ): Pair<Boolean, List<EmployeeId>> {
        val statistics = statisticsCalculator.calculate(listOf(department), emptyList(), true, filter.selectedAttentionTypes, filter.subordinationType)
        if (statistics.employeeCount.filtered == 0 && type !is DashboardItem.Department.Type.Search) return false to emptyList()
        val rowType = type ?: if (statistics.employeeCount.filtered < statistics.employeeCount.total) {
            DashboardItem.Department.Type.HasHiddenEmployees(statistics.employeeCount.filtered)
        } else {
            DashboardItem.Department.Type.All
        }
        items.add(commonMapper.mapDepartment(department, statistics, filter, supervisors, rowType))
        return true to statistics.employeeIds
    }
}

/**
 * The search over the whole team from the opened level down: the employees and, grouped by
 * departments, the user's departments whose name holds the query.
 */
class SearchItemsMapper @Inject constructor(
    private val visibleItemSearcher: VisibleItemSearcher<Employee>,
    private val subordinationFilter: ItemsSubordinationFilter<Employee>,
    private val queryConditionsMapper: QueryConditionsMapper,
) {
    fun map(
        departments: List<Department<Employee>>,
        supervisors: List<Supervisor>,
        filter: Filter,
        query: String,
        groupType: GroupType,
        sortType: SortType,
    ): List<DashboardItem> {
        val items = mutableListOf<DashboardItem>()
        val root = departments.firstOrNull() ?: return items
        val visible = subordinationFilter.filter(visibleItemSearcher.findItems(null, root), supervisors, filter.subordinationType)
        fun search(department: Department<Employee>) {
            queryConditionsMapper.tryAddDepartment(items, department, query, groupType, filter, supervisors)
            department.employees.forEach { queryConditionsMapper.tryAddLearner(items, it, query, filter, supervisors) }
            department.departments.forEach(::search)
        }
        visible.departments.forEach(::search)
        visible.employees.forEach { queryConditionsMapper.tryAddLearner(items, it, query, filter, supervisors) }
        val employeeIds = items.filterIsInstance<DashboardItem.Employee>().map { it.employee.id }.distinct()
        return listOf(
            DashboardItem.Sort(employeeIds.size, sortType, false, true, DashboardItem.Sort.Type.Search, false, employeeIds)
        ) + items.distinctBy { (it as? DashboardItem.Employee)?.employee?.id ?: it }
    }
}

/** The sort choices: by the number of employees only when grouped by departments. */
class SortTypeItemMapper @Inject constructor() {
    fun map(groupType: GroupType, sortType: SortType): List<SelectableItem<SortType>> =
        SortType.values()
            .filter { groupType == GroupType.BY_DEPARTMENTS || (it != SortType.INCREASE_EMPLOYEE_COUNT && it != SortType.DECREASE_EMPLOYEE_COUNT) }
            .map { SelectableItem(it, it == sortType) }
}

/**
 * Brings the filters in line with the rows: the attention kinds the team has, the chips and the
 * rows of the filters sheet.
 */
class FiltersStateMapper @Inject constructor(
    private val rootFilterItemMapper: RootFilterItemMapper,
    private val tabFilterItemMapper: TabFilterItemMapper,
) {
    fun map(filtersState: FiltersState, items: List<DashboardItem>, isSubordinationFilterEnabled: Boolean): FiltersState {
        val attentions = items.filterIsInstance<DashboardItem.NeedAttention>().firstOrNull()?.attentionFilters
            ?: filtersState.active.attentions
        val updated = filtersState.copy(
            active = filtersState.active.copy(attentions = attentions),
            isSubordinationFilterEnabled = isSubordinationFilterEnabled,
        )
        return updated.copy(rootFilterItems = rootFilterItemMapper.map(updated), tabItems = tabFilterItemMapper.map(updated))
    }
}
