package com.torleno.islearn.feature_supervisor_dashboard_api

import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentBreadCrumb
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period

/**
 * What the dashboard tabs share: the opened department path, the grouping, the period and the
 * subordination filter.
 */
data class CommonState(
    val breadCrumbs: List<DepartmentBreadCrumb>,
    val groupState: GroupState,
    val period: Period,
    val subordinationType: SubordinationTypeFilter,
) {
    companion object {
        fun default() = CommonState(
            breadCrumbs = emptyList(),
            groupState = GroupState.default(),
            period = Period.default(),
            subordinationType = SubordinationTypeFilter.ALL,
        )
    }
}
