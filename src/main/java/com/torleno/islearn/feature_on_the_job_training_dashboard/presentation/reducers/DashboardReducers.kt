/*
 * State transitions for the training dashboard: each reducer method is an extension on
 * DashboardState that returns a new state built with copy. Rows are rebuilt by the mappers from
 * the departments and supervisors held in DashboardCache, then ordered by Sorter using the state's
 * sort type; a null searchState means the search is closed. GroupReducer calls SearchReducer to
 * refresh an open search, and withSortType keeps Sort rows in line with the chosen order. Because
 * the methods are member extensions, a caller needs the reducer in scope, for example
 * with(reducer) { state.applySort(type) }.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers

import com.torleno.islearn.feature_on_the_job_training_dashboard.data.DashboardCache
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.ChecklistData
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.SortType
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.DashboardState
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.SearchState
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.ChecklistFilterState
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.DashboardItem
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.FiltersStateMapper
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.ItemsMapper
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.SearchItemsMapper
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.SortTypeItemMapper
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.Sorter
import com.torleno.islearn.core_ui_kit.common.SelectableItem
import com.torleno.islearn.feature_supervisor_dashboard_api.GroupState
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentId
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.GroupType
import javax.inject.Inject

/**
 * Rebuilds the rows for a newly opened department from the cached team; opening one closes the
 * search.
 */
internal class DepartmentTreeReducer @Inject constructor(
    private val itemsMapper: ItemsMapper,
    private val sorter: Sorter,
    private val filtersStateMapper: FiltersStateMapper,
    private val dashboardCache: DashboardCache,
) {
    /**
     * Maps the rows for the given department with the current filters, sort and group, then
     * derives the filter state from that unsorted list before sorting it. The subordination flag
     * is carried over unchanged, and searchState becomes null, which closes any open search.
     */
    fun DashboardState.openDepartment(departmentId: DepartmentId?): DashboardState {
        val items = itemsMapper.map(departmentId, dashboardCache.departments, dashboardCache.supervisors, filters, sortState.sortType, groupState.groupType)
        return copy(
            openedDepartment = departmentId,
            filters = filtersStateMapper.map(filters, items, filters.isSubordinationFilterEnabled),
            items = sorter.sort(items, sortState.sortType),
            searchState = null,
        )
    }
}

/**
 * The search over the whole team, sorted as the dashboard is.
 */
internal class SearchReducer @Inject constructor(
    private val searchItemsMapper: SearchItemsMapper,
    private val sorter: Sorter,
    private val dashboardCache: DashboardCache,
) {
    /**
     * Searches the whole cache (openedDepartment is not passed) with the applied filters, using
     * the state's sort type both inside the mapper and for the final sort. groupType is a separate
     * argument so a caller can pass a grouping other than the stored one.
     */
    fun getSortedSearchItems(state: DashboardState, query: String, groupType: GroupType): List<DashboardItem> = sorter.sort(
        searchItemsMapper.map(dashboardCache.departments, dashboardCache.supervisors, state.filters.active, query, groupType, state.sortState.sortType),
        state.sortState.sortType,
    )

    /**
     * Opens with an empty query; the initial list is whatever the mapper returns for "" under the
     * current filters and grouping.
     */
    fun DashboardState.openSearch() = copy(searchState = SearchState("", getSortedSearchItems(this, "", groupState.groupType)))

    fun DashboardState.cancelSearch() = copy(searchState = null)

    /**
     * Recomputes from the cache on every call rather than narrowing the previous results, so a
     * shorter query widens the list again.
     */
    fun DashboardState.changeQuery(query: String) =
        copy(searchState = SearchState(query, getSortedSearchItems(this, query, groupState.groupType)))
}

/**
 * A change of grouping: the rows, the sort choices and the search are made for it.
 */
internal class GroupReducer @Inject constructor(
    private val itemsMapper: ItemsMapper,
    private val sorter: Sorter,
    private val sortTypeItemMapper: SortTypeItemMapper,
    private val searchReducer: SearchReducer,
    private val dashboardCache: DashboardCache,
) {
    /**
     * Rebuilds the rows for the new grouping and picks the sort: the choices mapped for the new
     * group type with the current sort are checked, and if none comes back selected the sort falls
     * back to DECREASE_RESULT, otherwise it is kept. For example, three choices all unselected
     * give DECREASE_RESULT; one selected keeps the current sort.
     */
    fun DashboardState.changeGroupState(state: GroupState): DashboardState {
        val items = itemsMapper.map(openedDepartment, dashboardCache.departments, dashboardCache.supervisors, filters, sortState.sortType, state.groupType)
        // Sorting by the number of employees has no sense for a list of employees.
        val sortType = sortTypeItemMapper.map(state.groupType, sortState.sortType).let { items ->
            if (items.none { it.isSelected }) SortType.DECREASE_RESULT else sortState.sortType
        }
        // The rows were mapped with the old sort type, so withSortType puts the chosen one on the
        // Sort rows before sorting; the sort choices are remapped so their selection matches.
        val changed = copy(
            items = sorter.sort(items.withSortType(sortType), sortType),
            sortState = sortState.copy(sortType = sortType, sortTypeItems = sortTypeItemMapper.map(state.groupType, sortType)),
            groupState = state,
        )
        // A second copy is needed because getSortedSearchItems reads the sort type and filters
        // from the state it is given, so it must see the new sort; a closed search stays null.
        return changed.copy(
            searchState = searchState?.let { it.copy(items = searchReducer.getSortedSearchItems(changed, it.query, state.groupType)) }
        )
    }
}

/**
 * The sort sheet and the order it sets on the rows and the search.
 */
internal class SortReducer @Inject constructor(
    private val sorter: Sorter,
    private val sortTypeItemMapper: SortTypeItemMapper,
) {
    fun DashboardState.setSortOpen(isOpen: Boolean) = copy(sortState = sortState.copy(isOpen = isOpen))

    /**
     * Re-sorts the rows already in state instead of remapping them from the cache, and closes the
     * sheet. An open search is re-sorted the same way from its current items, without running the
     * query again.
     */
    fun DashboardState.applySort(sortType: SortType) = copy(
        sortState = sortState.copy(
            sortType = sortType,
            sortTypeItems = sortTypeItemMapper.map(groupState.groupType, sortType),
            isOpen = false,
        ),
        items = sorter.sort(items.withSortType(sortType), sortType),
        searchState = searchState?.let { it.copy(items = sorter.sort(it.items.withSortType(sortType), sortType)) },
    )
}

/**
 * Returns a new list in the same order in which only DashboardItem.Sort rows carry the given sort
 * type; other rows pass through unchanged.
 */
internal fun List<DashboardItem>.withSortType(sortType: SortType) =
    map { if (it is DashboardItem.Sort) it.copy(sortType = sortType) else it }

/**
 * The checklist filter: the checklists to pick from, the one being picked (a draft until applied)
 * and the one applied.
 */
internal class ChecklistFilterReducer @Inject constructor() {

    /**
     * Builds the choices as Target.All followed by one target per checklist in input order,
     * selects those equal to the applied checklist, and shows the content screen, dropping any
     * unapplied pick. For example, two checklists with All applied give three items with only the
     * first selected; if the applied checklist is not among them, nothing is selected.
     */
    fun DashboardState.updateChecklists(checklists: List<ChecklistData>): DashboardState {
        val applied = filters.active.checklist
        val targets = listOf(ChecklistFilterState.Target.All) + checklists.map { ChecklistFilterState.Target.Checklist(it.id, it.name) }
        return withChecklistState(
            ChecklistFilterState(
                checklists = targets.map { SelectableItem(it, it == applied) },
                screenType = ChecklistFilterState.ScreenType.CONTENT,
            )
        )
    }

    /**
     * Changes only the draft: each item is selected exactly when its value equals target, so none
     * is selected if target is absent.
     */
    fun DashboardState.select(target: ChecklistFilterState.Target) = withChecklistState(
        filters.checklistFilterState.copy(checklists = filters.checklistFilterState.checklists.map { it.copy(isSelected = it.value == target) })
    )

    fun DashboardState.setType(type: ChecklistFilterState.ScreenType) =
        withChecklistState(filters.checklistFilterState.copy(screenType = type))

    /** The draft becomes the applied checklist; the filters sheet comes back. */
    fun DashboardState.apply(): DashboardState {
        // target comes from the checklist state's own property; only the active checklist and
        // filterType change, and the draft keeps its selection.
        val target = filters.checklistFilterState.target
        return copy(
            filterType = DashboardState.FilterType.ROOT_FILTER,
            filters = filters.copy(active = filters.active.copy(checklist = target)),
        )
    }

    /**
     * Discards the draft by reselecting the applied checklist; the active filter stays as it was.
     */
    fun DashboardState.cancel() = copy(
        filterType = DashboardState.FilterType.ROOT_FILTER,
        filters = filters.copy(
            checklistFilterState = filters.checklistFilterState.copy(
                checklists = filters.checklistFilterState.checklists.map { it.copy(isSelected = it.value == filters.active.checklist) }
            )
        ),
    )

    /**
     * Sets both the applied value and the draft to Target.All and closes the filter UI entirely,
     * unlike apply and cancel, which return to the root filter.
     */
    fun DashboardState.reset() = copy(
        filterType = DashboardState.FilterType.CLOSED,
        filters = filters.copy(
            active = filters.active.copy(checklist = ChecklistFilterState.Target.All),
            checklistFilterState = filters.checklistFilterState.copy(
                checklists = filters.checklistFilterState.checklists.map { it.copy(isSelected = it.value == ChecklistFilterState.Target.All) }
            ),
        ),
    )

    private fun DashboardState.withChecklistState(state: ChecklistFilterState) = copy(filters = filters.copy(checklistFilterState = state))
}
