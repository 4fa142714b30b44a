package com.torleno.islearn.feature_supervisor_dashboard_api

import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentBreadCrumb
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.GroupType
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps the state that the my-team root and its tabs share; each tab sends its changes here and
 * follows [state].
 */
interface IDashboardSynchronizer {

    val state: StateFlow<SynchronizedState>

    fun addBreadCrumb(breadCrumb: DepartmentBreadCrumb)

    fun setGroupType(type: GroupType)

    fun setPeriod(period: Period)

    fun setSubordinationType(type: SubordinationTypeFilter)

    fun setScreenType(type: SynchronizedState.ScreenType)

    fun setCountOfAppliedFilters(tab: SynchronizedState.Tab, count: Int)
}
