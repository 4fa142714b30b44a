/*
 * Contract for keeping one loaded team together with the TeamParams it was fetched for; save takes
 * both at once, so the kept data and params belong to the same request.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain

import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Department
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Supervisor
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.DashboardData
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.Learner
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.TeamParams

/**
 * The team last loaded, for the parameters it was loaded with.
 */
interface IDashboardCache {
    val departments: List<Department<Learner>>
    val supervisors: List<Supervisor>
    /**
     * Nullable, like params, so readers must handle a cache holding no team.
     */
    val data: DashboardData?
    val params: TeamParams?

    fun save(params: TeamParams, data: DashboardData)

    fun isEmpty(): Boolean

    fun clear()
}
