package com.torleno.islearn.feature_supervisor_dashboard_api.domain

/**
 * On: departments are grouped by where the team sits in the whole company tree.
 */
interface IGlobalGroupingFeatureToggle {
    fun isEnabled(): Boolean
}
