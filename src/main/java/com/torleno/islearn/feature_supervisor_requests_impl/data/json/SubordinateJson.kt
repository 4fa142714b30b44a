/*
 * Gson models for the subordinate list, with their conversion into the domain Subordinate, a list
 * of departments that each hold their learners. asSubordinate walks the departments in response
 * order and turns each LearnerJson into a Learner through asLearner. RequestListRepository reuses
 * asLearner for the learner inside each request.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.data.json

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.DepartmentId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.Learner
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.LearnerId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.Subordinate

/**
 * The supervisor's learners by department (supervisor/list/subordinate).
 */
data class SubordinateJson(
    @SerializedName("departments")
    val departments: List<DepartmentJson>,
) {
    fun asSubordinate() = Subordinate(
        departments.map { department ->
            Subordinate.Department(DepartmentId(department.id), department.name, department.learners.map { it.asLearner() })
        }
    )
}

data class DepartmentJson(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("learners")
    val learners: List<LearnerJson>,
)

data class LearnerJson(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("job_title")
    val jobTitle: String?,
    @SerializedName("avatar_url")
    val avatarUrl: String?,
) {
    /**
     * jobTitle and avatarUrl stay null when absent, while id is wrapped in LearnerId.
     */
    fun asLearner() = Learner(LearnerId(id), name, jobTitle, avatarUrl)
}
