/*
 * Lists the enrollment-type choices a filter can take, with ALL as one option.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter

enum class EnrollmentTypeFilter {
    ALL,
    REQUIRED,
    CATALOG,
    ENROLLED_BY_SUPERVISOR,
    SELF_ENROLLED,
    ASSIGNED_BY_ADMINISTRATOR,
}
