/*
 * Common contract of the dashboard gateways: the caller prepares the JSON body once, and each
 * implementation posts it and maps the reply, with LearnAppException declared for failures.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.dashboard

import com.torleno.islearn.coredomain.model.exceptions.LearnAppException
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.DashboardData
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.TeamParams
import org.json.JSONObject

/**
 * Loads the team for [params], whose request body is [body].
 */
internal interface IGetDashboardGateway {
    @Throws(LearnAppException::class)
    fun getDashboard(params: TeamParams, body: JSONObject): DashboardData
}
