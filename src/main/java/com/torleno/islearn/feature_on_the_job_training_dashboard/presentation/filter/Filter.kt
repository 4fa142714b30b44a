package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter

import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.AttentionType
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period

/**
 * The filters applied to the dashboard: the period, the checklist, the subordination and the kinds
 * of attention picked.
 */
data class Filter(
    val period: Period,
    val checklist: ChecklistFilterState.Target,
    val subordinationType: SubordinationTypeFilter,
    val attentions: List<AttentionFilter>,
) {
    val selectedAttentionTypes: List<AttentionType> = attentions.filter { it.isSelected }.map { it.attentionType }

    /** Each filter that differs from its default counts once. */
    val countOfApplied: Int
        get() = listOf(
            period != Period.default(),
            checklist != ChecklistFilterState.Target.All,
            subordinationType != SubordinationTypeFilter.ALL,
            selectedAttentionTypes.isNotEmpty(),
        ).count { it }

    companion object {
        fun default() = Filter(Period.default(), ChecklistFilterState.Target.All, SubordinationTypeFilter.ALL, emptyList())
    }
}
