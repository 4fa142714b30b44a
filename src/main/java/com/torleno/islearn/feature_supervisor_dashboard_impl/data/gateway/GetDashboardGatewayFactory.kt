/*
 * Builds, on each get() call, the team-loading gateway that matches the current dashboard version.
 * Both gateways receive the same two mappers unchanged.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway

import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.dashboard.DashboardGateway
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.dashboard.IGetDashboardGateway
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.dashboard.legacy.LegacyGetDashboardGateway
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.mapping.GetDashboardDataMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.mapping.GetFilteredDashboardDataMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardVersionProvider
import javax.inject.Inject

/**
 * The gateway that loads the team for the dashboard's version: V2 also reads the supervisors named
 * in the team and the portal's grouping.
 */
internal class GetDashboardGatewayFactory @Inject constructor(
    private val versionProvider: IDashboardVersionProvider,
    private val getDashboardDataMapper: GetDashboardDataMapper,
    private val getFilteredDashboardDataMapper: GetFilteredDashboardDataMapper,
) {
    /**
     * The version is read on every call, so a change in what versionProvider reports takes effect
     * at the next get(), and each call makes a new gateway. The when has no else branch, so a new
     * DashboardVersion needs a branch here before this compiles.
     */
    fun get(): IGetDashboardGateway = when (versionProvider.version) {
        IDashboardVersionProvider.DashboardVersion.V1 -> LegacyGetDashboardGateway(getDashboardDataMapper, getFilteredDashboardDataMapper)
        IDashboardVersionProvider.DashboardVersion.V2 -> DashboardGateway(getDashboardDataMapper, getFilteredDashboardDataMapper)
    }
}
