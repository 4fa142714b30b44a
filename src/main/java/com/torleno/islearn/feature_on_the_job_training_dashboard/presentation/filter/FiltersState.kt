/*
 * Gathers the dashboard's whole filter state: the active Filter, the checklist and period
 * sub-states, root filter items, the subordination flag and the tab items. Implementing
 * IPeriodFiltersState lets shared period code read periodFilterState and the active period.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter

import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.TabFilterItem
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.IPeriodFiltersState
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.PeriodFilterState

data class FiltersState(
    val active: Filter,
    val checklistFilterState: ChecklistFilterState,
    val rootFilterItems: List<RootFilterItem>,
    override val periodFilterState: PeriodFilterState,
    val isSubordinationFilterEnabled: Boolean,
    val tabItems: List<TabFilterItem>,
) : IPeriodFiltersState {
    enum class StandaloneFilterType {
        SUBORDINATION_TYPE, ATTENTIONS
    }

    /**
     * Reads the period from the active Filter, not from periodFilterState, which is a separate
     * field.
     */
    override val activePeriod: Period
        get() = active.period

    companion object {
        fun default(): FiltersState {
            val filter = Filter.default()
            val checklistFilterState = ChecklistFilterState.default()
            val periodFilterState = PeriodFilterState.default()
            val items = emptyList<RootFilterItem>()
            // The initial tabs match the other defaults: the checklist tab shows Target.All, as an
            // empty ChecklistFilterState yields, and the period tab shows Period.default().
            val tabItems = listOf(
                TabFilterItem.Checklist(ChecklistFilterState.Target.All),
                TabFilterItem.Period(Period.default())
            )
            // Arguments are positional, in constructor order, so the false sets
            // isSubordinationFilterEnabled.
            return FiltersState(
                filter,
                checklistFilterState,
                items,
                periodFilterState,
                false,
                tabItems
            )
        }
    }
}
