/*
 * Turns the applied filters into the dashboard's filter chips. TabFilterItemMapper reads the
 * active filters and always yields the checklist chip, then the period chip, then the
 * subordination chip when that filter is enabled. Each chip carries only the filter's value, and
 * TabFilterItemAdapter turns that into the icon, title and text. mapToStringRes gives the label
 * for each sort type, and DashboardFragment uses those labels for its sort dialog rows.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui

import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.SortType
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.ChecklistFilterState
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.FiltersState
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import javax.inject.Inject
import com.torleno.islearn.feature_on_the_job_training_res.R as TrainingR

/**
 * A chip of the dashboard's filter row, with the filter's value.
 */
sealed class TabFilterItem {
    data class Checklist(val target: ChecklistFilterState.Target) : TabFilterItem()
    data class Period(val period: com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period) : TabFilterItem()
    data class Subordination(val type: SubordinationTypeFilter) : TabFilterItem()
}

/** The chips of the applied filters; subordination only when it is offered. */
class TabFilterItemMapper @Inject constructor() {
    /**
     * takeIf yields null when subordination is disabled, and listOfNotNull drops it. The result
     * therefore has three chips when enabled and two when not.
     */
    fun map(filters: FiltersState): List<TabFilterItem> = listOfNotNull(
        TabFilterItem.Checklist(filters.active.checklist),
        TabFilterItem.Period(filters.active.period),
        TabFilterItem.Subordination(filters.active.subordinationType).takeIf { filters.isSubordinationFilterEnabled },
    )
}

/**
 * The when is exhaustive over SortType, so a new sort type fails to compile here until it gets a
 * label. Labels come from two resource modules.
 */
fun SortType.mapToStringRes(): Int = when (this) {
    SortType.DECREASE_RESULT -> TrainingR.string.on_the_job_training_dashboard_sort_decrease_result
    SortType.INCREASE_RESULT -> TrainingR.string.on_the_job_training_dashboard_sort_increase_result
    SortType.NEED_ATTENTION -> R.string.sort_type_need_attention
    SortType.INCREASE_EMPLOYEE_COUNT -> R.string.sort_type_increase_learners_count
    SortType.DECREASE_EMPLOYEE_COUNT -> R.string.sort_type_decrease_learners_count
}
