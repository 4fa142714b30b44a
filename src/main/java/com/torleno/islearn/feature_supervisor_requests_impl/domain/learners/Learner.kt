/*
 * Models the supervisor's learners grouped into departments: Subordinate holds departments and
 * each Department holds its own learners. The wrapper id classes keep learner and department
 * strings from being passed for one another.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.domain.learners

/**
 * A subordinate of the supervisor.
 */
data class Learner(
    val id: LearnerId,
    val name: String,
    val jobTitle: String?,
    val avatarUrl: String?,
) {
    companion object {
        fun default() = Learner(LearnerId(""), "", null, null)
    }
}

data class LearnerId(val value: String)

data class DepartmentId(val value: String)

/**
 * The supervisor's learners by department.
 */
data class Subordinate(val departments: List<Department>) {
    data class Department(
        val id: DepartmentId,
        val name: String,
        val learners: List<Learner>,
    )
}
