/*
 * Loads the supervisor dashboard by posting the caller's body to the "supervisor/dashboard"
 * endpoint and turning the reply into DashboardData. Whether params.content is null decides which
 * response class the reply is read into and which mapper builds the departments. Both branches
 * post the same body to the same path, pass an empty second list, set isOverallScore to false, and
 * set hasEmployees from whether the reply's learners list is non-empty.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.dashboard.legacy

import com.torleno.islearn.coredomain.model.exceptions.LearnAppException
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.dashboard.IGetDashboardGateway
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.mapping.GetDashboardDataMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.mapping.GetFilteredDashboardDataMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.DashboardData
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.TeamParams
import org.json.JSONObject

internal class LegacyGetDashboardGateway(
    private val getDashboardDataMapper: GetDashboardDataMapper,
    private val getFilteredDashboardDataMapper: GetFilteredDashboardDataMapper,
) : IGetDashboardGateway {

    /**
     * No try/catch is used, so any exception from the post call or from a mapper reaches the
     * caller unchanged.
     */
    @Throws(LearnAppException::class)
    override fun getDashboard(
        params: TeamParams,
        body: JSONObject,
    ): DashboardData = if (params.content == null) {
        val json = BasicApi.post(
            LegacyDashboardResponseJson::class.java,
            "supervisor/dashboard",
            body = body,
        )
        DashboardData(
            getDashboardDataMapper.asDepartments(json),
            emptyList(),
            hasEmployees = json.learners.isNotEmpty(),
            isOverallScore = false,
        )
    } else {
        // Same request as the unfiltered branch; only the class the reply is read into differs.
        val json = BasicApi.post(
            LegacyFilteredDashboardResponseJson::class.java,
            "supervisor/dashboard",
            body = body,
        )
        // Inside this branch params.content is known to be non-null, so it can go to the filtered
        // mapper together with the reply.
        DashboardData(
            getFilteredDashboardDataMapper.asDepartments(params.content, json),
            emptyList(),
            hasEmployees = json.learners.isNotEmpty(),
            isOverallScore = false,
        )
    }
}
