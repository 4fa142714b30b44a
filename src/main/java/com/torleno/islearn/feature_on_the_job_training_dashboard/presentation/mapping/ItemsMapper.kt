/*
 * Builds the ordered list of dashboard items for the current screen state. A filters row comes
 * first. If there is a root department, the list continues with a progress diagram, an attention
 * block, a sort header, and then department or learner rows added through the add delegate. The
 * visible slice of the first root department is narrowed by subordination type and passed to the
 * statistics calculator. Selected attention types that the data no longer offers are dropped, and
 * the statistics are recomputed. The sort header is first inserted as a placeholder and replaced
 * at the end, once the grouping pass knows which employee rows were actually added.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.StatisticsCalculator
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Employee
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.SortType
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.Filter
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.FiltersState
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.DashboardItem
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.TabFilterItemMapper
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Department
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentId
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.GroupType
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Supervisor
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.ItemsSubordinationFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.VisibleItemSearcher
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.VisibleItems

import javax.inject.Inject

/**
 * Класс маппит конкретное состояние приложения в список item'ов для отображения
 */
internal class ItemsMapper @Inject constructor(
    private val statisticsCalculator: StatisticsCalculator,
    private val visibleItemSearcher: VisibleItemSearcher<Employee>,
    private val subordinationFilter: ItemsSubordinationFilter<Employee>,
    private val addDelegate: DashboardItemAddDelegate,
    private val imageFeatureToggle: IEmptyListImageFeatureToggle,
    private val tabFilterItemMapper: TabFilterItemMapper,
    private val userProvider: IUserProvider
) {

    /**
     * Функция для маппинга в List<DashboardItem>. На вход подается сырые(ещё не обработанные
     * поиском/фильтрами) данные и логика отображения
     *
     * @param openedDepartmentId - id департамента, который в данный момент открыт. Может быть null,
     * если мы на самом вверхнем уровне
     * @param departments - корневые департаменты, которые есть в аккаунте
     * @param supervisors - список доступных к просмотру supervisors
     * @param filterState - состояние фильтров
     * @param sortType - текущая сортировка
     * @param groupType - тип группировки
     */
    fun map(
        openedDepartmentId: DepartmentId?,
        departments: List<Department<Employee>>,
        supervisors: List<Supervisor>,
        filterState: FiltersState,
        sortType: SortType,
        groupType: GroupType
    ): List<DashboardItem> {
        // Items are appended in display order, and the grouping helpers below keep appending to
        // this same list instance.
        val items = mutableListOf<DashboardItem>()

        // The filter row is added before the root-department check, so even an empty departments
        // list yields a one-item result.
        items.add(DashboardItem.Filters(tabFilterItemMapper.map(filterState)))

        // Берется первый корневой департамент из списка
        val rootDepartment = departments.firstOrNull() ?: return items

        // Content is resolved relative to openedDepartmentId inside the first root department. The
        // unfiltered visibleItems is kept only for the emptiness flag on the final sort header.
        val visibleItems = visibleItemSearcher.findItems(openedDepartmentId, rootDepartment)
        // Narrowing uses the subordinationType of the active filter. This narrowed result drives
        // both the statistics and the rows.
        val myTeamVisibleItems = subordinationFilter.filter(visibleItems, supervisors, filterState.active.subordinationType)

        // Starts as the active filter and is replaced only when selected attention types must be
        // pruned. The row helpers receive this value, not filterState.active.
        var updatedFilter = filterState.active

        // The first pass uses the user's current attention selection as is.
        var statistics = statisticsCalculator.calculate(
            myTeamVisibleItems.departments,
            myTeamVisibleItems.employees,
            isAttentionsEmployeeCount = true,
            selectedAttentionTypes = updatedFilter.selectedAttentionTypes,
            subordinationType = updatedFilter.subordinationType
        )

        // If the number of selected entries here differs from the number of selected types, some
        // chosen types are not available in the current data.
        var visibleAttentionFilters = statistics.attentions
            .getFilters(updatedFilter.selectedAttentionTypes)

        // Если выбранных типов больше, чем выбранных видимых фильтров,
        // то оставляем только доступные выбранные типы и пересчитываем статистику
        if (updatedFilter.selectedAttentionTypes.size != visibleAttentionFilters.count { it.isSelected }) {
            // Asks for statistics with no selection to learn which attention types the data
            // offers, then keeps only the user's selected types among them. For example, selected
            // [A, B] with available [B, C] gives [B].
            val updatedOpenedFilters = statisticsCalculator.calculate(
                departments = myTeamVisibleItems.departments,
                employees = myTeamVisibleItems.employees,
                isAttentionsEmployeeCount = true,
                selectedAttentionTypes = emptyList(),
                subordinationType = updatedFilter.subordinationType
            ).attentions.getFilters(emptyList())
                .map { it.attentionType }
                .filter { it in updatedFilter.selectedAttentionTypes }

            // Recomputed with the pruned selection so that progress and counts agree with the
            // filters that are shown.
            statistics = statisticsCalculator.calculate(
                departments = myTeamVisibleItems.departments,
                employees = myTeamVisibleItems.employees,
                isAttentionsEmployeeCount = true,
                selectedAttentionTypes = updatedOpenedFilters,
                subordinationType = updatedFilter.subordinationType
            )

            // The pruned selection goes only into this copy, which is passed to the row helpers.
            // filterState itself is not modified here.
            updatedFilter = updatedFilter.copy(
                attentions = statistics.attentions.getFilters(updatedOpenedFilters)
            )

            // Rebuilt from the recomputed statistics so the attention block shows the pruned
            // selection.
            visibleAttentionFilters = statistics.attentions.getFilters(updatedOpenedFilters)
        }

        items.add(DashboardItem.Diagram(progress = statistics.progress))
        // Receives the visible filters, the total attention count, the number of selected filters,
        // and the empty-list image toggle state.
        items.add(
            DashboardItem.NeedAttention(
                visibleAttentionFilters,
                statistics.attentions.allCount,
                visibleAttentionFilters.count { it.isSelected },
                imageFeatureToggle.isEnabled
            )
        )

        // Placeholder header with a learner count of 0 and an empty id list. It reserves the
        // position before the rows and is overwritten after grouping.
        items.add(
            DashboardItem.Sort(
                0, sortType, false,
                true, DashboardItem.Sort.Type.List,
                userProvider.user.canCreateGroupChatFromSupervisorDashboard,
                emptyList()
            )
        )

        // Both branches append to the same items list and return it together with the ids of the
        // employee rows that were actually added.
        val weightResult: MapResult = when (groupType) {
            GroupType.BY_DEPARTMENTS -> mapByDepartments(items, myTeamVisibleItems, supervisors, updatedFilter)
            GroupType.BY_LEARNERS -> mapByLearners(items, myTeamVisibleItems, supervisors, updatedFilter)
        }

        // The placeholder is added before any row. The first Sort found is the placeholder unless
        // the add delegate inserts another Sort item.
        val sortItem = weightResult.items.indexOfFirst { it is DashboardItem.Sort }
        // The learner count is the number of collected ids: three employees added and one rejected
        // gives 3. The empty flag uses the unfiltered visibleItems, so it is true only when the
        // opened level has neither departments nor employees before subordination filtering.
        weightResult.items[sortItem] = DashboardItem.Sort(
            weightResult.totalLearnersCount,
            sortType,
            visibleItems.departments.isEmpty() && visibleItems.employees.isEmpty(),
            true,
            DashboardItem.Sort.Type.List,
            userProvider.user.canCreateGroupChatFromSupervisorDashboard,
            weightResult.employeeIds
        )

        // This is the same list instance that was created at the start of the method.
        return weightResult.items
    }

    /**
     * Мапит item'ы для отображения по департаментам
     */
    private fun mapByDepartments(
        items: MutableList<DashboardItem>,
        myTeamVisibleItems: VisibleItems<Employee>,
        supervisors: List<Supervisor>,
        filter: Filter
    ): MapResult {
        val myTeamEmployeeIds = mutableListOf<EmployeeId>()

        // The delegate adds one row per top-level department. The second element of its result
        // holds employee ids, which count toward the learner total.
        myTeamVisibleItems.departments.forEach { department ->
            val result = addDelegate.addDepartmentItem(items, department, filter, supervisors)
            myTeamEmployeeIds.addAll(result.second)
        }

        // Employees sitting directly at the current level are appended after all department rows.
        myTeamEmployeeIds.addAll(
            addEmployees(items, myTeamVisibleItems.employees, filter, supervisors)
        )

        return MapResult(items, myTeamEmployeeIds)
    }

    /**
     * Мапит item'ы для отображения по сотрудникам
     */
    private fun mapByLearners(
        items: MutableList<DashboardItem>,
        myTeamVisibleItems: VisibleItems<Employee>,
        supervisors: List<Supervisor>,
        filter: Filter
    ): MapResult {
        val myTeamEmployeeIds = mutableListOf<EmployeeId>()

        // Depth-first walk that adds only learner rows, never department rows. A department's own
        // employees come before those of its subdepartments, at any depth.
        fun addLearnersFromDepartment(department: Department<Employee>) {
            myTeamEmployeeIds.addAll(
                addEmployees(items, department.employees, filter, supervisors)
            )
            department.departments.forEach {
                addLearnersFromDepartment(it)
            }
        }

        // Each top-level department is walked in list order.
        myTeamVisibleItems.departments.forEach {
            addLearnersFromDepartment(it)
        }

        // Employees directly at the current level come after every learner taken from the
        // departments.
        myTeamEmployeeIds.addAll(
            addEmployees(items, myTeamVisibleItems.employees, filter, supervisors)
        )

        return MapResult(items, myTeamEmployeeIds)
    }

    // Добавление employee в item'ы
    private fun addEmployees(
        items: MutableList<DashboardItem>,
        employees: List<Employee>,
        filter: Filter,
        supervisors: List<Supervisor>
    ) = mutableListOf<EmployeeId>().apply {
        // An id is collected only when the delegate returns true. The null argument means no
        // search query applies in this path.
        employees.forEach { employee ->
            if (addDelegate.addEmployeeItem(items, employee, filter, supervisors, null))
                add(employee.id)
        }
    }

    /**
     * Pairs the mutated item list with the collected ids. totalLearnersCount is the size of the id
     * list, duplicates included.
     */
    private data class MapResult(
        val items: MutableList<DashboardItem>,
        val employeeIds: MutableList<EmployeeId>
    ) {
        val totalLearnersCount get() = employeeIds.size
    }
}
