package com.torleno.islearn.feature_supervisor_dashboard_api.domain.models

/**
 * Represents how employees are grouped on the supervisor dashboard
 */
enum class GroupType {
    /**
     * With only two values, a when over GroupType can be exhaustive without else.
     */
    BY_DEPARTMENTS,
    BY_LEARNERS
}
