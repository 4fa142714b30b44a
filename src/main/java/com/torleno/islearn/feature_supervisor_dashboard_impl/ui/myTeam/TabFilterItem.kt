/*
 * A sealed set of the filter-row chips, each holding its filter value. As data classes, two chips
 * with equal values are equal, which list diffing can compare. Enrollment holds a list of
 * enrollment types, not a single one.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam

import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.EnrollmentTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.LearningFilterState

/**
 * A chip of the dashboard's filter row, with the filter's value.
 */
sealed class TabFilterItem {
    data class Learning(val target: LearningFilterState.Target) : TabFilterItem()
    data class Period(val period: com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period) : TabFilterItem()
    data class Subordination(val type: SubordinationTypeFilter) : TabFilterItem()
    data class Enrollment(val type: List<EnrollmentTypeFilter>) : TabFilterItem()
}
