package com.torleno.islearn.feature_supervisor_dashboard_api.domain.models

/**
 * Represents the type of supervisor's subordination
 */
enum class SubordinationType {
    LINEAR,
    FUNCTIONAL,
    /**
     * A separate value rather than a combination of LINEAR and FUNCTIONAL.
     */
    LINEAR_AND_FUNCTIONAL
}
