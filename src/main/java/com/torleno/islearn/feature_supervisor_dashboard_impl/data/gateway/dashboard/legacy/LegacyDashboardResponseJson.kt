/*
 * Gson models of the supervisor/dashboard response in two shapes, unfiltered and filtered, that
 * carry the same fields. Departments form a tree through parentId, and learners point to a
 * department through departmentId and to their supervisors through the supervisor ids. A learner's
 * statistic, course and training are all nullable, so one learner class serves both shapes.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.dashboard.legacy

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.learner.CourseJson
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.learner.SupervisorJson
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.learner.TrainingsJson

/**
 * The team for a period (supervisor/dashboard): the departments, each naming its parent, and the
 * learners with their learning statistic.
 */
internal data class LegacyDashboardResponseJson(
    @SerializedName("departments") val departments: List<DepartmentJson>,
    @SerializedName("learners") val learners: List<LearnerJson>,
    @SerializedName("supervisors") val supervisors: List<SupervisorJson>,
    @SerializedName("global_grouping") val isGlobalGrouping: Boolean?,
)

/**
 * The same for one course, learning track or training: each learner's state in it.
 */
internal data class LegacyFilteredDashboardResponseJson(
    @SerializedName("departments") val departments: List<DepartmentJson>,
    @SerializedName("learners") val learners: List<LearnerJson>,
    @SerializedName("supervisors") val supervisors: List<SupervisorJson>,
    @SerializedName("global_grouping") val isGlobalGrouping: Boolean?,
)

/**
 * A null parentId means the department has no parent in the response. Supervisor, co-supervisor
 * and isMy may each be absent.
 */
internal data class DepartmentJson(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("parent_id") val parentId: String?,
    @SerializedName("supervisor_id") val supervisorId: String?,
    @SerializedName("co_supervisor_id") val coSupervisorId: String?,
    @SerializedName("is_my") val isMy: Boolean?,
)

/**
 * departmentId is required, while the supervisor ids are optional. subordinationType is a raw
 * string that GatewayMapper.asSubordinationType turns into LINEAR unless it is one of the two
 * functional values.
 */
internal data class LearnerJson(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("job_title") val jobTitle: String?,
    @SerializedName("avatar_url") val avatarUrl: String?,
    @SerializedName("department_id") val departmentId: String,
    @SerializedName("supervisor_id") val supervisorId: String?,
    @SerializedName("co_supervisor_id") val coSupervisorId: String?,
    @SerializedName("subordination_type") val subordinationType: String?,
    @SerializedName("statistic") val statistic: StatisticJson?,
    @SerializedName("course") val course: CourseJson?,
    @SerializedName("training") val training: TrainingsJson?,
)

/**
 * The four main counts are non-null. The overdue and certificate counts may be missing, and
 * notVisitInPeriod flags a learner with no visit in the requested period.
 */
internal data class StatisticJson(
    @SerializedName("not_started") val notStarted: Int,
    @SerializedName("not_passed") val notPassed: Int,
    @SerializedName("in_progress") val inProgress: Int,
    @SerializedName("completed") val completed: Int,
    @SerializedName("overdue") val overdue: Int?,
    @SerializedName("expiring_certificates") val expiringCertificates: Int?,
    @SerializedName("expired_certificates") val expiredCertificates: Int?,
    @SerializedName("not_visit_in_period") val notVisitInPeriod: Boolean,
)
