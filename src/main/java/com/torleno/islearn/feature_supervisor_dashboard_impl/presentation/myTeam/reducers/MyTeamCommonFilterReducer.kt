/*
 * Reducer extension functions on MyTeamState that each return an updated copy of the state in
 * response to a filter action on the team dashboard. Most of them change filters.active and then
 * rebuild rootFilterItems through rootFilterItemMapper, so the root filter items follow the active
 * filter. Only changeAttentionSelection also rebuilds and re-sorts the department list from
 * dashboardCache and re-maps filters against it. The period filter works as a draft:
 * updatePeriodFilterInnerDraft writes only periodFilterState, applyPeriodFilterChanges copies the
 * draft into active, and revokePeriodFilterChanges copies active back over the draft.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardCache
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.RootFilterItemMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.FiltersStateMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamItemsMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamSorter
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.AttentionType
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.EnrollmentTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.FiltersState

import javax.inject.Inject

internal class MyTeamCommonFilterReducer @Inject constructor(
    private val myTeamItemsMapper: MyTeamItemsMapper,
    private val myTeamSorter: MyTeamSorter,
    private val filtersStateMapper: FiltersStateMapper,
    private val dashboardCache: IDashboardCache,
    private val searchReducer: MyTeamSearchReducer,
    private val rootFilterItemMapper: RootFilterItemMapper,
    private val userProvider: IUserProvider
) {
    /**
     * Flips isSelected on each attention entry whose attentionType matches and leaves the others
     * as they are; for example, a selected entry of that type becomes unselected. Unlike the other
     * filter updates, the visible department list is rebuilt at once rather than waiting for
     * applyFilterChanges.
     */
    fun MyTeamState.changeAttentionSelection(
        attentionType: AttentionType
    ): MyTeamState {
        val filtersState = filters.copy(
            active = filters.active.copy(
                attentions = filters.active.attentions.map { attention ->
                    if (attention.attentionType == attentionType) {
                        attention.copy(isSelected = !attention.isSelected)
                    } else {
                        attention
                    }
                }
            )
        )

        // Items are rebuilt from the cached departments and supervisors using the local
        // filtersState, not the receiver's filters. The state has not been copied yet, so passing
        // filters here would ignore the toggle.
        val modifiedItemsList = myTeamItemsMapper.map(
            departments = dashboardCache.departments,
            supervisors = dashboardCache.supervisors,
            filtersState = filtersState,
            sortType = sortState.sortType,
            groupType = groupState.groupType,
            openedDepartmentId = dashboardState.openedDepartmentId
        )

        // This local shadows the receiver's dashboardState, and the right-hand side still reads
        // the old one. As a result openedDepartmentId is kept and only departments is replaced.
        val dashboardState = dashboardState.copy(
            departments = myTeamSorter.sort(
                modifiedItemsList,
                sortState.sortType,
                filtersState.active.learning
            )
        )

        // filtersStateMapper gets the same modifiedItemsList that was sorted, so the filters and
        // the shown list reflect the same toggle.
        return copy(
            filters = filtersStateMapper.map(
                filtersState = filtersState,
                itemsList = modifiedItemsList,
                isSubordinationFilterEnabled = filtersState.isSubordinationFilterEnabled
            ),
            dashboardState = dashboardState,
        )
    }

    /**
     * Replaces the whole filter state with the default for the current enrollment-type feature
     * flag, which also drops the period draft and the attention selections, and then closes the
     * panel. The department list is not rebuilt here.
     */
    fun MyTeamState.resetFilters(): MyTeamState {
        return copy(
            filters = FiltersState.default(userProvider.features.isEnrollmentTypeV2Enabled),
            filterState = MyTeamState.FilterType.CLOSED
        )
    }

    /**
     * Closes the panel. When a search is open, its results are recomputed with this state's query
     * and grouping; when searchState is null it stays null. The department list itself is not
     * rebuilt.
     */
    fun MyTeamState.applyFilterChanges(): MyTeamState {
        return copy(
            filterState = MyTeamState.FilterType.CLOSED,
            searchState = searchState?.copy(
                searchItemsList = searchReducer.getSortedSearchItems(
                    myTeamState = this,
                    query = searchState.query,
                    groupType = groupState.groupType,
                )
            )
        )
    }

    fun MyTeamState.updateSingleEnrollmentTypeFilter(
        type: EnrollmentTypeFilter
    ): MyTeamState {
        // Choosing a single enrollment type drops the multi-type selection
        val activeFilter = filters.active.copy(enrollmentType = type, enrollmentTypeV2 = null)
        // rootFilterItems is derived from the already updated filter, so the mapper sees the new
        // enrollment type.
        val filters = filters.copy(active = activeFilter).let { filter ->
            filter.copy(
                rootFilterItems = rootFilterItemMapper.map(filter)
            )
        }
        return copy(
            filters = filters,
        )
    }

    /**
     * Toggles type in the multi-type collection: a present type is removed and an absent one is
     * added. For example, {A} with B gives {A, B}, and B again gives {A}. If enrollmentTypeV2 is
     * null, typesList stays null, so the only effect is clearing enrollmentType.
     */
    fun MyTeamState.updateMultiEnrollmentTypeFilter(
        type: EnrollmentTypeFilter,
    ): MyTeamState {
        val activeFilter = filters.active
        val typesList = filters.active.enrollmentTypeV2?.let { enrollmentTypeV2 ->
            if (type in enrollmentTypeV2) {
                enrollmentTypeV2 - type
            } else {
                enrollmentTypeV2 + type
            }
        }
        // Choosing from the multi-type list drops the single enrollment type
        val filter = activeFilter.copy(
            enrollmentType = null,
            enrollmentTypeV2 = typesList
        )
        val filters = filters.copy(active = filter).let {
            it.copy(
                rootFilterItems = rootFilterItemMapper.map(it)
            )
        }
        return copy(
            filters = filters
        )
    }

    /**
     * Stores the chosen subordination type in the active filter and refreshes the root filter
     * items; the item list is not rebuilt.
     */
    fun MyTeamState.updateSubordinationTypeFilter(
        filter: SubordinationTypeFilter
    ): MyTeamState {
        val activeFilter = filters.active.copy(subordinationType = filter)
        val filters = filters.copy(active = activeFilter).let {
            it.copy(
                rootFilterItems = rootFilterItemMapper.map(it)
            )
        }
        return copy(filters = filters)
    }

    /**
     * Only switches which filter screen is shown; the filters themselves are untouched.
     */
    fun MyTeamState.updateFilterStateType(
        filterType: MyTeamState.FilterType
    ): MyTeamState {
        return copy(
            filterState = filterType
        )
    }

    /**
     * Commits the draft period into the active filter and returns to the main filter screen
     * instead of closing the panel.
     */
    fun MyTeamState.applyPeriodFilterChanges(): MyTeamState {
        val filters = filters.copy(
            active = filters.active.copy(
                period = filters.periodFilterState.period
            )
        ).let {
            it.copy(
                rootFilterItems = rootFilterItemMapper.map(it)
            )
        }
        return copy(
            filterState = MyTeamState.FilterType.MAIN_FILTER,
            filters = filters
        )
    }

    /**
     * Changes only the draft. The active period and the root filter items stay as they are until
     * applyPeriodFilterChanges.
     */
    fun MyTeamState.updatePeriodFilterInnerDraft(filterPeriod: Period): MyTeamState {
        val periodFilter = filters.periodFilterState.copy(
            period = filterPeriod
        )
        return copy(
            filters = filters.copy(periodFilterState = periodFilter)
        )
    }

    /**
     * Discards the draft by copying the active period back over it, then returns to the main
     * filter screen.
     */
    fun MyTeamState.revokePeriodFilterChanges(): MyTeamState {
        return copy(
            filterState = MyTeamState.FilterType.MAIN_FILTER,
            filters = filters.copy(
                periodFilterState = filters.periodFilterState.copy(
                    period = filters.active.period
                )
            )
        )
    }

    /**
     * Sets both the active period and the draft to Period.default() so they agree afterwards,
     * refreshes the root filter items, and closes the filter panel.
     */
    fun MyTeamState.resetPeriodFilterChanges(): MyTeamState {
        val filters = filters.copy(
            active = filters.active.copy(
                period = Period.default()
            ),
            periodFilterState = filters.periodFilterState.copy(
                period = Period.default()
            )
        ).let {
            it.copy(
                rootFilterItems = rootFilterItemMapper.map(it)
            )
        }
        return copy(
            filterState = MyTeamState.FilterType.CLOSED,
            filters = filters
        )
    }
}
