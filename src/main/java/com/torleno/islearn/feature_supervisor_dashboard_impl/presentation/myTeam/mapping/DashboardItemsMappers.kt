/*
 * Turns the supervisor's department tree into the rows of the My Team list and of its search.
 * MyTeamItemsMapper picks, by dashboard version, between DashboardItemsMapper and
 * LegacyDashboardItemsMapper3. Both add department and learner rows through
 * MyTeamListItemAddDelegate, which drops whatever the active filters reject, and then put header
 * rows in front whose figures come from the same delegate's statistics. MyTeamSearchItemsMapper
 * walks every department at every depth and puts only a sort row in front of its matches. The
 * mappers hold only injected collaborators, and each call builds and returns a new row list.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_supervisor_dashboard_api.AttentionTarget
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Department
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentId
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.GroupType
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Supervisor
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.ItemsSubordinationFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.VisibleItemSearcher
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.VisibleItems
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardVersionProvider
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.Learner
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.SortType
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.AttentionType
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamItem
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.AttentionFilter
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.FiltersState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.LearningFilterState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.statistics.Statistics
import javax.inject.Inject

/**
 * Adds a learner's or a department's row when the filters keep it.
 */
class MyTeamListItemAddDelegate @Inject constructor(
    private val statisticsCalculator: StatisticsCalculator,
    private val commonMapper: MyTeamItemCommonMapper,
) {
    /**
     * A row is added only when mapLearner returns one; it returns null when the learner's
     * attention labels for the selected attention types come back null, so the list skips that
     * learner. Every caller shown here passes a null query.
     */
    fun addLearnerItem(items: MutableList<MyTeamItem>, learner: Learner, filter: FiltersState.Filter, supervisors: List<Supervisor>, query: String?) {
        commonMapper.mapLearner(learner, filter, supervisors, query)?.let(items::add)
    }

    /**
     * A department shows when some of its learners are kept; with some left out its row says how
     * many fit the filters.
     */
    fun addDepartmentItem(
        items: MutableList<MyTeamItem>,
        department: Department<Learner>,
        filter: FiltersState.Filter,
        supervisors: List<Supervisor>,
        type: MyTeamItem.Department.Type? = null,
    ) {
        // Figures for this department alone under the active learning filter and the selected
        // attention types; the row is built from these.
        val statistics = statistics(listOf(department), emptyList(), filter)
        // A second pass with the learning target ALL and no attention types gives the department's
        // full head count, the yardstick for telling whether the filters hid anyone.
        val all = statisticsCalculator.calculate(LearningFilterState.Target.ALL, listOf(department), emptyList(), true, emptyList(), filter.subordinationType)
        // A department with no learner left after filtering is skipped, except when the caller
        // asks for a Search row, which is added even when empty.
        if (statistics.employeeCount.filtered == 0 && type !is MyTeamItem.Department.Type.Search) return
        // A type passed in wins. Otherwise, 12 learners in all with 5 passing the filters gives
        // HasHiddenLearners(5), and 12 of 12 gives All.
        val rowType = type ?: if (statistics.employeeCount.filtered < all.employeeCount.total) {
            MyTeamItem.Department.Type.HasHiddenLearners(statistics.employeeCount.filtered)
        } else {
            MyTeamItem.Department.Type.All
        }
        // The row takes the filtered statistics from the first pass, not the ALL pass, so its
        // count, progress and labels follow the active filters.
        items.add(commonMapper.mapDepartment(department, statistics, filter, supervisors, rowType))
    }

    /**
     * Uses the same learning filter, attention types and subordination type as the per-department
     * pass in addDepartmentItem, over any mix of departments and loose learners.
     */
    fun statistics(departments: List<Department<Learner>>, learners: List<Learner>, filter: FiltersState.Filter): Statistics =
        statisticsCalculator.calculate(
            filter.learning,
            departments,
            learners,
            true,
            filter.selectedAttentionTypes,
            filter.subordinationType,
        )
}

/**
 * The V2 dashboard: the filter chips, the learning diagram and what needs attention over the
 * opened department (or the whole team), the sort row, then its departments and learners, or
 * every learner in it when grouped by learners.
 */
class DashboardItemsMapper @Inject constructor(
    private val statisticsCalculator: StatisticsCalculator,
    private val visibleItemSearcher: VisibleItemSearcher<Learner>,
    private val subordinationFilter: ItemsSubordinationFilter<Learner>,
    private val addDelegate: MyTeamListItemAddDelegate,
    private val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle,
    private val tabFilterItemMapper: TabFilterItemMapper,
    private val userProvider: IUserProvider,
) {
    /**
     * Works in three steps: gather what is visible under the opened department, turn it into rows
     * for the chosen grouping, then prepend the header computed from those rows.
     */
    fun map(
        departments: List<Department<Learner>>,
        supervisors: List<Supervisor>,
        filtersState: FiltersState,
        sortType: SortType,
        groupType: GroupType,
        openedDepartmentId: DepartmentId?,
    ): List<MyTeamItem> {
        val filter = filtersState.active
        // Each top-level department is searched separately for what shows under
        // openedDepartmentId. The results are joined in department order, and the subordination
        // filter then narrows them by supervisor and subordination type.
        val visible = departments.map { visibleItemSearcher.findItems(openedDepartmentId, it) }
            .fold(VisibleItems<Learner>(emptyList(), emptyList())) { acc, items ->
                VisibleItems(acc.departments + items.departments, acc.employees + items.employees)
            }
            .let { subordinationFilter.filter(it, supervisors, filter.subordinationType) }
        val rows = mutableListOf<MyTeamItem>()
        // Grouped by learners, the loose learners come first, then every learner nested at any
        // depth in the visible departments. distinctBy keeps the first row per id, so a learner
        // reached twice shows once, and no department rows appear.
        if (groupType == GroupType.BY_LEARNERS) {
            (visible.employees + visible.departments.flatMap { it.allLearners() }).distinctBy { it.id }
                .forEach { addDelegate.addLearnerItem(rows, it, filter, supervisors, null) }
        } else {
            // Grouped by departments, all department rows come before loose learner rows, and the
            // delegate drops departments that the filters leave empty.
            visible.departments.forEach { addDelegate.addDepartmentItem(rows, it, filter, supervisors) }
            visible.employees.forEach { addDelegate.addLearnerItem(rows, it, filter, supervisors, null) }
        }
        // The header needs the finished rows for the sort row's learner count and empty text, so
        // it is built last and then placed in front. Its statistics cover the visible departments
        // and learners, not the flattened list.
        return header(filtersState, addDelegate.statistics(visible.departments, visible.employees, filter), sortType, rows) + rows
    }

    /**
     * Builds four header rows in the order Filters, Diagram, NeedAttention, Sort.
     */
    internal fun header(filtersState: FiltersState, statistics: Statistics, sortType: SortType, rows: List<MyTeamItem>): List<MyTeamItem> {
        val filter = filtersState.active
        // Learner ids come from learner rows and from each department row's
        // employeesWithAttention, and distinct removes repeats: a learner row A plus a department
        // listing A and B gives [A, B] and a count of 2.
        val learnerIds = rows.flatMap { row ->
            when (row) {
                is MyTeamItem.Learner -> listOf(row.learner.id)
                is MyTeamItem.Department -> row.statistics.employeesWithAttention
                else -> emptyList()
            }
        }.distinct()
        // Makes one filter per attention kind, with its count from the header statistics. A kind
        // with a zero count is dropped unless selected, so a selected kind stays listed even when
        // nothing matches it.
        val attentionFilters = AttentionType.values().map { type ->
            AttentionFilter(type, statistics.attentions.count(type), type in filter.selectedAttentionTypes)
        }.filter { it.count > 0 || it.isSelected }
        // The diagram flag is set only when the learning filter targets ALL, and the
        // need-attention count is the filtered head count. Sorting is always on in this layout,
        // while group chat follows the user's permission.
        return listOf(
            MyTeamItem.Filters(tabFilterItemMapper.map(filter, filtersState.isSubordinationFilterEnabled)),
            MyTeamItem.Diagram(statistics.progress, filter.learning == LearningFilterState.Target.ALL),
            MyTeamItem.NeedAttention(
                attentionFilters = attentionFilters,
                count = statistics.employeeCount.filtered,
                selectedAttentionTypeCount = filter.selectedAttentionTypes.size,
                isImageVisible = emptyListImageFeatureToggle.isEnabled(),
            ),
            MyTeamItem.Sort(
                learnersCount = learnerIds.size,
                sortType = sortType,
                showEmptyText = rows.isEmpty(),
                isSortEnabled = true,
                isGroupChatEnabled = userProvider.user.canCreateGroupChatFromSupervisorDashboard,
                type = MyTeamItem.Sort.Type.MyTeam,
                learnerIds = learnerIds,
            ),
        )
    }

    /**
     * Lists its own learners first, then those of each sub-department depth-first, so the
     * flattened order follows the tree; recursion is as deep as the tree.
     */
    private fun Department<Learner>.allLearners(): List<Learner> = employees + departments.flatMap { it.allLearners() }
}

/**
 * The V1 dashboard: the same rows, every department and learner of the team's top level in the
 * portal's order, with no sorting or grouping.
 */
class LegacyDashboardItemsMapper3 @Inject constructor(
    private val statisticsCalculator: StatisticsCalculator,
    private val addDelegate: MyTeamListItemAddDelegate,
    private val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle,
    private val tabFilterItemMapper: TabFilterItemMapper,
) {
    /**
     * Lists only the opened department's direct children, with no visibility searcher, no
     * subordination filter and no sort row.
     */
    fun map(
        departments: List<Department<Learner>>,
        supervisors: List<Supervisor>,
        filtersState: FiltersState,
        openedDepartmentId: DepartmentId?,
    ): List<MyTeamItem> {
        val filter = filtersState.active
        // Searches every top-level department depth-first and takes the first match; a null id, or
        // an id found nowhere, leaves opened null.
        val opened = openedDepartmentId?.let { id -> departments.firstNotNullOfOrNull { it.find(id) } }
        // With a department opened, its sub-departments are listed; otherwise the top-level
        // departments are.
        val shownDepartments = opened?.departments ?: departments
        // Loose learners appear only inside an opened department, so the top level lists
        // departments alone.
        val shownLearners = opened?.employees.orEmpty()
        val rows = mutableListOf<MyTeamItem>()
        shownDepartments.forEach { addDelegate.addDepartmentItem(rows, it, filter, supervisors) }
        shownLearners.forEach { addDelegate.addLearnerItem(rows, it, filter, supervisors, null) }
        // The header figures cover exactly the departments and learners offered as rows, including
        // any the delegate then dropped.
        val statistics = addDelegate.statistics(shownDepartments, shownLearners, filter)
        // Same rule as the V2 header: a kind with no count is listed only while it is selected.
        val attentionFilters = AttentionType.values().map { type ->
            AttentionFilter(type, statistics.attentions.count(type), type in filter.selectedAttentionTypes)
        }.filter { it.count > 0 || it.isSelected }
        // Three header rows, then the rows; with no sorting, the rows keep the tree's order.
        return listOf(
            MyTeamItem.Filters(tabFilterItemMapper.map(filter, filtersState.isSubordinationFilterEnabled)),
            MyTeamItem.Diagram(statistics.progress, filter.learning == LearningFilterState.Target.ALL),
            MyTeamItem.NeedAttention(attentionFilters, statistics.employeeCount.filtered, filter.selectedAttentionTypes.size, emptyListImageFeatureToggle.isEnabled()),
        ) + rows
    }

    /**
     * Checks itself first, then each child in turn, and returns the first department whose id
     * matches, or null.
     */
    private fun Department<Learner>.find(id: DepartmentId): Department<Learner>? =
        if (this.id == id) this else departments.firstNotNullOfOrNull { it.find(id) }
}

/**
 * The dashboard's rows for its version.
 */
class MyTeamItemsMapper @Inject constructor(
    private val legacyDashboardItemsMapper: LegacyDashboardItemsMapper3,
    private val dashboardItemsMapper: DashboardItemsMapper,
    private val versionProvider: IDashboardVersionProvider,
) {
    /**
     * The version is read on every call, so a change applies from the next mapping.
     */
    fun map(
        departments: List<Department<Learner>>,
        supervisors: List<Supervisor>,
        filtersState: FiltersState,
        sortType: SortType,
        groupType: GroupType,
        openedDepartmentId: DepartmentId?,
    ): List<MyTeamItem> = when (versionProvider.version) {
        // V1 has no sorting or grouping, so sortType and groupType are dropped here.
        IDashboardVersionProvider.DashboardVersion.V1 ->
            legacyDashboardItemsMapper.map(departments, supervisors, filtersState, openedDepartmentId)
        IDashboardVersionProvider.DashboardVersion.V2 ->
            dashboardItemsMapper.map(departments, supervisors, filtersState, sortType, groupType, openedDepartmentId)
    }
}

/**
 * The search's rows: every learner of the team whose name holds the query, and the supervisor's
 * departments whose name does, under a sort row that counts the learners found.
 */
class MyTeamSearchItemsMapper @Inject constructor(
    private val visibleItemSearcher: VisibleItemSearcher<Learner>,
    private val subordinationFilter: ItemsSubordinationFilter<Learner>,
    private val versionProvider: IDashboardVersionProvider,
    private val queryConditionsMapper: QueryConditionsMapper,
) {
    /**
     * Unlike the dashboard mappers, it ignores the opened department and searches the whole tree.
     */
    fun map(
        departments: List<Department<Learner>>,
        supervisors: List<Supervisor>,
        filtersState: FiltersState,
        query: String,
        groupType: GroupType,
        sortType: SortType,
    ): List<MyTeamItem> {
        val filter = filtersState.active
        val rows = mutableListOf<MyTeamItem>()
        // A blank query, meaning empty or whitespace only, gives just the sort row with a count of
        // 0.
        if (query.isNotBlank()) {
            // Collects every department at every depth, each parent before its children.
            val all = departments.flatMap { it.allDepartments() }
            // Department rows are offered first, so they come before learner rows;
            // queryConditionsMapper decides whether each one is added.
            all.forEach { queryConditionsMapper.tryAddDepartment(rows, it, query, groupType, filter, supervisors) }
            // Learners of every department at every level go through the subordination filter,
            // then distinctBy keeps one per id, so a learner listed in two departments is offered
            // once.
            val learners = subordinationFilter.filter(VisibleItems(emptyList(), all.flatMap { it.employees }), supervisors, filter.subordinationType)
                .employees.distinctBy { it.id }
            learners.forEach { queryConditionsMapper.tryAddLearner(rows, it, query, filter, supervisors) }
        }
        // Only learner rows are counted; department rows add nothing to the total.
        val learnerIds = rows.filterIsInstance<MyTeamItem.Learner>().map { it.learner.id }
        // The search has no empty text and no group chat, and sorting is offered only on the V2
        // dashboard.
        return listOf(
            MyTeamItem.Sort(
                learnersCount = learnerIds.size,
                sortType = sortType,
                showEmptyText = false,
                isSortEnabled = versionProvider.version == IDashboardVersionProvider.DashboardVersion.V2,
                isGroupChatEnabled = false,
                type = MyTeamItem.Sort.Type.Search,
                learnerIds = learnerIds,
            )
        ) + rows
    }

    /**
     * Preorder walk: the department itself, then each sub-department's own list.
     */
    private fun Department<Learner>.allDepartments(): List<Department<Learner>> = listOf(this) + departments.flatMap { it.allDepartments() }
}

/**
 * The path to the opened department, "Operations / Field team".
 */
class BreadCrumbsStringMapper @Inject constructor(
    private val context: android.content.Context,
) {
    /**
     * One name comes back unchanged; two names "A" and "B" give "A / B".
     */
    fun map(names: List<String>): String = names.joinToString(" / ")
}
