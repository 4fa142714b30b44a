/*
 * Keeps employees that have learner-targeted attention labels for the selected types and also pass
 * the injected subordination visibility check; when no types are selected and the subordination
 * filter is ALL, every employee is kept.
 */
package com.torleno.islearn.feature_supervisor_dashboard_api

import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.ItemsSubordinationFilter

class EmployeeStatisticsFilter<
    TEmployee : BaseEmployee,
    TAttentionType,
    TAttentions : IAttentions<TAttentionType>>(
    private val subordinationFilter: ItemsSubordinationFilter<TEmployee>
) {

    fun filter(
        learners: List<TEmployee>,
        selectedAttentionTypes: List<TAttentionType>,
        subordinationType: SubordinationTypeFilter,
        getAttentions: (TEmployee) -> TAttentions
    ): List<TEmployee> {

        val shouldShowAll = selectedAttentionTypes.isEmpty() &&
            subordinationType == SubordinationTypeFilter.ALL

        return learners.filter {
            // Any non-null getLabels result counts as having labels; getAttentions and the
            // visibility check still run for each employee even when shouldShowAll is true.
            val hasLabels = getAttentions(it).getLabels(
                filter = selectedAttentionTypes,
                target = AttentionTarget.LEARNER
            ) != null
            val isVisible = subordinationFilter.isVisibleWithFilter(
                subordinationType = it.subordinationType,
                subordinationTypeFilter = subordinationType,
            )

            (hasLabels && isVisible) || shouldShowAll
        }
    }
}
