/*
 * Offers three subordination filter values; ALL stands where SubordinationType has
 * LINEAR_AND_FUNCTIONAL.
 */
package com.torleno.islearn.feature_supervisor_dashboard_api.domain.models

enum class SubordinationTypeFilter {
    ALL,
    FUNCTIONAL,
    LINEAR
}
