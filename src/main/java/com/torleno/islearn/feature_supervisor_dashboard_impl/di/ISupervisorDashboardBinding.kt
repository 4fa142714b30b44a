/*
 * Dagger module that maps the feature's interfaces to their concrete classes, so any code asking
 * for one of these interfaces receives the implementation listed here. Each @Binds method only
 * declares the pairing; Dagger must still be able to construct every implementation class itself.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.di

import com.torleno.islearn.feature_supervisor_dashboard_api.domain.IGlobalGroupingFeatureToggle
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.DashboardCache
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.DashboardVersionProvider
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.SupervisorDashboardGateway
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.storage.GlobalGroupingFeatureToggle
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardCache
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardVersionProvider
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.ISupervisorDashboardGateway
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.downloadReport.IReportUrlGateway
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.IMyTeamContentItemStatusMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.StatusStringMapper

import dagger.Binds
import dagger.Module

@Module
internal interface ISupervisorDashboardBinding {

    @Binds
    fun dashboardCache(impl: DashboardCache): IDashboardCache

    /**
     * SupervisorDashboardGateway backs both IReportUrlGateway and ISupervisorDashboardGateway.
     * Changing that class therefore affects report URL lookup and the main dashboard gateway
     * alike.
     */
    @Binds
    fun reportUrlGateway(impl: SupervisorDashboardGateway): IReportUrlGateway

    @Binds
    fun dashboardVersionProvider(impl: DashboardVersionProvider): IDashboardVersionProvider

    @Binds
    fun globalGroupingFeatureToggle(impl: GlobalGroupingFeatureToggle): IGlobalGroupingFeatureToggle

    /**
     * Status text for My Team content items comes from the ui-layer StatusStringMapper, exposed
     * through the presentation-layer interface.
     */
    @Binds
    fun myTeamContentItemStatusMapper(impl: StatusStringMapper): IMyTeamContentItemStatusMapper

    @Binds
    fun supervisorDashboardGateway(impl: SupervisorDashboardGateway): ISupervisorDashboardGateway
}
