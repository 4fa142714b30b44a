package com.torleno.islearn.feature_org_chart_impl.domain

import com.torleno.islearn.feature_public_profile_api.domain.result.Result

interface IDiagramGateway {
    /**
     * The address of the portal's page that draws the company's structure.
     */
    suspend fun getOrgChartUrl(): Result<String>
}
