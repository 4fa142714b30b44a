/*
 * Loads the team for the newer dashboard with one POST to supervisor/dashboard. The response is
 * parsed as the unfiltered or the filtered shape, depending on whether params name a content item.
 * In both cases the matching mapper builds the departments, the supervisors become domain objects,
 * and the result records whether the portal groups globally.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.dashboard

import com.torleno.islearn.coredomain.model.exceptions.LearnAppException
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.dashboard.legacy.LegacyDashboardResponseJson
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.dashboard.legacy.LegacyFilteredDashboardResponseJson
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.mapping.GetDashboardDataMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.mapping.GetFilteredDashboardDataMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.DashboardData
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.TeamParams
import org.json.JSONObject

/**
 * The V2 dashboard's team: as the legacy one, with the supervisors the team names and whether the
 * portal groups the team by the whole company tree.
 */
internal class DashboardGateway(
    private val getDashboardDataMapper: GetDashboardDataMapper,
    private val getFilteredDashboardDataMapper: GetFilteredDashboardDataMapper,
) : IGetDashboardGateway {

    /**
     * The caller's body is posted unchanged. params only choose the response class and, when
     * filtered, tell the mapper which content the learners' states refer to.
     */
    @Throws(LearnAppException::class)
    override fun getDashboard(params: TeamParams, body: JSONObject): DashboardData = if (params.content == null) {
        val json = BasicApi.post(LegacyDashboardResponseJson::class.java, "supervisor/dashboard", body = body)
        // hasEmployees is true only when the response lists at least one learner. isOverallScore
        // is always false here, and a missing global_grouping reads as false.
        DashboardData(
            getDashboardDataMapper.asDepartments(json),
            json.supervisors.map { it.asDomain() },
            hasEmployees = json.learners.isNotEmpty(),
            isOverallScore = false,
            isGlobalGrouping = json.isGlobalGrouping ?: false,
        )
    } else {
        // Same endpoint and body; only the response class and the mapper differ from the
        // whole-team branch.
        val json = BasicApi.post(LegacyFilteredDashboardResponseJson::class.java, "supervisor/dashboard", body = body)
        DashboardData(
            getFilteredDashboardDataMapper.asDepartments(params.content, json),
            json.supervisors.map { it.asDomain() },
            hasEmployees = json.learners.isNotEmpty(),
            isOverallScore = false,
            isGlobalGrouping = json.isGlobalGrouping ?: false,
        )
    }
}
