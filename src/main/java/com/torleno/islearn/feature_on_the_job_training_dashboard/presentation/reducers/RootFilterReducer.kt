/*
 * Reducer steps for the dashboard's filter UI, each written as an extension on DashboardState that
 * returns an updated copy rather than changing the receiver. Because they are member extensions, a
 * caller needs a RootFilterReducer in scope, for example through with(reducer). The period filter
 * keeps a draft in periodFilterState next to the applied value in active. Edits go to the draft,
 * applyPeriodFilterChanges copies it into active, cancelPeriodFilterChanges copies active back
 * over the draft, and resetPeriodFilter sets both to the default.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers

import com.torleno.islearn.feature_on_the_job_training_dashboard.data.DashboardCache
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.AttentionType
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.DashboardState
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.FiltersState
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.RootFilterItemMapper
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.FiltersStateMapper
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.ItemsMapper
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.Sorter
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period

import javax.inject.Inject

internal class RootFilterReducer @Inject constructor(
    private val itemsMapper: ItemsMapper,
    private val sorter: Sorter,
    private val filtersStateMapper: FiltersStateMapper,
    private val dashboardCache: DashboardCache,
    private val rootFilterItemMapper: RootFilterItemMapper,
    private val searchReducer: SearchReducer,
) {

    /**
     * Toggles every attention entry of the given type, then rebuilds the item list from the cached
     * departments and supervisors with the new filters. filtersStateMapper receives the unsorted
     * items; only the list stored in items is sorted.
     */
    fun DashboardState.changeAttentionSelection(
        attentionType: AttentionType,
    ): DashboardState {
        val updatedAttentions = filters.active.attentions.map {
            if (it.attentionType == attentionType) {
                it.copy(isSelected = !it.isSelected)
            } else it
        }
        val initialActiveFilters = filters.active
        val updatedActiveFilters = initialActiveFilters.copy(attentions = updatedAttentions)
        val updatedFilterState = filters.copy(active = updatedActiveFilters)
        val initialItems = itemsMapper.map(
            openedDepartment, dashboardCache.departments, dashboardCache.supervisors,
            updatedFilterState, sortState.sortType, groupState.groupType
        )
        return copy(
            filters = filtersStateMapper.map(
                updatedFilterState, initialItems, updatedFilterState.isSubordinationFilterEnabled
            ),
            items = sorter.sort(initialItems, sortState.sortType)
        )
    }

    /**
     * Replaces the whole filter state with defaults and closes the filter sheet, but the items are
     * not rebuilt here.
     */
    fun DashboardState.resetFilters(): DashboardState {
        val updatedState = FiltersState.default()
        return copy(
            filters = updatedState,
            filterType = DashboardState.FilterType.CLOSED
        )
    }

    /**
     * Closes the filter and, only when a search is open, re-sorts its results for the current
     * query. searchReducer receives the state as it was before this copy, and a null searchState
     * stays null.
     */
    fun DashboardState.applyFilterChanges(): DashboardState {
        val searchSubState = searchState
        return copy(
            filterType = DashboardState.FilterType.CLOSED,
            searchState = searchSubState?.copy(
                items = searchReducer.getSortedSearchItems(
                    this, searchSubState.query, groupState.groupType
                )
            )
        )
    }

    /**
     * Only the active subordination type changes. rootFilterItems are mapped from the updated
     * state so the root filter list shows the new choice, and filterType is left as it is.
     */
    fun DashboardState.updateSubordinationTypeFilter(
        filter: SubordinationTypeFilter,
    ): DashboardState {
        val updatedActiveFilters = filters.active.copy(
            subordinationType = filter,
        )
        val updatedFiltersState = filters.copy(active = updatedActiveFilters)
        return copy(
            filters = updatedFiltersState.copy(
                rootFilterItems = rootFilterItemMapper.map(updatedFiltersState)
            )
        )
    }

    fun DashboardState.updateFilterStateType(
        filterType: DashboardState.FilterType,
    ): DashboardState {
        return copy(filterType = filterType)
    }

    /**
     * Moves back to the root filter screen and rebuilds rootFilterItems from the updated state, so
     * they reflect the committed period.
     */
    fun DashboardState.applyPeriodFilterChanges(): DashboardState {
        val activeFiltersSubState = filters.active.copy(
            period = filters.periodFilterState.period
        )
        val updatedFiltersState = filters.copy(active = activeFiltersSubState)
        return copy(
            filters = updatedFiltersState.copy(
                rootFilterItems = rootFilterItemMapper.map(updatedFiltersState)
            ),
            filterType = DashboardState.FilterType.ROOT_FILTER
        )
    }

    /**
     * Neither the items nor rootFilterItems are rebuilt here, so the screen keeps showing the
     * applied period.
     */
    fun DashboardState.updatePeriodFilterInnerDraft(
        filterPeriod: Period
    ): DashboardState {
        return copy(
            filters = filters.copy(
                periodFilterState = filters.periodFilterState.copy(
                    period = filterPeriod
                )
            )
        )
    }

    /**
     * Leaves the active filters unchanged and returns to the root filter rather than closing the
     * sheet.
     */
    fun DashboardState.cancelPeriodFilterChanges(): DashboardState {
        val updatedFiltersState = filters.copy(
            periodFilterState = filters.periodFilterState.copy(
                period = filters.active.period
            )
        )
        return copy(
            filters = updatedFiltersState,
            filterType = DashboardState.FilterType.ROOT_FILTER
        )
    }

    /**
     * Unlike the cancel step, this closes the filter entirely and replaces both the applied and
     * the draft period.
     */
    fun DashboardState.resetPeriodFilter(): DashboardState {
        val updatedFiltersActive = filters.active.copy(
            period = Period.default()
        )
        val updatedFiltersState = filters.copy(
            active = updatedFiltersActive,
            periodFilterState = filters.periodFilterState.copy(
                period = Period.default()
            )
        )
        return copy(
            filterType = DashboardState.FilterType.CLOSED,
            filters = updatedFiltersState
        )
    }
}
