/*
 * Turns each Result into the next DashboardState for the on-the-job training tab. Most results go
 * to a reducer for one part of the state, entered through with(...) so that its DashboardState
 * extension functions run on the current state. Loading a team and taking over the shared my-team
 * state are handled here. After any reset and after a checklist apply, the root filter items and
 * tab items are rebuilt from the filters. Root and period applies return whatever their reducer
 * produced. Loading a team rebuilds rows, filters, sort options and any open search results in one
 * pass.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.FiltersState
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.RootFilterItemMapper
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.FiltersStateMapper
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.ItemsMapper
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.SortTypeItemMapper
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.Sorter
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers.ChecklistFilterReducer
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers.DepartmentTreeReducer
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers.GroupReducer
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers.RootFilterReducer
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers.SearchReducer
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers.SortReducer
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.TabFilterItemMapper
import javax.inject.Inject

/**
 * Hands each result to the reducer of its part of the dashboard.
 */
internal class DashboardReducer @Inject constructor(
    private val itemsMapper: ItemsMapper,
    private val filtersStateMapper: FiltersStateMapper,
    private val sorter: Sorter,
    private val departmentTreeReducer: DepartmentTreeReducer,
    private val groupReducer: GroupReducer,
    private val sortTypeItemMapper: SortTypeItemMapper,
    private val sortReducer: SortReducer,
    private val rootFilterReducer: RootFilterReducer,
    private val rootFilterItemMapper: RootFilterItemMapper,
    private val checklistFilterReducer: ChecklistFilterReducer,
    private val searchReducer: SearchReducer,
) : IReducer<Result, DashboardState> {

    /**
     * Each branch returns a whole new state built from this one, except ClearState.
     */
    override fun DashboardState.reduce(result: Result): DashboardState = when (result) {
        // Returns DashboardState.default() instead of a copy, so nothing from the current state
        // survives.
        Result.ClearState -> DashboardState.default()
        is Result.SetGroupChatEnabled -> copy(messengerState = messengerState.copy(isGroupChatEnabled = result.isEnabled))
        is Result.SetSelectedEmployee -> copy(messengerState = messengerState.copy(selectedEmployee = result.employee))
        is Result.SetRefreshing -> copy(isRefreshing = result.isRefreshing)
        is Result.SetScreenType -> copy(type = result.type)
        is Result.UpdateList -> updateList(result)
        is Result.SynchronizeState -> synchronize(result)
        is Result.OpenDepartment -> with(departmentTreeReducer) { openDepartment(result.departmentId) }
        is Result.Sort.SetOpen -> with(sortReducer) { setSortOpen(result.isOpen) }
        is Result.Sort.Apply -> with(sortReducer) { applySort(result.type) }
        // The root apply does not rebuild the filter items here, unlike the resets below.
        Result.Filter.Root.Apply -> with(rootFilterReducer) { applyFilterChanges() }
        // A reset changes what the root filter and tab items show, so both are rebuilt from the
        // reset filters.
        Result.Filter.Root.Reset -> with(rootFilterReducer) { resetFilters() }.withFilterItems()
        is Result.Filter.Root.SetType -> with(rootFilterReducer) { updateFilterStateType(result.type) }
        is Result.Filter.Root.ChangeAttentionSelection -> with(rootFilterReducer) { changeAttentionSelection(result.type) }
        is Result.Filter.Root.SetSubordinationTypeFilter -> with(rootFilterReducer) { updateSubordinationTypeFilter(result.filter) }
        // Applying or resetting a checklist rebuilds the filter items; cancelling leaves them as
        // they were.
        Result.Filter.Checklist.Apply -> with(checklistFilterReducer) { apply() }.withFilterItems()
        Result.Filter.Checklist.Cancel -> with(checklistFilterReducer) { cancel() }
        Result.Filter.Checklist.Reset -> with(checklistFilterReducer) { reset() }.withFilterItems()
        is Result.Filter.Checklist.Select -> with(checklistFilterReducer) { select(result.target) }
        is Result.Filter.Checklist.Update -> with(checklistFilterReducer) { updateChecklists(result.checklists) }
        is Result.Filter.Checklist.SetType -> with(checklistFilterReducer) { setType(result.type) }
        // Period results also go through RootFilterReducer, which also receives the period chosen
        // by SetPeriod. Of these, only reset rebuilds the filter items.
        Result.Filter.Period.Apply -> with(rootFilterReducer) { applyPeriodFilterChanges() }
        Result.Filter.Period.Cancel -> with(rootFilterReducer) { cancelPeriodFilterChanges() }
        Result.Filter.Period.Reset -> with(rootFilterReducer) { resetPeriodFilter() }.withFilterItems()
        is Result.Filter.Period.SetPeriod -> with(rootFilterReducer) { updatePeriodFilterInnerDraft(result.period) }
        // Search is handled entirely by SearchReducer, apart from refreshing its items when a team
        // is loaded.
        Result.Search.Open -> with(searchReducer) { openSearch() }
        Result.Search.Cancel -> with(searchReducer) { cancelSearch() }
        is Result.Search.ChangeQuery -> with(searchReducer) { changeQuery(result.query) }
    }

    /** A newly loaded team: its rows for the filters, grouping and opened department, sorted. */
    private fun DashboardState.updateList(result: Result.UpdateList): DashboardState {
        // The flag from the result goes into the filters first, because the item mapper below
        // reads it from these filters.
        val filters = filters.copy(isSubordinationFilterEnabled = result.isSubordinationFilterEnabled)
        // Rows are built for the opened department from the loaded departments and supervisors,
        // with the current sort type and grouping. The same unsorted list also goes to
        // filtersStateMapper.
        val items = itemsMapper.map(openedDepartment, result.data.departments, result.data.supervisors, filters, sortState.sortType, groupState.groupType)
        // The screen switches to content. Rows are sorted once here, and the sort options are
        // rebuilt for the current grouping and sort type.
        val updated = copy(
            type = DashboardState.Type.CONTENT,
            filters = filtersStateMapper.map(filters, items, result.isSubordinationFilterEnabled),
            items = sorter.sort(items, sortState.sortType),
            sortState = sortState.copy(sortTypeItems = sortTypeItemMapper.map(groupState.groupType, sortState.sortType)),
        )
        // Search items are recomputed from the updated state, not this one, so an open search sees
        // the new rows and filters. When searchState is null it stays null.
        return updated.copy(
            searchState = updated.searchState?.let { it.copy(items = searchReducer.getSortedSearchItems(updated, it.query, groupState.groupType)) }
        )
    }

    /** The period, subordination and grouping the my-team tabs share. */
    private fun DashboardState.synchronize(result: Result.SynchronizeState): DashboardState {
        // Takes over the common period, subordination type and grouping from the state the my-team
        // tabs share.
        val state = result.state
        // Only the period and subordination type of the active filters and the period of the
        // period filter state change. The filter items are then rebuilt because the period they
        // display has changed.
        val synchronized = copy(
            filters = filters.copy(
                active = filters.active.copy(period = state.period, subordinationType = state.subordinationType),
                periodFilterState = filters.periodFilterState.copy(period = state.period),
            ).withItems()
        )
        // Grouping is applied last, by GroupReducer, on the state that already holds the
        // synchronized filters.
        return with(groupReducer) { synchronized.changeGroupState(state.groupState) }
    }

    /**
     * Call this only after the filters have changed, since the items are derived from them.
     */
    private fun DashboardState.withFilterItems() = copy(filters = filters.withItems())

    /**
     * Root items come from the injected mapper, while TabFilterItemMapper is created on each call.
     * Both read the same FiltersState, so they stay consistent with each other.
     */
    private fun FiltersState.withItems() =
        copy(rootFilterItems = rootFilterItemMapper.map(this), tabItems = TabFilterItemMapper().map(this))
}
