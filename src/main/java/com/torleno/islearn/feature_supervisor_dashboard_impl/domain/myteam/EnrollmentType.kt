package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam

/**
 * How a learner came to a course or training; ALL stands for any way in the filters.
 */
enum class EnrollmentType(val value: String) {
    ALL("all"),
    REQUIRED("required"),
    CATALOG("catalog"),
    ENROLLED_BY_SUPERVISOR("enrolled_by_supervisor"),
    SELF_ENROLLED("self_enrolled"),
    ASSIGNED_BY_ADMINISTRATOR("assigned_by_administrator"),
}
