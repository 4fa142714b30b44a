package com.torleno.islearn.feature_supervisor_dashboard_api

import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationType

/**
 * Reads the portal's values that both dashboards receive.
 */
interface IGatewayMapper {
    fun asSubordinationType(value: String?): SubordinationType
}
