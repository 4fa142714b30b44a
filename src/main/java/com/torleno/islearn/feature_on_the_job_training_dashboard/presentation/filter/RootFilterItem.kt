package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationTypeFilter

/**
 * A row of the filters sheet: the checklist (0), the period (1), the subordination (2) and what
 * needs attention (3).
 */
sealed class RootFilterItem(type: Int) : BaseAdapterItem(type) {
    data class Checklist(val target: ChecklistFilterState.Target) : RootFilterItem(CHECKLIST)
    data class Period(val period: com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period) : RootFilterItem(PERIOD)
    data class Subordination(val filter: SubordinationTypeFilter) : RootFilterItem(SUBORDINATION)
    data class Attentions(val items: List<AttentionFilter>, val count: Int) : RootFilterItem(ATTENTIONS)

    companion object {
        const val CHECKLIST = 0
        const val PERIOD = 1
        const val SUBORDINATION = 2
        const val ATTENTIONS = 3
    }
}

/** The rows of the filters sheet for the filters; subordination only when it is offered. */
class RootFilterItemMapper @javax.inject.Inject constructor() {
    fun map(filters: FiltersState): List<RootFilterItem> = listOfNotNull(
        RootFilterItem.Checklist(filters.active.checklist),
        RootFilterItem.Period(filters.active.period),
        RootFilterItem.Subordination(filters.active.subordinationType).takeIf { filters.isSubordinationFilterEnabled },
        RootFilterItem.Attentions(filters.active.attentions, filters.active.attentions.sumOf { it.count })
            .takeIf { filters.active.attentions.isNotEmpty() },
    )
}
